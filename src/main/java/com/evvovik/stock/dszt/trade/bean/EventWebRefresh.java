/*
 * Event type with no fields, signalling that a web page should reload.
 */
package com.evvovik.stock.dszt.trade.bean;

public class EventWebRefresh {

	/**
	 * 表示web页面需要刷新
	 */
}
