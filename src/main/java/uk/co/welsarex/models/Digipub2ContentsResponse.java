/*
 * Turns a JSON array of modules, each holding pages with lists of activity ids, into
 * OpfAttributes. Every activity is flattened into the parallel spine, filename and manifest lists,
 * and page ids are kept separately.
 */
package uk.co.welsarex.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class Digipub2ContentsResponse {
    public OpfAttributes opfAttributes;

    public Digipub2ContentsResponse(OpfAttributes attributes) {
        this.opfAttributes = attributes;
    }

    public Digipub2ContentsResponse(JSONArray jsonArray) {
        Log.d("DigiContentsResp GSON", jsonArray.toString());
        this.opfAttributes = createOpfAttributes(jsonArray);
    }

    /**
     * Walks modules, then pages, then activityIds. Each activity appends to spine, pageFilenames
     * and manifest at the same index, while pageIds gets one entry per page. For example, page A
     * with activities 5 and 6 followed by page B with activity 7 gives spine [5,6,7] and
     * pageFilenames [A,A,B].
     */
    private OpfAttributes createOpfAttributes(JSONArray jsonArray) {
        List<String> spine = new ArrayList<>();
        List<String> pageFilenames = new ArrayList<>();

        List<String> pageIds = new ArrayList<>();
        List<OpfManifestEntry> manifest = new ArrayList<>();
        try {
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject obj = jsonArray.getJSONObject(k);
                String moduleKey = obj.getString("moduleName");
                {
                    JSONArray modulePages = obj.getJSONArray("modulePages");
                    for (int i = 0; i < modulePages.length(); i++) {
                        JSONObject page = modulePages.getJSONObject(i);

                        // The page id is read with getInt and widened to long before it is turned
                        // into a string.
                        Long pageId = (long) page.getInt("pageId");
                        pageIds.add(String.valueOf(pageId));

                        String pageName = page.getString("pageName");
                        JSONArray activityIds = page.getJSONArray("activityIds");
                        for (int j = 0; j < activityIds.length(); j++) {
                            // Each activity id goes through its string form, so a JSON number and
                            // a numeric string both parse.
                            Long activityId = Long.parseLong(activityIds.get(j).toString());
                            spine.add(String.valueOf(activityId));
                            pageFilenames.add(String.valueOf(pageName));
                            OpfManifestEntry item = new OpfManifestEntry(String.valueOf(activityId),
                                    null, String.valueOf(pageName),
                                    null, String.valueOf(activityId), String.valueOf(pageId), pageName,
                                    null, moduleKey, null);

                            manifest.add(item);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops parsing at that point, and the lists collected so far are
            // still returned.
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        OpfAttributes attributes = new OpfAttributes(spine, pageFilenames, manifest);
        attributes.setPageIds(pageIds);
        return attributes;
    }
}
