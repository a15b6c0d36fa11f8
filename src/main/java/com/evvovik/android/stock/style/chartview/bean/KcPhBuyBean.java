/*
 * Mutable holder for one point of a trade chart. It pairs trade figures (amounts, balances, buy
 * and sell prices, volumes, a time) with the screen values computed for drawing them (height, x
 * and y coordinates). Accessors store and return values unchanged, with no checks or conversions.
 * Most fields are package-private, so other classes in this package can set them directly as well
 * as through the setters. sellVolume1, buyVolume1 and time are private and reachable only through
 * accessors.
 */
package com.evvovik.android.stock.style.chartview.bean;

public class KcPhBuyBean {
    /**
     * The Last pair is stored beside tradeAmount and totalBalance with no code linking them, so
     * each must be set on its own.
     */
    long tradeAmountLast;  //交易量
    String totalBalanceLast;  //成交额

    /**
     * Balances are kept as Strings, so no arithmetic is done on them here.
     */
    String totalBalance;  //成交额
    long tradeAmount;  //交易量
    float tradeAmountHeight;  //交易量对应的高度
    float amountFlag;   //交易的标识
    double sellPrice;  //卖价
    double buyPrice;   //买价
    float sellY;       //卖价对应的Y坐标
    float buyY;        //买价对应的Y坐标
    float x;           //对应的X坐标

    String timeName;   //年月日时分秒
    private float sellVolume1;
    private float buyVolume1;

    public String getTotalBalanceLast() {
        return totalBalanceLast;
    }

    public void setTotalBalanceLast(String totalBalanceLast) {
        this.totalBalanceLast = totalBalanceLast;
    }

    public long getTradeAmountLast() {
        return tradeAmountLast;
    }

    public void setTradeAmountLast(long tradeAmountLast) {
        this.tradeAmountLast = tradeAmountLast;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public float getAmountFlag() {
        return amountFlag;
    }

    public void setAmountFlag(float amountFlag) {
        this.amountFlag = amountFlag;
    }

    public float getTradeAmountHeight() {
        return tradeAmountHeight;
    }

    public void setTradeAmountHeight(float tradeAmountHeight) {
        this.tradeAmountHeight = tradeAmountHeight;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(long tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public float getSellY() {
        return sellY;
    }

    public void setSellY(float sellY) {
        this.sellY = sellY;
    }

    public float getBuyY() {
        return buyY;
    }

    public void setBuyY(float buyY) {
        this.buyY = buyY;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    /**
     * time is a float separate from the String timeName; setting one leaves the other unchanged.
     */
    private float time;

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }


    public float getSellVolume1() {
        return sellVolume1;
    }

    public void setSellVolume1(float sellVolume1) {
        this.sellVolume1 = sellVolume1;
    }

    public float getBuyVolume1() {
        return buyVolume1;
    }

    public void setBuyVolume1(float buyVolume1) {
        this.buyVolume1 = buyVolume1;
    }
}
