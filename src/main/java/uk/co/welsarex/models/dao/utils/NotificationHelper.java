package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import java.util.List;

import uk.co.welsarex.models.dao.Notification;
import uk.co.welsarex.models.dao.NotificationDao;

/**
 * Every Notification belongs to one user through UserId, and all lookups and bulk deletes here
 * filter on that value.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class NotificationHelper extends BaseHelper {

    /**
     * Add a new Notification for a user.
     * @param context current context
     * @param userId user ID
     * @param title notification title
     * @param message notification message
     * @param date notification creation date
     * @return DB ID of saved Notification
     */
    public static long insertNotification(Context context, long userId, String title, String message, long date) {
        NotificationDao notificationDao = (NotificationDao) getDaoSession(context, "NOTIFICATION_DAO");

        Notification notification = new Notification();
        // New notifications always start flagged as new; setNotificationNotNew is the only method
        // here that clears the flag.
        notification.setIsNew(true);
        notification.setMessage(message);
        notification.setTitle(title);
        notification.setUserId(userId);
        notification.setCreated(date);

        // Returns the row ID assigned by the database, which is the key deleteNotification and
        // setNotificationNotNew expect.
        return notificationDao.insert(notification);
    }

    /**
     * Get all notifications belonging to specified user.
     * @param context current context
     * @param userId user ID
     * @return list of all Notifications belonging to specified user
     */
    public static List<Notification> getNotificationsOfUser(Context context, long userId) {
        NotificationDao notificationDao = (NotificationDao) getDaoSession(context, "NOTIFICATION_DAO");

        // Gives an empty list, not null, when the user has no notifications.
        return notificationDao.queryBuilder().where(NotificationDao.Properties.UserId.eq(userId)).list();
    }

    /**
     * Delete all Notifications belonging to specified user.
     * @param context current context
     * @param userId user ID
     */
    public static void deleteNotificationsOfUser(Context context, long userId) {
        NotificationDao notificationDao = (NotificationDao) getDaoSession(context, "NOTIFICATION_DAO");

        // Rows are read first and then deleted in one transaction, so a user with no notifications
        // leaves the table untouched.
        List<Notification> userNotifications = notificationDao.queryBuilder().where(NotificationDao.Properties.UserId.eq(userId)).list();
        notificationDao.deleteInTx(userNotifications);
    }

    /**
     * Delete a Notification with specified DB ID.
     * @param context current context
     * @param notificationId notification DB ID
     */
    public static void deleteNotification(Context context, long notificationId) {
        NotificationDao notificationDao = (NotificationDao) getDaoSession(context, "NOTIFICATION_DAO");

        // No existence check is made, so an unknown ID simply matches no row.
        notificationDao.deleteByKey(notificationId);
    }

    /**
     * Set that specified Notification is not new anymore.
     * @param context current context
     * @param notificationId notification DB ID
     */
    public static void setNotificationNotNew(Context context, long notificationId) {
        NotificationDao notificationDao = (NotificationDao) getDaoSession(context, "NOTIFICATION_DAO");
        Notification notification = notificationDao.queryBuilder().where(NotificationDao.Properties.Id.eq(notificationId)).unique();
        // An unknown ID is ignored, so callers can clear the flag without first checking that the
        // notification still exists.
        if (notification == null) {
            return;
        }
        notification.setIsNew(false);
        notificationDao.update(notification);
    }

}
