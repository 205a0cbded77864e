/*
 * Runs the teacher's lesson screen. LessonViewModel holds the data and raises events that this
 * activity carries out: the date picker, the camera, the photo list, messages and errors. A photo
 * goes from openCameraIfAllowed, through a permission request when needed, to openCamera, which
 * creates the target file and records photoPath; onActivityResult then hands that path to the view
 * model. photoPath is saved in the instance state, so the file can still be found if the activity
 * is recreated while the camera app is open. The subschool id is put into the view model once,
 * before binding.
 */
package uk.co.welsarex.view.ui.subschool;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivityLessonBinding;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonResponse;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.profile.LessonRecyclerAdapter;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.main.ProfileFragment;
import uk.co.welsarex.viewmodels.LessonViewModel;

/**
 * Teacher's lessons of one subschool (SUBSCHOOL_ID extra, local Subschool id): for a lesson and a
 * picked date the teacher lists its photos or takes one with the camera and uploads it.
 */
public class LessonActivity extends AppCompatActivity {
    private static final String TAG = "LessonActivity";
    /**
     * FileProvider.getUriForFile needs a provider registered under this authority whose paths
     * include the images folder.
     */
    private static final String AUTHORITY = "uk.co.welsarex.expressdigibooks.provider";
    /**
     * Bundle key under which photoPath is saved and restored.
     */
    private static final String PHOTO_PATH = "PHOTO_PATH";
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private LessonViewModel lessonViewModel;
    private ActivityLessonBinding binding;
    /**
     * File the camera app writes the photo to; kept across recreation while the camera is open.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so a camera result that arrives after recreation still has its path.
        if (savedInstanceState != null) photoPath = savedInstanceState.getString(PHOTO_PATH);

        lessonViewModel = new ViewModelProvider(this).get(LessonViewModel.class);
        // Set before binding, because the toolbar title is a plain String read once.
        if (lessonViewModel.getSubschool().getValue() == null) {
            lessonViewModel.setSubschool(getIntent().getLongExtra(ProfileFragment.SUBSCHOOL_ID, -1));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson);
        binding.setLessonViewModel(lessonViewModel);
        binding.setLifecycleOwner(this);
        binding.lessonRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Comes after binding because showLessons uses binding.
        setupLiveData();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PHOTO_PATH, photoPath);
    }

    private void setupLiveData() {
        lessonViewModel.getLessonList().observe(this, this::showLessons);
        lessonViewModel.getOpenCalendar().observe(this, unused -> openCalendar());
        lessonViewModel.getOpenCamera().observe(this, unused -> openCameraIfAllowed());
        lessonViewModel.getOpenTeacherPhotoListActivity().observe(this, unused -> openTeacherPhotoListActivity());
        lessonViewModel.getMessage().observe(this, ToastUtils::showMyToast);
        lessonViewModel.getErrorMessage().observe(this, this::showError);
        lessonViewModel.getLoadingFailureMessage().observe(this, this::showError);
        lessonViewModel.getMoveToLoginActivity().observe(this, this::moveToLoginActivity);
        // The view model's up event goes back the same way as the system Back.
        lessonViewModel.getUpButton().observe(this, unused -> onBackPressed());
    }

    private void showLessons(List<LessonResponse> lessons) {
        // Each non-null emission gets a fresh adapter; null lists are ignored.
        if (lessons != null) binding.lessonRecycler.setAdapter(new LessonRecyclerAdapter(lessons, lessonViewModel));
    }

    private void showError(Throwable error) {
        ToastUtils.showErrorDialogMessage(this, getSupportFragmentManager(), error);
    }

    /**
     * Date picker starting today; the date goes to the view model as yyyy-MM-dd.
     */
    private void openCalendar() {
        Calendar today = Calendar.getInstance();
        // DatePicker months start at 0, so month 0 and day 5 become "-01-05", with the year padded
        // to four digits; Locale.US keeps the digits ASCII.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                lessonViewModel.userSelectedDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void openCameraIfAllowed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == ConstantStrings.GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) return;
        // An empty grantResults, as when the request is interrupted, counts as a denial and shows
        // the warning.
        if (grantResults.length > 0 && grantResults[0] == ConstantStrings.GRANTED) {
            openCamera();
        } else {
            ToastUtils.showPermissionWarningDialog(this, getSupportFragmentManager(), getString(R.string.camera_error));
        }
    }

    /**
     * The camera app writes the photo into the IMAGES folder through the FileProvider.
     */
    private void openCamera() {
        // Naming the file after the current time in milliseconds gives each shot its own file.
        File photoFile = new File(ExternalStorageUtils.createExternalDir(ConstantStrings.IMAGES_FOLDER_PATH),
                System.currentTimeMillis() + ".jpg");
        // Recorded before the camera starts, because the result carries no path of its own.
        photoPath = photoFile.getAbsolutePath();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, AUTHORITY, photoFile));
        // Lets the camera app write to the content URI.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            showError(new Throwable(getString(R.string.no_camera_available)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is checked too, because only openCamera sets it.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && photoPath != null) {
            lessonViewModel.handleCapturedImage(photoPath);
        }
    }

    private void openTeacherPhotoListActivity() {
        Intent intent = new Intent(this, TeacherPhotoListActivity.class);
        // Copies the current photo list into an ArrayList for the parcelable extra, so the photo
        // responses must already be loaded.
        intent.putParcelableArrayListExtra("PARCELABLE_PHOTO_RESPONSE_LIST",
                new ArrayList<>(lessonViewModel.getLessonPhotoResponses().getValue()));
        intent.putExtra("CLASS_NAME", lessonViewModel.getSelectedLessonResponse().getClassName());
        intent.putExtra("SELECTED_DATE", lessonViewModel.getSelectedDate());
        startActivity(intent);
    }

    private void moveToLoginActivity(String message) {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("TOAST_MESSAGE", message);
        // Clearing the task keeps Back on the login screen from returning here.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        finish();
    }
}
