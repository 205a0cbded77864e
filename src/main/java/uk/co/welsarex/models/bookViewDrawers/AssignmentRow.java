/*
 * Row model for one assignment in the reader's right drawer. The constructor fills LiveData with
 * the module name, activity name and a formatted deadline taken from the Assignment. Clicks are
 * forwarded to the drawer listener, and selection turns the row's scroll position into a fragment
 * id through the assignments adapter. The static animateRefreshButton spins the sync icon.
 */
package uk.co.welsarex.models.bookViewDrawers;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.TimeUtils;
import uk.co.welsarex.view.adapters.bookViewDrawer.RightDrawerPagerAdapter;

public class AssignmentRow {
    /**
     * Row type given to the constructor; nothing in this class changes it afterwards.
     */
    private MutableLiveData<Integer> rowType = new MutableLiveData<>();
    private BookRightDrawerListener mListener;
    private MutableLiveData<String> module = new MutableLiveData<>();
    private MutableLiveData<String> activity = new MutableLiveData<>();
    private MutableLiveData<String> deadline = new MutableLiveData<>();
    private Assignment assignment;

    /**
     * Prefix placed before the formatted deadline text.
     */
    private static final String submit = "Submit by : ";

    /**
     * Row's scroll position, turned into a fragment id when the row is selected.
     */
    private int position;
    private RightDrawerPagerAdapter rightDrawerPagerAdapter;

    public AssignmentRow(RightDrawerPagerAdapter rightDrawerPagerAdapter, BookRightDrawerListener bookRightDrawerListener, Assignment assignment, int rowType, int pos){
        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        mListener = bookRightDrawerListener;
        this.assignment = assignment;
        position = pos;
        this.rowType.setValue(rowType);
        setupDetails();
    }

    private void setupDetails(){
        String moduleString = assignment.getActivity().getModulename();
        String activityString = assignment.getActivity().getActivityname(); // the actual title of the assignment

        module.setValue(moduleString);
        activity.setValue(activityString);
        // The deadline is treated as seconds and converted to milliseconds, with 1000L forcing
        // long arithmetic so large values don't overflow int. For example, 90 becomes 90000 before
        // formatting.
        String deadlineString = submit + TimeUtils.getUtcDate(assignment.getDeadline() * 1000L, "dd MMM yyyy HH:mm"); // Indicates the last date and time the assignment is available to students.
        deadline.setValue(deadlineString);
    }

    public void onSyncClick(){
        mListener.onClickSyncAssignment();
    }

    public void onAssignmentSelect(){
        // The adapter converts the row's scroll position into the fragment id passed to the
        // listener.
        int id = rightDrawerPagerAdapter.getAssignmentsAdapter().getFragmentFromScrollPosition(position);
        mListener.onClickAssignmentTitle(id);
    }

    /**
     * Only state 3 starts a 600 ms full turn around the icon's centre, repeating indefinitely.
     * Other values start nothing and leave any running animation alone.
     */
    public static void animateRefreshButton(ImageButton icon, int syncState){
        Log.d("animateRefreshButton", String.valueOf(syncState));
        // state 3: assignment sync in progress
        if (syncState == 3){
            Animation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setDuration(600);
            icon.startAnimation(rotate);
        }
    }

    public MutableLiveData<Integer> getRowType() {
        return rowType;
    }

    public MutableLiveData<String> getModule() {
        return module;
    }

    public MutableLiveData<String> getActivity() {
        return activity;
    }

    public MutableLiveData<String> getDeadline() {
        return deadline;
    }
}
