/*
 * Holds the parsed VIP product answer: data is a list of products, each with text fields, a bought
 * flag and an end date kept as strings, and a list of price plans.
 */
package com.evvovik.stock.dszt.entity;

import java.util.List;

/**
 * The VIP product list of the "my" tab (RetrofitBiz getVIPIconList): each product with its
 * bought state and its price plans (also the answer of getSalesList).
 */
public class VIPItemEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String NAME;
        private String COMMENT;
        private String icon_path;
        /**
         * isbuy and end_date stay as the raw strings of the answer; nothing here parses or
         * compares them.
         */
        private String isbuy;
        private String end_date;
        private String productCode;
        private String jump_url;
        private String introduce_url;
        private List<ListBean> list;

        public String getNAME() {
            return NAME;
        }

        public String getCOMMENT() {
            return COMMENT;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getIntroduce_url() {
            return introduce_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * price and discountPrice are doubles, so a value such as 0.1 is not stored exactly;
             * round it when formatting for display.
             */
            private double price;
            private double discountPrice;
            /**
             * service_peroid is an int, unlike the two double prices; no unit is fixed for it
             * here.
             */
            private int service_peroid;
            private String comboNo;
            /**
             * checked is the only field with a setter, so it can carry a plan's selected state
             * after parsing.
             */
            private boolean checked;

            public double getPrice() {
                return price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public int getService_peroid() {
                return service_peroid;
            }

            public String getComboNo() {
                return comboNo;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
