/*
 * Turns a book-list reply into a list of plain maps, one per book, each holding its fields under
 * the same keys as the JSON plus a list of assignment maps. The list is built locally and stored
 * only after every book and assignment has parsed, so one bad entry leaves both books and code
 * null rather than giving a partial list. Errors are reported as non-fatal with the full JSON.
 */
package uk.co.welsarex.models.apiv3.responses;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class AvailableBooksResponse extends Response {
    public Integer code;
    /**
     * Each entry maps field names to a String or Integer, or, under "assignments", to an ArrayList
     * of maps whose ids and deadline are Long.
     */
    public ArrayList<HashMap<String, Object>> books;


    public AvailableBooksResponse(Integer code, ArrayList<HashMap<String, Object>> books) {
        this.code = code;
        this.books = books;
    }

    public AvailableBooksResponse(JSONObject jsonObject) {
        try {
            Log.d("All Books Response GSON", jsonObject.toString());
            ArrayList<HashMap<String, Object>> books = new ArrayList<>();
            // A reply without a "books" array throws here, before anything is set.
            JSONArray jsonArray = jsonObject.getJSONArray("books");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject book = jsonArray.getJSONObject(i);
                String appid = book.getString("appid");
                // expired and type must be numeric; a missing or non-numeric value throws and
                // aborts the whole list.
                Integer expired = book.getInt("expired");
                String format = book.getString("format");
                String image = book.getString("image");
                String name = book.getString("name");
                String redeemed = book.getString("redeemed");
                Integer type = book.getInt("type");
                String version = book.getString("version");
                String isbn10 = book.getString("isbn");
                String authors = book.getString("authors");
                String description = book.getString("description");
                // Assignments are gathered per book; a book with an empty "assignments" array gets
                // an empty list, but a book without the key aborts parsing.
                ArrayList<HashMap<String, Object>> assignments = new ArrayList<>();
                JSONArray assignmentsArray = book.getJSONArray("assignments");
                for(int j = 0; j < assignmentsArray.length(); j++){
                    JSONObject assignment = assignmentsArray.getJSONObject(j);
                    Long moduleid = assignment.getLong("moduleid");
                    Long activityid = assignment.getLong("activityid");
                    Long deadline = assignment.getLong("deadline");
                    String modulename = assignment.getString("modulename");
                    String activityname = assignment.getString("activityname");
                    String skilltype = assignment.getString("skilltype");
                    String href = assignment.getString("href");
                    // Each assignment becomes its own map with seven keys named as in the JSON.
                    HashMap<String, Object> assignmentHashMap = new HashMap<>();
                    assignmentHashMap.put("moduleid", moduleid);
                    assignmentHashMap.put("activityid", activityid);
                    assignmentHashMap.put("deadline", deadline);
                    assignmentHashMap.put("modulename", modulename);
                    assignmentHashMap.put("activityname", activityname);
                    assignmentHashMap.put("skilltype", skilltype);
                    assignmentHashMap.put("href", href);
                    assignments.add(assignmentHashMap);
                }
                HashMap<String, Object> book_in_a_map = new HashMap<>();
                book_in_a_map.put("appid", appid);
                book_in_a_map.put("expired", expired);
                book_in_a_map.put("format", format);
                book_in_a_map.put("image", image);
                book_in_a_map.put("name", name);
                book_in_a_map.put("redeemed", redeemed);
                book_in_a_map.put("type", type);
                book_in_a_map.put("version", version);
                book_in_a_map.put("isbn", isbn10);
                book_in_a_map.put("authors", authors);
                book_in_a_map.put("description", description);
                book_in_a_map.put("assignments", assignments);

                // Books keep the order of the JSON array.
                books.add(book_in_a_map);
            }
            // Read only after all books, so a missing "code" also discards the parsed list.
            this.code = jsonObject.getInt("code");
            this.books = books;
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }
}
