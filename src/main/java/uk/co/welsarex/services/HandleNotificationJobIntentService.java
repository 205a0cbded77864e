/*
 * Opens the login screen from a notification job as a new task, clearing any activities above an
 * existing login screen, and passes on the "action" extra only when it is new_mission,
 * newassignment or dueassignment.
 */
package uk.co.welsarex.services;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import uk.co.welsarex.R;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.view.ui.login.LoginActivity;

public class HandleNotificationJobIntentService extends JobIntentService {

    private static final String TAG = "HandleNotificationJobIntentService";

    @Override
    protected void onHandleWork(Intent intent) {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // A new-task flag is required because the activity is started from a service context
        // rather than an activity.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String action = extras.getString("action");
                if (action != null) {
                    switch (action) {
                        case "new_mission":
                        case "newassignment":
                        case "dueassignment":
                            loginIntent.putExtra("action", action);
                            break;
                        default:
                    }
                }
            }

            // Starts the login screen even without extras or with an unknown action; only a null
            // intent launches nothing.
            startActivity(loginIntent);
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.d(TAG, "onStopCurrentWork");
        // Each stop is logged; the base result decides whether the work is rescheduled.
        FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.job_intent_service_stop)));

        return super.onStopCurrentWork();
    }
}
