/*
 * Runs a repeating tick on a background HandlerThread and calls the registered callbacks at a
 * fixed interval given in seconds. The constructor stores itself as the static instance, replaces
 * the callback list, stops any earlier timer thread and schedules the first message. Each handled
 * message dispatches through onTimer and schedules the next one. Callbacks are added through
 * regester and removed through remove, and setTimerInteval changes the shared S_TIME interval.
 */
package com.wellebex.quotewidget.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

/**
 * 行情定时器,提供按秒自动刷新的方法
 */
public final class QWTimer {
    private static QWTimer mtimer;
    private Context mContext;
    public static int S_TIME = 5000;

    private static ArrayList<ITimerCallback> S_Callbacks;

    private static Handler mTimerHandler;
    private static long sLastSendTime;

    private QWTimer() {

    }

    public static QWTimer getInstance() {
        // Null until the public constructor has run once.
        return mtimer;
    }

    public QWTimer(Context context, int timter) {
        mtimer = this;
        mContext = context;
        S_TIME = timter * 1000;
        // A new list means callbacks registered with an earlier instance are dropped.
        S_Callbacks = new ArrayList<ITimerCallback>();

        if (mTimerHandler != null) {
            // Quitting the old looper ends the earlier timer thread, so its tick chain stops.
            mTimerHandler.getLooper().quit();
        }

        // 开启子线程
        HandlerThread handlerThread = new HandlerThread("timer");
        handlerThread.start();

        mTimerHandler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                long now = System.currentTimeMillis();
                // A message that arrives more than 300 ms before a full interval has passed since
                // the last dispatch is dropped without rescheduling. With 5000 ms and the last
                // tick at 0, a message at 4800 ms runs (4800 + 300 ≥ 5000), but one at 4600 ms
                // does not. sLastSendTime starts at 0, so the first message always runs.
                if (now - sLastSendTime + 300 < S_TIME) {
                    return true;
                }

                if (S_TIME >= 0) {
                    onTimer();
                }

                sLastSendTime = now;
                mTimerHandler.sendEmptyMessageDelayed(S_TIME, S_TIME);
                return true;
            }
        });
        mTimerHandler.sendEmptyMessageDelayed(S_TIME, S_TIME);
    }

    /**
     * 分发时间点
     */
    private void onTimer() {
        synchronized (S_Callbacks) {
            // Callbacks run on the "timer" thread, not the main thread. Dispatch runs over a copy
            // of the list, so register and remove do not disturb it, and each callback's exception is
            // caught so the rest still run.
            for (ITimerCallback callback : new ArrayList<ITimerCallback>(S_Callbacks)) {
                try {
                    callback.onTimer();
                } catch (Exception e) {
                    // 打印错误
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册定时器
     * 
     * @param callback
     * @return void
     */
    public void regester(ITimerCallback callback) {
        if (callback == null) {
            return;
        }

        synchronized (S_Callbacks) {
            // The contains check keeps a callback from being registered twice.
            if (!S_Callbacks.contains(callback)) {
                S_Callbacks.add(callback);
            }
        }
    }

    /**
     * 移除定时器
     * 
     * @param callback
     * @return void
     */
    public void remove(ITimerCallback callback) {
        if (callback == null) {
            return;
        }

        synchronized (S_Callbacks) {
            if (S_Callbacks.contains(callback)) {
                S_Callbacks.remove(callback);
            }
        }
    }

    /**
     * 设置定时器刷新时间
     * 
     * @param time
     */
    public void setTimerInteval(int time) {
        if (time > 0) {
            int temp = time * 1000;
            if (temp == S_TIME)
                return;
            S_TIME = temp;
            // This posts an extra message while the earlier one stays queued; the 300 ms guard in
            // handleMessage decides which of them dispatches.
            mTimerHandler.sendEmptyMessageDelayed(S_TIME, S_TIME);
        }
    }

    public interface ITimerCallback {
        /**
         * 定时刷新
         */
        public void onTimer();
    }
}
