/*
 * Holds a market's time zone code and, in the nested TypeItem, settings for one kind of security:
 * trading sessions, a price unit, a price precision and a trade date. Both are plain beans whose
 * getters return what their setters stored.
 */
package com.wellebex.quotewidget.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A market (exchange) with its time zone; TypeItem is one kind of security in it with its trading
 * sessions. Both are kept in QWQuoteBase's serialized caches.
 */
public class Market implements Serializable {
    private String timeZoneCode;

    public String getTimeZoneCode() {
        return timeZoneCode;
    }

    public void setTimeZoneCode(String timeZoneCode) {
        this.timeZoneCode = timeZoneCode;
    }

    public static class TypeItem implements Serializable {
        /**
         * Starts empty rather than null, so callers can add or iterate at once; setTradeTimes
         * stores the given list reference itself.
         */
        private List<TradeTime> tradeTimes = new ArrayList<>();
        /**
         * Stays 1000 unless a setter replaces it; nothing here scales prices with it.
         */
        private int priceUnit = 1000;
        private int pricePrecision = 2;
        /**
         * Zero until set; no date format is checked.
         */
        private int tradeDate;

        public int getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(int priceUnit) {
            this.priceUnit = priceUnit;
        }

        public int getPricePrecision() {
            return pricePrecision;
        }

        public void setPricePrecision(int pricePrecision) {
            this.pricePrecision = pricePrecision;
        }

        public int getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(int tradeDate) {
            this.tradeDate = tradeDate;
        }

        public List<TradeTime> getTradeTimes() {
            return tradeTimes;
        }

        public void setTradeTimes(List<TradeTime> tradeTimes) {
            this.tradeTimes = tradeTimes;
        }
    }
}
