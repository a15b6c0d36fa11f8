/*
 * Wraps a list named success of SuccessBean records. Each record mixes ints (id, issatisfy,
 * status) with strings (description, replaytime, result, strType, subtime). The int fields read as
 * 0 when unset while the strings read as null, so a missing number cannot be told from a real
 * zero.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIOpinionRecord {
    /**
     * Stored and returned by reference, and may be null or empty.
     */
    private List<SuccessBean> success;

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public void setSuccess(List<SuccessBean> success) {
        this.success = success;
    }

    public static class SuccessBean {
        private int id;
        private String description;
        /**
         * A primitive int; this class defines no meaning for its values.
         */
        private int issatisfy;
        /**
         * replaytime and subtime are separate time strings, and nothing here orders or compares
         * them.
         */
        private String replaytime;
        /**
         * Text, unlike the int status beside it; the two are set independently.
         */
        private String result;
        private int status;
        private String strType;
        private String subtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIssatisfy() {
            return issatisfy;
        }

        public void setIssatisfy(int issatisfy) {
            this.issatisfy = issatisfy;
        }

        public String getReplaytime() {
            return replaytime;
        }

        public void setReplaytime(String replaytime) {
            this.replaytime = replaytime;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStrType() {
            return strType;
        }

        public void setStrType(String strType) {
            this.strType = strType;
        }

        public String getSubtime() {
            return subtime;
        }

        public void setSubtime(String subtime) {
            this.subtime = subtime;
        }
    }
}
