package uk.co.welsarex.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.utilities.ConstantStrings;

/**
 * Simple service used to direct the user to the relevant activity when they click on a notification.
 * If no activity of the app is visible it enqueues work to {@link HandleNotificationJobIntentService},
 * which opens the login screen; otherwise it does nothing.
 */
public class HandleNotificationRedirectService extends IntentService {

    private static final String TAG = "HandleNotificationRedirectService";

    public HandleNotificationRedirectService() {
        super("HandleNotificationRedirectService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Does nothing when an app activity is already visible, so the user is not pulled away
        // from the current screen.
        if (!WelsaRexApplication.isActivityVisible()) {
            Intent servicesIntent = new Intent(this, HandleNotificationJobIntentService.class);
            if (intent != null && intent.getExtras() != null) {
                servicesIntent.putExtra("action", intent.getExtras().getString("action"));
            }

            HandleNotificationJobIntentService.enqueueWork(
                    Build.VERSION.SDK_INT <= 25 ? getApplicationContext() : this,
                    HandleNotificationJobIntentService.class,
                    ConstantStrings.NOTIFICATION_CLICK_JOB_ID,
                    servicesIntent);
        }
    }
}
