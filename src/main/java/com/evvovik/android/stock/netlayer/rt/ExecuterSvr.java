/*
 * Runs submitted Runnables one at a time on a single background thread that owns an Android
 * Looper. The first getInstance call builds the only instance. Its constructor starts the thread
 * and blocks until that thread has created its Handler, so execute can post right away. Tasks run
 * in the order posted, and an Exception thrown by one is logged without stopping the loop.
 */
package com.evvovik.android.stock.netlayer.rt;

import android.os.Handler;
import android.os.Looper;

import com.evvovik.android.stock.util.Logger;

public class ExecuterSvr
{

    private static ExecuterSvr executerSvr;

    private Handler handler = null;

    private Thread thread = null;

    private ExecuterSvr()
    {
        thread = new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                try
                {
                    Looper.prepare();
                    handler = new Handler(Looper.myLooper());

                    // Wakes the constructor, which waits on the same thread object, only after
                    // handler has been assigned.
                    synchronized (thread)
                    {
                        thread.notify();
                    }

                    // Blocks for the thread's lifetime, running each posted task in turn.
                    Looper.loop();
                }
                catch (Exception e)
                {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        });

        thread.start();

        synchronized (thread)
        {
            try
            {
                // The loop re-checks handler, so it works whether notify came before this wait or
                // the wakeup was spurious.
                while (handler == null)
                    thread.wait();
            }
            catch (InterruptedException e)
            {
                Logger.d(getClass().getName(), e.getMessage());
            }
        }

        while (thread == null || thread.isAlive() == false)
            ;

    }

    /**
     * Being synchronized stops two first callers from each building an instance and starting a
     * thread.
     */
    public static synchronized ExecuterSvr getInstance()
    {
        if (executerSvr == null)
        {
            executerSvr = new ExecuterSvr();
        }
        return executerSvr;
    }

    public void execute(final Runnable runnable)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Logger.d(getClass().getName(), "workSuccess");
                    runnable.run();
                }
                catch (Exception e)
                {
                    Logger.d(getClass().getName(), e.getMessage());
                }
            }
        });
    }
}
