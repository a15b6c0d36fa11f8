/*
 * Plain mutable beans for a fund's net worth history: Data wraps a list of Item records, each
 * holding a date with unit value, accumulated value, daily profit and weekly yield, and nothing is
 * computed.
 */
package com.wellebex.quotewidget.item;

import java.util.ArrayList;
import java.util.Date;

public class StockFundNetWorth {
	
	public static class Data {
		/**
		 * Starts empty, so a new Data returns an empty list, not null, until the setter replaces
		 * it.
		 */
		private ArrayList<Item> fundNetWorthItems = new ArrayList<Item>();

		public ArrayList<Item> getFundNetWorthItems() {
			return fundNetWorthItems;
		}

		public void setFundNetWorthItems(ArrayList<Item> fundNetWorthItems) {
			// Keeps the caller's list itself, so later changes on either side are shared.
			this.fundNetWorthItems = fundNetWorthItems;
		}

	}

	public static class Item {
		private Date endDate; // 净值日期
		protected double unitNetValue; // 单位净值
		protected double addUpUnitNetValue; // 累计单位净值
		protected double dailyProfit; // 每日收益
		protected double latestWeeklyYield; // 最近一周收益
		public double getUnitNetValue() {
			return unitNetValue;
		}
		public void setUnitNetValue(double unitNetValue) {
			this.unitNetValue = unitNetValue;
		}
		public double getAddUpUnitNetValue() {
			return addUpUnitNetValue;
		}
		public void setAddUpUnitNetValue(double addUpUnitNetValue) {
			this.addUpUnitNetValue = addUpUnitNetValue;
		}
		public double getDailyProfit() {
			return dailyProfit;
		}
		public void setDailyProfit(double dailyProfit) {
			this.dailyProfit = dailyProfit;
		}
		public double getLatestWeeklyYield() {
			return latestWeeklyYield;
		}
		public void setLatestWeeklyYield(double latestWeeklyYield) {
			this.latestWeeklyYield = latestWeeklyYield;
		}
		public Date getEndDate() {
			return endDate;
		}
		public void setEndDate(Date endDate) {
			// Stores the given Date object as is, so mutating it later changes this item's date.
			this.endDate = endDate;
		}
		
		
	}

}
