/*
 * Binds a list of badges to data-bound rows, each with a BadgeItemDetails wrapper and the row's
 * own progress bar as a binding variable. reloadBadges refills the held list in place and redraws
 * all rows.
 */
package uk.co.welsarex.view.adapters.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemBadgeBinding;
import uk.co.welsarex.models.BadgeItemDetails;
import uk.co.welsarex.models.dao.Badge;

/**
 * Badge recycler view adapter.
 */
public class BadgeRecyclerAdapter extends RecyclerView.Adapter<BadgeRecyclerAdapter.ViewHolder> {

    private List<Badge> badgeList;

    public BadgeRecyclerAdapter(List<Badge> badgeList) {
        this.badgeList = badgeList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBadgeBinding itemBadgeBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_badge, parent, false);
        return new ViewHolder(itemBadgeBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Badge currentBadge = badgeList.get(position);
        BadgeItemDetails badgeItemDetails = new BadgeItemDetails(currentBadge);
        holder.itemBadgeBinding.setBadgeItemDetails(badgeItemDetails);
        // Hands the binding the progress bar found once in the view holder, so the layout can
        // reach it through the binding.
        holder.itemBadgeBinding.setProgressBarVariable(holder.progressBar);
    }

    @Override
    public int getItemCount() {
        return badgeList.size();
    }

    public void reloadBadges(List<Badge> badgeList) {
        // Clears and refills the list given to the constructor, so the caller's list changes too;
        // passing that same list here would empty it before the copy.
        this.badgeList.clear();
        this.badgeList.addAll(badgeList);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemBadgeBinding itemBadgeBinding;
        ProgressBar progressBar;

        ViewHolder(ItemBadgeBinding binding) {
            super(binding.getRoot());
            this.itemBadgeBinding = binding;
            // Looked up once per holder and reused on every rebind.
            this.progressBar = binding.getRoot().findViewById(R.id.progress_bar);
        }
    }

}
