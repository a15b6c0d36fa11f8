/*
 * Sets up the UMeng common SDK from an Application, passing the app key and channel constants
 * below, the phone device type and null as the last argument.
 */
package com.evvovik.android.stock.umeng;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * UMeng common SDK set-up for analytics and share.
 */
public class UMShare {

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final String UMENG_CHANNEL = "official";

    public static void init(Application app) {
        UMConfigure.init(app, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
