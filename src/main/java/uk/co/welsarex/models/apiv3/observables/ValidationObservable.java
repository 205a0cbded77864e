/*
 * Second step of authentication. After the handshake response arrives, sends a validation request
 * with the device UUID, the handshake's IP and a number that the handshake response derives, then
 * parses and emits the validation response. The chain is built only when no session token exists
 * and instancePerformingAuthentication is set. Its cached result is delivered on the Android main
 * thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.ValidationRequest;
import uk.co.welsarex.models.apiv3.responses.HandshakeResponse;
import uk.co.welsarex.models.apiv3.responses.ValidationResponse;

public class ValidationObservable extends HandshakeObservable {

    Observable<ValidationResponse> validationObservable;

    ValidationObservable(Context context) {
        super(context);
        createObservable();
    }

    ValidationObservable(Context context, boolean isSilent) {
        super(context, isSilent);
        createObservable();
    }

    private void createObservable() {
        // The parent constructor runs first, so instancePerformingAuthentication already reflects
        // whether the handshake step claimed the process.
        if(sessionToken == null && instancePerformingAuthentication) {
            createValidationObservable();
        }
        else {
            createEmptyObservable();
        }
    }

    private void createValidationObservable() {
        validationObservable = handshakeObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the Validation Request
                    checkInternetConnection();
                    HandshakeResponse handshakeResponse = response;
                    // The handshake response computes this value from its IP and from its number
                    // passed as a string; the value is sent alongside that IP.
                    int numberFirstNo = handshakeResponse.getNumbersFirstNo(handshakeResponse.ip, String.valueOf(handshakeResponse.number));
                    String responseString =  ApiCall.APICall(new ValidationRequest(UUID, handshakeResponse.ip, numberFirstNo), validationUrl);
                    getConnectionErrorCode(responseString);
                    getMessageErrorCode(responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    ValidationResponse validationResponse = new ValidationResponse(jsonObject);

                    return validationResponse;
                })).cache();
    }

    private void createEmptyObservable() {
        Observable.just((Callable<ValidationResponse>) () -> {
            checkInternetConnection();
            return new ValidationResponse(new JSONObject(""));
        });
    }

    public Observable<ValidationResponse> getValidationObservable() {
        return validationObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
