/*
 * Date and time string helpers built on SimpleDateFormat and android.text.format.Time. They
 * reformat between pattern constants, test the current time against an HH:mm window, and build
 * relative publish or news labels and countdown text. Most methods create a new SimpleDateFormat
 * per call. optimizeFormatDate reuses one formatter per thread, and formatTime writes into the
 * shared static buffer sb, clearing it on each call. Parse failures are logged through Logger.d
 * and mapped to fallback values, except in getPastTimeMills, which throws
 * IllegalArgumentException.
 */
package com.evvovik.android.stock.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * [时间工具类]
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
	/**
	 * [日期格式]
	 */
	public static final String DEFAULT_DATA_STYLE = "yyyy-MM-dd HH:mm:ss";

	public static final String DEFAULT_DATA_NO_SECOND_STYLE = "yyyy-MM-dd HH:mm";

	/**
	 * [展示日期格式]
	 */
	public static final String DEFAULT_SHOW_STYLE = "yyyy年MM月dd日 HH:mm:ss";

	/**
	 * [时间格式化－时分]
	 */
	public static final String DEFAULT_HOUR_MIN_STYLE = "HH:mm";
	/**
	 * [时间格式化－时分无分隔符]
	 */
	public static final String DEFAULT_HOUR_MIN_NO_STYLE = "HHmm";

	/**
	 * [日期格式]
	 */
	public static final String DEFAULT_DATA_YEAAR_STYLE = "yyyy-MM-dd";

	/**
	 * [日期格式]
	 */
	public static final String DEFAULT_POINT_DATA_YEAAR_STYLE = "yyyy.MM.dd";

	/**
	 * [日期格式]
	 */
	public static final String DEFAULT_SPRIT_DATA_YEAAR_STYLE = "yyyy/MM/dd";

	/**
	 * [日期格式]
	 */
	public static final String DEFAULT_HS_DATA_YEAAR_STYLE = "yyyyMMdd";

	/**
	 * [日期格式]
	 */
	public static final String DEFAULT_MONTH_DAY_STYLE = "MM.dd";

	/**
	 * Gives each thread its own SimpleDateFormat, since one instance must not be shared across
	 * threads. It starts with the default pattern and callers always apply their own pattern
	 * first.
	 */
	private static ThreadLocal<SimpleDateFormat> threadLocal = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat();
		}
	};

	/**
	 * [使用默认格式化日期]
	 */
	public static String formatDate(String dateStr) {
		return formatDate(dateStr, DEFAULT_DATA_STYLE, DEFAULT_SHOW_STYLE);
	}

	/**
	 * [使用默认格式化字符串]
	 */
	public static String formatDate(String dateStr, String srcPattern) {
		// The second argument is used as the output pattern; input is always parsed with
		// DEFAULT_DATA_STYLE.
		return formatDate(dateStr, DEFAULT_DATA_STYLE, srcPattern);
	}

	/**
	 * [将字符串日期转化成指定的日期格式]
	 */
	public static String formatDate(String dateStr, String srcPattern,
			String dstPattern) {
		// Null or empty input returns "".
		if (!TextUtils.isEmpty(dateStr)) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(srcPattern);
				Date date = null;
				try {
					// On a parse failure date stays null, so format(null) throws below and the
					// outer catch returns dateStr unchanged; an invalid pattern takes the same
					// path.
					date = sdf.parse(dateStr);
				} catch (ParseException e) {
					Logger.d(DateUtil.class.getName(), e.getMessage());
				}
				sdf = new SimpleDateFormat(dstPattern);
				return sdf.format(date);
			} catch (Exception e) {
				Logger.d(DateUtil.class.getName(), e.getMessage());
				return dateStr;
			}
		}
		return "";
	}

	/**
	 * [将字符串日期转化成指定的日期格式]
	 */
	public static String optimizeFormatDate(String dateStr, String srcPattern,
			String dstPattern) {
		if (!TextUtils.isEmpty(dateStr)) {
			try {
				// The per-thread formatter keeps whatever pattern was applied last, so each
				// pattern must be applied right before its parse or format.
				threadLocal.get().applyPattern(srcPattern);
				Date date = null;
				try {
					date = threadLocal.get().parse(dateStr);
				} catch (ParseException e) {
					Logger.d(DateUtil.class.getName(), e.getMessage());
				}
				threadLocal.get().applyPattern(dstPattern);
				return threadLocal.get().format(date);
			} catch (Exception e) {
				Logger.d(DateUtil.class.getName(), e.getMessage());
				return dateStr;
			}
		}
		return "";
	}

	/**
	 * [判断当前时间是否处于指定的时间范围内]<br/>
	 * 
	 * <code>startTime=23:00,endTime=04:00</code>,当前时间为24:00,返回true<br/>
	 */
	public static boolean isCurrentInTimeScope(String startTimeStr,
			String endTimeStr) {
		boolean result = false;

		// Both arguments must be "H:mm"-style; a missing colon or non-numeric part throws and is
		// not caught.
		String[] startTime = startTimeStr.split(":");
		String[] endTime = endTimeStr.split(":");
		int hourx = Integer.parseInt(startTime[0]);
		int minutex = Integer.parseInt(startTime[1]);
		int hourd = Integer.parseInt(endTime[0]);
		int minuted = Integer.parseInt(endTime[1]);
		long time = System.currentTimeMillis();
		final Time nowTime = new Time();
		nowTime.set(time);
		// Start and end take today's date and the current seconds, with only hour and minute
		// replaced.
		final Time startTimeT = new Time();
		startTimeT.set(time);
		startTimeT.hour = hourx;// 0-23
		startTimeT.minute = minutex;
		final Time endTimeT = new Time();
		endTimeT.set(time);
		endTimeT.hour = hourd;
		endTimeT.minute = minuted;
		// A start not before the end means the window crosses midnight. With 23:00–04:00 the start
		// moves back a day, so 02:00 falls between yesterday 23:00 and today 04:00.
		if (!startTimeT.before(endTimeT)) {
			startTimeT.set(startTimeT.toMillis(true) - 24 * 60 * 60 * 1000);
			result = !nowTime.before(startTimeT) && !nowTime.after(endTimeT);

			final Time startTimeO = new Time();
			startTimeO.set(startTimeT.toMillis(true) + 24 * 60 * 60 * 1000);
			// Also covers the evening part: start is moved forward a day back to today, so 23:30
			// is at or after today's 23:00 and counts as inside.
			result = result || !nowTime.before(startTimeO);
		} else {
			// Same-day window, inclusive at both ends.
			result = !nowTime.before(startTimeT) && !nowTime.after(endTimeT);
		}
		return result;

	}

	/**
	 * [比较时间大小]
	 */
	static public String isDateOneBigger(String startTimeStr, String endTimeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date currentTime = new Date(System.currentTimeMillis());
		String nowTimeStr = sdf.format(currentTime);// 当前的时间

		String[] startTime = startTimeStr.split(":");
		String[] endTime = endTimeStr.split(":");
		int hourx = Integer.parseInt(startTime[0]);
		int minutex = Integer.parseInt(startTime[1]);
		int hourd = Integer.parseInt(endTime[0]);
		int minuted = Integer.parseInt(endTime[1]);

		String[] nowtime = nowTimeStr.split(":");
		int hourc = Integer.parseInt(nowtime[0]);
		int minutec = Integer.parseInt(nowtime[1]);
		// Compares hour and minute only, inclusive at both ends. With 09:30–15:00, 09:15 is
		// outside and 15:00 inside; a window whose start hour exceeds its end hour always yields
		// "在外围外".
		if (hourx <= hourc && hourc <= hourd) {
			if (hourx == hourc && minutex > minutec) {
				return "在外围外";
			} else {
				if (hourc == hourd && minuted < minutec) {
					return "在外围外";
				} else {
					return "在外围内";
				}
			}
		} else {
			return "在外围外";
		}

	}

	/**
	 * [是否是今天]
	 */
	public static boolean isToday(String date, String dateRule) {
		String s2 = getNowTime();
		// An empty date formats to "" and never matches; an unparsable one comes back raw and
		// matches only if it already equals today's yyyy-MM-dd text.
		return s2.equals(formatDate(date, dateRule, DEFAULT_DATA_YEAAR_STYLE));
	}

	/**
	 * 获取当前时间
	 */
	public static String getNowTime() {
		return getNowTime(DEFAULT_DATA_YEAAR_STYLE);
	}

	/**
	 * 获取当前时间
	 */
	public static String getNowTime(String dateFormat) {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(date);
	}

	/**
	 * 获取时间
	 */
	public static String getPublishTime(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date time1 = null;
		try {
			time1 = sdf.parse(date);
		} catch (ParseException e) {
			Logger.d(DateUtil.class.getName(), e.getMessage());
		}
		// An unparsable date is returned as given.
		if (time1 == null) {
			return date;
		}

		long past = System.currentTimeMillis() - time1.getTime();
		String publishText = null;
		// Thresholds are elapsed time, not calendar days: under 24 h shows HH:mm, 24 to 48 h shows
		// "昨天", 48 h or more shows MM-dd. A future time has negative past and also shows HH:mm.
		if (past < 24 * 60 * 60 * 1000) {
			publishText = getHourAndMin(time1.getTime());
		}
		if (past < 2 * 24 * 60 * 60 * 1000
				&& past >= 24 * 60 * 60 * 1000) {
			publishText = "昨天";
		}
		if (past >= 2 * 24 * 60 * 60 * 1000) {
			publishText = getMD(time1.getTime());
		}
		return publishText;
	}

	/**
	 * 获取时间
	 */
	public static String getMD(long date) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");// 月日
		return format.format(new Date(date));
	}

	/**
	 * 获取时间
	 */
	public static String getHourAndMin(long date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");// 时分
		return format.format(new Date(date));
	}

	/**
	 * 获取时间
	 */
	public static String getTime(long date) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");// 月日 时分
		return format.format(new Date(date));
	}

	/**
	 * 获取时间
	 */
	public static String getTime(long date, String style) {
		SimpleDateFormat format = new SimpleDateFormat(style);
		return format.format(new Date(date));
	}

	/**
	 * 计算剩余时间
	 */
	public static String TimeCountDown(String time) {
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date time1 = null;
		try {
			time1 = format1.parse(time);
		} catch (ParseException e) {
			Logger.d(DateUtil.class.getName(), e.getMessage());
		}
		// An unparsable target gives "--", a past one "已结束", otherwise the remaining time via
		// formatTime.
		if (time1 != null) {
			long invest = time1.getTime() - System.currentTimeMillis();
			if (invest < 0) {
				return "已结束";
			} else {
				return formatTime(invest);
			}
		} else {
			return "--";
		}
	}

	/**
	 * 获取新闻模块时间
	 */
	public static String getNewsTime(String date) {

		// An unparsable date throws IllegalArgumentException from getPastTimeMills, which is not
		// caught here.
		Long currentTimemillis = getPastTimeMills(date);
		if (currentTimemillis >= 2 * 24 * 60 * 60 * 1000) {
			// Integer division truncates: 50 hours is 180,000,000 ms, giving "2天前". A future time
			// has a negative difference and falls through to "刚刚".
			return currentTimemillis / (1000 * 60 * 60 * 24) + "天前";
		}
		if (currentTimemillis < 2 * 24 * 60 * 60 * 1000
				&& currentTimemillis >= 1 * 24 * 60 * 60 * 1000) {
			return "昨天";
		} else if (currentTimemillis >= 60 * 60 * 1000) {
			return (currentTimemillis / (1000 * 60 * 60)) + "小时前";
		} else if (currentTimemillis >= 60 * 1000) {
			return currentTimemillis / (1000 * 60) + "分钟前";
		} else {
			return "刚刚";
		}
	}

	/**
	 * 获取时间段毫秒
	 */
	public static long getPastTimeMills(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date time1 = null;
		try {
			time1 = format.parse(date);
		} catch (ParseException e) {
			Logger.d(DateUtil.class.getName(), e.getMessage());
			// The ParseException is wrapped and thrown, so time1 is never null below.
			throw new IllegalArgumentException(e);
		}
		long time = time1.getTime();
		return System.currentTimeMillis() - time;
	}

	/**
	 * 获取时间段毫秒
	 */
	public static long getRestTimeMills(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date time1 = null;
		try {
			time1 = format.parse(date);
		} catch (ParseException e) {
			Logger.d(DateUtil.class.getName(), e.getMessage());
		}
		// Returns -1 when parsing fails; otherwise a negative value means the target has passed.
		long currentTimemillis = -1;
		if (time1 != null) {
			long time = time1.getTime();

			currentTimemillis = time - System.currentTimeMillis();
		}
		return currentTimemillis;
	}

	public static String formatTime(Long up) {
		Long minu;
		// 天
		Long day;
		Long hour;
		Long minu_s;
		// Splits milliseconds into whole units and drops the sub-second rest. For 90,061,000 ms: 1
		// day, remainder 3,661,000 gives 1 hour, then 1 minute and 1 second, so "1天01时01分01秒".
		day = up / (24 * 60 * 60 * 1000);
		hour = (up - day * 24 * 60 * 60 * 1000) / 3600000;
		minu = (up - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / 60000;
		minu_s = (up - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minu * 60 * 1000) / 1000;
		// The single static buffer is cleared before reuse. toString returns a new String, so
		// earlier results are unaffected by later calls.
		if (sb == null) {
			sb = new StringBuffer();
		} else {
			sb.delete(0, sb.length());
		}

		// Days appear only when positive; hours, minutes and seconds are always padded to two
		// digits.
		if (day > 0) {
			sb.append(day + "天");
		}
		if (hour == 0) {
			sb.append("00时");
		} else if (hour > 0 && hour < 10) {
			sb.append("0" + hour + "时");
		} else if (hour >= 10) {
			sb.append(hour + "时");
		}
		if (minu == 0) {
			sb.append("00分");
		} else if (minu > 0 && minu < 10) {
			sb.append("0" + minu + "分");
		} else if (minu >= 10) {
			sb.append(minu + "分");
		}
		if (minu_s == 0) {
			sb.append("00秒");
		} else if (minu_s > 0 && minu_s < 10) {
			sb.append("0" + minu_s + "秒");
		} else if (minu_s >= 10) {
			sb.append(minu_s + "秒");
		}

		return sb.toString();
	}

	/**
	 * Today's date as yyyyMMdd in the default time zone.
	 */
	public static String getCla() {

		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_HS_DATA_YEAAR_STYLE);

		Date currentTime = new Date(System.currentTimeMillis());

		return sdf.format(currentTime);// 当前的时间

	}

	/**
	 * Created on the first formatTime call and reused by every later one.
	 */
	private static StringBuffer sb;
}
