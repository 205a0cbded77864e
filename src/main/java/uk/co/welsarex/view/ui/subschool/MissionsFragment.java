/*
 * Shows the missions tab. It fills a RecyclerView from the SubschoolViewModel shared through the
 * host activity, starting with an empty list and reloading it on each emission. The adapter gets
 * this fragment as its AcceptMissionListener, and accepted mission IDs go on to the same view
 * model.
 */
package uk.co.welsarex.view.ui.subschool;

import android.content.Context;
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
import uk.co.welsarex.databinding.FragmentMissionsBinding;
import uk.co.welsarex.view.adapters.profile.MissionRecyclerAdapter;
import uk.co.welsarex.viewmodels.SubschoolViewModel;

/**
 * Missions tab of SubschoolActivity; accepting a mission goes to the activity's SubschoolViewModel.
 */
public class MissionsFragment extends Fragment implements MissionRecyclerAdapter.AcceptMissionListener {
    private static final String TAG = "MissionsFragment";

    /**
     * The host activity, saved in onAttach and used as the adapter's and layout manager's context.
     */
    private Context mContext;
    /**
     * Kept as a field so onClickAcceptMission can reach the view model; it is set in onCreateView,
     * before the adapter exists.
     */
    private SubschoolViewModel subschoolViewModel;

    /**
     * Creates the missions tab.
     */
    public static Fragment newInstance() {
        return new MissionsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMissionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_missions, container, false);

        // Scoped to the activity, so the tabs and SubschoolActivity share one view model.
        subschoolViewModel = new ViewModelProvider(requireActivity()).get(SubschoolViewModel.class);
        binding.setSubschoolViewModel(subschoolViewModel);
        binding.setLifecycleOwner(this);

        // The adapter needs the activity as context, since it shows dialogs and starts viewers.
        MissionRecyclerAdapter missionRecyclerAdapter = new MissionRecyclerAdapter(mContext, this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(missionRecyclerAdapter);
        // Tied to the view lifecycle, so the observer is removed with the view and a rebuilt view
        // gets only one.
        subschoolViewModel.getMissionList().observe(getViewLifecycleOwner(), missionRecyclerAdapter::reloadMissions);

        return binding.getRoot();
    }

    @Override
    public void onClickAcceptMission(Long missionID) {
        // Passes the accepted mission's ID straight on; whatever happens next is up to the view
        // model.
        subschoolViewModel.onAcceptMission(missionID);
    }
}
