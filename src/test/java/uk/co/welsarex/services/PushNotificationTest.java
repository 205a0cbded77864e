/*
 * Tests how pushed data messages travel through MyFirebaseMessagingService for a signed-in
 * student. While the main screen shows, a message appears in the notifications tab with a toast.
 * Once the activity is paused, a message is stored for the user and posted as a system
 * notification. Tapping that notification sends its pending intent, and the started service intent
 * is handed to HandleNotificationRedirectService. The tap tests then follow the started activities
 * from LoginActivity to MainActivity, or check that nothing starts when the app is showing again.
 */
package uk.co.welsarex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.ShadowJobIntentService;
import uk.co.welsarex.models.dao.utils.NotificationHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.main.MainActivity;

/** Push messages reaching the app's messaging service while the app shows and while it doesn't, and their taps. */
public class PushNotificationTest extends AppTest {
    /** Delivers a data message to the app's service through the messaging stand-in. */
    static void push(String title, String body, String action) {
        // Each field becomes a string extra, so a null title, body or action is passed on as a
        // null extra rather than being left out.
        Intent message = new Intent().putExtra("title", title).putExtra("body", body).putExtra("action", action);
        // Flags 0 and start id 1 deliver the message once, synchronously, so the service's effects
        // are queued before this method returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** Signs in, leaves the app, and waits for the system notification of a pushed message. */
    private static Notification pushWhileHidden(String action) {
        MainActivity main = signIn("student", "student123");
        // Pausing the main activity before the push is what sends the message down the hidden
        // path, as the tests that skip this step show.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        push("Mission", "A new mission waits", action);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits up to 5000 ms for exactly one posted notification, so index 0 below is that
        // notification.
        waitFor(() -> shadowOf(manager).size() == 1, 5000);
        return shadowOf(manager).getNotification(0);
    }

    /** Taps the notification as the host does: its pending intent starts the redirect service. */
    private static void tap(Notification notification) throws PendingIntent.CanceledException {
        // The pending intent only starts a service, which is why the next line must take it from
        // the application's started services.
        notification.contentIntent.send();
        Intent redirect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Running the redirect service directly makes its handling happen before the tap tests
        // start waiting.
        Robolectric.buildIntentService(HandleNotificationRedirectService.class, redirect).create().handleIntent();
    }

    @Test
    public void pushWhileTheAppShowsJoinsTheNotificationsTab() {
        MainActivity main = signIn("student", "student123");
        main.findViewById(R.id.navigation_notifications).performClick();
        // With the notifications tab open, the "newassignment" action is expected to add the entry
        // to the list and show the new_assignment toast.
        push("Homework", "Read chapter 2", "newassignment");
        waitFor(() -> texts(main).contains("Homework"), 5000);
        assertTrue(texts(main).contains("Read chapter 2"));
        assertEquals(main.getString(R.string.new_assignment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushWhileTheAppIsHiddenIsStoredAndPostsASystemNotification() {
        Notification notification = pushWhileHidden("new_mission");
        assertEquals("Mission", shadowOf(notification).getContentTitle());
        assertEquals("A new mission waits", shadowOf(notification).getContentText());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Mission", NotificationHelper.getNotificationsOfUser(app, UserHelper.getCurrentUser(app).getId()).get(0).getTitle());
    }

    @Test
    public void aHiddenMessageWithoutTitleOrBodyPostsNoNotification() {
        MainActivity main = signIn("student", "student123");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        push(null, null, "new_mission");
        // Absence cannot be waited for, so the main looper is drained to let any posted work run
        // before counting zero notifications.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void tappingTheNotificationSignsInAndOpensWhatItsActionNames() throws Exception {
        tap(pushWhileHidden("new_mission"));
        // Waits until the job service is idle and an activity has been started from the current
        // one.
        waitFor(() -> !ShadowJobIntentService.busy() && shadowOf(current).peekNextStartedActivity() != null, 5000);
        LoginActivity login = next(current, LoginActivity.class);
        assertEquals("new_mission", login.getIntent().getStringExtra("action"));
        // Sign-in from the login screen can take longer, hence the 20000 ms limit.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000);
        MainActivity main = next(login, MainActivity.class);
        // The "new_mission" action is expected to land on the profile tab.
        assertEquals(R.id.navigation_profile, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(texts(main).contains("student"));
    }

    @Test
    public void anUnknownActionOpensTheLoginScreenWithoutOne() throws Exception {
        tap(pushWhileHidden("news"));
        waitFor(() -> !ShadowJobIntentService.busy() && shadowOf(current).peekNextStartedActivity() != null, 5000);
        // "news" is not an action the redirect recognises, so LoginActivity receives no action
        // extra.
        assertNull(next(current, LoginActivity.class).getIntent().getStringExtra("action"));
    }

    @Test
    public void aTapWhileTheAppShowsOpensNothing() throws Exception {
        Notification notification = pushWhileHidden("new_mission");
        // Resuming the activity makes the app showing again, so the tap must queue no job and
        // start no activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(current);
        tap(notification);
        assertFalse(ShadowJobIntentService.busy());
        assertNull(shadowOf(current).peekNextStartedActivity());
    }

    @Test
    public void aMessageWithoutActionIsAnnouncedButNotStored() {
        MainActivity main = signIn("student", "student123");
        // A null action still gets the generic new_notification toast, but nothing is stored for
        // the user.
        push("Hello", "No action here", null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals(main.getString(R.string.new_notification), ShadowToast.getTextOfLatestToast());
        assertTrue(NotificationHelper.getNotificationsOfUser(main, UserHelper.getCurrentUser(main).getId()).isEmpty());
    }
}
