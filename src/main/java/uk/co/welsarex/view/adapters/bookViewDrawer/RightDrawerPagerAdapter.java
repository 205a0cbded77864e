/*
 * Supplies the tabs of a book viewer's right-hand drawer: a pager of list fragments for contents,
 * bookmarks, assignments and videos. Which tabs appear, and in what order, depends on the read
 * mode and on whether the view model is an EpubViewModel. The constructor creates all four
 * fragments at once and gives the contents list its adapter straight away. The other list adapters
 * are built the first time the view model's LiveData emits; later emissions refresh them and
 * rescroll every list through updateDrawerListViews. The host sets the current page position and
 * current activity, which updateDrawerListViews uses to scroll each list to the matching entry.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.Interfaces.EpubDrawerListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.Bookmark;
import uk.co.welsarex.models.dao.Video;
import uk.co.welsarex.models.dao.utils.AssignmentHelper;
import uk.co.welsarex.view.ui.bookViewDrawer.AssignmentsDrawerFragment;
import uk.co.welsarex.view.ui.bookViewDrawer.BookmarksDrawerFragment;
import uk.co.welsarex.view.ui.bookViewDrawer.ContentsDrawerFragment;
import uk.co.welsarex.view.ui.bookViewDrawer.VideosDrawerFragment;
import uk.co.welsarex.viewmodels.bookView.EpubViewModel;
import uk.co.welsarex.viewmodels.bookView.ParentBookViewModel;

public class RightDrawerPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = RightDrawerPagerAdapter.class.getSimpleName();
    /**
     * These index constants name positions in the Epub default layout only; other layouts reuse
     * the same numbers for different tabs, so in READ_MODE_ASSIGNMENT the BOOKMARKS index holds
     * the Assignments tab.
     */
    public static  final int CONTENTS = 0;
    public static  final int BOOKMARKS = 1;
    public static  final int ASSIGNMENTS = 2;
    public static  final int VIDEOS = 3;

    /**
     * Fixed at construction and compared only against READ_MODE_ASSIGNMENT and READ_MODE_MISSION;
     * any other value takes the default layout.
     */
    private int readMode;
    /**
     * Read only for digipub2 books in updateDrawerListViews; while it is null, the assignments
     * list is told position -1.
     */
    private OpfManifestEntry currentActivity;

    /**
     * Each fragment is created once, and getItem hands back these same instances on every call
     * instead of building new ones.
     */
    private ListFragment mContentsDrawerFragment;
    private ListFragment mBookmarksDrawerFragment;
    private ListFragment mAssignmentsDrawerFragment;
    private ListFragment mVideosDrawerFragment;

    /**
     * The contents adapter is made in the constructor. The others stay null until their LiveData
     * first emits, and the bookmarks and assignments adapters stay null for good in
     * READ_MODE_MISSION.
     */
    private BookContentsAdapter mBookContentsAdapter;
    private BookBookmarksAdapter mBookBookmarksAdapter;
    private BookAssignmentsAdapter mBookAssignmentsAdapter;
    private BookVideosAdapter mBookVideosAdapter;

    private OpfAttributes attributes;
    private Book book;
    /**
     * Passed to each adapter's getScrollPositionFromFragment when the lists are rescrolled; it is
     * 0 until the host sets it.
     */
    private int currentPagePosition;

    private AppCompatActivity activity;
    private BookRightDrawerListener bookRightDrawerListener;
    private ParentBookViewModel parentBookViewModel;

    public RightDrawerPagerAdapter(ParentBookViewModel parentBookViewModel, AppCompatActivity activity, Book book,
                                   OpfAttributes attributes, int readMode,
                                   BookRightDrawerListener bookRightDrawerListener) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED. The fields are assigned before setupFragmentsAndAdapters because it reads all
        // of them.
        super(activity.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.attributes = attributes;
        this.book = book;
        this.readMode = readMode;
        this.bookRightDrawerListener = bookRightDrawerListener;
        this.parentBookViewModel = parentBookViewModel;
        setupFragmentsAndAdapters();
    }

    /**
     * Fragments are created first because each create method calls setListAdapter on its fragment.
     * The observers are tied to the activity's lifecycle, so a value already held by the LiveData
     * is delivered once the activity is started, not during this call.
     */
    private void setupFragmentsAndAdapters() {
        mContentsDrawerFragment = new ContentsDrawerFragment();
        mBookmarksDrawerFragment = new BookmarksDrawerFragment();
        mAssignmentsDrawerFragment = new AssignmentsDrawerFragment();
        mVideosDrawerFragment = new VideosDrawerFragment();

        //Create contentsAdapter
        createContentsAdapter(attributes);

        //Observe live data
        parentBookViewModel.getVideos().observe(activity, this::createOrRefreshVideosAdapter);
        parentBookViewModel.getAssignments().observe(activity, this::createOrRefreshAssignmentsAdapter);
        parentBookViewModel.getIsSyncingAssignments().observe(activity, this::onSyncProgress);
        // Bookmarks are observed only for an EpubViewModel; otherwise mBookBookmarksAdapter stays
        // null and updateDrawerListViews skips it.
        if(parentBookViewModel instanceof EpubViewModel)
        ((EpubViewModel)parentBookViewModel).getBookmarks().observe(activity,
                this::createOrRefreshBookmarksAdapter);
    }

    @Override
    public Fragment getItem(int index) {
        // The default branch sits first but only catches read modes other than 3
        // (READ_MODE_ASSIGNMENT) and 2 (READ_MODE_MISSION). Tab order depends on readMode and on
        // whether the view model is an EpubViewModel, so getItem, getCount and getPageTitle must be
        // changed together or titles will not match fragments.
        switch (readMode){
            default:
                if(parentBookViewModel instanceof EpubViewModel) {
                    switch (index) {
                        case CONTENTS:
                            return mContentsDrawerFragment;

                        case BOOKMARKS:
                            return mBookmarksDrawerFragment;

                        case ASSIGNMENTS:
                            return mAssignmentsDrawerFragment;

                        case VIDEOS:
                            return mVideosDrawerFragment;

                        // Indices past VIDEOS fall back to the videos fragment; getCount returns 4
                        // here, so the pager does not ask for them.
                        default:
                            return mVideosDrawerFragment;
                    }
                }else {
                    // Without bookmarks, the later tabs shift down by one: index 1 is assignments
                    // and index 2 is videos.
                    switch (index) {
                        case CONTENTS:
                            return mContentsDrawerFragment;

                        case BOOKMARKS:
                            return mAssignmentsDrawerFragment;

                        case ASSIGNMENTS:
                            return mVideosDrawerFragment;

                        default:
                            return mVideosDrawerFragment;
                    }
                }

            // Uses the same shifted three-tab layout as the default branch without an
            // EpubViewModel.
            case ParentBookViewModel.READ_MODE_ASSIGNMENT:
                switch (index) {
                    case CONTENTS:
                        return mContentsDrawerFragment;

                    case BOOKMARKS:
                        return mAssignmentsDrawerFragment;

                    case ASSIGNMENTS:
                        return mVideosDrawerFragment;

                    default:
                        return mVideosDrawerFragment;
                }

            // Read mode 2 (READ_MODE_MISSION) shows only contents and videos, which matches
            // getCount returning 2 and the bookmark and assignment adapters never being created in
            // this mode.
            case ParentBookViewModel.READ_MODE_MISSION:
                switch (index) {
                    case CONTENTS:
                        return mContentsDrawerFragment;

                    default:
                        return mVideosDrawerFragment;
                }
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem: 4 tabs for Epub, 3 without bookmarks or in mode 3
        // (READ_MODE_ASSIGNMENT), and 2 in mode 2 (READ_MODE_MISSION).
        switch (readMode){
            default:
                if(parentBookViewModel instanceof EpubViewModel) {
                    return 4;
                } else {
                    return 3;
                }

            case ParentBookViewModel.READ_MODE_ASSIGNMENT:
                return 3;

            case ParentBookViewModel.READ_MODE_MISSION:
                return 2;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles mirror getItem for each layout. For example, in READ_MODE_MISSION position 1 is
        // "Videos", matching the videos fragment that getItem returns for index 1. Positions
        // outside a layout return null.
        switch (readMode){
            default:
                if(parentBookViewModel instanceof EpubViewModel) {
                    switch (position) {
                        case CONTENTS:
                            return "Contents";

                        case BOOKMARKS:
                            return "Bookmarks";

                        case ASSIGNMENTS:
                            return "Assignments";

                        case VIDEOS:
                            return "Videos";

                        default:
                            return null;
                    }
                }else {
                    switch (position) {
                        case CONTENTS:
                            return "Contents";

                        case BOOKMARKS:
                            return "Assignments";

                        case ASSIGNMENTS:
                            return "Videos";

                        default:
                            return null;
                    }
                }

            case ParentBookViewModel.READ_MODE_ASSIGNMENT:
                switch (position) {
                    case CONTENTS:
                        return "Contents";

                    case BOOKMARKS:
                        return "Assignments";

                    case ASSIGNMENTS:
                        return "Videos";

                    default:
                        return null;
                }

            case ParentBookViewModel.READ_MODE_MISSION:
                switch (position) {
                    case CONTENTS:
                        return "Contents";

                    case BOOKMARKS:
                        return "Videos";

                    default:
                        return null;
                }
        }
    }

    /**
     * Called once, from setupFragmentsAndAdapters, with this pager and the drawer listener passed
     * to the adapter.
     */
    private void createContentsAdapter(OpfAttributes attributes) {
        // Initialise the adapter
        mBookContentsAdapter = new BookContentsAdapter(this, attributes, book, bookRightDrawerListener);
        // Set the list adapter for the ListView
        mContentsDrawerFragment.setListAdapter(mBookContentsAdapter);
    }

    /**
     * The first emission builds the adapter without calling updateDrawerListViews; only later
     * emissions refresh the list and rescroll.
     */
    private void createOrRefreshBookmarksAdapter(ArrayList<Bookmark> bookmarks) {
        //Check if null
        if(mBookBookmarksAdapter == null) {
            // The cast below needs an EpubDrawerListener; in mode 2 (READ_MODE_MISSION) or with
            // another listener type, no bookmarks adapter is made and later emissions keep landing
            // here.
            if ((readMode != ParentBookViewModel.READ_MODE_MISSION) && (bookRightDrawerListener instanceof EpubDrawerListener)) {
                // Initialise the adapter
                mBookBookmarksAdapter = new BookBookmarksAdapter(attributes, bookmarks, this, (EpubDrawerListener) bookRightDrawerListener);
                // Set the list adapter for the ListView
                mBookmarksDrawerFragment.setListAdapter(mBookBookmarksAdapter);
            }
        } else {
            // Rescrolling follows the refresh because changed content can move the entry that
            // matches the current page.
            mBookBookmarksAdapter.refreshList(bookmarks);
            updateDrawerListViews();
        }
    }

    /**
     * Unlike bookmarks and assignments, this adapter is created in every mode, since every layout
     * includes a videos tab.
     */
    private void createOrRefreshVideosAdapter(ArrayList<Video> videos) {
        //Check if null
        if(mBookVideosAdapter == null) {
            // Initialise the adapter
            mBookVideosAdapter = new BookVideosAdapter(attributes, videos, bookRightDrawerListener, this);
            // Set the list adapter for the ListView
            mVideosDrawerFragment.setListAdapter(mBookVideosAdapter);
        } else {
            // Every later emission refreshes the list and then rescrolls all drawer lists, not
            // just this one.
            mBookVideosAdapter.refreshList(videos);
            updateDrawerListViews();
        }
    }

    private void createOrRefreshAssignmentsAdapter(ArrayList<Assignment> assignments) {
        //Check if null
        if(mBookAssignmentsAdapter == null) {
            // Mode 2 (READ_MODE_MISSION) has no assignments tab, so the adapter stays null and
            // further emissions are ignored.
            if (readMode != ParentBookViewModel.READ_MODE_MISSION) {
                // Initialise the adapter
                mBookAssignmentsAdapter = new BookAssignmentsAdapter(this, assignments, attributes, bookRightDrawerListener);
                // Set the list adapter for the ListView
                mAssignmentsDrawerFragment.setListAdapter(mBookAssignmentsAdapter);
            }
        } else {
            mBookAssignmentsAdapter.refreshList(assignments);
            updateDrawerListViews();
        }
    }

    /**
     * Only records the position; the lists move when updateDrawerListViews next runs.
     */
    public void setCurrentPagePosition(int position) {
        currentPagePosition = position;
    }

    /**
     * Rebuilds the assignment list from the book after resetAssignments, then posts the refresh to
     * the main looper, so the adapter is touched on the main thread whichever thread calls this.
     */
    public void refreshAssignmentsAdapter() {
        if(readMode != ParentBookViewModel.READ_MODE_MISSION) {
            book.resetAssignments();
            ArrayList<Assignment> assignments = new ArrayList<>();
            // In mode 3 (READ_MODE_ASSIGNMENT) at most one assignment is shown: the first whose
            // activity id equals the view model's assignment parameter. The list is empty if none
            // match.
            if(readMode == ParentBookViewModel.READ_MODE_ASSIGNMENT) {
                AssignmentHelper.getAssignmentByActivityId(activity, book.getBookid(),
                        parentBookViewModel.getAssignmentParam());
                for (Assignment assignment : book.getAssignments()) {
                    if (assignment.getActivityid() == parentBookViewModel.getAssignmentParam()) {
                        assignments.add(assignment);
                        break;
                    }
                }
            } else {
                // In other modes, the book's whole assignment list is passed on as is.
                assignments = (ArrayList<Assignment>) book.getAssignments();
            }

            // assignments is reassigned above, so it cannot be captured by the lambda; this
            // effectively final reference can be.
            ArrayList<Assignment> assignmentList = assignments;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> mBookAssignmentsAdapter.refreshList(assignmentList));
        }
    }

    /**
     * True starts the assignments adapter's animation and false stops it. Progress that arrives
     * before the adapter exists is dropped, so a sync already running at that point shows no
     * animation.
     */
    private void onSyncProgress(Boolean value) {
        if(mBookAssignmentsAdapter == null) {
            return;
        }
    	if(value){
            mBookAssignmentsAdapter.startAnimation();
    	} else {
            mBookAssignmentsAdapter.stopAnimation();
    	}
    }

    /**
     * Each existing adapter maps currentPagePosition to a list position, and the matching fragment
     * receives it through onPageChange, which requires each fragment to implement
     * PageChangeListeners. position starts at -1 and is reused from one block to the next.
     */
    public void updateDrawerListViews() {
        int position = -1;
        if(mBookContentsAdapter != null) {
            position = mBookContentsAdapter.getScrollPositionFromFragment(currentPagePosition);
            ((PageChangeListeners) mContentsDrawerFragment).onPageChange(position);
        }

        if(mBookVideosAdapter != null) {
            position = mBookVideosAdapter.getScrollPositionFromFragment(currentPagePosition);
            ((PageChangeListeners) mVideosDrawerFragment).onPageChange(position);
        }

        if(mBookBookmarksAdapter != null) {
            position = mBookBookmarksAdapter.getScrollPositionFromFragment(currentPagePosition);
            ((PageChangeListeners) mBookmarksDrawerFragment).onPageChange(position);
        }

        // digipub2 books locate the assignment by the current activity id instead of by page. The
        // loop keeps the last match, so if indices 1 and 3 both match, position ends at 3; with no
        // match it stays -1. Long.parseLong throws NumberFormatException if activityId is not
        // numeric.
        if (book.getFormat().equals("digipub2")) {
            position = -1;
            if (currentActivity == null) {
                ((PageChangeListeners) mAssignmentsDrawerFragment).onPageChange(-1);
            }else {
                // When currentActivity is set but the adapter has not been built yet, the
                // assignments list is not notified at all.
                if (mBookAssignmentsAdapter != null) {
                    for (Assignment assignment :  book.getAssignments()) {
                        if (assignment.getActivityid() == Long.parseLong(currentActivity.activityId)) {
                            position = book.getAssignments().indexOf(assignment);
                        }
                    }

                    ((PageChangeListeners) mAssignmentsDrawerFragment).onPageChange(position);
                }
            }
        } else {
            // Other formats look up assignments by page position, the same way as the other lists.
            if(mBookAssignmentsAdapter != null) {
                position = mBookAssignmentsAdapter.getScrollPositionFromFragment(currentPagePosition);
                ((PageChangeListeners) mAssignmentsDrawerFragment).onPageChange(position);
            }
        }
    }

    /**
     * Returning null means the pager stores no adapter state, so no saved fragment states come
     * back from it on restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Only records the activity; it affects digipub2 books on the next call to
     * updateDrawerListViews.
     */
    public void setCurrentActivity(OpfManifestEntry currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Never null after construction, because the constructor creates this adapter.
     */
    public BookContentsAdapter getContentsAdapter() {
        return mBookContentsAdapter;
    }

    /**
     * Null until bookmarks first emit, and always null in READ_MODE_MISSION or without an
     * EpubViewModel and EpubDrawerListener.
     */
    public BookBookmarksAdapter getBookmarksAdapter() {
        return mBookBookmarksAdapter;
    }

    /**
     * Null until assignments first emit, and always null in READ_MODE_MISSION.
     */
    public BookAssignmentsAdapter getAssignmentsAdapter() {
        return mBookAssignmentsAdapter;
    }

    /**
     * Null until the videos LiveData first emits.
     */
    public BookVideosAdapter getVideosAdapter() {
        return mBookVideosAdapter;
    }
}
