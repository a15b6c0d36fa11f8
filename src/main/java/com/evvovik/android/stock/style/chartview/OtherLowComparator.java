package com.evvovik.android.stock.style.chartview;

import com.wellebex.quotewidget.kline.StockKline;

import java.util.Comparator;

/**
 * Orders kline items by ascending low price. Boxing to Double makes NaN sort after every number.
 */
public class OtherLowComparator implements Comparator<StockKline.Item> {
	@Override
	public int compare(StockKline.Item o1, StockKline.Item o2) {
		return Double.valueOf(o1.lowPrice).compareTo(Double.valueOf(o2.lowPrice));
	}

}
