/*
 * Holds a list of id/type string pairs under a single success field. There is no logic here: the
 * list and both strings stay null until their setters run.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class UIOpinionType {
    private List<SuccessBean> success;

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public void setSuccess(List<SuccessBean> success) {
        this.success = success;
    }

    /**
     * Both fields are kept as strings, so an id arrives as text and is compared with equals.
     */
    public static class SuccessBean {
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
