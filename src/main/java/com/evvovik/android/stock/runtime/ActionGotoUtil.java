package com.evvovik.android.stock.runtime;

/**
 * 页面跳转工具类
 */
public class ActionGotoUtil {
	
}
