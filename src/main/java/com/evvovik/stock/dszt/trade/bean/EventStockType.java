package com.evvovik.stock.dszt.trade.bean;

/**
 * Market type of the shown stock ("XSHG.KSH", "XSHG" or "XSHE"), posted once the quote arrives.
 */
public class EventStockType {

	private String codeType;

	public EventStockType(String codeType) {
		this.codeType = codeType;
	}

	public String getCodeType() {
		return codeType;
	}
}
