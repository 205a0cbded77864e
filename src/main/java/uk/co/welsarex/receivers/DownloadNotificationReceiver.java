/*
 * Reacts to the download manager's notification-click broadcast by starting MainActivity, unless
 * the first unpaused activity found is already a MainActivity. onReceive relies on
 * getRunningActivity, which reads the framework's private activity table through reflection and
 * returns null whenever that lookup fails, so a failed lookup always leads to a launch.
 */
package uk.co.welsarex.receivers;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.Map;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.view.ui.main.MainActivity;

public class DownloadNotificationReceiver extends BroadcastReceiver {
    public static final String TAG = "DLNotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored, which also keeps equalsIgnoreCase below from
        // being called on null.
        if (intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equalsIgnoreCase(
                DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

            Activity activity = getRunningActivity();
            // Classes are compared by simple name, so any unpaused activity whose class is called
            // MainActivity counts as a match.
            boolean isMainActivityRunning = activity != null &&
                    activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName());

            if (!isMainActivityRunning) {
                Intent activityIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed because a receiver's Context is not an Activity; CLEAR_TOP
                // finishes activities above an existing MainActivity in that task.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(activityIntent);
            }
        }
    }

    // Finds the first non-paused activity through the hidden ActivityThread internals.
    public static Activity getRunningActivity() {
        try {
            Class threadClass = Class.forName("android.app.ActivityThread");
            Object athread = threadClass.getMethod("currentActivityThread").invoke(null);

            Field fActivities = threadClass.getDeclaredField("mActivities");
            fActivities.setAccessible(true);
            Map<Object,Object> activities = (Map<Object,Object>) fActivities.get(athread);

            // The first record whose private paused flag is false wins; when several are unpaused,
            // the map's iteration order decides which one is returned.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            FirebaseUtils.logNonFatalError(e);
        }
        return null;
    }
}
