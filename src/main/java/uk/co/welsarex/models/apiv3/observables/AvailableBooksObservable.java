/*
 * Fetches the list of books available to the signed-in user, refreshes cover images whose version
 * changed, and stores the list locally. It chains onto the authentication observable, sends the
 * session token to the available-books endpoint and runs the shared connection and errorcode
 * checks before parsing the reply. The whole sequence is cached, so covers are downloaded and
 * books saved once however many subscribers attach.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.models.apiv3.requests.AvailableBooksRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.AvailableBooksResponse;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ImageUtils;

public class AvailableBooksObservable extends AuthenticationObservable {

    private final static String TAG = "AvailableBooksObservable";
    private Observable<AvailableBooksResponse> availableBooksObservable;


    public AvailableBooksObservable(Context context) {
        super(context);
        // Runs after super(context) so authenticationObservable already exists. The isSilent
        // variant below differs only in how getMessageErrorCode reports server errors.
        createAvailableBooksObservable();
    }

    public AvailableBooksObservable(Context context, boolean isSilent) {
        super(context, isSilent);
        createAvailableBooksObservable();
    }


    private void createAvailableBooksObservable() {
        availableBooksObservable = authenticationObservable
                .flatMap((response) -> Observable.fromCallable(() -> {

                    AuthenticationResponse authenticationResponse = response;

                    String availableBooksApiResponse = ApiCall.APICall(new AvailableBooksRequest(authenticationResponse.sessionToken), availableBooksUrl);

                    getConnectionErrorCode(availableBooksApiResponse);
                    getMessageErrorCode(availableBooksApiResponse);

                    AvailableBooksResponse availableBooksResponse = new AvailableBooksResponse(new JSONObject(availableBooksApiResponse));

                    // Covers are refreshed before addBooks, so the version comparison sees the
                    // versions stored before this reply is saved.
                    updateBookCovers(availableBooksResponse.books);
                    BookHelper.addBooks(context, availableBooksResponse.books);

                    return availableBooksResponse;
                }))
                .cache();
    }


    /**
     * Checks the responses returned from the AvailableBooksObservable and compares with the
     * current ones already in the database. If any of the versions are different, it fetches the
     * new cover and replaces the one in storage.
     *
     * @param books the available books, each holding its app id and version
     */
    private void updateBookCovers(ArrayList<HashMap<String, Object>> books) {
        // Maps appid to version; a duplicate appid keeps the last version seen. Both values are
        // cast to String, so any other type fails with ClassCastException.
        HashMap<String, String> appIdAndVersion = new HashMap<>();

        for ( HashMap<String, Object> currentBook : books ) {
            appIdAndVersion.put( (String) currentBook.get("appid"), (String) currentBook.get("version") );
        }

        java.util.List<Book> bookList = BookHelper.getBooksWithNewVersions(context, appIdAndVersion);

        for ( Book book : bookList ) {
            // Each returned book's cover is fetched by its image name and saved to the covers
            // folder under that same name.
            Bitmap bookCover = ImageUtils.getBitmapFromURL(Configuration.getImageURL(book.getImage()));

            ImageUtils.saveImageToExternal(bookCover, ConstantStrings.BOOK_COVERS_FOLDER_PATH, book.getImage());
        }
    }


    public Observable<AvailableBooksResponse> getAvailableBooksObservable() {
        return availableBooksObservable
                .observeOn(AndroidSchedulers.mainThread());
    }
}
