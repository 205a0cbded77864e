/*
 * Shows a digital publication in a NestedScrollingWebView and links the page's JavaScript to the
 * view model. The constructor stores the view, the progress bar and the view model, then calls
 * setupWebView. That method installs a WebViewClient, applies the settings, registers the
 * JavaScript interface as JAVASCRIPT_OBJECT, loads the index page from the local web server and
 * builds the video controls manager. On the first finished page load the client injects helper
 * functions and calls one start function chosen by the read mode. The package-private methods at
 * the end pass work on to the video manager or the interface object; both exist once the
 * constructor returns.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.ArrayList;

import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub;
import uk.co.welsarex.server.NanoWebServer;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.animations.NestedScrollingWebView;
import uk.co.welsarex.viewmodels.bookView.DigipubViewModel;
import uk.co.welsarex.viewmodels.bookView.ParentBookViewModel;

class DigipubWebViewClient {
    /**
     * Makes script injection and the start call happen on the first onPageFinished only, so later
     * page loads in the same view neither redefine the helpers nor send a second start event.
     */
    private boolean isFirstLoadOfWebView = true;

    private NestedScrollingWebView myWebView;

    private JavascriptInterfaceDigipub jsObject;

    private ProgressBar bar;

    private DigipubViewModel digipubViewModel;
    private DigipubVideoControlsManager videoManager;
    private JavascriptInterfaceDigipub.DigipubListeners digipubListeners;

    private static final String TAG = DigipubWebViewClient.class.getSimpleName();

    DigipubWebViewClient(DigipubViewModel digipubViewModel, NestedScrollingWebView webView, ProgressBar bar){
        this.myWebView = webView;
        this.bar = bar;
        this.digipubViewModel = digipubViewModel;
        // The view model also acts as the listener set, so the calls the page makes through the
        // interface (sendActivity, sendScore, sendContents) reach it.
        digipubListeners = digipubViewModel;
        setupWebView();
    }


    private void setupWebView() {
        // Created first because the same instance is registered with the WebView and later shared
        // with the video manager.
        jsObject = new JavascriptInterfaceDigipub(digipubListeners);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                bar.setVisibility(View.INVISIBLE);

                if (isFirstLoadOfWebView && myWebView != null){
                    // Defines setActivity, setScore and setContents, which pass JSON strings to
                    // the Java interface. It also defines start, startMissionMode and
                    // startAssignmentMode, which post a fireEvent message to the window. The start
                    // call below is evaluated after this script, so it relies on these definitions
                    // existing.
                    myWebView.evaluateJavascript("//set current activity\n" +
                                    "function setActivity(payload) {\n" +
                                    "    JAVASCRIPT_OBJECT.sendActivity(JSON.stringify(payload));\n" +
                                    "}\n" +
                                    "\n" +
                                    "//set score\n" +
                                    "function setScore(payload) {\n" +
                                    "    JAVASCRIPT_OBJECT.sendScore(JSON.stringify(payload));\n" +
                                    "}\n" +
                                    "\n" +
                                    "//set contents\n" +
                                    "function setContents(payload) {\n" +
                                    "    JAVASCRIPT_OBJECT.sendContents(JSON.stringify(payload));\n" +
                                    "}"+
                                    "function start() { \n" +
                                    "          var payload = {\n" +
                                    "           \"action\": \"fireEvent\",\n" +
                                    "           \"eventType\": \"read\"\n" +
                                    "          }\n" +
                                    "          window.postMessage(JSON.stringify(payload), '*');\n" +
                                    " }\n" +
                                "function startMissionMode(missionParameters) { \n" +
                                    "          var payload = {\n" +
                                    "           \"action\": \"fireEvent\",\n" +
                                    "           \"eventType\": \"mission\",\n" +
                                    "           \"activities\": missionParameters.split(\",\").map(Number)\n" +
                                    "           }\n" +
                                    "window.postMessage(JSON.stringify(payload), '*');\n" +
                                "}" +
                                    "function startAssignmentMode(assignmentParam) { \n" +
                                    "          var payload = {\n" +
                                    "          \"action\": \"fireEvent\",\n" +
                                    "          \"eventType\": \"mission\",\n" +
                                    "          \"activities\": assignmentParam\n" +
                                    "          }\n" +
                                    "window.postMessage(JSON.stringify(payload), '*');\n" +
                                "}", null);
                    // read mode 2 (READ_MODE_MISSION): mission, 3 (READ_MODE_ASSIGNMENT):
                    // assignment, otherwise plain reading
                    if (digipubViewModel.getReadMode() == ParentBookViewModel.READ_MODE_MISSION){
                        // For a list of 3 and 7, arrayToString gives "3, 7" and the call is
                        // startMissionMode("3, 7"). The page splits on "," and maps with Number,
                        // which ignores the space, so the activities are [3, 7].
                        String missionScript = "startMissionMode(\"" + arrayToString(digipubViewModel.getMissionParametersList()) + "\");";
                        myWebView.evaluateJavascript(missionScript,null);
                    } else if (digipubViewModel.getReadMode() == ParentBookViewModel.READ_MODE_ASSIGNMENT) {
                        // The parameter's string form goes inside brackets as a JavaScript array
                        // literal, so "4,5" becomes startAssignmentMode([4,5]) and is passed to
                        // the page unchanged.
                        String assignmentScript = "startAssignmentMode([" + digipubViewModel.getAssignmentParam() + "]);";
                        myWebView.evaluateJavascript(assignmentScript,null);
                    } else {
                        myWebView.evaluateJavascript("start();", null);
                    }
                    // The flag is cleared only after the start call is queued, and the view is
                    // shown only then.
                    isFirstLoadOfWebView = false;
                    myWebView.setVisibility(View.VISIBLE);
                }

            }
        });

        // Pinch zoom is allowed but the on-screen zoom buttons stay hidden. Wide viewport together
        // with overview mode fits the page to the view's width.
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.getSettings().setDomStorageEnabled(true);
        // Registered before loadUrl because an added interface only becomes visible to pages
        // loaded after it.
        myWebView.addJavascriptInterface(jsObject, "JAVASCRIPT_OBJECT");
        // Remote debugging of web contents is on only when the app's debuggable flag is set.
        NestedScrollingWebView.setWebContentsDebuggingEnabled(0 != (myWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        myWebView.loadUrl("http://localhost:" + NanoWebServer.SERVER_PORT + ConstantStrings.INDEX_PAGE);
        // Created after loadUrl; the attributes LiveData is read once here.
        videoManager = new DigipubVideoControlsManager(digipubViewModel.getAttributes().getValue(), myWebView, jsObject);

    }

    /**
     * Joins the values with ", ". An empty list gives "", which the page's split and map turns
     * into [0]. A null list throws in the loop.
     */
    private String arrayToString(ArrayList<Integer> missionParametersList) {
        StringBuilder builder = new StringBuilder();
        for (Integer s : missionParametersList) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * videoManager is assigned in setupWebView, which the constructor always runs, so it is set
     * here.
     */
    void enableVideoControlsWithPosition(int fragmentPosition, int currentPagePosition) {
        videoManager.enableVideoControlsWithPosition( fragmentPosition, currentPagePosition);
    }
    /**
     * Expects args to hold an Intent at index 0 and a Boolean at index 1. Any other types fail
     * their casts.
     */
    void enableVideoControlsWithIntent(ArrayList<Object> args, int index){
        videoManager.enableVideoControlsWithIntent((Intent)args.get(0), (Boolean)args.get(1), index);
    }
    /**
     * Expects an Integer at index 0 and a filename String at index 1.
     */
    void removeVideoControlsWithFilename(ArrayList<Object> args){
        videoManager.removeVideoControlsWithFilename((Integer)args.get(0), (String)args.get(1));
    }
    /**
     * Returns whatever the interface object returns for the chapter file name.
     */
    String requestPage(String chapterFileName) {
        return jsObject.requestPage(chapterFileName);
    }
}
