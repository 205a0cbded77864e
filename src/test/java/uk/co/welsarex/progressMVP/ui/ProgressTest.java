/*
 * Drives the book progress screen under Robolectric. It signs in, opens a book's progress screen
 * from its library card, records attempts on the device, syncs them, and works the filter screen's
 * lists and start date. After each step it reads the pie charts the screen shows as a map from
 * skill label to centre text. pies walks the child fragments of every top-level fragment.
 * shownPies first leaves the filter screen so the pies are visible, then reopens it so the filter
 * view taken once by filters can be ticked again. Helpers idle the main looper after clicks so
 * that view and fragment changes land before they are read.
 */
package uk.co.welsarex.progressMVP.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.AttemptHelper;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.view.ui.progress.ProgressPagerFragment;
import uk.co.welsarex.viewmodels.MainViewModel;

/** The progress screen of a book against the server stand-in. */
public class ProgressTest extends AppTest {
    @Test
    public void progressShowsOnePiePerSkillTypeFiltersThemAndSyncsScores() {
        MainActivity main = signIn("student", "student123");
        ProgressActivityPortrait progress = openProgress(main, "The Little Lighthouse");
        // Waiting on the pie count keeps the pies from being read before they are built; before
        // any sync the screen holds a single Reading pie at 60%.
        waitFor(() -> pies(progress).size() == 1, 10000);
        assertEquals(Map.of("Reading", "60%"), pies(progress));
        assertEquals("The Little Lighthouse", ((TextView) progress.findViewById(R.id.toolbar_title)).getText().toString());

        // This is the same bookID extra that openProgress checked against the card's book; the -1
        // default would only come back if the extra were missing.
        long bookId = progress.getIntent().getLongExtra("bookID", -1);
        // Two device attempts are recorded, Reading at 100 under activity 101 and Listening at 0
        // under 102; the Listening one adds a second skill, so the pie count goes from 1 to 2
        // after the sync.
        record(progress, bookId, "101", "Reading", 100);
        record(progress, bookId, "102", "Listening", 0);
        progress.findViewById(R.id.sync_scores).performClick();
        waitFor(() -> pies(progress).size() == 2, 10000);
        // Three server attempts after the sync fit one earlier Reading attempt plus the two
        // recorded here. Reading's 80% is then the mean of 60 and 100, and Listening's single 0
        // gives 0%.
        assertEquals(Map.of("Reading", "80%", "Listening", "0%"), pies(progress));
        assertEquals(3, SERVER.attempts("student", "1001").size());
        // Once the sync is done the device holds no unsynced attempts for the book.
        assertEquals(0, AttemptHelper.getNonSyncedAttemptsByBookId(progress, bookId).size());

        progress.findViewById(R.id.filter_button).performClick();
        // The filter view is found once and reused for every later tick, since shownPies reopens
        // the filter screen after each read.
        View filter = filters(progress);
        // Attempt-type rows choose one score per skill from 60 and 100: best gives 100, worst
        // gives 60, and latest gives 100, the score recorded last on the device.
        tick(filter, R.id.attempt_type_recyclerview, "Best attempt");
        assertEquals("100%", shownPies(progress).get("Reading"));
        tick(filter, R.id.attempt_type_recyclerview, "Worst attempt");
        assertEquals("60%", shownPies(progress).get("Reading"));
        tick(filter, R.id.attempt_type_recyclerview, "Latest attempt");
        assertEquals("100%", shownPies(progress).get("Reading"));
        // Going back to All attempts restores the averaged figures before the skill and module
        // lists are tried.
        tick(filter, R.id.attempt_type_recyclerview, "All attempts");
        // The first tick on Reading hides its pie and leaves only Listening; the second tick
        // brings it back, as the later two-pie assertion needs.
        tick(filter, R.id.skilltype_recyclerview, "Reading");
        assertEquals(Map.of("Listening", "0%"), shownPies(progress));
        tick(filter, R.id.skilltype_recyclerview, "Reading");
        // Module 1 is the module of every attempt here (record always passes it), so hiding it
        // empties the map; the second tick undoes this.
        tick(filter, R.id.module_recyclerview, "Module 1");
        assertEquals(Map.of(), shownPies(progress));
        tick(filter, R.id.module_recyclerview, "Module 1");

        // A start date of today keeps only the two attempts recorded today on the device, so the
        // earlier 60 drops out and Reading shows 100%.
        filter.findViewById(R.id.start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, and updateDate takes the month in the same form, so the
        // value is passed through unchanged.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Map.of("Reading", "100%", "Listening", "0%"), shownPies(progress));
    }

    @Test
    public void turningTheScreenKeepsOnePieScreenAndOneFilterScreen() {
        MainActivity main = signIn("student", "student123");
        ProgressActivityPortrait progress = openProgress(main, "The Little Lighthouse");
        // A second activity is built from the same intent through a controller so that it can be
        // recreated; the activity opened from the card stays as it is.
        ActivityController<ProgressActivityPortrait> turned = Robolectric.buildActivity(ProgressActivityPortrait.class, progress.getIntent()).setup();
        waitFor(() -> pies(turned.get()).size() == 1, 10000);
        // recreate destroys and rebuilds the activity the way a configuration change does, and the
        // fragment manager restores the saved fragments.
        turned.recreate();
        waitFor(() -> pies(turned.get()).size() == 1, 10000);
        List<Fragment> fragments = turned.get().getSupportFragmentManager().getFragments();
        // Asserting exactly one of each type catches fragments that get added again on top of the
        // restored ones.
        assertEquals(1, fragments.stream().filter(fragment -> fragment instanceof ProgressPagerFragment).count());
        assertEquals(1, fragments.stream().filter(fragment -> fragment instanceof FilterFragment).count());
    }

    /** Goes back from the filter screen to the pies, reads them, and opens the filters again. */
    private static Map<String, String> shownPies(ProgressActivityPortrait progress) {
        // Pies under the filter screen are not shown, so the screen is left first, and the idle
        // lets the back navigation finish.
        progress.findViewById(R.id.up_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> pies = pies(progress);
        progress.findViewById(R.id.filter_button).performClick();
        return pies;
    }

    /** Clicks the row of a filter list that reads the text, scrolling the list to it. */
    private static void tick(View filter, int listId, String text) {
        RecyclerView list = filter.findViewById(listId);
        // Only rows near the scroll position are laid out, so each index is scrolled to and the
        // looper idled before findViewByPosition; a row still not laid out gives null and is
        // skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView row = (TextView) list.getLayoutManager().findViewByPosition(i);
            if (row != null && text.contentEquals(row.getText())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no row's text matches, so a mistyped label fails the test here rather
        // than silently ticking nothing.
        throw new AssertionError("no filter row reads " + text);
    }

    /** Records a score as a book's exercise does. */
    private static void record(ProgressActivityPortrait progress, long bookId, String activityId, String skillType, int score) {
        // Every entry sits in Module 1, which the module filter later hides; only the activity id
        // and skill type vary between calls.
        AttemptHelper.addAttemptFromDevice(progress, score, bookId, new OpfManifestEntry(
                "page", null, "page.xhtml", "application/xhtml+xml", activityId, "Quiz", "11", "Module 1", skillType));
    }

    private static ProgressActivityPortrait openProgress(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        // The book list is read from MainViewModel only after the recycler has children, so the
        // list value is not read before it is loaded.
        waitFor(() -> list.getChildCount() > 0, 10000);
        List<Book> books = new ViewModelProvider(main).get(MainViewModel.class).getBookList().getValue();
        int position = 0;
        while (!books.get(position).getName().equals(name)) position++;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.book_progress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity checks the bookID of the started intent without consuming it,
        // leaving that intent for next.
        assertEquals((long) books.get(position).getBookid(), shadowOf(main).peekNextStartedActivity().getLongExtra("bookID", -1));
        return next(main, ProgressActivityPortrait.class);
    }

    /** The view of the filter screen on top. */
    private static View filters(ProgressActivityPortrait progress) {
        // If several FilterFragments are added, the view of the last one in the manager's list
        // wins; with none added the result is null.
        View top = null;
        for (Fragment fragment : progress.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterFragment) top = fragment.getView();
        }
        return top;
    }

    /** Skill type to the centre text of each pie the screen shows (pages of the pager fragment). */
    private static Map<String, String> pies(ProgressActivityPortrait progress) {
        // A TreeMap orders the entries by skill name; the Map.of comparisons in the tests do not
        // depend on that order.
        Map<String, String> pies = new TreeMap<>();
        for (Fragment pager : progress.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
                View view = fragment.getView();
                // Fragments of every other type, and pies whose views are missing or not shown,
                // are left out of the map.
                if (fragment instanceof PiechartFragment && view != null && view.isShown()) {
                    pies.put(((TextView) view.findViewById(R.id.skill)).getText().toString(),
                            ((PieChart) view.findViewById(R.id.pieChart)).getCenterText().toString());
                }
            }
        }
        return pies;
    }
}
