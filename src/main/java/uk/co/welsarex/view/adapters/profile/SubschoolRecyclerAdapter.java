/*
 * Lists subschools as data-bound rows and forwards a row selection to SubschoolRecyclerListener by
 * subschool ID. The user's role given at construction is passed unchanged to every row's
 * SubschoolItemDetails, along with whether the row is last. updateList refills the held list in
 * place and redraws all rows.
 */
package uk.co.welsarex.view.adapters.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemSubschoolBinding;
import uk.co.welsarex.models.SubschoolItemDetails;
import uk.co.welsarex.models.dao.Subschool;

/**
 * Subschool recycler view adapter.
 */
public class SubschoolRecyclerAdapter extends RecyclerView.Adapter<SubschoolRecyclerAdapter.ViewHolder>
        implements SubschoolItemDetails.SubschoolSelectListener {

    private List<Subschool> subschoolList;
    private SubschoolRecyclerListener mListener;
    /**
     * Fixed for the adapter's lifetime; a different role needs a new adapter.
     */
    private int userRole;

    public SubschoolRecyclerAdapter(SubschoolRecyclerListener listener, List<Subschool> subschoolList, int role) {
        this.subschoolList = subschoolList;
        this.mListener = listener;
        this.userRole = role;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubschoolBinding itemSubschoolBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subschool, parent, false);
        return new ViewHolder(itemSubschoolBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Subschool currentSubschool = subschoolList.get(position);
        SubschoolItemDetails subschoolItemDetails =
                new SubschoolItemDetails(currentSubschool,
                        position != subschoolList.size() - 1, userRole,this);
        holder.itemSubschoolBinding.setSubschoolItemDetails(subschoolItemDetails);

    }

    @Override
    public int getItemCount() {
        return subschoolList.size();
    }

    public void updateList(List<Subschool> subschoolList) {
        // Clears and refills the constructor's list rather than swapping it, so the caller's list
        // reflects the update.
        this.subschoolList.clear();
        this.subschoolList.addAll(subschoolList);
        notifyDataSetChanged();
    }

    @Override
    public void onSubschoolSelect(long subschoolID) {
        // Called by a row's SubschoolItemDetails, which was given this adapter as its listener at
        // bind time.
        mListener.onSubschoolSelected(subschoolID);
    }

    public interface SubschoolRecyclerListener {
        void onSubschoolSelected(long subschoolID);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSubschoolBinding itemSubschoolBinding;

        ViewHolder(ItemSubschoolBinding binding) {
            super(binding.getRoot());
            this.itemSubschoolBinding = binding;
        }
    }
}
