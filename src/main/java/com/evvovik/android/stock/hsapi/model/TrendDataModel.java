/*
 * One point of an intraday trend series: time, traded balance and volume, latest price, two
 * average prices and a change ratio. Five fields carry Gson SerializedName annotations with an
 * alternate key, so one class reads either naming scheme; for example a payload with
 * "m_latestIndex" fills price just as "price" does. The two fields without an annotation, avgPrice
 * and m_chgRatio, match only keys spelled like the field under Gson's default naming. Missing
 * numeric keys leave zero and a missing time leaves null.
 */
package com.evvovik.android.stock.hsapi.model;

import com.google.gson.annotations.SerializedName;

public class TrendDataModel {

    /**
     * time : 13:57:00
     * tradeBalance : 10299346455.900
     * tradeAmount : 959737371
     * price : 11.46
     * avgPrice : 10.730
     * wavgPrice : 10.730
     * m_chgRatio : 0.1
     */

    /**
     * 当前时间
     */
    @SerializedName(value = "time", alternate = "m_time")
    private String time;
    /**
     * 成交金额
     */
    @SerializedName(value = "tradeBalance", alternate = "m_lMoney")
    private float tradeBalance;
    /**
     * 成交量
     */
    @SerializedName(value = "tradeAmount", alternate = "m_lTotal")
    private long tradeAmount;
    /**
     * 最新
     */
    @SerializedName(value = "price", alternate = "m_latestIndex")
    private float price;
    /**
     * 均价
     */
    private float avgPrice;
    /**
     * 白均价
     */
    @SerializedName(value = "wavgPrice", alternate = "m_fAvgPrice")
    private float wavgPrice;
    /**
     * notthing 涨幅
     */
    private double m_chgRatio;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(long tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public float getTradeBalance() {
        return tradeBalance;
    }

    public void setTradeBalance(float tradeBalance) {
        this.tradeBalance = tradeBalance;
    }

    public float getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(float avgPrice) {
        this.avgPrice = avgPrice;
    }

    /**
     * Only wavgPrice has the m_fAvgPrice alias; avgPrice is filled only by a key named avgPrice or
     * by its setter, so the two averages can come from different keys.
     */
    public float getWavgPrice() {
        return wavgPrice;
    }

    public void setWavgPrice(float wavgPrice) {
        this.wavgPrice = wavgPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getM_chgRatio() {
        return m_chgRatio;
    }

    public void setM_chgRatio(double m_chgRatio) {
        this.m_chgRatio = m_chgRatio;
    }

}
