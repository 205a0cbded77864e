/*
 * Wraps Android SharedPreferences in static helpers. Every method opens a private preferences file
 * by name. In the generic helpers that file name is sharedPrefKeyName and the entry key is
 * sharedPrefValueName. Writes go through the editor's apply(), so they are queued asynchronously
 * and the call returns immediately. All the app configuration methods use one file,
 * "APPLICATION_AND_USER_CONFIG", and each pairs a save method with a getter that supplies its own
 * default when the key is absent.
 */
package uk.co.welsarex.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtils {

    /**
     * Three overloads share this name, and Java picks one by the type of the last argument: long,
     * String or boolean.
     */
    public static void writeToSharedPreferences(Context context, String sharedPrefKeyName, String sharedPrefValueName, long sharedPrefValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(sharedPrefValueName, sharedPrefValue);
        editor.apply();
    }

    public static void writeToSharedPreferences(Context context, String sharedPrefKeyName, String sharedPrefValueName, String sharedPrefValue) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(sharedPrefValueName, sharedPrefValue);
        editor.apply();
    }

    public static void writeToSharedPreferences(Context context, String sharedPrefKeyName, String sharedPrefValueName, boolean sharedPrefValue) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(sharedPrefValueName, sharedPrefValue);
        editor.apply();
    }

    /**
     * Returns -1 when the key is absent. The long is boxed into a Long, so the result is never
     * null.
     */
    public static Long readValueFromSharedPreferences(Context context, String sharedPrefKeyName, String sharedPrefValueName) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        return preferences.getLong(sharedPrefValueName, -1);
    }

    /**
     * Reverse lookup that scans every entry and returns the key of the first value equal to the
     * given long, or null if nothing matches. Every value is cast to Long, so the file must hold
     * only long values. When several keys share a value, the winner depends on the iteration order
     * of the map returned by getAll.
     */
    public static String readKeyFromSharedPreferences(Context context, String sharedPrefKeyName, long sharedPrefValueName) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        Map<String, ?> allEntries = preferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            long value = ((Long) entry.getValue()).longValue();
            if (sharedPrefValueName == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Removes a single key; removing a key that is not present changes nothing.
     */
    public static void deleteByKeySharedPreferences(Context context, String sharedPrefKeyName, String sharedPrefValueName) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(sharedPrefValueName);
        editor.apply();
    }

    /**
     * Removes every key whose value equals the given Long, and a null argument removes nothing.
     * Long.equals matches only Long values, so an Integer or a String with the same digits is left
     * alone.
     */
    public static void deleteByValueSharedPreferences(Context context, String sharedPrefKeyName, Long sharedPrefValueName) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        Map<String, ?> allEntries = preferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // The loop walks the map returned by getAll, and each match gets its own editor and
            // apply call.
            if (sharedPrefValueName != null && sharedPrefValueName.equals(entry.getValue())) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(entry.getKey());
                editor.apply();
            }
        }
    }

    /**
     * Empties the whole named file, not just one key.
     */
    public static void deleteAllSharedPreferences(Context context, String sharedPrefKeyName) {
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefKeyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////// DEFINED METHODS FOR APP CONFIGURATION ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////

    public static void saveSessionToken(Context context, String sessionToken) {
        // The token and its save time are written together so that getSessionToken can check its
        // age.
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "SESSION_TOKEN", sessionToken);
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "SESSION_TOKEN_TIMESTAMP", System.currentTimeMillis());
    }

    /**
     * Returns null both when no token is stored and when the stored token has expired.
     */
    public static String getSessionToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE);
        String sessionToken = preferences.getString("SESSION_TOKEN", null);
        if (sessionToken != null) {
            // If the timestamp is missing, the -1 default makes the difference larger than the
            // limit, so the token counts as expired.
            long timestamp = preferences.getLong("SESSION_TOKEN_TIMESTAMP", -1);
            // the token is only valid for 50 minutes after it was saved
            if (System.currentTimeMillis() - timestamp < 3000000L) {
                return sessionToken;
            }
            return null;
        }
        return null;
    }

    public static void saveAllowP2Psharing(Context context, boolean value) {
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "ALLOW_P2P", value);
    }

    public static boolean getAllowP2Psharing(Context context) {
        // Defaults to false until a value is saved.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getBoolean("ALLOW_P2P", false);
    }

    public static void saveAllowCellularValue(Context context, boolean value){
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "ALLOW_CELLULAR", value);
    }

    public static boolean getAllowCellularValue(Context context){
        // Defaults to true, unlike P2P sharing and biometrics.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getBoolean("ALLOW_CELLULAR", true);
    }

    public static void saveAllowBiometricsValue(Context context, boolean value){
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "ALLOW_BIOMETRICS", value);
    }

    public static boolean getAllowBiometricsValue(Context context){
        // Defaults to false.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getBoolean("ALLOW_BIOMETRICS", false);
    }

    public static void saveAllowAnalyticsValue(Context context, boolean value){
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "ALLOW_ANALYTICS", value);
    }

    public static boolean getAllowAnalyticsValue(Context context){
        // Defaults to true.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getBoolean("ALLOW_ANALYTICS", true);
    }


    public static void saveUuidValue(Context context, String value){
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "UUID", value);
    }

    public static String getUuidValue(Context context){
        // Null until a UUID is saved.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getString("UUID", null);
    }

    public static void saveSymmetricKeyValue(Context context, String value){
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "SYMMETRIC_KEY", value);
    }

    public static String getSymmetricKeyValue(Context context){
        // Null until a key is saved.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getString("SYMMETRIC_KEY", null);
    }

    public static void saveLoggedInUserIdValue(Context context, long value){
        // The key "lOGGED_IN_USER" must match the getter's key exactly, including its case.
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "lOGGED_IN_USER", value);
    }

    public static long getLoggedInUserIdValue(Context context){
        // Returns -1 when no user id is stored.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getLong("lOGGED_IN_USER", -1);
    }

    public static void saveLibraryLayoutMode(Context context, String value) {
        SharedPreferencesUtils.writeToSharedPreferences(context, "APPLICATION_AND_USER_CONFIG", "LIBRARY_LAYOUT_MODE", value);
    }

    public static String getLibraryLayoutMode(Context context) {
        // Null until a layout mode is saved.
        return context.getSharedPreferences("APPLICATION_AND_USER_CONFIG", Context.MODE_PRIVATE).getString("LIBRARY_LAYOUT_MODE", null);
    }
}
