package uk.co.welsarex.progressMVP.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.welsarex.R;

/**
 * Same overall-plus-items scheme as the module filter: row 0 means all skill types and row i + 1
 * is skillTypes[i].
 */
public class FilterSkillTypeRecyclerAdapter extends RecyclerView.Adapter<FilterSkillTypeRecyclerAdapter.ViewHolder> {

    private ArrayList<String> skillTypes = new ArrayList<>();
    private ArrayList<String> skillTypeNames = new ArrayList<>();
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    private SkillTypeSelectAction mListener;

    public interface SkillTypeSelectAction {
        void onSelectSkillTypes(ArrayList<String> selectedSkillTypes);
    }

    public FilterSkillTypeRecyclerAdapter(Context context, SkillTypeSelectAction listener, ArrayList<String> skillTypes) {
        // The types are copied, so later changes to the caller's list do not shift rows or states.
        this.skillTypes.addAll(skillTypes);
        this.mListener = listener;
        this.skillTypeNames.add(context.getString(R.string.overall));
        this.skillTypeNames.addAll(this.skillTypes);

        // One state per type plus one for the overall row, all initially checked.
        for (int i=0; i<=skillTypes.size(); i++) {
            checkedStates.add(true);
        }
    }

    @Override
    public int getItemCount() {
        return skillTypes.size() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final int currentPosition = holder.getAdapterPosition();

        holder.skillTypeName.setText(skillTypeNames.get(position));

        holder.skillTypeName.setChecked(checkedStates.get(position));

        holder.skillTypeName.setOnClickListener(v -> {

            // List to store the selected skill types.
            ArrayList<String> selectedSkillTypes = new ArrayList<>();

            // Reverse boolean value of the checked state.
            checkedStates.set(currentPosition, !checkedStates.get(currentPosition));

            // Take different actions depending on the item that was selected.
            if (currentPosition == 0 && checkedStates.get(0)) {
                // Set all state values to true and update the selected skill types.
                setAllChecked(true);
                // With everything selected, the adapter's own internal list is handed out, so a
                // listener that edits it changes the rows.
                mListener.onSelectSkillTypes(skillTypes);

            } else if (currentPosition == 0 && !checkedStates.get(0)) {
                // Set all state values to false and update the selected skill types.
                setAllChecked(false);
                // Unchecking overall reports null instead of an empty list.
                mListener.onSelectSkillTypes(null);

            } else {
                // Check to see whether all individual skill types are selected.
                boolean allSelected = true;
                for (int i = 0; i < skillTypes.size(); i++) {
                    // Offset by one to skip the overall row at position 0.
                    if (checkedStates.get(i+1)) {
                        selectedSkillTypes.add(skillTypes.get(i));
                    } else {
                        allSelected = false;
                    }
                }

                // Selecting every type individually turns the overall row back on and reports the
                // full list.
                if (allSelected) {
                    // If all individual skill types are selected, set the checked state to true for the overall item.
                    setAllChecked(true);
                    mListener.onSelectSkillTypes(skillTypes);

                } else {
                    // Only update the selected skill types.
                    checkedStates.set(0, false);
                    notifyDataSetChanged();
                    mListener.onSelectSkillTypes(selectedSkillTypes);
                }
            }
        });
    }

    /**
     * Covers the overall row plus every type, then redraws all rows.
     */
    private void setAllChecked(boolean checked) {

        for (int i=0; i<=skillTypes.size(); i++)
            checkedStates.set(i, checked);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout to hold each item's widgets.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_skilltype_list_row, parent, false);
        return new ViewHolder(layout);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView skillTypeName;

        ViewHolder(View view) {
            super(view);
            skillTypeName = view.findViewById(R.id.skilltype_name);
        }
    }
}
