package uk.co.welsarex.models.apiv3.retrofit.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Lesson response, contains class, lesson and school period info.
 */
@SuppressWarnings("unused")
public class LessonResponse extends Response {
    /**
     * long classId class identifier. Json mapping field name "class_id".
     */
    @SerializedName("class_id")
    private long classId;

    /**
     * long lessonId lesson identifier. Json mapping field name "lesson_id".
     */
    @SerializedName("lesson_id")
    private long lessonId;

    /**
     * long schoolPeriodId. Json mapping field name "school_period_id".
     */
    @SerializedName("school_period_id")
    private long schoolPeriodId;

    /**
     * String name of class. Json mapping field name "classname".
     */
    @SerializedName("classname")
    private String className;

    /**
     * String name of lesson. Json mapping field name "lessonname".
     */
    @SerializedName("lessonname")
    private String lessonName;

    /**
     * String name of school period. Json mapping field name "school_periodname".
     */
    @SerializedName("school_periodname")
    private String schoolPeriodName;

    /**
     * Getters below return 0 or null when the server omitted the field, since Gson leaves the
     * defaults.
     */
    public long getClassId() {
        return classId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getSchoolPeriodId() {
        return schoolPeriodId;
    }

    public String getClassName() {
        return className;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getSchoolPeriodName() {
        return schoolPeriodName;
    }
}
