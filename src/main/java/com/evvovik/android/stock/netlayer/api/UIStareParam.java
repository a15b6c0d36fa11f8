/*
 * Groups four category entries: three single objects (cpxh, finance, gsds) and a list of pmyd
 * entries. The three single-object types have the same five fields (categoryId, parentId, isOpen,
 * name and fname), yet they are separate classes with no shared parent. Code that reads them has
 * to be written once per type, and a value of one type cannot be passed where another is expected.
 * PmydBean repeats the five fields and adds param. Every field is a String and stays null until
 * its setter runs.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIStareParam {
    private CpxhBean cpxh;
    private FinanceBean finance;
    private GsdsBean gsds;
    /**
     * The only list-valued member; like the other three it is null until set, so a caller must
     * check it before iterating.
     */
    private List<PmydBean> pmyd;

    public CpxhBean getCpxh() {
        return cpxh;
    }

    public void setCpxh(CpxhBean cpxh) {
        this.cpxh = cpxh;
    }

    public FinanceBean getFinance() {
        return finance;
    }

    public void setFinance(FinanceBean finance) {
        this.finance = finance;
    }

    public GsdsBean getGsds() {
        return gsds;
    }

    public void setGsds(GsdsBean gsds) {
        this.gsds = gsds;
    }

    public List<PmydBean> getPmyd() {
        return pmyd;
    }

    public void setPmyd(List<PmydBean> pmyd) {
        this.pmyd = pmyd;
    }

    /**
     * A field-for-field match of FinanceBean and GsdsBean; a field added to one of these three
     * types is not picked up by the others.
     */
    public static class CpxhBean {
        private String categoryId;
        private String parentId;
        /**
         * isOpen is held as text rather than a boolean, so checks on it must use string equality,
         * not ==.
         */
        private String isOpen;
        private String name;
        private String fname;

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
    }

    /**
     * Same five fields as CpxhBean, declared again in a separate type.
     */
    public static class FinanceBean {
        private String categoryId;
        private String parentId;
        private String isOpen;
        private String name;
        private String fname;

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
    }

    /**
     * Same five fields as CpxhBean and FinanceBean, declared a third time; changes to one type
     * must be repeated here by hand.
     */
    public static class GsdsBean {
        private String categoryId;
        private String parentId;
        private String isOpen;
        private String name;
        private String fname;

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
    }

    /**
     * The only nested type with the extra param field; its other five fields match the
     * single-object types.
     */
    public static class PmydBean {
        private String categoryId;
        private String parentId;
        private String isOpen;
        private String name;
        private String fname;
        /**
         * param exists only on the list entries, so the single cpxh, finance and gsds objects have
         * no such value.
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
