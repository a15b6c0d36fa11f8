/*
 * Holds one entry of the user's followed-stock list as a mutable bean: a group of int flags and
 * state values, followed by String fields for name, code, market, price, change, dates, turnover
 * and volume. Each field has a getter and a setter that store and return the value unchanged.
 * Market figures such as price and up are kept as text, while the flags are ints.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * 我关注的股票列表的 UI 层 实体类
 */
public class UIMyStockConcernList {
    /**
     * On a new instance every flag is 0; the class gives no meaning to any value, and no setter
     * checks the range, so any int is accepted.
     */
    private int TGTQFlag;
    private int codeType;
    private int RZRQFlag;
    private int HSGTFlag;
    private int KCFlag;
    private int SuspendFlag;
    private int focusPlateState;

    public int getFocusPlateState() {
        return focusPlateState;
    }

    public void setFocusPlateState(int focusPlateState) {
        this.focusPlateState = focusPlateState;
    }

    public int getTGTQFlag() {
        return TGTQFlag;
    }

    /**
     * The parameter has the field's exact name and hides it, which is why this. is needed;
     * setSuspendFlag, whose parameter is spelled differently, can assign directly.
     */
    public void setTGTQFlag(int TGTQFlag) {
        this.TGTQFlag = TGTQFlag;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getRZRQFlag() {
        return RZRQFlag;
    }

    public void setRZRQFlag(int RZRQFlag) {
        this.RZRQFlag = RZRQFlag;
    }

    public int getHSGTFlag() {
        return HSGTFlag;
    }

    public void setHSGTFlag(int HSGTFlag) {
        this.HSGTFlag = HSGTFlag;
    }

    public int getKCFlag() {
        return KCFlag;
    }

    public void setKCFlag(int KCFlag) {
        this.KCFlag = KCFlag;
    }

    public int getSuspendFlag() {
        return SuspendFlag;
    }

    public void setSuspendFlag(int suspendFlag) {
        SuspendFlag = suspendFlag;
    }

    public String getSecurityType() {
        return SecurityType;
    }

    /**
     * The parameter hides the field of the same name, so this. is required; without it, the value
     * would go to the parameter and the field would stay null.
     */
    public void setSecurityType(String SecurityType) {
        this.SecurityType = SecurityType;
    }

    /**
     * Declared after the accessors that use it, which Java allows because a field is in scope
     * across the whole class body.
     */
    private String SecurityType;
    private String important;
    private String market;
    private String hq_type_code;
    /**
     * updatedate and createdate are plain strings with no format fixed here, so comparing them as
     * dates depends on the format the producer uses.
     */
    private String updatedate;
    private String stock_name;
    /**
     * price and up are strings, so sorting by them compares text: "9.5" sorts after "10.2" unless
     * the caller parses both values first.
     */
    private String price;
    private String createdate;
    private String stk_code;
    private String up;
    private String stockTurnover;
    private String stockVolume;

    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getHq_type_code() {
        return hq_type_code;
    }

    public void setHq_type_code(String hq_type_code) {
        this.hq_type_code = hq_type_code;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getStk_code() {
        return stk_code;
    }

    public void setStk_code(String stk_code) {
        this.stk_code = stk_code;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getStockTurnover() {
        return stockTurnover;
    }

    public void setStockTurnover(String stockTurnover) {
        this.stockTurnover = stockTurnover;
    }

    public String getStockVolume() {
        return stockVolume;
    }

    public void setStockVolume(String stockVolume) {
        this.stockVolume = stockVolume;
    }
}
