package com.evvovik.stock.dszt.entity;

import java.util.List;

/**
 * The VIP products of the "my" tab (clientInfo/getVIPIconList), each with its sales combos.
 */
public class VIPItemEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String NAME;
        private String COMMENT;
        private String end_date;
        private String icon_path;
        private String isbuy;
        private String introduce_url;
        private String jump_url;
        private String productCode;
        private List<ListBean> list;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(String COMMENT) {
            this.COMMENT = COMMENT;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public String getIntroduce_url() {
            return introduce_url;
        }

        public void setIntroduce_url(String introduce_url) {
            this.introduce_url = introduce_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String comboNo;
            private double price;
            private double discountPrice;
            private int service_peroid;
            private boolean checked;

            public String getComboNo() {
                return comboNo;
            }

            public void setComboNo(String comboNo) {
                this.comboNo = comboNo;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getService_peroid() {
                return service_peroid;
            }

            public void setService_peroid(int service_peroid) {
                this.service_peroid = service_peroid;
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
