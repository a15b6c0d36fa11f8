package com.evvovik.stock.dszt;

import com.evvovik.android.stock.impl.base.BaseApp;

/**
 * The application named in the manifest. getInstance() is valid once onCreate has run.
 */
public class StrateApp extends BaseApp {

    private static StrateApp instance;

    public static StrateApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
