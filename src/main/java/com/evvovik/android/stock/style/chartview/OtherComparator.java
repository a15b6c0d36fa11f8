/*
 * Orders kline items by ascending high price. Boxing to Double makes NaN sort after every number.
 */
package com.evvovik.android.stock.style.chartview;

import com.wellebex.quotewidget.kline.StockKline;

import java.util.Comparator;

public class OtherComparator implements Comparator<StockKline.Item> {
	@Override
	public int compare(StockKline.Item o1, StockKline.Item o2) {
		return Double.valueOf(o1.highPrice).compareTo(Double.valueOf(o2.highPrice));
	}
}
