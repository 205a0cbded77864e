/*
 * Fills the shared code and message fields from a token removal reply, taking the message from the
 * top-level "remove" string; JSON errors are logged as non-fatal with the full reply.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class FcmTokenRemoveResponse extends FcmTokenResponse {

    public FcmTokenRemoveResponse(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public FcmTokenRemoveResponse(JSONObject jsonObject) {
        try {
            Log.d("FcmTokenRemoveResp GSON", jsonObject.toString());
            // If "code" is absent, parsing stops here and message stays null.
            this.code = jsonObject.getInt("code");
            this.message = jsonObject.getString("remove");

        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }
}
