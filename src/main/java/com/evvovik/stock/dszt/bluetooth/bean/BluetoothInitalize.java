package com.evvovik.stock.dszt.bluetooth.bean;

/**
 * Event posted once the wristband SDK has initialised; errorMsg is empty on success.
 */
public class BluetoothInitalize {
    private String errorMsg;

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
