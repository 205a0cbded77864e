/*
 * Hosts an EPUB reader. It has a ViewPager of page fragments built from the parsed OPF page list,
 * a left navigation drawer, and a right drawer pager with contents, bookmarks, assignments and
 * videos tabs. EpubViewModel owns the book and its loading, and the activity observes its LiveData
 * and turns each event into UI work: building adapters, opening drawers, showing dialogs or
 * finishing with a result. The adapters exist only after onOpfParseFinished, so the page change
 * listener that uses them is attached there. In mission read mode no navigation drawer or toggle
 * is created, and each toggle call is guarded on that mode.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivityEpubBinding;
import uk.co.welsarex.models.Interfaces.EpubDrawerListener;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceEpub3;
import uk.co.welsarex.models.Interfaces.WebViewUpdatingListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Bookmark;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.dao.utils.BaseHelper;
import uk.co.welsarex.models.receivers.DownloadIntentServiceReceiver;
import uk.co.welsarex.progressMVP.ui.ProgressActivityLandscape;
import uk.co.welsarex.services.DownloadVideoIntentService;
import uk.co.welsarex.utilities.KeyboardUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.EpubPagerAdapter;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;
import uk.co.welsarex.view.animations.EpubViewPagerTransformer;
import uk.co.welsarex.view.animations.NestedScrollingWebView;
import uk.co.welsarex.view.dialogs.DialogClickListeners;
import uk.co.welsarex.viewmodels.bookView.BookViewModelFactory;
import uk.co.welsarex.viewmodels.bookView.EpubViewModel;
import uk.co.welsarex.viewmodels.bookView.ParentBookViewModel;

public class EpubViewActivity extends AppCompatActivity implements EpubDrawerListener, WebViewUpdatingListener,
        DialogClickListeners.DeleteVideoListener, DialogClickListeners.BookmarkDialogListener,
        NavigationView.OnNavigationItemSelectedListener, AppBarLayout.OnOffsetChangedListener,
        NestedScrollingWebView.NestedScrollingListener, JavascriptInterfaceEpub3.CheckExerciseListener {

    private static final String TAG = "EpubViewActivity";

    /**
     * Built with the view model, registered in onCreate and unregistered in onDestroy.
     */
    private DownloadIntentServiceReceiver mReceiver;

    /**
     * Number of pages the pager keeps alive on each side of the current one. It is also the jump
     * distance beyond which onPageSelected refreshes the page adapter.
     */
    private static final int PAGE_CACHE = 2;
    /**
     * Static, so every instance of this activity in the process shares one value; the key handler
     * reads it to step pages.
     */
    private static int currentFragmentPosition;

    //Views
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private FrameLayout progressOverlay;
    private ViewPager mViewPager;
    private ViewPager mDrawerPager;
    private DrawerLayout mDrawerLayout;
    private NavigationView mLeftDrawer;
    private NavigationView mRightDrawer;

    //view model
    private EpubViewModel epubViewModel;

    //Book data
    private Book book;
    private long bookId;
    private int readMode;
    private EpubPagerAdapter mEpubPagerAdapter;
    private RightDrawerPagerAdapter mRightDrawerPagerAdapter;

    /**
     * Created only when readMode is not mission mode, so it stays null otherwise.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Id of the item picked in the left drawer; it is acted on in onDrawerClosed while
     * navigationAction is set.
     */
    private int clickedItem;
    private boolean navigationAction;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Built after the toolbar and app bar are found; it receives touch, offset, overscroll and app
     * bar height events.
     */
    private AppbarManager appbarManager;


    // ====================================== ACTIVITY LIFECYCLE METHODS ===========================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it sets the content view and creates epubViewModel, which every
        // later step reads.
        setupBindingsAndViewModel();
        book = epubViewModel.getBook();
        bookId = book.getBookid();
        readMode = epubViewModel.getReadMode();

        setupVideoDownloadReceiver();
        // The observer lambdas only read fields when an event fires, so adapters that are still
        // null at this point are not touched yet.
        setupLiveDataObservers();
        setupViewsById();
        // Comes after setupViewsById because the navigation drawer setup uses the toolbar, the
        // drawer layout and the left drawer.
        setupPageChangeListeners();

        appbarManager = new AppbarManager(toolbar, appBarLayout);
        // The drawer layout is locked closed, so the left drawer opens only through calls like
        // this one.
        toolbar.setNavigationOnClickListener(view -> mDrawerLayout.openDrawer(mLeftDrawer));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onDestroy.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static flag read by the download service; clearing it tells the service to stop when the
        // reader closes.
        DownloadVideoIntentService.shouldContinue = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        appBarLayout.removeOnOffsetChangedListener(this);
        // Shuts down the view model's server together with the activity.
        epubViewModel.stopServer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (readMode != ParentBookViewModel.READ_MODE_MISSION) {
            mDrawerToggle.syncState();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        clickedItem = menuItem.getItemId();
        // The action is deferred: onDrawerClosed consumes the flag and item id, so a right drawer
        // opens only after the left one has finished closing.
        navigationAction = true;
        mDrawerLayout.closeDrawer(mLeftDrawer);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        if (readMode != ParentBookViewModel.READ_MODE_MISSION) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideStatusAndNavigationBar();
        }
    }


    // ======================================== ACTIVITY INITIALISATION ============================

    /**
     * Set activity content view and set the view model with databinding
     */
    private void setupBindingsAndViewModel() {
        ActivityEpubBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_epub);
        BookViewModelFactory factory = new BookViewModelFactory(
                (WelsaRexApplication) getApplication(),
                getIntent(), "epub3");
        epubViewModel = new ViewModelProvider(this, factory).get(EpubViewModel.class);
        binding.setEpubViewModel(epubViewModel);
        binding.setEpubViewActivity(this);
        // With a lifecycle owner set, LiveData bound in the layout updates the views by itself.
        binding.setLifecycleOwner(this);
    }

    /**
     * Setup the video download receiver
     */
    private void setupVideoDownloadReceiver() {
        // Only local broadcasts with exactly this action reach the receiver.
        IntentFilter intentFilter = new IntentFilter("uk.co.welsarex.DownloadVideoIntentService.update");
        mReceiver = new DownloadIntentServiceReceiver(epubViewModel);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Setup any live data observers
     */
    private void setupLiveDataObservers() {
        epubViewModel.getOpenVideoDrawer().observe(this, this::openVideoDrawer);
        epubViewModel.getErrorMessage().observe(this, this::handleErrorMessage);
        epubViewModel.getEnableVideoControlsWithPosition().observe(this, position -> EpubVideoControlsManager.enableVideoControlsWithPosition(
                mEpubPagerAdapter, position));
        epubViewModel.getEnableVideoControlsWithIntent().observe(this, data -> EpubVideoControlsManager.enableVideoControlsWithIntent(
                mEpubPagerAdapter, data));
        epubViewModel.getRemoveVideoControlsWithFilename().observe(this, data -> EpubVideoControlsManager.removeVideoControlsWithFilename(
                mEpubPagerAdapter, data));
        // The list carries the video id as a Long at index 0 and an int at index 1; any other
        // types throw ClassCastException on these casts.
        epubViewModel.getRefreshVideoAdapterItem().observe(this, data -> mRightDrawerPagerAdapter.getVideosAdapter().refreshItem((long) data.get(0), (int) data.get(1)));
        epubViewModel.getAttributes().observe(this, this::onOpfParseFinished);
        epubViewModel.getFinishActivityData().observe(this, this::finishWithErrorMessage);
        epubViewModel.getNewBookmarkText().observe(this, this::newBookmarkDialog);
        epubViewModel.getNewAttemptAdded().observe(this, this::newAttemptCompleted);

        // Once the right drawer has loaded, this replays a selection of page 0 so the drawer lists
        // and the view model reflect the first page. LiveData delivers only after the activity
        // starts, by which time onCreate has set pageChangeListener.
        epubViewModel.getRightDrawerFinishedLoading().observe(this, aVoid -> pageChangeListener.onPageSelected(0));
    }

    /**
     * Find views by id and setup view properties
     */
    private void setupViewsById() {
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mLeftDrawer = findViewById(R.id.left_drawer);
        mRightDrawer = findViewById(R.id.right_drawer);
        progressOverlay = findViewById(R.id.progress_frame);

        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The overlay stays visible until onOpfParseFinished hides it.
        progressOverlay.setVisibility(View.VISIBLE);

        mViewPager = findViewById(R.id.pager);
        // Locking closed only blocks swipe gestures; openDrawer calls from code still work.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerPager = findViewById(R.id.drawer_view_pager);
        // Keeps all four right drawer tabs (indices 0 to 3) alive, so switching tabs does not
        // rebuild them.
        mDrawerPager.setOffscreenPageLimit(3);
        TabLayout tabLayout = findViewById(R.id.tabs);
        mViewPager.setOffscreenPageLimit(PAGE_CACHE);
        mViewPager.setPageTransformer(true, new EpubViewPagerTransformer());
        // The tabs mirror the drawer pager and take their titles from its adapter once one is set.
        tabLayout.setupWithViewPager(mDrawerPager);
    }

    /**
     * Setup page change listeners for controlling pager views
     */
    private void setupPageChangeListeners() {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A jump of more than PAGE_CACHE pages lands outside the cached range, so the
                // adapter is told to refresh. For example, moving from 1 to 5 (distance 4 > 2)
                // refreshes, while moving from 1 to 3 (distance 2) does not.
                if (Math.abs((position - currentFragmentPosition)) > PAGE_CACHE) {
                    mEpubPagerAdapter.notifyDataSetChanged();
                }
                // Updated after the distance check, because that check needs the old position.
                currentFragmentPosition = position;
                epubViewModel.setCurrentPagePosition(position);
                mRightDrawerPagerAdapter.setCurrentPagePosition(position);
                // The drawer adapter must receive the new position before its list views are
                // refreshed.
                mRightDrawerPagerAdapter.updateDrawerListViews();
                // Closes any open soft keyboard on each page change.
                KeyboardUtils.hideSoftKeyboard(EpubViewActivity.this);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no impl
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no impl
            }
        };

        // Mission mode gets no navigation drawer, no toggle and no item listener.
        if (readMode != ParentBookViewModel.READ_MODE_MISSION) {
            setupNavigationDrawer();
        }
    }


    // ============================ METHODS FOR HANDLING LIVE DATA OBSERVERS ======================

    private void newBookmarkDialog(ArrayList<String> titleAndIdRef) {
        // Index 0 is the bookmark title and index 1 its id ref, in the order the dialog takes
        // them.
        ToastUtils.showNewBookmarkDialog(this, getSupportFragmentManager(),
                titleAndIdRef.get(0), titleAndIdRef.get(1));
    }

    public void onContentSelectorClick() {
        // Tab 0 is the contents tab, per the positions in setCurrentDrawer.
        mDrawerPager.setCurrentItem(0);
        mDrawerLayout.openDrawer(mRightDrawer);
    }

    // ======================= Navigation Drawer Listeners and Click Handlers =====================

    private void setupNavigationDrawer() {
        //noinspection ConstantConditions
        ((TextView) mLeftDrawer.getHeaderView(0).findViewById(R.id.header_text))
                .setText(BaseHelper.getFormat(book.getFormat()));
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                toolbar,                  /* nav drawer icon to replace 'Up' caret */
                R.string.drawer_open,    /* "open drawer" description */
                R.string.drawer_close) { /* "close drawer" description */

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                // Reacts only to the left drawer and only after a menu pick. Clearing the flag
                // first stops a later plain close from repeating the action.
                if (view.getId() == R.id.left_drawer && navigationAction) {
                    navigationAction = false;
                    switch (clickedItem) {
                        case R.id.toc:
                            if (null != mRightDrawer) {
                                setCurrentDrawer(RightDrawerPagerAdapter.CONTENTS);
                                mDrawerLayout.openDrawer(mRightDrawer);
                            }
                            break;
                        case R.id.bookmarks:
                            if (null != mRightDrawer) {
                                setCurrentDrawer(RightDrawerPagerAdapter.BOOKMARKS);
                                mDrawerLayout.openDrawer(mRightDrawer);
                            }
                            break;
                        case R.id.add_bookmark:
                            // add bookmark
                            epubViewModel.openBookmarkDialog();
                            break;
                        case R.id.progress:
                            // open progress activity
                            Intent intent = new Intent(EpubViewActivity.this,
                                    ProgressActivityLandscape.class);
                            // The progress screen receives the book id under the "bookID" extra.
                            intent.putExtra("bookID", bookId);
                            startActivity(intent);
                            break;
                        case R.id.assignments:
                            if (null != mRightDrawer) {
                                setCurrentDrawer(RightDrawerPagerAdapter.ASSIGNMENTS);
                                mDrawerLayout.openDrawer(mRightDrawer);
                            }
                            break;
                        case R.id.videos:
                            if (null != mRightDrawer) {
                                setCurrentDrawer(RightDrawerPagerAdapter.VIDEOS);
                                mDrawerLayout.openDrawer(mRightDrawer);
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        };

        // Lets the toggle track drawer slides and receive the onDrawerClosed callback above.
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // Draws the toggle icon to match the drawer's current state.
        mDrawerToggle.syncState();
        mLeftDrawer.setNavigationItemSelectedListener(this);
    }

    // ================= UTILITY METHODS ==========================================================

    /**
     * Handle an error message event from the view model. Show a dialog with the message.
     *
     * @param error the error to show
     */
    private void handleErrorMessage(Throwable error) {
        ToastUtils.showErrorDialogMessage(this,
                getSupportFragmentManager(), error);
    }

    /**
     * Finish the EPUB activity and display a toast message from finishing
     *
     * @param data a list of data passed with finishing the activity, including a toast message and whether the local book should be deleted
     */
    private void finishWithErrorMessage(ArrayList<Object> data) {
        Intent returnIntent = new Intent();
        // data must hold a String message at 0 and a Boolean delete flag at 1; both go back as
        // extras on a RESULT_OK result.
        returnIntent.putExtra("TOAST_MESSAGE", (String) data.get(0));
        returnIntent.putExtra("SHOULD_DELETE_BOOK", (boolean) data.get(1));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Callback to notify activity that opf parsing has completed
     *
     * @param attributes the parsed opf attributes
     */
    public void onOpfParseFinished(OpfAttributes attributes) {
        // Built here because the drawer needs the parsed attributes, and everything that depends
        // on it is created after this line.
        mRightDrawerPagerAdapter = new RightDrawerPagerAdapter(epubViewModel, this,
                book, attributes, readMode, this);
        mDrawerPager.setAdapter(mRightDrawerPagerAdapter);
        mDrawerPager.setOffscreenPageLimit(3);
        // Added only now, because the listener uses both adapters and would hit null before this
        // point.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // The pager gets one entry for each filename in pageFilenames.
        mEpubPagerAdapter = new EpubPagerAdapter(getSupportFragmentManager(), attributes.pageFilenames);
        mViewPager.setAdapter(mEpubPagerAdapter);
        // Hides the loading overlay that has been shown since setupViewsById.
        progressOverlay.setVisibility(View.GONE);
    }

    /**
     * Set the current drawer, Bookmarks, Videos or Table Of Contents
     *
     * @param pos 0 (CONTENTS) = TOC, 1 (BOOKMARKS) = Bookmarks, 2 (ASSIGNMENTS) = Assignments, 3 (VIDEOS) = Videos
     */
    void setCurrentDrawer(int pos) {
        // Positions are 0 contents, 1 bookmarks, 2 assignments and 3 videos.
        mDrawerPager.setCurrentItem(pos);
    }

    /**
     * Set the orientation to portrait
     */
    private void setOrientationToPortrait() {
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                && !getResources().getBoolean(R.bool.isTablet)) {
            //If the version of Android is >= 8.1 and the device is not a tablet
            if (isFinishing()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
    }

    /**
     * Open or close the video drawer
     *
     * @param open If true, will open drawer, otherwise close
     */
    private void openVideoDrawer(boolean open) {
        // Driven by the openVideoDrawer LiveData: true shows the videos tab in the right drawer,
        // and false closes every open drawer.
        if (open) {
            setCurrentDrawer(RightDrawerPagerAdapter.VIDEOS);
            mDrawerLayout.openDrawer(mRightDrawer);
        } else {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * A listener for new attempt being completed on a Javascript exercise
     */
    public void newAttemptCompleted(Void result) {
        // Refreshes the assignments list so a newly completed exercise attempt appears.
        mRightDrawerPagerAdapter.refreshAssignmentsAdapter();
    }

    /**
     * Called when the window gains focus; currently does nothing
     */
    private void hideStatusAndNavigationBar() {
    }

    // ============================================= LISTENERS ====================================

    @Override
    public void onClickBookmarkTitle(int pos) {
        // Bookmark, assignment, contents and video clicks all pass a page index for the reading
        // pager.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void onClickAssignmentTitle(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void onClickContentsTitle(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void onClickVideoTitle(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onClickStopDownload(long id) {
        // Sets the same static stop flag that onDestroy uses.
        DownloadVideoIntentService.shouldContinue = false;
    }

    @Override
    public void onClickDeleteVideo(Video video) {
        // Only asks for confirmation; the deletion itself runs in onPositiveDeleteVideo.
        ToastUtils.showDeleteVideoDialog(this, getSupportFragmentManager(), video.getId());
    }

    @Override
    public void onClickDeleteBookmark(Bookmark bookmark) {
        // Bookmarks are deleted by their id ref.
        epubViewModel.deleteBookmark(bookmark.getIdref());
    }

    @Override
    public void onClickEditBookmark(String title, String idref) {
        // Reuses the new-bookmark dialog prefilled with the existing title and id ref; a positive
        // click goes through onAddBookmarkPositiveClick.
        ToastUtils.showNewBookmarkDialog(this,
                getSupportFragmentManager(), title, idref);
    }

    @Override
    public void onAddBookmarkPositiveClick(String title, String idref) {
        // A single call handles both adding and editing, keyed by idref.
        epubViewModel.addOrEditBookmark(title, idref);
    }

    @Override
    public void onClickSyncAssignment() {
        epubViewModel.syncScores();
    }

    @Override
    public void onPositiveDeleteVideo(long id) {
        epubViewModel.deleteVideo(id);
    }

    // LISTENERS ============================================== /

    /**
     * Dispatch touch event to {@link AppbarManager}.
     *
     * @param ev the motion event
     * @return the result of the default dispatch, or true if it threw an exception
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The app bar manager sees every touch before normal dispatch, including touches that
        // child views later consume.
        appbarManager.dispatchTouchEvent(ev);
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // Any exception from normal dispatch is swallowed, and the event is reported as
            // handled.
            return true;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appbarManager.offsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    public void setIsOverScrolling(boolean value) {
        appbarManager.setIsOverScrolling(value);
    }

    @Override
    public void isUpdating() {
        // Ends the activity after loading with the no-internet message; the delete flag is false,
        // so the book is kept.
        epubViewModel.finishActivityAfterLoad(getString(R.string.no_internet_browser), false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases are handled here; presses fall through to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if (currentFragmentPosition != -2) {
                        // Moves one page forward with animation; ViewPager clamps an index past
                        // its last page.
                        mViewPager.setCurrentItem(currentFragmentPosition + 1, true);
                    }
                    // Both arrow releases are consumed even when the page does not change.
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // Stops at the first page, since position 0 has no page before it.
                    if (currentFragmentPosition != 0) {
                        mViewPager.setCurrentItem(currentFragmentPosition - 1, true);
                    }
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int height;
        if (null != appBarLayout) {
            // Prefers the measured app bar height and falls back to the theme's action bar size.
            height = appBarLayout.getHeight();
        } else {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // Converts the theme dimension to pixels; for example, 56dp at a density of 2.0
                // gives 112.
                height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            } else {
                // Zero when the theme defines no action bar size.
                height = 0;
            }
        }
        appbarManager.setAppBarHeight(height);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCheckExercise(String data) {
        // Exercise data from the page's JavaScript bridge goes straight to the view model.
        epubViewModel.onCheckExercise(data);
    }
}
