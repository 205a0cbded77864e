/*
 * Checks how the app starts when an earlier install left files on disk. Each test writes into the
 * app's data folder before launch, so the application finds those files when it first starts. A
 * valid database with the old logged-in-user preference must lead straight to the main screen. An
 * unreadable database or removed storage must end the app through its forced-termination dialog.
 */
package uk.co.welsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import uk.co.welsarex.models.dao.DaoMaster;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.main.MainActivity;

/** The app's start: database, the old logged-in user preference, storage paths, and forced termination. */
public class WelsaRexApplicationTest extends AppTest {
    /** The app's data folder, which exists before the application is created. */
    private static File dataFile(String path) throws Exception {
        // Files are created under this folder before the application exists, and the parent
        // folders are made so the database or preference file can be written.
        File file = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("uk.co.welsarex-dataDir").toFile(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void anOlderInstallStartsWithItsDatabaseAndStoredUserAndSetsTheStoragePaths() throws Exception {
        // The database gets all tables and the current schema version, so opening it needs no
        // upgrade.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dataFile("databases/ExpressDigiDB-Encrypted"), null);
        DaoMaster.createAllTables(new StandardDatabase(db), false);
        db.setVersion(DaoMaster.SCHEMA_VERSION);
        User user = new User();
        user.setUserid(5001L);
        user.setUsername("student");
        user.setPassword("student123");
        user.setCountry("United Kingdom");
        user.setTimezone("Europe/London");
        new DaoMaster(new StandardDatabase(db)).newSession().getUserDao().insert(user);
        db.close();
        // The old preference holds the user name as a string; the assertion below expects it
        // replaced by that user's id, 5001, read as a long.
        Files.writeString(dataFile("shared_prefs/APPLICATION_AND_USER_CONFIG.xml").toPath(),
                "<map><string name=\"lOGGED_IN_USER\">student</string></map>", StandardCharsets.UTF_8);

        LoginActivity login = launch();
        // With a stored user the login activity starts the main screen by itself, so the test
        // waits for that start rather than for the credentials fields.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000);
        next(login, MainActivity.class);

        assertEquals(5001L, login.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE)
                .getLong("lOGGED_IN_USER", -1));
        // The epub folder must sit in the downloads folder of app-specific external storage, exist
        // on disk, and be published in EPUBS_FOLDER_PATH.
        File epubs = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "epubs");
        assertEquals(epubs.getPath(), ConstantStrings.EPUBS_FOLDER_PATH);
        assertTrue(epubs.isDirectory());
    }

    @Test
    public void aFileThatIsNotADatabaseEndsTheAppWithTheForcedTerminationDialog() throws Exception {
        // 15 characters repeated 300 times give a 4500-byte file that is not an SQLite database.
        Files.writeString(dataFile("databases/ExpressDigiDB-Encrypted").toPath(), "not a database ".repeat(300));
        endsTheApp(launch(), R.string.database_access_error);
    }

    @Test
    public void unwritableStorageEndsTheAppWithTheForcedTerminationDialog() {
        // Replaces the mounted state set by AppTest before each test, for this test alone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        endsTheApp(launch(), R.string.unavailable_external_storage);
    }

    private static void endsTheApp(LoginActivity login, int message) {
        // If the app never showed the dialog, this lookup gives null and the next line throws.
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("FORCED_TERMINATION_DIALOG");
        assertEquals(login.getString(message), ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
        dialog.getDialog().findViewById(R.id.positive_button).performClick();
        // Pressing the positive button must leave the login activity finishing.
        assertTrue(login.isFinishing());
    }
}
