/*
 * One minute of a trend line, with the same fields, types and Gson aliases as UIPlateTimeLine; the
 * annotations here list alternate before value, which does not change their effect. Time stamps,
 * classification, prices, change figures, volume and amount are mostly Strings kept as received,
 * so callers parse before any arithmetic and get null for a missing key. Only seq, ctime and rtime
 * are numeric, defaulting to zero when absent. Either the named keys such as "hqminute" or the
 * m-prefixed ones such as "m_time" fill the five aliased fields, and when both appear the later
 * one in the JSON wins.
 */
package com.evvovik.android.stock.hsapi.model;

import com.google.gson.annotations.SerializedName;

public class UITrendTimeLine {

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
    @SerializedName(alternate = "m_time", value = "hqminute")
    private String hqminute;
    /**
     * atime stays text even when the sample gives digits; Gson turns a JSON number into that
     * String, whereas ctime and rtime as longs reject non-numeric text and fail the parse.
     */
    private String atime;
    /**
     * A missing seq reads as zero, so zero cannot mark an absent sequence.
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
    @SerializedName(alternate = "m_latestIndex", value = "lastPx")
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
    @SerializedName(alternate = "m_lPrevClose", value = "preClose")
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
    @SerializedName(alternate = "m_lTotal", value = "volTrade")
    private String volTrade;
    /**
     * 总成交额
     */
    @SerializedName(alternate = "m_lMoney", value = "amount")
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
     * The classification code is kept whole, suffix included, and never split or checked here.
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
     * lastPx accepts "lastPx" or "m_latestIndex"; no other field is derived from it.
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
     * preClose accepts "preClose" or "m_lPrevClose"; changeTrade and pctChg are stored as
     * received, not recomputed from it and lastPx.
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
     * Volume and amount accept the m_lTotal and m_lMoney aliases; as Strings they keep every digit
     * and any trailing zeros of the sent text.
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
     * No alias: only a key named conceptIndexCode or the setter fills it.
     */
    public String getConceptIndexCode() {
        return conceptIndexCode;
    }

    public void setConceptIndexCode(String conceptIndexCode) {
        this.conceptIndexCode = conceptIndexCode;
    }
}
