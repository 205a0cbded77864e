/*
 * Exercises sending a book to a nearby device within one process. The signed-in app is the sender:
 * share() switches sharing on, downloads the book and waits for the HTTP server that the Bonjour
 * view model starts. The receiving side is built by the tests themselves. nearby() runs a second
 * BonjourViewModel under another device model to discover services. receive() runs
 * BonjourFileReceiver with a context whose preference files are prefixed. fetch() talks raw HTTP
 * to the sender's port. The checks follow the sender's transfer dialog, toasts and library card
 * buttons; every helper but fetch reads the main field, so share() comes first.
 */
package uk.co.welsarex.bonjour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Stream;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.ShadowNsdNetwork;
import uk.co.welsarex.bonjour.models.LocalDevice;
import uk.co.welsarex.bonjour.receiver.BonjourFileReceiver;
import uk.co.welsarex.bonjour.viewmodels.BonjourViewModel;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.server.BookDecryption;
import uk.co.welsarex.server.BookEncryption;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.view.ui.settings.SettingsActivity;
import uk.co.welsarex.viewmodels.BookCardViewModel;

/**
 * Sending a book to a nearby device, with nearby sharing switched on in settings. The app is the sender; the
 * receiver is the app's own receiver classes run as another device would: another model, its own preferences
 * and symmetric key, reaching the sender's server through the network stand-in (ShadowNsdNetwork).
 */
@Config(shadows = ShadowNsdNetwork.class)
public class NearbySharingTest extends AppTest {
    /** The receiving device's symmetric key, base64 of 16 bytes as the server issues them. */
    private static final String KEY = "cmVjZWl2ZXJrZXkxMjM0NQ==";
    /**
     * Title of the library card for the book with app id 1001, the book share() downloads.
     */
    private static final String NAME = "The Little Lighthouse";
    /**
     * Set by share() and read by the other instance helpers.
     */
    private MainActivity main;

    @Before
    public void emptyNetwork() {
        // Each test starts with an empty network, so discovery sees only the sender the test
        // registers.
        ShadowNsdNetwork.clear();
    }

    @Test
    public void theSenderServesItsBookAndItsDialogShowsZippingProgressDoneAndCancel() throws Exception {
        share();
        // 16 << 20 is 16,777,216 bytes, the 16 MB the dialog is expected to show as total, large
        // enough to watch progress.
        addToBook("OPS/big.mp4", 16 << 20);
        BonjourViewModel sender = new ViewModelProvider(main).get(BonjourViewModel.class);
        int port = sender.getBonjourHttpServer().getListeningPort();
        // The sender answers requests for the book it holds, 1001, with 200 and for 1002, which it
        // lacks, with 404.
        assertEquals(200, ((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/request/1001").openConnection()).getResponseCode());
        assertEquals(404, ((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/request/1002").openConnection()).getResponseCode());

        // fetch() does not read the body until this latch opens; with its small receive window the
        // sender's writes stall, so the dialog stays in progress while the waits below look at it.
        CountDownLatch read = new CountDownLatch(1);
        Future<long[]> done = fetch(port, read);
        waitFor(() -> "Zipping Book ...".equals(transferText(R.id.description)), 20000);
        // Any whole number of megabytes sent so far matches, for example "Downloaded : 3 / 16 Mb".
        waitFor(() -> transferText(R.id.description).matches("Downloaded : \\d+ / 16 Mb"), 20000);
        read.countDown();
        // Once reading resumes the transfer ends and the description reads empty, or the dialog is
        // gone.
        waitFor(() -> transferText(R.id.description).isEmpty(), 20000);
        // get() waits for the download to end; the announced length equal to the bytes read means
        // the whole body arrived.
        assertEquals(done.get()[0], done.get()[1]);

        CountDownLatch readAfterCancel = new CountDownLatch(1);
        Future<long[]> canceled = fetch(port, readAfterCancel);
        waitFor(() -> transferText(R.id.description).startsWith("Downloaded"), 20000);
        // Cancel is pressed while the reader is still stalled, mid-transfer.
        transfer().getDialog().findViewById(R.id.cancel).performClick();
        // After a cancel the sender must return to DONE within 5 seconds.
        waitFor(() -> transferText(R.id.description).isEmpty() && BonjourViewModel.DONE.equals(sender.getState().getValue()), 5000);
        readAfterCancel.countDown();
        // The reader, released after the cancel, gets fewer bytes than the announced
        // Content-Length.
        assertTrue(canceled.get()[1] < canceled.get()[0]);
    }

    @Test
    public void theReceiverFindsTheSenderAndGetsTheBookReKeyedForItsKeyAndReadsIt() throws Exception {
        share();
        addToBook("OPS/videos/clip.mp4", 1000);
        // nearby() changes the device model before it discovers, so the device it finds is the
        // sender registered earlier under its own model name.
        List<LocalDevice> devices = nearby("1001");
        assertEquals("robolectric", devices.get(0).getTitle());
        // Kept to detect re-keying: the stored book's IV changes once the received copy replaces
        // it.
        String senderIv = BookHelper.getBookOfUser(main, "1001").getIV();
        receive(devices, "1001");
        // Three signs the transfer has finished: a new IV, the transfer zip removed, and the card
        // offering to read.
        waitFor(() -> !senderIv.equals(BookHelper.getBookOfUser(main, "1001").getIV())
                && !new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001/1001.zip").exists()
                && shown(card(main, NAME), R.id.book_write), 20000);

        Book book = BookHelper.getBookOfUser(main, "1001");
        Path original = Paths.get("stubs/stubserver/books/1001");
        try (Stream<Path> files = Files.walk(original)) {
            // Each file of the server's copy of the book must decrypt, with the new IV and the
            // receiving key, to its original bytes; the cast lets the stream drive a for loop.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                assertArrayEquals(file.toString(), Files.readAllBytes(file), new BookDecryption(book.getIV(), KEY)
                        .decrypt(ConstantStrings.EPUBS_FOLDER_PATH + "/1001/1001/" + original.relativize(file)));
            }
        }

        // The book on disk is now encrypted for KEY, so the app needs KEY in its own preferences
        // to open it.
        SharedPreferencesUtils.saveSymmetricKeyValue(main, KEY);
        card(main, NAME).findViewById(R.id.book_write).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        EpubViewActivity viewer = next(main, EpubViewActivity.class);
        waitFor(() -> viewer.findViewById(R.id.webView) != null, 10000);
        // The page the WebView loaded last is fetched directly, so the check reads the text the
        // viewer served.
        String page = shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes()).contains("Every night the keeper climbs the stairs"));
        }
    }

    @Test
    public void aBusySenderIsReportedToTheReceiver() throws Exception {
        share();
        addToBook("OPS/big.mp4", 16 << 20);
        List<LocalDevice> devices = nearby("1001");
        CountDownLatch read = new CountDownLatch(1);
        // This raw download takes the sender and stays stalled, making the sender busy.
        fetch(devices.get(0).getPort(), read);
        waitFor(() -> transferText(R.id.description).startsWith("Downloaded"), 20000);

        // While busy the sender is not discovered, and a toast names the busy server's address.
        assertTrue(nearby("1001").isEmpty());
        assertEquals("Server /127.0.0.1 Busy", ShadowToast.getTextOfLatestToast());
        // The receiver still holds the list found earlier, so it tries the busy sender anyway and
        // must get the devices message, leaving the card on download.
        receive(devices, "1001");
        waitFor(() -> main.getString(R.string.bonjour_devices).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(shown(card(main, NAME), R.id.book_download));
        // Cancel and release the reader so the stalled transfer ends with the test.
        transfer().getDialog().findViewById(R.id.cancel).performClick();
        read.countDown();
    }

    @Test
    public void aSenderWithoutTheBookOrTheSpaceToZipItRefuses() {
        share();
        List<LocalDevice> devices = nearby("1001");
        // Only the 1001 book is offered: searching for 1002 finds no device.
        assertEquals(1, devices.size());
        assertTrue(nearby("1002").isEmpty());
        // Asking the 1001 sender for book 1002 must give a not-found toast and leave that book's
        // card on download.
        receive(devices, "1002");
        waitFor(() -> ShadowToast.showedToast(main.getString(R.string.bonjour_not_found)), 10000);
        assertTrue(shown(card(main, "Animals Around Us"), R.id.book_download));

        // With AppTest's 262144 blocks standing for 1 GB a block is 4 KB, so the epub folder now
        // reports 4 KB free, too little to zip the book.
        ShadowStatFs.registerStats(ConstantStrings.EPUBS_FOLDER_PATH, 1, 1, 1);
        receive(devices, "1001");
        waitFor(() -> ShadowToast.showedToast(main.getString(R.string.not_enough_space))
                && ShadowToast.showedToast(main.getString(R.string.bonjour_server_error))
                && shown(card(main, NAME), R.id.book_download), 10000);
    }

    /**
     * Signs in, switches nearby sharing on in settings (the app then starts its server and registers it), and
     * downloads the book through the nearby-devices list's "download from server".
     */
    private void share() {
        main = signIn("student", "student123");
        main.findViewById(R.id.settings_button).performClick();
        // The request is kept before next() consumes it, so the settings result can be delivered
        // against the intent main started.
        Intent request = shadowOf(main).peekNextStartedActivity();
        SettingsActivity settings = next(main, SettingsActivity.class);
        settings.findViewById(R.id.p2p_switch).performClick();
        settings.onBackPressed();
        shadowOf(main).receiveResult(request, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Main is again the screen waitFor reports on a timeout.
        current = main;
        // With sharing on, download first asks in NSD_DIALOG where to download from.
        card(main, NAME).findViewById(R.id.book_download).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NSD_DIALOG") != null, 5000);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NSD_DIALOG")).getDialog()
                .findViewById(R.id.serverBtn).performClick();
        // Waits both for the download and for the sender's server, which is null until the view
        // model starts it.
        waitFor(() -> shown(card(main, NAME), R.id.book_write)
                && new ViewModelProvider(main).get(BonjourViewModel.class).getBonjourHttpServer() != null, 30000);
    }

    /** Puts a file into the downloaded book, encrypted as the book's files are. */
    private void addToBook(String path, int size) throws Exception {
        byte[] data = new byte[size];
        // Seed 1 gives the same bytes on every run.
        new Random(1).nextBytes(data);
        Book book = BookHelper.getBookOfUser(main, "1001");
        File file = new File(ConstantStrings.EPUBS_FOLDER_PATH + "/1001/1001/" + path);
        file.getParentFile().mkdirs();
        // Encrypted with the book's IV and the signed-in user's key, like the book's other files.
        Files.write(file.toPath(), new BookEncryption(book.getIV(), SharedPreferencesUtils.getSymmetricKeyValue(main)).encrypt(data));
    }

    /** The devices another device (another model) finds on the network holding the book. */
    private List<LocalDevice> nearby(String appid) {
        // The discovering side reports model Tablet, not the sender's model.
        ShadowBuild.setModel("Tablet");
        BonjourViewModel receiver = new BonjourViewModel(main.getApplication());
        receiver.setCurrentBook(BookHelper.getBookOfUser(main, appid));
        receiver.startDiscovery();
        // Discovery is asynchronous; the list is read only once ShadowNsdNetwork reports idle.
        waitFor(ShadowNsdNetwork::idle, 10000);
        return receiver.getDeviceLiveData().getValue();
    }

    /** The other device picks the first device: its own preferences hold its symmetric key. */
    private void receive(List<LocalDevice> devices, String appid) {
        // The wrapper prefixes every preference file name, so a file named prefs opens as
        // receiver_prefs and the receiving key stays apart from the sender's.
        Context device = new ContextWrapper(main.getApplication()) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return super.getSharedPreferences("receiver_" + name, mode);
            }
        };
        SharedPreferencesUtils.saveSymmetricKeyValue(device, KEY);
        Book book = BookHelper.getBookOfUser(main, appid);
        // The card view model is keyed by the book id, so the receiver reports to that book's
        // state manager.
        BookCardViewModel card = new ViewModelProvider(main).get(String.valueOf(book.getBookid()), BookCardViewModel.class);
        // Index 0 tries the first device in the list.
        new BonjourFileReceiver(device, devices, book, card.getBookStateManager()).startTransfer(0);
    }

    /**
     * A plain download from the sender as another device with a small receive window, so the sender waits
     * while it does not read; reads the body once {@code read} opens. Gives the length sent and read.
     */
    private static Future<long[]> fetch(int port, CountDownLatch read) {
        // A new single-thread executor runs the blocking socket code off the test thread; the
        // Future gives {announced length, bytes read}.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Socket socket = new Socket()) {
                // Set before connect so the 64 KB window applies to this connection.
                socket.setReceiveBufferSize(1 << 16);
                socket.connect(new InetSocketAddress("127.0.0.1", port));
                // A raw HTTP/1.1 request for book 1001 with the receiving key and an IV as query
                // parameters.
                socket.getOutputStream().write(("GET /download/1001?smkey=" + KEY + "&iv=ZmVkY2JhOTg3NjU0MzIxMA== HTTP/1.1\r\n"
                        + "Host: 127.0.0.1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                InputStream in = socket.getInputStream();
                StringBuilder head = new StringBuilder();
                while (head.indexOf("\r\n\r\n") < 0) head.append((char) in.read());
                // Keeps the digits after Content-Length, ignoring case and line breaks, for
                // example "content-length: 2048" gives 2048; without that header parseLong fails
                // and the Future holds the exception.
                long length = Long.parseLong(head.toString().replaceAll("(?si).*content-length: *(\\d+).*", "$1"));
                long total = 0;
                read.await();
                try {
                    byte[] buffer = new byte[65536];
                    // Stops at the announced length or end of stream; a closed connection leaves
                    // total below length.
                    for (int n; total < length && (n = in.read(buffer)) > 0; ) total += n;
                } catch (IOException stopped) {
                    // the sender closed the transfer
                }
                return new long[]{length, total};
            }
        });
    }

    private DialogFragment transfer() {
        // Null while the sender shows no transfer dialog.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TRANSFER_DIALOG");
    }

    /** A text of the sender's transfer dialog, or "" when none is shown. */
    private String transferText(int id) {
        DialogFragment dialog = transfer();
        // A missing fragment or a fragment without its dialog both give "".
        return dialog == null || dialog.getDialog() == null ? ""
                : ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }
}
