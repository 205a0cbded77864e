/*
 * Drives the login screen against SERVER, whose devices, push tokens and session lifetime the
 * tests read and change. The tests cover what a first sign-in stores locally and on the server,
 * the message for each bad input, signing in again after a restart while offline or by biometrics,
 * and renewing a session that is too old or that the server ended. The helpers restart,
 * pullToRefresh and dialogMessage replay a relaunch and a pull gesture, and read the latest
 * dialog's text. sessionLifetimeMillis is shared server state, so the one test that changes it
 * restores it in a finally block.
 */
package uk.co.welsarex.view.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.viewmodels.LoginViewModel;

/** Signing in from the login screen against the server stand-in. */
public class SignInTest extends AppTest {
    private static SharedPreferences prefs(Context context) {
        // Opens the preferences file by name, so tests can read and rewrite raw keys such as the
        // logged-in user id and the session timestamp.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE);
    }

    /** Launches the app again, as the user does after closing it, and waits for the screen it moves to. */
    private static LoginActivity restart() {
        LoginActivity login = launch();
        LoginViewModel model = new ViewModelProvider(login).get(LoginViewModel.class);
        // The wait ends when the login screen has either started another activity, which is an
        // automatic sign-in, or reached the input screen; callers then check which of the two
        // happened.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || model.getLoadingPhase().getValue() >= LoginViewModel.INPUT_SCREEN, 20000);
        return login;
    }

    @Test
    public void firstSignInOnANewDeviceStoresTheUserAndOpensTheMainScreen() {
        MainActivity main = signIn("student", "student123");
        WelsaRexApplication app = (WelsaRexApplication) main.getApplication();
        // A first sign-in on a fresh install leaves a single user, so get(0) takes that user.
        User user = app.getDaoSession().getUserDao().loadAll().get(0);
        assertEquals(Long.valueOf(5001), user.getUserid());
        assertEquals("Sam", user.getFirstname());
        assertEquals(5, user.getBooks().size());
        assertNotNull(SharedPreferencesUtils.getSymmetricKeyValue(app));
        // The device id saved on the phone must be among the devices that the server recorded for
        // this user.
        assertTrue(SERVER.devices("student").contains(SharedPreferencesUtils.getUuidValue(app)));
        String[] token = new String[1];
        // The token arrives through an async listener, so a one-element array lets the lambda
        // store it, and idling the main looper lets the listener run before the assertion.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> token[0] = result.getToken());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SERVER.fcmTokens("student").contains(token[0]));
    }

    @Test
    public void wrongCredentialsAndEmptyFieldsShowTheirMessageAndTheLoginScreenStays() {
        LoginActivity login = startApp();
        // Each row holds a username, a password and the expected message; the first two rows leave
        // a field empty, and the rest use credentials that are refused.
        String[][] cases = {{"", "x", login.getString(R.string.empty_username)},
                {"student", "", login.getString(R.string.empty_password)},
                {"student", "wrong", login.getString(R.string.invalid_password)},
                {"nobody", "student123", login.getString(R.string.invalid_username)},
                {"inactive", "inactive123", login.getString(R.string.inactive_user_error)}};
        for (String[] attempt : cases) {
            type(login, attempt[0], attempt[1]);
            click(login, R.string.login_button);
            // A message may come as a toast or in a dialog, so either one ends the wait.
            waitFor(() -> attempt[2].equals(ShadowToast.getTextOfLatestToast()) || attempt[2].equals(dialogMessage()), 20000);
            // The test waits for the login view to show again before the next row types into it.
            waitFor(() -> shown(login, R.id.login), 5000);
        }
        assertNull(shadowOf(login).peekNextStartedActivity());
        // -1 is also the default passed to getLong, so a missing key and a stored -1 both mean
        // that no user is remembered.
        assertEquals(-1L, prefs(login).getLong("lOGGED_IN_USER", -1));
    }

    private static String dialogMessage() {
        // Returns null when there is no dialog or no message view, so a waitFor that uses it keeps
        // polling.
        if (ShadowDialog.getLatestDialog() == null) return null;
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void aRememberedUserSignsInOfflineAfterARestart() {
        // Finishing the main screen stands for closing the app while the user stays remembered.
        signIn("student", "student123").finish();
        ConnectivityManager connectivity = (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, which the next line confirms
        // before the relaunch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(ConnectionStatusUtils.getInternetConnected(current));
        // With no network, the relaunch must still move on to the main screen by itself.
        next(restart(), MainActivity.class);
    }

    @Test
    public void withBiometricsTheRememberedUserSignsInByFingerprintOrWithTheStoredCredentials() {
        MainActivity main = signIn("student", "student123");
        // Biometric sign-in needs both the user's setting and a device that reports that it can
        // authenticate.
        SharedPreferencesUtils.saveAllowBiometricsValue(main, true);
        ((ShadowBiometricManager) Shadow.extract(main.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        LoginActivity login = launch();
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 20000);
        // A successful prompt alone must start the main screen, with nothing typed.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        next(login, MainActivity.class);

        LoginActivity again = launch();
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 20000);
        // Cancelling the prompt falls back to the credentials form.
        ShadowBiometricPrompt.cancelCurrentSession();
        waitFor(() -> shown(again, R.id.login), 5000);
        type(again, "student", "wrong");
        click(again, R.string.login_button);
        // This toast is checked right after the click with no wait, and its text is
        // invalid_credentials rather than the invalid_password shown for a first sign-in.
        assertEquals(again.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        type(again, "student", "student123");
        click(again, R.string.login_button);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, 5000);
        next(again, MainActivity.class);
    }

    @Test
    public void aSessionOlderThanFiftyMinutesSignsInAgainWithTheStoredPasswordOnTheNextServerCall() {
        MainActivity main = signIn("student", "student123");
        String token = SharedPreferencesUtils.getSessionToken(main);
        // Sets the stored token timestamp to exactly 50 minutes ago, so the next server call after
        // the relaunch has to sign in again.
        prefs(main).edit().putLong("SESSION_TOKEN_TIMESTAMP", System.currentTimeMillis() - 50 * 60 * 1000).commit();
        main.finish();
        next(restart(), MainActivity.class);
        // The main screen that signed in is finished, but it still serves as a Context for reading
        // the shared preferences.
        waitFor(() -> SharedPreferencesUtils.getSessionToken(main) != null, 20000);
        // A different token shows that a new sign-in took place with the stored password.
        assertNotEquals(token, SharedPreferencesUtils.getSessionToken(main));
    }

    @Test
    public void aSessionTheServerEndedShowsItsMessageAndTheNextCallSignsInAgain() throws ReflectiveOperationException {
        MainActivity main = signIn("student", "student123");
        String token = SharedPreferencesUtils.getSessionToken(main);
        // A zero lifetime makes the server end the session at once, so the refresh's call is
        // refused.
        SERVER.sessionLifetimeMillis = 0;
        try {
            pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
            waitFor(() -> main.getString(R.string.expired_session_error).equals(dialogMessage()), 20000);
        } finally {
            // Restores 50 minutes even if the wait fails, so later tests do not get sessions that
            // end at once.
            SERVER.sessionLifetimeMillis = 50 * 60 * 1000L;
        }
        // The ended session's token must have been cleared on the phone.
        assertNull(SharedPreferencesUtils.getSessionToken(main));
        // A second pull makes a new call, and that call signs in again.
        pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> SharedPreferencesUtils.getSessionToken(main) != null, 20000);
        assertNotEquals(token, SharedPreferencesUtils.getSessionToken(main));
    }

    /** Drags the list down from its top, as a user pulls it to refresh; Robolectric draws no spinner, so its end is played. */
    private static void pullToRefresh(View view) throws ReflectiveOperationException {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // All four events share one timestamp; the move from 20 to 1010 drags about 990 pixels,
        // far past the pull distance at which a refresh starts.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, 1010, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 1010, 0));
        // mRefreshListener is a private SwipeRefreshLayout field read by reflection, so this
        // helper breaks if the library renames it; calling its onAnimationEnd runs the spinner's
        // end by hand.
        Field spinnerEnd = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        spinnerEnd.setAccessible(true);
        ((Animation.AnimationListener) spinnerEnd.get(view)).onAnimationEnd(null);
    }

    @Test
    public void theSignUpLinkOpensTheBrowserAtTheRegistrationLink() {
        LoginActivity login = startApp();
        click(login, R.string.login_sign_up);
        // The sign-up link starts a chooser that wraps the browser intent, so the VIEW intent is
        // read from EXTRA_INTENT.
        Intent chooser = shadowOf(login).getNextStartedActivity();
        Intent browser = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(login.getString(R.string.registration_link), browser.getDataString());
    }
}
