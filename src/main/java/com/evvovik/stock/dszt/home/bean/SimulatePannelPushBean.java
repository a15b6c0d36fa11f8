/*
 * Holds a snapshot of a simulated stock account: a user id, one fund record, a list of orders and
 * a list of held shares. Each record type is a static nested class, so it can be created without
 * an outer instance. Every field is set and read through a plain setter and getter with no checks
 * or conversion. The list getters return the stored list itself, so a change through them changes
 * this bean, and both lists are null until set.
 */
package com.evvovik.stock.dszt.home.bean;

import java.util.List;

public class SimulatePannelPushBean {

    /**
     * The account owner's id, kept as a string even though StockOrdersBean.userId is an int, so
     * comparing them needs a conversion.
     */
    private String stockUserId;
    /**
     * Null until set, so callers must check it before reading fund values.
     */
    private UserFundBean userFund;
    /**
     * Orders in the snapshot, each a StockOrdersBean; the list may be null or empty.
     */
    private List<StockOrdersBean> stockOrders;
    /**
     * Held shares, each a StockSharesBean; the list may be null or empty.
     */
    private List<StockSharesBean> stockShares;

    public String getStockUserId() {
        return stockUserId;
    }

    public void setStockUserId(String stockUserId) {
        this.stockUserId = stockUserId;
    }

    public UserFundBean getUserFund() {
        return userFund;
    }

    public void setUserFund(UserFundBean userFund) {
        this.userFund = userFund;
    }

    public List<StockOrdersBean> getStockOrders() {
        return stockOrders;
    }

    public void setStockOrders(List<StockOrdersBean> stockOrders) {
        this.stockOrders = stockOrders;
    }

    public List<StockSharesBean> getStockShares() {
        return stockShares;
    }

    public void setStockShares(List<StockSharesBean> stockShares) {
        this.stockShares = stockShares;
    }

    /**
     * Fund figures for the account, with money fields of mixed types. balance, frozen_money and
     * yesterday_total_assert are strings the caller must parse, while level_money and total_money
     * are ints that hold only whole numbers.
     */
    public static class UserFundBean {

        private String balance;
        private String frozen_money;
        /**
         * level and level_money start at 0 when never set, which cannot be told apart from a real
         * zero.
         */
        private int level;
        private int level_money;
        private int total_money;

        public String getYesterday_total_assert() {
            return yesterday_total_assert;
        }

        public void setYesterday_total_assert(String yesterday_total_assert) {
            this.yesterday_total_assert = yesterday_total_assert;
        }

        /**
         * Declared after its accessors, but it is an ordinary field like the others and starts
         * null.
         */
        private String yesterday_total_assert;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel_money() {
            return level_money;
        }

        public void setLevel_money(int level_money) {
            this.level_money = level_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public int getTotal_money() {
            return total_money;
        }

        public void setTotal_money(int total_money) {
            this.total_money = total_money;
        }
    }

    /**
     * One order. avgPrice and orderPrice are ints, so they hold whole numbers only. orderNum and
     * turnoverNum are separate int counts, both 0 until set.
     */
    public static class StockOrdersBean {

        private int avgPrice;
        private String codeType;
        private String market;
        /**
         * Date and time are kept in two separate strings, orderDate and orderTime, so the caller
         * must join them to get a full timestamp.
         */
        private String orderDate;
        private String orderNo;
        private int orderNum;
        private int orderPrice;
        private String orderTime;
        /**
         * state and tradeType are free strings, with no fixed set of values enforced here.
         */
        private String state;
        private String stockCode;
        private String stockName;
        private String tradeType;
        private int turnoverNum;
        private int userId;

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getCodeType() {
            return codeType;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getTurnoverNum() {
            return turnoverNum;
        }

        public void setTurnoverNum(int turnoverNum) {
            this.turnoverNum = turnoverNum;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(int avgPrice) {
            this.avgPrice = avgPrice;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }
    }

    /**
     * One held stock. stk_price is the only double; buy_avg, marketValue, profit, profitrate,
     * stk_balance and stk_sum are strings, while buy_frozen_sum and sell_frozen_sum are ints.
     */
    public static class StockSharesBean {

        /**
         * buy_avg is a string here, while StockAccoutShareBean declares a field of the same name
         * as a double.
         */
        private String buy_avg;
        /**
         * Frozen amounts are ints that start at 0 when unset.
         */
        private int buy_frozen_sum;
        private String code_type;
        private String market;
        /**
         * Kept as a string, so the caller must parse it before any sum or comparison.
         */
        private String marketValue;
        private String profit;
        private String profitrate;
        private int sell_frozen_sum;
        private String stk_balance;
        private String stk_code;
        private String stk_name;
        /**
         * Starts at 0.0 when never set. As a double it can carry fractional prices, unlike the int
         * prices in StockOrdersBean.
         */
        private double stk_price;
        /**
         * stk_sum and stk_balance are both strings, and no relation between them is enforced here.
         */
        private String stk_sum;

        /**
         * The accessors here put the setter before the getter; each one still just stores or
         * returns its field.
         */
        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfit() {
            return profit;
        }

        public void setStk_sum(String stk_sum) {
            this.stk_sum = stk_sum;
        }

        public String getStk_sum() {
            return stk_sum;
        }

        public void setStk_price(double stk_price) {
            this.stk_price = stk_price;
        }

        public double getStk_price() {
            return stk_price;
        }

        public void setSell_frozen_sum(int sell_frozen_sum) {
            this.sell_frozen_sum = sell_frozen_sum;
        }

        public int getSell_frozen_sum() {
            return sell_frozen_sum;
        }

        public void setStk_balance(String stk_balance) {
            this.stk_balance = stk_balance;
        }

        public String getStk_balance() {
            return stk_balance;
        }

        public void setStk_name(String stk_name) {
            this.stk_name = stk_name;
        }

        public String getStk_name() {
            return stk_name;
        }

        public void setProfitrate(String profitrate) {
            this.profitrate = profitrate;
        }

        public String getProfitrate() {
            return profitrate;
        }

        public void setStk_code(String stk_code) {
            this.stk_code = stk_code;
        }

        public String getStk_code() {
            return stk_code;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMarket() {
            return market;
        }

        public void setBuy_avg(String buy_avg) {
            this.buy_avg = buy_avg;
        }

        public String getBuy_avg() {
            return buy_avg;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setBuy_frozen_sum(int buy_frozen_sum) {
            this.buy_frozen_sum = buy_frozen_sum;
        }

        public int getBuy_frozen_sum() {
            return buy_frozen_sum;
        }

        public void setCode_type(String code_type) {
            this.code_type = code_type;
        }

        public String getCode_type() {
            return code_type;
        }
    }
}
