/*
 * Tests the notifications tab of the main screen. deliver sends a push message through the
 * messaging service, which stores it for the signed-in user. Each test then opens the tab and
 * waits for its rows or its empty message. The first test checks the order of the rows, that
 * another user's row is left out, and that a tap clears the unread style both on screen and in the
 * stored notification. bold treats a bold title typeface as the sign of an unread row.
 */
package uk.co.welsarex.view.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Notification;
import uk.co.welsarex.models.dao.utils.NotificationHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.services.MyFirebaseMessagingService;

/** The notifications tab of the main screen. */
public class NotificationFragmentTest extends AppTest {
    private static void deliver(String title, long sentTime) {
        // A new service is built and created for each message, and the sent time given to
        // RemoteMessage sets the order checked later.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(Map.of("title", title, "body", title + " text", "action", "news"), sentTime));
    }

    private static boolean bold(View row) {
        TextView title = row.findViewById(R.id.title);
        // A null typeface counts as not bold, so a title with the default typeface reads as
        // already read.
        return title.getTypeface() != null && (title.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void theTabListsTheUsersNotificationsNewestFirstAndATapMarksOneRead() {
        MainActivity main = signIn("student", "student123");
        deliver("Older", 1_600_000_000_000L);
        deliver("Newer", 1_700_000_000_000L);
        // This row is stored under user id 999 with the latest time of the three, so it would sort
        // first if the tab showed it; asserting it is absent checks the filter by user.
        NotificationHelper.insertNotification(main, 999, "Not yours", "x", 1_800_000_000_000L);
        main.findViewById(R.id.navigation_notifications).performClick();
        waitFor(() -> texts(main).contains("Newer") && texts(main).contains("Older"), 5000);
        List<String> texts = texts(main);
        // 1_700_000_000_000 is later than 1_600_000_000_000, so newest first puts Newer above
        // Older.
        assertTrue(texts.indexOf("Newer") < texts.indexOf("Older"));
        assertFalse(texts.contains("Not yours"));

        RecyclerView list = main.findViewById(R.id.notification_recycler);
        // Row 0 is Newer, the newest row, and it starts bold because it is unread.
        assertTrue(bold(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        waitFor(() -> !bold(list.getChildAt(0)), 5000);
        List<Notification> stored = NotificationHelper.getNotificationsOfUser(main, UserHelper.getCurrentUser(main).getId());
        // Only the tapped notification, Newer, must be stored as no longer new; every other stored
        // notification keeps isNew true.
        for (Notification notification : stored) assertEquals(!notification.getTitle().equals("Newer"), notification.getIsNew());
        assertTrue(bold(list.getChildAt(1)));
    }

    @Test
    public void withoutNotificationsTheTabSaysSo() {
        MainActivity main = signIn("student", "student123");
        main.findViewById(R.id.navigation_notifications).performClick();
        waitFor(() -> shown(main, R.id.empty_message), 5000);
        assertFalse(shown(main, R.id.notification_recycler));
    }
}
