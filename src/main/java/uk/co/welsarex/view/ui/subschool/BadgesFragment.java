/*
 * Shows the badges tab. It observes the SubschoolViewModel held by the host activity and pushes
 * each emitted badge list into a RecyclerView adapter, which starts out empty.
 */
package uk.co.welsarex.view.ui.subschool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentBadgesBinding;
import uk.co.welsarex.view.adapters.profile.BadgeRecyclerAdapter;
import uk.co.welsarex.viewmodels.SubschoolViewModel;

/**
 * Badges tab of SubschoolActivity, filled from the activity's SubschoolViewModel.
 */
public class BadgesFragment extends Fragment {
    private static final String TAG = "BadgesFragment";

    /**
     * Creates the badges tab.
     */
    public static Fragment newInstance() {
        // No arguments are set; the tab takes all its data from the shared view model.
        return new BadgesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBadgesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_badges, container, false);

        // Scoped to the activity, so this tab, its sibling tabs and SubschoolActivity share one
        // view model.
        SubschoolViewModel subschoolViewModel = new ViewModelProvider(requireActivity()).get(SubschoolViewModel.class);
        binding.setSubschoolViewModel(subschoolViewModel);
        binding.setLifecycleOwner(this);

        // The adapter keeps its own list, because reloadBadges clears the list it holds.
        BadgeRecyclerAdapter badgeRecyclerAdapter = new BadgeRecyclerAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(badgeRecyclerAdapter);
        // Tied to the view lifecycle, so the observer goes away with the view and each rebuilt
        // view gets exactly one.
        subschoolViewModel.getBadgeList().observe(getViewLifecycleOwner(), badgeRecyclerAdapter::reloadBadges);

        return binding.getRoot();
    }
}
