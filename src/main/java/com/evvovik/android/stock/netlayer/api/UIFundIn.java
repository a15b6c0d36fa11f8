/*
 * Holds one row of concept-sector fund-flow quote data as a mutable value object, with a private
 * field and a matching getter and setter for each value. Every market figure, whether a price,
 * rate, count or amount, is kept as a String, so the class does no parsing, rounding or unit
 * conversion, and callers must parse before doing arithmetic. Fields are independent of each
 * other, and none is computed from another. There is no validation, so any field reads as null
 * until its setter has been called.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * 资金流向 Api UI 层 实体类
 */
public class UIFundIn {
    /**
     * Typed as Object rather than a specific id type, so any value fits here; readers of getId
     * must cast it or call toString on it, and a wrong cast fails at runtime with
     * ClassCastException.
     */
    private Object id;                  //id
    private String conceptualClassiCode;//概念代码
    private String conceptualClassiName;//概念名称
    private String lastPx;              //成交价
    private String openPx;              //开盘价
    private String pxChange;            //涨跌额
    private String pxChangeRate;        //涨跌幅
    private String amplitude;           //振幅
    private String preClose;            //昨收
    private String highPx;              //最高价
    private String lowPx;               //最低价
    private String topStockName;        //领涨股票名称
    private String topStockCode;        //领涨股票代码
    private String topPxChange;         //领涨股票涨跌额
    private String topPxChangeRate;     //领涨股票涨跌幅
    private String lowStockName;        //领跌股票名称
    private String lowStockCode;        //领跌股票代码
    private String lowPxChange;         //领跌股票涨跌额
    private String lowPxChangeRate;     //领跌股票涨跌幅
    /**
     * Counts are stored as text as well, so summing upCount and downCount means parsing each one
     * first, and a null or non-numeric value makes Integer.parseInt throw.
     */
    private String upCount;             //个股上涨数量
    private String downCount;           //个股下跌数量
    /**
     * The unit exists only in the trailing comment, not in the string itself, so "12.5" means 12.5
     * hundred-million and must be multiplied by 100,000,000 before it is compared with an unscaled
     * amount.
     */
    private String businessBalance;     //交易金额（亿）
    /**
     * Scaled the same way: "3" stands for 30,000 lots, so multiply by 10,000 to get a plain lot
     * count.
     */
    private String businessAmount;      //交易数量 （万手）
    /**
     * Kept as an opaque string with no format fixed here, so ordering two rows by update time
     * depends on the caller knowing and parsing the producer's format.
     */
    private String updateTime;          //更新时间
    private String turnoverRatio;       //换手率
    private String circulationValue;    //流通市值
    private String marketValue;         //总市值
    private String peRate;              //市盈率
    private String fundIn;              //资金流入
    private String fundOut;             //资金流出
    /**
     * Stored as given, not derived from fundIn and fundOut, so if a caller sets all three, nothing
     * keeps this value equal to the inflow minus the outflow.
     */
    private String netFundIn;           //净额
    /**
     * Amounts are in ten-thousands, per the comment: "250" means 2,500,000, and the same scale
     * applies to sellAmount.
     */
    private String buyAmount;           //挂买总金额 (万)
    private String sellAmount;          //挂卖总金额 (万)
    /**
     * The percentage is held as text, so "12.5" stands for 12.5% and must be divided by 100 to
     * give the fraction 0.125.
     */
    private String entrustRate;         //委比 （%）

    /**
     * Returns whatever object was stored last, or null on a fresh instance.
     */
    public Object getId() {
        return id;
    }

    /**
     * Accepts any object, including null, and stores the reference itself, so a mutable id object
     * stays shared with the caller.
     */
    public void setId(Object id) {
        this.id = id;
    }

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
     * Returns the stored text unchanged; an unset price reads as null, not as "0".
     */
    public String getLastPx() {
        return lastPx;
    }

    /**
     * Stores the reference with no trimming or numeric check, so an empty or malformed string is
     * kept as it is and only shows up when some caller parses it.
     */
    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public String getOpenPx() {
        return openPx;
    }

    public void setOpenPx(String openPx) {
        this.openPx = openPx;
    }

    public String getPxChange() {
        return pxChange;
    }

    public void setPxChange(String pxChange) {
        this.pxChange = pxChange;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public String getHighPx() {
        return highPx;
    }

    public void setHighPx(String highPx) {
        this.highPx = highPx;
    }

    public String getLowPx() {
        return lowPx;
    }

    public void setLowPx(String lowPx) {
        this.lowPx = lowPx;
    }

    public String getTopStockName() {
        return topStockName;
    }

    /**
     * The name and the code of the leading stock are separate fields, and setting one does not
     * clear or update the other, so replacing the leading stock takes both setters.
     */
    public void setTopStockName(String topStockName) {
        this.topStockName = topStockName;
    }

    public String getTopStockCode() {
        return topStockCode;
    }

    public void setTopStockCode(String topStockCode) {
        this.topStockCode = topStockCode;
    }

    public String getTopPxChange() {
        return topPxChange;
    }

    public void setTopPxChange(String topPxChange) {
        this.topPxChange = topPxChange;
    }

    public String getTopPxChangeRate() {
        return topPxChangeRate;
    }

    public void setTopPxChangeRate(String topPxChangeRate) {
        this.topPxChangeRate = topPxChangeRate;
    }

    public String getLowStockName() {
        return lowStockName;
    }

    /**
     * The same pairing holds for the lagging stock: lowStockName and lowStockCode must be set
     * together to stay consistent.
     */
    public void setLowStockName(String lowStockName) {
        this.lowStockName = lowStockName;
    }

    public String getLowStockCode() {
        return lowStockCode;
    }

    public void setLowStockCode(String lowStockCode) {
        this.lowStockCode = lowStockCode;
    }

    public String getLowPxChange() {
        return lowPxChange;
    }

    public void setLowPxChange(String lowPxChange) {
        this.lowPxChange = lowPxChange;
    }

    public String getLowPxChangeRate() {
        return lowPxChangeRate;
    }

    public void setLowPxChangeRate(String lowPxChangeRate) {
        this.lowPxChangeRate = lowPxChangeRate;
    }

    public String getUpCount() {
        return upCount;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getBusinessBalance() {
        return businessBalance;
    }

    public void setBusinessBalance(String businessBalance) {
        this.businessBalance = businessBalance;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public String getCirculationValue() {
        return circulationValue;
    }

    public void setCirculationValue(String circulationValue) {
        this.circulationValue = circulationValue;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getPeRate() {
        return peRate;
    }

    public void setPeRate(String peRate) {
        this.peRate = peRate;
    }

    public String getFundIn() {
        return fundIn;
    }

    public void setFundIn(String fundIn) {
        this.fundIn = fundIn;
    }

    public String getFundOut() {
        return fundOut;
    }

    public void setFundOut(String fundOut) {
        this.fundOut = fundOut;
    }

    public String getNetFundIn() {
        return netFundIn;
    }

    public void setNetFundIn(String netFundIn) {
        this.netFundIn = netFundIn;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getEntrustRate() {
        return entrustRate;
    }

    public void setEntrustRate(String entrustRate) {
        this.entrustRate = entrustRate;
    }
}
