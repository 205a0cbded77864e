/*
 * Collects the device model, OS name and version, current user id and name, and app version into
 * public fields, all set in one pass by the constructor.
 */
package uk.co.welsarex.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import uk.co.welsarex.R;
import uk.co.welsarex.models.dao.utils.UserHelper;
import uk.co.welsarex.utilities.FirebaseUtils;

public class DeviceInfo {
    public String deviceModel;
    public String os;
    public String osVersion;
    public String appVersion;
    public String appVersionWithPrefix;
    public Long userId;
    public String userName;

    public DeviceInfo(Context context) {
        PackageInfo packageInfo = null;

        // Every field is assigned after getPackageInfo, so if the package lookup throws
        // NameNotFoundException all fields stay null and the error is only logged.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            deviceModel = Build.MODEL;
            os = context.getString(R.string.android);
            osVersion = Build.VERSION.RELEASE;
            userId = UserHelper.getCurrentUser(context).getUserid();
            userName = UserHelper.getCurrentUser(context).getUsername();
            appVersion = packageInfo.versionName;
            // Joins the version resource string and the versionName with a single space between
            // them.
            appVersionWithPrefix = context.getString(R.string.version) + " " + packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
    }
}
