/*
 * Receives Firebase data messages, stores them in the signed-in user's notification history, then
 * either alerts the running app or posts a system notification. onMessageReceived reads title,
 * body and action from the data map and records complete messages through NotificationHelper. When
 * WelsaRexApplication reports an activity visible, it sends a local NEW_NOTIFICATION_EVENT
 * broadcast and a toast chosen by the action. Otherwise sendNotification builds a notification
 * whose tap starts HandleNotificationRedirectService with that action. Toasts and notify calls are
 * posted to the main looper rather than run on the calling thread.
 */
package uk.co.welsarex.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.utils.NotificationHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.ToastUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    // The event token that defines intent filter
    public static final String NEW_NOTIFICATION_EVENT = "NEW_NOTIFICATION_EVENT";

    /**
     * Used both as the builder's channel id and as the id of the channel created on Android O and
     * later, so the two must stay equal.
     */
    public static final String FCM_NOTIFICATION_CHANNEL = "FCM_NOTIFICATION_CHANNEL";
    /**
     * With FLAG_UPDATE_CURRENT and this fixed code, every notification reuses one PendingIntent
     * and overwrites its action extra, so older taps carry the newest action.
     */
    public static final int FCM_REQUEST_CODE = 1;
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is only logged here; nothing in this class stores or sends it.
        Log.e("NEW_TOKEN", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> notificationData = remoteMessage.getData();
        String title = notificationData.get("title");
        String body = notificationData.get("body");
        String action = notificationData.get("action");
        // A sent time of zero counts as missing and blocks storing the message.
        long mReceiveTime = remoteMessage.getSentTime();

        // Storing needs all three fields and a sent time; a message missing any of them is not
        // stored but still goes on to the toast or notification below.
        if(title != null && body!= null && action != null && mReceiveTime != 0){
            Log.d(TAG, "Received push notification with title : " + title);
            if (UserHelper.getCurrentUser(this) != null) {
                NotificationHelper.insertNotification(this, UserHelper.getCurrentUser(this).getId() ,title, body, mReceiveTime);
            }
        }

        // Storage and display are independent: a message may be shown without being stored, and
        // the other way round.
        if (WelsaRexApplication.isActivityVisible()) {
            // App is in the foreground: broadcast the new notification event and show a toast
            sendMessage();
            // The broadcast above is sent even without a title; only the toast needs one.
            if (title != null) {
                if (action != null) {
                    // Example: action "newassignment" shows R.string.new_assignment, while an
                    // unknown action or a null action falls back to R.string.new_notification.
                    switch (action) {
                        case "new_mission":
                            showToast(getResources().getString(R.string.new_mission));
                            break;
                        case "newassignment":
                            showToast(getResources().getString(R.string.new_assignment));
                            break;
                        default:
                            showToast(getResources().getString(R.string.new_notification));
                            break;
                    }
                } else {
                    showToast(getResources().getString(R.string.new_notification));
                }
            }
        } else {
            sendNotification(notificationData);
        }
    }

    private void sendNotification(Map<String ,String> notificationData) {
        String title = notificationData.get("title");
        String action = notificationData.get("action");
        String body = notificationData.get("body");
        String sound = notificationData.get("sound");

        // The redirect service gets only the action, so routing after a tap depends on that value
        // alone.
        Intent notificationRedirect = new Intent(this, HandleNotificationRedirectService.class);
        notificationRedirect.putExtra("action", action);
        notificationRedirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getService(this, FCM_REQUEST_CODE, notificationRedirect, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel "100" given here is replaced by setChannelId below when title and body are
        // present.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"100");
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager the message is dropped silently.
        if(nManager == null) return;


        // Title and body are required for the content; without either nothing is posted.
        if(title != null && body!= null){
            builder.setSmallIcon(R.mipmap.notification)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setChannelId(FCM_NOTIFICATION_CHANNEL)
                    .setContentIntent(pendingIntent);

            // The channel is requested on every notification; creating a channel with an existing
            // id does not reset its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(FCM_NOTIFICATION_CHANNEL, getResources().getString(R.string.fcm_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(true);
                nManager.createNotificationChannel(notificationChannel);
            }
            // Only the exact value "default" adds a sound; any other value, or none, leaves the
            // builder's sound unset.
            if (sound != null) {
                if (sound.equals("default")) {
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }
            }
            // The notification id is always 0, so each new notification replaces the one still
            // showing.
            new Handler(Looper.getMainLooper()).post(()-> nManager.notify(0, builder.build()));
        }
    }


    private void showToast(String text) {
        // FCM calls onMessageReceived off the main thread, so the toast is handed to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showMyToast(text));
    }

    private void sendMessage() {
        // Receivers registered with LocalBroadcastManager for NEW_NOTIFICATION_EVENT get this
        // intent, carrying the fixed extra "message"="data2".
        Intent intent = new Intent(NEW_NOTIFICATION_EVENT);
        intent.putExtra("message", "data2");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
