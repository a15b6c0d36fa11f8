/*
 * Two-level holder for a payload that pairs an outer status string with a nested PreDataBean. The
 * PreDataBean carries one stock's latest quote and its up and down price and range thresholds,
 * each next to an int flag. Every field is a plain getter/setter pair with no validation or
 * conversion.
 */
package com.evvovik.android.stock.netlayer.api;

public class HintStockBean {

    /**
     * preData : {"clientId":4115341,"code":"603198","changeRate":"-5.84","upPriceFlag":0,"dropPriceFlag":0,"latestPrice":"89.1","id":98202,"upPrice":"100","dropPrice":"0.6","codeName":"迎驾贡酒（模拟）","change":"0","upRange":"5","dropRange":"-5","upRangeFlag":1,"dropRangeFlag":0}
     * status : 1
     */

    private PreDataBean preData;
    /**
     * status is text even though the sample value is a bare number.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PreDataBean getPreData() {
        return preData;
    }

    public void setPreData(PreDataBean preData) {
        this.preData = preData;
    }

    /**
     * Numeric values arrive as strings, except the ids and flags, so callers must parse them. For
     * example, changeRate needs Double.parseDouble("-5.84").
     */
    public static class PreDataBean {
        /**
         * clientId : 4115341
         * code : 603198
         * changeRate : -5.84
         * upPriceFlag : 0
         * dropPriceFlag : 0
         * latestPrice : 89.1
         * id : 98202
         * upPrice : 100
         * dropPrice : 0.6
         * codeName : 迎驾贡酒（模拟）
         * change : 0
         * upRange : 5
         * dropRange : -5
         * upRangeFlag : 1
         * dropRangeFlag : 0
         */

        private int clientId;
        /**
         * code stays a string so that leading zeros survive; a code of 000001 would become 1 as an
         * int.
         */
        private String code;
        private String changeRate;
        /**
         * Each threshold pairs with an int flag: upPrice with upPriceFlag, dropPrice with
         * dropPriceFlag, upRange with upRangeFlag, and dropRange with dropRangeFlag. In the
         * sample, only upRangeFlag is 1.
         */
        private int upPriceFlag;
        private int dropPriceFlag;
        /**
         * latestPrice, upPrice and dropPrice are decimal text, and comparing them as strings
         * orders them wrongly; for example, "100" sorts before "89.1".
         */
        private String latestPrice;
        private int id;
        private String upPrice;
        private String dropPrice;
        /**
         * codeName holds display text and is never combined with code in this class.
         */
        private String codeName;
        private String change;
        /**
         * The ranges are signed text in the sample, with upRange positive and dropRange negative.
         */
        private String upRange;
        private String dropRange;
        private int upRangeFlag;
        private int dropRangeFlag;
        /**
         * zd has no key in the sample, so it stays null unless the payload supplies it.
         */
        private String zd;

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        public String getLatestPrice() {
            return latestPrice;
        }

        public void setLatestPrice(String latestPrice) {
            this.latestPrice = latestPrice;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        /**
         * clientId and id are primitive ints, so a missing key reads back as 0.
         */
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
