package com.evvovik.android.stock.netlayer.base.socket;

/**
 * 连接监听接口
 */
public interface OnConnectionListener {

    /**
     * 连接成功
     */
    void onSuccess();

}
