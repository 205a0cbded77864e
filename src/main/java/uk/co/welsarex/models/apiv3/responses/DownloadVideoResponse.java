/*
 * Parses a video download reply: the status code plus url, checksum, file name and size from the
 * nested "downloadvideo" object. Fields are set in that order, so a failure part-way leaves the
 * later ones null; errors go to the non-fatal log with the full JSON.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class DownloadVideoResponse extends Response {
    public Integer code;
    public String checksum;
    public String url;
    public String file;
    public Long filesize;

    /**
     * Arguments come as url then checksum, which differs from the order the fields are declared
     * in.
     */
    public DownloadVideoResponse(Integer code, String url, String checksum, String file, Long filesize) {
        this.code = code;
        this.checksum = checksum;
        this.url = url;
        this.file = file;
        this.filesize = filesize;
    }

    public DownloadVideoResponse(JSONObject jsonObject) {
        try {
            Log.d("DLVideoResponse GSON", jsonObject.toString());
            this.code = jsonObject.getInt("code");
            JSONObject jsonObject2 = jsonObject.getJSONObject("downloadvideo");
            this.url = jsonObject2.getString("url");
            this.checksum = jsonObject2.getString("checksum");
            this.file = jsonObject2.getString("file");
            this.filesize = jsonObject2.getLong("filesize");

        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }
}
