/*
 * Runs submitted Runnables one at a time on a dedicated thread with its own Looper. The
 * constructor starts that thread and blocks until its Handler exists, so execute and quit can post
 * right away. getInstance shares one lazily created executor, while newInstance starts a separate
 * thread on each call. Task exceptions are logged and do not stop the loop.
 */
package com.evvovik.android.stock.runtime;

import android.os.Handler;
import android.os.Looper;

import com.evvovik.android.stock.util.Logger;

public class ExecuterSvr {

    private Handler handler = null;

    private Thread thread = null;

    private static ExecuterSvr executerSvr = null;

    private ExecuterSvr() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    handler = new Handler(Looper.myLooper());
                    // Notifying under the thread's monitor wakes the constructor; its wait sits in
                    // a loop on handler being null, so a notify sent before the wait is not
                    // needed.
                    synchronized (thread) {
                        thread.notify();
                    }
                    Looper.loop();
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }
        });
        thread.start();
        synchronized (thread) {
            try {
                while (handler == null) {
                    thread.wait();
                }
            } catch (InterruptedException e) {
                Logger.d(this.getClass().getName(), e.getMessage());
            }
        }

        while (thread == null || !thread.isAlive()) ;
    }

    synchronized public static ExecuterSvr getInstance() {
        if (executerSvr == null) {
            executerSvr = new ExecuterSvr();
        }
        return executerSvr;
    }

    synchronized public static ExecuterSvr newInstance() {
        return new ExecuterSvr();
    }

    public void execute(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }
        });
    }

    /**
     * Posted behind pending tasks, so those run before the Looper quits; posts after that are not
     * run.
     */
    public void quit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper.myLooper().quit();
                } catch (Exception e) {
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }
        });
    }
}
