/*
 * Drawer list page for videos; it keeps the parent's single-choice setup and only sets its
 * empty-list text.
 */
package uk.co.welsarex.view.ui.bookViewDrawer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideosDrawerFragment extends ParentDrawerFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run first: the parent turns on single-choice mode and sets the flag that lets page
        // changes highlight rows.
        super.onViewCreated(view, savedInstanceState);

        setEmptyText("NO VIDEOS AVAILABLE");
    }
}
