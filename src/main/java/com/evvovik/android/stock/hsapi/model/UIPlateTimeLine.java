/*
 * One minute of a plate's intraday line: time stamps and sequence, classification code and name,
 * open, high, low, close and previous close, change amount and percent, volume, amount and an
 * index code. Almost every value is kept as a String, as received, so arithmetic needs parsing and
 * a missing key gives null; only seq, ctime and rtime are numeric and default to zero. Five fields
 * carry Gson alternates, letting the same class read either named keys such as "lastPx" or
 * m-prefixed keys such as "m_latestIndex".
 */
package com.evvovik.android.stock.hsapi.model;

import com.google.gson.annotations.SerializedName;

public class UIPlateTimeLine {

    /**
     * hqminute : 09:33:00
     * atime : 93600000
     * seq : 570
     * ctime : 0
     * rtime : 939
     * conceptualClassiCode : 885495.SZ
     * conceptualClassiName : 环保行业
     * lastPx : 12306.0500
     * tradeDate : 20230427
     * closeTrade : 12316.2700
     * openTrade : 12304.3500
     * highTrade : 12306.1300
     * lowTrade : 12281.3900
     * preClose : 12316.2700
     * changeTrade : -210.22
     * pctChg : -1.71
     * volTrade : 61522219
     * amount : 97542265600.0000
     * conceptIndexCode : 885495
     */

    /**
     * 时间
     */
    @SerializedName(value = "hqminute", alternate = "m_time")
    private String hqminute;
    /**
     * atime is a String although the sample shows digits, while ctime and rtime are longs; a
     * numeric JSON value still fills the String, but non-numeric text in ctime or rtime makes Gson
     * fail the whole parse.
     */
    private String atime;
    /**
     * seq is an int, so a missing key reads as zero, indistinguishable from a sent zero.
     */
    private int seq;
    /**
     * 前10分钟交易数据时间
     */
    private long ctime;
    /**
     * 订阅时间
     */
    private long rtime;
    /**
     * 二级行业分类代码 用于实时更新数据
     */
    private String conceptualClassiCode;
    /**
     * 二级行业分类名称
     */
    private String conceptualClassiName;
    /**
     * 实时价格
     */
    @SerializedName(value = "lastPx", alternate = "m_latestIndex")
    private String lastPx;
    /**
     * 交易日
     */
    private String tradeDate;
    /**
     * 收盘价
     */
    private String closeTrade;
    /**
     * 开盘价
     */
    private String openTrade;
    /**
     * 最高价
     */
    private String highTrade;
    /**
     * 最低价
     */
    private String lowTrade;
    /**
     * 昨日收盘价
     */
    @SerializedName(value = "preClose", alternate = "m_lPrevClose")
    private String preClose;
    /**
     * 涨跌额
     */
    private String changeTrade;
    /**
     * 涨跌幅（next 暂无）
     */
    private String pctChg;
    /**
     * 成交量
     */
    @SerializedName(value = "volTrade", alternate = "m_lTotal")
    private String volTrade;
    /**
     * 总成交额
     */
    @SerializedName(value = "amount", alternate = "m_lMoney")
    private String amount;
    /**
     * 自定义参数-行业分类相对应的行业指数代码
     */
    private String conceptIndexCode;

    public String getHqminute() {
        return hqminute;
    }

    public void setHqminute(String hqminute) {
        this.hqminute = hqminute;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getRtime() {
        return rtime;
    }

    public void setRtime(long rtime) {
        this.rtime = rtime;
    }

    /**
     * The classification code is plain text, as in the sample with its exchange suffix, and is
     * never split or validated here.
     */
    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }

    /**
     * lastPx is filled from either "lastPx" or "m_latestIndex"; when one payload has both, the key
     * that appears later in the JSON wins.
     */
    public String getLastPx() {
        return lastPx;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getCloseTrade() {
        return closeTrade;
    }

    public void setCloseTrade(String closeTrade) {
        this.closeTrade = closeTrade;
    }

    public String getOpenTrade() {
        return openTrade;
    }

    public void setOpenTrade(String openTrade) {
        this.openTrade = openTrade;
    }

    public String getHighTrade() {
        return highTrade;
    }

    public void setHighTrade(String highTrade) {
        this.highTrade = highTrade;
    }

    public String getLowTrade() {
        return lowTrade;
    }

    public void setLowTrade(String lowTrade) {
        this.lowTrade = lowTrade;
    }

    /**
     * preClose comes from "preClose" or "m_lPrevClose"; nothing here derives changeTrade or pctChg
     * from it, both are stored as received.
     */
    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getChangeTrade() {
        return changeTrade;
    }

    public void setChangeTrade(String changeTrade) {
        this.changeTrade = changeTrade;
    }

    public String getPctChg() {
        return pctChg;
    }

    public void setPctChg(String pctChg) {
        this.pctChg = pctChg;
    }

    /**
     * volTrade and amount also take the alternates m_lTotal and m_lMoney; kept as Strings, large
     * totals such as the sample amount are held digit for digit without rounding.
     */
    public String getVolTrade() {
        return volTrade;
    }

    public void setVolTrade(String volTrade) {
        this.volTrade = volTrade;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * conceptIndexCode has no alias and is set only from a key of that exact name or by the
     * setter.
     */
    public String getConceptIndexCode() {
        return conceptIndexCode;
    }

    public void setConceptIndexCode(String conceptIndexCode) {
        this.conceptIndexCode = conceptIndexCode;
    }
}
