package uk.co.welsarex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.sqlcipher.database.SQLiteException;

import org.greenrobot.greendao.database.Database;

import uk.co.welsarex.models.dao.DaoMaster;
import uk.co.welsarex.models.dao.DaoSession;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.models.dao.UserDao;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.ConstantStrings;
import uk.co.welsarex.utilities.DeviceTypeUtils;
import uk.co.welsarex.utilities.ExternalStorageUtils;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;
import uk.co.welsarex.utilities.MyDevOpenHelper;
import uk.co.welsarex.utilities.SharedPreferencesUtils;
import uk.co.welsarex.utilities.SqlCipherMigration;
import uk.co.welsarex.utilities.ToastUtils;
import uk.co.welsarex.view.ui.login.LoginActivity;

/**
 * Initialises a number of objects when the app is launched, so that they can be referenced from any
 * other class within the app.
 */
public class WelsaRexApplication extends Application {
    public static final String TAG = "WelsaRexApplication";
    public static final String FORCED_TERMINATION_DIALOG = "FORCED_TERMINATION_DIALOG";

    private static Context appContext;
    private static boolean activityVisible;
    private static boolean inLoginActivity;
    private static boolean crashlyticsEnabled;

    //Password of the encrypted database - it must match the one the database was created with
    static final String databasePassword ="DATABASE_PASSWORD_PLACEHOLDER";

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // Constant strings are set up first because later steps in this method may read them.
        ConstantStrings.initConstantStrings(this);

        // Collection is switched on or off from the stored analytics choice before any database
        // error can be reported.
        setupCrashlytics();

        Database db = getDatabase();
        // A session is built only when the database opened. Callers of getDaoSession must
        // therefore handle null.
        if(daoSession==null && db!=null){
            daoSession = new DaoMaster(db).newSession();
        }

        //Set up a lifecycle handler to get notified when the app is active/inactive
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        //Fix issue with any users who have the old (wrong) datatype in SharedPreferences of string
        fixLoggedInValueSharedPreferences();

        //Initialise the External Storage Path
        if(ExternalStorageUtils.isExternalStorageWritable()){
            ConstantStrings.setExternalCacheDirectory(this);
        }
    }

    public static Context getContext(){
        return appContext;
    }
    public DaoSession getDaoSession() {
        return daoSession;
    }
    public static boolean isActivityVisible(){return activityVisible; }
    public static boolean isInLoginActivity(){return inLoginActivity; }

    public void setupCrashlytics() {
        // The flag is cached so that isCrashlyticsEnabled can answer without reading preferences
        // again.
        crashlyticsEnabled = SharedPreferencesUtils.getAllowAnalyticsValue(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled);
    }

    private void fixLoggedInValueSharedPreferences(){
        try{
            // The read is done only to see whether it throws. A ClassCastException shows the value
            // was stored with the wrong type.
            SharedPreferencesUtils.getLoggedInUserIdValue(this);
        } catch (ClassCastException cce){
            // The old entry held a username string, so it is read as a string and mapped back to a
            // user id.
            String loggedInUsername = getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getString("lOGGED_IN_USER", null);
            UserDao userDao = (UserDao) UserHelper.getDaoSession(this, "USER_DAO");
            if(loggedInUsername != null) {
                // limit(1) keeps unique() from throwing when several rows share the username.
                User user = userDao.queryBuilder().where(UserDao.Properties.Username.eq(loggedInUsername)).limit(1).unique();
                if(user != null){
                    SharedPreferencesUtils.saveLoggedInUserIdValue(this, user.getUserid());
                }
            }
        }
    }

    /**
     * Gets the Encrypted database.
     */
    private Database getDatabase(){
        //If the database doesn't exist, this will automatically create it, if it does exist then it
        // will be opened
        MyDevOpenHelper helper = new MyDevOpenHelper(this, "ExpressDigiDB-Encrypted");
        Database db = null;
        try{
            // The password must match the one the file was created with. A different value makes
            // the open fail and no session is built.
            db = helper.getEncryptedWritableDb(databasePassword);
        } catch (SQLiteException ex){
            // This message text is the only sign that the file is still unencrypted and needs
            // migrating. Any other SQLiteException is logged, and null is returned.
            if((ex.getMessage() != null) && (ex.getMessage().contains("file is not a database:"))){
                //The database file exists but is not readable with SQLCipher's tools, so we migrate
                // it using the custom migration class
                try{
                    new SqlCipherMigration(this, WelsaRexApplication.databasePassword);
                    //After migrating, retry
                    db = helper.getEncryptedWritableDb(databasePassword);
                } catch (Exception e){
                    Log.e(TAG, e.getMessage());
                    FirebaseUtils.logNonFatalError(e);
                }
            } else {
                Log.e(TAG, ex.getMessage());
                FirebaseUtils.logNonFatalError(ex);
            }
        }

        // This may be null when opening fails. onCreate then leaves daoSession null, and
        // getDaoSession returns null for the rest of the process.
        return db;
    }

    /**
     * Performs a cursory check to see if the device is rooted, and forces termination if so
     */
    private void searchRootPermissions(AppCompatActivity activity){
        // Emulators are skipped, so a rooted emulator never triggers termination.
        if(!DeviceTypeUtils.isProbablyAnEmulator() && DeviceTypeUtils.deviceIsRooted()){
            //Clear all sensitive user data and get out to start-up screen
            SharedPreferencesUtils.deleteAllSharedPreferences(activity, "APPLICATION_AND_USER_CONFIG");
            ToastUtils.showForcedTerminationDialog(activity, activity.getSupportFragmentManager(), getString(R.string.rooted_device));
            FirebaseUtils.logEventRootedDevice(appContext);
            FirebaseUtils.logNonFatalError(new Throwable(getString(R.string.rooted_device)));
        }
    }

    public static boolean isCrashlyticsEnabled() {
        return crashlyticsEnabled;
    }
    private class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The flag follows the most recently started activity and is overwritten on every
            // start.
            inLoginActivity = activity instanceof LoginActivity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof AppCompatActivity) {
                // Only AppCompatActivity instances set visibility. A plain Activity being resumed
                // leaves the flag as it was.
                activityVisible = true;
                //Check if the device has root permissions on any activity
                searchRootPermissions((AppCompatActivity)activity);
                //Check if External Storage is mounted on any activity except LoginActivity
                if(!(activity instanceof LoginActivity) && !ExternalStorageUtils.isExternalStorageWritable()){
                    String noExternalStorageTerminateText = getResources().getString(R.string.unavailable_external_storage);
                    ToastUtils.showForcedTerminationDialog(activity, ((AppCompatActivity)activity).getSupportFragmentManager(), noExternalStorageTerminateText);
                    FirebaseUtils.logNonFatalError(new Throwable(noExternalStorageTerminateText));
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Any pause clears the flag, including a plain Activity. Between one activity pausing
            // and the next resuming, the app reports itself as not visible.
            activityVisible = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
