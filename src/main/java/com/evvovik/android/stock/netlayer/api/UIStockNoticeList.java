/*
 * Wraps a list of notice entries with the same id, title and time string fields as the news list.
 * The two are separate classes, so neither type can be passed where the other is expected.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIStockNoticeList {
    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * Every field is a String and stays null until set; the class holds no logic.
     */
    public static class NoticeListBean {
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
