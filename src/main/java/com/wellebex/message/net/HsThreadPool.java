package com.wellebex.message.net;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class HsThreadPool {
    private LinkedBlockingQueue  linkedBlockingQueue=new LinkedBlockingQueue<>();
    /**
     * With an unbounded work queue the executor never grows past its 2 core threads, so the
     * maximum of 4 and the one-minute keep-alive have no effect.
     */
    private ThreadPoolExecutor threadPoolExecutor=new ThreadPoolExecutor(
            2,
            4,
            1,
            TimeUnit.MINUTES,
            linkedBlockingQueue
    ){

        /**
         * Method invoked upon completion of execution of the given Runnable.
         *
         * @param r the runnable that has completed
         * @param t the exception that caused termination, or null if
         *          execution completed normally
         */
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
        }
    };

    public HsThreadPool() {

    }

    public ThreadPoolExecutor getThreadPoolInstance() {
        return threadPoolExecutor;
    }

    /**
     * After this, getThreadPoolInstance returns null.
     */
    public synchronized void shutdownNow() {
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdownNow();
            threadPoolExecutor = null;
        }
    }
}
