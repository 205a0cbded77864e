package uk.co.welsarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One book of a redeemed coupon, as Gson reads it from the redeem answer; the keys are those of a
 * book in the book list. Values come only from deserialization.
 */
public class RedeemedCouponBook {

    @SerializedName("appid")
    private String appId;

    @SerializedName("name")
    private String name;

    @SerializedName("format")
    private String format;

    @SerializedName("image")
    private String image;

    @SerializedName("isbn")
    private String isbn;

    @SerializedName("authors")
    private String authors;

    @SerializedName("description")
    private String description;

    /**
     * Gson leaves a primitive at 0 when its key is absent. A missing expired therefore reads as 0,
     * not as the -1 that means never.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("version")
    private String version;

    /**
     * Expiry time in seconds, -1 when the book never expires.
     */
    @SerializedName("expired")
    private long expired;

    @SerializedName("assignments")
    private List<RedeemedCouponAssignment> assignments;

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getImage() {
        return image;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getAuthors() {
        return authors;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public long getExpired() {
        return expired;
    }

    /**
     * Null when the answer has no assignments key. An empty list appears only if the JSON holds
     * one.
     */
    public List<RedeemedCouponAssignment> getAssignments() {
        return assignments;
    }
}
