package uk.co.welsarex.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of a book's manifest: an OPF manifest item of an EPUB, or an activity of a DigiPub
 * book. Ids are kept as strings; activityId and moduleId hold numbers when present.
 */
public class OpfManifestEntry {
    private static final String TAG = "OpfManifestEntry";

    public String id;
    public String properties;
    public String href;
    public String mediaType;
    public String activityId;
    public String pageId;
    public String activityName;
    public String moduleId;
    public String moduleName;
    public String skillType;

    public OpfManifestEntry(String id, String properties, String href, String mediaType, String activityId,
                            String activityName, String moduleId, String moduleName, String skillType) {
        // This form leaves pageId null.
        this(id, properties, href, mediaType, activityId, null, activityName, moduleId, moduleName, skillType);
    }

    public OpfManifestEntry(String id, String properties, String href, String mediaType, String activityId, String pageId,
                            String activityName, String moduleId, String moduleName, String skillType) {
        this.id = id;
        this.properties = properties;
        this.href = href;
        this.mediaType = mediaType;
        this.activityId = activityId;
        this.pageId = pageId;
        this.activityName = activityName;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.skillType = skillType;
    }

    /**
     * Reads the activity a DigiPub page reports, a JSON object with the keys named like the fields
     * (activityId and activityName may also be digi_activity_id and digi_activity_name, as in the
     * contents). A missing key leaves its field null; a missing id takes the activity id.
     */
    public OpfManifestEntry(String json) throws JSONException {
        // Text that is not a JSON object throws JSONException, so no entry is built.
        JSONObject object = new JSONObject(json);
        activityId = getString(object, "activityId", "digi_activity_id");
        activityName = getString(object, "activityName", "digi_activity_name");
        id = getString(object, "id");
        // Falls back to activityId. That may itself be null when neither of its keys is present.
        if (id == null) {
            id = activityId;
        }
        properties = getString(object, "properties");
        href = getString(object, "href");
        mediaType = getString(object, "mediaType");
        pageId = getString(object, "pageId");
        moduleId = getString(object, "moduleId");
        moduleName = getString(object, "moduleName");
        skillType = getString(object, "skillType");
    }

    /**
     * Returns the value of the first key that is present and not JSON null. Later keys are only
     * fallbacks, so "id": null also counts as missing.
     */
    private static String getString(JSONObject object, String... keys) throws JSONException {
        for (String key : keys) {
            if (!object.isNull(key)) {
                return object.getString(key);
            }
        }
        return null;
    }
}
