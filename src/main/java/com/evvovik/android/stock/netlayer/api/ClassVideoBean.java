/*
 * Getter-and-setter holder for one video entry, whose field names match the snake_case keys of the
 * sample payload. Four fields (show_time, end_time, video_url and video_banner_url) have no key in
 * that sample, so they stay null unless supplied.
 */
package com.evvovik.android.stock.netlayer.api;

public class ClassVideoBean {


    /**
     * id : 5
     * video_title : 测视频2
     * lecturer_name :
     * video_type : 1
     * start_time : 2019-11-26 14:32:00
     * visited_num : 0
     * timetype : 0
     * live_url :
     * lock : 0
     */

    private String id;
    private String video_title;
    /**
     * lecturer_name and live_url are empty strings in the sample, so callers may get empty text
     * rather than null.
     */
    private String lecturer_name;
    /**
     * video_type is text even though the sample value is a bare number, so compare it as a string.
     */
    private String video_type;
    private String show_time;
    private String end_time;
    /**
     * This is a primitive int, so a missing key leaves 0 rather than null, and absence looks the
     * same as a real 0.
     */
    private int visited_num;
    private String video_url;
    /**
     * timetype is also text despite a numeric sample value, unlike visited_num and lock.
     */
    private String timetype;
    private String live_url;
    /**
     * lock is an int like visited_num and defaults to 0 when the key is absent.
     */
    private int lock;
    /**
     * The sample shows date and time to the second in one string, and no parsing happens in this
     * class.
     */
    private String start_time;
    private String video_banner_url;

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getVisited_num() {
        return visited_num;
    }

    public void setVisited_num(int visited_num) {
        this.visited_num = visited_num;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_banner_url() {
        return video_banner_url;
    }

    public void setVideo_banner_url(String video_banner_url) {
        this.video_banner_url = video_banner_url;
    }

    public String getTimetype() {
        return timetype;
    }

    public void setTimetype(String timetype) {
        this.timetype = timetype;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }
}
