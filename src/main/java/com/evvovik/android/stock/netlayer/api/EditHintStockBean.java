/*
 * Holds status, message and a preData of HintStockBean's nested PreDataBean type. Any change to
 * that type changes what this bean carries.
 */
package com.evvovik.android.stock.netlayer.api;

public class EditHintStockBean {
    private String status;
    private String message;
    private HintStockBean.PreDataBean preData;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HintStockBean.PreDataBean getPreData() {
        return preData;
    }

    public void setPreData(HintStockBean.PreDataBean preData) {
        this.preData = preData;
    }
}
