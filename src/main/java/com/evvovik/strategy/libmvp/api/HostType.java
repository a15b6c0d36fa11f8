/*
 * Int keys naming host types, plus a count used as Api's cache capacity.
 */
package com.evvovik.strategy.libmvp.api;

/**
 * 根据地址，封装成不同的api，用来处理同一个项目不同接口地址的问题。
 */

public class HostType {
    public static final int HOME_NEW_LIST = 1;
    public static final int PICTURE_NEW_LIST = 2;
    public static final int TYPE_COUNT = 2;//总共有几个服务器地址
}
