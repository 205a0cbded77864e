/*
 * Registers or removes a Firebase Cloud Messaging token on the server through an authenticated
 * session. When the authentication chain emits, the register flag picks both the request type and
 * the response parser. Either result is emitted as the common FcmTokenResponse type. The chain is
 * cached, so one request serves all subscribers, and results are delivered on the Android main
 * thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.FcmTokenRegister;
import uk.co.welsarex.models.apiv3.requests.FcmTokenRemove;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.FcmTokenRegisterResponse;
import uk.co.welsarex.models.apiv3.responses.FcmTokenRemoveResponse;
import uk.co.welsarex.models.apiv3.responses.FcmTokenResponse;

/**
 * Observable class for the Register and Remove FCM token - Authentication Request
 */

public class FcmTokenObservable extends AuthenticationObservable {

    private static final String TAG = "FcmTokenObservable";
    private Observable<FcmTokenResponse> fcmTokenObservable;

    public FcmTokenObservable(Context context, String fcmToken, boolean register) {
        super(context);

        createFcmTokenObservable(fcmToken, register);
    }

    private void createFcmTokenObservable(String fcmToken, boolean register) {
        fcmTokenObservable = authenticationObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the FCM token Request
                    AuthenticationResponse authenticationResponse = response;
                    // True sends FcmTokenRegister and false sends FcmTokenRemove, both carrying
                    // the session token and the given token, to the same endpoint.
                    String responseString =  ApiCall.APICall(register ? new FcmTokenRegister(authenticationResponse.sessionToken, fcmToken) :
                            new FcmTokenRemove(authenticationResponse.sessionToken, fcmToken), fcmTokenUrl);
                    // Errors reported in the raw string are checked before any parsing.
                    getConnectionErrorCode(responseString);
                    getMessageErrorCode(responseString);
                    // The same flag picks the parser, so a response is always read with the class
                    // that matches the request sent.
                    FcmTokenResponse fcmTokenResponse = register ?
                            new FcmTokenRegisterResponse(new JSONObject(responseString)) :
                            new FcmTokenRemoveResponse(new JSONObject(responseString));

                    return fcmTokenResponse;
                })).cache();
    }

    public Observable<FcmTokenResponse> getFcmTokenObservable() {
        return fcmTokenObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
