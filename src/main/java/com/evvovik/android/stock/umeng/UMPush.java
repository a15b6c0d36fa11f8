package com.evvovik.android.stock.umeng;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

/**
 * UMeng push: start statistics per page; a handler dispatches a clicked push message.
 */
public class UMPush {

    public interface ActionHandler {
        void handle(Context context, UMessage msg);
    }

    public static void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }
}
