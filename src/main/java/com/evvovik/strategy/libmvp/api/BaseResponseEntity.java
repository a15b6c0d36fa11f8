/*
 * Contract for response types to report error, success and a message string.
 */
package com.evvovik.strategy.libmvp.api;

public abstract class BaseResponseEntity {
    public abstract boolean hasError();

    public abstract boolean hasSuccess();

    public abstract String hasMessage();
}
