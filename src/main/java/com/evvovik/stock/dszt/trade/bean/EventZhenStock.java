package com.evvovik.stock.dszt.trade.bean;

/**
 * Diagnose quota used up: who asked ("游客" visitor or "用户" user) and the server code.
 */
public class EventZhenStock {

	private String userType;
	private String code;

	public EventZhenStock(String userType, String code) {
		this.userType = userType;
		this.code = code;
	}
}
