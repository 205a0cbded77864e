/*
 * Fills the drawer list with assignments whose deadline is still in the future. Each assignment
 * goes through the parent's addItem with the spine index of its activity, so rows and pages can be
 * mapped both ways. A row's status is worked out on demand from its attempts, the shared syncing
 * flag and the deadline, and getView binds an AssignmentRow carrying that status. startAnimation
 * and stopAnimation flip the flag and redraw every row, and refreshList swaps in a new list and
 * rebuilds the rows from empty.
 */
package uk.co.welsarex.view.adapters.bookViewDrawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.DrawerRowAssignmentsBinding;
import uk.co.welsarex.models.Interfaces.BookRightDrawerListener;
import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.bookViewDrawers.AssignmentRow;
import uk.co.welsarex.models.dao.Assignment;
import uk.co.welsarex.models.dao.Attempt;

public class BookAssignmentsAdapter extends ParentAdapter {


    /**
     * Status codes returned by getItemViewType; they run 0 to 4, which must stay below the five
     * reported by getViewTypeCount for list view recycling by type.
     */
    public static final int TYPE_PENDING = 0;
    public static final int TYPE_URGENT = 1;
    public static final int TYPE_SYNC = 2;
    public static final int TYPE_SYNCING = 3;
    public static final int TYPE_SENT = 4;

    // Warning before assignment is due to run out
    // ===========================================
    // 172_800 seconds = 48 Hours
    // 86_400 seconds = 24 Hours
    // ===========================================
    public static final int TWO_DAYS_WARNING = 172800;

    private OpfAttributes attributes;
    private ArrayList<Assignment> assignments;

    /**
     * Read by getItemViewType, so unsent attempts show as syncing rather than waiting to sync
     * while this is true.
     */
    private boolean isCurrentlySyncing;

    private static final String TAG = "BookAssignmentsAdapter";

    private RightDrawerPagerAdapter rightDrawerPagerAdapter;
    private BookRightDrawerListener bookRightDrawerListener;


    public BookAssignmentsAdapter(RightDrawerPagerAdapter rightDrawerPagerAdapter, ArrayList<Assignment> assignments, final OpfAttributes attributes, BookRightDrawerListener bookRightDrawerListener) {

        this.assignments = assignments;
        this.attributes = attributes;

        this.rightDrawerPagerAdapter = rightDrawerPagerAdapter;
        this.bookRightDrawerListener = bookRightDrawerListener;

        addAssignments();

    }



    @Override
    public int getItemViewType(int position) {

        // With no attempts the row stays pending; if any attempt has a server id it is sent;
        // otherwise the flag decides between syncing and sync.
        int status = TYPE_PENDING;

        for (Attempt attempt : ((Assignment) mData.get(position)).getActivity().getAttempts()){

            status = (isCurrentlySyncing) ? TYPE_SYNCING : TYPE_SYNC;

            if (attempt.getServerattemptid() != null) {
                status = TYPE_SENT;
                break;
            }

        }

        // If assignment is sent then no need to display it as urgent
        if (status != TYPE_SENT && ((System.currentTimeMillis() / 1000) > (((Assignment) mData.get(position)).getDeadline() - TWO_DAYS_WARNING)))
            status = TYPE_URGENT;

        return status;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }


    /**
     * Handles the layout population for each item
     * @param position current layout position
     * @param v layout
     * @param parent arent view
     * @return - returns the layout view.
     */

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        int rowType = getItemViewType(position);
        final ViewHolder holder;

        if (v == null) {

            DrawerRowAssignmentsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.drawer_row_assignments, parent, false);
            holder = new ViewHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);


        } else {
            holder = (ViewHolder) v.getTag();
        }

        // A new AssignmentRow on each bind, so a recycled view always shows this position's
        // assignment and current status.
        holder.binding.setAssignmentRow(new AssignmentRow(rightDrawerPagerAdapter, bookRightDrawerListener, (Assignment) mData.get(position), rowType, position));
        // The parent's context must be a LifecycleOwner, such as an activity, or this cast throws.
        holder.binding.setLifecycleOwner((LifecycleOwner) parent.getContext());

        // Endless spin about the view's own centre, one turn every 600 ms, started on every bind
        // whatever the row type.
        Animation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(600);

        holder.view.findViewById(R.id.sync_button_rotating).startAnimation(rotate);

        return holder.view;
    }

    private void addAssignments(){

        for (Assignment assignment : assignments){

            // Assignments whose deadline has passed are skipped and get no scroll position; an
            // activity id missing from the manifest maps to page -1.
            if ((System.currentTimeMillis() / 1000) < assignment.getDeadline())
                addItem(assignment, findIndexFromActivityId(attributes, String.valueOf(assignment.getActivityid())));

        }

        notifyDataSetChanged();

    }

    /**
     * Redrawing makes getItemViewType reread the flag for every row.
     */
    void startAnimation(){
        isCurrentlySyncing = true;
        notifyDataSetChanged();
    }

    void stopAnimation(){
        isCurrentlySyncing = false;
        notifyDataSetChanged();
    }

    /**
     * clearAll empties the rows and both position maps and resets the counter, so the rebuilt rows
     * start again at scroll position zero.
     */
    void refreshList(ArrayList<Assignment> list) {
        this.assignments = list;
        clearAll();
        addAssignments();
    }




    /**
     * Kept as the row view's tag so a recycled view reuses its binding without inflating again.
     */
    static class ViewHolder {
        private View view;
        private DrawerRowAssignmentsBinding binding;

        ViewHolder(DrawerRowAssignmentsBinding binding){
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
