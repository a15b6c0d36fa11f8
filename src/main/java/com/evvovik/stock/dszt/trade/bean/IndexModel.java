/*
 * Holds an account's asset summary for display: available balance, stock market value, account
 * level, total assets with their profit and profit rate, and the day's profit and profit rate.
 * Every amount and rate is stored as a String exactly as it was set, and only the level is
 * numeric. The class performs no parsing, formatting or checks, so callers receive back exactly
 * what they stored.
 */
package com.evvovik.stock.dszt.trade.bean;

public class IndexModel {

	private String balance;						/*可用金额*/
	private String sharesValue;					/*股票市值*/
	private int level;							/*账号等级*/


	private String totalProfitRate;				/*总资产盈亏率*/
	private String totalProfit;					/*总资产盈亏*/
	private String totalAssets;					/*总资产*/


	private String todayProfitRate;				/*当日盈亏幅度*/
	private String todayProfit;					/*当日盈亏金额*/

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getSharesValue() {
		return sharesValue;
	}

	public void setSharesValue(String sharesValue) {
		this.sharesValue = sharesValue;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTotalProfitRate() {
		return totalProfitRate;
	}

	public void setTotalProfitRate(String totalProfitRate) {
		this.totalProfitRate = totalProfitRate;
	}

	public String getTotalProfit() {
		return totalProfit;
	}

	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}

	public String getTotalAssets() {
		return totalAssets;
	}

	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}

	public String getTodayProfitRate() {
		return todayProfitRate;
	}

	public void setTodayProfitRate(String todayProfitRate) {
		this.todayProfitRate = todayProfitRate;
	}

	public String getTodayProfit() {
		return todayProfit;
	}

	public void setTodayProfit(String todayProfit) {
		this.todayProfit = todayProfit;
	}
}
