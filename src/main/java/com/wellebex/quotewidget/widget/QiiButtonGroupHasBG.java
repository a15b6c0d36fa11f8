/*
 * Keeps a row of equally weighted tab items and marks the selected one by coloring its label and
 * showing its background image; the image is hidden on the other items. Items come from addButton,
 * which inflates and adds them directly, or from XML children, which onFinishInflate wraps in
 * centered RelativeLayout cells. Every item shares one click listener that calls the caller's
 * listener and then changeTab, which repaints the old and the new selection. Default colors load
 * from resources, and colors passed to addButton are recorded and applied again on each click.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.utils.QWResUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * TAB类似按钮的控件,支持TAB的选中与非选中的字体颜色定制，选中的TAB显示背景图，
 * 如果需要TAB触发的响应事件，可以自行配置，依赖{@link #setOnButtonClick(OnClickListener)}
 * <p>
 * <b>用法</b>
 * </p>
 * 例如以下代码新建一个只有两个TAB的控件：
 * 
 * <pre>
 * QiiButtonGroupHasBG group = new QiiButtonGroupHasBG(context);
 * group.addButton(R.string.first_tab, 1);
 * group.addButton(R.string.second_tab, 2);
 * setContentView(group);
 * </pre>
 */
public class QiiButtonGroupHasBG extends LinearLayout {

	/**
	 * 按钮的文字色
	 */
	private int mTextColor;

	/**
	 * 按钮选中时候的文字色
	 */
	private int mSelectedTextColor;
	/**
	 * 按钮背景色
	 */
	private int mBackgroundColor;
	/**
	 * 按钮的背景，可点击
	 */
	private int mButtonBackgroundResId;
	/**
	 * 按钮的顶图标
	 */
	private int mButtonTopDrawableResId;
	/**
	 * 按钮的底图标
	 */
	private int mButtonBottomDrawableResId;

	/**
	 * 按钮Tab的布局参数，等分宽度
	 */
	private LinearLayout.LayoutParams mLayoutParams;

	/**
	 * One instance for every wrapped XML child: content width, full height, centered in its cell.
	 */
	private RelativeLayout.LayoutParams mWrapItemLayoutParams;
	/**
	 * 当前选中的按钮
	 */
	private View mCurrentSelectedView;

	/**
	 * Set on every item, and after inflation on every wrapper cell. It is built in init, before
	 * any item exists.
	 */
	private OnClickListener mOnClickListener;

	/**
	 * Called before changeTab, so it still sees the old selection in mCurrentSelectedView. May be
	 * null.
	 */
	private OnClickListener mButtonOnClickListener;

	private JSONObject gmuConfig;// 配置文件

	/**
	 * Visible to subclasses. Both constructors set it before init, because every resource lookup
	 * reads it.
	 */
	protected Context mContext;

	/**
	 * Integer.MIN_VALUE means no override. Otherwise it holds the newest text color passed to
	 * addButton, which is applied to mTextColor on every click.
	 */
	private int mTxtC = Integer.MIN_VALUE;

	/**
	 * Same rule for the selected color, which here also decides whether the background image
	 * shows.
	 */
	private int mSelectTxtC = Integer.MIN_VALUE;

	public QiiButtonGroupHasBG(Context context) {
		super(context);
		mContext = context;
		init(context);
	}

	public int getSelectedTextColor() {
		return mSelectedTextColor;
	}

	public int getTextColor() {
		return mTextColor;
	}

	/**
	 * Only stores the value. If addButton recorded a text color, a click replaces this value with
	 * mTxtC, and nothing is repainted now.
	 */
	public void setTextColor(int mTextColor) {
		this.mTextColor = mTextColor;
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	/**
	 * Colors the group view itself, not the items.
	 */
	public void setTabBackgroundColor(int backgroundColor) {
		this.setBackgroundColor(backgroundColor);
		this.mBackgroundColor = backgroundColor;
	}

	public int getButtonBackgroundResId() {
		return mButtonBackgroundResId;
	}

	/**
	 * Stores the id and reattaches listeners through changeButtonBackground. The drawable ids are
	 * not applied to any view here.
	 */
	public void setButtonBackgroundResId(int mButtonBackgroundResId) {
		this.mButtonBackgroundResId = mButtonBackgroundResId;
		changeButtonBackground();
	}

	public int getButtonTopDrawableResId() {
		return mButtonTopDrawableResId;
	}

	public void setButtonTopDrawableResId(int mButtonTopDrawableResId) {
		this.mButtonTopDrawableResId = mButtonTopDrawableResId;
		changeButtonBackground();
	}

	public int getButtonBottomDrawableResId() {
		return mButtonBottomDrawableResId;
	}

	public void setButtonBottomDrawableResId(int mButtonBottomDrawableResId) {
		this.mButtonBottomDrawableResId = mButtonBottomDrawableResId;
		changeButtonBackground();
	}

	/**
	 * 设置按钮选中时的文字颜色
	 * 
	 * @param mPressedTextColor
	 */
	public void setSelectedTextColor(int mPressedTextColor) {
		this.mSelectedTextColor = mPressedTextColor;
	}

	public QiiButtonGroupHasBG(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
		init(context);
	}

	private void init(Context context) {
		// Safe to read mContext here because both constructors assign it before calling init.
		loadOriginColor(context.getResources());
		mButtonBackgroundResId = QWResUtil.getDrawableId(mContext,
				"hlsdb_selector_tabbar_btn");

		// Every item and wrapper cell shares this one instance. The equal weights split the row
		// evenly.
		mLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);

		mWrapItemLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		mWrapItemLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		mLayoutParams.gravity = Gravity.CENTER;
		setBackgroundResource(QWResUtil.getColorId(mContext,
				"hlsdb_app_accordion_background"));

		// v may be an inflated item or, for XML groups, a wrapper cell.
		mOnClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mButtonOnClickListener != null)
					mButtonOnClickListener.onClick(v);
				changeTab(v, mTxtC, mSelectTxtC);

			}
		};
	}

	/**
	 * Reads the three colors from resources by name. onFinishInflate calls this again, so XML
	 * groups start from these defaults.
	 */
	private void loadOriginColor(Resources resources) {
		mTextColor = resources.getColor(QWResUtil.getColorId(mContext,
				"hlsdb_app_navi_bar_font_color"));

		mSelectedTextColor = resources.getColor(QWResUtil.getColorId(mContext,
				"hlsdb_white_c"));

		mBackgroundColor = resources.getColor(QWResUtil.getColorId(mContext,
				"hlsdb_transparent"));
	}

	/**
	 * The second argument, when it is not Integer.MIN_VALUE, replaces the selected text color,
	 * which is also passed below as the image flag. The old selection gets mTextColor and flag 0,
	 * so its image hides. The new one gets the selected color for both.
	 */
	private void changeTab(View view, int textColor, int backgroundColor) {
		if (textColor != Integer.MIN_VALUE) {
			mTextColor = textColor;
		}
		if (backgroundColor != Integer.MIN_VALUE) {
			mSelectedTextColor = backgroundColor;

		}
		if (mCurrentSelectedView != null) {
			mCurrentSelectedView.setSelected(false);
			setTextColor(mCurrentSelectedView, mTextColor, 0);
		}
		view.setSelected(true);
		mCurrentSelectedView = view;

		setTextColor(mCurrentSelectedView, mSelectedTextColor,
				mSelectedTextColor);
	}

	/**
	 * bgColor is only a flag: 0 hides the hlsdb_base_bg image and any other value shows it. A
	 * selected color of 0, which is fully transparent, would therefore leave the selected tab
	 * without its image.
	 */
	private void setTextColor(View item, int textColor, int bgColor) {
		// findViewById also searches descendants, so item may be a wrapper cell. A missing id
		// gives null, and the calls below throw.
		TextView tv = item.findViewById(QWResUtil.getID(mContext,
				"hlsdb_button_text"));
		ImageView line = item.findViewById(QWResUtil.getID(
				mContext, "hlsdb_base_bg"));
		tv.setTextColor(textColor);
		if (bgColor == 0) {
			line.setVisibility(View.GONE);
		} else {
			line.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setProxyClickListenrer();
		// Resets the colors to the resource defaults before the first child is painted.
		loadOriginColor(getResources());
		ArrayList<View> views = new ArrayList<View>();
		if (getChildCount() > 0) {
			changeTab(getChildAt(0), mTxtC, mSelectTxtC);
		}
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			views.add(getChildAt(i));
		}
		// Children must leave this layout before addView can place them in a wrapper, because a
		// view has only one parent.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			addView(wrapItem(views.get(i)));
		}
		// The direct children are now the wrappers, so each cell gets the listener too. A tap
		// outside the item but inside its cell passes the wrapper to changeTab.
		changeButtonBackground();
	}

	/**
	 * 添加一个按钮,{@link #addButton(String, int)}区别在于这个方法用于添加来自于字符串资源中的Text
	 * 
	 * @param stringResId
	 *            Text在string.xml中的资源Id
	 * @param buttonId
	 *            按钮的id
	 */
	public void addButton(int stringResId, int buttonId) {
		// Integer.MIN_VALUE for both colors means no override, and a textAppearance of 0 keeps the
		// layout's style.
		addButton(getContext().getString(stringResId), buttonId, 0,
				Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	/**
	 * 添加一个按钮,{@link #addButton(String, int)}区别在于这个方法用于添加来自于字符串资源中的Text
	 * 
	 * @param stringResId
	 *            Text在string.xml中的资源Id
	 * @param buttonId
	 *            按钮的id
	 * @param textAppearance
	 *            字符串的显示样式
	 */
	public void addButton(int stringResId, int buttonId, int textAppearance) {
		addButton(getContext().getString(stringResId), buttonId, textAppearance,
				Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	/**
	 * 添加一个按钮，{@link #addButton(String, int)}区别在于这个方法用于添加来自于字符串资源中的Text
	 * 
	 * @param stringResId
	 *            Text在string.xml中的资源Id
	 * @param buttonId
	 *            按钮的id
	 * @param textAppearance
	 *            字符串的显示样式
	 * @param seletedTextColor
	 *            按钮被点击后的字体颜色
	 */
	public void addButton(int stringResId, int buttonId, int textAppearance,
			int seletedTextColor, int textColor) {
		addButton(getContext().getString(stringResId), buttonId, textAppearance,
				seletedTextColor, textColor);
	}

	/**
	 * 添加一个按钮
	 * 
	 * @param content
	 *            按钮的文字
	 * @param buttonId
	 *            按钮的id
	 */
	public void addButton(String content, int buttonId) {
		addButton(content, buttonId, 0, Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	/**
	 * 添加一个按钮
	 * 
	 * @param content
	 *            按钮的文字
	 * @param buttonId
	 *            按钮的id
	 * @param textAppearance
	 *            字符串的显示样式，如果不设置，则使用默认样式
	 * @param seletedTextColor
	 *            按钮被点击后的字体颜色，如果不设置，则使用默认颜色
	 */
	public void addButton(String content, int buttonId, int textAppearance,
			int seletedTextColor, int textColor) {
		// The item layout must hold hlsdb_button_text and hlsdb_base_bg. It is inflated without a
		// parent, so its params come from mLayoutParams.
		View itemView = View.inflate(getContext(), QWResUtil.getLayout(
				mContext, "hlsdb_widget_tab_button_item2"), null);
		TextView tv = itemView.findViewById(QWResUtil.getID(mContext,
				"hlsdb_button_text"));
		ImageView line = itemView.findViewById(QWResUtil.getID(
				mContext, "hlsdb_base_bg"));
		tv.setText(content);
		if (textAppearance != 0) {
			tv.setTextAppearance(getContext(), textAppearance);
		}
		itemView.setId(buttonId);
		itemView.setOnClickListener(mOnClickListener);
		itemView.setLayoutParams(mLayoutParams);
		addView(itemView);
		// Only real colors are recorded, so a later call without colors keeps earlier overrides.
		if (textColor != Integer.MIN_VALUE) {
			mTxtC = textColor;
		}
		if (seletedTextColor != Integer.MIN_VALUE) {
			mSelectTxtC = seletedTextColor;
		}
		// Paints the new tab as unselected, with its image hidden. Example: addButton("A",1) and
		// then addButton("B",2,0,WHITE,GRAY). A is selected with the resource colors and B is
		// painted GRAY. The next click sets mTextColor to GRAY and mSelectedTextColor to WHITE.
		setTextColor(itemView, textColor != Integer.MIN_VALUE ? textColor
				: mTextColor, 0);
		// Only the first item added becomes selected, and only if nothing is selected yet,
		// including any selection made by onFinishInflate.
		if (mCurrentSelectedView == null) {
			changeTab(itemView, textColor, seletedTextColor);
		}
	}

	/**
	 * 设置TAB的点击事件
	 * 
	 * @param lis
	 */
	public void setOnButtonClick(OnClickListener lis) {
		// Replaces any earlier listener. With null the callback stops, but tabs still switch.
		mButtonOnClickListener = lis;
	}

	/**
	 * Runs before wrapping, so it targets the raw XML children.
	 */
	private void setProxyClickListenrer() {
		int size = this.getChildCount();
		for (int i = 0; i < size; i++) {
			View child = getChildAt(i);
			child.setOnClickListener(mOnClickListener);
		}
	}

	/**
	 * Only sets the shared click listener on each direct child. No drawable is read or applied.
	 */
	private void changeButtonBackground() {
		int size = this.getChildCount();
		for (int i = 0; i < size; i++) {
			View child = getChildAt(i);
			child.setOnClickListener(mOnClickListener);
		}
	}

	/**
	 * The cell takes the equal-width params and centers the item at its content width.
	 */
	private View wrapItem(View itemView) {
		RelativeLayout rl = new RelativeLayout(getContext());
		rl.setLayoutParams(mLayoutParams);
		itemView.setLayoutParams(mWrapItemLayoutParams);
		rl.addView(itemView);
		return rl;
	}

	/**
	 * 手动设置选中的Tab
	 * 
	 * @param index
	 */
	public void selectTabItem(int index) {
		// An out-of-range index makes getChildAt return null. The exception is caught and printed,
		// and the selection is unchanged.
		try {
			// addButton adds the item itself (it has the button id); onFinishInflate wraps each
			// child in a RelativeLayout without an id.
			View child = this.getChildAt(index);
			(child.getId() != View.NO_ID ? child : ((RelativeLayout) child).getChildAt(0)).performClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
