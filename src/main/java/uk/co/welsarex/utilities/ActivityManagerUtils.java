/*
 * Decides whether the app may start a service. Below Android O it always returns true. Otherwise
 * it checks only the first running process, and only foreground importance or a more important
 * level passes.
 */
package uk.co.welsarex.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class ActivityManagerUtils {
    private static final String TAG ="ActivityManagerUtils";

    public static boolean canStartService(Context context) {
        // Using the context passed in to find the ActivityManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // A null process list is treated as not allowed.
        if (appProcesses == null) {
            return false;
        }
        int importance = appProcesses.get(0).importance;
        Log.d(TAG, String.valueOf(importance));
        // Only a process with foreground importance may start the service.
        return importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
