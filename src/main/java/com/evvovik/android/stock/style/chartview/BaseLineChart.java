/*
 * Base chart view that holds the sizes, colors, paints, padding, line data, cached bitmaps and
 * animation state for line-chart subclasses such as ChipLineChart. Each constructor runs initAttrs
 * and then initData, in that order, because initData builds its paints from the widths, text sizes
 * and colors that initAttrs has just read from XML attributes or their defaults. None of the
 * setters here calls invalidate, so a changed value shows only on the next draw. showAnimate moves
 * animatorPercent from 0 to 1 over animatorSpeed milliseconds and invalidates on each frame.
 * calculateLabel sizes the axis labels from the current y range, and recycle with clearBitmapCache
 * releases the cached bitmaps and empties every line's points.
 */
package com.evvovik.android.stock.style.chartview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseLineChart extends View {

	/**
	 * One point of a line: xValue and yValue carry the label text, while x and y carry float
	 * values the caller supplies alongside them.
	 */
	public class LineChartData {
		public String xValue;
		public String yValue;
		public float x;
		public float y;
		public Object itemData; // 附带数据（不用于绘制，用于传递数据）

		/**
		 * This form leaves x and y at 0f until they are assigned.
		 */
		public LineChartData(String xValue, String yValue) {
			this.xValue = xValue;
			this.yValue = yValue;
		}

		public LineChartData(String xValue, String yValue, float x, float y) {
			this.xValue = xValue;
			this.yValue = yValue;
			this.x = x;
			this.y = y;
		}

	}

	// -------------------------属性---------------------------
	protected Context context;

	float INDEX_SCALE = 0.25f;

	/**
	 * 折线宽度
	 */
	protected float lineWidth;

	/**
	 * 十字线宽度
	 */
	protected float slideLineWidth;

	/**
	 * 网格、边框线宽度
	 */
	protected float gridLineWidth;

	/**
	 * 额外的边框线长度
	 */
	protected float extraLength;

	/**
	 * 十字线拐点圆圈半径
	 */
	protected float circleRadius;

	/**
	 * 十字线拐点圆圈边线宽度
	 */
	protected float circleLineWidth;

	/**
	 * 标签文字大小
	 */
	protected float labelSize;

	/**
	 * 标题文字大小
	 */
	protected float titleSize;

	/**
	 * 标记文字大小
	 */
	protected float signLabelSize;

	/**
	 * 图例文字大小
	 */
	protected float legendSize;

	/**
	 * topOffset-上补充空出的值
	 */
	public float topOffset;

	/**
	 * leftOffset-左补充空出的值
	 */
	protected float leftOffset;

	/**
	 * rightOffset-右补充空出的值
	 */
	protected float rightOffset;

	/**
	 * bottomOffset-下补充空出的值
	 */
	public float bottomOffset;

	/**
	 * paddingLeft-左(包括xy标签)
	 */
	protected float paddingLeft;

	/**
	 * paddingRight-右(包括yLabel)
	 */
	protected float paddingRight;

	/**
	 * paddingTop-上(包括yLabel)
	 */
	public float paddingTop;

	/**
	 * paddingBottom-下(包括xy标签)
	 */
	public float paddingBottom;

	/**
	 * y轴label的宽度
	 */
	protected float yLabelWidth;

	/**
	 * Full height of one x-axis label line, bottom minus top of xLabelPaint's font metrics, set in
	 * calculateLabel.
	 */
	public float xLabelHeight;

	/**
	 * 网格线的行数
	 */
	protected int horzLineCount = 4;

	/**
	 * 网格线的列数
	 */
	protected int vertLineCount = 4;

	/**
	 * 上下渐变色
	 */
	protected int startColor;
	/**
	 * Pairs with startColor; both take theme colors in initAttrs and can be replaced later through
	 * setGradientColor.
	 */
	protected int endColor;
	protected Shader colorShader;

	/**
	 * 小数点的小数位
	 */
	protected int decimalPlace;

	/**
	 * 是否显示百分号
	 */
	protected boolean isPercentage;

	/**
	 * 是否有渐变色
	 */
	protected boolean hasGradient = true;

	/**
	 * Y轴上的最小值
	 */
	protected float yLabelMinValue = 0;
	/**
	 * Y轴上的最大值
	 */
	protected float yLabelMaxValue = 0;

	/**
	 * 是否启用渐变着色
	 */
	protected boolean shaderEnable = false;

	/**
	 * 标题
	 */
	protected String title;

	/**
	 * 图例文字
	 */
	protected List<String> legendTxt;

	/**
	 * 标题与图例的颜色
	 */
	protected int titleLegendsColor;

	/**
	 * setHasHeader(false) forces this to 0f.
	 */
	protected float headerHeight; // 标题(图例)的高度

	protected boolean hasHeader = true; // 是否显示标题(图例)

	/**
	 * Weak references let the bitmaps be collected once nothing else holds them, so get() may
	 * return null at any time; clearBitmapCache checks for this before recycling.
	 */
	protected WeakReference<Bitmap> bgBitmapReference; // 背景图bitmap引用

	protected WeakReference<Bitmap> lineBitmapReference; // 折线图bitmap引用

	/**
	 * Fixed in initData to the value UiUtil.dipTopx returns for 100f.
	 */
	protected float consumerLength;

	protected boolean isCalculate;

	protected boolean isChangeXOrder; // 是否改变x轴顺序

	protected boolean isChangeYOrder; // 是否改变y轴顺序

	/**
	 * Starts at -1, before any point has been picked.
	 */
	protected int lineIndex = -1; // 滑动的折线点

	protected boolean isDrawingTouchLine = false; // 是否显示十字线

	protected boolean consumerEvent = false; // 是否消耗事件
	protected boolean canSlide = false; // 是否可以滑动

	/**
	 * Filled in by getScrollViewChildView, which also sets hasScrollView when a ScrollView
	 * ancestor is found.
	 */
	protected ViewGroup scrollViewChildView; // ScrollView中的唯一子View
	protected boolean hasScrollView = false;

	// -------------------------数据---------------------------
	protected List<List<LineChartData>> linesData;

	protected List<Integer> linesColor;

	// 动画进度
	protected float animatorPercent;

	/**
	 * Duration in milliseconds passed to the ValueAnimator in showAnimate; initData sets it to
	 * 1000.
	 */
	protected long animatorSpeed; // 动画速度

	protected boolean showAnimator = true;

	// -------------------------画笔---------------------------

	protected Paint legendPaint;

	protected Paint titlePaint;

	protected Paint choosePaint;

	// x轴
	protected int xLabelColor;

	protected Paint xLabelPaint;
	// y轴
	protected int yLabelColor;

	protected Paint yLabelPaint;
	// 外面边框
	protected Paint axisPaint;

	protected Paint circlePaint;

	protected Paint linePaint;
	// 网格颜色
	protected int gridLineColor;
	// 滑动中的线颜色
	protected int slideLineColor;

	protected int circleColor;

	/**
	 * This constructor runs initAttrs without attributes, so sizes and colors take their defaults
	 * before initData builds the paints.
	 */
	public BaseLineChart(Context context) {
		super(context);
		this.context = context;
		initAttrs(null);
		initData();
	}

	/**
	 * Inflation path: attributes from the layout XML override the defaults read in initAttrs.
	 */
	public BaseLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAttrs(attrs);
		initData();
	}

	public BaseLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initAttrs(attrs);
		initData();
	}

	/**
	 * 回收
	 */
	public void recycle() {
		// Bitmaps are recycled while the references still point at them, and only then are the
		// references dropped; a later clearBitmapCache is then a no-op. The outer linesData list
		// is kept and only each line's points are cleared.
		clearBitmapCache();
		bgBitmapReference = null;
		lineBitmapReference = null;
		if (linesData != null) {
			for (int i = 0; i < linesData.size(); i++) {
				if (linesData.get(i) != null) {
					linesData.get(i).clear();
				}
			}
		}

	}

	/**
	 * 清除bitmap缓存
	 */
	public void clearBitmapCache() {

		// Both the reference and its target are checked because a collected bitmap leaves get()
		// returning null; clear() drops the recycled bitmap so it is not drawn again.
		if (bgBitmapReference != null && bgBitmapReference.get() != null) {
			bgBitmapReference.get().recycle();
			bgBitmapReference.clear();
		}

		if (lineBitmapReference != null && lineBitmapReference.get() != null) {
			lineBitmapReference.get().recycle();
			lineBitmapReference.clear();
		}

	}

	public void initAttrs(AttributeSet attrs) {
		// View padding is copied first, so these fields hold whatever padding the View constructor
		// applied from XML.
		paddingLeft = getPaddingLeft();
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();
		paddingTop = getPaddingTop();

		// Each getter below returns its second argument when the attribute has no value, so
		// dimensions fall back to UiUtil.dipTopx results and colors to the named color resources.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseLineChartView);

		lineWidth = typedArray.getDimension(R.styleable.BaseLineChartView_lineWidth, UiUtil.dipTopx(context, 1));
		slideLineWidth = typedArray.getDimension(R.styleable.BaseLineChartView_slideLineWidth, UiUtil.dipTopx(context, 1));
		gridLineWidth = typedArray.getDimension(R.styleable.BaseLineChartView_gridLineWidth, UiUtil.dipTopx(context, 0.5f));
		extraLength = typedArray.getDimension(R.styleable.BaseLineChartView_extraLength, UiUtil.dipTopx(context, 0f));
		circleRadius = typedArray.getDimension(R.styleable.BaseLineChartView_circleRadius, UiUtil.dipTopx(context, 4));
		circleLineWidth = typedArray.getDimension(R.styleable.BaseLineChartView_circleLineWidth, UiUtil.dipTopx(context, 2));
		labelSize = typedArray.getDimension(R.styleable.BaseLineChartView_xyLabelSize, UiUtil.dipTopx(context, 10));
		titleSize = typedArray.getDimension(R.styleable.BaseLineChartView_titleSize, UiUtil.dipTopx(context, 12));
		legendSize = typedArray.getDimension(R.styleable.BaseLineChartView_legendSize, UiUtil.dipTopx(context, 12));

		topOffset = typedArray.getDimension(R.styleable.BaseLineChartView_topOffset, UiUtil.dipTopx(context, 5));
		leftOffset = typedArray.getDimension(R.styleable.BaseLineChartView_leftOffset, UiUtil.dipTopx(context, 1));
		rightOffset = typedArray.getDimension(R.styleable.BaseLineChartView_rightOffset, UiUtil.dipTopx(context, 0));
		bottomOffset = typedArray.getDimension(R.styleable.BaseLineChartView_bottomOffset, UiUtil.dipTopx(context, 3));
		// Used as the digit count in the "%.Nf" format strings, so the default 2 renders 5 as
		// "5.00".
		decimalPlace = typedArray.getInteger(R.styleable.BaseLineChartView_decimalPlace, 2);

		startColor = typedArray.getColor(R.styleable.BaseLineChartView_startColor, context.getResources().getColor(R.color.orange_a));
		endColor = typedArray.getColor(R.styleable.BaseLineChartView_endColor, context.getResources().getColor(R.color.red_a));
		yLabelColor = typedArray.getColor(R.styleable.BaseLineChartView_labelColor, context.getResources().getColor(R.color.blk_a));
		// Both label colors come from the same labelColor attribute, so x and y labels always
		// start with one color.
		xLabelColor = typedArray.getColor(R.styleable.BaseLineChartView_labelColor, context.getResources().getColor(R.color.blk_a));
		gridLineColor = typedArray.getColor(R.styleable.BaseLineChartView_gridLineColor, context.getResources().getColor(R.color.line_b));
		slideLineColor = typedArray.getColor(R.styleable.BaseLineChartView_slideLineColor, context.getResources().getColor(R.color.gray_b));
		circleColor = typedArray.getColor(R.styleable.BaseLineChartView_slideLineColor, context.getResources().getColor(R.color.red_a));
		titleLegendsColor = typedArray.getColor(R.styleable.BaseLineChartView_titleLegendColor, context.getResources().getColor(R.color.blk_a));

		// The TypedArray goes back to the system pool and must not be read after this.
		typedArray.recycle();
	}

	public void initData() {

		consumerLength = UiUtil.dipTopx(context, 100f);
		linesData = new ArrayList<List<LineChartData>>();

		// Each paint copies its stroke width, text size and color now, so changing those fields
		// later does not change these paints.
		axisPaint = new Paint();
		axisPaint.setStyle(Paint.Style.STROKE);
		axisPaint.setStrokeWidth(gridLineWidth);
		axisPaint.setColor(gridLineColor);

		xLabelPaint = new Paint();
		xLabelPaint.setAntiAlias(true);
		xLabelPaint.setStyle(Paint.Style.FILL);
		xLabelPaint.setTextSize(labelSize);
		xLabelPaint.setColor(xLabelColor);

		yLabelPaint = new Paint();
		yLabelPaint.setAntiAlias(true);
		yLabelPaint.setStyle(Paint.Style.FILL);
		yLabelPaint.setTextSize(labelSize);
		yLabelPaint.setColor(yLabelColor);

		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setStyle(Paint.Style.FILL);
		titlePaint.setTextSize(titleSize);
		titlePaint.setColor(titleLegendsColor);

		legendPaint = new Paint();
		legendPaint.setAntiAlias(true);
		legendPaint.setStyle(Paint.Style.FILL);
		legendPaint.setTextSize(legendSize);
		legendPaint.setColor(titleLegendsColor);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(lineWidth);

		choosePaint = new Paint();
		choosePaint.setAntiAlias(true);
		choosePaint.setStyle(Paint.Style.STROKE);
		choosePaint.setStrokeWidth(slideLineWidth);
		choosePaint.setColor(slideLineColor);

		// Empty references rather than null, so get() can be called on them until recycle sets
		// them to null.
		bgBitmapReference = new WeakReference<Bitmap>(null);
		lineBitmapReference = new WeakReference<Bitmap>(null);

		animatorPercent = 0f;
		animatorSpeed = 1000;
	}

	/**
	 * ValueAnimator needs API 11 or later.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showAnimate() {
		// Each frame stores the animated fraction in animatorPercent and redraws; with the default
		// accelerate-decelerate interpolator, 250 ms into a 1000 ms run the value is about 0.15,
		// not 0.25.
		ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				animatorPercent = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		va.setDuration(animatorSpeed);
		va.start();
	}

	public void setHasHeader(boolean hasHeader) {
		// Turning the header back on does not restore headerHeight here.
		this.hasHeader = hasHeader;
		if (!hasHeader)
			headerHeight = 0f;
	}

	public void setShowAnimator(boolean showAnimator) {
		this.showAnimator = showAnimator;
	}

	public void setDecimalPlace(int decimalPlace) {
		this.decimalPlace = decimalPlace;
	}

	public void setIsChangeXOrder(boolean isChangeXOrder) {
		this.isChangeXOrder = isChangeXOrder;
	}

	public void setIsChangeYOrder(boolean isChangeYOrder) {
		this.isChangeYOrder = isChangeYOrder;
	}

	public void setGradientColor(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLegendsTxt(List<String> legendTxt) {
		this.legendTxt = legendTxt;
	}

	/**
	 * Only the field changes; linePaint keeps the stroke width it was given in initData.
	 */
	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	/**
	 * Returns 0 when linesData or the requested line is null; an index outside linesData still
	 * throws from List.get.
	 */
	public int getLineDataCount(int linesDataIndex) {
		int size = 0;
		if (this.linesData != null && this.linesData.get(linesDataIndex) != null) {
			size = this.linesData.get(linesDataIndex).size();
		}
		return size;
	}

	public void setCanSlide(boolean canSlide) {
		this.canSlide = canSlide;
	}

	/**
	 * 计算y轴标签的宽度与x轴标签的高度
	 */
	protected void calculateLabel() {
		// 计算y轴上标签值的长度
		String percentage = "";
		if (isPercentage) {
			percentage = "%";
		}
		// Both range ends are formatted the same way and the wider text sets yLabelWidth; for
		// example, max 12.5 and min -300 with 2 places give "12.50" and "-300.00", so the
		// minimum's text decides.
		float ymaxvalue = yLabelPaint.measureText(String.format("%." + decimalPlace + "f", yLabelMaxValue) + percentage);
		float yminvalue = yLabelPaint.measureText(String.format("%." + decimalPlace + "f", yLabelMinValue) + percentage);
		this.yLabelWidth = ymaxvalue > yminvalue ? ymaxvalue : yminvalue;

		// x轴上标签的高度
		this.xLabelHeight = xLabelPaint.getFontMetrics().bottom - xLabelPaint.getFontMetrics().top;

	}

	/**
	 * 取得ScrollView中的唯一子View
	 */
	public void getScrollViewChildView() {
		// Walks up from the direct parent; when an ancestor's parent is a ScrollView,
		// scrollViewChildView is that ScrollView's only child and hasScrollView becomes true. If
		// the chain ends or reaches a parent that is not a ViewGroup, the loop stops with
		// hasScrollView unchanged and scrollViewChildView at the topmost ViewGroup reached. Before
		// the view is attached the parent is null and nothing is found.
		this.scrollViewChildView = (ViewGroup) getParent();
		while (scrollViewChildView != null && scrollViewChildView.getParent() != null) {
			if (scrollViewChildView.getParent() instanceof ScrollView) {
				hasScrollView = true;
				break;
			} else if (scrollViewChildView.getParent() instanceof ViewGroup) {
				scrollViewChildView = (ViewGroup) scrollViewChildView.getParent();
				continue;
			} else {
				break;
			}
		}

	}

	protected String getDecimalPlaceString(String value) {
		// If NumberUtil.parseFloat yields 3.14159, decimalPlace 2 gives "3.14"; String.format uses
		// the default locale, so the decimal separator may be a comma.
		float y = NumberUtil.parseFloat(value);
		return String.format("%." + decimalPlace + "f", y);
	}

	public void setIsPercentage(boolean isPercentage) {
		this.isPercentage = isPercentage;
	}

	public void setLinesColor(List<Integer> linesColor) {
		this.linesColor = linesColor;
	}

	public void setShaderEnable(boolean shaderEnable) {
		this.shaderEnable = shaderEnable;
	}

}
