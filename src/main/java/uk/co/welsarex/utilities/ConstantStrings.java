/*
 * Holds the app's shared constants: fixed preference and intent keys, file extensions, relative
 * folder fragments and job IDs, plus non-final static strings that start as null and are filled in
 * at runtime. initConstantStrings loads the user-facing error messages from the string resources
 * of the Context it receives. setExternalCacheDirectory derives the storage paths from the app's
 * external directories and creates the epubs folder. Both must run before other code reads the
 * non-final fields, or those reads return null. Each call overwrites the previous values with ones
 * taken from the Context it is given.
 */
package uk.co.welsarex.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

import uk.co.welsarex.R;

public class ConstantStrings {

    /**
     * Alias for PackageManager.PERMISSION_GRANTED, so permission checks elsewhere compare against
     * this constant.
     */
    public static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /**
     * These message fields stay null until initConstantStrings assigns them, each from one string
     * resource of the given Context.
     */
    public static String NO_INTERNET_ERROR;
    public static String NO_WIFI_ERROR;
    public static String NO_SERVER_ERROR;
    public static String NOT_REGISTERED_ERROR;
    public static String TOO_MANY_DEVICES_ERROR;
    public static String EXPIRED_SESSION_ERROR;
    public static String INVALID_USERNAME_ERROR;
    public static String INVALID_PASSWORD_ERROR;
    public static String ALREADY_PURCHASED_BOOK;
    public static String AUTHENTICATION_ERROR;
    public static String REDEEM_CODE_TAKEN;
    public static String SUBSCRIPTION_STILL_ACTIVE;
    public static String REDEEM_CODE_INVALID;
    public static String BOOK_DOES_NOT_BELONG_ERROR;
    public static String BOOK_NEEDS_BROWSER_ERROR;
    public static String BOOK_NEEDS_DIGIBOOKS_APP_ERROR;
    public static String BOOK_HAS_EXPIRED_ERROR;
    public static String BOOK_NOT_AVAILABLE;
    public static String BOOK_NOT_FOUND;
    public static String RESOLVE_HOST_ERROR;
    public static String EXCEEDED_SUBSCRIPTIONS;
    public static String MAINTENANCE_MODE;
    public static String CONNECTION_TIME_OUT_ERROR;
    public static String INACTIVE_USER_ERROR;
    public static String NO_STUDENTS_SUBSCRIBED_ERROR;
    public static String SUBSCRIPTION_EXTENSION_ERROR;
    public static String NO_MISSION_FOUND_ERROR;

    public static final String ZIP_EXTENSION = ".zip";
    public static final String PDF_EXTENSION = ".pdf";

    /**
     * Each folder fragment starts and ends with File.separator, so it can be appended directly to
     * a book directory path. With "/" this gives "/OPS/", and the next three give "/static/",
     * "/OPS/video/" and "/static/media/".
     */
    public static final String OPS_FOLDER = File.separator + "OPS" + File.separator;
    public static final String STATIC_MEDIA_FOLDER = File.separator + "static" + File.separator;
    public static final String VIDEO_FOLDER = OPS_FOLDER + "video" + File.separator;
    public static final String DIGIPUB_VIDEO_FOLDER = STATIC_MEDIA_FOLDER + "media" + File.separator;

    /**
     * Both page paths start with a separator so they can be appended to an unpacked book's root
     * folder.
     */
    public static final String INDEX_PAGE = File.separator + "index.html";
    public static final String CONTAINER_PATH = "/META-INF/container.xml";
    /**
     * The four job IDs are distinct consecutive integers, 100 to 103.
     */
    public static final int DOWNLOAD_PACKAGE_JOB_ID = 100;
    public static final int DOWNLOAD_VIDEO_JOB_ID = 101;
    public static final int NOTIFICATION_CLICK_JOB_ID = 102;
    public static final int LOADING_INSPECTIONS_JOB_ID = 103;

    // EPUBS
    public static String OLD_DIRECTORY_DOWNLOADS_PATH;
    /**
     * These paths stay null until setExternalCacheDirectory gets a non-null downloads directory.
     * EPUBS_FOLDER_SUBPATH is not assigned in this class.
     */
    public static String DIRECTORY_DOWNLOADS_PATH;
    public static String EPUBS_FOLDER_PATH;
    public static String EPUBS_FOLDER_SUBPATH;
    public static String BOOK_COVERS_FOLDER_PATH;
    public static String IMAGES_FOLDER_PATH;
    public static String BONJOUR_ZIP_FOLDER;

    // SYSTEM CONFIG
    public static final String APPLICATION_AND_USER_CONFIG = "APPLICATION_AND_USER_CONFIG";
    /**
     * Each key's value spells its own name exactly, including the lowercase first letter of
     * lOGGED_IN_USER.
     */
    public static final String ALLOW_ANALYTICS = "ALLOW_ANALYTICS";
    public static final String ALLOW_CELLULAR = "ALLOW_CELLULAR";
    public static final String ALLOW_BIOMETRICS = "ALLOW_BIOMETRICS";
    public static final String ALLOW_P2P = "ALLOW_P2P";
    public static final String SYMMETRIC_KEY = "SYMMETRIC_KEY";
    public static final String SESSION_TOKEN = "SESSION_TOKEN";
    public static final String SESSION_TOKEN_TIMESTAMP = "SESSION_TOKEN_TIMESTAMP";
    public static final String lOGGED_IN_USER = "lOGGED_IN_USER";
    public static final String LIBRARY_LAYOUT_MODE = "LIBRARY_LAYOUT_MODE";

    public static final String REFRESH_BOOKLIST = "REFRESH_BOOKLIST";
    public static final String BOOK_ID = "BOOK_ID";
    public static final String UUID = "UUID";
    public static final String SHOULD_DELETE_BOOK = "SHOULD_DELETE_BOOK";

    // UPDATE PROFILE
    public static final String REFRESH_PROFILE = "REFRESH_PROFILE";

    // TEACHER - STUDENT
    public static final String ASSIGNMENT_PARAMETERS = "ASSIGNMENT_PARAMETERS";
    public static final String MISSION_PARAMETERS = "MISSION_PARAMETERS";
    /**
     * Unlike the keys above, these three values are lowercase and differ from their constant
     * names.
     */
    public static final String DUE_ASSIGNMENT = "dueassignment";
    public static final String NEW_ASSIGNMENT = "newassignment";
    public static final String NEW_MISSION = "new_mission";

    /**
     * Sets external cache directory.
     */
    public static void setExternalCacheDirectory(Context applicationContext) {
        // getExternalCacheDir is called twice here. A null result leaves
        // OLD_DIRECTORY_DOWNLOADS_PATH unchanged (null on a first call) and is reported, but setup
        // continues because none of the paths below depend on it.
        if (applicationContext.getExternalCacheDir() != null) {
            OLD_DIRECTORY_DOWNLOADS_PATH = applicationContext.getExternalCacheDir().getAbsolutePath();
        } else {
            FirebaseUtils.logNonFatalError(new Throwable("getExternalCacheDir() returns null, cannot check for old book folder existence (pre v1.3)"));
        }

        // Unlike the cache directory, this directory is required. On null the method returns
        // early, so every downloads-based path keeps its earlier value (null on a first call) and
        // the epubs folder is not created.
        File externalStoragePath = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalStoragePath == null) {
            FirebaseUtils.logNonFatalError(new Throwable("getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) returns null, cannot start application"));
            return;
        }

        DIRECTORY_DOWNLOADS_PATH = externalStoragePath.getAbsolutePath();
        // Worked example: if the downloads directory is D, EPUBS is D/epubs, covers is
        // D/epubs/BOOK_COVERS, the zip folder is D/epubs/bonjourZIP, and IMAGES is D/IMAGES, a
        // sibling of epubs rather than a child of it.
        EPUBS_FOLDER_PATH = ConstantStrings.DIRECTORY_DOWNLOADS_PATH + File.separator + "epubs";
        BOOK_COVERS_FOLDER_PATH = EPUBS_FOLDER_PATH + File.separator + "BOOK_COVERS";
        BONJOUR_ZIP_FOLDER = EPUBS_FOLDER_PATH + File.separator + "bonjourZIP";
        IMAGES_FOLDER_PATH = ConstantStrings.DIRECTORY_DOWNLOADS_PATH + File.separator + "IMAGES";
        // Only the epubs folder is created here; the covers, zip and images folders are not. A
        // creation failure is reported inside createExternalDir, and its null result is not
        // checked here.
        ExternalStorageUtils.createExternalDir(EPUBS_FOLDER_PATH);
    }

    /**
     * Must be called with a Context before any of these messages are shown. Every field is
     * reassigned on each call, so the strings follow the resources of the last Context passed in.
     */
    public static void initConstantStrings(Context context) {
        NO_INTERNET_ERROR = context.getString(R.string.no_internet_connection);
        NO_WIFI_ERROR = context.getString(R.string.no_wifi_connection);
        NO_SERVER_ERROR = context.getString(R.string.no_server_connection);
        NOT_REGISTERED_ERROR = context.getString(R.string.not_registered);
        TOO_MANY_DEVICES_ERROR = context.getString(R.string.too_many_devices);
        EXPIRED_SESSION_ERROR = context.getString(R.string.expired_session_error);
        INVALID_USERNAME_ERROR = context.getString(R.string.invalid_username);
        INVALID_PASSWORD_ERROR = context.getString(R.string.invalid_password);
        ALREADY_PURCHASED_BOOK =  context.getString(R.string.already_purchased_book);
        AUTHENTICATION_ERROR = context.getString(R.string.authentication_error);
        REDEEM_CODE_TAKEN = context.getString(R.string.redeem_code_taken);
        SUBSCRIPTION_STILL_ACTIVE = context.getString(R.string.subscription_still_active);
        REDEEM_CODE_INVALID = context.getString(R.string.redeem_code_invalid);
        BOOK_DOES_NOT_BELONG_ERROR = context.getString(R.string.book_does_not_belong);
        BOOK_NEEDS_BROWSER_ERROR = context.getString(R.string.book_needs_browser);
        BOOK_NEEDS_DIGIBOOKS_APP_ERROR = context.getString(R.string.book_needs_digibooks_app);
        BOOK_HAS_EXPIRED_ERROR = context.getString(R.string.book_has_expired);
        BOOK_NOT_AVAILABLE = context.getString(R.string.book_not_available);
        BOOK_NOT_FOUND =  context.getString(R.string.book_not_found);
        RESOLVE_HOST_ERROR = context.getString(R.string.resolve_host_error);
        EXCEEDED_SUBSCRIPTIONS = context.getString(R.string.exceeded_subscriptions);
        MAINTENANCE_MODE = context.getString(R.string.maintenance_mode);
        CONNECTION_TIME_OUT_ERROR = context.getString(R.string.connection_time_out_error);
        INACTIVE_USER_ERROR = context.getString(R.string.inactive_user_error);
        NO_STUDENTS_SUBSCRIBED_ERROR = context.getString(R.string.no_students_subscribed);
        SUBSCRIPTION_EXTENSION_ERROR = context.getString(R.string.subscription_extension_error);
        NO_MISSION_FOUND_ERROR = context.getString(R.string.no_mission_found);
    }

}
