/*
 * Plain holder for one instrument's quote snapshot. It covers instrument ID; latest, open, high,
 * low and previous close prices; limit prices; best bid and ask price and volume; volume; change;
 * and update time. Every value is kept as a String, so the class does no parsing, validation or
 * formatting, and callers must convert numbers themselves. Each field has one getter and one
 * setter with no further logic.
 */
package com.evvovik.android.stock.netlayer.model;

public class PageStockModel {
    /**
     * 卖一价
     */
    private String AskPrice1;
    /**
     * 卖一量
     */
    private String AskVolume1;

    /**
     * 买一量
     */
    private String BidVolume1;
    /**
     * 涨幅
     */
    private String Chg;
    /**
     * 最高价
     */
    private String HighestPrice;
    /**
     * 合约ID
     */
    private String InstrumentID;
    /**
     * 最新价
     */
    private String LastPrice;
    /**
     * 跌停价
     */
    private String LowerLimitPrice;
    /**
     * 最低价
     */
    private String LowestPrice;
    /**
     * 开盘价
     */
    private String OpenPrice;
    /**
     * 前收价
     */
    private String PreClosePrice;
    /**
     * 行情时间
     */
    private String UpdateTime;
    /**
     * 涨停价
     */
    private String UpperLimitPrice;
    /**
     * 成交数量
     */
    private String Volume;
    /**
     * 涨跌
     */
    private String ZhangDie;

    public String getAskPrice1() {
        return AskPrice1;
    }

    /**
     * Every setter stores its argument unchanged; null and empty strings are accepted.
     */
    public void setAskPrice1(String askPrice1) {
        AskPrice1 = askPrice1;
    }

    public String getAskVolume1() {
        return AskVolume1;
    }

    public void setAskVolume1(String askVolume1) {
        AskVolume1 = askVolume1;
    }

    /**
     * BidPrice1 is declared at the end of the class, after the accessors, with no field comment;
     * as a field it is in scope here regardless of where it appears.
     */
    public String getBidPrice1() {
        return BidPrice1;
    }

    public void setBidPrice1(String bidPrice1) {
        BidPrice1 = bidPrice1;
    }

    public String getBidVolume1() {
        return BidVolume1;
    }

    public void setBidVolume1(String bidVolume1) {
        BidVolume1 = bidVolume1;
    }

    /**
     * Chg, documented as the rise, and ZhangDie, documented as the change, are stored separately;
     * neither is derived here from LastPrice or PreClosePrice.
     */
    public String getChg() {
        return Chg;
    }

    public void setChg(String chg) {
        Chg = chg;
    }

    public String getHighestPrice() {
        return HighestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        HighestPrice = highestPrice;
    }

    public String getInstrumentID() {
        return InstrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        InstrumentID = instrumentID;
    }

    public String getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(String lastPrice) {
        LastPrice = lastPrice;
    }

    /**
     * Limit prices are stored as given; nothing here checks LastPrice against LowerLimitPrice or
     * UpperLimitPrice.
     */
    public String getLowerLimitPrice() {
        return LowerLimitPrice;
    }

    public void setLowerLimitPrice(String lowerLimitPrice) {
        LowerLimitPrice = lowerLimitPrice;
    }

    public String getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public String getOpenPrice() {
        return OpenPrice;
    }

    public void setOpenPrice(String openPrice) {
        OpenPrice = openPrice;
    }

    public String getPreClosePrice() {
        return PreClosePrice;
    }

    public void setPreClosePrice(String preClosePrice) {
        PreClosePrice = preClosePrice;
    }

    /**
     * UpdateTime is an unparsed string, and no format is enforced.
     */
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getUpperLimitPrice() {
        return UpperLimitPrice;
    }

    public void setUpperLimitPrice(String upperLimitPrice) {
        UpperLimitPrice = upperLimitPrice;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getZhangDie() {
        return ZhangDie;
    }

    public void setZhangDie(String zhangDie) {
        ZhangDie = zhangDie;
    }

    /**
     * Bid-side counterpart of AskPrice1, paired with BidVolume1.
     */
    private String BidPrice1;
}
