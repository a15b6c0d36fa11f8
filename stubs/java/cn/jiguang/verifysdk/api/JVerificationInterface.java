// Stand-in for JVerification (cn.jiguang.verifysdk.api): one-tap login by the carrier is unavailable here, so the
// check answers false and a login attempt answers failure (6001); the app then uses its own login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int CODE_LOGIN_FAILED = 6001;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, Object authPageEventListener) {
        if (listener != null) listener.onResult(CODE_LOGIN_FAILED, "one-tap login is not available", "");
    }

    /** There is no pre-login cache to clear. */
    public static void clearPreLoginCache() {
    }

    /** The authorisation page is never shown, so its looks are not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }
}
