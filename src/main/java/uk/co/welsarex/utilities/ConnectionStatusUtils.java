package uk.co.welsarex.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Answers whether the device is online, and over which kind of network, from the
 * ConnectivityManager's active network; and whether a local port is taken.
 */
public class ConnectionStatusUtils {
    private static final String TAG = "ConnectionStatusUtils";

    /**
     * True when the active network is connected.
     */
    public static boolean getInternetConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    public static boolean getWifiConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // Only the active network counts, so a connected Wi-Fi that is not the default network
        // gives false.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the active network is a connected mobile (cellular) network.
     */
    public static boolean getMobileConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * True when the local TCP port is already bound by someone, so a server cannot listen on it.
     */
    public static boolean isPortAlreadyOpen(int port) {
        // The probe socket is closed at once so the check does not hold the port. The answer is
        // only a snapshot, since another process may bind the port right after.
        try (ServerSocket serverSocket = new ServerSocket(port)) {
            return false;
        } catch (IOException e) {
            // Any IOException counts as taken, including a port this process is not allowed to
            // bind.
            return true;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is missing, every check above reports not connected.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }
}
