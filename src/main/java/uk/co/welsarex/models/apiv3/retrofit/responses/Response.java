package uk.co.welsarex.models.apiv3.retrofit.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Generic response.
 */
@SuppressWarnings("WeakerAccess")
public class Response {
    /**
     * Integer errorCode response. Json mapping field name "errorcode".
     */
    @SerializedName("errorcode")
    Integer errorCode;

    /**
     * String errorMessage from server response. Json mapping field name "errormsg".
     */
    @SerializedName("errormsg")
    String errorMessage;

    /**
     * Integer responseCode response. Json mapping field name "code".
     */
    @SerializedName("code")
    Integer code;

    /**
     * Boxed Integer fields stay null when absent from the JSON, so unboxing without a check
     * throws.
     */
    public Integer getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
