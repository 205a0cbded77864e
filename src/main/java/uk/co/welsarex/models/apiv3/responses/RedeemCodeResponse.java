/*
 * Turns a redeem-code API reply into a status code plus a book map, either from given values or by
 * parsing a JSONObject. The parser copies eleven book fields and a list of assignment maps from
 * the "redeemed_book" object into plain HashMaps keyed by the JSON names. Any JSONException is
 * reported as a non-fatal error rather than thrown.
 */
package uk.co.welsarex.models.apiv3.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class RedeemCodeResponse extends Response {
    /**
     * Status from the top-level "code" key; stays null if reading that key fails.
     */
    public Integer code;

    /**
     * Book fields keyed by their JSON names, plus "assignments", a List of HashMaps with moduleid,
     * activityid and deadline as Long and modulename, activityname, skilltype and href as String.
     */
    public HashMap<String, Object> book;

    public RedeemCodeResponse(Integer code, HashMap<String, Object> book) {
        this.code = code;
        this.book = book;
    }

    /**
     * Every listed key is required: org.json's get methods throw JSONException for a missing key,
     * which ends parsing at that point.
     */
    public RedeemCodeResponse(JSONObject jsonObject) {
            try {
                Log.d("RedeemCodeResponse GSON", jsonObject.toString());

                code = jsonObject.getInt("code");
                JSONObject redeemed_book = jsonObject.getJSONObject("redeemed_book");

                String appid = redeemed_book.getString("appid");
                Integer expired = redeemed_book.getInt("expired");
                String format = redeemed_book.getString("format");
                String image = redeemed_book.getString("image");
                String name = redeemed_book.getString("name");
                String redeemed = redeemed_book.getString("redeemed");
                Integer type = redeemed_book.getInt("type");
                String version = redeemed_book.getString("version");
                String isbn = redeemed_book.getString("isbn");
                String authors = redeemed_book.getString("authors");
                String description = redeemed_book.getString("description");

                // An empty "assignments" array yields an empty list, not null.
                List<HashMap<String, Object>> assignmentsList = new ArrayList<>();
                JSONArray assignmentsArray = redeemed_book.getJSONArray("assignments");
                for (int i = 0; i < assignmentsArray.length(); i++) {
                    JSONObject assignmentObject = assignmentsArray.getJSONObject(i);
                    Long moduleid = assignmentObject.getLong("moduleid");
                    Long activityid = assignmentObject.getLong("activityid");
                    Long deadline = assignmentObject.getLong("deadline");
                    String modulename = assignmentObject.getString("modulename");
                    String activityname = assignmentObject.getString("activityname");
                    String skilltype = assignmentObject.getString("skilltype");
                    String href = assignmentObject.getString("href");

                    HashMap<String,Object> map = new HashMap<>();
                    map.put("moduleid",moduleid);
                    map.put("activityid",activityid);
                    map.put("deadline",deadline);
                    map.put("modulename",modulename);
                    map.put("activityname",activityname);
                    map.put("skilltype",skilltype);
                    map.put("href",href);

                    assignmentsList.add(map);
                }

                // Filled in a local and assigned to the field only after every key has been read,
                // so a failure partway leaves book null rather than half filled.
                HashMap<String,Object> book = new HashMap<>();
                book.put("appid",appid);
                book.put("expired",expired);
                book.put("format",format);
                book.put("image",image);
                book.put("name",name);
                book.put("redeemed",redeemed);
                book.put("type",type);
                book.put("version",version);
                book.put("isbn",isbn);
                book.put("authors",authors);
                book.put("description",description);
                book.put("assignments",assignmentsList);

                this.book = book;
            } catch (JSONException e) {
                // The exception is logged with the full JSON text and swallowed, so the caller
                // still gets an object whose book is null and whose code may already be set.
                FirebaseUtils.logNonFatalError(e,jsonObject.toString());
                e.printStackTrace();
            }
    }
}
