/*
 * Holds the uuid, app id, file name and iv for a video download request.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class DownloadVideoDetails {
    String uuid;
    String appid;
    String file;
    String iv;

    /**
     * The constructor copies the values as given, with no checks, so nulls pass through.
     */
    public DownloadVideoDetails(String uuid, String appid, String file, String iv) {
        this.uuid = uuid;
        this.appid = appid;
        this.file = file;
        this.iv = iv;
    }
}
