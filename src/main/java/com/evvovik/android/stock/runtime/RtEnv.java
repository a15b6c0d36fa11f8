/*
 * Holds process-wide runtime state and drives page navigation. A lazily created singleton guards a
 * key-value map through one synchronized dispatcher, crudDataMap, which the static setData,
 * getData and rmvData wrap. The Page stored under KEY_CURR_PAGE is what the navigation, toast and
 * dialog helpers act on. A separate static map holds modules registered by class name. Navigation
 * runs from gotoPage or goBack to goPage, which stamps route keys into the bundle, then to
 * doGoPage, which builds the Intent and starts or finishes activities.
 */
package com.evvovik.android.stock.runtime;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvovik.android.stock.runtime.interfaces.Page;
import com.evvovik.android.stock.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtEnv{
	private static RtEnv rtEnv;
	/**
	 * Keyed by the name of the class passed to regRtModule, not by the class of the module object
	 * itself.
	 */
	private static Map modules = new HashMap();
	private Map dataMap = null;

	public static final String KEY_THE_APP = "KEY_THE_APP";
	public static final String KEY_CURR_PAGE = "KEY_CURR_PAGE";

	private RtEnv() {
		dataMap = new HashMap();
	}

	public static synchronized RtEnv getInstance() {
		if (rtEnv == null) {
			rtEnv = new RtEnv();
		}
		return rtEnv;
	}

	/**
	 * Empties the whole data map, including the current page, but reads KEY_THE_APP first and puts
	 * it back so getApp still works afterwards.
	 */
	public static void destory() {
		Object theApp = RtEnv.getData(KEY_THE_APP);
		RtEnv.getInstance().crudDataMap("clear", new Object[] {});
		RtEnv.setData(KEY_THE_APP,theApp);
	}
	/**
	 * CRUD_FLAG picks the action: "add" takes key/value pairs and is ignored unless their count is
	 * even and non-zero, so (k1, v1, k2, v2) stores two entries; "del" removes every argument as a
	 * key; "edt" stores param[1] under param[0] and returns the old value; "qry" returns the value
	 * for one String key, or a copy of the whole map when given no arguments; "clear" empties it.
	 * Any other flag or argument shape returns null.
	 */
	private Object crudDataMap(String CRUD_FLAG, Object... param) {
		synchronized (this) {
			if ("add".equals(CRUD_FLAG) && (0 != param.length)
					&& (0 == param.length % 2)) {
				int count = 0;
				for (Object obj : param) {
					if (count % 2 == 0) {
						dataMap.put(param[count], param[count + 1]);
					}
					count++;
				}
			} else if ("del".equals(CRUD_FLAG)) {
				for (Object obj : param) {
					dataMap.remove(obj);
				}
			} else if ("edt".equals(CRUD_FLAG)) {
				if (2 <= param.length) {
					Object old = dataMap.get(param[0]);
					dataMap.put(param[0], param[1]);
					return old;
				}
			} else if ("qry".equals(CRUD_FLAG)) {
				// A key that is not a String falls through to null, so getData finds nothing for
				// enum or other object keys even when setData stored them.
				if (1 == param.length && param[0] instanceof String) {
					return dataMap.get(param[0]);
				} else if (0 == param.length) {
					Map newMap = new HashMap();
					newMap.putAll(dataMap);
					return newMap;
				}
			} else if ("clear".equals(CRUD_FLAG)) {
				dataMap.clear();
			}
			return null;
		}
	}

	/**
	 * key为String类型，且enum的.toString(); key为其他类型，则程序自行处理。
	 * 
	 * @param key
	 * @param data
	 */
	public static RtEnv setData(Object key, Object data) {
		RtEnv.getInstance().crudDataMap("edt", key, data);
		return rtEnv;
	}

	/**
	 * key为String类型，且enum的.toString(); key为其他类型，则程序自行处理。
	 * 
	 * @param key
	 */
	public static Object getData(Object key) {
		return RtEnv.getInstance().crudDataMap("qry", key);
	}

	/**
	 * key为String类型，且enum的.toString(); key为其他类型，则程序自行处理。
	 * 
	 * @param key
	 */
	public static Object rmvData(Object key) {
		// Always returns null, because the "del" branch returns nothing.
		return RtEnv.getInstance().crudDataMap("del", key);
	}

	public static Object getThenRmv(Object key) {
		Object o = getData(key);
		rmvData(key);
		return o;
	}

	public static Application getApp() {
		return (Application) getData(KEY_THE_APP);
	}
	
	public static Page getCurrPage() {
		return (Page) getData(KEY_CURR_PAGE);
	}
	
	/**
	 * 
	 * 向环境注册模块类或对象
	 * */
	public static synchronized boolean regRtModule(final Class newModuleType,
			Object newModule) {
		modules.put(newModuleType.getName(), newModule);
		return true;
	}

	/**
	 * 
	 * 根据类型向环境获取模块类或对象
	 * 该类型必须是注册模块时键类型的子类或者接口类型的被实现类型
	 * */
	@SuppressWarnings("unchecked")
	public static <T> T getRtModule(final Class<T> moduleType) {
		// Looks up by the exact name of moduleType, so it finds only modules registered under that
		// same class. It returns null when none is registered, and Class.cast throws
		// ClassCastException if the stored object is not an instance.
		return moduleType.cast(modules.get(moduleType.getName()));
	}

	/**
	 *
	 * 判断程序是否在前台运行
	 */
	public static boolean isRunningOnForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		// Matches a process named exactly like the package whose importance is foreground or
		// visible; a null process list counts as background.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if ((appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					|| appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
					&& appProcess.processName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	public static final int MSG_ID_BGN = 0xFFFF;
	/**
	 * Pre-incremented from MSG_ID_BGN, so the first ID handed out is 65536 and the next 65537.
	 */
	private static int MSG_ID_ROOT = 0xFFFF;
	public static synchronized int makeMsgID() {
		return ++MSG_ID_ROOT;
	}

	/**
	 * 	开始跳转到另一个页面
	 * @param to,目标页面url
	 * */
	public static void gotoPage(String to) {
		gotoPage(to, null);
	}

	/**
	 * 开始跳转到另一个页面
	 *
	 * @param to,
	 *            目标页面url
	 * @param data param
	 */
	public static void gotoPage(String to, Bundle data, int... animRes) {
		// Direction defaults to TYPE_AHEAD and is overridden only by a KEY_TYPE string already in
		// the bundle.
		String type = PageHistory.TYPE_AHEAD;
		type = (null == data) ? type
				: ((null == data.getString(PageHistory.KEY_TYPE)) ? type : data
						.getString(PageHistory.KEY_TYPE));
		goPage(to, data, type, animRes);
	}

	private static void goPage(String to, Bundle data, String type, int... animRes) {
		Page curr = (Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE);
		// Without a current page nothing happens; otherwise the bundle is created if needed and
		// gets the target under KEY_TO.
		if (null != curr) {
			if (null == data) {
				data = new Bundle();
			}
			data.putString(PageHistory.KEY_TO, to);
			if (PageHistory.TYPE_AHEAD.equals(type)) {
				data.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
				data.putString(PageHistory.KEY_FROM, curr.getMeUrl());
			} else if (PageHistory.TYPE_BACK.equals(type)) {
				data.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_BACK);
				data.putString(PageHistory.KEY_FROM, curr.getMeUrl());
				// Going back also delivers the bundle to the previous page: its public mHandler
				// field, reached through the page class's superclass, gets
				// MSG_PAGE_BACK_IN_WITH_PARAMS with the bundle as obj. Failures are only logged,
				// and navigation still proceeds.
				Page prev = PageHistory.getInstance().prev(curr);
				try {
					// 通过反射取得上一页面的Handler，把参数传回去
					boolean oriVal = prev.getClass().getSuperclass()
							.getField("mHandler").isAccessible();
					prev.getClass().getSuperclass().getField("mHandler")
							.setAccessible(true);
					Handler prevHandler = (Handler) prev.getClass()
							.getSuperclass().getField("mHandler").get(prev);
					Message msg = Message.obtain(prevHandler,
							Page.MSG_PAGE_BACK_IN_WITH_PARAMS, data);
					prevHandler.sendMessage(msg);
					prev.getClass().getSuperclass().getField("mHandler")
							.setAccessible(oriVal);
				} catch (NoSuchFieldException noSFE) {
					Logger.d(RtEnv.class.getName(), noSFE.getMessage());
				} catch (IllegalAccessException iae) {
					Logger.d(RtEnv.class.getName(), iae.getMessage());
				} catch (Exception e) {
					Logger.d(RtEnv.class.getName(), e.getMessage());
				}
			}
			doGoPage(to, data, animRes);
		}
	}
	/**
	 * url is a fully qualified activity class name loaded with Class.forName; a null url becomes
	 * AppPageMap.home_home.
	 */
	private static void doGoPage(String url, Bundle data, int... animRes) {
		Page curr = (Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE);
		try {
			if (null == url) {
				url = AppPageMap.home_home;
			}
			//判断页面是否可用
			if (null != curr && !AppPageMap.isAvailablePage(url)) {
				throw new Exception("Invalid url !!!");
			}
			if (null == data) {
				throw new Exception("param can not be null !!!");
			}
			Intent it = new Intent(curr.getAct(), Class.forName(url));
			it.putExtra(PageHistory.KEY_PAGE_PARAM, data);
			// Going back to the home page restarts it with CLEAR_TOP and SINGLE_TOP; any other
			// back target is reached just by finishing the current activity.
			if (PageHistory.TYPE_BACK.equals(data
					.getString(PageHistory.KEY_TYPE))) {
				if (null != url && url.equals(AppPageMap.home_home)) {
					it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					curr.getAct().startActivity(it);
					curr.getAct().finish();
				} else {
					curr.getAct().finish();
				}
			} else if (PageHistory.TYPE_AHEAD.equals(data
					.getString(PageHistory.KEY_TYPE))) {
				// Going ahead to a url containing "index" uses SINGLE_TOP and NEW_TASK and closes
				// the current page; other targets start for a result with request code 123. A type
				// that is neither ahead nor back starts nothing.
				if (null != url && url.indexOf("index") >= 0) {
					it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					curr.getAct().startActivity(it);
					curr.getAct().finish();
				} else {
					curr.getAct().startActivityForResult(it, 123);
				}
			}
			if (2 == animRes.length) {
				curr.getAct().overridePendingTransition(animRes[0], animRes[1]);
			}
		} catch (Exception e) {
			Logger.d(RtEnv.class.getName(), e.getMessage());
			if ("Invalid url !!!".equals(e.getMessage())) {
				curr.getAct().finish();
			} else {
				curr.toast(e.getMessage());
			}
		}
	}

	/**
	 * 跳回上个界面
	 * 
	 * @param data
	 *            param
	 */
	public static void goBack(Bundle data, int... animRes) {
		if (null != RtEnv.getData(RtEnv.KEY_CURR_PAGE)) {
			Page curr = (Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE);
			String prevUrl = null;
			// If finding the previous page throws, the current activity is simply finished.
			try {
				prevUrl = PageHistory.getInstance().prev(curr).getMeUrl();
			} catch (Exception e) {
				((Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE)).getAct().finish();
				return;
			}
			goPage(prevUrl, data, PageHistory.TYPE_BACK, animRes);
		}
	}

	/**
	 * 显示Toast提示信息
	 * @param txt 需显示的文本
	 */
	public static void showToast(String txt) {
		// The toast and dialog helpers forward to the current page and do nothing when there is
		// none.
		Page curr = (Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE);
		if (null != curr) {
			curr.toast(txt);
		}
	}

	public static void showTipDlgWithCancelBtn(
			String txt,
			View.OnClickListener okBtnListener,
			View.OnClickListener cancelBtnListener) {
		Page curr = (Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE);
		if (null != curr) {
			curr.tipDlg(txt, okBtnListener, cancelBtnListener);
		}
	}

	public static void hideErrTipDlg() {
		Page curr = (Page) RtEnv.getData(RtEnv.KEY_CURR_PAGE);
		if (null != curr) {
			curr.hideTipDlg();
		}
	}

}
