/*
 * Carries a logout notice as a plain event object: a message plus either the login response that
 * came with it or an error text, depending on the constructor. Fields the chosen constructor does
 * not set stay null until a setter fills them.
 */
package com.evvovik.android.stock.impl.common;

import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;

public class EventLogout {
    private String logoutMessage;

    private ResponseEntity<LTLoginBean> data;

    private String errorMsg;

    public EventLogout(String logoutMessage) {
        this.logoutMessage = logoutMessage;
    }

    public EventLogout(String logoutMessage, ResponseEntity<LTLoginBean> data) {
        this.logoutMessage = logoutMessage;
        this.data = data;
    }

    /**
     * Leaves data null; use when the logout comes with an error text instead of a response.
     */
    public EventLogout(String logoutMessage, String errorMsg) {
        this.logoutMessage = logoutMessage;
        this.errorMsg = errorMsg;
    }

    public String getLogoutMessage() {
        return logoutMessage;
    }

    public void setLogoutMessage(String logoutMessage) {
        this.logoutMessage = logoutMessage;
    }

    public void setData(ResponseEntity<LTLoginBean> data) {
        this.data = data;
    }

    public ResponseEntity<LTLoginBean> getData() {
        return data;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
