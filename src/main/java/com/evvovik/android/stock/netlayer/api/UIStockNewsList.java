/*
 * Wraps a list of news entries, each with an id, a title and a time, all kept as strings. The list
 * is null until setNewList runs, and the getter returns that same object.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIStockNewsList {
    private List<NewListBean> newList;

    public List<NewListBean> getNewList() {
        return newList;
    }

    public void setNewList(List<NewListBean> newList) {
        this.newList = newList;
    }

    /**
     * The time field is text; ordering entries by it needs parsing, or it relies on the string's
     * own format.
     */
    public static class NewListBean {
        private String id;
        private String title;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
