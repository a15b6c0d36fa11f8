/*
 * Holds an int code, a msg and a list of DataBean entries. Each entry is a set of strings, artist,
 * flag, jtime, mp3, play_date, serial_number and teacher, plus an int playStatus. Accessor names
 * follow the field names, underscores included, as in getPlay_date.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class AudioBean {
    /**
     * Reads 0 until set.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so entries can be created without an enclosing AudioBean.
     */
    public static class DataBean {
        private String artist;
        private String flag;
        private String jtime;
        private String mp3;
        /**
         * Defaults to 0 when never set.
         */
        private int playStatus;
        private String play_date;
        private String serial_number;
        private String teacher;

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getJtime() {
            return jtime;
        }

        public void setJtime(String jtime) {
            this.jtime = jtime;
        }

        public String getMp3() {
            return mp3;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public String getPlay_date() {
            return play_date;
        }

        public void setPlay_date(String play_date) {
            this.play_date = play_date;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }
    }
}
