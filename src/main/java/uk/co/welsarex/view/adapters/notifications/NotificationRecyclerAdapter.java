/*
 * Shows a user's notifications as data-bound rows, newest first, and passes row touches up to the
 * hosting context. The list is sorted by creation time when the adapter is built and again each
 * time refreshData reloads it from NotificationHelper for the current user, so both paths give the
 * same order. Each row gets a NotificationItemDetails that calls back into this adapter, which
 * forwards the notification ID to the listener.
 */
package uk.co.welsarex.view.adapters.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemNotificationBinding;
import uk.co.welsarex.models.NotificationItemDetails;
import uk.co.welsarex.models.dao.Notification;
import uk.co.welsarex.models.dao.utils.NotificationHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;

/**
 * Notification recycler view adapter.
 */
public class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.ViewHolder>
        implements NotificationItemDetails.NotificationTouchListener {

    private List<Notification> notificationList;
    private Context context;
    private NotificationRecyclerListener mListener;

    public NotificationRecyclerAdapter(Context context, List<Notification> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
        // The context must implement NotificationRecyclerListener or this cast throws
        // ClassCastException; binding later also needs the same context to be an
        // AppCompatActivity.
        mListener = (NotificationRecyclerListener) context;
        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(notificationList, new NotificationCreationComparator());
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotificationBinding itemNotificationBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification,
                        parent, false);
        return new ViewHolder(itemNotificationBinding);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        NotificationItemDetails notificationItemDetails =
                new NotificationItemDetails(notificationList.get(holder.getAdapterPosition()), this);

        holder.itemNotificationBinding.setNotificationItemDetails(notificationItemDetails);
        // Makes the activity the lifecycle owner so LiveData used by the binding can update the
        // row.
        holder.itemNotificationBinding.setLifecycleOwner((AppCompatActivity) context);
    }

    public void refreshData() {
        // Replaces the list reference instead of refilling the old one, so the list given to the
        // constructor no longer backs the adapter.
        notificationList = NotificationHelper.getNotificationsOfUser(context, UserHelper.getCurrentUser(context).getId());
        Collections.sort(notificationList, new NotificationCreationComparator());
        notifyDataSetChanged();
    }

    @Override
    public void onTouchNotification(long notificationID) {
        mListener.onNotificationTouch(notificationID);
    }

    public interface NotificationRecyclerListener {
        void onNotificationTouch(long notificationID);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding itemNotificationBinding;

        ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.itemNotificationBinding = binding;
        }

    }

    class NotificationCreationComparator implements Comparator<Notification> {

        @Override
        public int compare(Notification o1, Notification o2) {
            // The arguments are reversed to get descending order: if A was created before B,
            // compare(A, B) compares B with A and is positive, so A sorts after B.
            return o2.getCreated().compareTo(o1.getCreated());
        }
    }

}
