package uk.co.welsarex.utilities;

import android.os.Build;

import java.io.File;

/**
 * Guesses about the device the app runs on, from its build properties and file system.
 */
public class DeviceTypeUtils {
    private static final String TAG = "DeviceTypeUtils";

    /**
     * Checked in this order; the first path that exists ends the search and is logged.
     */
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    /**
     * True when the build properties look like an emulator's.
     */
    public static boolean isProbablyAnEmulator() {
        // Each test matches build values that emulator images commonly report; a match is a hint,
        // not proof.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * True when the system was signed with test keys or a su binary (or Superuser app) is present.
     */
    public static boolean deviceIsRooted() {
        // TAGS can be null, hence the check; "test-keys" marks a system build not signed with
        // release keys.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                Log.w(TAG, "Found " + path);
                return true;
            }
        }
        return false;
    }
}
