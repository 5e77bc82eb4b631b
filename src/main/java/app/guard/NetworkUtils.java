/*
 * Static helpers that read the current connection: getNetworkType sorts the active network into
 * one of four kinds, and getSsid reports the Wi-Fi name.
 */
package app.guard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no active network, so the result is NONE
        // rather than an exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        // Any connected type besides Wi-Fi and mobile, for example Ethernet, falls into OTHER.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.OTHER;
    }

    /**
     * The connected network's name without its quotes; "<unknown ssid>" when the platform
     * withholds it.
     */
    public static String getSsid(Context context) {
        // The Wi-Fi service is taken from the application context, so it is not tied to the
        // caller's activity context.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = manager.getConnectionInfo().getSSID();
        return ssid == null ? "<unknown ssid>" : ssid.replace("\"", "");
    }
}
