/*
 * Pairs a stock with its list of tick-by-tick trade records; setters store the given references
 * and getters hand them back unchanged.
 */
package com.wellebex.quotewidget.item;

import java.util.ArrayList;

/**
 * 个股详情页笔分明细结构
 */
public class DealDetails {
	/** 分笔明细 */
	private ArrayList<StockTickItem> mDealDetails;
	/** 股票 */
	private Stock mStock;
	
	/**
	 * 获取分笔明细
	 * @return mDealDetails
	 */
	public ArrayList<StockTickItem> getDealDetails() {
		// Returns null until setDealDetails has been called.
		return mDealDetails;
	}
	/**
	 * 设置分笔明细
	 */
	public void setDealDetails(ArrayList<StockTickItem> dealDetails) {
		mDealDetails = dealDetails;
	}
	/**
	 * 获取股票
	 * @return mStock
	 */
	public Stock getStock() {
		return mStock;
	}
	/**
	 * 设置股票
	 */
	public void setStock(Stock stock) {
		mStock = stock;
	}
	
	
}
