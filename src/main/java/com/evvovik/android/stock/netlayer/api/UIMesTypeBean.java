/*
 * Holds an id, a tittle, content and a time as strings through plain getters and setters, with no
 * checks.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIMesTypeBean {
    private String id;
    /**
     * The field and its accessors are spelled tittle, so code using them must match that name.
     */
    private String tittle;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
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
}
