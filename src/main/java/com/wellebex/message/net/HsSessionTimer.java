/*
 * Drives every registered ITimerCallback from one shared daemon Timer thread. The first tick runs
 * as soon as the class loads. Each tick then schedules the next one at the next wall-clock
 * multiple of S_TIME milliseconds.
 */
package com.wellebex.message.net;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 会话时钟
 */
final class HsSessionTimer {

    public static int S_TIME = 1200;

    private static Timer sTimer = new Timer("h5sdk_timer", true);

    private static ArrayList<ITimerCallback> S_Callbacks = new ArrayList<ITimerCallback>();

    static {
        sTimer.schedule(new HsTimeTask(), 0);
    }

    private HsSessionTimer() {
    }

    private static void onTimer() {
        synchronized (S_Callbacks) {
            for (ITimerCallback callback : S_Callbacks) {
                try {
                    // Each callback is guarded on its own, so one failing callback is printed and
                    // the rest still run on this tick.
                    callback.onTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public static void regester(ITimerCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (S_Callbacks) {
            // Registering the same callback twice has no effect, so it is called once per tick.
            if (!S_Callbacks.contains(callback)) {
                S_Callbacks.add(callback);
            }
        }

    }

    public static void remove(ITimerCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (S_Callbacks) {
            if (S_Callbacks.contains(callback)) {
                S_Callbacks.remove(callback);
            }
        }
    }

    public interface ITimerCallback {
        void onTimer();
    }

    static class HsTimeTask extends TimerTask {

        /**
         * The action to be performed by this timer task.
         */
        @Override
        public void run() {
            HsSessionTimer.onTimer();

            long time = System.currentTimeMillis();
            // Aligns the next tick to a multiple of S_TIME: if time % 1200 is 500, the delay is
            // 700 ms; if it is exactly 0, the delay is a full 1200 ms.
            long timeDiff = S_TIME - (time % S_TIME);

            sTimer.schedule(new HsTimeTask(), timeDiff);
        }

    }

}
