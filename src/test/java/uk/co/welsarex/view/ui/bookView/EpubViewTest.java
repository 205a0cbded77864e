/*
 * Reads the EPUB 3 book through its viewer. open signs in, downloads the book, opens it from its
 * card and waits until the pager's current page has a web view. menu, drawerTab and key work the
 * toolbar drawers, the right drawer's tab pager and arrow keys, and each is followed by frames so
 * the changes are drawn before they are checked. The tests cover decrypted pages served over
 * localhost, page turns and contents jumps, and bookmarks. They also cover an assignment score
 * stored and synced, and a video downloaded, served and deleted.
 */
package uk.co.welsarex.view.ui.bookView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.ShadowJobIntentService;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceEpub3;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.adapters.EpubPagerAdapter;
import uk.co.welsarex.view.ui.main.MainActivity;

/** Reading the EPUB 3 test book served decrypted by the local server. */
public class EpubViewTest extends AppTest {
    private static final String NAME = "The Little Lighthouse";

    /** Signs in, downloads the book and opens it from its card. */
    private static EpubViewActivity open() {
        MainActivity main = signIn("student", "student123");
        // The card returned by download supplies the book_write button that opens the viewer.
        download(main, NAME).findViewById(R.id.book_write).performClick();
        EpubViewActivity epub = next(main, EpubViewActivity.class);
        // open does not return until the pager has an adapter and the current page's web view can
        // be found.
        waitFor(() -> pager(epub).getAdapter() != null && page(epub) != null, 10000);
        return epub;
    }

    private static ViewPager pager(EpubViewActivity epub) {
        return epub.findViewById(R.id.pager);
    }

    /** The web view of the page the pager shows. */
    private static WebView page(EpubViewActivity epub) {
        ViewPager pager = pager(epub);
        // The web view is taken from the fragment the adapter has registered for the current pager
        // item.
        return ((EpubPagerAdapter) pager.getAdapter()).getRegisteredFragment(pager.getCurrentItem()).getView().findViewById(R.id.webView);
    }

    /** Opens the left drawer with the toolbar's button and picks the item. */
    private static void menu(EpubViewActivity epub, int item) {
        List<ImageButton> buttons = new ArrayList<>();
        find(epub.findViewById(R.id.toolbar), ImageButton.class, buttons);
        // The first ImageButton that find collects in the toolbar is used as the button that opens
        // the left drawer.
        buttons.get(0).performClick();
        frames(epub);
        tap(epub.findViewById(R.id.left_drawer), epub.getString(item));
        frames(epub);
    }

    /** The list of the right drawer's tab, after checking the drawer shows that tab. */
    private static View drawerTab(EpubViewActivity epub, int tab) {
        ViewPager tabs = epub.findViewById(R.id.drawer_view_pager);
        assertEquals(tab, tabs.getCurrentItem());
        // Tab indexes used by the tests: 1 is bookmarks, 2 is assignments and 3 is videos.
        return ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(tab).getView();
    }

    private static void key(EpubViewActivity epub, int code) {
        // Only a key-up event is sent, followed by frames so that the page turn is drawn.
        epub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames(epub);
    }

    /**
     * Returns the body as UTF-8 text, unlike the byte form that BookViewerTest offers.
     */
    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pagesAreServedDecryptedTurnAndTheContentsJumpToThem() throws Exception {
        EpubViewActivity epub = open();
        String url = shadowOf(page(epub)).getLastLoadedUrl();
        // The local server may take any port, so only the host and path are fixed.
        assertTrue(url, url.matches("http://localhost:\\d+/OPS/page1.xhtml"));
        // Readable story text proves the page was served decrypted, and the stylesheet is fetched
        // the same way.
        assertTrue(fetch(url).contains("Every night the keeper climbs the stairs"));
        assertTrue(fetch(url.replace("page1.xhtml", "style.css")).contains("font-family: serif"));
        // The right arrow turns to page2, whose title Lighthouse quiz then appears.
        key(epub, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(shadowOf(page(epub)).getLastLoadedUrl().endsWith("/OPS/page2.xhtml"));
        assertTrue(texts(epub).contains("Lighthouse quiz"));
        tap(epub.findViewById(R.id.toolbar), "Lighthouse quiz");
        frames(epub);
        // Choosing an entry in the contents drawer jumps the pager back to item 0.
        tap(epub.findViewById(R.id.right_drawer), "Meet the keeper");
        frames(epub);
        assertEquals(0, pager(epub).getCurrentItem());
        assertTrue(texts(epub).contains("Meet the keeper"));
    }

    @Test
    public void aBookmarkIsAddedListedJumpedToAndDeleted() {
        EpubViewActivity epub = open();
        key(epub, KeyEvent.KEYCODE_DPAD_RIGHT);
        menu(epub, R.string.add_bookmark);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList(epub.getString(R.string.add_bookmark), "Module 1 - Lighthouse quiz", "Cancel", "Add"), texts(dialog));
        ((EditText) dialog.findViewById(R.id.input)).setText("K");
        tap(dialog, epub.getString(R.string.add));
        assertEquals(epub.getString(R.string.title_too_short), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.input)).setText("Quiz page");
        tap(dialog, epub.getString(R.string.add));
        // Turning back to page 1 first makes the jump to the bookmark visible as the pager moving
        // to item 1.
        key(epub, KeyEvent.KEYCODE_DPAD_LEFT);
        menu(epub, R.string.menu_bookmarks);
        View bookmarks = drawerTab(epub, 1);
        tap(bookmarks, "Quiz page");
        frames(epub);
        assertEquals(1, pager(epub).getCurrentItem());
        // Deleting the only bookmark leaves the empty-list text and an empty bookmark table.
        tap(bookmarks, epub.getString(R.string.bookmark_delete_description));
        assertTrue(texts(epub).contains("NO BOOKMARKS AVAILABLE"));
        assertTrue(((WelsaRexApplication) epub.getApplication()).getDaoSession().getBookmarkDao().loadAll().isEmpty());
    }

    @Test
    public void anExerciseScoreIsStoredUnderItsAssignmentAndSentToTheServer() throws Exception {
        EpubViewActivity epub = open();
        menu(epub, R.string.tab_assignments);
        View assignments = drawerTab(epub, 2);
        assertTrue(texts(epub).contains("Submit by : 01 Jan 2100 00:00"));
        tap(assignments, "Lighthouse quiz");
        frames(epub);
        // Tapping the assignment jumps to item 1, where its exercise lives.
        assertEquals(1, pager(epub).getCurrentItem());
        JavascriptInterfaceEpub3 bridge = (JavascriptInterfaceEpub3) shadowOf(page(epub)).getJavascriptInterface("JAVASCRIPT_OBJECT");
        // The bridge is called from its own thread, as page scripts call it, and join waits until
        // the score is saved.
        Thread script = new Thread(() -> bridge.saveScoreFromWebView("80"));
        script.start();
        script.join();
        frames(epub);
        Attempt attempt = ((WelsaRexApplication) epub.getApplication()).getDaoSession().getAttemptDao().loadAll().get(0);
        assertEquals(80, attempt.getScore());
        // The server count is taken first so the new attempt is read at that index after the sync.
        int before = SERVER.attempts("student", "1001").size();
        tap(assignments, epub.getString(R.string.assignment_state_sync));
        waitFor(() -> SERVER.attempts("student", "1001").size() == before + 1, 20000);
        JsonObject sent = SERVER.attempts("student", "1001").get(before).getAsJsonObject();
        assertEquals(80, sent.get("score").getAsInt());
        // The attempt is sent with activity 102, the activity of the assignment that was tapped.
        assertEquals(102, sent.get("activity_id").getAsInt());
        waitFor(() -> texts(epub).contains(epub.getString(R.string.assignment_state_sent)), 10000);
    }

    @Test
    public void aVideoThePageAsksForIsDownloadedThenServedAndCanBeDeleted() throws Exception {
        EpubViewActivity epub = open();
        ConnectivityManager connectivity = epub.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        key(epub, KeyEvent.KEYCODE_DPAD_RIGHT);
        String video = shadowOf(page(epub)).getLastLoadedUrl().replace("page2.xhtml", "video/clip.mp4");
        // Before the download the local server answers the clip's URL with 404.
        assertEquals(404, ((HttpURLConnection) new URL(video).openConnection()).getResponseCode());
        File clip = new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001/1001/OPS/video/clip.mp4");
        // Waits until the file exists and ShadowJobIntentService reports no busy work, so the
        // download is fully done.
        waitFor(() -> clip.exists() && !ShadowJobIntentService.busy(), 30000);
        frames(epub);
        try (InputStream in = new URL(video).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/stubserver/videos/1001/clip.mp4")), in.readAllBytes());
        }
        menu(epub, R.string.menu_videos);
        View videos = drawerTab(epub, 3);
        assertTrue(texts(epub).contains("Module 1 - Lighthouse quiz"));
        tap(videos, epub.getString(R.string.video_delete_description));
        // Deleting a video asks for confirmation, and OK in that dialog removes the file and the
        // row.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), epub.getString(R.string.ok));
        frames(epub);
        assertTrue(texts(epub).contains("NO VIDEOS AVAILABLE"));
        assertFalse(clip.exists());
    }
}
