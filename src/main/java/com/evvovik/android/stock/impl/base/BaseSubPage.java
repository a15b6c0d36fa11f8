/*
 * Base fragment for sub-pages hosted inside an activity that implements Page. It exposes an RxJava
 * lifecycle subject and, by default, replaces display density values with stored preferences on
 * create. A MSG_SUB_PAGE_SHOW message goes through a weakly held handler whenever the fragment is
 * resumed, unhidden or made visible, and subclasses react to it in doHandleMessage. Toasts,
 * dialogs and loading indicators are forwarded to the host activity cast to Page, and navigation
 * goes through RtEnv.
 */
package com.evvovik.android.stock.impl.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.impl.R;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.lifecycle.FragmentLifecycleable;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.runtime.interfaces.Page;
import com.evvovik.android.stock.runtime.interfaces.SubPage;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;

public class BaseSubPage extends Fragment implements SubPage,
		FragmentLifecycleable {

	/**
	 * The id is assigned once when the class loads; subclasses compare msg.what against it.
	 */
	public static final int MSG_SUB_PAGE_SHOW = RtEnv.makeMsgID();
	/**
	 * A BehaviorSubject replays the latest lifecycle event to each new subscriber.
	 */
	private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject
			.create();

	@NonNull
	@Override
	public Subject<FragmentEvent> provideLifecycleSubject() {
		return mLifecycleSubject;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored values override the current scaledDensity, densityDpi and density, changing the
		// metrics object in place; a missing key falls back to the current value, so with no
		// stored prefs nothing changes.
		if (isResetFontSize()) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			float sd = dm.scaledDensity;
			int dd = dm.densityDpi;
			float d = dm.density;

			dm.scaledDensity = AppPreferenceUtil.getFloat(getContext(),
					"scaledDensity", sd);
			dm.densityDpi = AppPreferenceUtil.getInt(getContext(),
					"densityDpi", dd);
			dm.density = AppPreferenceUtil.getFloat(getContext(),
					"density", d);
		}
	}

	/**
	 * Subclasses return false to keep the device's own metrics.
	 */
	protected boolean isResetFontSize() {
		return true;
	}

	@Override
	public String getMeName() {
		return null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Drops the saved fragment-manager state under this key so it is not restored from
			// this bundle.
			outState.remove("android:support:fragments");
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only becoming visible posts a show message; hiding posts nothing.
		if (!hidden) {
			mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
		}
	}

	public static void configRecycleView(RecyclerView mRecyclerView,
			RecyclerView.LayoutManager mLayoutManager) {
		// setHasFixedSize assumes adapter changes never alter the RecyclerView's own size.
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());

	}

	public boolean isLogin() {
		// Counts as logged in only when a session id is present and the login type is exactly "1".
		if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())
				&& AppUserPreferenceUtil.getKeyLoginType().equals("1")) {
			return true;
		}
		return false;
	}

	protected void login() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears queued messages so no show message reaches a destroyed page.
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Holds the page weakly so queued messages do not keep a finished fragment alive.
	 */
	private static class OwnerHandler extends Handler {
		WeakReference<BaseSubPage> ownerPage;

		private OwnerHandler() {

		}

		public OwnerHandler(BaseSubPage ownerPage) {
			this.ownerPage = new WeakReference<BaseSubPage>(ownerPage);
		}

		@Override
		public void handleMessage(Message msg) {
			boolean doNext = false;
			try {
				// If the page was collected, get() yields null and the call throws; the catch
				// leaves doNext false, so the message is dropped.
				doNext = ownerPage.get().doHandleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (doNext) {
				super.handleMessage(msg);
			}
		}
	}

	/**
	 * true, super will be executed, false return
	 */
	public boolean doHandleMessage(Message msg) {
		// Default consumes nothing further; returning true also runs Handler.handleMessage.
		return false;
	}

	public Handler mHandler;
	protected boolean isShowPage = false;

	public BaseSubPage() {
		super();
		// The handler binds to the Looper of the thread constructing the fragment, normally the
		// main thread.
		mHandler = new OwnerHandler(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// isShowPage is only read here, so while it stays false every resume posts a show message;
		// with visibility callbacks too, subclasses may receive repeated shows.
		if (!isShowPage) {
			mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
		}
	}

	@Override
	public String getMeUrl() {
		return this.getClass().getName();
	}

	@Override
	public Activity getAct() {
		return getActivity();
	}

	@Override
	public Page getPage() {
		// Throws ClassCastException if the host activity is not a Page and returns null before
		// attach; only toast guards against null.
		return (Page) getActivity();
	}

	@Override
	public Handler getHandler() {
		return mHandler;
	}

	@Override
	public void toast(String str) {
		if (getPage() != null)
			getPage().toast(str);
	}

	@Override
	public void tipDlg(String title, String message, String rightTitle,
			android.view.View.OnClickListener rightCb,
			android.view.View.OnClickListener leftCb) {
		getPage().tipDlg(title, message, rightTitle, rightCb, leftCb);
	}

	@Override
	public void tipDlg(String title, String message,
			android.view.View.OnClickListener rightCb) {
		getPage().tipDlg(title, message, rightCb);
	}

	@Override
	public void tipDlg(String title, String message,
			android.view.View.OnClickListener rightCb,
			android.view.View.OnClickListener leftCb) {
		getPage().tipDlg(title, message, rightCb, leftCb);
	}

	@Override
	public void tipDlg(String title,
			android.view.View.OnClickListener rightCb) {
		getPage().tipDlg(title, rightCb);
	}

	@Override
	public void tipDlgEx(String title, String message, String leftTitle,
			String rightTitle, View.OnClickListener leftCb,
			View.OnClickListener rightCb) {
		getPage().tipDlgEx(title, message, leftTitle, rightTitle, leftCb,
				rightCb);
	}

	@Override
	public boolean isTipDlgShowing() {
		return getPage().isTipDlgShowing();
	}

	@Override
	public void setLoadContent(String content) {
		getPage().setLoadContent(content);
	}

	@Override
	public boolean isLoadDlgShowing() {
		return getPage().isLoadDlgShowing();
	}

	@Override
	public void tipDlg(String title,
			android.view.View.OnClickListener rightCb,
			android.view.View.OnClickListener leftCb) {
		getPage().tipDlg(title, rightCb, leftCb);

	}

	@Override
	public void hideTipDlg() {
		getPage().hideTipDlg();
	}

	@Override
	public void hideTipDlgs() {
		getPage().hideTipDlgs();
	}

	@Override
	public void loadDlg(String resMsg) {
		getPage().loadDlg(resMsg);
	}

	@Override
	public void hideLoadDlg() {
		getPage().hideLoadDlg();
	}

	/**
	 * 显示等待框
	 */
	@Override
	public void loadDlg() {
		// Passes an empty message to the host's loading dialog.
		getPage().loadDlg("");
	}

	/**
	 * Requires the host to be a BasePage, not just a Page.
	 */
	protected void gotoPage(String url, Bundle b) {
		((BasePage) getPage()).gotoPage(url, b);
	}

	protected void gotoPage(String url) {
		((BasePage) getPage()).gotoPage(url);
	}

	public boolean onTitleBack() {
		// Navigates back with slide animations and reports the back press as handled.
		RtEnv.goBack(null,
				R.anim.move_left_in, R.anim.move_right_out);
		return true;
	}

	/**
	 * 从底部出现的界面
	 * 
	 * @param url
	 */
	public void gotoBottomPage(String url) {
		// Opens the page with bottom slide-in and slide-out animations.
		RtEnv.gotoPage(url, null, R.anim.move_bottom_in,
				R.anim.move_bottom_out);
	}

	/**
	 * 从底部出现的界面
	 * 
	 * @param url
	 */
	public void gotoBottomPage(String url, Bundle b) {
		RtEnv.gotoPage(url, b, R.anim.move_bottom_in,
				R.anim.move_bottom_out);
	}

	protected UITitleBar initTitle(String title, View view) {
		// The given view must contain a title_bar view.
		UITitleBar titleBar = view.findViewById(R.id.title_bar);
		// The empty listener means a left-button tap does nothing unless a subclass sets another
		// one.
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		titleBar.setTitle(title);
		titleBar.setTitleColor(
				getResources().getColor(R.color.search_textcolor));
		// A height of zero hides the divider.
		titleBar.setDividerHeight(0);
		return titleBar;
	}
}
