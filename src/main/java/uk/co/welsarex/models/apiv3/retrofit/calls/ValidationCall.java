/*
 * Runs the validation step of authentication. It sends the device id together with the IP and
 * computed number from an earlier handshake, and on a reply carrying a token it hands over to
 * AuthenticationCall with the same listener. Every other outcome ends in onValidationFailure. The
 * request starts in the constructor and the object keeps no reference to it, so callers need not
 * hold the instance.
 */
package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.requests.ValidationRequest;
import uk.co.welsarex.models.apiv3.retrofit.ApiV3Builder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.ValidationService;
import uk.co.welsarex.models.apiv3.retrofit.responses.HandshakeResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.ValidationResponse;
import uk.co.welsarex.utilities.Log;

/**
 * Class used to perform validation API request
 */

class ValidationCall extends BaseCall {
    private static final String TAG = "ValidationCall";

    /**
     * Uses ApiV3Builder rather than ClassWorkBuilder. handshakeResponse must not be null, because
     * its IP and computed number are read before sending.
     */
    ValidationCall(final Context context, final String Uuid, final HandshakeResponse handshakeResponse, final AuthenticationProcessListener mListener) throws NoInternetException {
        super(context);
        ApiV3Builder.getRetrofitInstance().create(ValidationService.class).doValidation(
                new ValidationRequest(
                        Uuid,
                        handshakeResponse.getIp(),
                        handshakeResponse.getComputedNumber()))
                .enqueue(new Callback<ValidationResponse>() {
                    @Override
                    public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                        ValidationResponse responseBody = response.body();
                        // All three checks matter: a 2xx reply with no body, or with a body that
                        // has no token, is handled as a failure below.
                        if (response.isSuccessful() && (responseBody != null) && (responseBody.getToken() != null)) {
                            //request is OK
                            Log.d(TAG, "ValidationService succeeded");
                            // If AuthenticationCall cannot start for lack of internet, the
                            // exception is printed and passed to the listener as a failure.
                            try {
                                new AuthenticationCall(context, Uuid, responseBody.getToken(), mListener);
                            } catch (NoInternetException e) {
                                e.printStackTrace();
                                mListener.onValidationFailure(e);
                            }
                        } else {
                            // An error code in the body is turned into a Throwable by
                            // checkMessageErrorCode, which also receives the listener. Without
                            // one, the Throwable message is the Retrofit response's text, which
                            // describes the raw HTTP reply.
                            if ((responseBody != null) && (responseBody.getErrorCode() != null)) {
                                Log.d(TAG, "Validation code : " + responseBody.getErrorCode());
                                Throwable t = checkMessageErrorCode(responseBody, mListener);
                                mListener.onValidationFailure(t);
                            } else {
                                Log.d(TAG, "Validation code : " + response.code());
                                mListener.onValidationFailure(new Throwable(response.toString()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidationResponse> call, Throwable t) {
                        // Network-level failures are passed on unchanged.
                        mListener.onValidationFailure(t);
                    }
                });

    }

}
