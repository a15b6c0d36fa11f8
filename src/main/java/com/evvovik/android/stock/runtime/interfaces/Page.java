/*
 * Defines what a screen must offer to the runtime: its activity and handler, its name and URL, and
 * a set of tip-dialog, toast and loading-dialog operations. It also defines the message ID a page
 * receives when navigation returns to it with a bundle. RtEnv reads the current Page to navigate
 * from it and to show toasts and dialogs.
 */
package com.evvovik.android.stock.runtime.interfaces;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.evvovik.android.stock.runtime.RtEnv;

public interface Page {
	public abstract Activity getAct();

	/**
	 * RtEnv's back navigation does not call this method; it reads a public mHandler field found
	 * through the page class's superclass.
	 */
	public abstract Handler getHandler();

	/** 带参数返回上一页面时发送给该页面的消息ID */
	public static final int MSG_PAGE_BACK_IN_WITH_PARAMS = RtEnv.makeMsgID();

	/** 获取当前页面的名称 */
	String getMeName();

	/** 获取当前页面的编码 */
	String getMeUrl();

	public abstract void tipDlg(String tip, View.OnClickListener btn1);
	public abstract void tipDlg(String title, String tip,
								View.OnClickListener btn1);
	public abstract void tipDlg(String tip, View.OnClickListener btn1,
								View.OnClickListener btn2);
	public abstract void tipDlg(String title, String tip, String btn1txt,
								View.OnClickListener btn1,
								View.OnClickListener btn2);
	public abstract void tipDlg(String title, String tip,
								View.OnClickListener btn1,
								View.OnClickListener btn2);

	public abstract void tipDlgEx(String title, String tip,
								  String btn1txt, String btn2txt,
								  View.OnClickListener btn1,
								  View.OnClickListener btn2);

	public abstract void toast(String msg);

	public abstract void loadDlg();

	public abstract void loadDlg(String content);

	public abstract void hideTipDlg();

	public abstract void hideTipDlgs();

	public abstract void hideLoadDlg();

	public abstract void setLoadContent(String content);

	public abstract boolean isLoadDlgShowing();

	public abstract boolean isTipDlgShowing();

	public abstract Bundle getAheadData();

	public abstract Bundle getBackData();
}
