/*
 * Downloads each photo of a lesson from its URL and saves it as an image under a given folder,
 * then reports through a single Boolean whether every photo was fetched and saved. The work is
 * wrapped in a cached callable that runs on the IO scheduler at first subscription. The getter
 * delivers the result on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ImageUtils;

/**
 * Observable class for downloading the photos of a {@link uk.co.welsarex.models.dao.LessonActivity}
 */

public class DownloadPhotosObservable {

    private static final String TAG = "DeleteDeviceObservable";
    private Context context;
    private Observable<Boolean> downloadPhotosObservable;
    private ArrayList<LessonPhotoResponse> lessonPhotos;
    private String folderPath;

    public DownloadPhotosObservable(Context context, ArrayList<LessonPhotoResponse> lessonPhotos, String folderPath) {
        this.context = context;
        this.lessonPhotos = lessonPhotos;
        this.folderPath = folderPath;
        createDownloadPhotosObservable();
    }

    private void createDownloadPhotosObservable() {
        downloadPhotosObservable = Observable.fromCallable(() -> {
            // With no connection the stream ends with an ObservableException before any download
            // starts.
            checkInternetConnection();
            boolean returnValue = true;
            // A failed download or save marks the result false, but the loop goes on with the
            // remaining photos; an empty list yields true.
            for(LessonPhotoResponse lessonPhoto : lessonPhotos) {
                Bitmap mapBitmap = ImageUtils.getBitmapFromURL(lessonPhoto.getUrl());
                if(mapBitmap != null) {
                    // Each file is named by the photo's image field inside folderPath, and a null
                    // return from the save counts as a failure.
                    String image = ImageUtils.saveImageToExternal(mapBitmap, folderPath, lessonPhoto.getImage());
                    if(image == null)
                        returnValue = false;
                }
                else {
                    returnValue = false;
                }

            }
            return returnValue;
        }).cache().subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> getDownloadPhotosObservable() {
        return downloadPhotosObservable.observeOn(AndroidSchedulers.mainThread());
    }

    private void checkInternetConnection() throws ObservableException {
        if(!ConnectionStatusUtils.getInternetConnected(context))
            throw new ObservableException(context.getResources().getString(R.string.no_internet_connection));
    }

}
