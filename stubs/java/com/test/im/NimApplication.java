// Stand-in for the app's IM module com.test.im (not in the sources): the application base that starts the IM client.
package com.test.im;

import android.app.Application;

import com.netease.nimlib.sdk.NIMClient;

public class NimApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NIMClient.init(this);
    }
}
