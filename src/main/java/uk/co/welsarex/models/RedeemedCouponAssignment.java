/*
 * Holds one assignment entry from a redeemed coupon. Gson fills its fields from lowercase JSON
 * keys through the SerializedName mappings. It has no setters, so values come only from
 * deserialisation. Keys missing from the JSON leave the long fields at 0 and the strings null.
 */
package uk.co.welsarex.models;

import com.google.gson.annotations.SerializedName;

public class RedeemedCouponAssignment {

    @SerializedName("moduleid")
    private long moduleId;

    @SerializedName("activityid")
    private long activityId;

    @SerializedName("deadline")
    private long deadline;

    @SerializedName("modulename")
    private String moduleName;

    @SerializedName("activityname")
    private String activityName;

    @SerializedName("skilltype")
    private String skilltype;

    @SerializedName("href")
    private String href;


    public long getModuleId() {
        return moduleId;
    }

    public long getActivityId() {
        return activityId;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getSkilltype() {
        return skilltype;
    }

    public String getHref() {
        return href;
    }
}
