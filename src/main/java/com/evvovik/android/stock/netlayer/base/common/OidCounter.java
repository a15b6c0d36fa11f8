package com.evvovik.android.stock.netlayer.base.common;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * oid 的计数器
 * 
 */
public class OidCounter {
	/**
	 * Values cycle 0 to MAX_NUM-1, also when threads call getNum at once.
	 */
	public static final int MAX_NUM = 0xFFFFFE;
	private AtomicInteger num = new AtomicInteger(0);

	/**
	 * 获取自增计数
	 */
	public int getNum() {
		// 超过范围重置为0
		int n;
		do {
			n = num.get();
		} while (!num.compareAndSet(n, n >= MAX_NUM - 1 ? 0 : n + 1));
		return n;
	}
}
