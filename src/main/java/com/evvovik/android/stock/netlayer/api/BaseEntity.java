/*
 * A generic holder where T fixes the type of data. An int code left unset reads 0, which the class
 * comment counts as success, and message and data stay null.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * The plate server's answer: code (0 or 200 is success), message and data.
 */
public class BaseEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
