/*
 * Replaces any of eleven negative error codes in a NetError with HttpConfig's default network
 * error, changing the object in place.
 */
package com.evvovik.android.stock.netlayer.rt;

import com.evvovik.android.stock.netlayer.base.common.NetError;
import com.evvovik.android.stock.netlayer.base.http.HttpConfig;

/**
 * 如果是网络错误,则替换为默认的http网络错误信息
 */
public class RtHttpErrorFilter
{
    public static boolean doFilter(NetError error)
    {
        // Codes -5, -6, -8 and any other unlisted code leave the error unchanged and return false;
        // -9, for example, is replaced and returns true.
        if (error.getCode() == -1
                || error.getCode() == -2
                || error.getCode() == -3
                || error.getCode() == -4
                || error.getCode() == -7
                || error.getCode() == -9
                || error.getCode() == -10
                || error.getCode() == -11
                || error.getCode() == -12
                || error.getCode() == -13
                || error.getCode() == -14)
        {

            error.setCode(HttpConfig.HTTP_DEFAULT_NET_ERROR.getCode());
            error.setMsg(HttpConfig.HTTP_DEFAULT_NET_ERROR.getMsg());

            return true;

        }

        return false;
    }
}
