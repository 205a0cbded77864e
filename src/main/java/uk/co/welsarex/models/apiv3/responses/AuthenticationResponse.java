/*
 * Parses an authentication reply into its status code, the session token and the user id, both of
 * the latter read from the nested "authentication" object. A missing or mistyped key ends parsing
 * at that step and leaves the later fields null, and the error is reported without the token.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class AuthenticationResponse extends Response {
    public Integer code;
    public String sessionToken;
    public Integer user_Id;

    public AuthenticationResponse(Integer code, String sessionToken, Integer user_Id) {
        this.code = code;
        this.sessionToken = sessionToken;
        this.user_Id = user_Id;
    }

    public AuthenticationResponse(JSONObject jsonObject) {
        try {
            // only the code is logged, the response carries the session token
            Log.d("Auth-Response GSON", "code: " + jsonObject.optInt("code"));
            this.code = jsonObject.getInt("code");
            JSONObject jsonObject1 = jsonObject.getJSONObject("authentication");
            this.sessionToken = jsonObject1.getString("token");
            JSONObject jsonObject2 = jsonObject.getJSONObject("authentication");
            this.user_Id = jsonObject2.getInt("user_id");
        } catch (JSONException e) {
            // optInt yields 0 when "code" is absent or not a number, so building the report text
            // cannot itself throw.
            FirebaseUtils.logNonFatalError(e, "code: " + jsonObject.optInt("code"));
            e.printStackTrace();
        }
    }
}
