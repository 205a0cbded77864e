/*
 * Holds the device uuid, book app id and user id for a book download request.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class BookRequestDetails {
    String uuid;
    String appid;
    /**
     * A primitive, so it can never be null.
     */
    long user_id;

    public BookRequestDetails(String uuid, String bookAppId, long userId){
        this.uuid = uuid;
        this.appid = bookAppId;
        this.user_id = userId;
    }
}
