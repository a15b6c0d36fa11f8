/*
 * Carries the outcome of a synchronous send: either the reply HsCommMessage or the MessageErrors
 * value that describes why sending failed, set through plain setters and read back by the caller.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;

/**
 * 发送同步数据结构
 */
public class HsSyncMessage {

    /**
     * 响应结果
     */
    private HsCommMessage mMessage;

    /**
     * 发送过程中的错误信息
     */
    private IH5Session.MessageErrors mErrors;

    /**
     * @return 获取响应结果
     */
    public HsCommMessage getMessage() {
        return mMessage;
    }

    /**
     * @param mMessage 响应结果
     */
    public void setMessage(HsCommMessage mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * @return 错误信息
     */
    public IH5Session.MessageErrors getErrors() {
        return mErrors;
    }

    /**
     * @param mErrors 错误信息
     */
    public void setErrors(IH5Session.MessageErrors mErrors) {
        this.mErrors = mErrors;
    }
}
