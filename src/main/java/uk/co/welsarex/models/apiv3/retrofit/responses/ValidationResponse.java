package uk.co.welsarex.models.apiv3.retrofit.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Validation response, contains the validation token.
 */
@SuppressWarnings("unused")
public class ValidationResponse extends Response {
    /**
     * Nested element. Contains validation related fields.
     */
    @SerializedName("validation")
    private NestedInfo validation;

    /**
     * Returns null when the validation element is absent.
     */
    public String getToken() {
        if(validation == null)
            return null;
        return validation.token;
    }

    private class NestedInfo {
        /**
         * String token representation. Json mapping field name "token".
         */
        @SerializedName("token")
        private String token;
    }
}
