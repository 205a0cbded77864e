/*
 * Parses a device registration reply into the status code and the "smkey" string from the nested
 * "deviceregistration" object.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class DeviceRegistrationResponse extends Response {
    public Integer code;
    public String symmetricKey;

    public DeviceRegistrationResponse(Integer code, String symmetricKey) {
        this.code = code;
        this.symmetricKey = symmetricKey;
    }

    public DeviceRegistrationResponse(JSONObject jsonObject) {
        try {
            // only the code is logged, the response carries the symmetric key
            Log.d("DevRegist-Response GSON", "code: " + jsonObject.optInt("code"));
            this.code = jsonObject.getInt("code");
            JSONObject jsonObject1 = jsonObject.getJSONObject("deviceregistration");
            this.symmetricKey = jsonObject1.getString("smkey");
        } catch (JSONException e) {
            // Only the code goes into the error report, keeping the key out of it; unlike the
            // sibling replies no stack trace is printed, symmetricKey stays null, and code keeps
            // any value already read.
            FirebaseUtils.logNonFatalError(e, "code: " + jsonObject.optInt("code"));
        }
    }

}
