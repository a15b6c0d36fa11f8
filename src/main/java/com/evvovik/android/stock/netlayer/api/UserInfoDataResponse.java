/*
 * Extends ResponseEntity with one nested user record. The record holds id, mobile, nickName,
 * headPic, sex, stockAge, endDate and productType, all as strings. The outer class only stores and
 * returns that record, so getUser yields null until setUser runs, and callers must check for null
 * before reading any field.
 */
package com.evvovik.android.stock.netlayer.api;

public class UserInfoDataResponse extends ResponseEntity {
    private UserInfoRespones user;

    public UserInfoRespones getUser() {
        return user;
    }

    public void setUser(UserInfoRespones user) {
        this.user = user;
    }

    public static class UserInfoRespones {
        private String id;
        private String mobile;
        private String nickName;
        private String headPic;
        /**
         * sex and stockAge are strings, so no numeric range or fixed set of values is enforced on
         * them here.
         */
        private String sex;
        private String stockAge;
        /**
         * endDate and productType also appear on UserLoginResponse as separate strings; nothing
         * here keeps the two copies in step.
         */
        private String endDate;
        private String productType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStockAge() {
            return stockAge;
        }

        public void setStockAge(String stockAge) {
            this.stockAge = stockAge;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}
