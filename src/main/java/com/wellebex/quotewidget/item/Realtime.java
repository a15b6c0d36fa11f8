/*
 * Holds a quote snapshot of one security as mutable fields plus order book lists. It relies on a
 * Stock for identity: code, code type and name are read through it, and those accessors return
 * null when it is absent. Numeric fields default to zero and lists to empty ArrayLists, so a new
 * snapshot has an empty order book rather than a null one. getPreClosePrice is the only getter
 * that derives its value, treating zero as unset. Serializing a snapshot also writes its Stock,
 * FinancialItem, order book levels and nested riseLeading snapshots.
 */
package com.wellebex.quotewidget.item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Realtime quote snapshot of one stock (answer of function 5001, push 3001).
 */
public class Realtime implements Serializable {

    /** One level of the order book. */
    public static class PriceVolumeItem implements Serializable {
        /**
         * Public fields are read and written directly; there are no accessors to check values.
         */
        public double price;
        public long volume;
        /** Level-2: number of orders at this price and the first orders' sizes. */
        public int entrustCount;
        /**
         * Neither constructor creates this list, so it is null until assigned and readers must
         * check it first.
         */
        public ArrayList<Integer> entrustQueue;

        /**
         * Leaves price and volume at zero, for callers that fill the public fields afterwards.
         */
        public PriceVolumeItem() {
        }

        public PriceVolumeItem(double price, long volume) {
            this.price = price;
            this.volume = volume;
        }
    }

    /**
     * Can be null after new Realtime(null) or setStock(null); getCode, getCodeType and getName
     * then return null, while setCodeType creates a fresh Stock.
     */
    protected Stock stock;
    protected double highPrice;
    protected double openPrice;
    protected double lowPrice;
    protected double preClosePrice;
    protected double newPrice;
    protected double averagePrice;
    protected double weightingAveragePrice;
    protected double totalMoney;
    protected double highLimitPrice;
    protected double lowLimitPrice;
    protected double turnoverRatio;
    protected double amplitude;
    protected double futuresPrevSettlement;
    protected double futuresSettlement;
    protected double week52HighPrice;
    protected double week52LowPrice;
    protected double beforeAfterPrice;
    protected long totalVolume;
    /**
     * These longs are stored as given; nothing here checks that current, outside and inside add up
     * to totalVolume or any other total.
     */
    protected long current;
    protected long outside;
    protected long inside;
    protected long entrustDiff;
    protected long futuresAmount;
    protected long futuresPrevAmount;
    protected long futuresAmountDelta;
    /**
     * Separate from Stock's own specialMarker; neither accessor copies one into the other.
     */
    protected long specialMarker;
    protected int hand;
    protected int tradeMinutes;
    protected int tradeStatus;
    protected int riseCount;
    protected int fallCount;
    protected int totalStocks;
    protected float entrustRate;
    protected float volumeRatio;
    /**
     * Stored display text, not derived here from newPrice and preClosePrice, so it can lag behind
     * them if only the prices are updated.
     */
    protected String priceChange;
    protected String priceChangePrecent;
    /**
     * Independent of financial's PE; setting one leaves the other unchanged.
     */
    protected String PE;
    /**
     * Buy-side levels of the order book; replaced as a whole by setBuyPriceList, which keeps the
     * caller's list reference.
     */
    protected ArrayList<PriceVolumeItem> buyPriceList = new ArrayList<>();
    protected ArrayList<PriceVolumeItem> sellPriceList = new ArrayList<>();
    /**
     * Nested snapshots of other securities; each one carries its own Stock and lists when this
     * object is serialized.
     */
    protected ArrayList<Realtime> riseLeading = new ArrayList<>();
    /**
     * Created by default so getFinancial returns an object rather than null unless
     * setFinancial(null) is called.
     */
    protected FinancialItem financial = new FinancialItem();

    /** Starts with an empty stock: callers fill its name and code through getStock(). */
    public Realtime() {
        // A Stock exists from the start, so getCode and getName return null only until its fields
        // are set, and never because the stock is missing.
        stock = new Stock();
    }

    /**
     * The given Stock is shared rather than copied, so later edits to it show through this
     * snapshot; null is accepted.
     */
    public Realtime(Stock stock) {
        this.stock = stock;
    }

    public String getCode() {
        return stock == null ? null : stock.getStockcode();
    }

    public String getCodeType() {
        return stock == null ? null : stock.getCodeType();
    }

    public void setCodeType(String codeType) {
        // Unlike the other stock-backed accessors, this one creates a Stock when none exists, so
        // setting a code type always takes effect.
        if (stock == null) {
            stock = new Stock();
        }
        stock.setCodeType(codeType);
    }

    public String getName() {
        return stock == null ? null : stock.getStockName();
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    /** Falls back to the stock's previous close when the snapshot has none. */
    public double getPreClosePrice() {
        // Zero counts as unset: e.g. a stored 0 with the stock's close at 10.5 returns 10.5, while
        // a stored 9.8 returns 9.8 whatever the stock holds. With no stock, 0 is returned.
        if (preClosePrice == 0 && stock != null) {
            return stock.getPreClosePrice();
        }
        return preClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        // Storing 0 turns the stock fallback in getPreClosePrice back on.
        this.preClosePrice = preClosePrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public double getWeightingAveragePrice() {
        return weightingAveragePrice;
    }

    public void setWeightingAveragePrice(double weightingAveragePrice) {
        this.weightingAveragePrice = weightingAveragePrice;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getHighLimitPrice() {
        return highLimitPrice;
    }

    public void setHighLimitPrice(double highLimitPrice) {
        this.highLimitPrice = highLimitPrice;
    }

    public double getLowLimitPrice() {
        return lowLimitPrice;
    }

    public void setLowLimitPrice(double lowLimitPrice) {
        this.lowLimitPrice = lowLimitPrice;
    }

    public double getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(double turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public double getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    public double getFuturesPrevSettlement() {
        return futuresPrevSettlement;
    }

    public void setFuturesPrevSettlement(double futuresPrevSettlement) {
        this.futuresPrevSettlement = futuresPrevSettlement;
    }

    public double getFuturesSettlement() {
        return futuresSettlement;
    }

    public void setFuturesSettlement(double futuresSettlement) {
        this.futuresSettlement = futuresSettlement;
    }

    /**
     * The accessors put 52Week after get and set because a Java identifier cannot start with a
     * digit, which is why the field is named week52HighPrice.
     */
    public double get52WeekHighPrice() {
        return week52HighPrice;
    }

    public void set52WeekHighPrice(double week52HighPrice) {
        this.week52HighPrice = week52HighPrice;
    }

    public double get52WeekLowPrice() {
        return week52LowPrice;
    }

    public void set52WeekLowPrice(double week52LowPrice) {
        this.week52LowPrice = week52LowPrice;
    }

    public double getBeforeAfterPrice() {
        return beforeAfterPrice;
    }

    public void setBeforeAfterPrice(double beforeAfterPrice) {
        this.beforeAfterPrice = beforeAfterPrice;
    }

    public long getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getOutside() {
        return outside;
    }

    public void setOutside(long outside) {
        this.outside = outside;
    }

    public long getInside() {
        return inside;
    }

    public void setInside(long inside) {
        this.inside = inside;
    }

    public long getEntrustDiff() {
        return entrustDiff;
    }

    public void setEntrustDiff(long entrustDiff) {
        this.entrustDiff = entrustDiff;
    }

    public long getFuturesAmount() {
        return futuresAmount;
    }

    public void setFuturesAmount(long futuresAmount) {
        this.futuresAmount = futuresAmount;
    }

    public long getFuturesPrevAmount() {
        return futuresPrevAmount;
    }

    public void setFuturesPrevAmount(long futuresPrevAmount) {
        this.futuresPrevAmount = futuresPrevAmount;
    }

    public long getFuturesAmountDelta() {
        return futuresAmountDelta;
    }

    public void setFuturesAmountDelta(long futuresAmountDelta) {
        this.futuresAmountDelta = futuresAmountDelta;
    }

    public long getSpecialMarker() {
        return specialMarker;
    }

    public void setSpecialMarker(long specialMarker) {
        this.specialMarker = specialMarker;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getTradeMinutes() {
        return tradeMinutes;
    }

    public void setTradeMinutes(int tradeMinutes) {
        this.tradeMinutes = tradeMinutes;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public int getRiseCount() {
        return riseCount;
    }

    public void setRiseCount(int riseCount) {
        this.riseCount = riseCount;
    }

    public int getFallCount() {
        return fallCount;
    }

    public void setFallCount(int fallCount) {
        this.fallCount = fallCount;
    }

    public int getTotalStocks() {
        return totalStocks;
    }

    public void setTotalStocks(int totalStocks) {
        this.totalStocks = totalStocks;
    }

    public float getEntrustRate() {
        return entrustRate;
    }

    public void setEntrustRate(float entrustRate) {
        this.entrustRate = entrustRate;
    }

    public float getVolumeRatio() {
        return volumeRatio;
    }

    public void setVolumeRatio(float volumeRatio) {
        this.volumeRatio = volumeRatio;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    public String getPriceChangePrecent() {
        return priceChangePrecent;
    }

    public void setPriceChangePrecent(String priceChangePrecent) {
        this.priceChangePrecent = priceChangePrecent;
    }

    public String getPE() {
        return PE;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    public ArrayList<PriceVolumeItem> getBuyPriceList() {
        return buyPriceList;
    }

    /**
     * The list reference itself is stored, so the caller's later changes to it appear in this
     * snapshot.
     */
    public void setBuyPriceList(ArrayList<PriceVolumeItem> buyPriceList) {
        this.buyPriceList = buyPriceList;
    }

    public ArrayList<PriceVolumeItem> getSellPriceList() {
        return sellPriceList;
    }

    public void setSellPriceList(ArrayList<PriceVolumeItem> sellPriceList) {
        this.sellPriceList = sellPriceList;
    }

    public ArrayList<Realtime> getRiseLeading() {
        return riseLeading;
    }

    /**
     * Replaces the whole nested list; the snapshots inside are not copied.
     */
    public void setRiseLeading(ArrayList<Realtime> riseLeading) {
        this.riseLeading = riseLeading;
    }

    public FinancialItem getFinancial() {
        return financial;
    }

    public void setFinancial(FinancialItem financial) {
        this.financial = financial;
    }

}
