/*
 * Shows a digipub2 book in a nested-scrolling web view, with a locked right-hand drawer of tabbed
 * lists, all driven by a view model built from the launching intent. onCreate must create the
 * binding and view model first, because the book, read mode, broadcast receiver and LiveData
 * observers all read it. The views come next, since the web view client and the app bar manager
 * are built from them. LiveData updates supply the parsed package attributes, the page position
 * and the drawer adapter. Drawer clicks, D-pad keys and view-model events become page or
 * assignment scripts evaluated in the web view, while touch, offset and over-scroll events are
 * passed to AppbarManager.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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
import uk.co.welsarex.databinding.ActivityDigipub2Binding;
import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.Interfaces.WebViewUpdatingListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.receivers.DownloadIntentServiceReceiver;
import uk.co.welsarex.services.DownloadVideoIntentService;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;
import uk.co.welsarex.view.animations.NestedScrollingWebView;
import uk.co.welsarex.view.dialogs.DeleteVideoDialog;
import uk.co.welsarex.view.dialogs.DialogClickListeners;
import uk.co.welsarex.viewmodels.bookView.BookViewModelFactory;
import uk.co.welsarex.viewmodels.bookView.Digipub2ViewModel;

/**
 * This class is designed for displaying the downloaded digipub2 package via WebView.
 */

public class Digipub2ViewActivity extends AppCompatActivity implements BookRightDrawerListener,
        DialogClickListeners.DeleteVideoListener, WebViewUpdatingListener, AppBarLayout.OnOffsetChangedListener,
        NestedScrollingWebView.NestedScrollingListener {
    private static final String TAG = "DigipubViewActivity";

    private Toolbar toolbar;
    private NestedScrollingWebView myWebView;
    private ViewPager mDrawerPager;
    private DrawerLayout mDrawerLayout;
    private NavigationView mRightDrawer;
    private FrameLayout progressOverlay;
    private ProgressBar bar;
    private RightDrawerPagerAdapter mRightDrawerPagerAdapter;
    private AppBarLayout appBarLayout;
    private AppbarManager appbarManager;
    private Digipub2ViewModel digipubViewModel;
    private Digipub2WebViewClient webViewClient;
    private Book book;
    private DownloadIntentServiceReceiver mReceiver;
    private int readMode;
    private OpfAttributes attributes;
    private int currentPagePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupBindingsAndViewModel();
        book = digipubViewModel.getBook();
        readMode = digipubViewModel.getReadMode();

        setupVideoDownloadReceiver();
        // LiveData delivers values only once the activity is started, after onCreate has also
        // built webViewClient and the views, so observer lambdas that read those fields find them
        // set.
        setupLivedataObservers();
        setupViewsById();

        webViewClient = new Digipub2WebViewClient(digipubViewModel, myWebView, bar);
        appbarManager = new AppbarManager(toolbar, appBarLayout);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Offset changes then arrive in onOffsetChanged and are forwarded to AppbarManager.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // Asks for transient music-stream focus when the activity pauses, which tells other
            // audio holders to pause or duck; with a null listener, later focus changes are not
            // reported back.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag shared with DownloadVideoIntentService, the same signal
        // onClickStopDownload sends, then unregisters the receiver and stops the view model's
        // server.
        DownloadVideoIntentService.shouldContinue = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        appBarLayout.removeOnOffsetChangedListener(this);
        digipubViewModel.stopServer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System UI flags can be cleared while the window is unfocused, for example behind a
        // dialog, so immersive mode is reapplied each time focus returns.
        if(hasFocus) {
            hideStatusAndNavigationBar();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;

        // Only key-up of left or right is consumed; key-down events and other keys go to normal
        // dispatch. Example: right on page 2 requests page 3, and left on page 0 asks for -1,
        // which setPage ignores.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // currentPagePosition is set inside a posted task, so this is the last position that
            // task stored.
            int currentPagePositionCopy = currentPagePosition;

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    setPage(currentPagePositionCopy - 1);
                    result = true;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    setPage(currentPagePositionCopy + 1);
                    result = true;
                    break;
                default:
                    result = super.dispatchKeyEvent(event);
                    break;
            }
        } else {
            result  = super.dispatchKeyEvent(event);
        }

        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every event reaches the manager before normal dispatch, so its velocity tracker sees the
        // whole gesture even when a child view consumes it.
        appbarManager.dispatchTouchEvent(motionEvent);

        try {
            // Any exception thrown during dispatch is caught and the event is reported as handled.
            return super.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appbarManager.offsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    public void setIsOverScrolling(boolean overScrolling) {
        appbarManager.setIsOverScrolling(overScrolling);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the app bar's measured height when it exists, otherwise the theme's actionBarSize
        // converted to pixels; AppbarManager gives this height back to the toolbar when it
        // unlocks.
        int appBarHeight = 0;
        if (appBarLayout != null) {
            appBarHeight = appBarLayout.getHeight();
        } else {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                appBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().
                        getDisplayMetrics());
            }
        }

        appbarManager.setAppBarHeight(appBarHeight);

        return super.onCreateOptionsMenu(menu);
    }

    private void hideStatusAndNavigationBar() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars. The LAYOUT_ flags lay the
        // content out as if the bars were absent, so it stays in place when a swipe briefly shows
        // them.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    private void setupBindingsAndViewModel() {
        ActivityDigipub2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_digipub2);

        // The factory receives the application, the launching intent and the "digipub2" type
        // string. ViewModelProvider keeps one Digipub2ViewModel per activity scope, so it outlives
        // configuration changes.
        ViewModelProvider.Factory factory = new BookViewModelFactory((WelsaRexApplication) getApplication(),
                getIntent(), "digipub2");

        ViewModelProvider provider = new ViewModelProvider(this, factory);
        digipubViewModel = provider.get(Digipub2ViewModel.class);

        binding.setDigipubViewModel(digipubViewModel);
        binding.setDigipubViewActivity(this);
        // With a lifecycle owner set, LiveData bound in the layout updates the views.
        binding.setLifecycleOwner(this);
    }

    private void setupVideoDownloadReceiver() {
        // Register the local broadcast receiver
        IntentFilter filter = new IntentFilter("uk.co.welsarex.DownloadVideoIntentService.update");
        // Broadcasts with this action go to a receiver built around the view model; it is
        // unregistered in onDestroy.
        mReceiver = new DownloadIntentServiceReceiver(digipubViewModel);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private void setupLivedataObservers() {
        digipubViewModel.getOpenVideoDrawer().observe(this, (this::openVideoDrawer));
        digipubViewModel.getErrorMessage().observe(this, (this::handleErrorMessage));
        digipubViewModel.getRefreshVideoAdapterItem().observe(this,
                (e) -> mRightDrawerPagerAdapter.getVideosAdapter().refreshItem((Long) e.get(0), (Integer) e.get(1)));
        digipubViewModel.getAttributes().observe(this,
                (this::contentsReceived));
        digipubViewModel.getActivityTitle().observe(this,
                (this::activityReceived));
        digipubViewModel.getCurrentPagePosition().observe(this, (this::setCurrentPagePosition));
        digipubViewModel.getFinishActivityData().observe(this,(s -> finishWithErrorMessage(s)));
        digipubViewModel.getEnableVideoControlsWithPosition().observe(this,
                i -> webViewClient.enableVideoControlsWithPosition(i, currentPagePosition));
        digipubViewModel.getEnableVideoControlsWithIntent().observe(this,
                s -> webViewClient.enableVideoControlsWithIntent(s, currentPagePosition));
        digipubViewModel.getRemoveVideoControlsWithFilename().observe(this,
                s -> webViewClient.removeVideoControlsWithFilename(s));
        digipubViewModel.getNewAttemptAdded().observe(this,this::newAttemptCompleted);
    }

    private void setupViewsById() {
        mDrawerPager =  findViewById(R.id.drawer_view_pager);
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        TabLayout tabLayout = findViewById(R.id.tabs);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        progressOverlay = findViewById(R.id.progress_frame);
        mRightDrawer = findViewById(R.id.right_drawer);
        bar = findViewById(R.id.loading_progress);
        myWebView = findViewById(R.id.webView);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        progressOverlay.setVisibility(View.GONE);
        // Locked closed, the drawer can't be swiped open; only onContentSelectorClick and
        // openVideoDrawer open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //Sets up the right drawer pager and tabs
        mDrawerPager = findViewById(R.id.drawer_view_pager);
        // Keeps pages within three of the current tab alive, so moving between tab 0 and tab 3
        // does not rebuild either one.
        mDrawerPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mDrawerPager);
        this.appBarLayout = appBarLayout;
    }

    private void openVideoDrawer(boolean shouldShow) {
        if (shouldShow) {
            // Tab 3 is selected before the drawer opens; a false value closes every drawer.
            setCurrentDrawer(3);
            mDrawerLayout.openDrawer(mRightDrawer);
        } else {
            mDrawerLayout.closeDrawers();
        }
    }

    public void newAttemptCompleted(Void aVoid){
        mRightDrawerPagerAdapter.refreshAssignmentsAdapter();

    }

    private void handleErrorMessage(Throwable throwable) {
        ToastUtils.showErrorDialogMessage(this, getSupportFragmentManager(), throwable);
    }

    public void activityReceived(String activityName) {
        if (mRightDrawerPagerAdapter != null) {
            // Posted to the main looper, so the refresh runs after the current UI work. Nothing
            // happens until contentsReceived has created the adapter. Passing null clears the
            // current activity that onClickAssignmentTitle sets.
            new Handler(getMainLooper()).post(() -> {
                mRightDrawerPagerAdapter.updateDrawerListViews();
                mRightDrawerPagerAdapter.setCurrentActivity(null);
            });
        }
    }

    private void setCurrentPagePosition(Integer currentPagePosition) {
        new Handler(getMainLooper()).post(() -> {
            // The field changes only when the posted task runs, so key handling and the
            // video-control observers see the new position after that.
            Digipub2ViewActivity.this.currentPagePosition = currentPagePosition;
            mRightDrawerPagerAdapter.setCurrentPagePosition(currentPagePosition);
        });
    }

    public void contentsReceived(OpfAttributes opfAttributes){
        this.attributes = opfAttributes;
        // The attributes are stored at once for the click handlers and setPage, but the adapter is
        // built in a posted task. Each new set of attributes replaces the adapter.
        new Handler(getMainLooper()).post(() -> {
            mRightDrawerPagerAdapter =
                    new RightDrawerPagerAdapter(digipubViewModel, this, book,
                    opfAttributes, readMode, this);
            mDrawerPager.setAdapter(mRightDrawerPagerAdapter);
        });
    }

    private void finishWithErrorMessage(ArrayList<Object> arrayList){
        Intent i = new Intent();
        // Index 0 holds the toast text and index 1 the delete-book flag; both go back to the
        // caller with RESULT_OK before the activity finishes.
        i.putExtra("TOAST_MESSAGE",(String)arrayList.get(0));
        i.putExtra("SHOULD_DELETE_BOOK",(boolean)arrayList.get(1));
        setResult(RESULT_OK,i);
        finish();
    }

    /**
     * Loads the page belonging to the clicked contents title.
     * @param pagePosition the position of the contents title clicked
     */
    @Override
    public void onClickContentsTitle(int pagePosition) {
        // The same page-to-activity-id lookup as setPage but with no range check, so an
        // out-of-range position throws.
        String requestedPageId = attributes.pageIds.get(pagePosition);
        ArrayList<Integer> activityIds = new ArrayList<>();
        for (OpfManifestEntry entry : attributes.manifest) {
            if (entry.pageId.equals(requestedPageId)) {
                activityIds.add(Integer.parseInt(entry.activityId));
            }
        }
        // requestPage builds the script text; evaluateJavascript runs it without a result
        // callback.
        String function = webViewClient.requestPage(activityIds);
        myWebView.evaluateJavascript(function,null);
    }

    /**
     * Loads the page belonging to the clicked video title.
     * @param pagePosition the position of the video clicked
     */
    @Override
    public void onClickVideoTitle(int pagePosition) {
        // Video titles map to pages the same way content titles do.
        String requestedPageId = attributes.pageIds.get(pagePosition);
        ArrayList<Integer> activityIds = new ArrayList<>();
        for (OpfManifestEntry entry : attributes.manifest) {
            if (entry.pageId.equals(requestedPageId)) {
                activityIds.add(Integer.parseInt(entry.activityId));
            }
        }
        String function = webViewClient.requestPage(activityIds);
        myWebView.evaluateJavascript(function,null);
    }

    @Override
    public void onClickStopDownload(long videoPlaylistId) {
        // The flag stops downloading whatever playlist id is passed.
        DownloadVideoIntentService.shouldContinue = false;
    }

    @Override
    public void onClickDeleteVideo(Video video) {
        DeleteVideoDialog deleteVideoDialog =
                DeleteVideoDialog.newInstance(
                        getResources().getString(R.string.delete),
                        getResources().getString(R.string.delete_video),
                        R.string.ok, R.string.cancel, video.getId()
                );
        // The video is deleted only when the dialog's positive button calls onPositiveDeleteVideo
        // with its id.
        deleteVideoDialog.show(getSupportFragmentManager(), "delete_video");
    }

    @Override
    public void onClickAssignmentTitle(int pagePosition) {
        // Here the position indexes manifest entries directly rather than pageIds, and only this
        // entry's activity id is sent, as a one-element list.
        OpfManifestEntry entry = attributes.manifest.get(pagePosition);
        mRightDrawerPagerAdapter.setCurrentActivity(attributes.manifest.get(pagePosition));

        // The assignment request takes a list of activity IDs
        ArrayList<Integer> activityIds = new ArrayList<>();
        activityIds.add(Integer.parseInt(entry.activityId));

        String function = webViewClient.requestAssignment(activityIds);
        myWebView.evaluateJavascript(function,null);
    }

    @Override
    public void onClickSyncAssignment() {
        digipubViewModel.syncScores();
    }

    @Override
    public void onPositiveDeleteVideo(long videoId) {
        digipubViewModel.deleteVideo(videoId);
    }

    public void onContentSelectorClick() {
        // Drawer tab 0 is selected before the drawer opens.
        mDrawerPager.setCurrentItem(0);
        mDrawerLayout.openDrawer(mRightDrawer);
    }

    void setCurrentDrawer(int itemToShow){
        mDrawerPager.setCurrentItem(itemToShow);
    }

    public void setPage(int pageNumber){
        // Ignore requests before the page list is loaded or beyond its ends
        if (attributes == null || pageNumber < 0 || pageNumber >= attributes.pageIds.size()) {
            return;
        }
        // Example: with five page ids, positions 0 to 4 are accepted, while -1 and 5 return early.
        String requestedPageId = attributes.pageIds.get(pageNumber);
        ArrayList<Integer> activityIds = new ArrayList<>();
        for (OpfManifestEntry entry : attributes.manifest) {
            if (entry.pageId.equals(requestedPageId)) {
                activityIds.add(Integer.parseInt(entry.activityId));
            }
        }
        String function = webViewClient.requestPage(activityIds);
        myWebView.evaluateJavascript(function,null);
    }

    @Override
    public void isUpdating() {
    }
}
