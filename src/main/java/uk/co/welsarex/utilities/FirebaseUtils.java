/*
 * Sends Firebase Analytics events and Crashlytics reports, and every method here sends something
 * only when allowAnalytics returns true. Each event method builds a Bundle of string parameters
 * and logs it through a FirebaseAnalytics instance fetched from the caller's context and kept in
 * one shared static field. Error reports first pass through isNonTrivialError, which drops
 * throwables that have no message or whose message contains any of a fixed list of ConstantStrings
 * messages. logUserInCrashlytics sets the current user's username as the Crashlytics user id for
 * later reports.
 */
package uk.co.welsarex.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import uk.co.welsarex.WelsaRexApplication;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.utils.UserHelper;

public class FirebaseUtils {

    /**
     * Reassigned from the passed context at the start of each event method, so it holds whichever
     * instance the most recent event used.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Event names passed to logEvent; LIBRARY_LAYOUT_MODE_EVENT, ABOUT_US and ROOTED_DEVICE double
     * as the parameter key inside their own event's bundle.
     */
    private static final String LIBRARY_LAYOUT_MODE_EVENT = "Library_layout_mode";
    private static final String ABOUT_US = "About_us";
    private static final String BONJOUR = "Bonjour";
    private static final String BIOMETRICS = "Biometrics";
    private static final String SNAP_HOMEWORK_PICTURE = "Snap_Homework_picture";
    private static final String REQUEST_HOMEWORK_PICTURES = "Request_homework_picture_list";
    private static final String ROOTED_DEVICE = "Routed_device";


    /**
     * The one switch for both Analytics and Crashlytics calls in this class, read from the
     * application on every call rather than cached.
     */
    private static boolean allowAnalytics(){
        return WelsaRexApplication.isCrashlyticsEnabled();
    }

    /**
     * Does nothing when no user is stored, so call it again after login for the id to be set.
     */
    public static void logUserInCrashlytics(){

        if(allowAnalytics()){
            Context context= WelsaRexApplication.getContext();
            User answer =UserHelper.getCurrentUser(context);
            if(answer !=null){
                FirebaseCrashlytics.getInstance().setUserId(answer.getUsername());
            }
        }
    }

    public static void logNonFatalError(Throwable throwable){

        // The message filter runs before the enable check, and a throwable whose message is null
        // is never recorded.
        if(isNonTrivialError(throwable)){
            if(allowAnalytics())
                FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    public static void logNonFatalError(Throwable throwable,String info){

        if(isNonTrivialError(throwable)){
            if(allowAnalytics()){
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // Set before recordException so the extra text is available with this report,
                // always under the same key name.
                crashlytics.setCustomKey("str_key", info);
                crashlytics.recordException(throwable);
            }
        }
    }

    /**
     * Log Login Event for Analytics Service
     * @param context Context of the app
     * @param isOnline is Login on Online
     */
    public static void logEventLogin( Context context, boolean isOnline) {
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            // Successful is always "YES" here and "NO" in logEventLoginEvent, so both outcomes
            // share the standard LOGIN event and are told apart by that parameter.
            bundle.putString(FirebaseAnalytics.Param.METHOD,isOnline ? "Online" : "Offline");
            bundle.putString("Successful","YES");
            // Dereferences the stored user directly, so a user must already be saved before this
            // is called.
            bundle.putString("User_role", UserHelper.getRoleTitle(UserHelper.getCurrentUser(context).getRole()));
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        }
    }

    public static void logEventBookView(Context context, Book book){

        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("book_name",book.getName());
            bundle.putString("book_format",book.getFormat());
            bundle.putString("book_appId",book.getAppid());
            mFirebaseAnalytics.logEvent("Book_Open",bundle);
        }
    }

    public static void logEventLoginEvent( Context context, String error) {
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD,"Online");
            bundle.putString("Successful","NO");

            // Unlike the successful path, the role is added only when a user is stored, since a
            // failed login may have none.
            if(UserHelper.getCurrentUser(context)!=null)
                bundle.putString("User_role", UserHelper.getRoleTitle(UserHelper.getCurrentUser(context).getRole()));
            if(error!=null){
                // Messages over 100 characters are cut to their first 90 plus "...", so a
                // 150-character error becomes 93 characters; a message of exactly 100 characters
                // is kept whole.
                error=error.length()>100?error.substring(0,90)+"...":error;
                bundle.putString("Error",error);
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        }
    }


    public static void logEventLibraryLayoutMode(Context context) {

        // The preference is read before the enable check; a null layout means no event is logged.
        String layout = SharedPreferencesUtils.getLibraryLayoutMode(context);

        if((allowAnalytics()) && (null != layout)){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(LIBRARY_LAYOUT_MODE_EVENT, layout);
            mFirebaseAnalytics.logEvent(LIBRARY_LAYOUT_MODE_EVENT,bundle);
        }
    }

    /**
     * Log Search Event for Analytics Service
     * @param context Context of the app
     */
    static void logEventSearchBook(Context context, String query){
        // Called from LibrarySearchManager when a query is submitted; the query text is logged as
        // entered, untrimmed.
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("Search", query);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
        }
    }

    /**
     * Log "About Us" option for Analytics Service
     * @param context Context of the app
     */
    public static void logEventAboutUsClick(Context context,String app_version){
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(ABOUT_US, app_version);
            mFirebaseAnalytics.logEvent(ABOUT_US,bundle);
        }
    }

    /**
     * Log Rooted device for Analytics Service
     * @param context Context of the app
     */
    public static void logEventRootedDevice(Context context){
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            // Manufacturer and model are joined with a single space into one parameter value.
            bundle.putString(ROOTED_DEVICE, Build.MANUFACTURER+" "+Build.MODEL);
            mFirebaseAnalytics.logEvent(ROOTED_DEVICE,bundle);
        }
    }

    /**
     * Log Bonjour Event for Analytics Service
     * @param context Context of the app
     * @param appId App ID
     * @param bookName Book title
     */
    public static void logEventBonjour(Context context, String appId, String bookName){
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("appId",appId);
            bundle.putString("book",bookName);
            mFirebaseAnalytics.logEvent(BONJOUR, bundle);
        }
    }

    /**
     * Log Biometrics Event for Analytics Service
     * @param context Context of the app
     */
    static void logEventBiometrics(Context context, String message){
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("message",message);
            mFirebaseAnalytics.logEvent(BIOMETRICS, bundle);
        }
    }

    public static void logEventSnapHomeworkPicture(Context context, String username){
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("User_name",username);
            mFirebaseAnalytics.logEvent(SNAP_HOMEWORK_PICTURE, bundle);
        }
    }

    public static void logEventRequestPhotoList(Context context, String username){
        if(allowAnalytics()){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("User_name",username);
            mFirebaseAnalytics.logEvent(REQUEST_HOMEWORK_PICTURES, bundle);
        }
    }

    /**
     * Returns true only for a non-null message that contains none of the listed strings; substring
     * matching means any wrapping text around a listed message still counts as a match.
     */
    private static boolean isNonTrivialError(Throwable error){

        String errorMessage=error.getMessage();
        if(errorMessage==null)
            return false;
        return !(     errorMessage.contains(ConstantStrings.NO_INTERNET_ERROR)
                      ||errorMessage.contains(ConstantStrings.NO_WIFI_ERROR)
                      ||errorMessage.contains(ConstantStrings.NO_SERVER_ERROR)
                      ||errorMessage.contains(ConstantStrings.EXPIRED_SESSION_ERROR)
                      ||errorMessage.contains(ConstantStrings.NOT_REGISTERED_ERROR)
                      ||errorMessage.contains(ConstantStrings.INVALID_PASSWORD_ERROR)
                      ||errorMessage.contains(ConstantStrings.INVALID_USERNAME_ERROR)
                      ||errorMessage.contains(ConstantStrings.INACTIVE_USER_ERROR)
                      ||errorMessage.contains(ConstantStrings.NO_STUDENTS_SUBSCRIBED_ERROR)
                      ||errorMessage.contains(ConstantStrings.NO_MISSION_FOUND_ERROR)
                      ||errorMessage.contains(ConstantStrings.TOO_MANY_DEVICES_ERROR)
                      ||errorMessage.contains(ConstantStrings.ALREADY_PURCHASED_BOOK)
                      ||errorMessage.contains(ConstantStrings.AUTHENTICATION_ERROR)
                      ||errorMessage.contains(ConstantStrings.BOOK_NOT_AVAILABLE)
                      ||errorMessage.contains(ConstantStrings.BOOK_NOT_FOUND)
                      ||errorMessage.contains(ConstantStrings.REDEEM_CODE_TAKEN)
                      ||errorMessage.contains(ConstantStrings.SUBSCRIPTION_STILL_ACTIVE)
                      ||errorMessage.contains(ConstantStrings.RESOLVE_HOST_ERROR)
                      ||errorMessage.contains(ConstantStrings.CONNECTION_TIME_OUT_ERROR)
                      ||errorMessage.contains(ConstantStrings.SUBSCRIPTION_EXTENSION_ERROR)
                      ||errorMessage.contains(ConstantStrings.BOOK_DOES_NOT_BELONG_ERROR)
                      ||errorMessage.contains(ConstantStrings.BOOK_NEEDS_BROWSER_ERROR)
                      ||errorMessage.contains(ConstantStrings.BOOK_NEEDS_DIGIBOOKS_APP_ERROR)
                      ||errorMessage.contains(ConstantStrings.BOOK_HAS_EXPIRED_ERROR)
                      ||errorMessage.contains(ConstantStrings.EXCEEDED_SUBSCRIPTIONS)
                      ||errorMessage.contains(ConstantStrings.MAINTENANCE_MODE)
                      ||errorMessage.contains(ConstantStrings.REDEEM_CODE_INVALID));
    }


}
