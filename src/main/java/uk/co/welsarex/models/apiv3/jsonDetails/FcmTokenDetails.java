/*
 * Holds a notification token for registration.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class FcmTokenDetails {
    String deviceToken;
    String deviceModel;

    public FcmTokenDetails(String deviceToken) {
        this.deviceToken = deviceToken;
        // The deviceModel field is always the literal android, unlike the Build.MODEL value used
        // elsewhere.
        deviceModel = "android";
    }
}
