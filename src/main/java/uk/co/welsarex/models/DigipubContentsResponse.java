/*
 * Builds OpfAttributes from contents JSON in one of two layouts. One is an array of objects that
 * map module names to page lists; the other is a single such object. Both turn each page's
 * digi_activity_id and digi_activity_name into one spine id, one filename and one manifest entry,
 * keeping the three lists index-aligned.
 */
package uk.co.welsarex.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class DigipubContentsResponse {
    public OpfAttributes opfAttributes;

    public DigipubContentsResponse(OpfAttributes attributes) {
        this.opfAttributes = attributes;
    }

    /**
     * A JSONObject argument selects the single-object layout, and the JSONArray constructor below
     * selects the array layout.
     */
    public DigipubContentsResponse(JSONObject jsonObject) {
        Log.d("DigiContentsResp GSON", jsonObject.toString());
        this.opfAttributes = createOpfAttributesOldScheme(jsonObject);
    }

    public DigipubContentsResponse(JSONArray jsonArray) {
        Log.d("DigiContentsResp GSON", jsonArray.toString());
        this.opfAttributes = createOpfAttributes(jsonArray);
    }

    private OpfAttributes createOpfAttributes(JSONArray jsonArray) {
        List<String> spine = new ArrayList<>();
        List<String> pageFilenames = new ArrayList<>();
        List<OpfManifestEntry> manifest = new ArrayList<>();
        try {
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject obj = jsonArray.getJSONObject(k);
                // Each key is taken as a module name whose value must be an array of pages, and
                // that key is stored on every manifest entry built from the array.
                Iterator iterator = obj.keys();
                while (iterator.hasNext())
                {
                    String moduleKey = (String) iterator.next();
                    JSONArray array = obj.getJSONArray(moduleKey);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject page = array.getJSONObject(i);
                        // For example, page {"digi_activity_id": 12, "digi_activity_name":
                        // "intro"} under key "M1" adds "12" to spine and "intro" to pageFilenames.
                        // It also adds one manifest entry holding 12, intro and M1.
                        Long digiActivityId = page.getLong("digi_activity_id");
                        String digiActivityName = page.getString("digi_activity_name");
                        spine.add(String.valueOf(digiActivityId));
                        pageFilenames.add(String.valueOf(digiActivityName));
                        // These manifest entries carry no page id, and setPageIds is never called
                        // in this class, so pageIds stays null on the result.
                        OpfManifestEntry item = new OpfManifestEntry(String.valueOf(digiActivityId),
                                null, String.valueOf(digiActivityName),
                                null, String.valueOf(digiActivityId), digiActivityName,
                                null, moduleKey, null);

                        manifest.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            // On a JSONException the loops stop, and the partially filled lists are returned.
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        return new OpfAttributes(spine, pageFilenames, manifest);
    }

    /**
     * Applies the same per-page mapping as createOpfAttributes, but to the keys of the top-level
     * object directly instead of to each object in an array.
     */
    private OpfAttributes createOpfAttributesOldScheme(JSONObject jsonObject) {
        List<String> spine = new ArrayList<>();
        List<String> pageFilenames = new ArrayList<>();
        List<OpfManifestEntry> manifest = new ArrayList<>();
        try {
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String moduleKey = (String) iterator.next();
                JSONArray array = jsonObject.getJSONArray(moduleKey);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject page = array.getJSONObject(i);
                    Long digiActivityId = page.getLong("digi_activity_id");
                    String digiActivityName = page.getString("digi_activity_name");
                    spine.add(String.valueOf(digiActivityId));
                    pageFilenames.add(String.valueOf(digiActivityName));
                    OpfManifestEntry item = new OpfManifestEntry(String.valueOf(digiActivityId),
                            null, String.valueOf(digiActivityName),
                            null, String.valueOf(digiActivityId), digiActivityName,
                            null, moduleKey, null);

                    manifest.add(item);
                }
            }
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        return new OpfAttributes(spine, pageFilenames, manifest);
    }
}
