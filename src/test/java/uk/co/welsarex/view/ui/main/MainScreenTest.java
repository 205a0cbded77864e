/*
 * Exercises the main screen after signing in against SERVER. The library test also rebuilds the
 * activity to check that the layout choice persists and that a refresh overwrites a local title.
 * Other tests cover search suggestions, redeeming codes, deleting a downloaded book, logout, the
 * rate prompt, the four tabs and returning from settings. Shared helpers wait for the library to
 * hold an exact number of books, drive the redeem dialog, and find dialogs by their fragment tag.
 * Where a test builds a new MainActivity, it assigns current so that the AppTest helpers act on
 * that activity.
 */
package uk.co.welsarex.view.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.login.LoginActivity;
import uk.co.welsarex.view.ui.settings.SettingsActivity;

/** The main screen after signing in: library, search, redeem code, delete, logout, rate prompt and tabs. */
public class MainScreenTest extends AppTest {

    @Test
    public void libraryShowsTheServersBooksRefreshesAndRemembersTheLayout() throws Exception {
        // The count of "books" calls is taken before sign-in, so later checks count only the calls
        // that this test makes.
        int bookLists = SERVER.calls("books");
        MainActivity first = signIn("student", "student123");
        View tile = library(first, 5).getChildAt(0);
        waitFor(() -> ((ImageView) tile.findViewById(R.id.image)).getDrawable() != null, 10000);
        // A book that has not been downloaded yet shows its download button.
        assertEquals(View.VISIBLE, tile.findViewById(R.id.book_download).getVisibility());
        first.findViewById(R.id.layout_switch_button).performClick();
        // The first book stays the same after the layout switch.
        assertEquals("The Little Lighthouse", title(library(first, 5).getChildAt(0)));

        // A new activity built without signing in again must come up in the switched layout with
        // the same first book.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        current = main;
        RecyclerView cards = library(main, 5);
        assertEquals("The Little Lighthouse", title(cards.getChildAt(0)));
        // Waits until exactly three book-list calls have been made since the count was taken, so
        // the refresh below is the only call that can add a fourth.
        waitFor(() -> SERVER.calls("books") == bookLists + 3, 10000);
        Book book = BookHelper.getBookOfUser(main, "1001");
        // Renames the stored book on the phone, so the refresh can be seen to overwrite it with
        // the server's title.
        book.setName("Old title");
        ((WelsaRexApplication) main.getApplication()).getDaoSession().getBookDao().update(book);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener sits in the private mListener field, and reading it by reflection
        // lets the test trigger a refresh without replaying a drag.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        // The spinner shows as soon as the refresh starts and is expected to clear when the list
        // call ends.
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing(), 10000);
        assertEquals(bookLists + 4, SERVER.calls("books"));
        assertEquals("The Little Lighthouse", BookHelper.getBookOfUser(main, "1001").getName());
    }

    @Test
    public void typingPartOfATitleSuggestsTheBookAndPickingItShowsIt() {
        MainActivity main = signIn("student", "student123");
        RecyclerView list = library(main, 5);
        SearchView search = main.findViewById(R.id.library_search_view);
        // Expands the collapsed search view so that its text field can be used.
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        AutoCompleteTextView field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        // The upper-case fragment matches "The Little Lighthouse", so suggestion matching ignores
        // case.
        field.setText("LIGHT");
        shadowOf(main.getMainLooper()).idle();

        assertEquals(1, search.getSuggestionsAdapter().getCount());
        // With a null convertView, getView builds a fresh row; the list is passed only as its
        // parent.
        View suggestion = search.getSuggestionsAdapter().getView(0, null, list);
        assertEquals("The Little Lighthouse", ((TextView) suggestion.findViewById(R.id.search_suggestion_item_text)).getText().toString());
        // Calls the item-click listener directly, as a tap on the first suggestion would.
        field.getOnItemClickListener().onItemClick(null, suggestion, 0, 0);
        shadowOf(main.getMainLooper()).idle();
        assertEquals("The Little Lighthouse", search.getQuery().toString());
        // Picking the suggestion filters the library down to that one book.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aGoodCodeAddsItsBookToTheLibrary() {
        // This user starts with two books, so the accepted code has to bring the count to three.
        MainActivity main = signIn("teacher", "teacher123");
        RecyclerView list = library(main, 2);
        redeem(main, "EXPCGOOD0001");
        waitFor(() -> list.getAdapter().getItemCount() == 3, 10000);
        assertEquals("Counting Moons", BookHelper.getBookOfUser(main, "1006").getName());
        // The progress overlay must be gone after the redeem finishes.
        assertFalse(shown(main, R.id.progress_frame));
    }

    @Test
    public void aUsedUnknownOrEmptyCodeIsRefusedWithTheServersMessage() {
        MainActivity main = signIn("student", "student123");
        library(main, 5);
        redeem(main, "EXPCUSED0001");
        // Each code that the server refuses shows its own message, and errorShown closes the
        // dialog before the next attempt.
        assertEquals(main.getString(R.string.redeem_code_used), errorShown(main));
        redeem(main, "EXPCNOSUCHCODE");
        assertEquals(main.getString(R.string.redeem_code_invalid), errorShown(main));
        // A blank code gets a toast instead of the error dialog.
        redeem(main, " ");
        assertEquals(main.getString(R.string.code_too_short), ShadowToast.getTextOfLatestToast());
        // None of the refused codes added a book.
        assertEquals(5, BookHelper.getAllBooksOfUser(main).size());
    }

    @Test
    public void deletingADownloadedBookRemovesItsFolderAndTheCardOffersTheDownloadAgain() {
        MainActivity first = signIn("student", "student123");
        library(first, 5);
        // Records book 1001 as downloaded through BookHelper, and the next line creates an OPS
        // folder at its path, so the card sees the book as downloaded without a real download.
        BookHelper.updateBooksByAppId(first, "1001", "1001", "ZmVkY2JhOTg3NjU0MzIxMA==", "checksum", "1.0");
        File folder = new File(ConstantStrings.EPUBS_FOLDER_PATH, "1001");
        assertTrue(new File(folder, "OPS").mkdirs());
        // A new activity builds its cards from the updated store.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        current = main;
        View card = library(main, 5).getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.book_trash).getVisibility());
        // A downloaded card shows the trash button and hides the download button with INVISIBLE.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.book_download).getVisibility());

        card.findViewById(R.id.book_trash).performClick();
        shadowOf(main.getMainLooper()).idle();
        Dialog warning = dialog(main, "delete_book_dialog");
        assertEquals(main.getString(R.string.delete_book), ((TextView) warning.findViewById(R.id.message)).getText().toString());
        warning.findViewById(R.id.positive_button).performClick();
        // The card flips back: download shows again while trash goes to GONE, not INVISIBLE.
        waitFor(() -> card.findViewById(R.id.book_download).getVisibility() == View.VISIBLE, 10000);
        assertFalse(folder.exists());
        assertEquals(View.GONE, card.findViewById(R.id.book_trash).getVisibility());
        // Deleting also clears the stored path, not just the folder.
        assertNull(BookHelper.getBookOfUser(main, "1001").getPath());
    }

    @Test
    public void logoutRemovesThePushTokenAndReturnsToTheLoginScreenWithTheUserForgotten() {
        MainActivity main = signIn("student", "student123");
        library(main, 5);
        // The token count is taken before logout, so exactly one removal is checked.
        int tokens = SERVER.fcmTokens("student").size();
        main.findViewById(R.id.logout_button).performClick();
        shadowOf(main.getMainLooper()).idle();
        dialog(main, "LOGOUT_DIALOG").findViewById(R.id.positive_button).performClick();
        waitFor(main::isFinishing, 10000);

        assertEquals(tokens - 1, SERVER.fcmTokens("student").size());
        assertEquals(-1L, SharedPreferencesUtils.getLoggedInUserIdValue(main));
        assertNull(SharedPreferencesUtils.getSessionToken(main));
        // Logout clears the user id, the session token and the stored password, but the profile
        // record stays and returns a null password.
        assertNull(UserHelper.getUserProfileByUserId(main, 5001).getPassword());
        LoginActivity login = next(main, LoginActivity.class);
        // The login screen must show the credentials form, because the forgotten user cannot be
        // signed in automatically.
        waitFor(() -> shown(login, R.id.credentials), 20000);
    }

    @Test
    public void theRatePromptShowsAtTheFifthLaunchTwoDaysAfterTheFirst() {
        MainActivity main = signIn("student", "student123");
        SharedPreferences prefs = main.getSharedPreferences("apprate_prefs", 0);
        // With the count at 4 and the first-launch date left unchanged, the next launch is the
        // fifth yet shows no prompt, so the count alone is not enough.
        prefs.edit().putLong("launch_count", 4).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Count 3 with a first launch 3 days ago: the next launch makes four and shows nothing,
        // and the one after makes five and shows the prompt.
        prefs.edit().putLong("launch_count", 3).putLong("date_first_launch", System.currentTimeMillis() - 3 * DateUtils.DAY_IN_MILLIS).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.rate_app_title), shadowOf(prompt).getTitle().toString());
    }

    @Test
    public void theFourTabsEachShowTheirFragment() {
        MainActivity main = signIn("student", "student123");
        ViewPager pager = main.findViewById(R.id.content);
        // Each navigation item and the fragment class expected for it share an index.
        int[] items = {R.id.navigation_profile, R.id.navigation_assignments, R.id.navigation_notifications, R.id.navigation_library};
        Class<?>[] fragments = {ProfileFragment.class, AssignmentsFragment.class, NotificationFragment.class, LibraryFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            shadowOf(main.getMainLooper()).idle();
            // instantiateItem on the current position returns the fragment already shown for that
            // page.
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void returningFromSettingsWithCellularAllowedKeepsTheLibrary() {
        MainActivity main = signIn("student", "student123");
        RecyclerView list = library(main, 5);
        // Cellular use is off before settings open, so the switch click below turns it on.
        SharedPreferencesUtils.saveAllowCellularValue(main, false);
        main.findViewById(R.id.settings_button).performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        settings.findViewById(R.id.cellular_switch).performClick();
        settings.onBackClicked();
        // Robolectric does not deliver activity results by itself, so the settings result is
        // handed back to the main screen along with the intent that started settings.
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent,
                shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        shadowOf(main.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // After the result is handled, the library still holds all five books.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** The library's list once it holds the given number of books. */
    private static RecyclerView library(MainActivity main, int books) {
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        // Waits for the adapter, the exact count and at least one laid-out child, because callers
        // read getChildAt(0).
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == books && list.getChildCount() > 0, 10000);
        return list;
    }

    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.title_text)).getText().toString();
    }

    /** Opens the redeem dialog with the FAB, checks the field's hint, types the code and confirms it. */
    private static void redeem(MainActivity main, String code) {
        main.findViewById(R.id.fab).performClick();
        // Idling lets the dialog fragment attach, so it can be found by its tag.
        shadowOf(main.getMainLooper()).idle();
        Dialog dialog = dialog(main, "REDEEM_CODE_DIALOG");
        EditText input = dialog.findViewById(R.id.input);
        assertEquals(main.getString(R.string.redeem_code_hint), input.getHint().toString());
        input.setText(code);
        dialog.findViewById(R.id.positive_button).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    /** Waits for the error dialog, returns its message and closes it. */
    private static String errorShown(MainActivity main) {
        // The server's answer arrives later, so this waits for the error fragment before reading
        // it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("error_message") != null, 10000);
        Dialog dialog = dialog(main, "error_message");
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.findViewById(R.id.positive_button).performClick();
        shadowOf(main.getMainLooper()).idle();
        return message;
    }

    private static Dialog dialog(MainActivity main, String tag) {
        // The looper must have run after the dialog was shown; with no fragment for the tag, this
        // call throws.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
