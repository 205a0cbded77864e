/*
 * Tests the settings screen opened from the main screen's settings button. openSettings taps the
 * button and takes the started SettingsActivity via next. biometricHardware makes the shadow
 * BiometricManager report that it can authenticate, and it runs before the screen opens in tests
 * that need the biometrics switch. Switch changes are checked through SharedPreferencesUtils and
 * by opening the screen again. The two support tests either register a mail app in the shadow
 * package manager or leave it out, to reach the two outcomes.
 */
package uk.co.welsarex.view.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Checkable;

import androidx.lifecycle.ViewModelProvider;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.viewmodels.LoginViewModel;

/** The settings screen: its switches and the support e-mail. */
public class SettingsTest extends AppTest {
    /**
     * The order matters: the checks index before[] as cellular, analytics, biometrics and P2P, in
     * step with the preference getters read after the clicks.
     */
    private static final int[] SWITCHES = {R.id.cellular_switch, R.id.data_preferences_switch, R.id.biometrics_switch, R.id.p2p_switch};

    private static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.settings_button).performClick();
        return next(main, SettingsActivity.class);
    }

    private static void biometricHardware() {
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
    }

    private static boolean checked(Activity activity, int id) {
        // The widget is cast to Checkable so that any switch-like view can be read.
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    @Test
    public void eachSwitchIsStoredAndReadBack() {
        biometricHardware();
        MainActivity main = signIn("student", "student123");
        SettingsActivity settings = openSettings(main);
        // The biometrics switch is on screen here because biometricHardware ran before the screen
        // opened.
        assertTrue(shown(settings, R.id.biometrics_switch));
        boolean[] before = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            before[i] = checked(settings, SWITCHES[i]);
            // Each state is saved before its click, so the test holds whatever the stored defaults
            // are.
            settings.findViewById(SWITCHES[i]).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each stored value must be the opposite of the switch's state before its click.
        assertEquals(!before[0], SharedPreferencesUtils.getAllowCellularValue(main));
        assertEquals(!before[1], SharedPreferencesUtils.getAllowAnalyticsValue(main));
        assertEquals(!before[2], SharedPreferencesUtils.getAllowBiometricsValue(main));
        assertEquals(!before[3], SharedPreferencesUtils.getAllowP2Psharing(main));
        // All four switches were flipped and the result is still canceled here. The mobile data
        // test below starts with cellular off and gets RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());

        SettingsActivity again = openSettings(main);
        // A new SettingsActivity shows the flipped states, so the screen reads back what was
        // stored.
        for (int i = 0; i < SWITCHES.length; i++) assertEquals(!before[i], checked(again, SWITCHES[i]));
    }

    @Test
    public void biometricsTurnedOnAreAskedForAtTheNextStart() {
        biometricHardware();
        SettingsActivity settings = openSettings(signIn("student", "student123"));
        settings.findViewById(R.id.biometrics_switch).performClick();
        // launch starts the app again from the login screen, with biometrics now turned on.
        LoginActivity login = launch();
        LoginViewModel model = new ViewModelProvider(login).get(LoginViewModel.class);
        // The login model stops at the offline input phase and starts no other activity, so the
        // next start waits for the user.
        waitFor(() -> Integer.valueOf(LoginViewModel.INPUT_SCREEN_OFFLINE).equals(model.getLoadingPhase().getValue()), 20000);
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void allowingMobileDataTellsTheMainScreen() {
        MainActivity main = signIn("student", "student123");
        // Cellular is forced off first, so the single click below turns it on.
        SharedPreferencesUtils.saveAllowCellularValue(main, false);
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.cellular_switch).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The "changed" extra defaults to false when absent, so the assertion needs it to be set
        // to true.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("changed", false));
    }

    @Test
    public void theSupportMailCarriesTheDeviceInfo() throws Exception {
        MainActivity main = signIn("student", "student123");
        // A mail activity with a SEND filter for any MIME type is registered so the support intent
        // can be resolved. The test without a mail app leaves it out.
        ComponentName mail = new ComponentName("example.mail", "example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("*/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mail, filter);
        SettingsActivity settings = openSettings(main);
        settings.findViewById(R.id.support_container).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, so it is taken out before
        // the address and the attachment are checked.
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.support_email_address), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Uri attachment = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment URI names info.json under downloads. The file is read back from the app's
        // external downloads folder next.
        assertEquals("content://uk.co.welsarex.expressdigibooks.provider/downloads/info.json", attachment.toString());
        File file = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "info.json");
        JSONObject info = new JSONObject(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
        // The attached JSON must carry the signed-in student's user name and the id 5001.
        assertEquals("student", info.getString("user_name"));
        assertEquals(5001, info.getLong("user_id"));
    }

    @Test
    public void withoutAMailAppTheSupportRowShowsAnError() {
        SettingsActivity settings = openSettings(signIn("student", "student123"));
        settings.findViewById(R.id.support_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no app to handle the send, an error dialog is showing and no activity has been
        // started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(settings).peekNextStartedActivity());
    }
}
