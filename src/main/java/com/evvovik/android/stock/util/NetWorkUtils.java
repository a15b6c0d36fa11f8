/*
 * Sorts the active network into NONE, WIFI or MOBILE using ConnectivityManager; checkNetwork is
 * true for anything other than NONE.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network connection state.
 */
public class NetWorkUtils {

    public enum NetWorkState {
        NONE, WIFI, MOBILE
    }

    public static NetWorkState getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No service, no active network, or a network that is not connected all count as NONE.
        if (info == null || !info.isConnected()) {
            return NetWorkState.NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkState.WIFI : NetWorkState.MOBILE;
    }

    public static boolean checkNetwork(Context context) {
        return getNetworkState(context) != NetWorkState.NONE;
    }
}
