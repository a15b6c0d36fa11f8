/*
 * Groups setting entries: three single SettingBean fields and one list of them, each reached
 * through a plain getter and setter. Every SettingBean keeps six strings, including its own
 * category id and a parent id, so entries can refer to one another by id. No field is checked or
 * defaulted, so any part the caller never sets reads as null, and the list is stored and returned
 * by reference.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class LTUIStareBean {
    private SettingBean cpxh;
    private SettingBean finance;
    private SettingBean gsds;
    /**
     * Unlike the three fields above, this one holds several entries, so callers must handle both a
     * null list and an empty one.
     */
    private List<SettingBean> pmyd;

    public SettingBean getCpxh() {
        return cpxh;
    }

    public void setCpxh(SettingBean cpxh) {
        this.cpxh = cpxh;
    }

    public SettingBean getFinance() {
        return finance;
    }

    public void setFinance(SettingBean finance) {
        this.finance = finance;
    }

    public SettingBean getGsds() {
        return gsds;
    }

    public void setGsds(SettingBean gsds) {
        this.gsds = gsds;
    }

    public List<SettingBean> getPmyd() {
        return pmyd;
    }

    public void setPmyd(List<SettingBean> pmyd) {
        this.pmyd = pmyd;
    }

    /**
     * One setting entry; isOpen is kept as a String rather than a boolean, so callers compare its
     * text themselves.
     */
    public static class SettingBean {
        private String categoryId;
        private String parentId;
        private String isOpen;
        private String name;
        private String fname;
        /**
         * Free-form string, passed through unchanged.
         */
        private String param;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}
