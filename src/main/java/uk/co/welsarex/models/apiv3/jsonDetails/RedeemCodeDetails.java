/*
 * Holds a code to redeem.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class RedeemCodeDetails {
    String code;

    public RedeemCodeDetails(String code) {
        // Stored as given, with no trimming or checks.
        this.code = code;
    }
}
