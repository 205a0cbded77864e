/*
 * Builds the API endpoint strings from one base address, read from the welsarex.api.url system
 * property with a fixed default, and holds a set of named integer constants.
 */
package uk.co.welsarex.models.apiv3;

public class Configuration {
    private static String baseURL = System.getProperty("welsarex.api.url", "https://www.api-host.example");
    /**
     * Static fields initialise in textual order, so baseURL must stay above this line. With the
     * default base, handshakeURL is the base followed by /api/v1/handshake.
     */
    private static String ApiURL = baseURL + "/api/v1";

    /**
     * These strings are computed once, at class load. Changing baseURL afterwards does not update
     * them.
     */
    public static String handshakeURL = ApiURL + "/handshake";
    public static String validationURL = ApiURL + "/validation";
    public static String deviceRegistrationURL = ApiURL + "/deviceregistration";
    public static String authenticationURL = ApiURL + "/authentication";
    public static String availableBooksURL = ApiURL + "/books";
    public static String acceptMissionURL = ApiURL + "/acceptmission";
    public static String profileURL = ApiURL + "/profile";
    public static String bookRequestURL = ApiURL + "/downloadbook";
    public static String progressURL = ApiURL + "/progress";
    public static String deleteDeviceURL = ApiURL + "/deletedevice";
    public static String downloadVideoURL = ApiURL + "/downloadvideo";
    public static String redeemCodeURL = ApiURL + "/redeem";
    public static String fcmTokenURL = ApiURL + "/remotenotifications";

    public static String aboutUsURL = ApiURL + "/aboutus";
    public static String termsURL = ApiURL + "/termsandconditions";
    public static String privacyURL = ApiURL + "/privacypolicy";

    public static final int NO_TOKEN_FOUND = 101428;
    public static final int EXPIRED_TOKEN = 101432;
    public static final int INVALID_PASSWORD = 101433;
    public static final int INVALID_USERNAME = 101434;
    public static final int INACTIVE_USER = 101441;
    public static final int TOO_MANY_DEVICES = 101459;
    public static final int DEVICE_NOT_REGISTERED = 101458;
    public static final int DEVICE_NOT_FOUND = 101450;
    public static final int MISSION_ALREADY_ACCEPTED = 101477;

    /**
     * Reads baseURL on each call, so it follows later changes to it. A cover named front.jpg
     * resolves to the base followed by /covers/original/front.jpg, with no encoding of the name.
     */
    public static String getImageURL(String coverName){
        return baseURL + "/covers/original/" + coverName;
    }
}
