/*
 * Sends the stored user's credentials, with a device UUID and validation token, to the
 * authentication service as soon as the object is constructed, and reports the outcome to an
 * AuthenticationProcessListener. A successful reply's session token is saved to shared preferences
 * before the listener hears of it. Server error codes are turned into exceptions by
 * checkMessageErrorCode from BaseCall.
 */
package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.requests.AuthenticationRequest;
import uk.co.welsarex.models.apiv3.retrofit.ApiV3Builder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationService;
import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

class AuthenticationCall extends BaseCall {
    private static final String TAG = "AuthenticationCall";

    AuthenticationCall(final Context context, String Uuid, String validationToken, final AuthenticationProcessListener mListener) throws NoInternetException {
        super(context);
        final Context contextCopy = context;
        User currentUser = UserHelper.getCurrentUser(context);
        // With no current user nothing is sent and the listener is never called.
        if(currentUser == null){
            return;
        }
        String username = currentUser.getUsername();
        String password = currentUser.getPassword();

        ApiV3Builder.getRetrofitInstance().create(AuthenticationService.class).doAuthentication(new AuthenticationRequest(Uuid,validationToken,username,password)).enqueue(new Callback<AuthenticationResponse>() {

            @Override
            public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                AuthenticationResponse authenticationResponse = response.body();

                // Retrofit gives a null body for non-2xx replies, so both of the first two
                // branches need an HTTP success; a body without a session token does not count as
                // success.
                if (response.isSuccessful() && authenticationResponse!=null && authenticationResponse.getSessionToken()!=null) {
                    Log.d(TAG, "AuthenticationService succeeded");
                    // Saved before onAuthenticationCompleted so a listener that resends its
                    // request, as CouponRedeemCall does, reads the new token.
                    SharedPreferencesUtils.saveSessionToken(contextCopy, authenticationResponse.getSessionToken());
                    mListener.onAuthenticationCompleted(authenticationResponse);
                } else if(authenticationResponse!=null && authenticationResponse.getErrorCode()!=null) {
                    Log.d(TAG, "Authentication code : " + authenticationResponse.getErrorCode());

                    Throwable throwable = checkMessageErrorCode(authenticationResponse, mListener);
                    mListener.onAuthenticationFailure(throwable);

                } else{
                    Log.d(TAG, "Authentication code : " + response.code());
                    // Covers non-2xx replies and bodies with neither token nor error code; the
                    // throwable's message is the Retrofit response's string form.
                    mListener.onAuthenticationFailure(new Throwable(response.toString()));
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                mListener.onAuthenticationFailure(t);
            }
        });
    }
}
