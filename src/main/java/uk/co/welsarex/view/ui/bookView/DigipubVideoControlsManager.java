/*
 * Removes and restores the controls of the video elements in the book WebView by running
 * JavaScript, and reloads the current page through the bridge. A private flag records that
 * controls were removed; restoring and playing only happens while that flag is set, and reloads
 * need non-null attributes and WebView. Requests carrying a page position only act when it equals
 * the page currently shown.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Intent;

import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.view.animations.NestedScrollingWebView;

public class DigipubVideoControlsManager {

    private static final String TAG = "DigipubVideoControlsManager";
    private NestedScrollingWebView myWebView;
    private boolean videoControlsDisabled;
    private OpfAttributes opfAttributes;
    private JavascriptInterfaceDigipub jsObject;

    DigipubVideoControlsManager(OpfAttributes opfAttributes, NestedScrollingWebView myWebView, JavascriptInterfaceDigipub jsObject){
        this.myWebView = myWebView;
        this.jsObject = jsObject;
        this.opfAttributes = opfAttributes;
    }


    void enableVideoControlsWithIntent(Intent intent, boolean shouldPlayOnReturn, int currentPagePosition){
        // An intent without extras is ignored.
        if(intent.getExtras() == null) return;

        String videoFilename = intent.getExtras().getString("videoFilename");
        // Bundle.getInt returns 0 for a missing key, so an intent lacking this extra is treated as
        // page 0.
        int fragmentPosition = intent.getExtras().getInt("fragmentPosition");

        // The intent must name a video and belong to the page now on screen; then it either
        // restores controls and plays, or reloads the page.
        if(videoFilename != null && currentPagePosition == fragmentPosition) {
            if(shouldPlayOnReturn) {
                enableVideoControlsAndPlay(videoFilename);
            } else {
                reloadPage(currentPagePosition);
            }
        }
    }

    void enableVideoControlsWithPosition(int fragmentPosition, int currentPagePosition) {
        if(currentPagePosition == fragmentPosition) {
           reloadPage(currentPagePosition);
        }
    }

    void removeVideoControlsWithFilename(int pagePosition, String videoFilename) {
        myWebView.evaluateJavascript(
                "var videos = document.getElementsByTagName('video');\n"
                        + "for (var i=0;i<videos.length;i++) {"
                        + "videos[i].removeAttribute('controls'); }"
                ,null);
        // Recorded so enableVideoControlsAndPlay knows there are controls to restore.
        videoControlsDisabled = true;
        Log.d(TAG, "Disabling video controls");
    }

    private void enableVideoControlsAndPlay(String videoFilename){
        videoFilename = videoFilename.trim().replaceAll("\\s+","").replaceAll("%20+","");
        if(myWebView != null && videoControlsDisabled){
            myWebView.evaluateJavascript(
                    "var videos = document.getElementsByTagName('video');\n"
                            + "for (var i=0;i<videos.length;i++) {videos[i].controls = true;\n"
                            + "videos[i].load();"
                            + "\nvideos[i].play();}"
                    ,null);
            Log.d(TAG, "Enabling video controls and playing");
        }
    }

    private void reloadPage(int fragmentPosition) {
        if(opfAttributes != null && myWebView != null) {
            // The page position indexes the spine, so a position outside it throws
            // IndexOutOfBoundsException.
            String pageFilename = opfAttributes.spine.get(fragmentPosition);
            // The bridge returns a script string, which is then run in the WebView.
            myWebView.evaluateJavascript(jsObject.requestPage(pageFilename), null);
        }
    }
}
