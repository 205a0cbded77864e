package uk.co.welsarex.models.apiv3.jsonDetails;

/**
 * Credentials sent to authenticate; the field names username, password and uuid are the JSON
 * keys, uuid being the device id.
 */
public class AuthenticationDetails {
    String username;
    String password;
    /**
     * Renaming a field changes the key that is sent, since no annotation overrides the name.
     */
    String uuid;

    public AuthenticationDetails(String username, String password, String deviceId) {
        this.username = username;
        this.password = password;
        this.uuid = deviceId;
    }
}
