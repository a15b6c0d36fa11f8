/*
 * List-item holder for board news, with sequence, time, title, body, source and code fields, all
 * plain getter/setter pairs.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * @apiNote 板块资讯列表item返回
 */
public class PlateNewsBean {


    /**
     * seq : 1
     * rtime : 1566572371000
     * information_title : 新闻标题3
     * text :
     * source_address : 来源3
     * code : 399572
     */

    private int seq;
    /**
     * rtime is a long because the 13-digit sample value exceeds int's maximum of 2147483647.
     */
    private long rtime;
    private String information_title;
    /**
     * The body is empty in the list sample; PlateNewsDetailBean carries the same keys with the
     * text filled in.
     */
    private String text;
    private String source_address;
    /**
     * code is text, so leading zeros are kept.
     */
    private String code;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getRtime() {
        return rtime;
    }

    public void setRtime(long rtime) {
        this.rtime = rtime;
    }

    public String getInformation_title() {
        return information_title;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
