/*
 * Prepares one notification for display by reading its title, message and a day/month/year
 * creation date at construction. A LiveData flag tracks whether the notification is still new.
 * Clicking a new notification reports its id to the listener and clears the flag, and setTextStyle
 * shows new titles in bold.
 */
package uk.co.welsarex.models;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.welsarex.models.dao.Notification;

public class NotificationItemDetails {
    private static final String TAG = NotificationItemDetails.class.getSimpleName();
    
    private Notification notification;
    private String title;
    private String message;
    private String created;
    /**
     * Kept as LiveData so observers see the switch from new to read made by onNotificationClick.
     */
    private MutableLiveData<Boolean> isNew = new MutableLiveData<>();
    
    private NotificationTouchListener mListener;

    public NotificationItemDetails(Notification notification, NotificationTouchListener listener) {
        this.notification = notification;
        mListener = listener;

        setUpViews();
    }

    private void setUpViews() {
        title = notification.getTitle();
        message = notification.getMessage();
        // Parse created Long to formatted string
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        // Date takes milliseconds since the epoch, so the created value is used as milliseconds.
        created = df.format(new Date(notification.getCreated()));
        isNew.setValue(notification.getIsNew());
    }

    public void onNotificationClick() {
        // A null or false flag makes the click do nothing, so the listener fires at most once
        // until the flag becomes true again.
        if (!(isNew.getValue() == null) && isNew.getValue()) {
            mListener.onTouchNotification(notification.getId());
            isNew.setValue(false);
        }
    }

    // If the notification is new, its title is shown in bold
    public static void setTextStyle(TextView textView, boolean isNew) {
        if (isNew) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    public String getCreated() {
        return created;
    }

    public MutableLiveData<Boolean> getIsNew() {
        return isNew;
    }

    public String getMesssage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public interface NotificationTouchListener {
        void onTouchNotification(long notificationId);
    }
}
