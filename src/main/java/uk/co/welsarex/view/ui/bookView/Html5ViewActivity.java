/*
 * Shows an HTML5 book in a single WebView loaded from a local HTTP server on localhost.
 * Html5ViewModel is built from the launching intent with the "html5" type, requests finishing
 * through LiveData, and has its server stopped when the activity is destroyed. The order in
 * onCreate matters: the layout and view model come first, then the view lookups, then the page
 * load, which needs the WebView already found.
 */
package uk.co.welsarex.view.ui.bookView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivityHtml5Binding;
import uk.co.welsarex.server.NanoWebServer;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.viewmodels.bookView.BookViewModelFactory;
import uk.co.welsarex.viewmodels.bookView.Html5ViewModel;

public class Html5ViewActivity extends AppCompatActivity {

    private static final String TAG = "Html5ViewActivity";

    //Views
    private AppBarLayout appBarLayout;
    private FrameLayout progressOverlay;
    private WebView myWebView;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    //view model
    private Html5ViewModel html5ViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBindingsAndViewModel();
        setupViewsById();
        loadIndexPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Each pause requests transient focus on the music stream with no listener, so the current
        // audio focus holder receives a transient loss.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the view model's server, which serves the loaded page.
        html5ViewModel.stopServer();
    }

    /**
     * Set content view and set the view model
     */
    private void setupBindingsAndViewModel() {
        ActivityHtml5Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_html5);
        BookViewModelFactory factory = new BookViewModelFactory(
                (WelsaRexApplication) getApplication(),
                getIntent(), "html5");
        html5ViewModel = new ViewModelProvider(this, factory).get(Html5ViewModel.class);
        binding.setHtml5ViewModel(html5ViewModel);
        binding.setLifecycleOwner(this);
        html5ViewModel.getFinishActivityData().observe(this, this::finishWithErrorMessage);
    }

    private void finishWithErrorMessage(ArrayList<Object> data) {
        Intent resultIntent = new Intent();
        // data must hold a String message at 0 and a Boolean delete flag at 1; both go back as
        // extras on a RESULT_OK result.
        resultIntent.putExtra("TOAST_MESSAGE", (String) data.get(0));
        resultIntent.putExtra("SHOULD_DELETE_BOOK", (boolean) data.get(1));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Find views by id and set properties
     */
    private void setupViewsById() {
        progressBar = findViewById(R.id.loading_progress);
        myWebView = findViewById(R.id.webView);
        progressOverlay = findViewById(R.id.progress_frame);
        appBarLayout = findViewById(R.id.appBarLayout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The full overlay is not used here; the progress bar driven by the WebView client shows
        // loading instead.
        progressOverlay.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void loadIndexPage() {
        //Setup the webview
        myWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap icon) {
                // Shown at the start of each page load and made invisible, not gone, at finish, so
                // the layout does not shift.
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this lays the page out wide and zooms it out to fit the
        // screen width.
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setBuiltInZoomControls(false);
        // On-screen zoom buttons stay hidden.
        myWebView.getSettings().setDisplayZoomControls(false);
        // Enables remote debugging for every WebView in the process, only in debuggable builds.
        WebView.setWebContentsDebuggingEnabled(0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // Requests the index page from the local server, which must be listening on SERVER_PORT or
        // the page will not load.
        myWebView.loadUrl("http://localhost:" + NanoWebServer.SERVER_PORT + ConstantStrings.INDEX_PAGE);
    }

}
