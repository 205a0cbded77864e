/*
 * Redeems a user-entered code through an authenticated session. When the authentication chain
 * emits, the session token and code are posted to the redeem-code endpoint. The raw response is
 * checked for connection and message errors, then parsed and emitted. The chain is built in the
 * constructor and cached, so the request runs at most once for all subscribers, and the getter
 * delivers results on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.RedeemCodeRequest;
import uk.co.welsarex.models.apiv3.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.responses.RedeemCodeResponse;

/**
 * Observable class for the RedeemCode Request - an Authentication one
 */

public class RedeemCodeObservable extends AuthenticationObservable {

    private static final String TAG = "RedeemCodeObservable";
    private Observable<RedeemCodeResponse> redeemCodeObservable;

    public RedeemCodeObservable(Context context, String userCode) {
        super(context);
        createRedeemCodeObservable(userCode);
    }

    private void createRedeemCodeObservable(String userCode) {
        redeemCodeObservable = authenticationObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the RedeemCode Request
                    AuthenticationResponse authenticationResponse = response;
                    String responseString =  ApiCall.APICall(new RedeemCodeRequest(authenticationResponse.sessionToken, userCode), redeemCodeUrl);
                    // The checks run before parsing; if either throws, subscribers get that error
                    // and no response is built.
                    getConnectionErrorCode(responseString);
                    getMessageErrorCode(responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    RedeemCodeResponse redeemCodeResponse = new RedeemCodeResponse(jsonObject);

                    return redeemCodeResponse;
                })).cache();
    }

    public Observable<RedeemCodeResponse> getRedeemCodeObservable() {
        return redeemCodeObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
