/*
 * Tests a student's sub-school screen, opened from the single row on the profile tab. Missions are
 * read from the screen through openButtons, which collects the visible views whose content
 * description is the open-mission text and goes two parents up from each one to the row's title.
 * missionsToOpen keeps only the titles, and openMission clicks the button at a title's index.
 * Stored state is checked through UserHelper's current user, and SERVER call counts show which
 * requests the screen made.
 */
package uk.co.welsarex.view.ui.subschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.AppTest;
import uk.co.welsarex.R;
import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.apiv3.observables.AcceptMissionObservable;
import uk.co.welsarex.models.dao.Badge;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.models.dao.Semester;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.view.ui.bookView.DigipubViewActivity;
import uk.co.welsarex.view.ui.main.MainActivity;

/** A student's gamified sub-school, its missions and badges, against the server stand-in. */
public class SubschoolTest extends AppTest {
    @Test
    public void studentAcceptsAndOpensMissionsAndSeesBadges() {
        MainActivity main = signIn("student", "student123");
        SubschoolActivity school = openSubschool(main);
        assertTrue(texts(school).containsAll(List.of("Green Valley Juniors", "Animal quiz", "Animals Around Us",
                "Read the lighthouse story", "The Little Lighthouse", "Weather week", "Weather Watchers")));
        // Before any accept, only Animal quiz has an open button.
        assertEquals(List.of("Animal quiz"), missionsToOpen(school));

        // After the accept click, Read the lighthouse story also becomes openable. Exactly one
        // acceptmission request is made, and the mission is stored as in progress.
        click(school, R.string.mission_accept);
        waitFor(() -> missionsToOpen(school).size() == 2, 10000);
        assertEquals(List.of("Animal quiz", "Read the lighthouse story"), missionsToOpen(school));
        assertEquals(1, SERVER.calls("acceptmission"));
        assertEquals("in progress", mission(school, "Read the lighthouse story").getStatus());

        openMission(school, "Animal quiz");
        // Opening a mission whose book is not downloaded shows the error dialog with this message
        // and starts nothing.
        assertEquals(school.getString(R.string.download_book_to_open_mission), errorMessage(school));
        Book book = BookHelper.getBookOfUser(school, "1002");
        // Setting the book's path and IV, storing the book and creating its folder under
        // EPUBS_FOLDER_PATH make it look downloaded, so the second open starts the viewer.
        book.setPath("1002");
        book.setIV("ZmVkY2JhOTg3NjU0MzIxMA==");
        ((WelsaRexApplication) school.getApplication()).getDaoSession().getBookDao().update(book);
        new File(ConstantStrings.EPUBS_FOLDER_PATH, "1002").mkdirs();
        openMission(school, "Animal quiz");
        Intent viewer = shadowOf(school).getNextStartedActivity();
        assertEquals(DigipubViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals((long) book.getBookid(), viewer.getLongExtra("BOOK_ID", -1));
        // The viewer receives the book's id and one mission parameter, 201.
        assertEquals(List.of(201), viewer.getIntegerArrayListExtra("MISSION_PARAMETERS"));

        ((ViewPager) school.findViewById(R.id.subschool_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(school).contains("Bookworm"));
        Badge badge = subschool(school).getBadges().get(0);
        assertEquals("English", badge.getSubjects().get(0).getSubjectname());
        Semester semester = badge.getSemesters().get(0);
        // Name, start, end and count are joined into one string, so a single assertion checks all
        // four.
        assertEquals("Autumn 2024-09-01 2024-12-20 2", semester.getSemestername() + " " + semester.getSemesterstart()
                + " " + semester.getSemesterend() + " " + semester.getCount());
    }

    @Test
    public void acceptingAMissionAlreadyAcceptedElsewhereRefreshesTheMissionsWithoutAnError() {
        MainActivity main = signIn("student", "student123");
        SubschoolActivity school = openSubschool(main);
        boolean[] acceptedElsewhere = {false};
        // Mission 7001 is accepted directly through the observable, before the screen's own
        // accept.
        new AcceptMissionObservable(school, 7001).getAcceptMissionObservable().subscribe(response -> acceptedElsewhere[0] = true);
        waitFor(() -> acceptedElsewhere[0], 10000);

        int profileCalls = SERVER.calls("profile");
        click(school, R.string.mission_accept);
        // The screen's accept then meets a mission that is already accepted. The test waits for a
        // new profile request and two openable missions, and expects no error dialog.
        waitFor(() -> SERVER.calls("profile") > profileCalls && missionsToOpen(school).size() == 2, 10000);
        assertNull(school.getSupportFragmentManager().findFragmentByTag("error_message"));
    }

    /** Opens the profile tab and the user's sub-school from its row. */
    private static SubschoolActivity openSubschool(MainActivity main) {
        main.findViewById(R.id.navigation_profile).performClick();
        RecyclerView subschools = main.findViewById(R.id.subschool_recyclerview);
        // Exactly one sub-school row is expected before it is tapped.
        waitFor(() -> subschools.getChildCount() == 1, 20000);
        subschools.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, SubschoolActivity.class);
    }

    private static Subschool subschool(SubschoolActivity school) {
        // Returns the first sub-school stored for the current user, as the one the screen shows.
        return UserHelper.getCurrentUser(school).getSubschools().get(0);
    }

    private static Mission mission(SubschoolActivity school, String title) {
        for (Mission mission : subschool(school).getMissions()) {
            if (mission.getTitle().equals(title)) return mission;
        }
        throw new AssertionError("no mission " + title);
    }

    /** The open buttons shown on the mission rows, with the rows' titles. */
    private static List<View> openButtons(SubschoolActivity school, List<String> titles) {
        ArrayList<View> buttons = new ArrayList<>();
        school.getWindow().getDecorView().findViewsWithText(buttons, school.getString(R.string.mission_open_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Buttons that are not shown are dropped, so only missions visible on screen count.
        buttons.removeIf(button -> !button.isShown());
        for (View button : buttons) {
            // The row is taken as the button's grandparent, and the mission title is read from it.
            View row = (View) button.getParent().getParent();
            titles.add(((TextView) row.findViewById(R.id.mission_title)).getText().toString());
        }
        return buttons;
    }

    /** The titles of the missions in progress, which the user can open. */
    private static List<String> missionsToOpen(SubschoolActivity school) {
        List<String> titles = new ArrayList<>();
        openButtons(school, titles);
        return titles;
    }

    private static void openMission(SubschoolActivity school, String title) {
        List<String> titles = new ArrayList<>();
        List<View> buttons = openButtons(school, titles);
        // indexOf gives -1 for a title with no open button, so get throws and the test fails.
        buttons.get(titles.indexOf(title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String errorMessage(SubschoolActivity school) {
        DialogFragment dialog = (DialogFragment) school.getSupportFragmentManager().findFragmentByTag("error_message");
        // The message is read from the fragment stored under the error_message tag.
        return ((TextView) dialog.getView().findViewById(R.id.message)).getText().toString();
    }
}
