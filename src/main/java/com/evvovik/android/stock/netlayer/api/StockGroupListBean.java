/*
 * Holds a message, a data string, and group names in two forms: bare strings in groupList, and
 * StockGroupBean entries with a check flag in groupBean. The two lists are set independently, so
 * nothing here keeps them in step.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class StockGroupListBean {
    private String msg;
    private String data;
    private List<String> groupList;
    /**
     * Each entry pairs a name with a boolean flag, and entries are stored by reference like the
     * list itself.
     */
    private List<StockGroupBean> groupBean;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<String> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public List<StockGroupBean> getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(List<StockGroupBean> groupBean) {
        this.groupBean = groupBean;
    }

    public static class StockGroupBean {
        private String name;
        /**
         * A primitive boolean, so isCheck returns false on a new entry until setCheck(true) is
         * called.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
