/*
 * Shows one book page in a WebView, loaded from the local NanoWebServer using a page path given
 * through newInstance. The host activity must implement both CheckExerciseListener and
 * WebViewUpdatingListener, as onAttach casts the context to each. After every page load, a script
 * is injected that forwards exercise scores to JavascriptInterfaceEpub3. The host can strip and
 * restore the controls of a video, and enableVideoControlsAndPlay acts only after
 * removeVideoControls has set the flag.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import uk.co.welsarex.R;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceEpub3;
import uk.co.welsarex.models.Interfaces.WebViewUpdatingListener;
import uk.co.welsarex.server.NanoWebServer;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.view.animations.NestedScrollingWebView;

/**
 * This class holds the logical way of loading and displaying content into a Web view
 */
public class WebViewFragment extends Fragment {
    private static final String TAG = "WebViewFragment";

    private ProgressBar bar;
    /**
     * Set by removeVideoControls and checked by enableVideoControlsAndPlay.
     */
    private boolean videoControlsDisabled;
    private Context context;

    private WebViewUpdatingListener webViewUpdatingListener;
    private NestedScrollingWebView myWebView;

    private View rootView;
    private JavascriptInterfaceEpub3 JsObject;
    private JavascriptInterfaceEpub3.CheckExerciseListener mListener;
    private String page;

    /**
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String page) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mListener = (JavascriptInterfaceEpub3.CheckExerciseListener) context;
        webViewUpdatingListener = (WebViewUpdatingListener) context;
        // The page path is read here rather than in onCreateView, so it is ready before loadPage
        // runs.
        if (getArguments() != null) {
            page = getArguments().getString("page");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.epub_page_webview, container, false);
            bar = rootView.findViewById(R.id.loading_progress);
            myWebView = rootView.findViewById(R.id.webView);
            loadPage(page);
        } catch (InflateException e) {
            // If the layout fails to inflate, the host is notified and a progress overlay is
            // returned instead. myWebView then stays null, which the null checks in the other
            // methods allow for.
            webViewUpdatingListener.isUpdating();
            e.printStackTrace();
            rootView = inflater.inflate(R.layout.progress_overlay, container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        rootView.requestLayout();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Requesting transient audio focus with no listener makes other players that hold focus
        // receive a focus loss when the fragment pauses.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Loads the content into the  web view
     *
     * @param pageurl
     */
    private void loadPage(String pageurl) {

        JsObject = new JavascriptInterfaceEpub3(mListener);

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only an INVISIBLE bar is shown again; a bar set to GONE stays hidden.
                if (bar.getVisibility() == View.INVISIBLE) {
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (bar.getVisibility() == View.VISIBLE) {
                    bar.setVisibility(View.INVISIBLE);
                }
                Log.d(TAG, url);

                // The click listener is injected on every finished load, including reloads. It
                // handles clicks on elements of class 'check' or 'qaa-set-check' and reads the
                // first 'score' element, inside the first 'qaa-set-results-rw' block if one
                // exists. It strips '%' and sends the text to the native interface, so "75%" is
                // passed as "75".
                if (myWebView != null) {
                    //inject JavaScript interface
                    myWebView.evaluateJavascript("\t//listen for score event\n" +
                                    "\tdocument.addEventListener('click', function(e) {\n" +
                                    "\t\tif ((e.target.className === 'check' || e.target.className === 'qaa-set-check')){\n" +
                                    "\t\t\tvar scoreClasses = document.getElementsByClassName('qaa-set-results-rw');\n" +
                                    "\t\tif(scoreClasses.length == 0) {\n" +
                                    "\t\t\tscoreClasses = document.getElementsByClassName('score');\n" +
                                    "\t\t}else{\n" +
                                    "\t\t\tscoreClasses = scoreClasses[0].getElementsByClassName('score');\n" +
                                    "\t\t}\n" +
                                    "\t\tvar MyScore = scoreClasses[0].innerHTML.replace('%', '');\n" +
                                    "\t\t//This is where you pass the score ' into your native method\n" +
                                    "\t\tJAVASCRIPT_OBJECT.saveScoreFromWebView(MyScore);\n" +
                                    "\t\t}\n" +
                                    "\t});\n",
                            null);
                    myWebView.setVisibility(View.VISIBLE);
                }
            }
        });

        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);

        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.getSettings().setDomStorageEnabled(true);
        // Lets page media start without a user tap, which is what lets enableVideoControlsAndPlay
        // call play() from script.
        myWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        myWebView.getSettings().setAllowContentAccess(true);
        // The interface is registered before loadUrl so the page can reach it. Its name must match
        // the JAVASCRIPT_OBJECT used in the injected script.
        myWebView.addJavascriptInterface(JsObject, "JAVASCRIPT_OBJECT");

        myWebView.loadUrl("http://localhost:" + NanoWebServer.SERVER_PORT + pageurl);
    }

    public String getPage() {
        return page;
    }

    void removeVideoControls(String sourceFile) {
        // the file name is quoted as a JavaScript string literal so it cannot break out of the script
        String script = "var filename = " + JSONObject.quote(sourceFile) + "; " +
                "var videos = document.getElementsByTagName('video'); " +
                "for (var i=0;i<videos.length;i++) { " +
                "var sources = videos[i].getElementsByTagName('source'); " +
                "if (sources[0].src.indexOf(filename)!=-1) { " +
                "videos[i].removeAttribute('controls'); " +
                "}}";
        if (myWebView != null) {
            myWebView.evaluateJavascript(script, null);
        }
        videoControlsDisabled = true;
        Log.d(TAG, "Disabling video controls");
    }

    void enableVideoControlsAndPlay(String sourceFile) {
        String script = "var filename = " + JSONObject.quote(sourceFile) + "; " +
                "var videos = document.getElementsByTagName('video'); " +
                "for (var i=0;i<videos.length;i++) { " +
                "var sources = videos[i].getElementsByTagName('source'); " +
                "if (sources[0].src.indexOf(filename)!=-1) { " +
                "videos[i].controls = 'controls'; " +
                "videos[i].load(); " +
                "videos[i].play(); " +
                "console.log(sources[0]);}}";
        // Does nothing unless removeVideoControls ran earlier on this fragment. It then restores
        // controls, reloads the matching videos and starts playing them.
        if (videoControlsDisabled) {
            if (myWebView != null) {
                myWebView.evaluateJavascript(script, null);
                Log.d(TAG, "Enabling video controls and playing");
            }
        }
    }

    void reloadPage() {
        if (myWebView != null) {
            // Reloads the same URL as loadPage, which runs the injection in onPageFinished again.
            myWebView.loadUrl("http://localhost:" + NanoWebServer.SERVER_PORT + page);
        }
    }
}
