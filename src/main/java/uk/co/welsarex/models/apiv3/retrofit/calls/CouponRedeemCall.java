/*
 * Redeems a coupon code: the constructor sends the request at once with the saved session token,
 * and the outcome goes to a RedeemCouponListener. With no saved token it first runs the handshake
 * chain via initiateAuthentication, acting as its own AuthenticationProcessListener. Any failure
 * in that chain becomes onCouponRedeemFailed, and completion resends the request, which then reads
 * the token AuthenticationCall has just saved.
 */
package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.welsarex.models.apiv3.requests.RedeemCodeRequest;
import uk.co.welsarex.models.apiv3.retrofit.ApiV3Builder;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.CouponRedeemService;
import uk.co.welsarex.models.apiv3.retrofit.responses.AuthenticationResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.CouponRedeemResponse;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

public class CouponRedeemCall extends BaseCall implements AuthenticationProcessListener{
    private static final String TAG = "LessonCall";

    private Call<CouponRedeemResponse> call;
    private CouponRedeemService service;

    /**
     * Gets every outcome: the books, a failure, or a request to open the login screen.
     */
    private RedeemCouponListener mListener;
    private String redeemCode;

    public CouponRedeemCall(Context context, String redeemCode, RedeemCouponListener mListener) throws NoInternetException {
        super(context);
        this.mListener = mListener;
        this.redeemCode = redeemCode;
        service = ApiV3Builder.getRetrofitInstance().create(CouponRedeemService.class);
        enqueueCall(false);
    }

    /**
     * Forwards login redirects raised by checkMessageErrorCode, which gets this object as its
     * listener.
     */
    @Override
    public void moveToLoginActivity(String errorText) {
        mListener.moveToLoginActivity(errorText);
    }

    /**
     * The request is built before the null check, so when the token is missing it is discarded and
     * a fresh one is built after authentication.
     */
    private void enqueueCall(boolean useClone){
        RedeemCodeRequest request = new RedeemCodeRequest(SharedPreferencesUtils.getSessionToken(context),redeemCode);
        if(SharedPreferencesUtils.getSessionToken(context)==null){
            initiateAuthentication(this);
        } else {
            // A Retrofit Call can run only once; true is passed only from
            // onAuthenticationCompleted, false only from the constructor.
            if(useClone){
                call = service.redeemCoupon(request).clone();
            } else {
                call = service.redeemCoupon(request);
            }

            call.enqueue(new Callback<CouponRedeemResponse>() {

                @Override
                public void onResponse(Call<CouponRedeemResponse> call, Response<CouponRedeemResponse> response) {

                    // Success needs HTTP 2xx, a body, a body code of 200 and a non-null book list;
                    // e.g. an HTTP 200 reply with code 200 but no books goes to the failure
                    // branch.
                    if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200 && response.body().getRedeemedBooks() != null) {

                        mListener.onBooksReceived(response.body());

                    } else {
                        // Retrofit returns a null body for non-2xx replies, so those always end in
                        // the generic exception below.
                        Log.d(TAG, "CouponRedeemService failed with error code : " + response.code());
                        // A failed response with no body or no error code is reported to the
                        // listener as a generic failure.
                        if (response.body() != null && response.body().getErrorCode() != null) {
                            Throwable throwable = checkMessageErrorCode(response.body(), CouponRedeemCall.this);
                            mListener.onCouponRedeemFailed(throwable);
                        } else {
                            mListener.onCouponRedeemFailed(new Exception("CouponRedeemService failed with error code : " + response.code()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<CouponRedeemResponse> call, Throwable t) {
                        // Transport and conversion failures are logged as non-fatal before the
                        // listener is told.
                        FirebaseUtils.logNonFatalError(t);
                        mListener.onCouponRedeemFailed(t);
                }
            });
        }
    }

    @Override
    public void onHandshakeFailure(Throwable t) {
        mListener.onCouponRedeemFailed(t);
    }

    @Override
    public void onValidationFailure(Throwable t) {
        mListener.onCouponRedeemFailed(t);
    }

    @Override
    public void onAuthenticationFailure(Throwable t) {
        mListener.onCouponRedeemFailed(t);
    }

    @Override
    public void onAuthenticationCompleted(AuthenticationResponse authenticationResponse) {
        // AuthenticationCall saved the new token before calling this, so the null check in
        // enqueueCall passes this time.
        enqueueCall(true);
    }

    public interface RedeemCouponListener {
        void onBooksReceived(CouponRedeemResponse couponRedeemResponse);
        void onCouponRedeemFailed(Throwable t);
        void moveToLoginActivity(String errorText);
    }
}
