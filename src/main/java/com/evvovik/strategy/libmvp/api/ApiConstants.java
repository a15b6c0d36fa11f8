/*
 * Holds the default base URL used by Api and a per-type host lookup.
 */
package com.evvovik.strategy.libmvp.api;

public class ApiConstants {
    public static final String BASEURL = "http://app-server.example/";

    /**
     * 根据type取出对应的地址，目前未配置任何地址，统一返回空字符串
     */
    public static String getHost(int type) {
        return "";
    }
}
