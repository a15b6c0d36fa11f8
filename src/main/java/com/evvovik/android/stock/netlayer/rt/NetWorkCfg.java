package com.evvovik.android.stock.netlayer.rt;

/**
 * 网络请求配置
 */
public class NetWorkCfg
{

    /**
     * 登陆
     */
    public static final int LC_LOGIN_CODE = 10;

    /**
     * 注销
     */
    public static final int LC_LOGOUT_CODE = 15;

    /**
     * 心跳
     */
    public static final int LC_HEART_CODE = 19;

}
