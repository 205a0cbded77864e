/*
 * Drives a book's download flow end to end through its library card for the signed-in student,
 * using the SERVER test server's fault, pause and version settings. Each test clicks a card button
 * and polls with waitFor until the card's buttons or a dialog change. It then checks the stored
 * Book row and the files under EPUBS_FOLDER_PATH. The per-book BookCardViewModel is reached
 * through model() to watch progress.
 */
package uk.co.welsarex.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.services.DownloadPackageService;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.main.MainActivity;

/** Downloading, stopping and updating a book from its library card against the server stand-in. */
public class BookDownloadTest extends AppTest {
    private static final String NAME = "The Little Lighthouse";

    /**
     * Looks the view model up in the activity's ViewModelProvider under the book id as a string,
     * so any caller using that same key on this activity gets the same instance.
     */
    private static BookCardViewModel model(MainActivity main, String appid) {
        return new ViewModelProvider(main).get(String.valueOf(BookHelper.getBookOfUser(main, appid).getBookid()), BookCardViewModel.class);
    }

    @Test
    public void downloadShowsProgressSavesChecksAndUnzipsTheBook() {
        MainActivity main = signIn("student", "student123");
        List<Integer> progress = new ArrayList<>();
        // The observer is added before the click so every percentage emitted during the download
        // lands in progress.
        model(main, "1001").getBookStateManager().getCurrentState()
                .getProgressPercentage().observe(main, progress::add);
        View card = card(main, NAME);
        card.findViewById(R.id.book_download).performClick();
        // The write and trash buttons replacing the download button mark the finished download.
        waitFor(() -> shown(card, R.id.book_write) && shown(card, R.id.book_trash), 30000);
        assertTrue(progress.toString(), progress.contains(100));
        Book book = BookHelper.getBookOfUser(main, "1001");
        // The stored path is the app id, and the epub is unpacked one folder deeper, under
        // 1001/1001.
        assertEquals("1001", book.getPath());
        assertTrue(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001/1001/META-INF/container.xml").isFile());
        // The zip is gone once it has been unpacked.
        assertFalse(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001.zip").exists());
    }

    @Test
    public void aZipWhoseChecksumDiffersIsDeletedWithTheMessage() {
        // With the "checksum" fault the reply's zip fails the check, so the download ends back at
        // the download button with a dialog.
        SERVER.downloadBookFault = "checksum";
        MainActivity main = signIn("student", "student123");
        View card = card(main, NAME);
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> shown(card, R.id.book_download) && ShadowDialog.getLatestDialog() != null, 30000);
        // The dialog's second text names the book before the corrupted-files message.
        assertEquals(NAME + " : " + main.getString(R.string.files_corrupted), dialogTexts().get(1));
        // No path is saved, and neither the zip nor a folder is left behind.
        assertNull(BookHelper.getBookOfUser(main, "1001").getPath());
        assertFalse(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001.zip").exists());
        assertFalse(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001").exists());
    }

    @Test
    public void aReplyWithoutTheDownloadShowsAnErrorAndLeavesTheQueueFree() {
        SERVER.downloadBookFault = "empty";
        MainActivity main = signIn("student", "student123");
        View card = card(main, NAME);
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> shown(card, R.id.book_download) && ShadowDialog.getLatestDialog() != null, 30000);
        assertTrue(dialogTexts().contains(main.getString(R.string.generic_error)));
        // Clearing the fault and downloading again proves the failed reply left nothing that
        // blocks a new download.
        SERVER.downloadBookFault = null;
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> shown(card, R.id.book_write), 30000);
    }

    @Test
    public void stoppingARunningDownloadDeletesItsPart() {
        // The pause holds the reply open long enough for the stop button to be reached while the
        // service still reports book 1001 as downloading.
        SERVER.zipPauseMillis = 3000;
        MainActivity main = signIn("student", "student123");
        View card = card(main, NAME);
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> DownloadPackageService.isDownloadingSpecificBook("1001") && shown(card, R.id.book_stop), 30000);
        card.findViewById(R.id.book_stop).performClick();
        // Waits for the service to stop as well as the card to reset, so the file checks run after
        // cleanup.
        waitFor(() -> shown(card, R.id.book_download) && !DownloadPackageService.isRunning(), 30000);
        assertNull(BookHelper.getBookOfUser(main, "1001").getPath());
        assertFalse(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001.zip").exists());
    }

    @Test
    public void aNewServerVersionIsOfferedAsAnUpdateAndDownloaded() {
        MainActivity main = signIn("student", "student123");
        View card = card(main, NAME);
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> shown(card, R.id.book_trash), 30000);
        // The server now reports a newer version than the one just downloaded.
        SERVER.setVersion("1001", "2.0");
        MainActivity second = restartApp();
        // The first restart only has to store the server's version on the book.
        waitFor(() -> "2.0".equals(BookHelper.getBookOfUser(second, "1001").getServerVersion()), 20000);
        // A further restart builds the card from the book row that now holds server version 2.0,
        // so it offers the update button.
        MainActivity third = restartApp();
        View updatable = card(third, NAME);
        assertTrue(shown(updatable, R.id.book_update));
        updatable.findViewById(R.id.book_update).performClick();
        waitFor(() -> shown(updatable, R.id.book_trash), 30000);
        // After the update the local version matches the server's, and the epub is unpacked again.
        assertEquals("2.0", BookHelper.getBookOfUser(third, "1001").getVersion());
        assertTrue(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001/1001/META-INF/container.xml").isFile());
    }

    @Test
    public void withMobileDataSwitchedOffOnlyWifiDownloads() {
        MainActivity main = signIn("student", "student123");
        // With cellular use turned off and no Wi-Fi network set, the click brings up the no-Wi-Fi
        // dialog instead of a download.
        SharedPreferencesUtils.saveAllowCellularValue(main, false);
        View card = card(main, NAME);
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
        assertTrue(dialogTexts().contains(main.getString(R.string.no_wifi_connection)));
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Makes a connected Wi-Fi network the active one, so the same click now downloads.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        card.findViewById(R.id.book_download).performClick();
        waitFor(() -> shown(card, R.id.book_write), 30000);
    }
}
