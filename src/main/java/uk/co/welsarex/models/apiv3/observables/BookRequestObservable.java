/*
 * Requests a book for download for the signed-in user and device. It chains onto the
 * authentication observable and sends the device UUID, session token, app id and user id to the
 * download-book endpoint. It then runs the shared error checks and parses the reply; the cached
 * result is delivered on the main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.BookRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.BookRequestResponse;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;

public class BookRequestObservable extends AuthenticationObservable {

    private final static String TAG = "BookRequestObservable";

    private String appId;

    private Observable<BookRequestResponse> bookRequestObservable;


    public BookRequestObservable(Context context, String appId) {
        super(context);
        this.appId = appId;

        createBookRequestObservable();
    }


    private void createBookRequestObservable() {

        // Read at construction, not at subscription. The lambda captures this user, so its id is
        // the one sent even if the current user changes before subscribing.
        User currentUser = UserHelper.getCurrentUser(context);

        bookRequestObservable = authenticationObservable
                .flatMap(response -> Observable.fromCallable(() -> {

                    AuthenticationResponse authenticationResponse = response;

                    String apiResponse = ApiCall.APICall(new BookRequest(UUID, authenticationResponse.sessionToken, appId, currentUser.getUserid()), downloadBookUrl);

                    getConnectionErrorCode(apiResponse);
                    getMessageErrorCode(apiResponse);

                    return new BookRequestResponse(new JSONObject(apiResponse));
                }))
                .cache();
    }


    public Observable<BookRequestResponse> getBookRequestObservable(){
        return bookRequestObservable
                .observeOn(AndroidSchedulers.mainThread());
    }
}
