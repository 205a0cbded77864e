/*
 * Holds one lesson for a list row, copying its class and lesson names at construction. When the
 * row's photo-list or upload action runs, it hands the whole lesson back to the listener.
 */
package uk.co.welsarex.models;

import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;

public class LessonRow {
    private LessonResponse lessonResponse;
    private LessonClickListener mListener;
    private boolean dividerShown;
    private int position;
    private String className;
    private String lessonName;

    public LessonRow(LessonResponse lessonResponse, int position, boolean dividerShown, LessonClickListener listener) {
        this.lessonResponse = lessonResponse;
        className = lessonResponse.getClassName();
        lessonName = lessonResponse.getLessonName();
        this.dividerShown = dividerShown;
        mListener = listener;
        this.position = position;
    }

    /**
     * Both actions pass the stored LessonResponse itself rather than the copied names, so the
     * listener gets the full lesson object it was built from.
     */
    public void listPhotos(){
        mListener.onClickListPhotos(lessonResponse);
    }

    public void uploadPhoto() {
        mListener.onClickUploadPhoto(lessonResponse);
    }

    public String getClassName() {
        return className;
    }

    public String getLessonName() {
        return lessonName;
    }

    public boolean isDividerShown() {
        return dividerShown;
    }

    public interface LessonClickListener {
        void onClickListPhotos(LessonResponse lessonResponse);
        void onClickUploadPhoto(LessonResponse lessonResponse);
    }
}
