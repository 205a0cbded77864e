package uk.co.welsarex.view.adapters.assignments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.AssignmentsBookItemBinding;
import uk.co.welsarex.databinding.ItemAssignmentBinding;
import uk.co.welsarex.databinding.ItemAssignmentsHeaderBinding;
import uk.co.welsarex.models.apiv3.observables.ProgressObservable;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Attempt;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.bookViewDrawer.BookAssignmentsAdapter;
import uk.co.welsarex.view.ui.bookView.Digipub2ViewActivity;
import uk.co.welsarex.view.ui.bookView.DigipubViewActivity;
import uk.co.welsarex.view.ui.bookView.EpubViewActivity;
import uk.co.welsarex.viewmodels.MainViewModel;

//an adapter for cards in Assignments tab
public class AssignmentsRecyclerAdapter extends RecyclerView.Adapter<AssignmentsRecyclerAdapter.ViewHolder> implements AssignmentsTabInterface {
    //list of cards or rows
    private List<AssignmentsTabItem> assignmentsTabItems = new ArrayList<>();

    private MainViewModel viewModel;
    private List<Assignment> assignments;
    private Context context;//context of parent activity
    private HashMap<String,Book> bookWithAssignments;//map of app id -> book which has that app id

    // Holds the card of one book with its assignment rows
    public class ViewHolder extends RecyclerView.ViewHolder {
        AssignmentsBookItemBinding assignmentsBookItemBinding;
        View headerView;

        public ViewHolder(AssignmentsBookItemBinding v) {
            super(v.getRoot());
            assignmentsBookItemBinding = v;
        }

    }

    /**
     * Sorts the caller's list in place by activity id, then builds one card per book.
     */
    public AssignmentsRecyclerAdapter(List<Assignment> assignments,HashMap<String,Book> bookWithAssignments,MainViewModel viewModel,Context context) {
        this.assignments = assignments;
        this.context = context;
        this.viewModel = viewModel;
        this.bookWithAssignments = bookWithAssignments;
        Collections.sort(assignments, new AssignmentComparator());
        //fill list of cards
        FillList();
    }

    //sorts assignments by activity id
    private static class AssignmentComparator implements Comparator<Assignment>
    {
        @Override
        public int compare(final Assignment a, final Assignment b)
        {
            // Throws if any activity id is null.
            return a.getActivityid().compareTo(b.getActivityid());
        }
    }
    // Create new views (invoked by the layout manager)
    @Override
    public AssignmentsRecyclerAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // create a new view
        AssignmentsBookItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.assignments_book_item, parent,
                false);

        return new ViewHolder(binding);

    }

    @Override
    public void onClickSyncAssignment(long id) {
        // Progress sync for the book; each emitted result is ignored, and only an error or
        // completion is acted on.
        new ProgressObservable(context,id).getProgressObservable()
                .subscribe( resultOfFile -> {

                }, error ->{
                    onProgressSyncError(error);
                } , () -> {
                    onProgressSyncFinished();
                });
    }
    private void onProgressSyncError(Throwable error) {

        error.printStackTrace();
    }

    private void onProgressSyncFinished() {
        // On completion the view model reloads the assignments so the row states show the new
        // attempts.
        viewModel.refreshAssignmentsList();
    }

    @Override
    public void onClickSyncBookProgress(long id)
    {
        // Syncing from a book header does the same as syncing from one of its assignment rows.
        onClickSyncAssignment(id);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The rows and header from an earlier bind are removed before new ones are added.
        LinearLayout linLayout = holder.assignmentsBookItemBinding.getRoot().findViewById(R.id.parent);
        if (holder.headerView != null)
            ((LinearLayout) holder.assignmentsBookItemBinding.getRoot()).removeView(holder.headerView);
        linLayout.removeAllViews();
        // Rows come from the book's own assignment list, not from the sorted list given to the
        // constructor.
        List<Assignment> assignments = assignmentsTabItems.get(position).getAssignments();
        int i = 0;
        for(Assignment assignment : assignments)//creating each row (assignment) separately
        {
            // The divider is hidden only under the last row of the card.
            MyAssignmentRow myAssignmentRow = new MyAssignmentRow(assignment,getItemType(position,i),(i !=assignments.size()-1) , this);
            ItemAssignmentBinding itemAssignmentBinding = DataBindingUtil.inflate(LayoutInflater.from(linLayout.getContext()), R.layout.item_assignment, linLayout, false);
            itemAssignmentBinding.setAssignmentRow(myAssignmentRow);
            View myView = itemAssignmentBinding.getRoot();
            linLayout.addView(myView);
            ++i;
        }

        //tab header for each row
        MyHeaderRow headerRow = new MyHeaderRow(assignmentsTabItems.get(position).getBook(),this);
        ItemAssignmentsHeaderBinding itemAssignmentsHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(linLayout.getContext()), R.layout.item_assignments_header, linLayout, false);
        itemAssignmentsHeaderBinding.setBook(headerRow);

        ((LinearLayout) holder.assignmentsBookItemBinding.getRoot()).addView(itemAssignmentsHeaderBinding.getRoot(),0);
        holder.headerView = itemAssignmentsHeaderBinding.getRoot();

    }

    //[4] - an attempt was sent to the server (done)
    //[2] - there are attempts, none sent yet (pending)
    //[1] - not done and the deadline is less than 48 hours away or has passed
    //[0] - no attempts
    public int getItemType(int position, int i)
    {
        // Starts at 0 and stays 0 when there are no attempts; one attempt with a server id settles
        // on 4.
        int type = 0;
        for( Attempt attempt : assignmentsTabItems.get(position).getAssignments().get(i).getActivity().getAttempts() ) {
            if(attempt.getServerattemptid() != null){
                type = 4;
                break;
            }
            else
            {
                type = 2;
            }
        }
        // TWO_DAYS_WARNING (172800 seconds) is 48 hours. With a deadline of 1,000,000 the row turns
        // to 1 once the time passes 827,200, even if attempts are pending.
        if(type != 4 && System.currentTimeMillis()/1000 > assignmentsTabItems.get(position).getAssignments().get(i).getDeadline() - BookAssignmentsAdapter.TWO_DAYS_WARNING)
            type = 1;
        return type;
    }
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return assignmentsTabItems.size();
    }

    //list of cards is filled here
    public void FillList()
    {
        //a card or row is a list of assignments for each book
        List<String> addedAppIds = new ArrayList<>();
        for(int i = 0; i < assignments.size(); ++i) {
            if (!addedAppIds.contains(assignments.get(i).getAppid())) {
                addedAppIds.add(assignments.get(i).getAppid());
                AssignmentsTabItem assignmentsTabItem = null;
                // An app id missing from the map gives a card with a null book, and binding that
                // card throws.
                assignmentsTabItem = new AssignmentsTabItem(bookWithAssignments.get(assignments.get(i).getAppid()));
                assignmentsTabItems.add(assignmentsTabItem);
            }
        }
    }

    @Override
    public void onClickAssignmentTitle(Assignment assignment) {
        // A null book means the user's book list lacks this book, and the user is told to update
        // it.
        onOpenAssignment(assignment.getActivityid(),BookHelper.getBookOfUser(context,assignment.getBookid()));
    }

    public void onOpenAssignment(long assignmentId, Book book){
        //opens the book at the given assignment, or shows why it can't be opened
        if(book != null) {
            if (BookHelper.bookHasExpired(book)) {
                // The cast means the context must be an AppCompatActivity.
                ToastUtils.showErrorDialogMessage(context, ((AppCompatActivity)context).getSupportFragmentManager(), new Throwable(context.getString(R.string.expired_book_message)));
            } else {
                if (ExternalStorageUtils.bookIsUnzipped(context, book.getBookid())) {
                    // Integer.parseInt throws NumberFormatException if the id lies outside the int
                    // range.
                    startBookViewActivityWithAssignment(book, Integer.parseInt("" + assignmentId));
                } else {
                    ToastUtils.showErrorDialogMessage(context, ((AppCompatActivity) context).getSupportFragmentManager(), new Throwable(context.getString(R.string.download_book_to_open_assignment)));
                }
            }
        } else {
            ToastUtils.showErrorDialogMessage(context, ((AppCompatActivity)context).getSupportFragmentManager(), new Throwable(context.getString(R.string.update_booklist_to_open_assignment)));
        }
    }

    private void startBookViewActivityWithAssignment(Book book, int assignmentId){
        Intent intent = null;
        String bookFormat = book.getFormat();

        // A null format throws NullPointerException at the switch; any format other than these
        // three opens nothing and shows no message.
        switch (bookFormat){
            case "digipub":
                intent = new Intent(context, DigipubViewActivity.class);
                break;

            case "digipub2":
                intent = new Intent(context, Digipub2ViewActivity.class);
                break;

            case "epub3":
                intent = new Intent(context, EpubViewActivity.class);
                break;
        }

        if(intent != null) {
            // The viewer activity reads the book and assignment from these extra keys.
            intent.putExtra("BOOK_ID", book.getBookid());
            intent.putExtra("ASSIGNMENT_PARAMETERS", assignmentId);
            context.startActivity(intent);
        }
    }
}
