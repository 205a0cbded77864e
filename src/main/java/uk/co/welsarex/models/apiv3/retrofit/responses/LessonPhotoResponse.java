/*
 * Holds one image entry parsed from JSON by Gson and can be passed between Android components as a
 * Parcelable; the private constructor and writeToParcel must keep the same field order.
 */
package uk.co.welsarex.models.apiv3.retrofit.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LessonPhotoResponse implements Parcelable {
    @SuppressWarnings("unused")
    @SerializedName("image")
    private String image;

    @SuppressWarnings("unused")
    @SerializedName("lastmodified")
    private String lastModified;

    @SuppressWarnings("unused")
    @SerializedName("size")
    private long size;

    @SerializedName("url")
    private String url;


    /**
     * Reads fields in the order writeToParcel writes them: image, lastModified, size, url;
     * changing the order on only one side mixes up the values.
     */
    private LessonPhotoResponse(Parcel in) {
        this.image = in.readString();
        this.lastModified = in.readString();
        this.size = in.readLong();
        this.url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        // Removes every slash, so "a/b.jpg" becomes "ab.jpg"; if the JSON had no image, image is
        // null and this call throws NullPointerException.
        return image.replaceAll("/", "");
    }

    public static final Parcelable.Creator<LessonPhotoResponse> CREATOR = new Parcelable.Creator<LessonPhotoResponse>() {

        @Override
        public LessonPhotoResponse createFromParcel(Parcel in) {
            return new LessonPhotoResponse(in);
        }

        @Override
        public LessonPhotoResponse[] newArray(int size) {
            return new LessonPhotoResponse[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.lastModified);
        dest.writeLong(this.size);
        dest.writeString(this.url);
    }
}
