/*
 * Reads a DigiPub book by playing the page script's part through its JavaScript bridge. The first
 * test checks the served page and the start() call, sends the contents and activities, and uses
 * the drawer to jump to an activity. It then sends a score and checks the stored attempt before
 * syncing it to the server. The second test deletes both DigiPub books' index.html and checks that
 * each viewer finishes, returning the book-not-found message as its result.
 */
package uk.co.welsarex.view.ui.bookView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;

import java.io.File;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.Interfaces.JavascriptInterfaceDigipub;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.utilities.ConstantStrings;

/** Reading a DigiPub book: the page's contents, activity and score reach the app through its bridge. */
public class DigipubViewTest extends BookViewerTest {
    /**
     * Maps Module 1 to activities 201 (Farm animals) and 202 (Wild animals).
     */
    private static final String CONTENTS = "[{\"Module 1\":[{\"digi_activity_id\":201,\"digi_activity_name\":\"Farm animals\"},"
            + "{\"digi_activity_id\":202,\"digi_activity_name\":\"Wild animals\"}]}]";

    /** The activity the page reports with setActivity. */
    private static String activity(int id, String name) {
        return "{\"activityId\":\"" + id + "\",\"activityName\":\"" + name + "\",\"moduleId\":\"21\",\"moduleName\":\"Module 1\"}";
    }

    @Test
    public void theContentsFillTheDrawerAndAScoreIsStoredAndSynced() throws Exception {
        DigipubViewActivity viewer = downloadAndOpen("Animals Around Us", DigipubViewActivity.class);
        WebView web = pageLoaded(viewer);
        // The served page must contain setContents(contents), checked on the bytes the local
        // server returns.
        assertTrue(new String(fetch(shadowOf(web).getLastLoadedUrl())).contains("setContents(contents)"));
        assertEquals("start();", shadowOf(web).getLastEvaluatedJavascript());
        JavascriptInterfaceDigipub page = (JavascriptInterfaceDigipub) shadowOf(web).getJavascriptInterface("JAVASCRIPT_OBJECT");

        script(() -> page.sendContents(CONTENTS));
        // Reporting activity 201 puts its name on the toolbar, and clicking that name then opens
        // the drawer.
        script(() -> page.sendActivity(activity(201, "Farm animals")));
        waitFor(() -> texts(viewer).contains("Farm animals"), 5000);
        clickOn(viewer, "Farm animals");
        drawFrames(viewer, 1000);
        waitFor(() -> texts(viewer).contains("Wild animals") && texts(viewer).contains("NO VIDEOS AVAILABLE"), 5000);
        clickOn(viewer, "Wild animals");
        // A contents row makes the viewer evaluate a read event listing the chosen activity, 202.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"eventType\": \"read\",\"activities\": [202]"));
        script(() -> page.sendActivity(activity(202, "Wild animals")));
        script(() -> page.sendScore("75"));

        List<Attempt> attempts = ((WelsaRexApplication) viewer.getApplication()).getDaoSession().getAttemptDao().loadAll();
        // Exactly one attempt is stored, under activity 202, the activity reported just before the
        // score.
        assertEquals(1, attempts.size());
        assertEquals(202L, (long) attempts.get(0).getActivityid());
        waitFor(() -> texts(viewer).contains(viewer.getString(R.string.assignment_state_sync)), 5000);
        clickOn(viewer, viewer.getString(R.string.assignment_state_sync));
        waitFor(() -> SERVER.attempts("student", "1002").size() == 1, 10000);
        assertEquals(75, SERVER.attempts("student", "1002").get(0).getAsJsonObject().get("score").getAsInt());
    }

    @Test
    public void bothDigiPubViewersCloseWhenTheBookIsNotFound() {
        download("Animals Around Us", "Weather Watchers");
        // Deletes index.html in both books' folders; each delete must succeed, which proves the
        // downloads wrote the file.
        for (String path : new String[] {"1002", "1003"}) {
            assertTrue(new File(ConstantStrings.EPUBS_FOLDER_PATH + "/" + path + "/" + path + "/index.html").delete());
        }
        closesWithBookNotFound(open("Animals Around Us", DigipubViewActivity.class));
        closesWithBookNotFound(open("Weather Watchers", Digipub2ViewActivity.class));
    }

    private static void closesWithBookNotFound(Activity viewer) {
        // The viewer must finish by itself, with the message carried in the TOAST_MESSAGE extra of
        // its result intent.
        waitFor(viewer::isFinishing, 5000);
        assertEquals(viewer.getString(R.string.book_not_found), shadowOf(viewer).getResultIntent().getStringExtra("TOAST_MESSAGE"));
    }
}
