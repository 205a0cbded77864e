/*
 * Tests the About, Terms and Privacy pages that SettingsActivity opens through AboutActivity. They
 * check the page title and the text fetched from the server, that the title survives recreation,
 * that an unreachable server closes the page with a toast, and that offline no page starts. The
 * server test swaps the static Configuration.aboutUsURL and restores it afterwards.
 */
package uk.co.welsarex.view.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.view.ui.main.MainActivity;

/** The About, Terms and Privacy pages opened from the settings screen. */
public class AboutActivityTest extends AppTest {
    private static SettingsActivity openSettings() {
        MainActivity main = signIn("student", "student123");
        main.findViewById(R.id.settings_button).performClick();
        return next(main, SettingsActivity.class);
    }

    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPageShowsTheTextTheServerReturns() {
        SettingsActivity settings = openSettings();
        // rows, titles and pages are parallel arrays, so index i pairs each settings row with its
        // expected title and page text.
        int[] rows = {R.id.about_row, R.id.terms_row, R.id.privacy_row};
        String[] titles = {"About", "Terms & Conditions", "Privacy Policy"};
        String[] pages = {"Express DigiBooks brings school books to your tablet.", "Use the books for your own school work.",
                "We keep only what the school gives us."};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            AboutActivity about = next(settings, AboutActivity.class);
            // Non-empty page text marks the end of loading, so the progress frame is expected to
            // be hidden by then.
            waitFor(() -> !text(about, R.id.web_page_text).isEmpty(), 10000);
            assertEquals(titles[i], text(about, R.id.about_category));
            assertTrue(text(about, R.id.web_page_text).contains(pages[i]));
            assertTrue(!shown(about, R.id.progress_frame));
        }
    }

    @Test
    public void turningTheScreenKeepsThePageTitle() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.terms_row).performClick();
        // The activity is built from the started intent with its own controller so that it can be
        // recreated below.
        ActivityController<AboutActivity> turned = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        waitFor(() -> !text(turned.get(), R.id.web_page_text).isEmpty(), 10000);
        // Recreation mimics turning the screen, and the title must come back without a new fetch
        // being awaited.
        turned.recreate();
        assertEquals("Terms & Conditions", text(turned.get(), R.id.about_category));
    }

    @Test
    public void withTheServerDownThePageShowsTheErrorAndCloses() throws Exception {
        SettingsActivity settings = openSettings();
        String url = Configuration.aboutUsURL;
        // Port 0 binds any free port, and closing the socket right away leaves that port with
        // nothing listening, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            Configuration.aboutUsURL = "https://localhost:" + socket.getLocalPort() + "/api/v1/aboutus";
        }
        try {
            settings.findViewById(R.id.about_row).performClick();
            AboutActivity about = next(settings, AboutActivity.class);
            waitFor(about::isFinishing, 10000);
            assertEquals(about.getString(R.string.no_server_connection), ShadowToast.getTextOfLatestToast());
        } finally {
            Configuration.aboutUsURL = url;
        }
    }

    @Test
    public void offlineThePagesAreNotOpened() {
        SettingsActivity settings = openSettings();
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        settings.findViewById(R.id.terms_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(settings).peekNextStartedActivity());
        // Instead of opening a page, settings shows a dialog whose message view holds the
        // no-connection text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(settings.getString(R.string.no_internet_connection), message.getText().toString());
    }
}
