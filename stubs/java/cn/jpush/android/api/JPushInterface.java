// Stand-in for JPush (cn.jpush.android.api): no push service here, so no device is registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The push registration id; empty, as this device never registers with a push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
