/*
 * Shows the lesson photos passed in the launching intent as a grid, and opens
 * TeacherPhotoFullscreenActivity with a shared-element transition when a photo is picked. onCreate
 * gets LessonPhotoViewModel, hands it the intent, binds the layout, then observes four LiveData
 * streams: the photo list, up clicks, errors and selected images. setupBinding must run before
 * setupLiveData, because the list observer uses photoRecyclerView, which setupBinding assigns.
 */
package uk.co.welsarex.view.ui.subschool;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivityTeacherPhotolistBinding;
import uk.co.welsarex.models.apiv3.retrofit.responses.LessonPhotoResponse;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.profile.LessonPhotoRecyclerAdapter;
import uk.co.welsarex.viewmodels.LessonPhotoViewModel;

public class TeacherPhotoListActivity extends AppCompatActivity {
  private static final String TAG = "TeacherPhotoFullscreenActivity";
  private RecyclerView photoRecyclerView;
  private LessonPhotoViewModel lessonPhotoViewModel;
  private LessonPhotoRecyclerAdapter lessonPhotoRecyclerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setup viewModel
    lessonPhotoViewModel = new ViewModelProvider(this).get(LessonPhotoViewModel.class);
    // setIntent sets the photo list value right away, so the observer added later in setupLiveData
    // gets it once the activity is started.
    lessonPhotoViewModel.setIntent(getIntent());

    setupBinding();
    setupLiveData();
  }

  private void setupBinding() {
    ActivityTeacherPhotolistBinding binding = DataBindingUtil
        .setContentView(this, R.layout.activity_teacher_photolist);
    binding.setLessonPhotoViewModel(lessonPhotoViewModel);
    binding.setLifecycleOwner(this);

    // This lookup must happen before any list value is observed, or setupLessonRecyclerView would
    // use a null view.
    photoRecyclerView = findViewById(R.id.photo_recycler);
  }

  private void setupLiveData() {
    // Each new list value rebuilds the layout manager and adapter rather than updating the
    // existing adapter.
    lessonPhotoViewModel.getLessonPhotoResponses().observe(this, this::setupLessonRecyclerView);
    // The up event carries no value, so the lambda ignores it.
    lessonPhotoViewModel.getUpButton().observe(this, v -> onBackPressed());
    lessonPhotoViewModel.getErrorMessage().observe(this, this::handleErrorMessage);
    lessonPhotoViewModel.getSelectedImage().observe(this, this::onImageSelected);
  }

  /**
   * The column count is worked out again on each call, so a list delivered after rotation gets the
   * count for the new orientation. The adapter is also given the view model.
   */
  private void setupLessonRecyclerView(List<LessonPhotoResponse> photos) {
    photoRecyclerView.setItemViewCacheSize(20);
    photoRecyclerView.setDrawingCacheEnabled(true);
    photoRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    photoRecyclerView.setHasFixedSize(false);

    int gridNumber = getGridColumnsNumber();
    photoRecyclerView.setLayoutManager(new GridLayoutManager(this, gridNumber));
    lessonPhotoRecyclerAdapter = new LessonPhotoRecyclerAdapter(photos, lessonPhotoViewModel);
    photoRecyclerView.setAdapter(lessonPhotoRecyclerAdapter);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  private void handleErrorMessage(Throwable throwable) {
    ToastUtils.showErrorDialogMessage(this, getSupportFragmentManager(), throwable);
  }

  /**
   * objects is the two-element list built by LessonPhotoViewModel.onImageSelected: index 0 is the
   * tapped View and index 1 is its LessonPhotoResponse. Both are read by position below.
   */
  private void onImageSelected(List<Object> objects) {
    // start the TeacherPhotoFullscreenActivity
    Intent lessonPhotoIntent = new Intent(this, TeacherPhotoFullscreenActivity.class);

    Bundle bundle = new Bundle();
    bundle.putString("LESSON_PHOTO_CLASS", lessonPhotoViewModel.getClassName());
    bundle.putString("LESSON_PHOTO_DATE", lessonPhotoViewModel.getSelectedDate());
    // The class name and date come from the view model, which read them from this activity's own
    // intent extras. Either may be null if those extras were absent.
    bundle.putParcelable("LESSON_PHOTO_DETAILS", (LessonPhotoResponse) objects.get(1));
    lessonPhotoIntent.putExtras(bundle);

    ActivityOptionsCompat activityOptions = ActivityOptionsCompat
        .makeSceneTransitionAnimation(
            this,
            (View) objects.get(0),   // Shared view
            ((LessonPhotoResponse) objects.get(1)).getImage()); // Transition name
    startActivity(lessonPhotoIntent, activityOptions.toBundle());
  }

  /**
   * Rules: phone in portrait gives 2, phone in landscape gives 3, and a tablet gives display width
   * in pixels divided by 400, clamped to 2..5. Examples: width 1280 gives 1280/400 = 3, width 2560
   * gives 6 and is clamped to 5, and width 600 gives 1 and is raised to 2.
   */
  private int getGridColumnsNumber() {
    WindowManager windowManager = getWindowManager();
    boolean isPhone = !getResources().getBoolean(R.bool.isTablet);
    boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    int cols = 2;

    // A null window manager returns 2 before the phone or orientation checks are made.
    if (windowManager == null) return cols;      // If no window found, return 2

    if (isPhone && isPortrait) {
      cols = 2;
    } else if (isPhone) {
      cols = 3;
    } else {
      Display display = windowManager.getDefaultDisplay();
      Point outMetrics = new Point();
      display.getSize(outMetrics);
      cols = outMetrics.x / 400;

      // Min - 2 Cols
      if (cols < 2) {
        cols = 2;
      }
      // Max - 5 Cols
      if (cols > 5) {
        cols = 5;
      }
    }
    return cols;
  }
}
