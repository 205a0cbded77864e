/*
 * Runs the login screen as a sequence of loading phases, from the inspection-loading stage through
 * the input screen to the start of the main activity. The phases are published as an integer in
 * loadingPhase. When a user with a password is stored locally, credentials are checked offline
 * against that user, or biometrics are offered. Otherwise a chain of server requests runs: device
 * registration when no symmetric key is stored, then profile update, FCM token upload and book
 * list. Each step starts the next from its success callback, and any error resets the phase to
 * INPUT_SCREEN. Broadcasts from an inspection-loading service and view animation callbacks decide
 * when the screen leaves the loading stage.
 */
package uk.co.welsarex.viewmodels;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigInteger;
import java.security.SecureRandom;

import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.observables.AvailableBooksObservable;
import uk.co.welsarex.models.apiv3.observables.DeviceRegistrationObservable;
import uk.co.welsarex.models.apiv3.observables.FcmTokenObservable;
import uk.co.welsarex.models.apiv3.observables.ObservableException;
import uk.co.welsarex.models.apiv3.observables.ProfileObservable;
import uk.co.welsarex.models.apiv3.responses.AvailableBooksResponse;
import uk.co.welsarex.models.apiv3.responses.DeviceRegistrationResponse;
import uk.co.welsarex.models.apiv3.responses.FcmTokenResponse;
import uk.co.welsarex.models.apiv3.responses.ProfileResponse;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.BiometricsHelper;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.SingleLiveEvent;

public class LoginViewModel extends AndroidViewModel {

    private static final String TAG = "LoginViewModel";

    // app starts here
    public static final int APP_STARTED = 1;
    // loading inspections
    public static final int LOADING_INSPECTIONS = 2;
    // loading finished, do we have user info (for biometrics and offline)?
    public static final int SLIDE_UP_LOGO = 3;
    // showing input screen
    public static final int INPUT_SCREEN = 4;
    // user pressed login button
    public static final int SERVER_REQUEST = 5;
    // input finished, going to next Activity
    public static final int SLIDE_UP_SCREEN = 6;
    // we have user info for offline login
    public static final int INPUT_SCREEN_OFFLINE = 7;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * isLoggedIn is worked out once in the constructor and later read by loginUserOrShowInput.
     * loadingInspectionsFinished lets a completion broadcast that arrives before the loading
     * fade-in is acted on later by onLoadingFadeInFinish.
     */
    private boolean isLoggedIn, loadingInspectionsStarted, loadingInspectionsFinished;
    /**
     * Filled by isUserLoggedIn and used by onLoginClicked to compare typed credentials offline.
     */
    private User currentUser;

    private SingleLiveEvent<Void> hideSoftKeyboard = new SingleLiveEvent<>(),
            signUpLink = new SingleLiveEvent<>(),
            startMainActivity = new SingleLiveEvent<>(),
            showBiometrics = new SingleLiveEvent<>();
    private SingleLiveEvent<String> showToast = new SingleLiveEvent<>();
    private SingleLiveEvent<Throwable> errorDialogMessage = new SingleLiveEvent<>();

    private MutableLiveData<Integer> loadingPhase = new MutableLiveData<>();
    private MutableLiveData<String> usernameOrEmailInput = new MutableLiveData<>(), passwordInput = new MutableLiveData<>();

    private Application application;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        loadingPhase.setValue(APP_STARTED);
        // Also clears the stored session token, and the stored user id when the user has no
        // password, so the later checks start from a consistent state.
        isLoggedIn = isUserLoggedIn();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * Both fields must be non-empty before anything else happens. isUserLoggedIn runs again here,
     * so currentUser reflects the current stored user rather than the one seen at construction.
     */
    public void onLoginClicked() {
        // validate input
        if (usernameOrEmailInput.getValue() == null || usernameOrEmailInput.getValue().length() == 0) {
            showToast.setValue(application.getString(R.string.empty_username));
            return;
        }

        if (passwordInput.getValue() == null || passwordInput.getValue().length() == 0) {
            showToast.setValue(application.getString(R.string.empty_password));
            return;
        }

        // if a user is stored locally, check the credentials locally,
        // otherwise do a server request
        if (isUserLoggedIn()) {
            // The password must match, and the typed name may be either the stored username or the
            // stored email. Both comparisons are exact and case-sensitive.
            if (passwordInput.getValue().equals(currentUser.getPassword())) {
                if (usernameOrEmailInput.getValue().equals(currentUser.getUsername())
                        || usernameOrEmailInput.getValue().equals(currentUser.getEmail()))
                    startMainActivity();
                else
                    showToast.setValue(application.getString(R.string.invalid_credentials));
            } else
                showToast.setValue(application.getString(R.string.invalid_credentials));
        } else {
            // Phase SERVER_REQUEST stays in place until the chain ends in onCompleteSignIn, which
            // sets SLIDE_UP_SCREEN, or in onObservableError, which sets INPUT_SCREEN.
            loadingPhase.setValue(SERVER_REQUEST);

            hideSoftKeyboard.setValue(null);
            // register the device if no symmetric key is stored
            if (SharedPreferencesUtils.getSymmetricKeyValue(application) == null)
                registerDevice();
            else updateProfile();
        }
    }

    public void onSignUpClicked() {
        signUpLink.setValue(null);
    }

    /*
    If the uuid is not saved a new one is generated.
    Then deviceRegistrationObservable is sent and upon completion
    updateProfileObservable is executed.
     */
    private void registerDevice() {
        // A fresh id is saved when either the id or the symmetric key is missing, so registering
        // without a key never reuses an old id.
        if (SharedPreferencesUtils.getUuidValue(application) == null
                || SharedPreferencesUtils.getSymmetricKeyValue(application) == null)
            SharedPreferencesUtils.saveUuidValue(application, newUUID());

        try {
            addDeviceRegistrationObservable(new DeviceRegistrationObservable(application)
                    .getDeviceRegistrationObservable());
        } catch (ObservableException e) {
            onObservableError(e);
        }
    }

    // on complete call updateProfileObservable
    private void addDeviceRegistrationObservable(Observable<DeviceRegistrationResponse> observable) {
        // Registration success leads on to the profile update, and failure goes through the
        // general error path.
        disposables.add(observable.subscribe(deviceRegistrationResponse -> {
                    updateProfile();
                },
                this::onObservableError));
    }

    // on complete call addFcmTokenObservable
    private void updateProfile() {
        // Sends the typed credentials as they are at this moment.
        addProfileObservable(
                new ProfileObservable(application, usernameOrEmailInput.getValue(),
                        passwordInput.getValue()).getProfileObservable());
    }

    // send the FCM token on complete, register device again or fail on errors
    private void addProfileObservable(Observable<ProfileResponse> observable) {
        // Profile errors get their own handler because one specific message triggers a new device
        // registration instead of failing.
        disposables.add(
                observable.subscribe(profileResponse -> {
                    sendFcmToken();
                }, this::onUpdateProfileError)
        );
    }

    /*
    FCM Token is fetched and upon success addFcmTokenObservable is
    executed
     */
    private void sendFcmToken() {
        // Only success is listened for; it uploads the token and continues the chain.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String fcmToken = instanceIdResult.getToken();
            addFcmTokenObservable(new FcmTokenObservable(application, fcmToken, true)
                    .getFcmTokenObservable());
        });
    }

    // updateBookList is executed on complete
    private void addFcmTokenObservable(Observable<FcmTokenResponse> observable) {
        disposables.add(
                observable.subscribe(fcmTokenResponse -> {
                            updateBookList();
                        },
                        this::onObservableError));
    }

    // on complete call onCompleteSignIn
    private void updateBookList() {
        addAvailableBooksObservable(
                new AvailableBooksObservable(application)
                        .getAvailableBooksObservable());
    }

    // on complete call onCompleteSignIn
    private void addAvailableBooksObservable(Observable<AvailableBooksResponse> observable) {
        disposables.add(observable.subscribe(availableBooksResponse -> {
                    onCompleteSignIn();
                },
                this::onObservableError));
    }

    /**
     * Logs the login with true, where the offline path in startMainActivity logs false.
     */
    private void onCompleteSignIn() {
        FirebaseUtils.logEventLogin(application, true);
        // need to reset loading_phase, it was SERVER_REQUEST
        loadingPhase.setValue(SLIDE_UP_SCREEN);

        startMainActivity.setValue(null);
    }

    /**
     * Common end of every failed chain step: it logs, shows the error dialog and returns to the
     * input phase so the user can try again.
     */
    private void onObservableError(Throwable throwable) {
        FirebaseUtils.logNonFatalError(throwable);
        FirebaseUtils.logEventLoginEvent(application, throwable.getMessage());
        errorDialogMessage.setValue(throwable);
        loadingPhase.setValue(INPUT_SCREEN);
    }

    private void onUpdateProfileError(Throwable throwable) {
        throwable.printStackTrace();

        String errorMessage = throwable.getMessage();

        // "not registered" means that the uuid-name pair stored is
        // not registered server-side, so we need to do another device
        // registration
        if (errorMessage != null &&
                errorMessage.equals(application.getString(R.string.not_registered))) {
            // Starts the chain again from registration, which saves a new id only if the id or
            // symmetric key is missing.
            registerDevice();
        } else {
            // reset logged in user id and session token
            SharedPreferencesUtils.saveLoggedInUserIdValue(application, -1L);
            SharedPreferencesUtils.saveSessionToken(application, null);
            onObservableError(throwable);
        }
    }

    /**
     * Returns true only if a user id is stored and that user exists locally with a non-null
     * password. Whenever it returns false it clears the session token, and it also clears the user
     * id if that id pointed to an unusable user.
     */
    private boolean isUserLoggedIn() {
        boolean result = false;
        // if a user was logged in last time
        if (SharedPreferencesUtils.getLoggedInUserIdValue(application) != -1) {
            this.currentUser = UserHelper.getCurrentUser(application);
            // if user has a non-null password
            if (currentUser != null && currentUser.getPassword() != null)
                result = true;
            // password is null, invalidate user
            else {
                SharedPreferencesUtils.saveSessionToken(application, null);
                SharedPreferencesUtils.saveLoggedInUserIdValue(application, -1L);
            }
        } else SharedPreferencesUtils.saveSessionToken(application, null);
        return result;
    }

    // choose to show input screen or biometrics
    private void loginUserOrShowInput() {
        // Runs after 500 ms on the Looper of the calling thread. By then the phase may have
        // changed, hence the checks inside.
        new Handler().postDelayed(() -> {
            // user was logged in last time, we should be able to proceed
            // offline
            if (isLoggedIn) {
                if (loadingPhase != null && loadingPhase.getValue() != null) {
                    // nothing to do if already in INPUT_SCREEN_OFFLINE
                    if (loadingPhase.getValue() == INPUT_SCREEN_OFFLINE) return;
                    if (BiometricsHelper.canUseBiometrics(application) &&
                            SharedPreferencesUtils.getAllowBiometricsValue(application)) {
                        loadingPhase.setValue(INPUT_SCREEN_OFFLINE);
                        showBiometrics.setValue(null);
                    } else {
                        startMainActivity();
                    }
                }
            } else {
                // set value for first login prompt
                loadingPhase.setValue(SLIDE_UP_LOGO);
            }
        }, 500);
    }

    public void startLoginOffline() {
        loadingPhase.setValue(SLIDE_UP_LOGO);
    }

    public void startMainActivity() {
        FirebaseUtils.logEventLogin(application, false);
        loadingPhase.setValue(SLIDE_UP_SCREEN);
        startMainActivity.setValue(null);
    }

    /**
     * Reacts to the status extra of the inspection-loading broadcast. STARTED_COPYING switches to
     * the loading phase. On completion it moves on only if that phase is showing; otherwise the
     * flag lets onLoadingFadeInFinish move on later.
     */
    public void onReceiveLoadingInspectionsService(Intent intent) {
        String intentAction = intent.getAction();
        if (intentAction != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String status = bundle.getString("LOADING_INSPECTION_STATUS");
                if (status != null)
                    switch (status) {
                        case "STARTED_COPYING":
                            // showing loading inspections screen
                            hideSoftKeyboard.setValue(null);
                            loadingPhase.setValue(LOADING_INSPECTIONS);
                            break;
                        case "LOADING_INSPECTION_COMPLETED":
                            loadingInspectionsFinished = true;
                            if (loadingPhase.getValue() == LOADING_INSPECTIONS)
                                loginUserOrShowInput();
                            break;
                    }
            }
        }
    }

    /**
     * Builds an id from 130 random bits written in base 32, which gives at most 26 upper-case
     * digits. The digits are split after the 10th and 20th, and the current time in milliseconds
     * is appended, each part joined by hyphens.
     */
    private static String newUUID() {
        SecureRandom random = new SecureRandom();
        String customUUID =
                new BigInteger(5 * 26, random).toString(32).toUpperCase();
        customUUID = customUUID.substring(0, 10)
                + "-"
                + customUUID.substring(10, 20)
                + "-"
                + customUUID.substring(20)
                + "-"
                + System.currentTimeMillis();
        return customUUID;
    }

    public SingleLiveEvent<Void> getHideSoftKeyboard() {
        return hideSoftKeyboard;
    }

    public MutableLiveData<String> getShowToast() {
        return showToast;
    }

    public void setShowToast(String message) {
        showToast.setValue(message);
    }

    public MutableLiveData<Void> getStartMainActivity() {
        return startMainActivity;
    }

    public MutableLiveData<String> getUsernameOrEmailInput() {
        return usernameOrEmailInput;
    }

    public MutableLiveData<String> getPasswordInput() {
        return passwordInput;
    }

    public MutableLiveData<Throwable> getErrorDialogMessage() {
        return errorDialogMessage;
    }

    public SingleLiveEvent<Void> getShowBiometrics() {
        return showBiometrics;
    }

    public SingleLiveEvent<Void> getSignUpLink() {
        return signUpLink;
    }

    public MutableLiveData<Integer> getLoadingPhase() {
        return loadingPhase;
    }

    /**
     * Called when the input fields have faded in. It moves the phase from a slide-up phase to
     * INPUT_SCREEN.
     */
    public void onInputFadeInFinish() {
        loadingPhase.setValue(INPUT_SCREEN);
    }

    /**
     * Called when the loading screen has faded in. If the inspections have already finished, the
     * decision runs now, because the completion broadcast will not come again; otherwise the
     * screen waits in LOADING_INSPECTIONS.
     */
    public void onLoadingFadeInFinish() {
        if (!loadingInspectionsFinished)
            loadingPhase.setValue(LOADING_INSPECTIONS);
        else
            loginUserOrShowInput();
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public boolean isLoadingInspectionsStarted() {
        return loadingInspectionsStarted;
    }

    public void setLoadingInspectionsStarted(boolean loadingInspectionsStarted) {
        this.loadingInspectionsStarted = loadingInspectionsStarted;
    }
}
