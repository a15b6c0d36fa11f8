package com.evvovik.android.stock.netlayer.base.http;

import com.evvovik.android.stock.netlayer.base.common.NetError;

public class HttpConfig {
    /** What the user sees for any transport failure. */
    public static final NetError HTTP_DEFAULT_NET_ERROR = new NetError(-1, "网络连接失败，请检查网络后重试");
}
