/*
 * Hosts the progress screen for one book: a pager of per-skill-type results, a filter panel and a
 * button that syncs scores from the server. It builds a ProgressPresenter for the book id in the
 * intent and loads the attempts at once. It then starts a silent refresh; when that completes, the
 * presenter reloads only if the attempt count has changed. The presenter calls back into the
 * activity to set the title, create or update the pager fragment and create the filter fragment,
 * and the select methods forward filter choices to the presenter. On phones the pager and the
 * filter panel are swapped by visibility changes; on tablets the swap methods do nothing.
 */
package uk.co.welsarex.progressMVP.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.greendao.AbstractDao;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.observables.ProgressObservable;
import uk.co.welsarex.models.apiv3.responses.ProgressResponse;
import uk.co.welsarex.models.dao.utils.BaseHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.progressMVP.ProgressContract;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SilentRefresh;
import uk.co.welsarex.view.ui.progress.ProgressPagerFragment;

public class ProgressActivityPortrait
    extends AppCompatActivity
    implements ProgressContract.View, SilentRefresh.SilentRefreshListener {

  private ProgressContract.Actions mPresenter;
  private ProgressPagerFragment mProgressPagerFragment;
  private TextView toolbarTitle;
  Toolbar topToolbar;
  private ImageButton upButton;
  private ImageButton filterButton;
  private ImageButton syncScoreButton;
  private FrameLayout filterFrame;
  private FrameLayout progressOverlay;
  private FrameLayout progressFrame;
  /**
   * Only meaningful on phones, where the filter panel replaces the pager on screen.
   */
  private boolean isFilterFragmentForeground = false;
  /**
   * Starts true so the filter fragment can be committed during onCreate; onResume and onPause keep
   * it current afterwards.
   */
  private boolean isRunning = true;
  private boolean deviceIsTablet;
  private long bookId;

  /**
   * Holds the silent refresh and score sync subscriptions.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_progress);

    // -1 when the intent carries no book id.
    this.bookId = this.getIntent().getLongExtra("bookID", -1);
    this.deviceIsTablet = getResources().getBoolean(R.bool.isTablet);
    this.filterFrame = (FrameLayout) findViewById(R.id.filter_frame);
    this.syncScoreButton = (ImageButton) findViewById(R.id.sync_scores);
    this.progressFrame = (FrameLayout) findViewById(R.id.progress_frame_fragment);
    this.filterButton = (ImageButton) findViewById(R.id.filter_button);
    this.upButton = (ImageButton) findViewById(R.id.up_button);
    this.topToolbar = (Toolbar) findViewById(R.id.toolbar);
    this.progressOverlay = (FrameLayout) findViewById(R.id.progress_frame);

    setSupportActionBar(this.topToolbar);

    toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

    // The presenter reads the book when it is constructed, so the title can be set straight after.
    mPresenter = new ProgressPresenter(this, this.bookId);
    mPresenter.createToolbarTitle();
    // Loads the attempts synchronously through the presenter, whose callbacks add the pager and
    // filter fragments.
    onProgressUpdate();
    syncScoreButton.setOnClickListener(v -> syncScores());
    // Make a silent call for progress updates any time you open progress activity.
    new SilentRefresh(
        this, disposables, this).refreshProgress(bookId);
  }

  @Override
  protected void onResume() {
    super.onResume();
    isRunning = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    isRunning = false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Subscriptions are disposed only when the activity is leaving for good, not when it is
    // destroyed to be recreated.
    if (isFinishing()) {
      disposables.clear();
    }
  }

  /** On phones, going back from the filter screen returns to the progress pager. */
  @Override
  public void onBackPressed() {
    if (!deviceIsTablet) {
      if (isFilterFragmentForeground) {
        setProgressPagerFragmentForeground();
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public AbstractDao getDao(String daoName) {
    return BaseHelper.getDaoSession(this, daoName);
  }

  @Override
  public String getCurrentUser() {
    return UserHelper.getCurrentUser(this).getUsername();
  }

  @Override
  public void setToolbarTitle(String bookName) {
    this.toolbarTitle.setText(bookName);
  }

  @Override
  public void createOrUpdateProgressPagerFragment(
      LinkedHashMap<String, ArrayList<Integer>> attempts) {

    // The pager fragment is put in place once per activity, replacing one restored after
    // recreation, and later results only update its adapter.
    if (this.mProgressPagerFragment == null) {

      this.mProgressPagerFragment =
          (ProgressPagerFragment) ProgressPagerFragment.newInstance(attempts);
      this.getSupportFragmentManager().beginTransaction().replace(
          R.id.progress_frame_fragment,
          this.mProgressPagerFragment,
          "mProgressPagerFragment")
          .commit();
    } else {
      mProgressPagerFragment.updateProgressPagerAdapter(attempts);
    }
  }

  @Override
  public void createFilterFragment(
      LinkedHashMap<Long, String> allModules,
      ArrayList<String> allSkillTypes,
      long minDate,
      long maxDate) {

    // Skipped while the activity is paused, because committing a fragment transaction after the
    // state has been saved throws IllegalStateException.
    if (isRunning) {
      FilterFragment filterFragment =
          (FilterFragment) FilterFragment.newInstance(allModules, allSkillTypes, minDate, maxDate);
      this.getSupportFragmentManager().beginTransaction().replace(
          R.id.filter_frame, filterFragment).commit();

      // On phones the filter button opens the filter panel, and the up button closes that panel
      // before it falls back to back navigation.
      if (!deviceIsTablet) {
        filterButton.setOnClickListener(v -> setFilterFragmentForeground());
        upButton.setOnClickListener(v -> {
          if (isFilterFragmentForeground) {
            setProgressPagerFragmentForeground();
          } else {
            onBackPressed();
          }
        });
      } else {
        upButton.setOnClickListener(v -> this.onBackPressed());
      }
    }
  }

  @Override
  public void setFilterButtonVisibility(boolean areAttemptsAvailable) {
    // On tablets the visibility is left untouched; on phones the button is hidden when there are
    // no attempts to filter.
    if (!deviceIsTablet) {
      filterButton.setVisibility(areAttemptsAvailable ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Phone only: shows the pager and the sync and filter buttons, and hides the filter panel.
   */
  private void setProgressPagerFragmentForeground() {
    if (!deviceIsTablet) {
      progressFrame.setVisibility(View.VISIBLE);
      filterFrame.setVisibility(View.INVISIBLE);
      filterButton.setVisibility(View.VISIBLE);
      syncScoreButton.setVisibility(View.VISIBLE);
      isFilterFragmentForeground = false;
    }
  }

  private void setFilterFragmentForeground() {
    if (!deviceIsTablet) {

      progressFrame.setVisibility(View.INVISIBLE);
      filterFrame.setVisibility(View.VISIBLE);
      filterButton.setVisibility(View.GONE);
      syncScoreButton.setVisibility(View.GONE);
      isFilterFragmentForeground = true;
    }
  }

  /**
   * Each of these forwards one filter choice to the presenter, which rebuilds the grouping and
   * pushes it back through createOrUpdateProgressPagerFragment.
   */
  public void selectDate(String datePickerTAG, int year, int month, int day) {
    mPresenter.onDateSelected(datePickerTAG, year, month, day);
  }

  public void selectModules(LinkedHashMap<Long, String> selectedModules) {
    mPresenter.onModuleSelected(selectedModules);
  }

  public void selectSkillTypes(ArrayList<String> selectedSkillTypes) {
    mPresenter.onSkillTypeSelected(selectedSkillTypes);
  }

  public void selectAttemptType(String attemptType) {
    mPresenter.onAttemptTypeSelected(attemptType);
  }

  // Reloads all attempts through the presenter.
  private void onProgressUpdate() {
    mPresenter.loadAllAttempts();
  }

  // Syncs the scores and reloads the attempts once the sync completes.
  public void syncScores() {
    ProgressObservable progressObservable = new ProgressObservable(this, bookId);
    Observable<ProgressResponse> dataSource = progressObservable.getProgressObservable();

    // The overlay is shown when the subscription starts and emitted items are ignored. An error is
    // logged and the views are restored, while completion reloads the attempts and then restores
    // the views.
    disposables.add(
        dataSource
            .doOnSubscribe(disposable -> setViewsUpdating(true))
            .subscribe(
                response -> {

                },
                throwable -> {
                  FirebaseUtils.logNonFatalError(throwable);
                  setViewsUpdating(false);
                },
                () -> {
                  onProgressUpdate();
                  setViewsUpdating(false);
                }));
  }

  private void setViewsUpdating(boolean updating) {
    // The overlay and the pager frame always take opposite visibilities.
    progressOverlay.setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
    progressFrame.setVisibility(!updating ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onSilentRefreshComplete() {
    // Reloads only when the number of stored attempts differs from the count at the last load.
    mPresenter.loadAllAttemptsIfNew();
  }
}
