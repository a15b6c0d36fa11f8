package com.evvovik.android.stock.util;

/**
 * Input checks for forms.
 */
public class AppInputCheckUtil {

    public static boolean isMobileNo(String mobile) {
        return DataUtil.isMobileNo(mobile);
    }
}
