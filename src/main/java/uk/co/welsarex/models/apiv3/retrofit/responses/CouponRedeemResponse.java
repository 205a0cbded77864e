package uk.co.welsarex.models.apiv3.retrofit.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.welsarex.models.RedeemedCouponBook;

/**
 * CouponRedeem response, contains info for building {@link RedeemedCouponBook} list.
 */
public class CouponRedeemResponse extends Response {

    /**
     * List of book, which had been redeemed
     */
    @SerializedName("redeemed_books")
    private List<RedeemedCouponBook> redeemedBooks;

    /**
     * @return - List of summaries for all redeemed books.
     */
    public List<RedeemedCouponBook> getRedeemedBooks() {
        // May be null when the server sends no "redeemed_books" field.
        return redeemedBooks;
    }
}
