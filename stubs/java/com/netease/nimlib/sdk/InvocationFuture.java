// Stand-in for NetEase IM (com.netease.nimlib.sdk): a pending IM call that reports to its callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
