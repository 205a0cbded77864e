package uk.co.welsarex.models.apiv3.retrofit.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Authentication response, contains the session token.
 */
@SuppressWarnings("unused")
public class AuthenticationResponse extends Response {
    /**
     * Nested element. Contains authentication related fields. Json mapping field name "authentication".
     */
    @SerializedName("authentication")
    private NestedInfo authentication;

    /**
     * @return - session token string, or null if the response has no authentication element.
     */
    public String getSessionToken() {
        // Returns null when the authentication element is absent, so callers must null-check
        // before using the token.
        if(authentication == null)
            return null;
        return authentication.token;
    }

    /**
     * Inner class that Gson fills from the "authentication" object. Only the token is exposed.
     */
    private class NestedInfo {
        /**
         * String token representation. Json mapping field name "token".
         */
        @SerializedName("token")
        private String token;

        /**
         * Integer user id. Json mapping field name "userid".
         */
        @SuppressWarnings("unused")
        @SerializedName("userid")
        private int userid;
    }
}
