/*
 * Checks opening books in two ways. For an HTML5 book, the viewer loads an index page from a
 * localhost HTTP server on some port, and both that page and a script fetched from the same server
 * contain readable text. For downloaded books whose folder is deleted before opening, the EPUB
 * viewer and the HTML5 viewer both finish on their own, and after the EPUB case the main screen
 * shows the book-not-found dialog. Each test signs in, downloads through the library card, clicks
 * its book_write button and then takes the activity that the main screen starts next.
 */
package uk.co.welsarex.view.ui.bookView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import java.io.File;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.ui.main.MainActivity;

/** Opening books: the HTML5 viewer, and a book whose files are gone. */
public class Html5ViewTest extends AppTest {
    @Test
    public void theIndexPageIsServedDecrypted() throws Exception {
        MainActivity main = signIn("student", "student123");
        download(main, "Counting Stars").findViewById(R.id.book_write).performClick();
        Html5ViewActivity html5 = next(main, Html5ViewActivity.class);
        String url = shadowOf((WebView) html5.findViewById(R.id.webView)).getLastLoadedUrl();
        // The port is whatever the server picked, so only the URL's shape is matched; the URL
        // itself is the failure message.
        assertTrue(url, url.matches("http://localhost:\\d+/index.html"));
        assertTrue(EpubViewTest.fetch(url).contains("<h1>Counting Stars</h1>"));
        // Swapping the file name on the same URL fetches a second file, so the server serves more
        // than the index page.
        assertTrue(EpubViewTest.fetch(url.replace("index.html", "app.js")).contains("One star, two stars, three stars."));
    }

    @Test
    public void aBookWhoseFolderIsGoneEndsWithBookNotFound() throws Exception {
        MainActivity main = signIn("student", "student123");
        View card = download(main, "The Little Lighthouse");
        // The folder is removed after the download but before the click, so the book still counts
        // as downloaded while its files are gone.
        FileUtils.deleteDirectory(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001"));
        card.findViewById(R.id.book_write).performClick();
        EpubViewActivity epub = next(main, EpubViewActivity.class);
        // The viewer must finish by itself within 10 seconds; nothing in the test closes it.
        waitFor(epub::isFinishing, 10000);
        back(epub, main);
        // The dialog is looked for only after returning to the main screen, where it is expected
        // to appear.
        assertTrue(dialogTexts().contains(main.getString(R.string.book_not_found)));

        View html5Card = download(main, "Counting Stars");
        FileUtils.deleteDirectory(new File(ConstantStrings.EPUBS_FOLDER_PATH, "1004"));
        html5Card.findViewById(R.id.book_write).performClick();
        Html5ViewActivity html5 = next(main, Html5ViewActivity.class);
        // For the HTML5 viewer, only the self-finish is checked; no dialog text is asserted.
        waitFor(html5::isFinishing, 10000);
    }
}
