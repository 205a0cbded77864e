/*
 * Hosts a book shown in a WebView inside a full-screen activity with a collapsing app bar and a
 * right-hand drawer of tabbed lists. onCreate builds the view model from the launching intent,
 * registers a local broadcast receiver for video download updates, subscribes to the view model's
 * LiveData, then creates the WebView client and app bar manager. LiveData updates drive the
 * drawer: new book attributes rebuild the drawer adapter, page-position updates move its
 * selection, and video events are forwarded to the WebView client. Drawer clicks and D-pad keys
 * turn a spine index into a file name and run the script the client builds for it.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import uk.co.welsarex.databinding.ActivityDigipubBinding;
import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.Interfaces.WebViewUpdatingListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.receivers.DownloadIntentServiceReceiver;
import uk.co.welsarex.services.DownloadVideoIntentService;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;
import uk.co.welsarex.view.animations.NestedScrollingWebView;
import uk.co.welsarex.view.dialogs.DeleteVideoDialog;
import uk.co.welsarex.view.dialogs.DialogClickListeners;
import uk.co.welsarex.viewmodels.bookView.BookViewModelFactory;
import uk.co.welsarex.viewmodels.bookView.DigipubViewModel;

public class DigipubViewActivity extends AppCompatActivity implements BookRightDrawerListener, DialogClickListeners.DeleteVideoListener,
        WebViewUpdatingListener, AppBarLayout.OnOffsetChangedListener,  NestedScrollingWebView.NestedScrollingListener {

    private static final String TAG = "DigipubViewActivity";
    private NestedScrollingWebView myWebView;
    private ProgressBar bar;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private RightDrawerPagerAdapter mRightDrawerPagerAdapter;
    private DrawerLayout mDrawerLayout;
    private DigipubViewModel digipubViewModel;
    private AppbarManager appbarManager;
    private NavigationView mRightDrawer;
    private DownloadIntentServiceReceiver mReceiver;
    private FrameLayout progressOverlay;
    private ViewPager mDrawerPager;
    private Book book;
    private int readMode, currentPagePosition;
    private OpfAttributes attributes;
    private DigipubWebViewClient webViewClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBindingsAndViewModel();
        book = digipubViewModel.getBook();
        // Cached here and passed to each drawer adapter built later in contentsReceived.
        readMode = digipubViewModel.getReadMode();
        setupVideoDownloadReceiver();
        // LiveData only calls these observers once the activity is started, so webViewClient,
        // assigned at the end of onCreate, exists before their lambdas use it.
        setupLivedataObservers();
        setupViewsById();

        webViewClient = new DigipubWebViewClient(digipubViewModel, myWebView, bar);
        appbarManager = new AppbarManager(toolbar, appBarLayout);
    }

    @Override
    public void onResume(){
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        final AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
        if(am != null){
            // Requests transient music-stream audio focus with no change listener whenever the
            // activity leaves the foreground.
            am.requestAudioFocus(null,AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clears the static flag that onClickStopDownload also clears, then releases the receiver
        // and stops the local server through the view model.
        DownloadVideoIntentService.shouldContinue = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        appBarLayout.removeOnOffsetChangedListener(this);
        digipubViewModel.stopServer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The bars are hidden again each time the window regains focus, such as after a dialog
        // closes.
        if (hasFocus)
            hideStatusAndNavigationBar();
    }

    @Override
    public boolean dispatchKeyEvent (KeyEvent event) {
        // Only key releases are handled, so one press moves exactly one page; left and right are
        // consumed and other keys go to default dispatch. On page 0 a left press calls
        // setPage(-1), which returns without effect.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    setPage(currentPagePosition+1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    setPage(currentPagePosition-1);
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The app bar manager sees every touch before the views do; an exception thrown by normal
        // dispatch is swallowed and the touch is reported as handled.
        appbarManager.dispatchTouchEvent(event);
        try {
            return super.dispatchTouchEvent(event);
        }
        catch(Exception e){
            return true;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appbarManager.offsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    public void isUpdating() {}

    @Override
    public void setIsOverScrolling(boolean isOverScrolling) {
        appbarManager.setIsOverScrolling(isOverScrolling);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the app bar's height if the layout has one, else the theme's action bar size
        // converted to pixels; if neither exists the manager gets 0.
        int height = 0;

        if(appBarLayout != null) {
            height = appBarLayout.getHeight();
        } else {
            TypedValue typedValue = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                height = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            }
        }

        appbarManager.setAppBarHeight(height);
        return super.onCreateOptionsMenu(menu);
    }

    private void hideStatusAndNavigationBar() {
       // Immersive sticky mode lets a swipe show the bars briefly and then hides them again,
       // without changing the layout size.
       getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void setupBindingsAndViewModel(){
        ActivityDigipubBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_digipub);
        WelsaRexApplication application = (WelsaRexApplication) getApplication();
        Intent intent = getIntent();
        // The factory receives the launch intent and the type string "digipub"; ViewModelProvider
        // keeps the same view model across configuration changes.
        BookViewModelFactory factory = new BookViewModelFactory(application, intent, "digipub");
        digipubViewModel = new ViewModelProvider(this, factory).get(DigipubViewModel.class);
        binding.setDigipubViewModel(digipubViewModel);
        binding.setDigipubViewActivity(this);
        // Needed so LiveData-bound expressions in the layout refresh.
        binding.setLifecycleOwner(this);
    }

    private void setupVideoDownloadReceiver() {
        // Only local broadcasts with exactly this action reach the receiver, which is built around
        // the view model.
        IntentFilter updateVideoFilter = new IntentFilter("uk.co.welsarex.DownloadVideoIntentService.update");
        mReceiver = new DownloadIntentServiceReceiver(digipubViewModel);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, updateVideoFilter);
    }

    private void setupLivedataObservers() {
        digipubViewModel.getOpenVideoDrawer().observe(this, this::openVideoDrawer);
        digipubViewModel.getErrorMessage().observe(this, this::handleErrorMessage);
        // Each refresh list holds a long video id at index 0 and an int position at index 1.
        digipubViewModel.getRefreshVideoAdapterItem().observe(this, adapterItemData -> mRightDrawerPagerAdapter.getVideosAdapter().refreshItem((long) adapterItemData.get(0), (int) adapterItemData.get(1)));
        digipubViewModel.getAttributes().observe(this, this::contentsReceived);
        digipubViewModel.getActivityTitle().observe(this, this::activityReceived);
        digipubViewModel.getCurrentPagePosition().observe(this, this::setCurrentPagePosition);
        digipubViewModel.getFinishActivityData().observe(this, this::finishWithErrorMessage);
        // currentPagePosition is read when the event arrives, so the client compares against the
        // page shown at that moment.
        digipubViewModel.getEnableVideoControlsWithPosition().observe(this, fragmentPosition -> webViewClient.enableVideoControlsWithPosition(fragmentPosition, currentPagePosition));
        digipubViewModel.getEnableVideoControlsWithIntent().observe(this, intentData -> webViewClient.enableVideoControlsWithIntent(intentData, currentPagePosition));
        digipubViewModel.getRemoveVideoControlsWithFilename().observe(this, filenameList -> webViewClient.removeVideoControlsWithFilename(filenameList));
        digipubViewModel.getNewAttemptAdded().observe(this, this::newAttemptCompleted);
    }

    private void setupViewsById(){
        mDrawerPager = findViewById(R.id.drawer_view_pager);
        appBarLayout = findViewById(R.id.appBarLayout);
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
        // Users cannot swipe the drawer open; it opens only through the openDrawer calls in this
        // class.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerPager = findViewById(R.id.drawer_view_pager);
        // Keeps three drawer pages on each side alive, so tab contents are not rebuilt when
        // switching tabs.
        mDrawerPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mDrawerPager);
    }

    private void openVideoDrawer(boolean shouldOpen){
        if (shouldOpen) {
            // Drawer tab 3 is selected before the drawer opens.
            setCurrentDrawer(3);
            mDrawerLayout.openDrawer(mRightDrawer);
        } else {
            mDrawerLayout.closeDrawers();
        }
    }

    public void newAttemptCompleted(Void unused) {
        mRightDrawerPagerAdapter.refreshAssignmentsAdapter();
    }

    private void handleErrorMessage(Throwable throwable){
        ToastUtils.showErrorDialogMessage(this, getSupportFragmentManager(), throwable);
    }

    public void activityReceived(String activityTitle){
        // The title itself is not used; the drawer lists are refreshed on the main thread, or a
        // non-fatal error is logged if no adapter has been built yet.
        if(mRightDrawerPagerAdapter != null)
        new Handler(Looper.getMainLooper()).post(() -> mRightDrawerPagerAdapter.updateDrawerListViews());
        else {
            FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.mRightDrawerPagerAdapter_not_found)));
        }
    }

    private void setCurrentPagePosition(Integer currentPage){
        // The field changes only inside this posted block and only once the adapter exists, so
        // until then key navigation and video callbacks keep the previous value, 0 at start.
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mRightDrawerPagerAdapter != null) {
                currentPagePosition = currentPage;
                mRightDrawerPagerAdapter.setCurrentPagePosition(currentPage);
            } else {
                FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.mRightDrawerPagerAdapter_not_found)));
            }
        });
    }

    public void  contentsReceived(OpfAttributes opfAttributes){
        // Stored at once so setPage and the click handlers can index the spine, while the adapter
        // is rebuilt later on the main thread; every new attributes value replaces the whole
        // adapter.
        this.attributes = opfAttributes;
        new Handler(Looper.getMainLooper()).post(() -> {
            mRightDrawerPagerAdapter = new RightDrawerPagerAdapter(digipubViewModel, this, book, opfAttributes, readMode, this);
            mDrawerPager.setAdapter(mRightDrawerPagerAdapter);
        });
    }

    private void finishWithErrorMessage(ArrayList<Object> toastMessage){

        Intent resultIntent = new Intent();
        // Index 0 is the message and index 1 the delete flag; the caller receives both with
        // RESULT_OK.
        resultIntent.putExtra("TOAST_MESSAGE", (String) toastMessage.get(0));
        resultIntent.putExtra("SHOULD_DELETE_BOOK", (boolean) toastMessage.get(1));

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClickContentsTitle(int pos) {
        // The position indexes the spine to get the page file, and the client turns that name into
        // a script.
        String fragmentName = attributes.spine.get(pos);
        myWebView.evaluateJavascript(webViewClient.requestPage(fragmentName), null);
    }

    @Override
    public void onClickVideoTitle(int position) {
        String fragmentName = attributes.spine.get(position);
        myWebView.evaluateJavascript(webViewClient.requestPage(fragmentName), null);
    }

    @Override
    public void onClickStopDownload(long id) {
        // Clears the same static flag that onDestroy clears.
        DownloadVideoIntentService.shouldContinue = false;
    }

    @Override
    public void onClickDeleteVideo(Video video) {
        // The dialog carries the video id; confirming it comes back through onPositiveDeleteVideo.
        DeleteVideoDialog asyncDeleteVideoDialog = DeleteVideoDialog.newInstance(getResources().getString(R.string.delete), getResources().getString(R.string.delete_video), R.string.ok, R.string.cancel, video.getId());
        asyncDeleteVideoDialog.show(getSupportFragmentManager(), "delete_video");
    }

    @Override
    public void onClickAssignmentTitle(int position) {
        String fragmentName = attributes.spine.get(position);
        myWebView.evaluateJavascript(webViewClient.requestPage(fragmentName), null);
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
        // Tab 0 is shown before the drawer opens.
        mDrawerPager.setCurrentItem(0);
        mDrawerLayout.openDrawer(mRightDrawer);
    }

    void setCurrentDrawer(int index) {
        mDrawerPager.setCurrentItem(index);
    }

    public void setPage(int currentPage){
        // Ignore navigation past the first or last page
        if (attributes == null || currentPage < 0 || currentPage >= attributes.spine.size()) return;
        // With ten spine entries, setPage(9) loads the last page and setPage(10) is ignored;
        // currentPagePosition is not changed here, only through the page-position observer.
        String fragmentName = attributes.spine.get(currentPage);
        myWebView.evaluateJavascript(webViewClient.requestPage(fragmentName), null);
    }
}
