package uk.co.welsarex.view.adapters.assignments;

import androidx.lifecycle.MutableLiveData;

import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.utilities.TimeUtils;

//details representative for each assignment in a row
public class MyAssignmentRow {
    /**
     * LiveData fields so that data binding can observe the row's text and type.
     */
    private MutableLiveData<String> module = new MutableLiveData<>();
    private MutableLiveData<String> activity = new MutableLiveData<>();
    private MutableLiveData<String> deadline = new MutableLiveData<>();
    private MutableLiveData<Integer> rowType = new MutableLiveData<>();
    /**
     * Prefix placed before the formatted deadline.
     */
    private static final String submit = "Submit by : ";
    //assignment shown in this row
    private Assignment assignment;

    //interface attribute to listen to certain events
    private AssignmentsTabInterface mListener;

    //false if this assignment is the last one in the row, true in the opposite way.
    private boolean dividerShown;

    /**
     * rowType is one of the values from getItemType: 0, 1, 2 or 4.
     */
    public MyAssignmentRow(Assignment assignment, int rowType, boolean dividerShown , AssignmentsTabInterface listener)
    {
        this.assignment = assignment;
        this.dividerShown = dividerShown;
        this.rowType.setValue(rowType);
        mListener = listener;
        // Text is set once here; changes to the assignment afterwards are not reflected.
        setupDetails();
    }

    private void setupDetails() {
        String module = assignment.getActivity().getModulename();
        String activity = assignment.getActivity().getActivityname();
        this.module.setValue(module);
        this.activity.setValue(activity);
        // The deadline is in seconds and is multiplied to milliseconds; the long literal avoids
        // int overflow. For example, 1,700,000,000 becomes 1,700,000,000,000 ms and is shown in
        // UTC.
        String deadline = submit + TimeUtils.getUtcDate(assignment.getDeadline()*1000L,"dd MMM yyyy HH:mm");
        this.deadline.setValue(deadline);
    }

    //when sync button clicked ; listen via AssignmentsTabInterface
    public void onSyncClick() { mListener.onClickSyncAssignment(assignment.getBookid()); }

    //when assignment is selected ; listen via AssignmentsTabInterface
    public void onAssignmentSelect() { mListener.onClickAssignmentTitle(assignment); }

    public MutableLiveData<Integer> getRowType(){
        return rowType;
    }
    public MutableLiveData<String> getModule(){
        return module;
    }
    public MutableLiveData<String> getActivity(){
        return activity;
    }
    public MutableLiveData<String> getDeadline(){
        return deadline;
    }
    public boolean isDividerShown(){return dividerShown;}
}
