package uk.co.welsarex.view.ui.bookViewDrawer;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import uk.co.welsarex.view.adapters.bookViewDrawer.PageChangeListeners;

/**
 * Base drawer list that keeps one row checked to match the page being shown.
 */
public class ParentDrawerFragment extends ListFragment implements PageChangeListeners {
    /**
     * Guards onPageChange, which can arrive before the list view exists.
     */
    private boolean isViewCreated = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Single choice mode is what lets setItemChecked mark one highlighted row.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        isViewCreated = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onPageChange(int newPosition) {

        // Page changes are ignored while hidden or before onViewCreated, since getListView would
        // throw without a view.
        if(isVisible() && isViewCreated) {
            // Minus one means no matching row, so every check is cleared instead.
            if(newPosition == -1) {
                getListView().clearChoices();
                getListView().requestLayout();
                return;
            }

            // Checked item
            getListView().setItemChecked(newPosition, true);

            // Scroll to selected position -- this way we are not scrolling to items all the
            // time, only if the previous selected item is outside of the view -- also it
            // makes sure that this item is properly highlighted as checked
            if(newPosition > getListView().getLastVisiblePosition()
                    || newPosition < getListView().getFirstVisiblePosition()) {
                // Only jumps when the row is off screen, e.g. rows 5 to 12 visible and position 20
                // scrolls, position 8 does not.
                getListView().setSelection(newPosition);
            }
        }
    }

}
