package com.wellebex.message.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time stamp prefix for the session's console log lines.
 */
public class LogUtils {
	private static final LogUtils sInstance = new LogUtils();

	public static LogUtils getInstance() {
		return sInstance;
	}

	public String getNowTimer() {
		return new SimpleDateFormat("MM/dd HH:mm:ss.SSS").format(new Date()) + " ";
	}
}
