package uk.co.welsarex.models.apiv3.retrofit.interfaces;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import uk.co.welsarex.models.apiv3.requests.RedeemCodeRequest;
import uk.co.welsarex.models.apiv3.retrofit.responses.CouponRedeemResponse;

/**
 * Coupon redeem service retrofit interface.
 * Contains one RedeemV2 method for redeem coupons request.
 */

public interface CouponRedeemService {

    /**
     * @param request - couponRedeem request.
     * @return - couponRedeem response or error.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/v1/redeemv2")
    Call<CouponRedeemResponse> redeemCoupon(@Body RedeemCodeRequest request);
}
