/*
 * Describes one message group row: title, content, time, icon url, msgtype and nums, all strings
 * with plain accessors. Nothing is parsed here, so callers convert nums and time themselves.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIMesGroupListBean {
    private String title;
    private String content;
    private String time;
    private String icon_url;
    private String msgtype;
    /**
     * A count kept as text that is null when unset, so callers parse it with care.
     */
    private String nums;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
