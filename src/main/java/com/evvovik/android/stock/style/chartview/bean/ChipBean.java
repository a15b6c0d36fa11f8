/*
 * Holds one chip-distribution answer: a status code plus a data block of summary figures and a
 * list of price/volume pairs, one per price level. Reading goes top-down through getData() then
 * getList(); only the min/max price, min/max volume and closing price can be changed through this
 * class, so code that derives ranges from the list can store them back here.
 */
package com.evvovik.android.stock.style.chartview.bean;

import java.util.List;

/**
 * Chip distribution (筹码分布) answer: volume per price level and its summary figures.
 */
public class ChipBean {
    private int code;
    /**
     * May be null when the answer carries no data block; callers read it before reaching any
     * figures.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Summary figures and the per-level list for one chart; most text-valued figures are kept as
     * strings and never parsed here.
     */
    public static class DataBean {
        /**
         * Starts at -1 rather than 0, so a caller can tell that no minimum has been set yet; the
         * same holds for maxPrice.
         */
        private double minPrice = -1;
        private double maxPrice = -1;
        /**
         * Whole-number volumes; the per-level volumes in ListBean use the same int type.
         */
        private int minVolume;
        private int maxVolume;
        private double closingPrice;
        private double avg_cost;
        /**
         * Stored as text and only ever read back as text; the same goes for the _70 and _90
         * figures below.
         */
        private String close_ratio;
        private String min_70;
        private String max_70;
        private String concentration_70;
        private String min_90;
        private String max_90;
        private String concentration_90;
        /**
         * One entry per price level; it can be null or empty, and this class keeps no order among
         * the entries.
         */
        private List<ListBean> list;

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getMinVolume() {
            return minVolume;
        }

        public void setMinVolume(int minVolume) {
            this.minVolume = minVolume;
        }

        public int getMaxVolume() {
            return maxVolume;
        }

        public void setMaxVolume(int maxVolume) {
            this.maxVolume = maxVolume;
        }

        public double getClosingPrice() {
            return closingPrice;
        }

        public void setClosingPrice(double closingPrice) {
            this.closingPrice = closingPrice;
        }

        public double getAvg_cost() {
            return avg_cost;
        }

        public String getClose_ratio() {
            return close_ratio;
        }

        public String getMin_70() {
            return min_70;
        }

        public String getMax_70() {
            return max_70;
        }

        public String getConcentration_70() {
            return concentration_70;
        }

        public String getMin_90() {
            return min_90;
        }

        public String getMax_90() {
            return max_90;
        }

        public String getConcentration_90() {
            return concentration_90;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One price level and the volume held at it.
         */
        public static class ListBean {
            private double price;
            private int volume;

            public double getPrice() {
                return price;
            }

            public int getVolume() {
                return volume;
            }
        }
    }
}
