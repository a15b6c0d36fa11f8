/*
 * Provides helpers for response entities and the network type. The success checks and message
 * getters accept null entities, and isWIFINetWork reads the active network from the current page's
 * activity.
 */
package com.evvovik.android.stock.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvovik.android.stock.netlayer.api.BaseEntity;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.runtime.interfaces.Page;

public class NCUtil {

    /**
     * 返回码_成功
     */
    public static final int OK = 0;
    /**
     * 200 counts as success only for BaseEntity.
     */
    public static final int PLATE_OK = 200;
    public static final int TOKEN_OUT = 40101;

    public static boolean isCodeOK(ResponseEntity entity) {
        // For ResponseEntity only code 0 is success; null gives false.
        return entity != null && entity.getCode() == OK;
    }
    public static boolean isCodeOK(BaseEntity entity) {
        // For BaseEntity, code 0 or 200 is success; null gives false.
        return entity != null && (PLATE_OK == entity.getCode() || entity.getCode() == OK);
    }

    public static boolean isWIFINetWork() {
        // Requires RtEnv to hold a Page with an activity under KEY_CURR_PAGE. A mobile connection
        // or no active network returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((Page) RtEnv.getData("KEY_CURR_PAGE")).getAct().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static String getMsgCode(ResponseEntity entity) {
        // A null entity yields a null message rather than throwing.
        return entity != null ? entity.getMsg() : null;
    }
    public static String getMsgCode(BaseEntity entity) {
        return entity != null ? entity.getMessage() : null;
    }

}
