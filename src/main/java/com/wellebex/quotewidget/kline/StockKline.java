/*
 * Holds a stock's bars in an ArrayList that the indicator classes index directly. getItems returns
 * the stored list itself, so a caller's changes show up for every reader of it. Item is a plain
 * serializable record with public fields and matching accessors.
 */
package com.wellebex.quotewidget.kline;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * K-line data of one stock: its bars, oldest first.
 */
public class StockKline implements Serializable {

    /**
     * Starts empty, so getItems returns null only after setItems(null).
     */
    private ArrayList<Item> items = new ArrayList<>();

    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it change these bars.
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    /**
     * One bar: date yyyyMMdd, time HHmm (minute bars), prices, volume in shares, money (turnover),
     * settlement (turnover rate).
     */
    public static class Item implements Serializable {
        public int date;
        public int time;
        public double openPrice;
        public double highPrice;
        public double lowPrice;
        public double closePrice;
        /**
         * KlineVOL divides this by 100 to average volume in hands.
         */
        public long volume;
        public long money;
        public double settlement;

        public int getDate() { return date; }
        public void setDate(int date) { this.date = date; }
        public int getTime() { return time; }
        public void setTime(int time) { this.time = time; }
        public double getOpenPrice() { return openPrice; }
        public void setOpenPrice(double openPrice) { this.openPrice = openPrice; }
        public double getHighPrice() { return highPrice; }
        public void setHighPrice(double highPrice) { this.highPrice = highPrice; }
        public double getLowPrice() { return lowPrice; }
        public void setLowPrice(double lowPrice) { this.lowPrice = lowPrice; }
        public double getClosePrice() { return closePrice; }
        public void setClosePrice(double closePrice) { this.closePrice = closePrice; }
        public long getVolume() { return volume; }
        public void setVolume(long volume) { this.volume = volume; }
        public long getMoney() { return money; }
        public void setMoney(long money) { this.money = money; }
        public double getSettlement() { return settlement; }
        public void setSettlement(double settlement) { this.settlement = settlement; }
    }
}
