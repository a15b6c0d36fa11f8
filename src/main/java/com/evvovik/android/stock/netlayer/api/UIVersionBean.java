/*
 * Wraps one nested SuccessBean that holds a versionName, a desc and a downloadUrl, all as strings.
 * getSuccess returns null until setSuccess runs.
 */
package com.evvovik.android.stock.netlayer.api;

public class UIVersionBean {
    /**
     * A single object here, whereas UIOpinionType's success field is a list; both nested types are
     * named SuccessBean but are separate classes scoped to their outer types.
     */
    private SuccessBean success;

    public SuccessBean getSuccess() {
        return success;
    }

    public void setSuccess(SuccessBean success) {
        this.success = success;
    }

    public static class SuccessBean {
        private String versionName;
        private String desc;
        /**
         * downloadUrl is kept as a plain string; nothing here checks its form.
         */
        private String downloadUrl;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
