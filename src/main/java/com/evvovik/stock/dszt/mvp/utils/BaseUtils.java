package com.evvovik.stock.dszt.mvp.utils;

public class BaseUtils {
    /**
     * Replaces the value of the given parameter in a URL.
     */
    public static String replaceUrlParamReg(String url, String oldParamName, String newParamValue) {
        // Name acts as a regex and value as a replacement string; every match is replaced.
        String netUrl = url.replaceAll("(?<![^?&])(" + oldParamName + "=[^&]*)", oldParamName + "=" + newParamValue);
        System.out.println(netUrl);
        return netUrl;
    }
}
