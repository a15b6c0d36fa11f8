/*
 * Draws a row of page titles for a ViewPager, with a bar under the selected title that slides and
 * resizes between titles. notifyDataSetChanged builds one equal-width cell per adapter page, each
 * a RelativeLayout whose child 0 is a TextView, and then reselects the pager's current item. The
 * class registers itself as the pager's page-change listener, restyles the titles when a page is
 * selected, and passes each callback on to an optional outer listener. The bar cannot move until
 * initPageTitleIndictor, run from dispatchDraw or onLayout, has measured the laid-out titles and
 * captured the bar's layout params; restoreState clears that step and detaches the pager.
 */
package com.evvovik.android.stock.style.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import butterknife.ButterKnife;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.UiUtil;

public class CustomPageIndictor extends RelativeLayout implements
		OnPageChangeListener {
	/**
	 * Holds the title cells in adapter order; getPositionRect, onPageSelected and the title
	 * getters index it by page position and cast each child to a RelativeLayout whose first child
	 * is a TextView.
	 */
	LinearLayout pageTitleContainer;

	/**
	 * Styling read from XML attributes in the constructor; a color attribute left unset stays 0,
	 * which is fully transparent, and mFontSize is in pixels because it is applied with
	 * COMPLEX_UNIT_PX.
	 */
	int mColorSelected = 0;
	int indictorColor = 0;
	float mFontSize = 12.0f;
	int mColorNormal = 0;
	boolean mSelectedBold = false;

	/**
	 * Outer listener; each pager callback this view receives is passed on to it, after any
	 * restyling for onPageSelected.
	 */
	OnPageChangeListener onPageChangeListener;

	public ViewPager getmViewPager() {
		return mViewPager;
	}

	/**
	 * Takes the pager's single-listener slot, replacing any listener set there earlier; titles are
	 * not built here, so notifyDataSetChanged must be called once the adapter is set.
	 */
	public void setmViewPager(ViewPager mViewPager) {
		this.mViewPager = mViewPager;
		if (mViewPager != null)
			this.mViewPager.setOnPageChangeListener(this);
	}

	public OnPageChangeListener getOnPageChangeListener() {
		return onPageChangeListener;
	}

	/**
	 * Observe page changes through this setter rather than the pager's own, because setmViewPager
	 * occupies the pager's slot.
	 */
	public void setOnPageChangeListener(
			OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	ViewPager mViewPager;
	/**
	 * Bar view from the inflated layout; its leftMargin and width are animated so it sits under
	 * the selected title.
	 */
	View pageTitleIndictor;

	/**
	 * mShowTip and showMarkerPosition together choose which title gets a trailing image; they are
	 * read only when cells are built, so set them before notifyDataSetChanged.
	 */
	boolean mShowTip = false;
	private int showMarkerPosition;

	public void setmShowTip(boolean mShowTip) {
		this.mShowTip = mShowTip;
	}

	public void setShowMarkerPosition(int showMarkerPosition) {
		this.showMarkerPosition = showMarkerPosition;
	}

	/**
	 * Overrides the indictorColor applied in the constructor.
	 */
	public void setLineColorSelected(int color) {
		pageTitleIndictor.setBackgroundColor(color);
	}

	public CustomPageIndictor(Context context) {
		this(context, null);
	}

	public CustomPageIndictor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates the layout into this view, then reads the styled attributes; any exception is
	 * logged and swallowed, so fields not yet assigned keep their defaults.
	 */
	public CustomPageIndictor(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		try {

			View view = LayoutInflater.from(context).inflate(R.layout.custom_page_indictor, this);
			pageTitleContainer = view.findViewById(R.id.page_title_container);
			pageTitleIndictor = view.findViewById(R.id.page_title_indictor);
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Sets full-width, wrap-content params; a parent that later assigns its own params
			// replaces these.
			this.setLayoutParams(layoutParams);
			ButterKnife.bind(this);
			TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.CustomPageIndictor, style, 0);
			mColorSelected = array.getColor(
					R.styleable.CustomPageIndictor_selectedColor, 0);
			indictorColor = array.getColor(
					R.styleable.CustomPageIndictor_indictorColor, 0);
			mFontSize = array.getDimension(
					R.styleable.CustomPageIndictor_android_textSize, 12);
			mColorNormal = array.getColor(
					R.styleable.CustomPageIndictor_android_textColor, 0);
			mSelectedBold = array.getBoolean(
					R.styleable.CustomPageIndictor_selectedBold, false);
			mShowTip = array.getBoolean(
					R.styleable.CustomPageIndictor_showTip, false);
			// The default of -1 never matches a title index, so no marker appears unless the
			// attribute or setShowMarkerPosition supplies a position.
			showMarkerPosition = array.getInt(R.styleable.CustomPageIndictor_showMarkerPosition, -1);
			array.recycle();
			pageTitleIndictor.setBackgroundColor(indictorColor);
		} catch (Exception e) {
			Logger.d(this.getClass().getName(), e.getMessage());
		}
	}


	/**
	 * Takes effect on the next onPageSelected; titles already styled keep their color until then.
	 */
	public void setTxtColorSelected(int selectedColor) {
		this.mColorSelected = selectedColor;
	}

	/**
	 * 将滚动事件转发给外部监听器
	 * 
	 * @param position
	 * @param positionOffset
	 * @param positionOffsetPixels
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	/**
	 * Moves only the bar; currSelectPosition, title styling, the pager and the outer listener are
	 * left untouched.
	 */
	public void selectPosition(int position) {
		playAnimation(position);
	}

	/**
	 * Last page reported as selected; dispatchDraw uses it as the target for the first placement
	 * of the bar.
	 */
	private int currSelectPosition = 0;

	public int getCurrSelectPosition() {
		return currSelectPosition;
	}

	/**
	 * 当前一个页面被选中事件
	 * 
	 * @param position
	 */
	@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onPageSelected(int position) {
		// Recorded before animating, so that a later dispatchDraw places the bar at this page if
		// it has not been placed yet.
		currSelectPosition = position;
		playAnimation(currSelectPosition);
		// Out-of-range positions, for example before any titles are built, skip the restyling, but
		// the outer listener is still called.
		if (pageTitleContainer != null && position < pageTitleContainer.getChildCount()
				&& position >= 0) {
			for (int i = 0; i < pageTitleContainer.getChildCount(); i++) {
				TextView tv = (TextView) ((RelativeLayout) pageTitleContainer
						.getChildAt(i)).getChildAt(0);
				// The size is reapplied to every title, so a changed mFontSize also reaches cells
				// built earlier.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
				if (position == i) {
					tv.setTextColor(mColorSelected);
					if (mSelectedBold)
						tv.getPaint().setFakeBoldText(true);
				} else {
					tv.setTextColor(mColorNormal);
					// Bold is cleared on each unselected title, so a previous selection does not
					// stay bold.
					tv.getPaint().setFakeBoldText(false);
				}
			}
		}
		if (onPageChangeListener != null)
			onPageChangeListener.onPageSelected(currSelectPosition);
	}

	/**
	 * 将滚动状态变化转发给外部监听器
	 * 
	 * @param state
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		if (onPageChangeListener != null)
			onPageChangeListener.onPageScrollStateChanged(state);
	}


	/**
	 * Does nothing until a pager with an adapter is attached. A null page title becomes a single
	 * space; with three pages where getPageTitle(1) is null, the cells read title 0, a blank and
	 * title 2.
	 */
	public void notifyDataSetChanged() {
		// 移除所有标题view
		if (mViewPager != null && mViewPager.getAdapter() != null) {
			pageTitleContainer.removeAllViews();
			// 动态生成标题view
			PagerAdapter adapter = mViewPager.getAdapter();
			int length = adapter.getCount();
			for (int i = 0; i < length; i++) {
				CharSequence title = " ";
				if (adapter.getPageTitle(i) != null)
					title = adapter.getPageTitle(i);
				View titleView = getNewTitleView(title.toString(), i);
				if (pageTitleContainer != null && titleView != null)
					pageTitleContainer.addView(titleView);
			}
			if (mViewPager != null) {
				// 相当于重置指示条
				currSelectPosition = mViewPager.getCurrentItem();
				// Also calls the outer listener's onPageSelected with the current item, even
				// though the page did not change.
				onPageSelected(currSelectPosition);
			}
		}
	}

	/**
	 * oldPosition is the title the bar currently sits under; pageTitleIndictorWidth is the title
	 * width the bar was last scaled to, and it is the divisor for the next scale factor.
	 */
	int oldPosition = 0;
	private int pageTitleIndictorWidth = 0;
	/**
	 * The bar's own LayoutParams object, captured in initPageTitleIndictor and changed in place by
	 * every animation frame.
	 */
	LayoutParams lp;
	/**
	 * Kept so that a new move can end the running one first.
	 */
	ValueAnimator valueAnimator;

	/**
	 * Animates the bar over 200 ms from title oldPosition to title position. Over the run leftMargin
	 * shifts by the gap between the two titles' left edges, and width scales by the new title's
	 * width over the last target width. Example: from a 100 px title at x=0 to a 60 px title at
	 * x=200, the margin grows by 200 and the width goes from 100 to 60. Nothing moves until
	 * initPageTitleIndictor has run, because lp is assigned there.
	 */
	private void playAnimation(final int position) {
		if (pageTitleIndictor == null)
			return;
		if (initPageTitleIndictor == false)
			return;

		// Rects are in screen coordinates, so only their difference matters; an index with no
		// built title yields null and skips the animation.
		Rect rf = getPositionRect(oldPosition);
		Rect r2 = getPositionRect(position);
		if (rf != null && r2 != null) {
			int x = r2.left - rf.left;
			final float xScal = r2.width() * 1f / pageTitleIndictorWidth;
			final int xDis = x;
			// Calling end() on the previous run fires its onAnimationEnd, which puts lp at that
			// run's target before the start values below are read.
			if (valueAnimator != null)
				valueAnimator.end();
			valueAnimator = ValueAnimator.ofFloat(0f, 1f);
			valueAnimator.setTarget(pageTitleIndictor);
			// Start values are read once here and each frame blends linearly away from them, so
			// the result relies on lp already holding the previous end state.
			final int leftMargin = lp.leftMargin;
			final int width = lp.width;
			Logger.d(getClass().getName(), "width" + width);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float value = (float) animation.getAnimatedValue();
							lp.leftMargin = (int) (leftMargin + xDis * value);
							// Equivalent to width + (width * xScal - width) * value, a linear
							// blend toward the target width width * xScal.
							lp.width = (int) (width - (width - width * xScal) * value);
							Logger.d(getClass().getName(), "+xScal" + xScal);
							Logger.d(getClass().getName(), "+value" + value);
							Logger.d(getClass().getName(), "+lp.width" + lp.width);
							pageTitleIndictor.setLayoutParams(lp);
						}
					});

			valueAnimator.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animator) {
						}

						@Override
						public void onAnimationRepeat(Animator animator) {
						}

						@Override
						public void onAnimationEnd(Animator animator) {
							// Writes the final state directly, so the bar lands on its target even
							// when the run is ended early by the next move.
							float value=1;
							lp.leftMargin = (int) (leftMargin + xDis * value);
							lp.width = (int) (width - (width - width* xScal) * value);
							Logger.d(getClass().getName(), "+lp.width----" + lp.width);
							pageTitleIndictor.setLayoutParams(lp);
						}

						@Override
						public void onAnimationCancel(Animator animator) {
						}
					});
			valueAnimator.setDuration(200).start();
			// Stored after start(), so the scale factor above divided by the previous target width
			// and the next move will divide by this one.
			pageTitleIndictorWidth = r2.width();
		}
		// Updated even when either rect is null, so the next move starts from position.
		oldPosition = position;
	}

	/**
	 * Resets for reuse: clearing the flag makes a later draw measure and place the bar again, and
	 * the pager's listener slot is emptied; pageTitleIndictorWidth and oldPosition keep their
	 * values.
	 */
	public void restoreState() {
		initPageTitleIndictor = false;
		if (mViewPager != null) {
			mViewPager.setOnPageChangeListener(null);
			mViewPager = null;
		}
		if (pageTitleContainer != null)
			pageTitleContainer.removeAllViews();
	}

	/**
	 * 绘制后尝试初始化指示条
	 * 
	 * @param canvas
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Runs after the children are drawn, so the title rects can be measured; once placement
		// has succeeded, initPageTitleIndictor returns at once, and any exception is logged.
		super.dispatchDraw(canvas);
		try {
			initPageTitleIndictor(currSelectPosition);
		} catch (Exception e) {
			Logger.d(this.getClass().getName(), e.getMessage());
		}
	}

	/**
	 * 初始化指示条位置
	 * 
	 * @param changed
	 * @param l
	 * @param t
	 * @param r
	 * @param b
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Places the bar only after a layout change once the current title has a width; otherwise
		// placement waits for dispatchDraw.
		if (mViewPager != null && changed) {
			int currentItem = mViewPager.getCurrentItem();
			View textView = getTitleTextView(currentItem);
			if (textView != null && textView.getWidth() != 0) {
				Logger.d(getClass().getName(), "onLayout");
				initPageTitleIndictor(currentItem);
			}
		}
	}

	/**
	 * Becomes true once the bar has been placed; playAnimation does nothing while it is false.
	 */
	private boolean initPageTitleIndictor = false;
	private int initPosXInGlobal = 0;

	/**
	 * 初始化指示条
	 * 
	 * @param position
	 */
	private void initPageTitleIndictor(final int position) {
		Logger.d(getClass().getName(), "initPageTitleIndictor");
		if (initPageTitleIndictor == false) {
			Logger.d(getClass().getName(), "initPageTitleIndictor" + initPageTitleIndictor);
			// Index -1 measures the bar itself, so rf is the bar's current screen rect and r2 is
			// the target title's rect.
			Rect rf = getPositionRect(-1);
			Rect r2 = getPositionRect(position);
			// A zero size means the bar or title is not laid out or visible yet; returning leaves
			// the flag false so a later draw tries again.
			if (rf.width() == 0 || rf.height() == 0 || r2.width() == 0
					|| r2.height() == 0)
				return;
			initPageTitleIndictor = true;
			// An existing value is kept, so the scale factor uses the last target width rather
			// than the bar's current width.
			if (pageTitleIndictorWidth == 0)
				pageTitleIndictorWidth = rf.width();
			if (initPosXInGlobal == 0)
				initPosXInGlobal = rf.left;
			int x = r2.left - rf.left;
			final float xScal = r2.width() * 1f / pageTitleIndictorWidth;
			final int xDis = x;
			// Captures the same params object that playAnimation later changes in place.
			lp = (LayoutParams) pageTitleIndictor.getLayoutParams();
			ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
			valueAnimator.setTarget(pageTitleIndictor);

			final int leftMargin = lp.leftMargin;
			final int width = lp.width;

			valueAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float value = (float) animation.getAnimatedValue();
							lp.leftMargin = (int) (leftMargin + xDis * value);
							lp.width = (int) (width - (width - width * xScal) * value);
							pageTitleIndictor.setLayoutParams(lp);
						}
					});

			valueAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					pageTitleIndictor.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationCancel(Animator animator) {
				}
			});
			// A zero duration applies the offset and width at once; the end listener then sets the
			// bar VISIBLE.
			valueAnimator.setDuration(0).start();
			pageTitleIndictorWidth = r2.width();
			// The first playAnimation then starts from this title.
			oldPosition = position;
		}
	}

	/**
	 * Returns the visible screen rect of the title text at index, or of the bar when index is -1;
	 * any other index without a built title gives null.
	 */
	private Rect getPositionRect(int index) {
		Rect rf = null;
		if (index >= 0 && pageTitleContainer != null
				&& pageTitleContainer.getChildCount() > index) {
			TextView tv = (TextView) ((RelativeLayout) pageTitleContainer.getChildAt(index)).getChildAt(0);
			rf = new Rect();
			tv.getGlobalVisibleRect(rf);
		} else if (index == -1) {
			rf = new Rect();
			pageTitleIndictor.getGlobalVisibleRect(rf);
		}
		return rf;
	}

	/**
	 * 创建默认标题view，可以在此自定义具体样式
	 * 
	 * @param item
	 * @param position
	 * @return
	 */
	private View getNewTitleView(String item, int position) {
		// Each cell gets zero width and weight 1, so the titles share the row equally, and the
		// page index is stored as the tag the click listener reads back.
		try {
			RelativeLayout reateLayout = new RelativeLayout(getContext());
			ImageView iv = null;
			reateLayout.setTag(position);
			reateLayout.setOnClickListener(onTitleClickListener);
			// Keeps focus on the cell rather than on its text or image.
			reateLayout.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, LayoutParams.MATCH_PARENT);
			layoutParams.weight = 1f;
			reateLayout.setLayoutParams(layoutParams);
			reateLayout.setGravity(Gravity.CENTER);
			TextView textView = new TextView(getContext());
			textView.setText(item);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
			textView.setTextColor(mColorNormal);
			reateLayout.addView(textView, new ViewGroup.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			// Only the cell matching showMarkerPosition, while mShowTip is set, gets an image to
			// the right of the text and bottom-aligned with it; the TextView needs an id for those
			// rules.
			if (position == showMarkerPosition&& mShowTip) {
				textView.setId(R.id.B1);
				iv=new ImageView(getContext());
				iv.setImageResource(R.drawable.im_gg_xl);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.leftMargin = UiUtil.dipTopx(getContext(), 4);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.B1);
				params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.B1);
				reateLayout.addView(iv, params);
			}
			return reateLayout;
		} catch (Exception e) {
			Logger.d(this.getClass().getName(), e.getMessage());
		}
		return null;
	}

	/**
	 * 得到标题 父布局
	 * 
	 * @param index
	 * @return
	 */
	public View getTitleView(int index) {
		if (pageTitleContainer != null) {
			if (index < pageTitleContainer.getChildCount() && index >= 0)
				return  ((RelativeLayout) pageTitleContainer
						.getChildAt(index)).getChildAt(0);
			else
				return null;
		} else {
			return null;
		}
	}

	/**
	 * 得到TextView对象
	 * 
	 * @param index
	 * @return
	 */
	public TextView getTitleTextView(int index) {
		// Same lookup as getTitleView but typed as TextView; onLayout uses it to check that the
		// current title has been measured.
		if (pageTitleContainer != null) {
			if (index < pageTitleContainer.getChildCount() && index >= 0)
				return (TextView) ((RelativeLayout) pageTitleContainer
						.getChildAt(index)).getChildAt(0);
			else
				return null;
		} else {
			return null;
		}
	}

	/**
	 * Called for a tap on a title cell, with the cell view and its page index.
	 */
	public interface OnTitleClickListener {
		public void onTitleClick(View view, int position);
	}

	OnTitleClickListener onViewTitleClickListener;

	public void setOnViewTitleClickListener(
			OnTitleClickListener onTitleClickListener) {
		this.onViewTitleClickListener = onTitleClickListener;
	}

	/**
	 * 默认标题点击事件
	 */
	View.OnClickListener onTitleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag holds the page index set in getNewTitleView; the pager is switched before
			// the outer callback is invoked.
			int position = (Integer) v.getTag();
			if (mViewPager != null)
				mViewPager.setCurrentItem(position);
			if (onViewTitleClickListener != null) {
				onViewTitleClickListener.onTitleClick(v, position);
			}
		}
	};

}
