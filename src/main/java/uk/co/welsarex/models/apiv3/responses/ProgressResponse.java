/*
 * Parses a progress reply into its status code, the app id, and a map from each attempt to the
 * activity it belongs to, both built from the same entry of the "attempts" array. Top-level errors
 * are logged with the full JSON; errors in single attempts are handled inside the helper.
 */
package uk.co.welsarex.models.apiv3.responses;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.models.dao.Activity;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class ProgressResponse extends Response {
    public Integer code;
    public String appid;
    /**
     * One entry per well-formed attempt; the Activity is rebuilt from that attempt's own fields,
     * so the same activity appears once for each of its attempts.
     */
    public HashMap<Attempt, Activity> attemptActivityMap;

    public ProgressResponse(Integer code, String appid, HashMap<Attempt, Activity> attemptActivityMap) {
        this.code = code;
        this.appid = appid;
        this.attemptActivityMap = attemptActivityMap;
    }

    public ProgressResponse(JSONObject jsonObject) {
        try {
            Log.d("ProgressResponse GSON", jsonObject.toString());
            this.code = jsonObject.getInt("code");
            JSONObject progress = jsonObject.getJSONObject("progress");
            this.appid = progress.getString("appid");
            JSONArray attemptsArray = progress.getJSONArray("attempts");
            this.attemptActivityMap = getAttemptActivityMap(attemptsArray);

        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }

    /**
     * Each entry has its own try, so a malformed attempt is skipped and the loop goes on: of three
     * attempts where the second lacks "online", the map holds the first and third. An empty array
     * gives an empty map.
     */
    private HashMap<Attempt, Activity> getAttemptActivityMap(JSONArray attemptsArray) {

        HashMap<Attempt, Activity> attemptActivityMap = new HashMap<>();

        for (int i = 0; i < attemptsArray.length(); i++) {
            // Stays null when the element itself is not an object, in which case an empty string
            // is logged.
            JSONObject attemptJSON = null;
            try {
                attemptJSON = attemptsArray.getJSONObject(i);
                Attempt attempt = new Attempt();
                attempt.setScore(attemptJSON.getInt("score"));
                attempt.setActivityid(attemptJSON.getLong("activity_id"));
                attempt.setCreated(attemptJSON.getLong("created"));
                attempt.setServerattemptid(attemptJSON.getLong("attempt_id"));
                attempt.setOnline(attemptJSON.getBoolean("online"));

                Activity activity = new Activity();
                activity.setActivityname(attemptJSON.getString("activityname"));
                activity.setSkilltype(attemptJSON.getString("skilltype"));
                activity.setModulename(attemptJSON.getString("modulename"));
                activity.setModuleid(attemptJSON.getLong("module_id"));
                // activity_id feeds both the attempt and the activity, linking the pair by the
                // same id.
                activity.setActivityid(attemptJSON.getLong("activity_id"));

                attemptActivityMap.put(attempt, activity);

            } catch (JSONException e) {
                FirebaseUtils.logNonFatalError(e, attemptJSON == null ? "" : attemptJSON.toString());
                e.printStackTrace();
            }
        }

        return attemptActivityMap;
    }
}
