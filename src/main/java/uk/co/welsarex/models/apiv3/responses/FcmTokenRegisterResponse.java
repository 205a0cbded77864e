/*
 * Fills the shared code and message fields from a token registration reply, where the message is
 * the top-level "register" string; parse errors are logged as non-fatal with the full JSON.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class FcmTokenRegisterResponse extends FcmTokenResponse {


    public FcmTokenRegisterResponse(Integer code, String message) {
        this.code = code;
        this.message = message;
    }


    public FcmTokenRegisterResponse(JSONObject jsonObject) {
        try {
            Log.d("FcmTokenRegister GSON", jsonObject.toString());
            // A missing code stops parsing here and leaves message unset too.
            this.code = jsonObject.getInt("code");
            this.message = jsonObject.getString("register");

        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }

}
