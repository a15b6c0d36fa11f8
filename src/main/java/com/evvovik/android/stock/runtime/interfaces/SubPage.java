/*
 * Defines the contract for a component that belongs to a Page. It offers the same activity,
 * handler, name and URL accessors and the same dialog, toast and loading operations as Page, plus
 * a way to get the enclosing page. It has no back-navigation message ID or bundle accessors, and
 * RtEnv's navigation works only with Page.
 */
package com.evvovik.android.stock.runtime.interfaces;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

public interface SubPage {
	public abstract Activity getAct();
    public abstract Handler getHandler();
    /**
     * Returns the Page this component belongs to, through which page-level behaviour can be
     * reached.
     */
    public abstract Page getPage();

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

}
