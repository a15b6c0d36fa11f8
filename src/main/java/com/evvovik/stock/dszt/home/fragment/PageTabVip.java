/*
 * Hosts the VIP tab as a page that inflates its layout once, reuses that view whenever it is
 * created again, and keeps a white status bar with dark text whenever the tab is shown.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.browser.JavaScripInterface;
import com.gyf.immersionbar.ImmersionBar;

/**
 * VIP
 */
public class PageTabVip extends BaseSubPage {
    /**
     * 页面视图
     */
    private View view;

    private static final String KEY_VIP_HOME = "http://203.0.113.10/information/information";
    private UIEmptyLayout uiEmptyLayout;
    private boolean isShowError = false;
    JavaScripInterface javascriptInterface = new JavaScripInterface();
    private UITitleBar titleBar;
    private ImmersionBar immersionBar;
    private String mTitleStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onHiddenChanged can reapply the dark font after the tab has been
        // hidden.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout; later calls reuse the cached view and detach it from
        // any previous parent, because a view that still has a parent cannot be attached to a new
        // container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_vip, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible reapplies the status-bar setting, and a change to hidden leaves
        // it alone.
        if (!hidden) {
            //重新让状态栏字体变黑
            immersionBar.statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public boolean doHandleMessage(Message msg) {
        switch (msg.what) {
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
