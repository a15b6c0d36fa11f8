/*
 * Holds one row of a stock search result, mixing String fields for names, codes, price and market
 * with int flags, all exposed through plain getters and setters that store values unchanged.
 * isselected is the only field with an initial value, "0", so a fresh row is unselected while the
 * other Strings read null and the ints read 0. The class implements Serializable and every field
 * is a String or int, so instances can be written and restored by standard Java serialization.
 * Nothing is parsed or validated; converting text values to numbers is left to callers.
 */
package com.evvovik.android.stock.netlayer.api;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and data serialized under the old shape then fails to
 * deserialize.
 */
public class UISearchStockList implements Serializable {

    /**
     * 简单拼音或汉语拼音
     */
    private String chiabbr;

    /**
     * 是否封闭式基金
     * <p>
     * 0:不是
     * <p>
     * 1:是
     */
    private String is_close_end_funds;

    /**
     * 港股通/融资融券标志
     * <p>
     * 0:没有标的
     * <p>
     * 1:开通融券
     * <p>
     * 2：融资融券可做日发起交易
     * <p>
     * 3：融资融券可做日实时交易
     * <p>
     * 4：私募标的
     */
    private String hqTypeCode;

    /**
     * 市场代码
     * <p>
     * 0: 深圳证券交易所
     * <p>
     * 1: 上海证券交易所
     */
    private String market;

    /**
     * 股票代码
     */
    private String stockCode;

    /**
     * 股票简称
     */
    private String stockName;

    /**
     * 最新价
     */
    private String lastPrice;

    /**
     * 1: 被选中，0：没有被选中
     */
    private String isselected = "0";

    /**
     * 是否融资融券
     */
    private int RZRQFlag;


    /**
     * codeType is an int here, with no range check; unset it reads 0.
     */
    private int codeType;

    /**
     * 是否沪深港通（0是沪股通，1是深股通，2是沪深港通，其他的按照正常的逻辑处理）
     *
     */
    private int HSGTFlag;
    /**
     * 是否科创板
     *
     */
    private int KCFlag;

    /**
     * These accessors sit above the TGTQFlag field they use; Java lets methods refer to fields
     * declared later in the class, so this order has no effect.
     */
    public int getTGTQFlag() {
        return TGTQFlag;
    }

    public void setTGTQFlag(int value) {
        this.TGTQFlag = value;
    }


    /**
     * 是否停牌
     *
     */
    private int SuspendFlag;

    /**
     * 证券类型 0T+1 ,1T+0
     */
    private String SecurityType;


    private int TGTQFlag;

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    /**
     * 是否融资融券
     */
    public int getRZRQFlag() {
        return RZRQFlag;
    }


    /**
     * 是否融资融券
     */
    public void setRZRQFlag(int value) {
        this.RZRQFlag = value;
    }

    /**
     * 是否沪深港通（0是沪股通，1是深股通，2是沪深港通，其他的按照正常的逻辑处理）
     *
     */
    public int getHSGTFlag() {
        return HSGTFlag;
    }


    /**
     * 是否沪深港通（0是沪股通，1是深股通，2是沪深港通，其他的按照正常的逻辑处理）
     *
     */
    public void setHSGTFlag(int value) {
        this.HSGTFlag = value;
    }






    /**
     * 是否科创板
     *
     */
    public int getKCFlag() {
        return KCFlag;
    }


    /**
     * 是否科创板
     *
     */
    public void setKCFlag(int value) {
        this.KCFlag = value;
    }




    /**
     * 是否停牌
     *
     */
    public int getSuspendFlag() {
        return SuspendFlag;
    }


    /**
     * 是否停牌
     *
     */
    public void setSuspendFlag(int value) {
        this.SuspendFlag = value;
    }


    /**
     * 证券类型 0T+1 ,1T+0
     */
    public String getSecurityType() {
        return SecurityType;
    }


    /**
     * 证券类型 0T+1 ,1T+0
     */
    public void setSecurityType(String value) {
        this.SecurityType = value;
    }


    /**
     * Returns "0" until set, unlike the other String fields which start null; comparing with
     * "1".equals(value) also handles a null passed to setIsselected without throwing.
     */
    public String getIsselected() {
        return isselected;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }

    /**
     * market is a String here but an int in UIPkMarketBean, so moving it across needs
     * Integer.parseInt("1") giving 1, and Integer.parseInt(null) throws NumberFormatException.
     */
    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getChiabbr() {
        return chiabbr;
    }

    public void setChiabbr(String chiabbr) {
        this.chiabbr = chiabbr;
    }

    /**
     * Held as text, so callers test it with equals("1") rather than ==, which compares references.
     */
    public String getIs_close_end_funds() {
        return is_close_end_funds;
    }

    public void setIs_close_end_funds(String is_close_end_funds) {
        this.is_close_end_funds = is_close_end_funds;
    }

    public String getHqTypeCode() {
        return hqTypeCode;
    }

    public void setHqTypeCode(String hqTypeCode) {
        this.hqTypeCode = hqTypeCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    /**
     * lastPrice is stored as text; a numeric comparison needs parsing first, since "9.5" sorts
     * after "10.2" as a string.
     */
    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

}
