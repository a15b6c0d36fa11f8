/*
 * Thread-safe message ID source: each getNum call atomically returns the current value and
 * advances it, cycling through 0 to 16777213, starting at 0.
 */
package com.evvovik.android.stock.netlayer.base.socket;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息ID
 */
public class MsgCounter
{
    /**
     * 消息标识
     */
    private AtomicInteger num = new AtomicInteger(0);
    
    /**
     * 最大数
     */
    public static final int MAX_NUM = 16777214;
    
    /**
     * 获取消息ID
     */
    public int getNum()
    {
        int current;
        int next;
        do
        {
            current = num.get();
            // At 16777213, current + 1 reaches MAX_NUM, so the next ID becomes 0.
            next = (current + 1 >= MAX_NUM) ? 0 : current + 1;
        }
        while (!num.compareAndSet(current, next));
        return current;
    }
}
