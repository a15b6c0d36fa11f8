/*
 * Holds msg, status and a list of SuccessBean entries. Each entry pairs a productId string with an
 * int isPush, and no field is checked or defaulted.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

public class BluetoothListBean {
    private String msg;
    private String status;
    /**
     * Null until set; callers must check before iterating.
     */
    private List<SuccessBean> success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public void setSuccess(List<SuccessBean> success) {
        this.success = success;
    }

    public static class SuccessBean {
        private String productId;
        /**
         * Reads 0 when never set.
         */
        private int isPush;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getIsPush() {
            return isPush;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }
    }
}
