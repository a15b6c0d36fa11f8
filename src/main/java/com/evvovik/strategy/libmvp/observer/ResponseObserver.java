/*
 * Adapts an RxJava Observer for ResponseEntity results. Each callback first checks that the
 * presenter still has a view and the Context is still held, and then closes the progress dialog.
 * It then sends the result either to onSuccess or through showError to the abstract
 * onError(String). Subclasses override the two boolean hooks to show an error dialog or to skip
 * onError(String).
 */
package com.evvovik.strategy.libmvp.observer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evvovik.android.stock.client.NCUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.NetWorkUtils;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;

import rx.Observer;

public abstract class ResponseObserver<T extends ResponseEntity> extends DialogObserver implements Observer<T> {

    private static final String MESSAGE = "系统异常，请重试";
    private BasePresenter basePresenter;

    public ResponseObserver(Context context, BasePresenter basePresenter) {
        super(context);
        this.basePresenter = basePresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i("网络问题：", throwable.toString());
        // Returns before touching any UI when the presenter has no view or the Context has been
        // collected.
        if (isReferenceLost()) return;
        closeProgressDialog();
        // The message shown depends on whether the device reports any network access at all.
        if (!NetWorkUtils.checkNetwork(RtEnv.getApp())) {
            showError("本机网络不可用,请检查你的网络", null);
        } else {
            try {
                showError(MESSAGE, null);
            } catch (IllegalStateException ise) {
                Log.w("网络问题：", "showError failed", ise);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (isReferenceLost()) return;
        closeProgressDialog();
        if (t != null) {
            // NCUtil judges success from the entity; on failure the message code becomes the
            // dialog text, and the entity is passed so onError receives t.getMsg().
            if (NCUtil.isCodeOK(t)) {
                onSuccess(t);
            } else {
                // 显示错误
                showError(NCUtil.getMsgCode(t), t);
            }
        } else {
            showError(MESSAGE, null);
        }
    }

    private void showError(String errorWord, T t) {
        if (showErrorDialog()) {
            if (errorWord == null) {
                errorWord = MESSAGE;
            }
            showErrorDialog(errorWord);
        }
        // Example: a null entity gives errorWord MESSAGE and t null, so onError(MESSAGE) runs; a
        // failed entity uses t.getMsg() instead, and errorWord only feeds the dialog.
        if (!onInterceptError()) {
            if (t == null) {
                // Guards against an empty errorWord, which the dialog branch above does not
                // replace.
                if (TextUtils.isEmpty(errorWord)) {
                    onError(MESSAGE);//如果t == null,errorWord == null 则返回系统异常 ！！！
                } else {
                    onError(errorWord);
                }
            } else {
                onError(t.getMsg());
            }
        }
    }

    /**
     * 是否弹出错误的Dialog
     */
    public boolean showErrorDialog() {
        return false;
    }

    /**
     * 错误时,是否拦截父类的错误处理
     */
    public boolean onInterceptError() {
        return false;
    }

    /**
     * 请求失败时回调
     */
    public abstract void onError(String code);

    public abstract void onSuccess(T t);

    private boolean isReferenceLost() {
        // The reference counts as lost when no presenter was given, its view is gone, or the
        // weakly held Context has been collected.
        if (basePresenter == null || !basePresenter.hasView() || hasGC()) {
            return true;
        }
        return false;
    }

}
