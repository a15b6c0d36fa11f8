/*
 * HTTP cache limits: a count of 20 and a size bound of 20 * 1024 * 1024 = 20,971,520 bytes.
 */
package com.evvovik.android.stock.netlayer.rt;

public class RtNetworkConfig
{

    /**
     * http 缓存文件总数
     */
    public static final int HTTP_CACHE_GROUP_MAX_SIZE = 20;

    /**
     * http 文件组的大小
     */
    public static final int HTTP_CACHE_FILE_MAX_SIZE = 20 * 1024 * 1024;

}
