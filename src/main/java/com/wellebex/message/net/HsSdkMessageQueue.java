/*
 * Holds sent SDK messages that still await a reply, in send order in a list and also in a map
 * keyed by sequence number as a decimal string; every change updates both under the object's lock.
 * addSdkMessage drops duplicates and evicts the oldest entry when the session's queue size is
 * passed. removeMessage takes out the matching entry when a reply arrives. checkMessageTimeout
 * reports and drops entries whose interval has reached their timeout, and removeMessageByType
 * drops entries by package type.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 消息队列
 */
public class HsSdkMessageQueue {

    /**
     * 消息最大重发次数
     */
    private static final int SEND_TIMES = 1;

    private final LinkedList<HsSdkMessage> mQueue;

    private final HashMap<String, HsSdkMessage> mSdkMessageMap;

    /**
     * 会话
     */
    private HsH5SessionBase mSession;

    /**
     * 消息最大队列数
     */
    private int mMaxQueueSize = 30;

    private int mTimeOutTimes = 0;

    /**
     * 构造方法
     *
     * @param session 目标会话
     */
    public HsSdkMessageQueue(HsH5SessionBase session) {
        mSession = session;
        mQueue = new LinkedList<HsSdkMessage>();
        mSdkMessageMap = new HashMap<String, HsSdkMessage>();
    }

    /**
     * 添加消息
     *
     * @param message 消息
     */
    public void addSdkMessage(HsSdkMessage message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            // A message whose sequence number is already held is ignored, so the first copy stays
            // queued.
            String key = String.valueOf(message.getSequenceNo());
            if (mSdkMessageMap.containsKey(key)) {
                return;
            } else {
                // Eviction runs before the add, so the queue can hold one more than the setting:
                // with a queue size of 200, the oldest entry is dropped only when 201 are held and
                // another arrives.
                if (mQueue.size() > mSession.mSettings.getQueueSize()) {
                    long sequence = mQueue.removeFirst().getSequenceNo();
                    System.out.println("消息队列已满，删除 [ " + sequence + " ]序列号消息。");
                    mSdkMessageMap.remove(String.valueOf(sequence));
                }
                mQueue.add(message);
                mSdkMessageMap.put(key, message);
            }
        }
    }

    /**
     * 清空消息信息
     */
    public void cleanSdkMessageInfo() {
        synchronized (this) {
            int count = mQueue.size();
            for (int i = 0; i < count; i++) {
                // Restarts each entry's send count at 0 and stamps the current time as its send
                // time.
                mQueue.get(i).sendedTimes = 0;
                mQueue.get(i).setSendTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * 移除消息
     *
     * @param message 消息
     * @return 消息
     */
    public HsSdkMessage removeMessage(HsSdkMessage message) {
        synchronized (this) {
            String key = String.valueOf(message.getSequenceNo());
            if (mSdkMessageMap.containsKey(key)) {
                HsSdkMessage localMessage = mSdkMessageMap.get(key);
                // A reply without a comm message always matches; otherwise function ids must
                // agree. For example, if entry 7 has function id 100 and a reply numbered 7 has id
                // 200, the entry is returned but stays queued.
                if (message.getCommMessage() == null || localMessage.getCommMessage().getFuncId() == message.getCommMessage().getFuncId()) {
                    mSdkMessageMap.remove(key);
                    mQueue.remove(localMessage);
                }
                return localMessage;
            } else {
                // Unknown sequence number: nothing is removed and the caller gets null.
                return null;
            }
        }
    }

    /**
     * 队列是否为空
     *
     * @return true 为空
     */
    public boolean isEmpty() {
        return mQueue.isEmpty();
    }

    /**
     * 检测消息是否超时
     */
    protected void checkMessageTimeout() {
        synchronized (this) {
            // Returns early without building the removal list when nothing is queued.
            if (mQueue.isEmpty()) {
                return;
            }
        }
        ArrayList<HsSdkMessage> removeList = new ArrayList<HsSdkMessage>();

        /*
         * 遍历消息队列
         */
        synchronized (this) {
            mSession.getSessionSettings();
            for (HsSdkMessage sdkMessage : mQueue) {
                // Heartbeat messages are never timed out here.
                if (sdkMessage.getCommMessage().getFuncId() != HsH5SessionBase.H5SDK_MSG_HEARTBEAT) {
                    if (sdkMessage.getIntervalTime() >= sdkMessage.timeout) {
                        System.out.println(LogUtils.getInstance().getNowTimer() + " HsSdkMessageQueue 请求超时=>" + sdkMessage.getCommMessage().getFuncId());
                        // These session callbacks run while this queue's lock is held.
                        if (sdkMessage.isMessage()) {
                            mSession.onMessageTimeout(sdkMessage);
                        } else if (sdkMessage.isSyn()) { //同步超时
                            mSession.onSyncTimeout(sdkMessage);
                        }
                        removeList.add(sdkMessage);
                    }
                }
            }

            // Entries are collected during the loop and removed afterwards, because removing from
            // mQueue inside the for-each loop would throw ConcurrentModificationException.
            if (!removeList.isEmpty()) {
                mQueue.removeAll(removeList);
                for (HsSdkMessage removed : removeList) {
                    mSdkMessageMap.remove(String.valueOf(removed.getSequenceNo()));
                }
            }
        }

    }

    public HsSdkMessage getLast(){
        if(mQueue == null || mQueue.isEmpty()){
            return null;
        }else{
            // Returns the newest queued entry, or null when the queue is empty.
            return mQueue.getLast();
        }
    }

    public void removeMessageByType(int packageType){
        synchronized (this) {
            Iterator<HsSdkMessage> iterator = mQueue.iterator();
            while (iterator.hasNext()) {
                HsSdkMessage next = iterator.next();
                if(next.getCommMessage().getPackageType() == packageType){
                    // Removing through the iterator keeps the loop valid, and the map entry is
                    // dropped as well so both stores stay in step.
                    iterator.remove();
                    mSdkMessageMap.remove(String.valueOf(next.getSequenceNo()));
                }
            }
        }
    }
}
