/*
 * Deletes a downloaded book in the background and reports on the main thread whether its extracted
 * copy was removed. The constructor builds one Observable that clears the book's stored IV and
 * path, deletes the sibling .zip, and then deletes the extracted folder or file.
 * getDeleteBookObservable hands that Observable out with delivery on the main thread.
 */
package uk.co.welsarex.models.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ExternalStorageUtils;

public class DeleteBookObservable {


    private static final String TAG = "DeleteBookObservable";

    private Observable<Boolean> mDeleteBookObservable;

    public DeleteBookObservable(final Context context,
                                final String path,
                                final String bookPath) {
        // cache() means the deletion runs at most once, and later subscribers receive the same
        // Boolean without repeating the work.
        mDeleteBookObservable = Observable.fromCallable(() -> {
                    // Delete the IV and Path of the book
                    BookHelper.deleteBookIvAndPath(context, bookPath);
                    // Delete The Zipped file
                    ExternalStorageUtils.deleteFile(path + ".zip", true);

                    boolean isDeleted;
                    if (new File(path).isDirectory()) { // If it is a folder then delete the folder
                        isDeleted = ExternalStorageUtils.deleteFolder(path);
                    } else {
                        isDeleted = ExternalStorageUtils.deleteFile(path, true);
                    }
                    // Only this last deletion decides the result; the IV cleanup and the zip
                    // deletion do not affect it.
                    return isDeleted;
                }
        ).cache().subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> getDeleteBookObservable() {
        return mDeleteBookObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
