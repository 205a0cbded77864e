/*
 * Opens the PDF book "Atlas of Rivers" with the shared downloadAndOpen helper and checks its
 * viewer. The drawer lists the outline's chapters, picking an entry moves to a zero-based page,
 * and thumbnails are written per page under the book's folder. Tapping each media entry starts a
 * player activity whose URL points at the viewer's own local server. Both tests go through
 * openPdf, which waits for the document to have pages before opening the drawer.
 */
package uk.co.welsarex.view.ui.bookView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.viewmodels.bookView.PdfViewModel;

/** Reading a PDF book, and playing its audio and video. */
public class PdfViewTest extends BookViewerTest {

    /** Opens the book and its drawer from the toolbar, once the pages are laid out. */
    private static PdfActivity openPdf() {
        PdfActivity viewer = downloadAndOpen("Atlas of Rivers", PdfActivity.class);
        PDFView pdf = viewer.findViewById(R.id.pdfview);
        // The page count stays 0 until the document is loaded, so the drawer is not touched for up
        // to 20 seconds before that.
        waitFor(() -> pdf.getPageCount() > 0, 20000);
        clickOn(viewer, viewer.getString(R.string.pdf_contents_description));
        // Draws 1000 ms of frames so the drawer's opening animation ends before its contents are
        // read.
        drawFrames(viewer, 1000);
        return viewer;
    }

    @Test
    public void theContentsListTheOutlineAndJumpToAPage() {
        PdfActivity viewer = openPdf();
        PDFView pdf = viewer.findViewById(R.id.pdfview);
        assertEquals(2, pdf.getPageCount());
        // Each poll draws 48 ms of frames before reading the texts, so the outline rows get laid
        // out while waiting.
        waitFor(() -> {
            drawFrames(viewer, 48);
            return texts(viewer).containsAll(List.of("Chapter 1", "Chapter 2"));
        }, 10000);

        clickOn(viewer, "Chapter 2");
        clickOn(viewer, "Page 2");
        // getCurrentPage is zero-based, so "Page 2" reads as 1.
        assertEquals(1, pdf.getCurrentPage());
        // Thumbnail files are named by zero-based page index: file 1 is the second page, written
        // after the jump, and file 0 for the first page must exist as well.
        waitFor(() -> new File(ConstantStrings.EPUBS_FOLDER_PATH + "/1005/Thumbnails/1").exists(), 10000);
        assertTrue(new File(ConstantStrings.EPUBS_FOLDER_PATH + "/1005/Thumbnails/0").exists());
    }

    @Test
    public void tappingAudioOrVideoPlaysItFromTheLocalServer() throws Exception {
        PdfActivity viewer = openPdf();
        // Each pair is a file name and the folder it is served under, so the expected URL ends
        // like "/audio/a.mp3".
        String[][] media = {{"a.mp3", "audio"}, {"v.mp4", "video"}};
        for (String[] file : media) {
            clickOn(viewer, file[0]);
            PdfMediaActivity player = next(viewer, PdfMediaActivity.class);
            String url = player.getIntent().getStringExtra("path");
            assertEquals("http://localhost:" + pdfPort(viewer) + "/" + file[1] + "/" + file[0], url);
            // play-when-ready being true means playback starts without a further tap.
            assertTrue(((PlayerView) player.findViewById(R.id.media_view)).getPlayer().getPlayWhenReady());
            // The bytes served must equal the file under stubs/stubserver/books/1005, so the
            // server hands the media out unchanged.
            assertArrayEquals(Files.readAllBytes(Path.of("stubs/stubserver/books/1005", file[1], file[0])), fetch(url));
        }
    }

    private static int pdfPort(PdfActivity viewer) {
        // ViewModelProvider on the same activity returns the viewer's existing PdfViewModel, so
        // this is the port of the server that the viewer uses.
        return new ViewModelProvider(viewer).get(PdfViewModel.class).getServer().getListeningPort();
    }
}
