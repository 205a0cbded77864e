/*
 * Seeds storage before the app starts: a book folder under the epubs path with an unknown id, a
 * book file under the older path in the external cache, and StatFs figures for the downloads path.
 * It then starts the app and checks that the unknown folder is gone, the old file has moved under
 * the epubs path, and a .nomedia file exists. Finally it checks the texts the login screen shows.
 */
package uk.co.welsarex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.utilities.ConstantStrings;

/** The start-up inspections that run while the login screen loads. */
public class LoadingInspectionsServiceTest extends AppTest {
    private static File file(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void inspectionsRemoveUnknownBookFoldersMoveOldOnesWriteNomediaAndShowTheCredentials() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File orphan = file(ConstantStrings.EPUBS_FOLDER_PATH + "/4242/4242/index.xhtml");
        // The downloads path is given StatFs figures of 1000 blocks, all free and available, for
        // inspections that read free space there.
        ShadowStatFs.registerStats(ConstantStrings.DIRECTORY_DOWNLOADS_PATH, 1000, 1000, 1000);
        File old = file(app.getExternalCacheDir() + "/ExpressDigibooks/epubs/1001/1001/page.xhtml");

        List<String> screen = texts(startApp());

        // The orphan's book folder, two levels up from the file, must be gone and not just the
        // file.
        assertFalse(orphan.getParentFile().getParentFile().exists());
        assertFalse(old.exists());
        // The old file is expected at the same relative place, 1001/1001/page.xhtml, under
        // EPUBS_FOLDER_PATH.
        assertTrue(new File(ConstantStrings.EPUBS_FOLDER_PATH + "/1001/1001/page.xhtml").exists());
        assertTrue(new File(ConstantStrings.EPUBS_FOLDER_PATH, ".nomedia").exists());
        assertEquals(List.of("[Username or e-mail]", "[Password]", "Log in", "No account yet? Sign up"), screen);
    }
}
