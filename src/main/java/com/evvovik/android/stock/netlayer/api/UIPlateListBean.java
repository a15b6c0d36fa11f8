/*
 * Holds one row of a concept-grouping quote list, where every numeric value, from prices and rates
 * to fund flows, is kept as a String exactly as received, while count is the only int. Fields are
 * filled one by one through setters and read back unchanged; nothing is parsed, derived or
 * cross-checked, so conversion and consistency are left to callers. Two parallel groups of four
 * fields describe a top stock and a low stock, and three String counters describe how many members
 * rose, fell or stayed flat.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String null and
 * count at 0.
 */
public class UIPlateListBean{

    private String conceptualClassiCode;//概念代码
    private String conceptualClassiName;//板块名称
    /**
     * Prices are Strings, so they compare as text: "9.80" sorts after "10.20" because '9' follows
     * '1'. Parse them before ordering or doing arithmetic.
     */
    private String lastPx;//最新价
    private String openPx;//今开
    private String highPx;//最高
    private String lowPx;//最低
    private String pxChange;//涨跌额
    /**
     * Double.parseDouble on a field that was never set throws NullPointerException, and on an
     * empty string throws NumberFormatException, so callers converting these values need to handle
     * both cases.
     */
    private String pxChangeRate;//涨跌幅
    private String preClose;//昨收
    private String amplitude;//振幅
    private String min5Chgpct;//限制比率100倍:涨速

    private String turnoverRatio;//限制100倍 换手率
    /**
     * circulationValue and marketValue are taken as given; they are not recomputed from lastPx or
     * any share count.
     */
    private String circulationValue;//流通值
    private String marketValue;//市值
    private String entrustRate;//委比
    private String peRate;//市盈率

    private String buyAmount;//大买
    private String sellAmount;//大卖
    private String fundIn;//主力流入

    private String fundOut;//主力流出
    /**
     * netFundIn is not computed from fundIn and fundOut; with fundIn "500" and fundOut "300" the
     * bean still holds whatever was passed to setNetFundIn.
     */
    private String netFundIn;//净流入
    private String h3type;//3---leader
    /**
     * The four top fields have separate setters, so nothing keeps the name, code and change values
     * describing the same stock; callers must set them together.
     */
    private String topStockName;//领涨或者领跌股名称
    private String topStockCode;//领涨或者领跌股代码
    private String topPxChange;//领涨或者领跌股 涨跌价格
    private String topPxChangeRate;//领涨或者领跌股 涨跌比率
    /**
     * The low group is independent of the top group and both can be filled on the same instance.
     */
    private String lowStockName;//领跌或者领跌股名称
    private String lowStockCode;//领跌或者领跌股代码
    private String lowPxChange;//领跌或者领跌股 涨跌价格
    private String lowPxChangeRate;//领跌或者领跌股 涨跌比率
    /**
     * upCount, downCount and flatCount are Strings while count is an int; with "12", "8" and "5"
     * the parsed total 25 need not match count, since nothing checks them against each other.
     */
    private String upCount;//涨家数
    private String downCount;//跌家数
    private String updateTime;//更新时间
    /**
     * businessBalance and businessAmount are carried as raw text like the other values, with no
     * unit or scale applied here.
     */
    private String businessBalance;
    private String businessAmount;
    /**
     * count is the only primitive field, so it reads 0 when unset rather than null.
     */
    private int count;

    /**
     * flatCount is declared apart from upCount and downCount but is a String like them, with its
     * accessors placed first in the class.
     */
    private String flatCount;

    public String getFlatCount() {
        return flatCount;
    }

    public void setFlatCount(String flatCount) {
        this.flatCount = flatCount;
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

    public String getLastPx() {
        return lastPx;
    }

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
        // updateTime is stored as raw text; no date parsing or format check happens here.
        this.updateTime = updateTime;
    }

    public String getH3type() {
        return h3type;
    }

    public void setH3type(String h3type) {
        this.h3type = h3type;
    }

    public int getCount() {
        return count;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getMin5Chgpct() {
        return min5Chgpct;
    }

    public void setMin5Chgpct(String min5Chgpct) {
        this.min5Chgpct = min5Chgpct;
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
