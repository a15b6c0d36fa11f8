/*
 * Reports a share outcome to the caller as an integer code and a message.
 */
package com.evvovik.stock.dszt.home.bean;

public interface JShareCallBack {
    void ShareCallBack(int code, String message);
}
