package uk.co.welsarex.progressMVP.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import uk.co.welsarex.R;

/**
 * Multi-choice module list in which row 0 is an "overall" item standing for all modules and rows
 * 1..n map to module entries in the map's insertion order.
 */
public class FilterModuleRecyclerAdapter extends RecyclerView.Adapter<FilterModuleRecyclerAdapter.ViewHolder> {

    private ModuleSelectAction mListener;
    private LinkedHashMap<Long, String> modules;
    private ArrayList<String> moduleNames = new ArrayList<>();
    private ArrayList<Boolean> checkedStates = new ArrayList<>();

    public interface ModuleSelectAction {
        void onSelectModules(LinkedHashMap<Long, String> selectedModules);
    }

    /**
     * The names and states lists hold one more entry than the map, for the overall row, and both
     * start fully checked.
     */
    public FilterModuleRecyclerAdapter(Context context, ModuleSelectAction listener, LinkedHashMap<Long, String> modules) {
        this.modules = modules;
        this.mListener = listener;
        this.moduleNames.add(context.getString(R.string.overall));
        this.moduleNames.addAll(modules.values());

        for (int i=0; i<=modules.size(); i++) {
            checkedStates.add(true);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the overall row at position 0.
        return modules.size() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int currentPosition = holder.getAdapterPosition();

        holder.moduleName.setText(moduleNames.get(position));

        holder.moduleName.setChecked(checkedStates.get(position));

        holder.moduleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Map to store the IDs and titles of selected modules.
                LinkedHashMap<Long, String> selectedModules = new LinkedHashMap<Long, String>();

                // Ids and titles are copied so that index i matches row i + 1; this relies on the
                // map's insertion order.
                List<Long> moduleIds = new ArrayList<>(modules.keySet());
                List<String> moduleTitles = new ArrayList<>(modules.values());

                // Reverse boolean value of the checked state.
                checkedStates.set(currentPosition, !checkedStates.get(currentPosition));

                // Take different actions depending on the item that was selected.
                if (currentPosition == 0 && checkedStates.get(0)) {
                    // Set all state values to true and update the selected modules.
                    setAllChecked(true);
                    // Every module selected is reported as the full map that was passed in, not a
                    // copy.
                    mListener.onSelectModules(modules);

                } else if (currentPosition == 0 && !checkedStates.get(0)) {
                    // Set all state values to false and update the selected modules.
                    setAllChecked(false);
                    // Unchecking overall reports null rather than an empty map, so listeners must
                    // handle null.
                    mListener.onSelectModules(null);

                } else {
                    // Check to see whether all individual modules are selected.
                    boolean allSelected = true;
                    for (int i = 0; i < modules.size(); i++) {
                        // Row index is offset by one because position 0 is the overall item.
                        if (checkedStates.get(i+1)) {
                            selectedModules.put(moduleIds.get(i), moduleTitles.get(i));
                        } else {
                            allSelected = false;
                        }
                    }

                    // Checking the last unchecked module also checks the overall row, keeping it
                    // equal to "all modules selected".
                    if (allSelected) {
                        // If all individual modules are selected, set the checked state to true for the overall item.
                        setAllChecked(true);
                        mListener.onSelectModules(selectedModules);

                    } else {
                        // Only update the selected modules.
                        checkedStates.set(0, false);
                        notifyDataSetChanged();
                        mListener.onSelectModules(selectedModules);
                    }
                }
            }
        });
    }

    /**
     * Sets every row, including the overall one, and redraws the whole list.
     */
    private void setAllChecked(boolean checked) {

        for(int i=0; i<=modules.size(); i++)
            checkedStates.set(i, checked);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout to hold each item's widgets.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_module_list_row, parent, false);
        return new ViewHolder(layout);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView moduleName;

        ViewHolder(View view) {
            super(view);
            moduleName = view.findViewById(R.id.module_name);
        }
    }
}
