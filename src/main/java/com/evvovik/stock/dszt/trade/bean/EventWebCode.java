package com.evvovik.stock.dszt.trade.bean;

/**
 * Code and name of the plate shown, posted to the plate detail's bottom pages.
 */
public class EventWebCode {

	private String code;
	private String name;

	public EventWebCode(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}
}
