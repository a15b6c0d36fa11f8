package com.evvovik.stock.dszt.utils;

import com.evvovik.stock.dszt.StrateApp;

/**
 * Looks resources up by name in the app's package.
 */
public class ResUtil {
    public static int getWidgetID(String name) {
        StrateApp app = StrateApp.getInstance();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
