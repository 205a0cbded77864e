/*
 * Drives a screen that lists the lessons of one subschool and lets the user upload a homework
 * photo or browse the photos for a lesson on a chosen date. The screen calls setSubschool first,
 * and the lesson list comes back through the LessonCall listener callbacks. A row click stores the
 * lesson and a pending action, then asks for a calendar. userSelectedDate either requests the
 * photo list or opens the camera. The captured image is resized and uploaded with the stored
 * lesson and date. All results reach the view only through LiveData and SingleLiveEvent fields.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import retrofit2.Response;

import uk.co.welsarex.R;
import uk.co.welsarex.models.LessonRow;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.calls.LessonCall;
import uk.co.welsarex.models.apiv3.retrofit.calls.PhotoListCall;
import uk.co.welsarex.models.apiv3.retrofit.calls.UploadPhotoCall;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.SubschoolHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.models.observables.ResizePhotoObservable;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class LessonViewModel extends AndroidViewModel implements LessonCall.LessonReceiveListener,
        LessonRow.LessonClickListener, UploadPhotoCall.PhotoUploadListener, PhotoListCall.ListReceiveListener {

    private static final String TAG = "LessonViewModel";

    private static final String FAILED = "FAILED";
    private static final String LOADING = "LOADING";
    private static final String FINISHED = "FINISHED";
    /**
     * Values for action: they record which row button opened the calendar, so userSelectedDate
     * knows what the picked date is for.
     */
    private final String SHOW_PHOTO_LIST = "SHOW_PHOTO_LIST", CAPTURE_PHOTO = "CAPTURE_PHOTO";

    /**
     * Holds the resize subscriptions so that onCleared can dispose of any still running once the
     * ViewModel goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private MutableLiveData<Boolean> isUploadingPhoto = new MutableLiveData<>();
    private MutableLiveData<Boolean> isRequestingPhotoList = new MutableLiveData<>();
    private MutableLiveData<Subschool> subschool = new MutableLiveData<>();
    private MutableLiveData<String> loadingState = new MutableLiveData<>();
    /**
     * One-shot events, unlike the MutableLiveData state above, are meant to fire once per setValue
     * rather than being replayed to a re-attached observer.
     */
    private SingleLiveEvent<Void> openCalendar = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> openCamera = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> openTeacherPhotoListActivity = new SingleLiveEvent<>();
    private SingleLiveEvent<String> moveToLoginActivity = new SingleLiveEvent<>();
    private MutableLiveData<List<LessonResponse>> lessonList = new MutableLiveData<>();
    private SingleLiveEvent<Void> upButton = new SingleLiveEvent<>();
    private SingleLiveEvent<Throwable> loadingFailureMessage = new SingleLiveEvent<>();
    private SingleLiveEvent<Throwable> errorMessage = new SingleLiveEvent<>();
    private SingleLiveEvent<String> message = new SingleLiveEvent<>();
    private MutableLiveData<List<LessonPhotoResponse>> lessonPhotoResponses = new MutableLiveData<>();

    /**
     * Set by a row click and read later by both the upload and the photo-list requests, so a click
     * must come before any date is chosen.
     */
    private LessonResponse selectedLessonResponse;

    private String toolbarTitle;
    private String selectedDate;
    private String action;

    private Application application;

    public LessonViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * Looks up the subschool locally, publishes it and its name as the toolbar title, then starts
     * loading its lessons. loadingState passes through LOADING even when the lookup fails, so
     * observers see LOADING then FAILED.
     */
    public void setSubschool(long subschoolId) {
        Subschool subschool = SubschoolHelper.getSubschoolById(application, subschoolId);

        this.subschool.setValue(subschool);

        if (this.subschool.getValue() != null)
            toolbarTitle = this.subschool.getValue().getSubchool_name();

        loadingState.setValue(LOADING);

        if (subschool == null) {
            loadingState.setValue(FAILED);
            return;
        }

        // The stored id is a string and must parse as a long; non-numeric text would throw
        // NumberFormatException here.
        long subschoolIdLong = Long.parseLong(subschool.getSubchool_id());

        try {
            // The call's results arrive through onLessonsReceived, onLessonsFailed or
            // moveToLoginActivity on this object. Only the no-connection case is reported here,
            // through the catch.
            new LessonCall(application, subschoolIdLong,this);
        } catch (NoInternetException e) {
            loadingState.setValue(FAILED);
            loadingFailureMessage.setValue(e);
        }
    }

    /**
     * Called with the file path of the camera capture. The decoded bitmap is resized into an
     * encoded string, which is then uploaded.
     */
    public void handleCapturedImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ResizePhotoObservable resizePhotoObservable = new ResizePhotoObservable(bitmap);

        addResizePhotoObservable(resizePhotoObservable.getResizePhotoObservable());
    }

    private void addResizePhotoObservable(Observable<String> observable) {
        // The uploading flag goes true when the resize starts and stays true through the upload.
        // It is cleared only by an error here, by a failure to start the upload, or by
        // onUploadSuccess or onUploadFail.
        disposables.add(observable.doOnSubscribe(disposable -> {
            isUploadingPhoto.setValue(true);
        })
                .doOnError(throwable -> {
                    isUploadingPhoto.setValue(false);
                })
                .subscribe(this::uploadPhoto, throwable -> {
                    errorMessage.setValue(throwable);
                }));
    }

    public void onUpCLicked() {
        upButton.setValue(null);
    }

    private void uploadPhoto(@NonNull String encodedImage) {
        try {
            // Uses the lesson and date stored by the earlier click and date choice. The outcome
            // comes back through onUploadSuccess or onUploadFail.
            new UploadPhotoCall(application, selectedLessonResponse, encodedImage, selectedDate, this);
        } catch (NoInternetException e) {
            isUploadingPhoto.setValue(false);
            errorMessage.setValue(e);
        }
    }

    private void getPhotoList() {
        try {
            // The flag is raised before the call so a spinner shows at once. Each exit path,
            // including onZeroPhotos and the catch below, lowers it again.
            isRequestingPhotoList.setValue(true);
            new PhotoListCall(application, selectedLessonResponse, selectedDate, this);
        } catch (NoInternetException e) {
            isRequestingPhotoList.setValue(false);
            errorMessage.setValue(e);
        }
    }

    @Override
    public void onLessonsReceived(Response<List<LessonResponse>> response) {
        loadingState.setValue(FINISHED);
        // Publishes the response body as it arrives; a response without a body would post null to
        // the list.
        lessonList.setValue(response.body());
    }

    @Override
    public void onLessonsFailed(Throwable throwable) {
        loadingState.setValue(FAILED);
        throwable.printStackTrace();
        FirebaseUtils.logNonFatalError(throwable);
        loadingFailureMessage.setValue(throwable);
    }

    @Override
    public void moveToLoginActivity(String message) {
        moveToLoginActivity.setValue(message);
    }

    @Override
    public void onClickListPhotos(LessonResponse lesson) {
        this.selectedLessonResponse = lesson;
        this.action = SHOW_PHOTO_LIST;
        openCalendar.setValue(null);
    }

    @Override
    public void onClickUploadPhoto(LessonResponse lesson) {
        this.selectedLessonResponse = lesson;
        this.action = CAPTURE_PHOTO;
        openCalendar.setValue(null);
    }

    @Override
    public void onUploadSuccess() {
        isUploadingPhoto.setValue(false);
        message.setValue(application.getString(R.string.photo_upload_success));
        Log.d(TAG, application.getString(R.string.photo_upload_success));
    }

    @Override
    public void onUploadFail(Throwable throwable) {
        isUploadingPhoto.setValue(false);
        errorMessage.setValue(throwable);
        throwable.printStackTrace();
        FirebaseUtils.logNonFatalError(throwable);
    }

    @Override
    public void onListReceived(Response<List<LessonPhotoResponse>> response) {
        isRequestingPhotoList.setValue(false);
        // The list is stored before the open event fires, so the opened screen can read it from
        // this ViewModel straight away.
        lessonPhotoResponses.setValue(response.body());
        openTeacherPhotoListActivity.setValue(null);
    }

    @Override
    public void onListFailed(Throwable throwable) {
        isRequestingPhotoList.setValue(false);
        errorMessage.setValue(throwable);
        throwable.printStackTrace();
        FirebaseUtils.logNonFatalError(throwable);
    }

    @Override
    public void onZeroPhotos() {
        isRequestingPhotoList.setValue(false);
        message.setValue(application.getString(R.string.no_photos_for_this_date));
    }

    /**
     * Second step after a row click: it records the date, then acts on the action the click set.
     * SHOW_PHOTO_LIST logs an event and requests the photo list at once. CAPTURE_PHOTO logs an
     * event and opens the camera, whose result returns through handleCapturedImage.
     */
    public void userSelectedDate(String date) {
        this.selectedDate = date;
        if (action.equals(SHOW_PHOTO_LIST)) {
            User user = UserHelper.getCurrentUser(application);
            FirebaseUtils.logEventRequestPhotoList(application, user.getUsername());
            getPhotoList();
        } else if (action.equals(CAPTURE_PHOTO)) {
            User user = UserHelper.getCurrentUser(application);
            FirebaseUtils.logEventSnapHomeworkPicture(application, user.getUsername());
            openCamera.setValue(null);
        }
    }

    public SingleLiveEvent<Void> getUpButton() {
        return upButton;
    }

    public SingleLiveEvent<Throwable> getLoadingFailureMessage() {
        return loadingFailureMessage;
    }

    public MutableLiveData<Subschool> getSubschool() {
        return subschool;
    }

    public MutableLiveData<List<LessonResponse>> getLessonList() {
        return lessonList;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public MutableLiveData<String> getLoadingState() {
        return loadingState;
    }

    public SingleLiveEvent<Void> getOpenCalendar() {
        return openCalendar;
    }

    public SingleLiveEvent<Void> getOpenCamera() {
        return openCamera;
    }

    public SingleLiveEvent<Throwable> getErrorMessage() {
        return errorMessage;
    }

    public SingleLiveEvent<String> getMessage() {
        return message;
    }

    public MutableLiveData<Boolean> getIsRequestingPhotoList() {
        return isRequestingPhotoList;
    }

    public MutableLiveData<List<LessonPhotoResponse>> getLessonPhotoResponses() {
        return lessonPhotoResponses;
    }

    public SingleLiveEvent<Void> getOpenTeacherPhotoListActivity() {
        return openTeacherPhotoListActivity;
    }

    public LessonResponse getSelectedLessonResponse() {
        return selectedLessonResponse;
    }

    public MutableLiveData<Boolean> getIsUploadingPhoto() {
        return isUploadingPhoto;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public SingleLiveEvent<String> getMoveToLoginActivity() {
        return moveToLoginActivity;
    }
}
