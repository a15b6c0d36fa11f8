/*
 * Abstract response contract: subclasses report error and success flags and a message string.
 */
package com.evvovik.android.stock.netlayer.api;

/**
 * @apiNote <p>http 请求 返回错误处理</p>
 */
public abstract class BaseResponseEntity{

    public abstract boolean hasError();

    public abstract String hasMessage();

    public abstract boolean hasSuccess();
}
