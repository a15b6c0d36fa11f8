// Stand-in for the app's IM module com.test.im (not in the sources): logs the user in and out of the IM client
// and keeps the customer-service account to chat with.
package com.test.im.util;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;

public class NimLoginAndOutUtil {
    private static String serviceAccount;

    public static void login(Context context, String account, String token, String serviceAccount, boolean autoLogin) {
        NimLoginAndOutUtil.serviceAccount = serviceAccount;
        NIMClient.login(account);
    }

    public static void logout() {
        serviceAccount = null;
        NIMClient.logout();
    }

    public static String getServiceAccount() {
        return serviceAccount;
    }
}
