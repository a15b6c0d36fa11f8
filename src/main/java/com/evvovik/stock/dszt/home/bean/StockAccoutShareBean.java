/*
 * Flat record of one held stock with mostly numeric fields: buy_avg is a double, while stk_price,
 * marketValue, profit, profitrate, stk_balance and stk_sum are ints. Unlike
 * SimulatePannelPushBean.StockSharesBean, which keeps most of these as strings, the values here
 * need no parsing, but the int fields hold whole numbers only.
 */
package com.evvovik.stock.dszt.home.bean;

public class StockAccoutShareBean {

    private double buy_avg;
    private int stk_balance;
    private String stk_name;
    /**
     * profitrate is an int, so a rate kept here has no fractional part. It starts at 0 when unset,
     * like every other number in this class.
     */
    private int profitrate;
    private String stk_code;
    private String market;
    /**
     * stk_price is an int here but a double in StockSharesBean, so copying between them needs a
     * conversion.
     */
    private int stk_price;
    private int marketValue;
    private int profit;
    private String code_type;
    private int stk_sum;

    public int getProfitrate() {
        return profitrate;
    }

    public void setProfitrate(int profitrate) {
        this.profitrate = profitrate;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getStk_sum() {
        return stk_sum;
    }

    public void setStk_sum(int stk_sum) {
        this.stk_sum = stk_sum;
    }

    public String getStk_code() {
        return stk_code;
    }

    public void setStk_code(String stk_code) {
        this.stk_code = stk_code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getStk_price() {
        return stk_price;
    }

    public void setStk_price(int stk_price) {
        this.stk_price = stk_price;
    }

    public double getBuy_avg() {
        return buy_avg;
    }

    public void setBuy_avg(double buy_avg) {
        this.buy_avg = buy_avg;
    }

    public int getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(int marketValue) {
        this.marketValue = marketValue;
    }

    public int getStk_balance() {
        return stk_balance;
    }

    public void setStk_balance(int stk_balance) {
        this.stk_balance = stk_balance;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getStk_name() {
        return stk_name;
    }

    public void setStk_name(String stk_name) {
        this.stk_name = stk_name;
    }
}
