/*
 * Sets up the book WebView: it configures its settings, registers the JavaScript bridge under the
 * name JAVASCRIPT_OBJECT, and loads the index page from the local web server. On the first
 * finished load it injects helper functions into the page and starts it in mission, assignment or
 * plain reading mode, chosen from the view model's read mode. Page requests from the activity are
 * turned into script strings by the bridge. Video-control requests from the view model are
 * unpacked from object lists and handed to a video controls manager built with the same WebView
 * and bridge.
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

import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub2;
import uk.co.welsarex.server.NanoWebServer;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.animations.NestedScrollingWebView;
import uk.co.welsarex.viewmodels.bookView.Digipub2ViewModel;
import uk.co.welsarex.viewmodels.bookView.ParentBookViewModel;

class Digipub2WebViewClient {

    private Digipub2ViewModel digipubViewModel;
    private static final String TAG = "DigipubWebViewClient";
    private Digipub2VideoControlsManager videoManager;
    /**
     * Starts true and is cleared after the first finished load, because onPageFinished runs for
     * every page load and the injection and start call must run only once.
     */
    private boolean isFirstLoadOfWebView = true;
    private NestedScrollingWebView myWebView;
    private ProgressBar bar;
    private JavascriptInterfaceDigipub2 jsObject;
    private JavascriptInterfaceDigipub2.DigipubListeners digipubListeners;

    Digipub2WebViewClient(Digipub2ViewModel digipubViewModel, NestedScrollingWebView myWebView, ProgressBar bar){
        this.digipubViewModel = digipubViewModel;
        this.myWebView = myWebView;
        this.bar = bar;
        // The view model itself is the listener object handed to the bridge below.
        this.digipubListeners = digipubViewModel;
        setupWebView();
    }

    private void setupWebView(){
        jsObject = new JavascriptInterfaceDigipub2(digipubListeners);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                bar.setVisibility(View.INVISIBLE);

                if (isFirstLoadOfWebView && myWebView != null) {
                    // Injects the bridge functions the page uses to talk to JAVASCRIPT_OBJECT
                    myWebView.evaluateJavascript("//set current activity\nfunction setActivity(payload) {\n    JAVASCRIPT_OBJECT.sendActivity(JSON.stringify(payload));\n}\n\n//set score\nfunction setScore(payload) {\n    JAVASCRIPT_OBJECT.sendScore(JSON.stringify(payload));\n}\n\n//set Page\nfunction setPage(payload) {\n    JAVASCRIPT_OBJECT.sendPage(JSON.stringify(payload));\n}\n\n//set contents\nfunction setContents(payload) {\n    JAVASCRIPT_OBJECT.sendContents(JSON.stringify(payload));\n}function start() { \n          var payload = {\n           \"action\": \"loadPage\",\n           \"eventType\": \"read\"\n          }\n          window.postMessage(JSON.stringify(payload), '*');\n }\nfunction startMissionMode(missionParameters) { \n         var payload = {\n         \"action\": \"loadPage\",\n         \"eventType\": \"mission\",\n         \"activities\": missionParameters\n         }\n          window.postMessage(JSON.stringify(payload), '*');\n}function startAssignmentMode(assignmentParam) { \n         var payload = {\n         \"action\": \"loadPage\",\n         \"eventType\": \"mission\",\n         \"activities\": assignmentParam\n         }\n         window.postMessage(JSON.stringify(payload), '*');\n}",null);

                    // Read mode 2 (READ_MODE_MISSION) starts mission mode and read mode 3
                    // (READ_MODE_ASSIGNMENT) starts assignment mode; any other value falls through
                    // to plain start().
                    if(digipubViewModel.getReadMode() == ParentBookViewModel.READ_MODE_MISSION) {
                        // Mission parameters become a JavaScript array literal, so a list of 4, 7
                        // and 9 yields startMissionMode([4, 7, 9]);.
                        String missionScript = "startMissionMode([" + arrayToString(digipubViewModel.getMissionParametersList()) + "]);";
                        myWebView.evaluateJavascript(missionScript, null);

                    } else if(digipubViewModel.getReadMode() == ParentBookViewModel.READ_MODE_ASSIGNMENT) {
                        // The assignment parameter goes inside the brackets as its string form,
                        // unchanged.
                        String assignmentScript = "startAssignmentMode([" + digipubViewModel.getAssignmentParam() + "]);";
                        myWebView.evaluateJavascript(assignmentScript, null);
                    } else {
                        myWebView.evaluateJavascript("start();", null);
                    }

                    isFirstLoadOfWebView = false;
                    // The WebView is only made visible here, after the page has been told which
                    // mode to start in.
                    myWebView.setVisibility(View.VISIBLE);
                }
            }
        });

        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.getSettings().setDomStorageEnabled(true);
        // Registered before loadUrl because a JavaScript interface only becomes available to pages
        // loaded after it is added; the name must match the one the injected functions call.
        myWebView.addJavascriptInterface(jsObject, "JAVASCRIPT_OBJECT");
        // Remote debugging of web contents is turned on only when the app's debuggable flag is
        // set.
        NestedScrollingWebView.setWebContentsDebuggingEnabled(0 != (myWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        // The page comes from the in-app server on localhost at SERVER_PORT, so that server must
        // be serving before this load.
        myWebView.loadUrl("http://localhost:"+NanoWebServer.SERVER_PORT+ ConstantStrings.INDEX_PAGE);

        // This passes the current value of the attributes LiveData, which may still be null at this
        // point; the video manager only reloads pages when its attributes are not null.
        videoManager = new Digipub2VideoControlsManager(digipubViewModel.getAttributes().getValue(), myWebView, jsObject);
    }

    /**
     * Joins the numbers with a comma and a space, so 1, 2 and 3 give "1, 2, 3"; an empty list
     * gives an empty string and a null list throws NullPointerException.
     */
    private String arrayToString(ArrayList<Integer> numbers) {
        StringBuilder stringArray = new StringBuilder();
        for (Integer number : numbers) {
            if (stringArray.length() > 0) {
                stringArray.append(", ");
            }
            stringArray.append(number);
        }
        return stringArray.toString();
    }

    void enableVideoControlsWithPosition(int fragmentPosition, int currentPagePosition) {
        videoManager.enableVideoControlsWithPosition(fragmentPosition,currentPagePosition);
    }

    /**
     * Expects the Intent at index 0 and a Boolean at index 1; other types fail the casts with
     * ClassCastException, and a null Boolean fails on unboxing.
     */
    void enableVideoControlsWithIntent(ArrayList<Object> intentData, int currentPagePosition) {
        Intent intent = (Intent) intentData.get(0);
        boolean shouldPlayOnReturn = (Boolean) intentData.get(1);
        videoManager.enableVideoControlsWithIntent(intent, shouldPlayOnReturn, currentPagePosition);
    }

    void removeVideoControlsWithFilename(ArrayList<Object> filenameList) {
        // Index 0 must hold an Integer page position and index 1 the video filename.
        videoManager.removeVideoControlsWithFilename((int) filenameList.get(0), (String) filenameList.get(1));
    }

    /**
     * Read mode 2 (READ_MODE_MISSION) asks the bridge for a mission page, and every other mode asks
     * for a normal page.
     */
    String requestPage(ArrayList<Integer> listOfArguments){
        if(digipubViewModel.getReadMode() == ParentBookViewModel.READ_MODE_MISSION){
            return jsObject.requestMissionPage(listOfArguments);
        } else {
            return jsObject.requestPage(listOfArguments);
        }
    }

    String requestPage(String url){
        return "";
    }

    /**
     * Unlike requestPage, this asks the bridge for an assignment whatever the read mode is.
     */
    String requestAssignment(ArrayList<Integer> assignmentParam) {
        return jsObject.requestAssigment(assignmentParam);
    }
}
