/*
 * Extends ResponseEntity with a product's name, comment and two pay-type strings, plus a list of
 * DatasBean entries. The pay type is held twice, as paytype and paytypeTxt, and nothing here links
 * the two values. Each DatasBean carries code, name, amount, enddate and isSelect, all as text. A
 * caller that does arithmetic on amount, or compares enddate values, must parse them first.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIProductInfo extends ResponseEntity {
    private String prodname;
    private String comment;
    private String paytype;
    private String paytypeTxt;
    /**
     * Null until setDatas runs; getDatas returns the same list object that was set, so a change
     * made through one reference is seen through the other.
     */
    private List<DatasBean> datas;

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPaytypeTxt() {
        return paytypeTxt;
    }

    public void setPaytypeTxt(String paytypeTxt) {
        this.paytypeTxt = paytypeTxt;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String code;
        private String name;
        private String amount;
        private String enddate;
        /**
         * isSelect is a String, not a boolean, so a test on it must compare text with equals; this
         * class gives its values no meaning.
         */
        private String isSelect;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
