/*
 * Event carrying an integer candle restoration mode, held in one mutable field.
 */
package com.evvovik.stock.dszt.trade.bean;

public class EventRehabilitation {
	private int candleMode;

	public EventRehabilitation(int candleMode) {
		this.candleMode = candleMode;
	}

	public int getCandleMode() {
		return candleMode;
	}

	public void setCandleMode(int candleMode) {
		this.candleMode = candleMode;
	}
}
