/*
 * Static helpers that look up a WebViewFragment registered in an EpubPagerAdapter by position and
 * then reload its page, enable video controls and play, or remove a video's controls. The argument
 * lists are positional: an Intent and a Boolean for enabling by intent, a chapter Integer and a
 * filename String for removal. When no fragment is registered at that position, nothing happens.
 */
package uk.co.welsarex.view.ui.bookView;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import uk.co.welsarex.view.adapters.EpubPagerAdapter;

class EpubVideoControlsManager {

    static void enableVideoControlsWithPosition(EpubPagerAdapter epubPagerAdapter, int chapter_position) {
        WebViewFragment fragment = (WebViewFragment) epubPagerAdapter.getRegisteredFragment(chapter_position);
        if (fragment != null) {
            fragment.reloadPage();
        }
    }

    /**
     * The position comes from the intent's extras. If the key is missing, Bundle.getInt returns 0,
     * which selects the first fragment.
     */
    static void enableVideoControlsWithIntent(EpubPagerAdapter epubPagerAdapter, ArrayList<Object> objects) {
        if (objects.get(0) != null) {
            Bundle extras = ((Intent) objects.get(0)).getExtras();
            if (extras != null) {

                String videoFilename = extras.getString("videoFilename");
                int fragmentPosition = extras.getInt("fragmentPosition");

                if (videoFilename != null && epubPagerAdapter != null) {
                    WebViewFragment fragment = (WebViewFragment) epubPagerAdapter.getRegisteredFragment(fragmentPosition);
                    if (fragment != null) {
                        // A true flag starts playback of the named video. A false flag only
                        // reloads the page. A null flag would throw when unboxed.
                        if ((boolean) objects.get(1)){
                            fragment.enableVideoControlsAndPlay(videoFilename);
                        } else {
                            fragment.reloadPage();
                        }
                    }
                }
            }
        }
    }

    static void removeVideoControlsWithFilename(EpubPagerAdapter epubPagerAdapter, ArrayList<Object> objects) {
        if (objects.get(0) != null) {
            // Like the other helpers, this one skips an unregistered fragment.
            int chapter = (int) objects.get(0);
            // The cast to String accepts null, and that null is passed on to removeVideoControls.
            String videoFilename = (String) objects.get(1);
            uk.co.welsarex.view.ui.bookView.WebViewFragment fragment = (uk.co.welsarex.view.ui.bookView.WebViewFragment) epubPagerAdapter.getRegisteredFragment(chapter);
            if (fragment != null) {
                fragment.removeVideoControls(videoFilename);
            }
        }
    }
}
