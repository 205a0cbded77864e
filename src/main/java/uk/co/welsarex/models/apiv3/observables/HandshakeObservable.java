/*
 * Starts the authentication sequence with a handshake request, unless a session token already
 * exists or an authentication is already underway. The constructor decides this from inherited
 * flags. The instance that starts the handshake sets those flags, so subclasses such as
 * ValidationObservable can chain further requests onto it. The real handshake is cached and runs
 * on the IO scheduler, and the getter delivers on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.HandshakeRequest;
import uk.co.welsarex.models.apiv3.responses.HandshakeResponse;

public class HandshakeObservable extends BaseObservable {

    Observable<HandshakeResponse> handshakeObservable;

    HandshakeObservable(Context context) {
        super(context);
        // When there is no session token and no authentication in progress, this instance claims
        // the process by setting both flags before building the request; otherwise it takes the
        // empty path.
        if(sessionToken == null && !ongoingAuthenticationProcess) {
            ongoingAuthenticationProcess = true;
            instancePerformingAuthentication = true;
            createHandshakeObservable();
        }
        else {
            createEmptyObservable();
        }
    }

    /**
     * Makes the same decision as the other constructor, with isSilent passed on to the parent
     * constructor.
     */
    HandshakeObservable(Context context, boolean isSilent) {
        super(context, isSilent);
        if(sessionToken == null && !ongoingAuthenticationProcess) {
            ongoingAuthenticationProcess = true;
            instancePerformingAuthentication = true;
            createHandshakeObservable();
        }
        else {
            createEmptyObservable();
        }
    }

    private void createHandshakeObservable() {
        handshakeObservable = Observable.fromCallable(() -> {
            // 1) Create, Send and Receive the Handshake Request
            checkInternetConnection();
            String responseString = ApiCall.APICall(new HandshakeRequest(UUID), handshakeUrl);
            getConnectionErrorCode(responseString);
            getMessageErrorCode(responseString);
            JSONObject jsonObject = new JSONObject(responseString);
            HandshakeResponse handshakeResponse = new HandshakeResponse(jsonObject);

            return handshakeResponse;
        }).cache().subscribeOn(Schedulers.io());
    }

    /**
     * This assigns handshakeObservable on the path that performs no handshake.
     */
    private void createEmptyObservable() {
        handshakeObservable = Observable.fromCallable((Callable<HandshakeResponse>) () -> {
            checkInternetConnection();
            return new HandshakeResponse(new JSONObject(""));
        });
    }

    public Observable<HandshakeResponse> getHandshakeObservable() {
        return handshakeObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
