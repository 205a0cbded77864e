/*
 * Reads a DigiPub 2 book by playing the page script's part through its JavaScript bridge. start
 * fires the page load, checks the viewer calls start(), and sends the contents and the first page
 * and activity. It then opens the contents drawer from the toolbar title, and showPage repeats the
 * setPage and setActivity pair for later pages. The tests check that drawer clicks make the viewer
 * send jump events naming a page's activities. They also check that a score is stored under the
 * activity last reported and synced, and that a video is downloaded once the device reports Wi-Fi
 * and is then served.
 */
package uk.co.welsarex.view.ui.bookView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub2;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.utilities.ConstantStrings;

/** Reading a DigiPub 2 book: contents, pages, activity and score reach the app through its bridge. */
public class Digipub2ViewTest extends BookViewerTest {
    /**
     * One module with two pages: page 1 lists activities 301 and 303, and page 2 lists activity
     * 302.
     */
    static final String CONTENTS = "[{\"moduleName\":\"Module 1\",\"modulePages\":["
            + "{\"pageId\":1,\"pageName\":\"Sunny days\",\"activityIds\":[301,303]},"
            + "{\"pageId\":2,\"pageName\":\"Rainy days\",\"activityIds\":[302]}]}]";

    /** What the page's script sends for a page shown: setPage, then setActivity. */
    static void showPage(JavascriptInterfaceDigipub2 page, int pageId, String name, int activityId) {
        // Both calls go through script, so each runs on its own thread and the main looper is
        // idled after it, in that order.
        script(() -> page.sendPage("{\"pageId\":" + pageId + ",\"pageName\":\"" + name + "\"}"));
        script(() -> page.sendActivity("{\"activityId\":\"" + activityId + "\",\"activityName\":\"" + name
                + "\",\"pageId\":\"" + pageId + "\",\"moduleId\":\"31\",\"moduleName\":\"Module 1\"}"));
    }

    /** Opens the book, plays its start and opens the contents drawer from the toolbar. */
    static JavascriptInterfaceDigipub2 start(Digipub2ViewActivity viewer) {
        // pageLoaded reports onPageFinished to the viewer's client; the viewer answers by
        // evaluating start().
        WebView web = pageLoaded(viewer);
        assertEquals("start();", shadowOf(web).getLastEvaluatedJavascript());
        JavascriptInterfaceDigipub2 page = (JavascriptInterfaceDigipub2) shadowOf(web).getJavascriptInterface("JAVASCRIPT_OBJECT");
        script(() -> page.sendContents(CONTENTS));
        showPage(page, 1, "Sunny days", 301);
        waitFor(() -> texts(viewer).contains("Sunny days"), 5000);
        clickOn(viewer, "Sunny days");
        // drawFrames keeps drawing so that the drawer's slide animation finishes before rows are
        // clicked.
        drawFrames(viewer, 1000);
        return page;
    }

    @Test
    public void pagesFillTheDrawerAndAScoreIsStoredAndSynced() throws Exception {
        Digipub2ViewActivity viewer = downloadAndOpen("Weather Watchers", Digipub2ViewActivity.class);
        WebView web = viewer.findViewById(R.id.webView);
        // The served page must contain a setPage( call, which is checked directly on the bytes the
        // local server returns.
        assertTrue(new String(fetch(shadowOf(web).getLastLoadedUrl())).contains("setPage("));
        JavascriptInterfaceDigipub2 page = start(viewer);
        waitFor(() -> texts(viewer).contains("Rainy days") && texts(viewer).contains("NO VIDEOS AVAILABLE"), 5000);

        clickOn(viewer, "Rainy days");
        // Clicking a page row makes the viewer evaluate a homework event listing that page's
        // activities from CONTENTS, here 302.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"eventType\": \"homework\",\"activities\":[302]"));
        showPage(page, 2, "Rainy days", 302);
        // The score is sent only after the page has reported activity 302, so the stored attempt
        // is tied to it.
        script(() -> page.sendScore("90"));

        List<Attempt> attempts = ((WelsaRexApplication) viewer.getApplication()).getDaoSession().getAttemptDao().loadAll();
        assertEquals(302L, (long) attempts.get(0).getActivityid());
        waitFor(() -> texts(viewer).contains(viewer.getString(R.string.assignment_state_sync)), 5000);
        clickOn(viewer, viewer.getString(R.string.assignment_state_sync));
        // 1003 is the book id of Weather Watchers, as its folder path further down also shows.
        waitFor(() -> SERVER.attempts("student", "1003").size() == 1, 10000);
        assertEquals(90, SERVER.attempts("student", "1003").get(0).getAsJsonObject().get("score").getAsInt());
    }

    @Test
    public void aVideoRowOpensThePageOfItsActivity() throws Exception {
        download("Weather Watchers");
        // An active Wi-Fi connection is set before the viewer opens, and the clip is then expected
        // to download.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        Digipub2ViewActivity viewer = open("Weather Watchers", Digipub2ViewActivity.class);
        WebView web = viewer.findViewById(R.id.webView);
        JavascriptInterfaceDigipub2 page = start(viewer);
        showPage(page, 2, "Rainy days", 302);
        // The video URL is built from the page URL by swapping index.html for the clip's relative
        // path.
        String url = shadowOf(web).getLastLoadedUrl().replace("index.html", "static/media/clip.mp4");
        // Before the download the local server has no clip, and HttpURLConnection throws
        // FileNotFoundException when reading a 404 response.
        assertThrows(FileNotFoundException.class, () -> fetch(url));
        waitFor(() -> texts(viewer).contains("Module 1 - Rainy days"), 5000);
        waitFor(() -> new File(ConstantStrings.EPUBS_FOLDER_PATH + "/1003/1003/static/media/clip.mp4").exists(), 20000);
        // Once the clip is on disk, the served bytes must equal the stub file.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/stubserver/videos/1003/clip.mp4")), fetch(url));

        // Moving to page 1 first means that clicking the video row has to jump back to page 2's
        // activity 302.
        showPage(page, 1, "Sunny days", 301);
        clickOn(viewer, "Module 1 - Rainy days");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"activities\":[302]"));
    }
}
