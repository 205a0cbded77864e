/*
 * Tests the profile tab against the server's profile and device list. openProfile taps the tab and
 * blocks until the device adapter holds as many rows as the server has devices for the student, so
 * each test starts with a full list. confirmDelete finds a row by UUID, opens its delete dialog,
 * captures the question and confirms it. pull fakes a pull-to-refresh gesture. The tests read the
 * local device table through the application's DAO session and compare it with SERVER, so after
 * each action the table, the adapter and the server must agree.
 */
package uk.co.welsarex.view.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.List;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.DeviceDao;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.ui.login.LoginActivity;

/** The profile tab and the user's devices against the server stand-in. */
public class ProfileTest extends AppTest {
    @Test
    public void profileTabShowsTheServersProfileAndPullingRefreshesIt() {
        MainActivity main = signIn("student", "student123");
        RecyclerView devices = openProfile(main);
        // The device's own UUID from shared preferences must also be on screen, so the current
        // device is listed with the profile.
        assertTrue(texts(main).containsAll(List.of("Sam Student", "student@school.example", "Student",
                "Green Valley Juniors", SharedPreferencesUtils.getUuidValue(main))));

        DeviceDao dao = ((WelsaRexApplication) main.getApplication()).getDaoSession().getDeviceDao();
        // Emptying the local table first means the count below can only match the server again if
        // the pull really refetched the devices.
        dao.deleteAll();
        pull(profile(main).getView().findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> dao.count() == SERVER.devices("student").size(), 10000);
        // The adapter count equals the table count, so the list is redrawn from the refreshed
        // table.
        assertEquals(dao.count(), devices.getAdapter().getItemCount());
    }

    @Test
    public void deletingAnotherDeviceRemovesItAndDeletingThisOneSignsOut() {
        MainActivity main = signIn("student", "student123");
        RecyclerView devices = openProfile(main);
        String own = SharedPreferencesUtils.getUuidValue(main);
        // Another device gets the generic delete question. The question is returned before the
        // wait for the row to go away.
        assertEquals(main.getString(R.string.delete_device), confirmDelete(main, devices, "SEED-TABLET-0001"));
        // Waiting for the row text to disappear and for a count of 1 leaves only this device, and
        // the server's list then confirms it.
        waitFor(() -> !texts(main).contains("SEED-TABLET-0001") && devices.getAdapter().getItemCount() == 1, 10000);
        assertEquals(List.of(own), SERVER.devices("student"));

        // The current device gets its own question. After confirmation the app must start an
        // activity, which next checks is the login screen.
        assertEquals(main.getString(R.string.delete_current_device), confirmDelete(main, devices, own));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        next(main, LoginActivity.class);
        assertFalse(SERVER.devices("student").contains(own));
    }

    @Test
    public void deletingADeviceTheServerNoLongerHasRefreshesTheProfileWithoutAnError() {
        MainActivity main = signIn("student", "student123");
        openProfile(main);
        // The profile call count is saved so the wait below can spot a new profile request caused
        // by the delete.
        int profileCalls = SERVER.calls("profile");
        // The dialog is opened directly for a UUID the server does not hold, because no row exists
        // for it.
        ToastUtils.showDeleteDeviceDialog(main, "GONE-DEVICE");
        shadowOf(Looper.getMainLooper()).idle();
        dialog(main, "DELETE_DEVICE_DIALOG").getView().findViewById(R.id.positive_button).performClick();
        waitFor(() -> SERVER.calls("profile") > profileCalls, 10000);
        // No fragment under the error tag means the unknown device led to a refresh and not to an
        // error dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("error_message"));
    }

    /** Opens the profile tab and waits until it lists every device the server holds for the user. */
    private static RecyclerView openProfile(MainActivity main) {
        main.findViewById(R.id.navigation_profile).performClick();
        RecyclerView devices = main.findViewById(R.id.device_recyclerview);
        waitFor(() -> devices.getAdapter().getItemCount() == SERVER.devices("student").size(), 20000);
        return devices;
    }

    private static ProfileFragment profile(MainActivity main) {
        // Searches the activity's fragments for the profile tab. The test fails if the tab was
        // never added.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) return (ProfileFragment) fragment;
        }
        throw new AssertionError("no profile tab");
    }

    private static DialogFragment dialog(MainActivity main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks the trash icon of the device's row and confirms; returns the dialog's question. */
    private static String confirmDelete(MainActivity main, RecyclerView devices, String uuid) {
        for (int i = 0; i < devices.getChildCount(); i++) {
            View row = devices.getChildAt(i);
            // Only rows currently laid out as children are searched, so a device outside the
            // visible rows is reported as missing.
            if (uuid.contentEquals(((TextView) row.findViewById(R.id.device_uuid)).getText())) {
                row.findViewById(R.id.device_delete).performClick();
                // Idling the main looper lets the dialog fragment be committed, so
                // findFragmentByTag can find it.
                shadowOf(Looper.getMainLooper()).idle();
                View dialog = dialog(main, "DELETE_DEVICE_DIALOG").getView();
                // The question is read before the positive click because that click dismisses the
                // dialog.
                String question = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
                dialog.findViewById(R.id.positive_button).performClick();
                return question;
            }
        }
        throw new AssertionError("no row for device " + uuid);
    }

    /** Drags a finger down the view, as a user pulls to refresh. */
    private static void pull(View view) {
        long time = SystemClock.uptimeMillis();
        // All events share one timestamp. The finger goes down at y=50, then 48 move events take
        // it down in 20-pixel steps to y=1000, where it lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric runs the spinner's animation but does not tell the spinner it ended, which starts the refresh.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // The spinner child is found by its simple class name. onAnimationEnd is a protected
            // View method, so it is reached through reflection.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure fails the test, so the refresh is never skipped
                    // silently.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
