/*
 * Holds the status code and message shared by both token reply types.
 */
package uk.co.welsarex.models.apiv3.responses;

public class FcmTokenResponse extends Response {
    public Integer code;
    public String message;

}
