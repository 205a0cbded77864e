/*
 * Building an AppRateUtils immediately configures a rate-the-app dialog and initialises AppRate
 * for the given activity. Nothing else in the class is callable, so constructing it is its only
 * use.
 */
package uk.co.welsarex.utilities;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.welsarex.R;

public class AppRateUtils {
    private AppCompatActivity context;
    public AppRateUtils(AppCompatActivity context) {
        this.context = context;
        setupAppRate();
    }

    private void setupAppRate() {
        // All three buttons get null listeners; the builder is handed to AppRate through
        // setCustomDialog.
        AlertDialog.Builder mainAlert =  new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_app_title))
                .setMessage(context.getString(R.string.rate_app_message))
                .setPositiveButton(context.getString(R.string.rate_now), null)
                .setNegativeButton(context.getString(R.string.no_thanks), null)
                .setNeutralButton(context.getString(R.string.later), null);

        // Passes 2 days and 5 launches as the thresholds and false for showing after a crash.
        new AppRate(context)
                .setMinDaysUntilPrompt(2).setMinLaunchesUntilPrompt(5).setShowIfAppHasCrashed(false).setCustomDialog(mainAlert)
                .init();
    }
}
