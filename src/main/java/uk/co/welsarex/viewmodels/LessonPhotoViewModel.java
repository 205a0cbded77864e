/*
 * Holds the state of the lesson photo list screen. setIntent unpacks the photo list, class name
 * and date from intent extras. Up clicks and image taps are turned into events that the activity
 * observes. The photo list is a MutableLiveData. Up, error and selection events use
 * SingleLiveEvent.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class LessonPhotoViewModel extends AndroidViewModel {
    private static final String TAG = "LessonPhotoViewModel";

    private SingleLiveEvent<Void> upButton = new SingleLiveEvent<>();
    private SingleLiveEvent<Throwable> errorMessage = new SingleLiveEvent<>();
    private MutableLiveData<List<LessonPhotoResponse>> lessonPhotoResponses = new MutableLiveData<>();
    private SingleLiveEvent<List<Object>> selectedImage = new SingleLiveEvent<>();
    private String className;
    private String selectedDate;


    //________________________________________________________________________________________

    public LessonPhotoViewModel(Application application) {
        super(application);
    }

    //________________________________________________________________________________________

    public void setIntent(Intent intent) {
        // A missing extras bundle is reported through errorMessage and leaves the list, class name
        // and date unset.
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            lessonPhotoResponses.setValue(
                    bundle.getParcelableArrayList("PARCELABLE_PHOTO_RESPONSE_LIST"));
            className = bundle.getString("CLASS_NAME");
            selectedDate = bundle.getString("SELECTED_DATE");

            // The field is assigned at declaration and never reassigned, so only the getValue
            // check can be true. That happens when the list key is absent. A missing class name or
            // date raises no error.
            if (lessonPhotoResponses == null || lessonPhotoResponses.getValue() == null) {
                errorMessage.setValue(new Throwable("lessonPhotoResponses was null in Intent"));
            }
        } else {
            errorMessage.setValue(new Throwable(" intent.getExtras() was null"));
        }
    }

    //________________________________________________________________________________________
    // SINGLE LIVE EVENTS

    public void onUpCLicked() {
        // Void events carry no payload, so null is posted only to signal the click.
        upButton.setValue(null);
    }

    /**
     * The order is fixed: the view goes at index 0 and the response at index 1.
     * TeacherPhotoListActivity.onImageSelected casts the elements by position.
     */
    public void onImageSelected(View sharedImage, LessonPhotoResponse lessonPhotoResponse) {
        List<Object> responseObjects = new ArrayList<>();
        responseObjects.add(sharedImage);
        responseObjects.add(lessonPhotoResponse);
        selectedImage.setValue(responseObjects);
    }

    //________________________________________________________________________________________
    // GETTERS - SETTERS
    public SingleLiveEvent<Void> getUpButton() {
        return upButton;
    }

    public SingleLiveEvent<Throwable> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<List<LessonPhotoResponse>> getLessonPhotoResponses() {
        return lessonPhotoResponses;
    }

    public String getClassName() {
        return className;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public SingleLiveEvent<List<Object>> getSelectedImage() {
        return selectedImage;
    }

}
