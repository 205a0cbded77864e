/*
 * Reads the download details for one book from the nested "downloadbook" object into a
 * string-keyed map, alongside the reply's status code. Parse errors are reported as non-fatal with
 * the whole JSON.
 */
package uk.co.welsarex.models.apiv3.responses;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class BookRequestResponse extends Response {
    public Integer code;
    public HashMap<String, Object> downloadbook;

    public BookRequestResponse(Integer code, HashMap<String, Object> downloadbook) {
        this.code = code;
        this.downloadbook = downloadbook;
    }

    public BookRequestResponse(JSONObject jsonObject) {
        try {
            Log.d("DownBook-Response GSON", jsonObject.toString());

            JSONObject downloadbook = jsonObject.getJSONObject("downloadbook");
            String url = downloadbook.getString("url");
            Long filesize = downloadbook.getLong("filesize");
            String checksum = downloadbook.getString("checksum");
            String iv = downloadbook.getString("iv");
            String version = downloadbook.getString("version");
            // Map keys match the JSON names; filesize is stored as a Long and the other four
            // values as strings.
            HashMap<String, Object> downloadbookmap = new HashMap<>();
            downloadbookmap.put("url", url);
            downloadbookmap.put("filesize", filesize);
            downloadbookmap.put("checksum", checksum);
            downloadbookmap.put("iv", iv);
            downloadbookmap.put("version", version);
            this.downloadbook = downloadbookmap;

            // Read after the map is stored, so a reply missing only "code" still keeps
            // downloadbook, while a bad download object leaves both fields null.
            this.code = jsonObject.getInt("code");
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }
}
