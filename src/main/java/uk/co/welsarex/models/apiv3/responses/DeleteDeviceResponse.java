/*
 * Parses the reply to a device deletion into the status code and the "uuid" from the nested
 * "deleted_device" object; failures are reported as non-fatal with the whole JSON.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class DeleteDeviceResponse extends Response {
    public Integer code;
    public String deletedDeviceUUID;

    public DeleteDeviceResponse(Integer code, String deletedDeviceUUID) {
        this.code = code;
        this.deletedDeviceUUID = deletedDeviceUUID;
    }

    public DeleteDeviceResponse(JSONObject jsonObject) {
        try {
            Log.d("DelDeviceResponse GSON", jsonObject.toString());
            // Set first, so code is kept even if the nested object or its uuid is missing.
            this.code = jsonObject.getInt("code");
            JSONObject delJSON = jsonObject.getJSONObject("deleted_device");
            this.deletedDeviceUUID = delJSON.getString("uuid");
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }
}
