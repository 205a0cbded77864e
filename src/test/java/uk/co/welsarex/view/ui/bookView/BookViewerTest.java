package uk.co.welsarex.view.ui.bookView;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.databinding.BookCardRowBinding;
import uk.co.welsarex.databinding.BookListRowBinding;
import uk.co.welsarex.viewmodels.BookCardViewModel;
import uk.co.welsarex.view.ui.main.MainActivity;

/**
 * Signs in as the student, downloads a book through its library card and opens it, as the user does;
 * plays the page's part for the viewers whose WebView Robolectric does not run.
 */
public abstract class BookViewerTest extends AppTest {
    /**
     * Static so the static helpers share it; download() sets it by signing in.
     */
    protected static MainActivity main;

    /** The device has free space, as a phone has. */
    @Before
    public void freeSpace() {
        // 1 << 20 = 1,048,576 blocks each of total, free and available space on "/".
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
    }

    /** Signs in and downloads the books through their cards' download buttons, as the user does. */
    protected static void download(String... titles) {
        main = signIn("student", "student123");
        for (String title : titles) {
            // Waits up to 20 s for the card; the book list may still be loading.
            waitFor(() -> card(title) != null, 20000);
            card(title).findViewById(R.id.book_download).performClick();
            // The open button becomes visible only after the download finishes, up to 60 s.
            waitFor(() -> card(title).findViewById(R.id.book_write).getVisibility() == View.VISIBLE, 60000);
        }
    }

    /** Clicks the card's open button and shows the viewer it starts. */
    protected static <T extends Activity> T open(String title, Class<T> viewer) {
        card(title).findViewById(R.id.book_write).performClick();
        // The click may start the viewer after other main-thread work, so this waits up to 5 s.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
        return next(main, viewer);
    }

    /** Downloads the book and opens it. */
    protected static <T extends Activity> T downloadAndOpen(String title, Class<T> viewer) {
        download(title);
        return open(title, viewer);
    }

    /** The library card of the book with that name, scrolled into view, or null. */
    protected static View card(String title) {
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        // The list or its adapter may not exist yet. Returning null lets waitFor keep polling.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // After a scroll, row i can be any child, so every child is checked. List and card
            // layouts have different bindings.
            for (int c = 0; c < list.getChildCount(); c++) {
                ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(c));
                BookCardViewModel card = row instanceof BookListRowBinding ? ((BookListRowBinding) row).getBookCardViewModel()
                        : ((BookCardRowBinding) row).getBookCardViewModel();
                if (title.equals(card.getBookStateManager().getCurrentBook().getName())) return list.getChildAt(c);
            }
        }
        return null;
    }

    /** The page finishes loading in the WebView: the viewer's client hears of it, as from the real WebView. */
    protected static WebView pageLoaded(Activity viewer) {
        WebView web = viewer.findViewById(R.id.webView);
        // Robolectric's WebView loads no page, so the client is told the last loaded url finished.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** Runs a call of the page's script on another thread, as the WebView's JavaBridge thread does. */
    protected static void script(Runnable call) {
        Thread bridge = new Thread(call);
        bridge.start();
        try {
            // Joining first means the call is done before the main looper runs whatever it posted.
            bridge.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view whose text or description is given (or its clickable parent). */
    protected static void clickOn(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        find(activity.getWindow().getDecorView(), View.class, views);
        for (View view : views) {
            CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            if (view.isShown() && shown != null && text.contentEquals(shown)) {
                // Climbs to the first parent with a click listener. It stops at a row of an
                // AdapterView, which reacts through item clicks instead.
                while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view.hasOnClickListeners()) {
                    view.performClick();
                } else {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no shown view reads " + text + "; the screen shows " + texts(activity));
    }

    /** Draws the screen frame by frame, as the device does, so that drawers slide open. */
    protected static void drawFrames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // One frame every 16 ms; 1000 ms gives 63 frames, times 0 to 992.
        for (long time = 0; time < millis; time += 16) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The body of a GET of the url, as the WebView or the player fetches it. */
    protected static byte[] fetch(String url) throws Exception {
        // HttpURLConnection throws FileNotFoundException from getInputStream on a 404, which the
        // video test relies on.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
