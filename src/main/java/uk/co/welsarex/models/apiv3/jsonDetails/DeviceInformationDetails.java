/*
 * Captures a description of the running device from android.os.Build when constructed.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

import android.os.Build;

public class DeviceInformationDetails {
    String os;
    String version;
    String model;
    String manufacturer;
    String name;

    public DeviceInformationDetails() {
        // The os field is fixed to Android.
        os = "Android";
        version = Build.VERSION.RELEASE;
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        // The name field repeats Build.MODEL rather than reading a separate device name.
        name = Build.MODEL;
    }
}
