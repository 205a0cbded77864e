/*
 * Uploads a book's unsynced attempts to the server in batches of 20 through an authenticated
 * session. The constructor loads the book and its unsynced attempts at once. When the
 * authentication chain emits, each batch is sent in order with the session token and the book's
 * app ID. Only the last batch's response is parsed; its attempt-activity map is stored for the
 * book and the response is emitted. The chain is cached and delivered on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.ProgressRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.ProgressResponse;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.AttemptHelper;
import uk.co.welsarex.models.dao.utils.BookHelper;

/**
 * Observable class for the Progress Request - an Authentication one
 */

public class ProgressObservable extends AuthenticationObservable {

    private Observable<ProgressResponse> progressObservable;
    private Book book;
    private int BATCH_SIZE = 20;

    public ProgressObservable(Context context, long bookID) {
        super(context);
        book = BookHelper.getBookOfUser(context, bookID);
        // The attempt list is read at construction, so attempts recorded after this point are not
        // part of this upload.
        List<Attempt> attemptList = AttemptHelper.getNonSyncedAttemptsByBookId(context, bookID);
        createProgressObservable(attemptList, bookID);
    }

    public ProgressObservable(Context context, long bookID, boolean isSilent) {
        super(context, isSilent);
        book = BookHelper.getBookOfUser(context, bookID);
        List<Attempt> attemptList = AttemptHelper.getNonSyncedAttemptsByBookId(context, bookID);
        createProgressObservable(attemptList, bookID);
    }

    private void createProgressObservable(List<Attempt> attemptList, long bookID) {
        progressObservable = authenticationObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the Progress Request(s)
                    AuthenticationResponse authenticationResponse = response;

                    // One more than the number of whole batches. For example, 45 attempts give 45
                    // / 20 + 1 = 3 batches of 20, 20 and 5. 40 attempts also give 3, with the last
                    // one empty, and 0 give a single empty batch, so at least one request is
                    // always sent.
                    int numberOfBatches = attemptList.size() / BATCH_SIZE + 1;
                    ProgressResponse progressResponse = null;
                    for(int x = 0; x < numberOfBatches; x++) {
                        List<Attempt> attempts = createAttemptBatch(attemptList, x);
                        String responseString = sendAttemptBatch(attempts, authenticationResponse.sessionToken, book.getAppid());
                        // Earlier responses are only error-checked; the reply to the final batch
                        // is the one parsed and stored.
                        if(x == numberOfBatches - 1) {
                            JSONObject jsonObject = new JSONObject(responseString);
                            progressResponse = new ProgressResponse(jsonObject);

                            AttemptHelper.addAttemptActivityMapFromServer(context, bookID, progressResponse.attemptActivityMap);
                        }
                    }
                    return progressResponse;
                })).cache();
    }

    private ArrayList<Attempt> createAttemptBatch(List<Attempt> attemptList, int pos) {
        ArrayList<Attempt> attempts = new ArrayList<>();
        for(int x = 0; x < BATCH_SIZE; x++) {
            // Indices past the end are skipped: for 45 attempts, batch 2 covers indices 40 to 59
            // but adds only 40 to 44.
            if(BATCH_SIZE * pos + x < attemptList.size())
                attempts.add(attemptList.get(BATCH_SIZE * pos + x));
        }
        return attempts;
    }

    private String sendAttemptBatch(List<Attempt> attempts, String sessionToken, String appid) throws ApiMessageException {
        String responseString =  ApiCall.APICall(new ProgressRequest(sessionToken, appid, attempts), progressUrl);
        getConnectionErrorCode(responseString);
        getMessageErrorCode(responseString);
        return responseString;
    }

    public Observable<ProgressResponse> getProgressObservable() {
        return progressObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
