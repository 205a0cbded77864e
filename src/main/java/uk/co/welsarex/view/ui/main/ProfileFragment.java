/*
 * Shows the user's profile, with a device list and a subschool list inside a swipe-to-refresh
 * layout under a collapsing app bar. onCreateView binds a ProfileViewModel to the layout and
 * observes its swipe state, loading state, both lists and error messages, then builds the views
 * and adapters. Swipe refresh is allowed only while the app bar is fully expanded, and
 * appBarLayoutIsExpanded tracks this between offset changes and refresh results. Tapping a
 * subschool opens an activity picked by the user's role, and deleteDevice and refreshProfile pass
 * calls on to the view model.
 */
package uk.co.welsarex.view.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentProfileBinding;
import uk.co.welsarex.models.dao.Device;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.adapters.profile.DeviceRecyclerAdapter;
import uk.co.welsarex.view.adapters.profile.SubschoolRecyclerAdapter;
import uk.co.welsarex.view.ui.subschool.LessonActivity;
import uk.co.welsarex.view.ui.subschool.SubschoolActivity;
import uk.co.welsarex.viewmodels.ProfileViewModel;

public class ProfileFragment extends Fragment implements SubschoolRecyclerAdapter.SubschoolRecyclerListener {
    public static final String SUBSCHOOL_ID = "SUBSCHOOL_ID";

    /**
     * Set in onAttach and later cast to AppCompatActivity and MainActivity, so the host activity
     * must be both.
     */
    private Context mContext;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView deviceRecyclerView, subschoolRecyclerView;

    private DeviceRecyclerAdapter deviceRecyclerAdapter;
    private SubschoolRecyclerAdapter subschoolRecyclerAdapter;
    private ProfileViewModel profileViewModel;

    /**
     * Starts true and is updated on every app bar offset change, even during a refresh, so
     * onSwipeProgress can apply the latest state when a refresh ends.
     */
    private boolean appBarLayoutIsExpanded = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        // Only below API 23 does this override assign mContext; otherwise onAttach(Context) alone
        // sets it.
        super.onAttach(activity);
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.M){
            mContext = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_profile, container, false);

        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        binding.setProfileViewModel(profileViewModel);
        binding.setProfileDetails(profileViewModel.getProfileDetails());
        binding.setLifecycleOwner(this);
        // LiveData delivers to these observers only once the view lifecycle is started, after
        // onCreateView returns, so the adapters created below exist before any list arrives.
        profileViewModel.getSwipeState().observe(this.getViewLifecycleOwner(), this::onSwipeProgress);
        profileViewModel.getLoadingState().observe(this.getViewLifecycleOwner(), this::onLoadingProgress);
        profileViewModel.getUserDevices().observe(this.getViewLifecycleOwner(), this::refreshProfileDevices);
        profileViewModel.getUserSubschools().observe(this.getViewLifecycleOwner(), this::refreshProfileSubschools);
        profileViewModel.getErrorMessage().observe(this.getViewLifecycleOwner(), error -> {
            // Errors are shown as a dialog through the host activity's fragment manager.
            ToastUtils.showErrorDialogMessage(mContext, ((AppCompatActivity)mContext).getSupportFragmentManager(), error);
        });
        // Local refresh runs on every view creation; a full refresh happens only on request in
        // onActivityCreated, through refreshProfile, or on a swipe.
        profileViewModel.refreshProfileLocal();

        final View root = binding.getRoot();

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        deviceRecyclerView = root.findViewById(R.id.device_recyclerview);
        subschoolRecyclerView = root.findViewById(R.id.subschool_recyclerview);

        AppBarLayout appBarLayout = root.findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener((appbar, verticalOffset) -> {
            // An offset of 0 means fully expanded, e.g. collapsed by 120 px gives -120 and
            // disables swiping. The enabled state is left alone during a refresh so the running
            // spinner is not cut off.
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setEnabled(verticalOffset == 0);
            appBarLayoutIsExpanded = verticalOffset == 0;
        });

        setupSwipeRefreshLayout();
        setupProfileDevices();
        setupProfileSubschools();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBoolean returns false for a missing key, so only an explicit true REFRESH_PROFILE
        // extra starts a full refresh.
        Bundle bundle = ((AppCompatActivity)mContext).getIntent().getExtras();
        if(bundle != null){
            if(bundle.getBoolean("REFRESH_PROFILE")){
                profileViewModel.refreshProfile();
            }
        }
    }

    private void setupSwipeRefreshLayout() {
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.cyanDark);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryLight);
    }

    private void setupProfileDevices() {
        deviceRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        final RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        deviceRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        deviceRecyclerAdapter = new DeviceRecyclerAdapter(mContext, new ArrayList<>());
        deviceRecyclerView.setAdapter(deviceRecyclerAdapter);
    }

    private void setupProfileSubschools() {
        subschoolRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        final RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
        subschoolRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The role is read once here for the adapter and again on each subschool tap.
        int role = UserHelper.getCurrentUser(mContext).getRole();
        subschoolRecyclerAdapter = new SubschoolRecyclerAdapter(this, new ArrayList<>(), role);
        subschoolRecyclerView.setAdapter(subschoolRecyclerAdapter);
    }

    private void refreshProfileDevices(List<Device> devices) {
        deviceRecyclerAdapter.updateList(devices);
    }

    private void refreshProfileSubschools(List<Subschool> subschools) {
        // An empty list is not passed on, so the adapter keeps whatever items it last showed.
        if(subschools.size() > 0) {
            subschoolRecyclerAdapter.updateList(subschools);
        }
    }

    private void onSwipeProgress(String swipeState) {
        switch(swipeState) {
            case "SWIPE_LOADING":
                // While refreshing, the offset listener stops changing the enabled state.
                swipeRefreshLayout.setRefreshing(true);
                break;
            case "SWIPE_COMPLETED":
                // A finished swipe refresh reloads the local profile, then re-enables swiping only
                // if the app bar is currently expanded.
                profileViewModel.refreshProfileLocal();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(appBarLayoutIsExpanded);
                break;
            // Any other state stops the spinner without reloading the local profile.
            default:
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(appBarLayoutIsExpanded);
        }
    }

    private void onLoadingProgress(String loadingState) {
        switch (loadingState) {
            case "LOADING":
                break;
            case "COMPLETED":
                // Only when loading completes and the view model's uuid matches the stored uuid
                // does the host move to its login screen; LOADING and unknown states do nothing.
                if(profileViewModel.getUuid().equals(SharedPreferencesUtils.getUuidValue(mContext)))
                    ((MainActivity) mContext).moveToLoginActivity(null);
                break;
        }
    }

    void deleteDevice(String device_id) {
        profileViewModel.deleteDevice(device_id);
    }

    @Override
    public void onSubschoolSelected(long subschoolId) {
        // A teacher opens the lessons of the subschool, a student its missions and badges.
        int role = UserHelper.getCurrentUser(mContext).getRole();
        // The subschool id travels under SUBSCHOOL_ID, which is public so the target activities
        // can read the same key.
        Intent subschoolActivityIntent = new Intent(getContext(), role == UserHelper.TEACHER ? LessonActivity.class : SubschoolActivity.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putLong(SUBSCHOOL_ID, subschoolId);
        subschoolActivityIntent.putExtras(intentBundle);
        startActivity(subschoolActivityIntent);
    }

    void refreshProfile() {
        profileViewModel.refreshProfile();
    }
}
