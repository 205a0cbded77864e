/*
 * Shows or hides the HTML controls on every video element in the book's web view by running
 * JavaScript there, and reloads the current page through the JavaScript interface for video
 * requests aimed at it. removeVideoControlsWithFilename sets a flag that
 * enableVideoControlsAndPlay checks, so restoring and autoplaying controls only takes effect after
 * controls were removed. The intent and position requests act only when the requested fragment
 * position equals the current page. reloadPage turns a page index into a page id, collects the
 * activity ids of that page's manifest entries and runs the script returned by requestPage.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub2;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.view.animations.NestedScrollingWebView;

public class Digipub2VideoControlsManager {
    private static final String TAG = "DigipubVideoControlsManager";

    private OpfAttributes opfAttributes;
    private NestedScrollingWebView myWebView;
    private JavascriptInterfaceDigipub2 jsObject;
    private boolean videoControlsDisabled;

    Digipub2VideoControlsManager(OpfAttributes opfAttributes,
                                 NestedScrollingWebView myWebView,
                                 JavascriptInterfaceDigipub2 jsObject) {
        this.myWebView = myWebView;
        this.jsObject = jsObject;
        this.opfAttributes = opfAttributes;
    }

    /**
     * Reads the "videoFilename" and "fragmentPosition" extras and does nothing when the extras,
     * the filename or a matching position are missing. Example: current page 4 and fragment
     * position 4 with shouldPlayOnReturn true restores controls and plays; with false, page 4 is
     * reloaded instead.
     */
    void enableVideoControlsWithIntent(Intent intent,
                                       boolean shouldPlayOnReturn,
                                       int currentPagePosition) {
        Bundle extras = intent.getExtras();
        if (extras == null) return;

        String videoFilename = intent.getExtras().getString("videoFilename");
        // Bundle.getInt returns 0 for an absent key, so a missing position can only match page 0.
        int position = intent.getExtras().getInt("fragmentPosition");

        if (videoFilename != null) {
            if (currentPagePosition == position) {
                if (shouldPlayOnReturn) {
                    enableVideoControlsAndPlay(videoFilename);
                } else {
                    reloadPage(currentPagePosition);
                }
            }
        }
    }


    /**
     * Reloads the current page if the given fragment position is the current page position
     * @param fragmentPosition the position the request refers to
     * @param currentPagePosition the current page position in the viewpager
     */
    void enableVideoControlsWithPosition(int fragmentPosition, int currentPagePosition) {
        if (currentPagePosition == fragmentPosition) {
            reloadPage(currentPagePosition);
        }
    }

    /**
     * Removes the controls from all videos shown in the webview
     */
    void removeVideoControlsWithFilename(int position, String filename) {
        myWebView.evaluateJavascript("var videos = document.getElementsByTagName('video');\n" +
                "for (var i=0;i<videos.length;i++) {videos[i].removeAttribute('controls'); }",null);

        // Recorded so that enableVideoControlsAndPlay restores controls only after this call has
        // run.
        videoControlsDisabled = true;
        Log.d(TAG, "Disabling video controls");
    }

    private void enableVideoControlsAndPlay(String videoFilename) {
        String filter = videoFilename.trim();
        filter = filter.replaceAll("\\s+","");
        filter = filter.replaceAll("%20+","");

        // The script acts on all video elements on the page, not just the named file; load()
        // resets each video before play() starts it.
        if (myWebView != null && videoControlsDisabled) {
            myWebView.evaluateJavascript("var videos = document.getElementsByTagName('video');\n" +
                    "for (var i=0;i<videos.length;i++) {videos[i].controls = true;\n" +
                    "videos[i].load();\n" +
                    "videos[i].play();}",null);

            Log.d(TAG, "Enabling video controls and playing");
        }
    }

    private void reloadPage(int currentPagePosition) {
        // Without the parsed package or the web view there is nothing to reload, so the call
        // returns quietly.
        if (opfAttributes == null || myWebView == null) return;

        // pageIds is indexed by page position; a position past its end makes get throw.
        String pageId = opfAttributes.pageIds.get(currentPagePosition);

        ArrayList<Integer> activityIds = new ArrayList<>();

        // Several manifest entries can share one page id, and each adds its activityId parsed as
        // an integer; a non-numeric id throws NumberFormatException. Example: two entries for page
        // "p3" with ids "12" and "15" give [12, 15].
        for (OpfManifestEntry entry : opfAttributes.manifest) {
            if (entry.pageId.equals(pageId)) {
                activityIds.add(Integer.parseInt(entry.activityId));
            }
        }
        String function = jsObject.requestPage(activityIds);
        myWebView.evaluateJavascript(function, null);
    }
}
