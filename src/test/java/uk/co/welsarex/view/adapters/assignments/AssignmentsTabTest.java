/*
 * Works the main screen's assignments tab after sign-in. One test downloads a book, checks the
 * rows grouped by book, opens an assignment in the EPUB viewer at its page, sends a score through
 * the page's JavaScript bridge and syncs it from the tab. The other taps an assignment whose book
 * is not on the device and expects a dialog asking for the download, with no viewer started.
 */
package uk.co.welsarex.view.adapters.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import uk.co.welsarex.models.Interfaces.JavascriptInterfaceEpub3;

import org.junit.Test;

import java.util.Arrays;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;
import uk.co.welsarex.view.ui.main.MainActivity;

/** The assignments tab of the main screen. */
public class AssignmentsTabTest extends AppTest {
    @Test
    public void assignmentsAreGroupedByBookOpenTheirBookAtTheActivityAndShowTheSentAttempt() throws Exception {
        MainActivity main = signIn("student", "student123");
        download(main, "The Little Lighthouse");
        tap(main.findViewById(R.id.bottom_navigation), main.getString(R.string.tab_assignments));
        frames(main);
        View tab = main.findViewById(R.id.assignments_recycler);
        // Each book's title comes first, followed for each of its assignments by the assignment
        // name, module, due text and state.
        assertEquals(Arrays.asList("The Little Lighthouse", "Lighthouse quiz", "Module 1", "Submit by : 01 Jan 2100 00:00", "Pending",
                "Animals Around Us", "Wild animals", "Module 1", "Submit by : 01 Jan 2100 00:00", "Pending"), texts(tab));
        tap(tab, "Lighthouse quiz");
        EpubViewActivity epub = next(main, EpubViewActivity.class);
        // The assignment's activity id, 102, travels to the viewer as the ASSIGNMENT_PARAMETERS
        // extra.
        assertEquals(102, epub.getIntent().getIntExtra("ASSIGNMENT_PARAMETERS", 0));
        waitFor(() -> epub.findViewById(R.id.webView) != null, 10000);
        WebView page = epub.findViewById(R.id.webView);
        // The viewer opens at page2, the page that holds the assignment's activity.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/OPS/page2.xhtml"));
        JavascriptInterfaceEpub3 bridge = (JavascriptInterfaceEpub3) shadowOf(page).getJavascriptInterface("JAVASCRIPT_OBJECT");
        // The bridge is called from a separate thread, as page scripts call it off the main
        // thread, and join waits until the score is handled.
        Thread script = new Thread(() -> bridge.saveScoreFromWebView("90"));
        script.start();
        script.join();
        epub.onBackPressed();
        // The server count is taken before the sync so that the new attempt can be found at that
        // index afterwards.
        int before = SERVER.attempts("student", "1001").size();
        tap(tab, main.getString(R.string.assignment_sync_button));
        waitFor(() -> texts(main.findViewById(R.id.assignments_recycler)).contains(main.getString(R.string.assignment_sent)), 20000);
        assertEquals(90, SERVER.attempts("student", "1001").get(before).getAsJsonObject().get("score").getAsInt());
    }

    @Test
    public void anAssignmentOfABookNotOnTheDeviceAsksForItsDownload() {
        MainActivity main = signIn("student", "student123");
        tap(main.findViewById(R.id.bottom_navigation), main.getString(R.string.tab_assignments));
        tap(main.findViewById(R.id.assignments_recycler), "Wild animals");
        assertTrue(dialogTexts().contains(main.getString(R.string.download_book_to_open_assignment)));
        // getNextStartedActivity returning null shows that no viewer was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
