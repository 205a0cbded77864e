package uk.co.welsarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.viewmodels.LoginViewModel;
import uk.co.welsarex.viewmodels.MainViewModel;

/**
 * Runs the app under Robolectric against the server stand-in, playing the host's part: it starts the
 * activity the current one asks for, runs enqueued work, and lets the main looper and background
 * threads run until the screen shows what a test waits for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowJobIntentService.class, ShadowRetrofitPlatform.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
    // Started in the static initialiser, so the URL properties are set before any test starts the
    // app; resetServer restores its data before each test.
    protected static final StubServer SERVER = startServer();
    /** The activity the user sees now. */
    protected static Activity current;
    // Controllers of the book viewers opened by next(), destroyed after each test.
    private static final List<ActivityController<?>> VIEWERS = new ArrayList<>();

    private static StubServer startServer() {
        StubServer server;
        try {
            // Port 0 lets the system choose a free port.
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String url = "https://localhost:" + server.getPort();
        System.setProperty("welsarex.api.url", url);
        System.setProperty("welsarex.bookstore.url", url + "/");
        System.setProperty("welsarex.classwork.url", url + "/");
        return server;
    }

    /** The device's storage is mounted, as on a phone; the application starts when a test first needs it. */
    /** Each test starts from the server's data file. */
    @Before
    public void resetServer() throws java.io.IOException {
        // Runs before every test, so data one test changes on the server does not reach the next.
        SERVER.reset();
    }

    @Before
    public void mountStorage() {
        // A test may still unmount storage in its own body, since @Before methods run first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * AndroidX keeps its view-model factory and its local broadcast manager, and with them the first test's
     * application and receivers, in static fields.
     */
    @Before
    public void forgetViewModelFactory() throws ReflectiveOperationException {
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // Null makes the next getInstance build a fresh instance for this test's application.
        broadcasts.set(null, null);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** FileProvider keeps the first test's folders in a static cache. */
    @Before
    public void forgetFileProviderPaths() throws ReflectiveOperationException {
        // Clearing makes FileProvider resolve its paths again under this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The storage has 1 GB free, as on a phone (Robolectric's StatFs reports none). */
    @Before
    public void freeSpace() {
        // 262144 blocks of 4096 bytes is 1 GiB, reported as both free and available.
        ShadowStatFs.registerStats("/", 262144, 262144, 262144);
    }

    /** The host closes the book viewers a test left open, so their local book servers free their ports. */
    @After
    public void closeViewers() {
        // Lifecycle order, as the host would run it; destroy is what lets a viewer stop its
        // server.
        for (ActivityController<?> viewer : VIEWERS) viewer.pause().stop().destroy();
        VIEWERS.clear();
    }

    /** Starts the launcher as the user does and waits for the credentials fields. */
    protected static LoginActivity startApp() {
        // A launcher intent, so LoginActivity sees the start a user makes; setup() runs it through
        // to resumed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        current = login;
        LoginViewModel model = new ViewModelProvider(login).get(LoginViewModel.class);
        // Both the input phase and the shown credentials fields must hold; 20 s of real time.
        waitFor(() -> Integer.valueOf(LoginViewModel.INPUT_SCREEN).equals(model.getLoadingPhase().getValue())
                && shown(login, R.id.credentials), 20000);
        return login;
    }

    /** Starts the launcher as the user does, without waiting. */
    protected static LoginActivity launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        current = login;
        return login;
    }

    /** Types the credentials into the login screen's fields, clicks log in, and waits for the main screen. */
    protected static MainActivity signIn(String user, String password) {
        LoginActivity login = startApp();
        type(login, user, password);
        click(login, R.string.login_button);
        // peek leaves the intent in place, so next() can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 30000);
        return next(login, MainActivity.class);
    }

    /** Starts the launcher again for the user signed in last time, and waits for the main screen. */
    protected static MainActivity restartApp() {
        LoginActivity login = launch();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000);
        return next(login, MainActivity.class);
    }

    /** Hands the result of the activity that finished to the activity that started it, as the host does. */
    protected static <T extends Activity> T back(Activity from, T to) {
        // The finished activity's own intent stands for the request.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs the result callbacks before returning.
        shadowOf(Looper.getMainLooper()).idle();
        current = to;
        return to;
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Types each text into the screen's EditTexts, in their order. */
    protected static void type(Activity activity, String... inputs) {
        List<EditText> fields = new ArrayList<>();
        find(activity.getWindow().getDecorView(), EditText.class, fields);
        // Fields are filled in tree order; extra fields stay untouched, and more inputs than
        // fields throws.
        for (int i = 0; i < inputs.length; i++) fields.get(i).setText(inputs[i]);
        // Lets text watchers and bindings see the new text before a later click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view whose text is the given string resource. */
    protected static void click(Activity activity, int textId) {
        String text = activity.getString(textId);
        List<TextView> views = new ArrayList<>();
        find(activity.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            // Only shown views count, and the first in tree order wins; contentEquals also matches
            // styled text.
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no shown view reads " + text + "; the screen shows " + texts(activity));
    }

    // Depth-first with the parent before its children, which gives the layout order type() relies
    // on.
    protected static <V extends View> void find(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Creates and shows the activity that {@code from} started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Unlike peek, this takes the intent, so each started activity is handed out once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Book viewers are kept so closeViewers can destroy them.
        if (type.getPackage().getName().endsWith(".bookView")) VIEWERS.add(controller);
        current = controller.get();
        return controller.get();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition, long millis) {
        // The limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each round advances the looper's clock 100 ms and runs what falls due, then sleeps
            // 20 ms so background threads get on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting; the screen shows "
                    + (current == null ? "nothing" : texts(current)));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window frame by frame for a second, so running view animations (drawers) settle. */
    protected static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms is 960 ms.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** Clicks the shown view that reads the text or has it as description (or its nearest clickable parent, as a finger would). */
    protected static void tap(View root, String text) {
        List<View> views = new ArrayList<>();
        find(root, View.class, views);
        for (View view : views) {
            if (view.isShown() && (text.equals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no shown view reads " + text);
    }

    /** Downloads the book from its library card and waits until the card offers to open it. */
    protected static View download(Activity main, String name) {
        View card = card(main, name);
        card.findViewById(R.id.book_download).performClick();
        // The write button appears once the book is stored.
        waitFor(() -> shown(card, R.id.book_write), 30000);
        return card;
    }

    /** The library card of the book with that name, scrolled into view. */
    protected static View card(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        List<Book> books = new ViewModelProvider((ComponentActivity) activity).get(MainViewModel.class).getBookList().getValue();
        int position = 0;
        while (!books.get(position).getName().equals(name)) position++;
        list.scrollToPosition(position);
        // Lets the list lay out the item it scrolled to; otherwise findViewByPosition returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static boolean shown(View parent, int id) {
        View view = parent.findViewById(id);
        // isShown is false if this view or any ancestor is not visible.
        return view != null && view.isShown();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The texts of every shown TextView (buttons and fields too) under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts of every shown TextView (buttons and fields too) of the activity's window. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field is listed by its hint in brackets; a view with neither text nor hint
            // is left out.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) texts.add(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
