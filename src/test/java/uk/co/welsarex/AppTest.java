package uk.co.welsarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.viewmodels.LoginViewModel;

/**
 * Runs the app under Robolectric against the server stand-in, playing the host's part: it starts the
 * activity the current one asks for, runs enqueued work, and lets the main looper and background
 * threads run until the screen shows what a test waits for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowJobIntentService.class, ShadowRetrofitPlatform.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
    protected static final StubServer SERVER = startServer();
    /** The activity the user sees now. */
    protected static Activity current;

    private static StubServer startServer() {
        StubServer server;
        try {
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
        SERVER.reset();
    }

    @Before
    public void mountStorage() {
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
        broadcasts.set(null, null);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** FileProvider keeps the first test's folders in a static cache. */
    @Before
    public void forgetFileProviderPaths() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the launcher as the user does and waits for the credentials fields. */
    protected static LoginActivity startApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        current = login;
        LoginViewModel model = new ViewModelProvider(login).get(LoginViewModel.class);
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
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 30000);
        return next(login, MainActivity.class);
    }

    /** Types each text into the screen's EditTexts, in their order. */
    protected static void type(Activity activity, String... inputs) {
        List<EditText> fields = new ArrayList<>();
        find(activity.getWindow().getDecorView(), EditText.class, fields);
        for (int i = 0; i < inputs.length; i++) fields.get(i).setText(inputs[i]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view whose text is the given string resource. */
    protected static void click(Activity activity, int textId) {
        String text = activity.getString(textId);
        List<TextView> views = new ArrayList<>();
        find(activity.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no shown view reads " + text + "; the screen shows " + texts(activity));
    }

    protected static <V extends View> void find(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Creates and shows the activity that {@code from} started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        current = activity;
        return activity;
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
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

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The texts of every shown TextView (buttons and fields too) of the activity's window. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) texts.add(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
