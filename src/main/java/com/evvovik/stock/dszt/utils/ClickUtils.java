/*
 * Throttles clicks through one static timestamp shared by all callers: a call passes only when
 * more than DELAY ms have passed since the last passing call.
 */
package com.evvovik.stock.dszt.utils;

public class ClickUtils {
    public static final int DELAY = 1000;
    private static long lastClickTime = 0;

    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > DELAY) {
            lastClickTime = time;
            return true;
        } else {
            return false;
        }
    }

}
