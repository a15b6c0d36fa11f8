/*
 * Holds one fund net-worth data set and answers index-based queries over its item list, for the
 * scale and date labels of a net-worth view. Until data is set, every query returns 0, null, an
 * empty string or an empty array. Range queries treat [start, end) as half-open, clamp end to the
 * list size and scan items in order.
 */
package com.wellebex.quotewidget.viewmodel;

import com.wellebex.quotewidget.item.StockFundNetWorth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FundNetWorthViewModel extends ViewModel {
	private StockFundNetWorth.Data mFundNetWorthData;
	/**
	 * Month-level pattern, used only for the range date labels; single dates use the full-day
	 * format below.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

	public StockFundNetWorth.Data getFundNetWorthData() {
		return mFundNetWorthData;
	}

	public void setFundNetWorthData(StockFundNetWorth.Data data) {
		mFundNetWorthData = data;
	}

	public StockFundNetWorth.Item getFundNetWorthItem(int index) {
		if (mFundNetWorthData == null) return null;
		ArrayList<StockFundNetWorth.Item> list = mFundNetWorthData.getFundNetWorthItems();
		// An index outside the list gives null instead of throwing.
		if (index < 0 || index >= list.size()) return null;
		return list.get(index);
	}

	public int getFundNetWorthCount() {
		if (mFundNetWorthData == null) return 0;
		return mFundNetWorthData.getFundNetWorthItems().size();
	}

	public double getMaxFundNetWorth(int startIndex, int endIndex) {
		if (mFundNetWorthData == null) return 0;

		// Max starts at zero, so an empty range such as start 3, end 3 returns 0.
		double max = 0.0f;
		ArrayList<StockFundNetWorth.Item> list = mFundNetWorthData.getFundNetWorthItems();
		if (startIndex > endIndex) endIndex = startIndex;
		if (endIndex > list.size()) endIndex = list.size();

		for (int index = startIndex; index < endIndex; index++) {
			max = Math.max(max, list.get(index).getUnitNetValue());
		}
		return max;
	}

	public double getMinFundNetWorth(int startIndex, int endIndex) {
		if (mFundNetWorthData == null) return 0;

		// An empty range returns Integer.MAX_VALUE, since no item lowers the start value.
		double min = Integer.MAX_VALUE;
		ArrayList<StockFundNetWorth.Item> list = mFundNetWorthData.getFundNetWorthItems();
		if (startIndex > endIndex) endIndex = startIndex;
		if (endIndex > list.size()) endIndex = list.size();

		for (int index = startIndex; index < endIndex; index++) {
			min = Math.min(min, list.get(index).getUnitNetValue());
		}
		return min;
	}

	SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public String getDateString(int index){
		StockFundNetWorth.Item item = getFundNetWorthItem(index);
		if(item == null) return "";
		return item.getEndDate() == null ? "" : mSimpleDateFormat.format(item.getEndDate());
	}

	public String[] getFundNetWorthDatePoint(int startIndex, int endIndex) {
		if (mFundNetWorthData == null) {
			return new String[0];
		}

		ArrayList<StockFundNetWorth.Item> list = mFundNetWorthData.getFundNetWorthItems();
		if (startIndex > endIndex) endIndex = startIndex;
		if (endIndex > list.size()) endIndex = list.size();
		// Catches a start beyond the list: start 5, end 3, size 4 makes end 5, then 4, so an empty
		// array.
		if (startIndex > endIndex) return new String[0];

		String[] datePoint = new String[endIndex - startIndex];
		for (int index = startIndex; index < endIndex; index++) {
			StockFundNetWorth.Item item = list.get(index);
			Date date = item.getEndDate();
			if (date != null) {
				datePoint[index - startIndex] = sdf.format(date);
			} else {
				// An item with no end date gets a fixed label so every slot is filled.
				datePoint[index - startIndex] = "2015-12";
			}
		}
		return datePoint;
	}

}
