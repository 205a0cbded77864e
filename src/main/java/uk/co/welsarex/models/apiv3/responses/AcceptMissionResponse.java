/*
 * Builds an accepted-mission reply from JSON: the top-level "code" and the "mission_id" inside the
 * nested "acceptmission" object. Parse errors are logged as non-fatal with the full JSON and are
 * not rethrown.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class AcceptMissionResponse extends Response {
    public Integer code;
    public Long mission_id;

    public AcceptMissionResponse(Integer code, Long mission_id) {
        this.code = code;
        this.mission_id = mission_id;
    }

    public AcceptMissionResponse(JSONObject jsonObject) {
        try {
            Log.d("AcceptMissionRespo GSON", jsonObject.toString());
            // Read before the nested object, so code survives when "acceptmission" is missing and
            // only mission_id stays null.
            this.code = jsonObject.getInt("code");
            JSONObject acceptmission = jsonObject.getJSONObject("acceptmission");
            this.mission_id = acceptmission.getLong("mission_id");
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }
}
