/*
 * Base type of the API response models; its JSON constructor parses nothing and only reports a
 * null argument as a non-fatal error.
 */
package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;

public class Response {

    public Response() {}

    public Response(JSONObject jsonObject) {
        if (jsonObject == null) {
            FirebaseUtils.logNonFatalError(new Throwable("An empty jsonObject passed to a Response child class constructor !"));
        }
    }
}
