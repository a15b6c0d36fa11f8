/*
 * Runs the app's one-time startup from one static entry point. It prepares the directory manager
 * and logger, turns on StrictMode logging in debuggable builds, and stores the Application in
 * RtEnv. It then initializes the network connection state and sets up Umeng sharing and analytics.
 * Logging is set up first because the later steps read Logger.isDebuggable.
 */
package com.evvovik.android.stock.impl;

import android.app.Application;
import android.os.StrictMode;

import com.evvovik.android.stock.client.NCConnState;
import com.evvovik.android.stock.runtime.DirManager;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.umeng.UMShare;
import com.evvovik.android.stock.util.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AppInit {

	private static final String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
	private static final String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";

	public static void init(Application app) {
		// The singleton is obtained first so the directory manager exists before its log directory
		// is handed to the logger.
		DirManager.getInstance();
		Logger.init(DirManager.getInstance().getLogDir(), false, false);
		// 调试模式开启strictMode
		initStrictMode();
		// 保存app
		RtEnv.setData(RtEnv.KEY_THE_APP, app);
		// 初始化网络管理器
		NCConnState.init();
		// 友盟初始化
		initUmeng(app);
	}

	private static void initUmeng(Application app) {
		UMShare.init(app);
		// Umeng's own logging is turned on only in debuggable builds.
		if (Logger.isDebuggable()) {
			UMConfigure.setLogEnabled(true);
		}
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
	}

	private static void initStrictMode() {
		// penaltyLog only logs violations and does not crash, so debug runs keep going while
		// thread and VM problems are reported.
		if (Logger.isDebuggable()) {
			/** 监测所有线程，日志log模式 */
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectAll().penaltyLog().build());
			/** 监测所有VM, 日志log模式 */
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll()
					.penaltyLog().build());
		}
	}
}
