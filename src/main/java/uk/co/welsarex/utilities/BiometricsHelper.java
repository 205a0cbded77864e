/*
 * Runs a biometric login prompt and reports the outcome to a LoginViewModel. showBiometricsDialog
 * builds a BiometricPrompt whose callbacks run on the activity's main executor. On success the
 * view model starts the main activity and an event is logged. On any error it first decides what
 * to log, then falls back to offline login. canUseBiometrics is a static check that maps the
 * device's BiometricManager status to a yes or no.
 */
package uk.co.welsarex.utilities;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

import uk.co.welsarex.R;
import uk.co.welsarex.viewmodels.LoginViewModel;

public class BiometricsHelper {
    private AppCompatActivity activity;
    public BiometricsHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void showBiometricsDialog(LoginViewModel loginViewModel) {
        Executor executor = ContextCompat.getMainExecutor(activity);
        // The prompt is bound to the activity, so it needs a live activity when
        // showBiometricsDialog is called.
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Lockout both logs a biometrics event and asks the view model to show a toast.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    // Too many failed attempts
                    FirebaseUtils.logEventBiometrics(activity, "Authentication Failed");
                    loginViewModel.setShowToast(activity.getString(R.string.too_many_attempts_biometric));
                } else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    // Cancelled or permanently locked out: nothing to log
                } else {
                    // Remaining codes, such as hardware errors, are sent as non-fatal reports
                    // formatted as "code : message".
                    FirebaseUtils.logNonFatalError(new Throwable(errorCode + " : " + errString.toString()));
                }
                // Every error path reaches this line, including cancellation and the negative
                // button, so the user always ends up in offline login.
                loginViewModel.startLoginOffline();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Only success or an error ends the flow here; there is no handler for a single
                // failed attempt.
                loginViewModel.startMainActivity();
                FirebaseUtils.logEventBiometrics(activity, "Authentication Successful");
            }

        });

        // A negative button text is required by PromptInfo.Builder when device credentials are not
        // allowed. Tapping it yields ERROR_NEGATIVE_BUTTON, which logs nothing and then leads to
        // offline login.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login")
                .setDescription("Log in using your biometric credential")
                .setNegativeButtonText(activity.getString(R.string.cancel))
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    public static boolean canUseBiometrics(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);

        // Only BIOMETRIC_SUCCESS returns true; every other status, including codes not listed
        // here, returns false.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e("MY_APP_TAG", "The user hasn't associated any biometric credentials with their account.");
                return false;
            default:
                return false;
        }
    }
}
