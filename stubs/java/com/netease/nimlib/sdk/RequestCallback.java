// Stand-in for NetEase IM (com.netease.nimlib.sdk): the outcome of an IM call.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
