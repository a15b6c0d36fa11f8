/*
 * Wraps a list named success of SuccessBean entries, each with tittle, content and time strings.
 * The list is stored and returned by reference.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIMessageList {
    /**
     * Holds the entries rather than a flag, and may be null or empty.
     */
    private List<SuccessBean> success;

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public void setSuccess(List<SuccessBean> success) {
        this.success = success;
    }

    /**
     * Being a static nested class, it can be built without an outer UIMessageList.
     */
    public static class SuccessBean {
        private String tittle;
        private String content;
        private String time;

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
}
