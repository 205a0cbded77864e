/*
 * Holds the state and error handling shared by every API observable. Endpoint URLs are built once
 * at class load. The device UUID and session token are static, reloaded from shared preferences by
 * every constructor and so shared by all instances. Each raw reply goes through
 * getConnectionErrorCode and then getMessageErrorCode: the first rejects empty, non-JSON or
 * connection-status bodies, and the second turns a server errorcode into local cleanup plus an
 * ApiMessageException. Every error path calls authenticationFailed before throwing, so instances
 * waiting on the static in-progress flag can stop.
 */
package uk.co.welsarex.models.apiv3.observables;

import android.content.Context;
import android.content.Intent;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.view.ui.login.LoginActivity;

public class BaseObservable {
    /**
     * Intent extra key under which moveToLoginActivity passes the reason text to LoginActivity.
     */
    public static final String TOAST_MESSAGE = "TOAST_MESSAGE";

    Context context;

    /**
     * Static and volatile, so an instance polling on another thread sees a change made by
     * whichever instance is authenticating.
     */
    static volatile boolean ongoingAuthenticationProcess;
    /**
     * Per instance. When true, this object runs the network login itself; when false, it waits on
     * ongoingAuthenticationProcess.
     */
    boolean instancePerformingAuthentication;

    static String UUID;
    /**
     * Volatile because it is written inside the authentication callable and read by other
     * instances.
     */
    static volatile String sessionToken;

    /**
     * False when the single-argument constructor is used, so errorcode replies get full handling.
     */
    private boolean isSilent;

    static URL
            handshakeUrl,
            validationUrl,
            deviceRegistrationUrl,
            authenticationUrl,
            availableBooksUrl,
            acceptMissionUrl,
            profileUrl,
            progressUrl,
            downloadBookUrl,
            deleteDeviceUrl,
            downloadVideoUrl,
            redeemCodeUrl,
            fcmTokenUrl;

    static {
        // The URLs are built in order inside one try. A malformed entry is only logged and leaves
        // that URL and every later one null; for example, a bad validationURL also leaves
        // deviceRegistrationUrl through fcmTokenUrl null.
        try {
            handshakeUrl = new URL(Configuration.handshakeURL);
            validationUrl = new URL(Configuration.validationURL);
            deviceRegistrationUrl = new URL(Configuration.deviceRegistrationURL);
            authenticationUrl = new URL(Configuration.authenticationURL);
            availableBooksUrl = new URL(Configuration.availableBooksURL);
            acceptMissionUrl = new URL(Configuration.acceptMissionURL);
            profileUrl = new URL(Configuration.profileURL);
            progressUrl = new URL(Configuration.progressURL);
            downloadBookUrl = new URL(Configuration.bookRequestURL);
            deleteDeviceUrl = new URL(Configuration.deleteDeviceURL);
            downloadVideoUrl = new URL(Configuration.downloadVideoURL);
            redeemCodeUrl = new URL(Configuration.redeemCodeURL);
            fcmTokenUrl = new URL(Configuration.fcmTokenURL);
        } catch (MalformedURLException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
    }


    BaseObservable(Context context) {
        this.context = context;

        // Each construction overwrites the shared static UUID and token with the stored values, so
        // the latest read applies to all instances.
        UUID = SharedPreferencesUtils.getUuidValue(context);
        sessionToken = SharedPreferencesUtils.getSessionToken(context);
    }


    BaseObservable(Context context, boolean isSilent) {
        this.context = context;
        this.isSilent = isSilent;

        UUID = SharedPreferencesUtils.getUuidValue(context);
        sessionToken = SharedPreferencesUtils.getSessionToken(context);
    }

    void checkInternetConnection() throws ApiMessageException {
        if( ! ConnectionStatusUtils.getInternetConnected(context) ) {
            // Clears the in-progress flags before throwing so no other instance keeps polling.
            authenticationFailed();
            String message = context.getResources().getString(R.string.no_internet_connection);
            throw new ApiMessageException(message);
        }
    }

    void getConnectionErrorCode(String apiResponse) throws ApiMessageException {
        // Null or empty means no server reply and gives no_server_connection. A body that is not a
        // JSON object is logged raw and gives json_conversion_error.
        if( apiResponse == null || apiResponse.equals("") ) {
            String message = context.getResources().getString(R.string.no_server_connection);
            authenticationFailed();
            throw new ApiMessageException(message);
        }

        try {
            JSONObject jsonObject = new JSONObject(apiResponse);

            // A connectionStatusCode key marks a failed connection. The ApiMessageException thrown
            // here is not a JSONException, so it passes the catch below unchanged.
            if(jsonObject.has("connectionStatusCode")) {
                authenticationFailed();
                FirebaseUtils.logNonFatalError(new Throwable(apiResponse));
                throw new ApiMessageException(context.getString(R.string.generic_error));
            }
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, apiResponse);
            authenticationFailed();
            throw new ApiMessageException(context.getString(R.string.json_conversion_error));
        }

    }


    void getMessageErrorCode(String apiResponse) throws ApiMessageException {
        try {

            JSONObject jsonObject = new JSONObject(apiResponse);

            // Only replies with an errorcode are handled; any other reply returns normally so the
            // caller goes on to parse it.
            if (jsonObject.has("errorcode")) {

                authenticationFailed();

                // Silent refreshes stop here, after the flags are cleared but before any
                // credential cleanup or login redirect.
                if( isSilent ){
                    throw new ApiMessageException(context.getString(R.string.silent_refresh_fail));
                }


                // The code is read as a long and narrowed to int. A non-numeric errorcode raises
                // JSONException, which the catch below handles.
                switch ((int) jsonObject.getLong("errorcode")) {
                    // Heaviest cleanup: the password, every book's iv and path, all
                    // APPLICATION_AND_USER_CONFIG preferences and the downloads folder are removed
                    // before redirecting.
                    case Configuration.DEVICE_NOT_REGISTERED:

                        UserHelper.deleteUserPassword(context);

                        BookHelper.removeEveryIvAndPath(context);

                        SharedPreferencesUtils.deleteAllSharedPreferences(context, "APPLICATION_AND_USER_CONFIG");

                        ExternalStorageUtils.deleteFolder(ConstantStrings.DIRECTORY_DOWNLOADS_PATH);

                        String reason = context.getString(R.string.not_registered);

                        if (!WelsaRexApplication.isInLoginActivity()) moveToLoginActivity(reason);

                        throw new ApiMessageException(reason);

                    // Credential errors clear the password, reset the logged-in user id to -1 and
                    // drop the session token. The redirect is skipped when LoginActivity is
                    // already showing, but the exception is thrown either way.
                    case Configuration.INVALID_USERNAME:

                        UserHelper.deleteUserPassword(context);
                        SharedPreferencesUtils.saveLoggedInUserIdValue(context, -1);

                        SharedPreferencesUtils.saveSessionToken(context, null);

                        reason = context.getString(R.string.invalid_username);

                        if ( !WelsaRexApplication.isInLoginActivity()) moveToLoginActivity(reason);

                        throw new ApiMessageException(reason);


                    case Configuration.TOO_MANY_DEVICES:

                        UserHelper.deleteUserPassword(context);
                        SharedPreferencesUtils.saveLoggedInUserIdValue(context, -1);
                        SharedPreferencesUtils.saveSessionToken(context, null);


                        reason = context.getString(R.string.too_many_devices);

                        if (!WelsaRexApplication.isInLoginActivity()) moveToLoginActivity(reason);

                        throw new ApiMessageException(reason);

                    case Configuration.INVALID_PASSWORD:

                        UserHelper.deleteUserPassword(context);
                        SharedPreferencesUtils.saveLoggedInUserIdValue(context, -1);
                        SharedPreferencesUtils.saveSessionToken(context, null);

                        reason = context.getString(R.string.invalid_password);

                        if (!WelsaRexApplication.isInLoginActivity()) moveToLoginActivity(reason);

                        throw new ApiMessageException(reason);

                    // Token-only errors drop the stored session token without touching credentials
                    // or redirecting.
                    case Configuration.NO_TOKEN_FOUND:

                        SharedPreferencesUtils.saveSessionToken(context, null);
                        reason = context.getString(R.string.expired_session_error);

                        throw new ApiMessageException(reason);
                    case Configuration.INACTIVE_USER:

                        UserHelper.deleteUserPassword(context);
                        SharedPreferencesUtils.saveLoggedInUserIdValue(context, -1);
                        SharedPreferencesUtils.saveSessionToken(context, null);

                        reason = context.getString(R.string.inactive_user_error);

                        if (!WelsaRexApplication.isInLoginActivity()) moveToLoginActivity(reason);

                        throw new ApiMessageException(reason);

                    case Configuration.EXPIRED_TOKEN:
                        SharedPreferencesUtils.saveSessionToken(context, null);

                        reason = context.getString(R.string.expired_session_error);
                        throw new ApiMessageException(reason);

                    case Configuration.DEVICE_NOT_FOUND:
                        throw new ApiMessageException(context.getString(R.string.device_not_found));
                    case 101475:
                        throw new ApiMessageException(context.getString(R.string.no_mission_found));
                    case 101476:
                        throw new ApiMessageException(context.getString(R.string.no_mission_available));
                    case Configuration.MISSION_ALREADY_ACCEPTED:
                        throw new ApiMessageException(context.getString(R.string.mission_already_accepted));

                    default:
                        // If errormsg is absent, getString throws JSONException and the catch
                        // reports json_conversion_error instead.
                        reason = jsonObject.getString("errormsg");

                        FirebaseUtils.logNonFatalError(new Throwable(reason));

                        throw new ApiMessageException(reason);
                }
            }
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, apiResponse);
            authenticationFailed();
            throw new ApiMessageException(context.getString(R.string.json_conversion_error));
        }
    }

    /**
     * Clears both flags after a successful login so polling instances stop waiting and read the
     * new token.
     */
    void authenticationCompleted() {
        ongoingAuthenticationProcess = false;
        instancePerformingAuthentication = false;
    }

    /**
     * Clears the same flags on every error path. Waiting instances then stop polling and, if no
     * token is held, throw authentication_error.
     */
    void authenticationFailed() {
        ongoingAuthenticationProcess = false;
        instancePerformingAuthentication = false;
    }

    private void moveToLoginActivity(String message) {
        Intent loginActivity = new Intent(context, LoginActivity.class);
        loginActivity.putExtra(TOAST_MESSAGE, message);

        // NEW_TASK lets a non-activity context start the screen. Combined with CLEAR_TASK, it
        // clears the existing task so LoginActivity becomes its root.
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(loginActivity);
    }
}
