/*
 * Callback contract for a message task: failure with a NetError, progress as an int, or success
 * with a String result, each passed with a dataTag.
 */
package com.evvovik.android.stock.netlayer.rt;

import com.evvovik.android.stock.netlayer.base.common.NetError;

/**
 * 消息任务UI回调
 */
public interface RtMsgTaskUiCallBack
{
    public void onError(final NetError error, final Object dataTag);

    public void onProgress(int progress, final Object dataTag);

    public void onSuccess(final String result, final Object dataTag);
}
