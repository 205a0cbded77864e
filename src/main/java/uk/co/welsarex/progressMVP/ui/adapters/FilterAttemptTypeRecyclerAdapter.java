package uk.co.welsarex.progressMVP.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.welsarex.R;

/**
 * Single-choice list of attempt types; exactly one row is checked, starting with the first.
 */
public class FilterAttemptTypeRecyclerAdapter extends RecyclerView.Adapter<FilterAttemptTypeRecyclerAdapter.ViewHolder> {

    private ArrayList<String> attemptTypes;
    private AttemptTypeSelectAction mListener;
    private int selectedIndex;

    public interface AttemptTypeSelectAction {
        void onAttemptTypeSelect(String selectedAttemptType);
    }

    /**
     * The list is shared with the caller, and index 0 is taken as the initial selection.
     */
    public FilterAttemptTypeRecyclerAdapter(AttemptTypeSelectAction listener, ArrayList<String> attemptTypes) {
        this.attemptTypes = attemptTypes;
        this.mListener = listener;
        this.selectedIndex = 0;
    }

    @Override
    public int getItemCount() {
        return attemptTypes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Store the value of the current position.
        final int currentPosition = holder.getAdapterPosition();

        holder.attemptTypeName.setText(attemptTypes.get(position));

        // Only one attempt type can be selected at a time - if the user clicks on an attempt type, discard the existing selection.
        holder.attemptTypeName.setChecked(currentPosition == selectedIndex);

        holder.attemptTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected does nothing, so the listener fires
                // only on a real change.
                if(selectedIndex != currentPosition) {
                    // Set the current position as the selected position.
                    selectedIndex = currentPosition;
                    // Notify the adapter that it needs to refresh the UI.
                    notifyDataSetChanged();
                    // Pass the selected attempt type to the listener.
                    mListener.onAttemptTypeSelect(attemptTypes.get(currentPosition));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout to hold each item's widgets.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_attempt_type_list_row, parent, false);
        return new ViewHolder(layout);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView attemptTypeName;

        ViewHolder(View view) {
            super(view);
            attemptTypeName = view.findViewById(R.id.module_name);
        }
    }
}
