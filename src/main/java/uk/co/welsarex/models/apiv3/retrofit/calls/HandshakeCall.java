/*
 * Starts the sign-in chain: the constructor sends the device UUID from shared preferences to the
 * handshake service. A successful reply is handed on, with the same UUID and listener, to a new
 * ValidationCall. Every failure, including server error codes mapped by checkMessageErrorCode,
 * goes to the listener's onHandshakeFailure.
 */
package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.requests.HandshakeRequest;
import uk.co.welsarex.models.apiv3.retrofit.ApiV3Builder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.HandshakeService;
import uk.co.welsarex.models.apiv3.retrofit.responses.HandshakeResponse;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

class HandshakeCall extends BaseCall {
    private static final String TAG = "HandshakeCall";

    HandshakeCall(final Context context, final AuthenticationProcessListener mListener) throws NoInternetException {
        super(context);
        // Read once here and reused for the validation step, so both requests carry the same UUID.
        final String Uuid = SharedPreferencesUtils.getUuidValue(context);

        ApiV3Builder.getRetrofitInstance().create(HandshakeService.class).doHandshake(new HandshakeRequest(Uuid)).enqueue(new Callback<HandshakeResponse>() {

            @Override
            public void onResponse(Call<HandshakeResponse> call, Response<HandshakeResponse> response) {
                HandshakeResponse handshakeResponse = response.body();

                if (response.isSuccessful() && handshakeResponse != null) {
                    Log.d(TAG, "HandshakeService succeeded");
                    try {
                        // Constructing ValidationCall sends the next request; if its constructor
                        // throws NoInternetException, that is reported as a handshake failure.
                        new ValidationCall(context, Uuid, handshakeResponse, mListener);
                    } catch (NoInternetException e) {
                        mListener.onHandshakeFailure(e);
                    }
                } else if (handshakeResponse != null && handshakeResponse.getErrorCode() != null) {
                    Log.d(TAG, "Handshake code : " + handshakeResponse.getErrorCode());

                    Throwable throwable = checkMessageErrorCode(handshakeResponse, mListener);
                    mListener.onHandshakeFailure(throwable);

                } else {
                    Log.d(TAG, "Handshake code : " + response.code());
                    // Reached whenever the body is null, which Retrofit gives for every non-2xx
                    // reply.
                    mListener.onHandshakeFailure(new Throwable(response.toString()));
                }
            }

            @Override
            public void onFailure(Call<HandshakeResponse> call, Throwable t) {
                mListener.onHandshakeFailure(t);
            }
        });
    }
}
