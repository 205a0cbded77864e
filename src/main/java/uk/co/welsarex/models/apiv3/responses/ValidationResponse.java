/*
 * Holds a status code and a token, either given directly or read from the "code" key and the
 * nested "validation" object's "token" key.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class ValidationResponse extends Response {
    public Integer code;
    public String token;

    public ValidationResponse(Integer code, String token) {
        this.code = code;
        this.token = token;
    }

    public ValidationResponse(JSONObject jsonObject) {
        try {
        Log.d("ValidationResponse GSON", jsonObject.toString());

        code = jsonObject.getInt("code");
        token = jsonObject.getJSONObject("validation").getString("token");

        } catch (JSONException e) {
            // Only the code is logged; optInt gives 0 when "code" is absent or not a number.
            FirebaseUtils.logNonFatalError(e, "code: " + jsonObject.optInt("code"));
            e.printStackTrace();
        }
    }
}
