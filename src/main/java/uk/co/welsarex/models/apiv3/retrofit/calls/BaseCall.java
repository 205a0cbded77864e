/*
 * Shared base for the API call classes. Its constructor refuses to proceed when the device is
 * offline, it can start the sign-in chain, and it maps server error codes to exceptions with
 * user-facing messages. Subclasses call super(context) first, so the connectivity check runs
 * before any request is built. For some codes checkMessageErrorCode also changes local state,
 * clearing the saved session token, credentials or stored data, and may ask the listener to open
 * the login screen. Clearing the session token is what makes a later CouponRedeemCall start
 * authentication again, since it checks for a null token before sending.
 */
package uk.co.welsarex.models.apiv3.retrofit.calls;

import android.content.Context;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.R;
import uk.co.welsarex.models.apiv3.Configuration;
import uk.co.welsarex.models.apiv3.observables.ApiMessageException;
import uk.co.welsarex.models.apiv3.retrofit.NoInternetException;
import uk.co.welsarex.models.apiv3.retrofit.interfaces.AuthenticationProcessListener;
import uk.co.welsarex.models.apiv3.retrofit.responses.Response;
import uk.co.welsarex.models.dao.utils.BookHelper;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.ConnectionStatusUtils;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.SharedPreferencesUtils;

class BaseCall {
    /**
     * Kept for the subclasses' callbacks and for string resources in checkMessageErrorCode.
     */
    Context context;
    /** Set once this call has started signing in again; a further rejection is then reported. */
    boolean reauthenticated;

    /**
     * Throws NoInternetException when offline; since this runs before the subclass constructor
     * body, no request is enqueued in that case.
     */
    BaseCall(Context context) throws NoInternetException {
        this.context = context;
        checkInternetConnection(context);
    }

    private void checkInternetConnection(Context context) throws NoInternetException{
        boolean isInternetConnected = ConnectionStatusUtils.getInternetConnected(context);
        if (!isInternetConnected) {
            // The message is the localized no_internet_connection string.
            throw new NoInternetException(context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Starts the chain handshake, then validation, then authentication, reporting to mListener.
     * With no connection the exception is printed and passed to the listener as a handshake failure.
     */
    void initiateAuthentication(AuthenticationProcessListener mListener){
        // Set before the handshake is attempted, so it is true even when that attempt fails for
        // lack of a connection.
        reauthenticated = true;
        try {
            // The HandshakeCall constructor enqueues the request itself; the object is not kept
            // and results arrive only through mListener.
            new HandshakeCall(context,mListener);
        } catch (NoInternetException e) {
            e.printStackTrace();
            mListener.onHandshakeFailure(e);
        }
    }

    /**
     * Precondition: response.getErrorCode() is non-null, as each caller checks before calling; it
     * is read through intValue for the switch. Each case label is a compile-time constant and all
     * must differ, so Configuration's values cannot equal any literal code here. Example: 101437
     * yields an ApiMessageException carrying the book_not_available string, with no other effect.
     */
    Throwable checkMessageErrorCode(Response response, AuthenticationProcessListener mListener) {
        long errorCodeLong = response.getErrorCode().intValue();
        Throwable throwable;
        switch ((int) errorCodeLong) {

            case 101408:
                // Uses the server's own message; appending "" turns a null message into the text
                // "null".
                String errorText = response.getErrorMessage() + "";
                throwable = new ApiMessageException(errorText);
                break;

            case 101421:
                // Codes with a fixed meaning map to localized strings and the server's message is
                // dropped.
                errorText = context.getResources().getString(R.string.validation_error);
                throwable = new ApiMessageException(errorText);
                break;

            case 101437:
                errorText = context.getResources().getString(R.string.book_not_available);
                throwable = new ApiMessageException(errorText);
                break;

            case 101418:
                errorText = context.getResources().getString(R.string.no_ip_found_error);
                throwable = new ApiMessageException(errorText);
                break;

            case 101419:
                errorText = context.getResources().getString(R.string.no_number_found_error);
                throwable = new ApiMessageException(errorText);
                break;

            // Clears the saved session token so the next call that checks for one starts the
            // handshake chain again.
            case Configuration.NO_TOKEN_FOUND:
                SharedPreferencesUtils.saveSessionToken(context, null);
                errorText = context.getResources().getString(R.string.no_token_error);
                throwable = new ApiMessageException(errorText);
                break;

            case 101429:
                errorText = context.getResources().getString(R.string.no_uuid_error);
                throwable = new ApiMessageException(errorText);
                break;

            // Outside the login screen the user is signed out locally (password removed, user id
            // set to -1, session token cleared) and sent to login with the message. On the login
            // screen nothing is cleared and the message is returned instead.
            case Configuration.INVALID_USERNAME:

                errorText = context.getString(R.string.invalid_username);
                if(WelsaRexApplication.isInLoginActivity()) {
                    throwable = new ApiMessageException(errorText);
                } else {
                    UserHelper.deleteUserPassword(context);
                    SharedPreferencesUtils.saveLoggedInUserIdValue(context,-1L);
                    SharedPreferencesUtils.saveSessionToken(context,null);
                    mListener.moveToLoginActivity(errorText);
                    // The message was already handed to moveToLoginActivity, so the returned
                    // exception carries none.
                    throwable = new ApiMessageException(null);
                }
                break;

            // Same handling as INVALID_USERNAME, with the invalid_password message.
            case Configuration.INVALID_PASSWORD:
                errorText = context.getString(R.string.invalid_password);
                if(WelsaRexApplication.isInLoginActivity()) {
                    throwable = new ApiMessageException(errorText);
                } else {
                    UserHelper.deleteUserPassword(context);
                    SharedPreferencesUtils.saveLoggedInUserIdValue(context,-1L);
                    SharedPreferencesUtils.saveSessionToken(context,null);
                    mListener.moveToLoginActivity(errorText);
                    throwable = new ApiMessageException(null);
                }
                break;

            // Like NO_TOKEN_FOUND, drops the saved token so the next request re-authenticates
            // first.
            case Configuration.EXPIRED_TOKEN:
                SharedPreferencesUtils.saveSessionToken(context, null);
                errorText = context.getResources().getString(R.string.expired_session_error);
                throwable = new ApiMessageException(errorText);
                break;

            // Same sign-out-or-message handling as INVALID_USERNAME.
            case Configuration.INACTIVE_USER:
                errorText = context.getString(R.string.inactive_user_error);
                if(WelsaRexApplication.isInLoginActivity()) {
                    throwable = new ApiMessageException(errorText);
                } else {
                    UserHelper.deleteUserPassword(context);
                    SharedPreferencesUtils.saveLoggedInUserIdValue(context,-1L);
                    SharedPreferencesUtils.saveSessionToken(context,null);
                    mListener.moveToLoginActivity(errorText);
                    throwable = new ApiMessageException(null);
                }
                break;

            // Wipes local data whichever screen is showing: the stored password, the data cleared
            // by BookHelper.removeEveryIvAndPath, the whole "APPLICATION_AND_USER_CONFIG"
            // preferences file and the downloads folder; only the reporting depends on the login
            // screen.
            case Configuration.DEVICE_NOT_REGISTERED:
                UserHelper.deleteUserPassword(context);
                BookHelper.removeEveryIvAndPath(context);
                SharedPreferencesUtils.deleteAllSharedPreferences(context,"APPLICATION_AND_USER_CONFIG");
                ExternalStorageUtils.deleteFolder(ConstantStrings.DIRECTORY_DOWNLOADS_PATH);
                errorText = context.getString(R.string.not_registered);
                if(WelsaRexApplication.isInLoginActivity()) {
                    throwable = new ApiMessageException(errorText);
                } else {
                    // Login is opened after the wipe, so the login screen starts with no stored
                    // password or config.
                    mListener.moveToLoginActivity(errorText);
                    throwable = new ApiMessageException(null);
                }
                break;

            // Signs the user out locally on any screen, unlike INVALID_USERNAME where the login
            // screen keeps the credentials; only the reporting depends on the screen.
            case Configuration.TOO_MANY_DEVICES:
                UserHelper.deleteUserPassword(context);
                SharedPreferencesUtils.saveLoggedInUserIdValue(context,-1L);
                SharedPreferencesUtils.saveSessionToken(context,null);
                errorText = context.getString(R.string.too_many_devices);
                if(WelsaRexApplication.isInLoginActivity()) {
                    throwable = new ApiMessageException(errorText);
                } else {
                    mListener.moveToLoginActivity(errorText);
                    throwable = new ApiMessageException(null);
                }
                break;

            case Configuration.DEVICE_NOT_FOUND:
                errorText = context.getString(R.string.device_not_found_please_refresh);
                throwable = new ApiMessageException(errorText);
                break;

            // From here to the default, each case only picks a localized message; no stored state
            // is touched.
            case 101451:
                errorText = context.getResources().getString(R.string.book_does_not_belong);
                throwable = new ApiMessageException(errorText);
                break;

            case 101452:
                errorText = context.getResources().getString(R.string.book_needs_browser);
                throwable = new ApiMessageException(errorText);
                break;

            case 101453:
                errorText = context.getResources().getString(R.string.book_has_expired);
                throwable = new ApiMessageException(errorText);
                break;

            case 101454:
                errorText = context.getResources().getString(R.string.book_needs_digibooks_app);
                throwable = new ApiMessageException(errorText);
                break;

            case 101455:
                errorText = context.getResources().getString(R.string.maintenance_mode);
                throwable = new ApiMessageException(errorText);
                break;

            case 101456:
                errorText = context.getResources().getString(R.string.update_your_app);
                throwable = new ApiMessageException(errorText);
                break;

            case 101457:
                errorText = context.getResources().getString(R.string.redeem_code_not_activated);
                throwable = new ApiMessageException(errorText);
                break;

            case 101480:
                errorText = context.getResources().getString(R.string.redeem_code_not_active_country);
                throwable = new ApiMessageException(errorText);
                break;

            case 101460:
                errorText = context.getResources().getString(R.string.redeem_code_expired);
                throwable = new ApiMessageException(errorText);
                break;

            case 101463:
                errorText = context.getResources().getString(R.string.redeem_coded_exceeded_usages);
                throwable = new ApiMessageException(errorText);
                break;

            case 101472:
                errorText = context.getResources().getString(R.string.redeem_code_belongs_another_school);
                throwable = new ApiMessageException(errorText);
                break;

            case 101465:
                errorText = context.getResources().getString(R.string.book_not_found);
                throwable = new ApiMessageException(errorText);
                break;

            case 101466:
                errorText = context.getResources().getString(R.string.book_is_inactive);
                throwable = new ApiMessageException(errorText);
                break;

            case 101467:
                errorText = context.getResources().getString(R.string.already_purchased_book);
                throwable = new ApiMessageException(errorText);
                break;

            case 101468:
                errorText = context.getResources().getString(R.string.redeem_code_invalid);
                throwable = new ApiMessageException(errorText);
                break;

            case 101469:
                errorText = context.getResources().getString(R.string.redeem_code_used);
                throwable = new ApiMessageException(errorText);
                break;

            case 101471:
                errorText = context.getResources().getString(R.string.redeem_code_taken);
                throwable = new ApiMessageException(errorText);
                break;

            case 101470:
                errorText = context.getResources().getString(R.string.subscription_still_active);
                throwable = new ApiMessageException(errorText);
                break;

            case 101464:
                errorText = context.getResources().getString(R.string.exceeded_subscriptions);
                throwable = new ApiMessageException(errorText);
                break;

            case 101473:
                errorText = context.getResources().getString(R.string.no_students_subscribed);
                throwable = new ApiMessageException(errorText);
                break;

            case 101475:
                errorText = context.getResources().getString(R.string.no_mission_found);
                throwable = new ApiMessageException(errorText);
                break;

            case 101476:
                errorText = context.getResources().getString(R.string.no_mission_available);
                throwable = new ApiMessageException(errorText);
                break;

            case Configuration.MISSION_ALREADY_ACCEPTED:
                errorText = context.getString(R.string.mission_already_accepted);
                throwable = new ApiMessageException(errorText);
                break;

            case 101479:
                errorText = context.getResources().getString(R.string.subscription_extension_error);
                throwable = new ApiMessageException(errorText);
                break;

            // Unknown codes keep the server message and the code in the text and are logged as
            // errors, e.g. "MESSAGE: null ERROR-CODE : 999" for code 999 with no message.
            default:
                errorText = "MESSAGE: " + response.getErrorMessage() + " ERROR-CODE : " + errorCodeLong;
                Log.e("checkMessageErrorCode", errorText);
                throwable = new ApiMessageException(errorText);
                break;
        }
        // Every path returns a new ApiMessageException, which callers pass on to a failure
        // callback.
        return throwable;
    }
}
