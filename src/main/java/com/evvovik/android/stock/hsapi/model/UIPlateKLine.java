/*
 * Wraps a plate's daily kline response: a count and a list of day bars, each bar holding date,
 * open, high, low, close, change, amount and volume as strings exactly as received. The list is
 * read from "stockCompDayDataEx" or, through the Gson alternate, from "dataEx"; if both keys
 * appear, the one read last wins. Since every bar value is a String, callers parse it themselves
 * and must handle null for a missing key and text that is not a number.
 */
package com.evvovik.android.stock.hsapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UIPlateKLine {

    /**
     * m_nSize : 13
     * stockCompDayDataEx : [{"m_lClosePrice":"937.100","m_lDate":"20230404","m_lMaxPrice":"937.100","m_lMinPrice":"937.100","m_lMoney":"937.100","m_lOpenPrice":"937.100","m_lRangepct":"0.0","m_lTotal":"875706092512.0"}]
     */

    private int m_nSize;
    /**
     * With neither key present the list stays null, not empty, so callers check for null before
     * iterating.
     */
    @SerializedName(value = "stockCompDayDataEx", alternate = "dataEx")
    private List<StockCompDayDataExBean> stockCompDayDataEx;

    /**
     * m_nSize is stored as sent; nothing here checks it against the actual length of
     * stockCompDayDataEx.
     */
    public int getM_nSize() {
        return m_nSize;
    }

    public void setM_nSize(int m_nSize) {
        this.m_nSize = m_nSize;
    }

    public List<StockCompDayDataExBean> getStockCompDayDataEx() {
        return stockCompDayDataEx;
    }

    public void setStockCompDayDataEx(List<StockCompDayDataExBean> stockCompDayDataEx) {
        this.stockCompDayDataEx = stockCompDayDataEx;
    }

    /**
     * Static, so an instance needs no enclosing UIPlateKLine; its fields carry no annotations and
     * so match JSON keys spelled exactly like the field, such as m_lClosePrice, under Gson's
     * default naming.
     */
    public static class StockCompDayDataExBean {
        /**
         * m_lClosePrice : 937.100
         * m_lDate : 20230404
         * m_lMaxPrice : 937.100
         * m_lMinPrice : 937.100
         * m_lMoney : 937.100
         * m_lOpenPrice : 937.100
         * m_lRangepct : 0.0
         * m_lTotal : 875706092512.0
         */

        /**
         * 收盘价
         */
        private String m_lClosePrice;
        /**
         * 日期
         */
        private String m_lDate;
        /**
         * 最高价
         */
        private String m_lMaxPrice;
        /**
         * 最低价
         */
        private String m_lMinPrice;
        /**
         * 成交额
         */
        private String m_lMoney;
        /**
         * 开盘价
         */
        private String m_lOpenPrice;
        /**
         * 涨幅
         */
        private String m_lRangepct;
        /**
         * 成交量
         */
        private String m_lTotal;

        public String getM_lRangepct() {
            return m_lRangepct;
        }

        public void setM_lRangepct(String m_lRangepct) {
            this.m_lRangepct = m_lRangepct;
        }

        /**
         * The date comes back as the eight-digit text shown in the sample, unparsed; ordering bars
         * by it works as string comparison only while every entry keeps that width.
         */
        public String getM_lDate() {
            return m_lDate;
        }

        public void setM_lDate(String m_lDate) {
            this.m_lDate = m_lDate;
        }

        public String getM_lOpenPrice() {
            return m_lOpenPrice;
        }

        public void setM_lOpenPrice(String m_lOpenPrice) {
            this.m_lOpenPrice = m_lOpenPrice;
        }

        public String getM_lMaxPrice() {
            return m_lMaxPrice;
        }

        public void setM_lMaxPrice(String m_lMaxPrice) {
            this.m_lMaxPrice = m_lMaxPrice;
        }

        public String getM_lMinPrice() {
            return m_lMinPrice;
        }

        public void setM_lMinPrice(String m_lMinPrice) {
            this.m_lMinPrice = m_lMinPrice;
        }

        public String getM_lClosePrice() {
            return m_lClosePrice;
        }

        public void setM_lClosePrice(String m_lClosePrice) {
            this.m_lClosePrice = m_lClosePrice;
        }

        public String getM_lMoney() {
            return m_lMoney;
        }

        public void setM_lMoney(String m_lMoney) {
            this.m_lMoney = m_lMoney;
        }

        /**
         * Kept as text, so a large volume such as the sample's keeps every digit and its trailing
         * ".0" until a caller converts it.
         */
        public String getM_lTotal() {
            return m_lTotal;
        }

        public void setM_lTotal(String m_lTotal) {
            this.m_lTotal = m_lTotal;
        }
    }
}
