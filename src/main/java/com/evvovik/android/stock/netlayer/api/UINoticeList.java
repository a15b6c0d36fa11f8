/*
 * Wraps a list named success of SuccessBean notices, each with title, content, createtime and
 * strType strings. The list is kept by reference, and fields never set read as null.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UINoticeList {
    /**
     * Holds the notice entries, so callers must handle both null and empty.
     */
    private List<SuccessBean> success;

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public void setSuccess(List<SuccessBean> success) {
        this.success = success;
    }

    public static class SuccessBean {
        private String title;
        private String content;
        private String createtime;
        /**
         * Kept as text; any mapping to a type is left to callers.
         */
        private String strType;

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStrType() {
            return strType;
        }

        public void setStrType(String strType) {
            this.strType = strType;
        }
    }
}
