/*
 * Runs the login screen. onCreate first checks that the database session and writable external
 * storage exist, and stops behind a forced-termination dialog if either is missing. Otherwise it
 * binds the layout to a LoginViewModel scoped to the activity, registers a local receiver that
 * passes loading-service intents to that view model, and observes the view model's LiveData. It
 * also enqueues the inspections-loading job once per view model. From then on the view model
 * drives the screen through loading phases and single events such as toasts, biometrics, the
 * sign-up page and the move to MainActivity.
 */
package uk.co.welsarex.view.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ActivityLoginBinding;
import uk.co.welsarex.services.LoadingInspectionsService;
import uk.co.welsarex.utilities.BiometricsHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.KeyboardUtils;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.ui.main.MainActivity;
import uk.co.welsarex.viewmodels.LoginViewModel;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    private LoginViewModel loginViewModel;
    private ImageView companyLogo;
    private LinearLayout credentialLayout;
    private ImageView backgroundView;
    /**
     * Kept so that onDestroy unregisters the same instance that was registered.
     */
    private LoadingInspectionsServiceReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views created afterwards use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // On failure the method returns before any binding, observer, receiver or service is set
        // up, and only the termination dialog is left.
        if (!externalStorageAndDatabaseAreAvailable()) return;

        // setupBindings must come first because it creates loginViewModel, which the next two
        // calls and the service check use. The receiver is registered before the job is enqueued
        // so that broadcasts sent early still reach it.
        setupBindings();
        setupLoadingInspectionReceiver();
        setupLiveData();

        // The flag lives in the view model scoped to the activity, so it survives configuration
        // changes and rotating the screen does not enqueue the job again.
        if (!loginViewModel.isLoadingInspectionsStarted()) {
            try {
                Intent serviceIntent = new Intent(this, LoadingInspectionsService.class);

                if (Build.VERSION.SDK_INT <= 25) {
                    LoadingInspectionsService.enqueueWork(getApplicationContext(), LoadingInspectionsService.class, ConstantStrings.LOADING_INSPECTIONS_JOB_ID, serviceIntent);
                } else {
                    LoadingInspectionsService.enqueueWork(this, LoadingInspectionsService.class, ConstantStrings.LOADING_INSPECTIONS_JOB_ID, serviceIntent);
                }
                // The flag is set only after enqueueing succeeds, so after an
                // IllegalStateException a later onCreate tries again.
                loginViewModel.setLoadingInspectionsStarted(true);
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                FirebaseUtils.logNonFatalError(ex);
            }
        }

        // An optional TOAST_MESSAGE extra from the launching intent is wrapped in a Throwable
        // because the error dialog takes a Throwable.
        String toastMessage = getIntent().getStringExtra("TOAST_MESSAGE");

        if (toastMessage != null) {
            ToastUtils.showErrorDialogMessage(LoginActivity.this, getSupportFragmentManager(), new Throwable(toastMessage));
        }

    }

    private void setupLiveData() {
        // Each observer is tied to this activity's lifecycle, so events are delivered only while
        // it is started and the observers are removed when it is destroyed.
        loginViewModel.getHideSoftKeyboard().observe(this, unused -> KeyboardUtils.hideSoftKeyboard(LoginActivity.this));

        loginViewModel.getShowToast().observe(this, ToastUtils::showMyToast);

        loginViewModel.getStartMainActivity().observe(this, this::startMainActivity);

        // A new BiometricsHelper is made for each request and given the view model to report its
        // result to.
        loginViewModel.getShowBiometrics().observe(this, unused -> new BiometricsHelper(LoginActivity.this).showBiometricsDialog(loginViewModel));

        loginViewModel.getSignUpLink().observe(this, this::openSignUpBrowser);

        loginViewModel.getLoadingPhase().observe(this, LoginActivity.this::onLoadingPhaseChange);

        loginViewModel.getErrorDialogMessage().observe(this, error -> ToastUtils.showErrorDialogMessage(LoginActivity.this, getSupportFragmentManager(), error));
    }

    private void setupLoadingInspectionReceiver() {
        // Only broadcasts with this exact action, sent through LocalBroadcastManager inside this
        // process, reach the receiver.
        IntentFilter filter = new IntentFilter("LOADING_INSPECTION_BROADCAST");
        this.mReceiver = new LoadingInspectionsServiceReceiver();

        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private boolean externalStorageAndDatabaseAreAvailable() {
        WelsaRexApplication app = (WelsaRexApplication) getApplicationContext();

        // The database is checked first, then storage. The first failure shows the dialog, logs a
        // non-fatal error and returns false, so at most one dialog appears.
        if (app.getDaoSession() == null) {
            String error = getResources().getString(R.string.database_access_error);
            ToastUtils.showForcedTerminationDialog(LoginActivity.this, getSupportFragmentManager(), error);
            FirebaseUtils.logNonFatalError(new Throwable(error));
            return false;
        }

        // A null EPUBS_FOLDER_PATH is treated as unavailable storage, because the book screens
        // build their file paths from it.
        if (!ExternalStorageUtils.isExternalStorageWritable() || ConstantStrings.EPUBS_FOLDER_PATH == null) {
            String error = getString(R.string.unavailable_external_storage);
            ToastUtils.showForcedTerminationDialog(LoginActivity.this, getSupportFragmentManager(), error);
            FirebaseUtils.logNonFatalError(new Throwable(error));
            return false;
        }

        return true;
    }

    private void setupBindings() {
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Scoped to this activity, so the same view model instance, with its phase and flags,
        // returns after a configuration change.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setLoginViewModel(loginViewModel);
        binding.setCompanyLogoVariable(findViewById(R.id.company_logo));
        // Needed so that LiveData used in the layout's binding expressions updates the views.
        binding.setLifecycleOwner(this);

        // These views are cached for the animations in onLoadingPhaseChange.
        companyLogo = findViewById(R.id.company_logo);
        backgroundView = findViewById(R.id.background_view);
        credentialLayout = findViewById(R.id.credentials);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * Starts the MainActivity, passing on the "action" extra if one was received.
     *
     * @param unused unused
     */
    private void startMainActivity(Void unused) {
        // Skipped while the activity is finishing, so an event that arrives late does not open
        // MainActivity a second time.
        if (!isFinishing()) {
            Intent startMainIntent = new Intent(this, MainActivity.class);

            // Only the action extra is copied; for example, a launch with action=x and other
            // extras passes just action=x on to MainActivity.
            Bundle notificationBackup = getIntent().getExtras();
            if (notificationBackup != null) {
                String action = notificationBackup.getString("action");

                if (action != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", action);
                    startMainIntent.putExtras(bundle);
                }
            }
            startActivity(startMainIntent);

            // The transition is applied straight after startActivity, and the login screen is then
            // finished so that Back does not return to it.
            overridePendingTransition(R.anim.slide_to_top, R.anim.slide_from_behind);
            supportFinishAfterTransition();
        }
    }

    /**
     * Handles the app's loading phase changes:
     * 1 (APP_STARTED) - fades in the background view and the logo.
     * 3 (SLIDE_UP_LOGO) - unlocks orientation, fades in the credentials fields and moves the logo up.
     * 4 (INPUT_SCREEN) - shows the credentials fields at once.
     * 7 (INPUT_SCREEN_OFFLINE) - shows the credentials fields at once and locks orientation for authentication.
     * 6 (SLIDE_UP_SCREEN) - unlocks orientation.
     *
     * @param loadingPhase loading phase
     */
    private void onLoadingPhaseChange(Integer loadingPhase) {
        // The background fades in over 300 ms in phase 1 (APP_STARTED) and appears at once in every
        // other phase.
        backgroundView.animate().alpha(1).setDuration(loadingPhase == LoginViewModel.APP_STARTED ? 300 : 0);
        if (loadingPhase == LoginViewModel.APP_STARTED) {
            // When the 300 ms logo fade ends, the view model is told through
            // onLoadingFadeInFinish.
            companyLogo.animate().alpha(1).setDuration(300).withEndAction(() -> loginViewModel.onLoadingFadeInFinish());

        } else if (loadingPhase == LoginViewModel.SLIDE_UP_LOGO) {
            //Allow orientation for 3rd Login Phase
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

            credentialLayout.animate().alpha(1).setDuration(300).withEndAction(() -> loginViewModel.onInputFadeInFinish());
            // Moves the logo up by its own top offset, so a logo at top 400 px is shifted by -400
            // and ends at the parent's top edge.
            companyLogo.animate().translationY(-companyLogo.getTop()).setInterpolator(new DecelerateInterpolator()).setDuration(300);
        } else if (loadingPhase == LoginViewModel.INPUT_SCREEN) {
            // A duration of 0 shows the fields at once with no fade.
            credentialLayout.animate().alpha(1).setDuration(0);
        } else if (loadingPhase == LoginViewModel.INPUT_SCREEN_OFFLINE) {
            credentialLayout.animate().alpha(1).setDuration(0);
            lockOrientationForAuthentication();
        } else if (loadingPhase == LoginViewModel.SLIDE_UP_SCREEN) {
            //Release the orientation lock
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Locks the app orientation when a biometric authentication is happening.
     */
    private void lockOrientationForAuthentication() {
        //Locks device orientation
        int currentOrientation = getResources().getConfiguration().orientation;
        // Only portrait maps to the portrait lock; landscape and an undefined orientation both
        // lock to landscape, and the sensor can still flip within the chosen axis.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Open web browser link for signing up.
     */
    private void openSignUpBrowser(Void unused) {
        String registrationLink = getString(R.string.registration_link);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(registrationLink));

        // The chooser lets the user pick which app opens the link; its title is the literal text
        // dialogTitle.
        startActivity(Intent.createChooser(browserIntent, "dialogTitle"));
    }

    /**
     * An inner class, so it can reach loginViewModel; it passes the whole intent on without
     * reading it.
     */
    private class LoadingInspectionsServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loginViewModel.onReceiveLoadingInspectionsService(intent);
        }
    }
}
