/*
 * Detail holder for one board news item that repeats every field of PlateNewsBean with the same
 * names and types. The two classes share no supertype, so one cannot be passed where the other is
 * expected.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * @apiNote 板块资讯详情
 */
public class PlateNewsDetailBean {

    /**
     * seq : 1
     * rtime : 1566572371000
     * information_title : 新闻标题3
     * text : 详细数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数据数
     * source_address : 来源3
     * code : 399572
     */

    private int seq;
    /**
     * rtime is a long for the same reason as in the list item: a 13-digit value does not fit in an
     * int.
     */
    private long rtime;
    private String information_title;
    /**
     * text carries the full article body here and may be long, and no length limit is applied.
     */
    private String text;
    private String source_address;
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
