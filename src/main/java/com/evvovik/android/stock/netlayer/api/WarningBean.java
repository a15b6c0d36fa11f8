/*
 * Holds a response with a status string and a pre-data payload, plus a nested bean of price,
 * range, change and flag fields. Every member is a plain getter or setter that stores or returns
 * the value unchanged, with no checks or conversion.
 */
package com.evvovik.android.stock.netlayer.api;

public class WarningBean extends ResponseEntity {


    /**
     * Backs the overridden getStatus and setStatus below, and stays null until it is set.
     */
    private String status;
    /**
     * Typed as HintStockBean.PreDataBean, not the nested PreDataBean declared below, so the two
     * are separate types and a value of one cannot be assigned to the other.
     */
    private HintStockBean.PreDataBean preData;

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    public HintStockBean.PreDataBean getPreData() {
        return preData;
    }

    public void setPreData(HintStockBean.PreDataBean preData) {
        this.preData = preData;
    }

    /**
     * Static nested class, so it can be created without a WarningBean instance; its fields start
     * at Java defaults, null for strings and 0 for ints.
     */
    public static class PreDataBean {

        private int clientId;
        private String code;
        /**
         * Each int flag field pairs by name with a string field, as upPriceFlag does with upPrice;
         * the code gives their values no meaning.
         */
        private int upPriceFlag;
        private String change;
        private int upRangeFlag;
        /**
         * Prices, ranges and rates are kept as strings exactly as set, so callers must do any
         * numeric parsing or formatting.
         */
        private String dropPrice;
        private int dropPriceFlag;
        private String upRange;
        private String dropRange;
        private String newPrice;
        private int dropRangeFlag;
        private String upPrice;
        /**
         * Plain int, so an id that was never set reads as 0 and cannot be told apart from a real
         * id of 0.
         */
        private int id;
        private String changeRate;

        public int getClientId() {
            return clientId;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getUpPriceFlag() {
            return upPriceFlag;
        }

        public void setUpPriceFlag(int upPriceFlag) {
            this.upPriceFlag = upPriceFlag;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public int getUpRangeFlag() {
            return upRangeFlag;
        }

        public void setUpRangeFlag(int upRangeFlag) {
            this.upRangeFlag = upRangeFlag;
        }

        public String getDropPrice() {
            return dropPrice;
        }

        public void setDropPrice(String dropPrice) {
            this.dropPrice = dropPrice;
        }

        public int getDropPriceFlag() {
            return dropPriceFlag;
        }

        public void setDropPriceFlag(int dropPriceFlag) {
            this.dropPriceFlag = dropPriceFlag;
        }

        public String getUpRange() {
            return upRange;
        }

        public void setUpRange(String upRange) {
            this.upRange = upRange;
        }

        public String getDropRange() {
            return dropRange;
        }

        public void setDropRange(String dropRange) {
            this.dropRange = dropRange;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public int getDropRangeFlag() {
            return dropRangeFlag;
        }

        public void setDropRangeFlag(int dropRangeFlag) {
            this.dropRangeFlag = dropRangeFlag;
        }

        public String getUpPrice() {
            return upPrice;
        }

        public void setUpPrice(String upPrice) {
            this.upPrice = upPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getChangeRate() {
            return changeRate;
        }

        public void setChangeRate(String changeRate) {
            this.changeRate = changeRate;
        }
    }
}
