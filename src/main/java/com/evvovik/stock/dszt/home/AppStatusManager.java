package com.evvovik.stock.dszt.home;

/**
 * Holds the app's start status; the splash and login pages set it to 1 once the app has started.
 */
public class AppStatusManager {

    private static final AppStatusManager instance = new AppStatusManager();

    private int appStatus;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
