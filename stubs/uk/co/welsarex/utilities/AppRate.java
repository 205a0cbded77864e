// Stand-in for the AppRate library (com.tjeannin.apprate.AppRate): not served here (JitPack only), and
// AppRateUtils calls it without an import, so it sits in AppRateUtils's package. Counts launches and the first
// launch date in SharedPreferences and shows the given dialog once both limits are reached.
package uk.co.welsarex.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Shows a rate-the-app dialog after a number of launches and days. "Rate now" opens the store page and "No
 * thanks" stops the prompt for good; "Later" or cancelling starts the count again.
 */
public class AppRate implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private static final String TAG = "AppRate";
    private static final String PREFS_NAME = "apprate_prefs";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_first_launch";
    private static final String DONT_SHOW_AGAIN = "dont_show_again";
    private static final String APP_HAS_CRASHED = "app_has_crashed";
    private static boolean sCrashHandlerSet;

    private final Activity mActivity;
    private final SharedPreferences mPreferences;
    private AlertDialog.Builder mDialogBuilder;
    private long mMinDays;
    private long mMinLaunches;
    private boolean mShowIfCrashed = true;

    /**
     * Creates the prompt for the given activity.
     */
    public AppRate(Activity activity) {
        mActivity = activity;
        mPreferences = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
    }

    /** Sets the days since the first launch before the dialog shows. */
    public AppRate setMinDaysUntilPrompt(long days) {
        mMinDays = days;
        return this;
    }

    /** Sets the launches before the dialog shows. */
    public AppRate setMinLaunchesUntilPrompt(long launches) {
        mMinLaunches = launches;
        return this;
    }

    /** Sets whether the dialog may show after the app has crashed. */
    public AppRate setShowIfAppHasCrashed(boolean show) {
        mShowIfCrashed = show;
        return this;
    }

    /** Sets the dialog to show; its positive, negative and neutral buttons are rate, never and later. */
    public AppRate setCustomDialog(AlertDialog.Builder builder) {
        mDialogBuilder = builder;
        return this;
    }

    /**
     * Counts this launch and shows the dialog when it is due.
     */
    public void init() {
        if (mPreferences.getBoolean(DONT_SHOW_AGAIN, false)
                || (!mShowIfCrashed && mPreferences.getBoolean(APP_HAS_CRASHED, false))) {
            return;
        }
        if (!mShowIfCrashed) {
            recordCrashes();
        }
        long launches = mPreferences.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = mPreferences.getLong(FIRST_LAUNCH, 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        mPreferences.edit().putLong(LAUNCH_COUNT, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();
        // With no dialog set, this stub shows nothing, unlike the AppRate library, which then
        // builds a default rating dialog.
        if (mDialogBuilder != null && !mActivity.isFinishing() && launches >= mMinLaunches
                && System.currentTimeMillis() >= firstLaunch + mMinDays * DateUtils.DAY_IN_MILLIS) {
            AlertDialog dialog = mDialogBuilder.setOnCancelListener(this).show();
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL}) {
                dialog.getButton(which).setOnClickListener(v -> onClick(dialog, which));
            }
        }
    }

    /**
     * Handles a button: rate opens the store page, negative never asks again, neutral asks later.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            restartCount();
        } else {
            mPreferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + mActivity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        dialog.dismiss();
    }

    /**
     * A cancelled dialog asks again later.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        restartCount();
    }

    private void restartCount() {
        mPreferences.edit().putLong(LAUNCH_COUNT, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply();
    }

    private void recordCrashes() {
        if (sCrashHandlerSet) {
            return;
        }
        sCrashHandlerSet = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            mPreferences.edit().putBoolean(APP_HAS_CRASHED, true).commit();
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
