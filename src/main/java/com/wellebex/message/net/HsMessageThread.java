/*
 * Runs one named daemon worker that takes HsSdkMessage objects from an unbounded blocking queue
 * and hands each to the Callback given at construction, in the order they were sent. Any thread
 * may call sendMessage, and messages sent before start wait in the queue. stop sets a flag and
 * interrupts the worker. restart builds a fresh worker thread, because a Java Thread can be
 * started only once.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 消息线程辅助类
 */
public class HsMessageThread {

    /**消息线程*/
    volatile Thread mThread;
    MessageRunnable mMessageRunnable;
    /**锁*/
    Object mLock;
    Object mSyncLock;

    /** Handler 回调Interface*/
    Callback mCallback;

    LinkedList<HsSdkMessage> mMessagesQueue;
    LinkedList<HsSdkMessage> mMessagesProcessingQueue;

    /*
    * 消息缓存队列
    * */
    private BlockingQueue<HsSdkMessage> cacheQueue;

    /**
     * 消息线程名称
     */
    private String mMarkName = "";

    private volatile boolean mStopped;


    interface Callback {

        /**
         * Message handler interface
         *
         * @param message message to handler
         * @return handler result
         */
        public boolean handleMessage(HsSdkMessage message);
    }

    public HsMessageThread(String mark, Callback callback) {
        // The thread is only created here; start must be called, and only once for this Thread
        // object.
        mThread = new Thread(new MessageRunnable(), mark);
        mThread.setDaemon(true);
        mLock = new Object();
        mSyncLock = new Object();
        mMessagesQueue = new LinkedList<HsSdkMessage>();
        mMessagesProcessingQueue = new LinkedList<HsSdkMessage>();
        // Unbounded, so offer in sendMessage never blocks or drops a message; the queue is kept
        // across restart, so pending messages survive it.
        cacheQueue = new LinkedBlockingQueue<>();

        this.mCallback = callback;
        this.mMarkName = mark;
    }

    public synchronized void start() {
        mStopped = false;
        mThread.start();
    }

    /**
     * Restart the message thread
     */
    public synchronized void restart() {
        if (mThread != null && mThread.isAlive()) {
            stop();
            mThread = null;
        }
        // The new thread is stored before start, so the old worker, whose loop compares itself
        // with mThread, exits even though start clears mStopped again.
        mThread = new Thread(new MessageRunnable(), mMarkName);
        mThread.setDaemon(true);
        start();
    }

    /**
     * 处理消息
     */
    void handMessage() throws InterruptedException {
        // take() blocks until a message arrives or stop() interrupts the thread.
        HsSdkMessage sdkMessage=cacheQueue.take();
        // The boolean result is not used; an exception thrown here is caught by the run loop,
        // which goes on to the next message.
        mCallback.handleMessage(sdkMessage);
    }



    /**
     * 添加消息
     *
     * @param sdkMessage message to add
     */
    public void sendMessage(final HsSdkMessage sdkMessage) {
        if(sdkMessage==null){
            return;
        }
        cacheQueue.offer(sdkMessage);
    }

    public void stop() {
        this.mStopped = true;
        Thread thread = mThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * 消息线程的runnable
     */
     class MessageRunnable implements Runnable {
        @Override
        public void run() {
            // mStopped ends the loop after stop, and the identity check ends a worker that restart
            // has replaced.
            while (!mStopped && Thread.currentThread() == mThread) {
                 try {
                     handMessage();
                 } catch (InterruptedException e) {
                     e.printStackTrace();
                 }catch (Exception e){
                     e.printStackTrace();
                 }
            }
        }
    }
}
