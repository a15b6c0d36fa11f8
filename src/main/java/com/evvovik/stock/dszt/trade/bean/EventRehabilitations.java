/*
 * Event carrying the candle restoration mode as a string rather than an int.
 */
package com.evvovik.stock.dszt.trade.bean;

public class EventRehabilitations {

	private String candleMode;

	public EventRehabilitations(String candleMode) {
		this.candleMode = candleMode;
	}

	public String getCandleMode() {
		return candleMode;
	}

	public void setCandleMode(String candleMode) {
		this.candleMode = candleMode;
	}
}
