/*
 * Application subclass whose onCreate runs the parent setup, stores itself in RtEnv, then runs
 * AppInit.
 */
package com.evvovik.android.stock.impl.base;

import com.evvovik.android.stock.impl.AppInit;
import com.evvovik.android.stock.runtime.RtEnv;
import com.test.im.NimApplication;

public class BaseApp extends NimApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		RtEnv.setData(RtEnv.KEY_THE_APP, this);
		AppInit.init(this);
	}
}
