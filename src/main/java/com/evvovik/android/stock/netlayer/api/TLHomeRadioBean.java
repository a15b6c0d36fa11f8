/*
 * Describes one playable item: a string id, title, teacher, picture url, item url, type, file
 * type, model name, count, play date and audio name, plus an int playStatus. Every string is
 * stored and returned unchanged, so any never set reads as null. playStatus is the only primitive
 * field and defaults to 0.
 */
package com.evvovik.android.stock.netlayer.api;

public class TLHomeRadioBean {
    private String id;
    private String title;
    private String teacher;
    /**
     * pic_url and url are separate strings; neither is checked or resolved here.
     */
    private String pic_url;
    private String url;
    private String type;
    private String file_type;
    private String model_name;
    /**
     * A count kept as text, so callers must parse it before doing arithmetic.
     */
    private String nums;
    private String play_date;
    private String audio_name;
    /**
     * Defaults to 0 on a new instance; this class defines no meaning for its values.
     */
    private int playStatus;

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

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getPlay_date() {
        return play_date;
    }

    public void setPlay_date(String play_date) {
        this.play_date = play_date;
    }

    public String getAudio_name() {
        return audio_name;
    }

    public void setAudio_name(String audio_name) {
        this.audio_name = audio_name;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
