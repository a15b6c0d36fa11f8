/*
 * Holds one news item's title, content and time as strings, each set and read through its own
 * accessor pair without checks.
 */
package com.evvovik.android.stock.netlayer.api;

public class UINewsDetails {
    private String title;
    private String content;
    /**
     * Kept as the given text; nothing here parses it as a date.
     */
    private String time;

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
}
