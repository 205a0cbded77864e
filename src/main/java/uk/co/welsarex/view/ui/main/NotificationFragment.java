/*
 * Shows MainActivity's notification list in a RecyclerView, driven by the MainViewModel it shares
 * with the activity. The adapter is built on the first emission and then kept. Later emissions ask
 * it to refresh, and it is attached again to a RecyclerView whose view has been rebuilt. The
 * context saved in onAttach is cast to MainActivity, so this fragment works only inside that
 * activity.
 */
package uk.co.welsarex.view.ui.main;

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

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.FragmentNotificationsBinding;
import uk.co.welsarex.models.dao.Notification;
import uk.co.welsarex.view.adapters.notifications.NotificationRecyclerAdapter;
import uk.co.welsarex.viewmodels.MainViewModel;

/**
 * Notifications tab: the user's notifications from the shared MainViewModel, newest first; a tap
 * on a new one reaches MainActivity, which marks it read.
 */
public class NotificationFragment extends Fragment {
    public static final String TAG = "NotificationFragment";

    /**
     * Set in onAttach; onCreateView uses it both for the view model lookup and as the adapter's
     * context.
     */
    private Context mContext;
    private FragmentNotificationsBinding binding;
    /**
     * Outlives the fragment's view, which is why showNotifications may have to attach it to a new
     * RecyclerView.
     */
    private NotificationRecyclerAdapter mNotificationRecyclerAdapter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public NotificationFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);

        // Scoped to MainActivity, so the list is the one the activity refreshes.
        MainViewModel mainViewModel = new ViewModelProvider((MainActivity) mContext).get(MainViewModel.class);
        binding.setMainViewModel(mainViewModel);
        binding.setLifecycleOwner(this);

        binding.notificationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a rebuilt view does not get a second one.
        mainViewModel.getNotificationList().observe(getViewLifecycleOwner(), this::showNotifications);

        return binding.getRoot();
    }

    private void showNotifications(List<Notification> notificationList) {
        // The adapter sorts newest first; later emissions re-read the list from the database.
        if (mNotificationRecyclerAdapter == null) {
            mNotificationRecyclerAdapter = new NotificationRecyclerAdapter(mContext, notificationList);
            binding.notificationRecycler.setAdapter(mNotificationRecyclerAdapter);
        } else {
            // A rebuilt view has a new RecyclerView with no adapter, so the kept adapter is
            // attached to it again.
            if (binding.notificationRecycler.getAdapter() != mNotificationRecyclerAdapter) {
                binding.notificationRecycler.setAdapter(mNotificationRecyclerAdapter);
            }
            mNotificationRecyclerAdapter.refreshData();
        }
    }
}
