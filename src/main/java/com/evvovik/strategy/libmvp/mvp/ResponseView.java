package com.evvovik.strategy.libmvp.mvp;

/**
 * provide extensibility for response data
 */

public abstract class ResponseView<T> {
    public abstract void onSuccess(T tResponseEntity);

    public abstract void onError(String msg);
}
