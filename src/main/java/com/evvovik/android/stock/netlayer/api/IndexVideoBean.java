/*
 * Holds five strings, id, pic_url, teacher, title and type, behind plain getters and setters whose
 * names keep the underscore, as in getPic_url. Any field left unset stays null.
 */
package com.evvovik.android.stock.netlayer.api;

public class IndexVideoBean {
    private String id;
    private String pic_url;
    private String teacher;
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
