/*
 * Registers the device after a handshake and validation. Once validation emits its response, the
 * response's token and the device UUID are posted to the registration endpoint, and the returned
 * symmetric key is saved to preferences. The response is then emitted. The chain is built in the
 * constructor and cached, so the request runs at most once however many observers subscribe
 * through the getter, which delivers results on the Android main thread.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.ApiCall;
import uk.co.welsarex.models.apiv3.requests.DeviceRegistrationRequest;
import uk.co.welsarex.models.apiv3.responses.DeviceRegistrationResponse;
import uk.co.welsarex.models.apiv3.responses.ValidationResponse;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

/**
 * Observable class for the DeviceRegistration Request - a Handshake one, inside a Validation one
 */

public class DeviceRegistrationObservable extends ValidationObservable {

    private Observable<DeviceRegistrationResponse> deviceRegistrationObservable;

    public DeviceRegistrationObservable(Context context) throws ObservableException {
        super(context);
        // The parent builds a validation chain only when no session token exists and
        // instancePerformingAuthentication is set; otherwise construction fails here. The message
        // records the inherited flags and whether a token exists, to explain why.
        if (validationObservable == null) {
            String details = " ongoingAuthenticationProcess is " + ongoingAuthenticationProcess + " " +
                    "instancePerformingAuthentication is " + instancePerformingAuthentication + " " +
                    "sessionToken is " + (sessionToken == null ? "null" : "not null");
            throw new ObservableException(context.getResources().getString(R.string.validation_observable_null) + details);
        }
        createDeviceRegistrationObservable();
    }

    private void createDeviceRegistrationObservable() {
        deviceRegistrationObservable = validationObservable.flatMap(response ->
                Observable.fromCallable(() -> {

                    // 1) Create, Send and Receive the Device Registration Request
                    ValidationResponse validationResponse = response;
                    String responseString =  ApiCall.APICall(new DeviceRegistrationRequest(UUID, validationResponse.token),
                            deviceRegistrationUrl);
                    // Both checks run on the raw string before it is parsed, so an error they
                    // report is not masked by a JSON parse failure.
                    getConnectionErrorCode(responseString);
                    getMessageErrorCode(responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    DeviceRegistrationResponse deviceRegistrationResponse = new DeviceRegistrationResponse(jsonObject);

                    // The key is stored before authenticationCompleted() runs and before the
                    // response is emitted, so subscribers can already read it from preferences.
                    SharedPreferencesUtils.saveSymmetricKeyValue(context, deviceRegistrationResponse.symmetricKey);

                    authenticationCompleted();

                    return deviceRegistrationResponse;
                })).cache();
    }

    public Observable<DeviceRegistrationResponse> getDeviceRegistrationObservable() {
        return deviceRegistrationObservable.observeOn(AndroidSchedulers.mainThread());
    }
}
