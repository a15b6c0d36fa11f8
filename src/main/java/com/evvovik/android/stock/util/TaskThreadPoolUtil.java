/*
 * Lazily creates one process-wide wrapper around a four-thread fixed pool. getInstance is
 * synchronized so two concurrent first calls cannot create two pools. Tasks beyond four wait in
 * the queue.
 */
package com.evvovik.android.stock.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pool for background tasks.
 */
public class TaskThreadPoolUtil {

    private static TaskThreadPoolUtil instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static synchronized TaskThreadPoolUtil getInstance() {
        if (instance == null) {
            instance = new TaskThreadPoolUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
