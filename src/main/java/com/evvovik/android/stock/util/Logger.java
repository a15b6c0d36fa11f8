/*
 * Sends debug messages to Android logcat and can also append them to a log file, under static
 * settings that init must set first. Until init runs, DEBUG is false, so e, i and d do nothing.
 * When it is on, each of them writes to logcat with the message wrapped in >> and <<, and if SD
 * saving is on, passes the raw tag and message to saveLog. saveLog appends one timestamped line
 * per call to rt.log in the configured directory.
 */
package com.evvovik.android.stock.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;

public class Logger {
	private static boolean DEBUG ;
	private static boolean SAVE_TO_SD ;
	private static String LOG_DIR ;
	/**
	 * Built from LOG_DIR, which is still unset when this initializer runs, so init must rebuild it
	 * after assigning LOG_DIR.
	 */
	private static String LOG_FILE_PATH = LOG_DIR  + File.separator + "rt.log";
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
	
	public static void init(String logDir,boolean debug,boolean saveToSDCard) {
		LOG_DIR = logDir ;
		DEBUG = debug ;
		SAVE_TO_SD = saveToSDCard ;
		LOG_FILE_PATH = LOG_DIR  + File.separator + "rt.log";
	}
	
	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, ">>" + msg+"<<");
			if (SAVE_TO_SD) {
				saveLog(tag, msg);
			}
		}
	}
	public static void i(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, ">>" + msg+"<<");
			if (SAVE_TO_SD) {
				saveLog(tag, msg);
			}
		}
	}
	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, ">>" + msg+"<<");
			if (SAVE_TO_SD) {
				saveLog(tag, msg);
			}
		}
	}
	
	

	private static void saveLog(final String tag, final String msg) {
		// No file output happens before init supplies a directory, or while external storage is
		// not mounted.
		if (LOG_DIR == null) {
			return;
		}
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dir = new File(LOG_DIR);
			if (!dir.exists()) {
				// mkdir creates only the last path level, so the parent of LOG_DIR must already
				// exist.
				if (!dir.mkdir()) {
					Log.e(tag, "Failed to create directory " + LOG_DIR);
					return;
				}
			}
			File logFile = new File(LOG_FILE_PATH);
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				}  catch (IOException e) {
					Log.d(Logger.class.getName(), e.getMessage());
				}
			}
			try {
				// The second argument opens the file in append mode, so earlier lines are kept.
				FileOutputStream fileOutput = new FileOutputStream(LOG_FILE_PATH, true);
				PrintWriter pw = new PrintWriter(fileOutput);
				// SimpleDateFormat is not thread-safe, so this lock on the shared fmt keeps
				// concurrent callers from corrupting timestamps.
				synchronized (fmt) {
					pw.println(fmt.format(System.currentTimeMillis()) + "  >>" + tag+"<<  " + msg+"\r");
				}
				pw.flush();
				pw.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				Log.d(Logger.class.getName(), e.getMessage());
			}
		}
	}
	/**
	 * It's for getting current function name,is not good enough.
	 */
	public final static String getMethodName() {
		// This is a fixed frame index, so the method it returns depends on how deep the call sits.
		return Thread.currentThread().getStackTrace()[3].getMethodName();
	}
	/**
	 * It's for getting who call the function,is not good enough.
	 */
	public final static String getWhoCallMe() {
		return Thread.currentThread().getStackTrace()[4].getMethodName();
	}

	public static final String getStackInfo(int maxLen) {
		StackTraceElement[] traces = Thread.currentThread().getStackTrace();
		String baseInfo = "";
		// Takes at most maxLen of the innermost frames and puts each on its own line; a maxLen of
		// zero or less returns an empty string.
		for (int index = 0; index < traces.length && index < maxLen; index++) {
			StackTraceElement th = traces[index];
			baseInfo += "\n"+th.getClassName() + "." + th.getMethodName();
		}
		return "" + baseInfo;
	}
	public static final void printFunCall(Object  obj, String functionName,String ... params){
		try {
			if (DEBUG) {
				// A null obj throws here, and the catch below logs it instead of passing it on.
				String tmp = obj.getClass().getName() +"." + functionName + ":";
				for (int i = 0; i < params.length; i++) {
					String thisParam = params[i] ;
					tmp += "\n"+thisParam ;
				}
				Logger.i("printFunCall", tmp);
			}
		} catch (Exception e) {
			Log.d(Logger.class.getName(), e.getMessage());
		}
	}
	
	public static  boolean isDebuggable(){
		return DEBUG ;
	}
}
