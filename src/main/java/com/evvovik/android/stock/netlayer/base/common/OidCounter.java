package com.evvovik.android.stock.netlayer.base.common;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * oid 的计数器
 * 
 */
public class OidCounter {
	/**
	 * With one thread, values cycle 0 to MAX_NUM-1 and MAX_NUM resets first.
	 */
	public static final int MAX_NUM = 0xFFFFFE;
	private AtomicInteger num = new AtomicInteger(0);

	/**
	 * 获取自增计数
	 */
	public int getNum() {
		// 超过范围重置为0
		num.compareAndSet(MAX_NUM, 0);
		int n = num.getAndIncrement();
		return n;
	}
}
