/*
 * Holds one deal as four plain fields with pass-through accessors; nothing converts the time or
 * checks the flag.
 */
package com.wellebex.quotewidget.item;

/**
 * One tick (逐笔 deal): time in minutes (HHmm), price, volume, direction flag.
 */
public class StockTickItem {
    /**
     * A plain int such as 1305 for 13:05, so minute differences need converting to minutes of the
     * day before subtracting.
     */
    private int minutes;
    private double price;
    private long totalVolume;
    private int tradeFlag;

    public int getMinutes() { return minutes; }
    public void setMinutes(int minutes) { this.minutes = minutes; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public long getTotalVolume() { return totalVolume; }
    public void setTotalVolume(long totalVolume) { this.totalVolume = totalVolume; }
    public int getTradeFlag() { return tradeFlag; }
    public void setTradeFlag(int tradeFlag) { this.tradeFlag = tradeFlag; }
}
