/*
 * Draws an intraday stock chart: a filled price line, a weighted-average line, per-minute volume
 * bars, grids, price and time labels, a volume/turnover caption and a touch crosshair.
 * setTrendData turns model rows into TrendData and tracks the price and volume extremes.
 * setPreClosePrice, called before or after it, runs calculatePriceChange, which makes the price
 * range symmetric around the previous close. onDraw draws nothing until both data and a previous
 * close exist, then runs calculatePosition once per data load to turn prices and times into pixel
 * coordinates. onTouchEvent maps the finger's x to an index in lineIndex, which the crosshair and
 * caption read, and reports it to OnSlideListener.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.ptr.PullToRefreshView;
import com.evvovik.android.stock.util.DateUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时走势图
 *
 */
public class TrendChartView extends BaseLineChart {
	/**
	 * Number of floats written into mLineBuffer by readydrawTrendLine; onDraw skips drawLines when
	 * it is zero.
	 */
	private int trendCount;
	private int trendLineColor;
	private int itemLineColor;
	private int avgLineColor;
	private float topXLabelOffset;
	private boolean isPort;
	private float bottomXLabelOffset;
	/**
	 * Horizontal slot count: calculatePosition places minute indexes 0..240 into this many
	 * equal-width slots, and bar widths and touch hit-testing use the same slot width.
	 */
	private static final int DATA_COUNT = 241;
	/**
	 * Group that is told not to intercept touches while a long-press slide is active, so the chart
	 * keeps receiving move events.
	 */
	private ViewGroup subViewAtViewPager;
	/**
	 * -1 means the previous close is unset; onDraw draws nothing and setTrendData skips
	 * calculatePriceChange while it holds this value.
	 */
	private float preClosePrice = -1;
	private float maxPrice;
	private float minPrice;
	private float maxTradeAmount;
	/**
	 * Largest distance from the previous close as a fraction of it, e.g. 0.5 / 10 = 0.05, shown as
	 * "5.00%" by drawLabels.
	 */
	private float maxPriceRatio;
    private Paint tradeAmountPaint;
    private Paint avgLinePaint;
    private Paint tradeAmountBalancePaint;
    private float tradeAmountBalanceSize;
	private Paint trendLinePaint;
	private float eventDownX;
	private float eventDownY;
	/**
	 * Toggled on every ACTION_UP; when it is true at release, the selection is cleared, so
	 * successive taps alternate between showing and hiding the crosshair.
	 */
	private boolean hideTouchLine = false;
	private float trendLineAreaHeight;
	private float tradeAmountAreaHeight;
	/**
	 * Segment endpoints for Canvas.drawLines, four floats (x0, y0, x1, y1) per segment;
	 * readydrawTrendLine reallocates it on every draw.
	 */
	private float[] mLineBuffer = new float[4];
	private Drawable itemLineDrawable;
	private float touchLineY;
	private OnSlideListener slideListener;
	private OnLoadCompleteListener loadCompleteListener;
	protected List<TrendData> trendData;

	/**
	 * Set by a long press; while true, onTouchEvent keeps the selection during moves instead of
	 * clearing it.
	 */
	private boolean keepSlide = false;
	/**
	 * Created in a field initializer, which runs after the super constructor, so getContext() is
	 * already available here.
	 */
	GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
		@Override
		public void onLongPress(MotionEvent e) {
			// A long press shows the crosshair and starts slide mode, taking the touch stream away
			// from the enclosing pager group.
			hideTouchLine = false;
			keepSlide = true;
			if (subViewAtViewPager != null)
				subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	});

	/**
	 * One minute of data. x, priceY, avgPriceY and tradeAmountHeight are pixel values filled by
	 * calculatePosition; priceChange and priceChangeRatio are filled by calculatePriceChange.
	 */
	public class TrendData {
		public float price;
		public String time;
		public float wavgPrice;
		public float priceY;
		public float x;
		public float priceChange;
		public float priceChangeRatio;
		public float avgPriceY;
		/**
		 * Volume after setTrendData divides the model value by 100.
		 */
		public long tradeAmount;
		public float tradeAmountHeight;
		/**
		 * Turnover after setTrendData divides the model value by 10000, so drawAmountBalance
		 * prints it with a 万 suffix.
		 */
		public float tradeBalace;
	}

	public TrendChartView(Context context) {
		super(context);
		// context is a field of the base chart that the init methods and drawing code read.
		this.context = context;
		gestureDetector.setIsLongpressEnabled(true);
		// Without initAttrs, the color and size fields keep their Java default of 0 when initData
		// copies them into the paints.
		initData();
	}

	/**
	 * 自定义view必须重写下面的构造方法，不然在xml中无法使用
	 * 
	 * @param context
	 * @param attrs
	 */
	public TrendChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		gestureDetector.setIsLongpressEnabled(true);
		// Must run before initData, because initData copies these attribute values into the
		// paints.
		initAttrs(attrs);
		initData();
	}

	/**
	 * 自定义view必须重写下面的构造方法，不然在布局文件中无法使用
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 */
	public TrendChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		gestureDetector.setIsLongpressEnabled(true);
		initAttrs(attrs);
		initData();
	}

	/**
	 * 初始化自定义属性
	 * 
	 * @param attrs
	 */
	public void initAttrs(AttributeSet attrs) {
		super.initAttrs(attrs);
		// Each attribute falls back to a dip size or a color resource when the layout does not set
		// it.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TrendChartView);
		tradeAmountBalanceSize = array.getDimension(R.styleable.TrendChartView_tradeAmountBalanceSize,
				UiUtil.dipTopx(context, 12));
		topXLabelOffset = array.getDimension(R.styleable.TrendChartView_trendTopXLabelOffset,
				UiUtil.dipTopx(context, 3));
		bottomXLabelOffset = array.getDimension(R.styleable.TrendChartView_trendBottomXLabelOffset,
				UiUtil.dipTopx(context, 3));
		trendLineColor = array.getColor(R.styleable.TrendChartView_trendLineColor,
				context.getResources().getColor(R.color.red_a));
		itemLineColor = array.getColor(R.styleable.TrendChartView_itemLineColor,
				context.getResources().getColor(R.color.blue_d));
		avgLineColor = array.getColor(R.styleable.TrendChartView_avgLineColor,
				context.getResources().getColor(R.color.orange_d));

		// Optional; when present, readydrawTrendLine paints it clipped under the price line
		// instead of the flat itemLineColor fill.
		itemLineDrawable = array.getDrawable(R.styleable.TrendChartView_itemLineDrawable);

		// Returns the TypedArray to the framework's pool; values already read stay in the fields.
		array.recycle();
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		super.initData();
		trendData = new ArrayList<TrendData>();
		trendLinePaint = new Paint();
		trendLinePaint.setAntiAlias(true);
		trendLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
		trendLinePaint.setStyle(Paint.Style.STROKE);
		trendLinePaint.setColor(trendLineColor);
		tradeAmountPaint = new Paint();
		tradeAmountPaint.setAntiAlias(true);
		tradeAmountPaint.setStyle(Paint.Style.FILL);
		tradeAmountBalancePaint = new Paint();
		tradeAmountBalancePaint.setAntiAlias(true);
		tradeAmountBalancePaint.setStyle(Paint.Style.FILL);
		tradeAmountBalancePaint.setTextSize(tradeAmountBalanceSize);
		avgLinePaint = new Paint();
		avgLinePaint.setAntiAlias(true);
		avgLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1));
		avgLinePaint.setStyle(Paint.Style.STROKE);
		avgLinePaint.setColor(avgLineColor);

		topOffset = UiUtil.dipTopx(context, 1);
		bottomOffset = UiUtil.dipTopx(context, 2.5F);
		leftOffset = UiUtil.dipTopx(context, 0.5F);
		rightOffset = UiUtil.dipTopx(context, 0.5F);

		// These flags are fields of the base chart; canSlide must be true or onTouchEvent ignores
		// every touch.
		isChangeXOrder = true;
		isPort = true;
		canSlide = true;
	}

	/**
	 * Only controls whether drawGridLine draws the right border of both chart areas.
	 */
	public void setPort(boolean isPort) {
		this.isPort = isPort;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        // Without a previous close, the price range is not yet centered and calculatePosition
        // would scale against unfinished min/max values.
        if (trendData == null || trendData.size() <= 0 || preClosePrice == -1) {
            return;
        }
        // Positions depend on the measured size and the price range, so they are computed on the
        // first draw after reset() clears isCalculate.
        if (!isCalculate) {
            isCalculate = true;
            calculatePosition();
        }
		// Order matters: the fill goes first so the grid, price line, bars, average line, labels
		// and crosshair are painted over it, with the crosshair last on top.
		readydrawTrendLine(canvas);
		drawGridLine(canvas);
		if (trendCount > 0)
			canvas.drawLines(mLineBuffer, trendLinePaint);
		drawTradeAmount(canvas);
		drawAvgLine(canvas);
		drawLabels(canvas);
		drawAmountBalance(canvas);
		drawTouchLine(canvas);
	}

	/**
	 * Connects each point's avgPriceY in list order; the first point is both moved to and lined
	 * to, which adds only a zero-length segment.
	 */
	private void drawAvgLine(Canvas canvas) {
		Path path = new Path();
		for (int i = 0; i < trendData.size(); i++) {
			if (i == 0) {
				path.moveTo(trendData.get(i).x, trendData.get(i).avgPriceY);
			}
			path.lineTo(trendData.get(i).x, trendData.get(i).avgPriceY);
		}
		canvas.drawPath(path, avgLinePaint);
	}

	/**
	 * 画柱状图下面的总交易量信息
	 * 
	 * @param canvas
	 */
	private void drawAmountBalance(Canvas canvas) {
        String tradeVolume, tradeBalance;
		// Shows the selected minute's values, or the last minute's when nothing is selected
		// (lineIndex -1).
		if (trendData == null || trendData.size() <= 0) {
			tradeVolume = "0";
			tradeBalance = "0";
		} else if (lineIndex < 0) {
			tradeVolume = trendData.get(trendData.size() - 1).tradeAmount + "";
			tradeBalance = String.format("%.2f", (trendData.get(trendData.size() - 1).tradeBalace)) + "万";
		} else {
			// Clamps a stale index, e.g. one left over from before a shorter data set was loaded,
			// to the last element.
			if (lineIndex > trendData.size() - 1)
				lineIndex = trendData.size() - 1;
			tradeVolume = trendData.get(lineIndex).tradeAmount + "";
			tradeBalance = String.format("%.2f", (trendData.get(lineIndex).tradeBalace)) + "万";
		}
		float voLeft = UiUtil.dipTopx(context, 2);
		float voTop = UiUtil.dipTopx(context, 2);
		float startX = leftOffset + paddingLeft;
		// Top edge of the volume area; the text baseline sits one ascent plus leading below it, so
		// the caption sits inside the top of the bar area.
		float endY = getMeasuredHeight() - bottomOffset - paddingBottom - tradeAmountAreaHeight;
		Paint.FontMetrics fontMetrics = tradeAmountBalancePaint.getFontMetrics();
		float bottomDis = fontMetrics.leading - fontMetrics.ascent;
		// 此处画出的是 量：交易量 额：交易额
		tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));
		float liangWidth = tradeAmountBalancePaint.measureText("量:");
		float eWidth = tradeAmountBalancePaint.measureText("额:");
        float tradeVolumeWidth = tradeAmountBalancePaint.measureText(tradeVolume);
		canvas.drawText("量:", startX + voLeft, endY + bottomDis + voTop, tradeAmountBalancePaint);
		tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));
		canvas.drawText(tradeVolume, startX + voLeft + liangWidth, endY + bottomDis + voTop, tradeAmountBalancePaint);
		tradeAmountBalancePaint.setColor(getResources().getColor(R.color.blk_a));
		// The 额 label starts after the 量 label, the volume digits and a 12dp gap, so its x depends
		// on the measured width of tradeVolume.
		canvas.drawText("额:", startX + voLeft + liangWidth + tradeVolumeWidth + UiUtil.dipTopx(context, 12), endY
				+ bottomDis + voTop, tradeAmountBalancePaint);
		tradeAmountBalancePaint.setColor(getResources().getColor(R.color.red_a));
		canvas.drawText(tradeBalance, startX + voLeft + liangWidth + tradeVolumeWidth + UiUtil.dipTopx(context, 12)
				+ eWidth, endY + bottomDis + voTop, tradeAmountBalancePaint);
	}

	/**
	 * 准备画走势图
	 */
	private void readydrawTrendLine(Canvas canvas) {
		if (trendData == null || trendData.size() <= 0 || trendData.get(0) == null) {
			return;
		}
		Path path = new Path();
		float axisStartX = leftOffset + paddingLeft;
		float axisEndX = getMeasuredWidth() - rightOffset - paddingRight;
		float startY = topOffset + paddingTop;
		TrendData pretd = null, td = null;
		// Bottom of the price area, the same value drawGridLine uses for its bottom border; the
		// fill polygon starts and ends on it.
		float endY = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset
				- bottomXLabelOffset - tradeAmountAreaHeight;
		int len = trendData.size();
		// One segment per consecutive pair needs (len - 1) * 4 floats; a single point still gets a
		// 4-float buffer for its one zero-length segment.
		mLineBuffer = new float[Math.max((len - 1) * 2, 2) * 2];

		trendCount = 0;
		// The path climbs from the baseline to the first point, follows every point, then drops
		// back to the baseline, closing the area under the line for clipping.
		path.moveTo(trendData.get(0).x, endY);
		path.lineTo(trendData.get(0).x, trendData.get(0).priceY);
		// With one point the loop starts at 0 and pairs the point with itself; with more points
		// each iteration pairs point i-1 with point i.
		for (int i = len > 1 ? 1 : 0; i < len; i++) {
			path.lineTo(trendData.get(i).x, trendData.get(i).priceY);
			pretd = i == 0 ? trendData.get(0) : trendData.get(i - 1);
			td = trendData.get(i);
			if (pretd != null && td != null) {
				mLineBuffer[trendCount++] = pretd.x;
				mLineBuffer[trendCount++] = pretd.priceY;
				mLineBuffer[trendCount++] = td.x;
				mLineBuffer[trendCount++] = td.priceY;
			}
		}
		if (trendCount > 0 && td != null) {
			path.lineTo(td.x, endY);
			path.close();
			if (itemLineDrawable != null) {
				// save/clipPath/restoreToCount limits the clip to this fill, so later drawing is
				// not clipped.
				int checkPoint = canvas.save();
				canvas.clipPath(path);
				itemLineDrawable.setBounds((int) axisStartX, (int) startY, (int) axisEndX, (int) endY);
				itemLineDrawable.draw(canvas);
				canvas.restoreToCount(checkPoint);
			} else {
				int checkPoint = canvas.save();
				canvas.clipPath(path);
				canvas.drawColor(itemLineColor);
				canvas.restoreToCount(checkPoint);
			}
		}
	}

	private void drawTradeAmount(Canvas canvas) {
		float startX = leftOffset + paddingLeft;
		float endX = getMeasuredWidth() - rightOffset - paddingRight;
		float endY = getMeasuredHeight() - bottomOffset - paddingBottom;
		// One slot width; each bar is centred on td.x and spans half a slot to each side, so
		// neighbouring bars touch.
		float itvWidth = (endX - startX) / DATA_COUNT; // 刻度线间隔
		for (int i = 0; i < trendData.size(); i++) {
			TrendData td = trendData.get(i);
			float xPoint = td.x;
			// Bar color compares with the previous minute's price, or with the previous close for
			// the first minute: red for up, green for down, gray for unchanged.
			float lastPrice = i == 0 ? preClosePrice : trendData.get(i - 1).price;
			if (td.price > lastPrice) {
				tradeAmountPaint.setColor(getResources().getColor(R.color.red_a));
			} else if (td.price < lastPrice) {
				tradeAmountPaint.setColor(getResources().getColor(R.color.green_a));
			} else {
				tradeAmountPaint.setColor(getResources().getColor(R.color.gray_a));
			}
			float left = xPoint - 0.5f * itvWidth;
			float right = xPoint + 0.5f * itvWidth;
			// Bars grow upward from the bottom of the volume area by the height calculatePosition
			// scaled from maxTradeAmount.
			float top = endY - td.tradeAmountHeight;
			float bottom = endY;
			canvas.drawRect(left, top, right, bottom, tradeAmountPaint);
		}
	}

	/**
	 * 画上下左右中线刻度值和X轴刻度值
	 * 
	 * @param canvas
	 */
	private void drawLabels(Canvas canvas) {
		float left = leftOffset + paddingLeft;
		float right = getMeasuredWidth() - rightOffset - paddingRight;
		float top = topOffset + paddingTop;
		float bottom = top + trendLineAreaHeight;

		float trendLeftOffset = UiUtil.dipTopx(context, 2);
		float trendRightOffset = UiUtil.dipTopx(context, 2);
		float trendBottomOffset = UiUtil.dipTopx(context, 2);

		Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();
		float bottomDis = fontMetrics.leading - fontMetrics.ascent;
		// 09:30 11:30 15:00
		float hengDis = bottom + topXLabelOffset + bottomDis;
		float woWidth = xLabelPaint.measureText("15:00");
		float leftt = left + trendLeftOffset;
		// 15:00 is right-aligned by subtracting its measured width; 11:30 is centred on the
		// horizontal middle.
		float rightt = right - woWidth - trendRightOffset;
		float middd = left + (right - left) / 2;
		canvas.drawText("09:30", leftt, hengDis, xLabelPaint);
		canvas.drawText("15:00", rightt, hengDis, xLabelPaint);
		float middTextWidth = xLabelPaint.measureText("11:30");
		canvas.drawText("11:30", middd - middTextWidth / 2, hengDis, xLabelPaint);

		// Height of one horizontal grid band in the price area; the labels below sit at 0, 2 and 4
		// bands above its bottom.
		float jianGe = (bottom - top) / horzLineCount;

		yLabelPaint.setColor(getResources().getColor(R.color.green_a));
		float bottomCha = bottom - trendBottomOffset;
		String low = String.format("%." + decimalPlace + "f", minPrice);
		canvas.drawText(low, leftt, bottomCha, yLabelPaint);

		// Both percentage labels use maxPriceRatio, because calculatePriceChange makes the range
		// symmetric; the lower one is printed without a minus sign.
		float lowrat = maxPriceRatio * 100;
		String dowRatio = String.format("%.2f%%", lowrat);
		woWidth = yLabelPaint.measureText(dowRatio);
		// With a previous close of 0, maxPriceRatio is a division by zero, and Java formats it as
		// "Infinity%", which is replaced by 0.00%.
		if (dowRatio.equals("Infinity%") || dowRatio.equals("")) {
			canvas.drawText("0.00%", right - woWidth - trendRightOffset, bottomCha, yLabelPaint);
		} else {
			canvas.drawText(dowRatio, right - woWidth - trendRightOffset, bottomCha, yLabelPaint);
		}

		// 以昨日收盘价画
		yLabelPaint.setColor(getResources().getColor(R.color.blk_a));
		bottomCha = bottom - 2 * jianGe + bottomDis + trendBottomOffset;
		// The -1 sentinel is shown as 0 rather than printed.
		float preClose = preClosePrice == -1 ? 0 : preClosePrice;
		String close = String.format("%." + decimalPlace + "f", preClose);
		canvas.drawText(close, leftt, bottomCha, yLabelPaint);

		yLabelPaint.setColor(getResources().getColor(R.color.red_a));
		bottomCha = bottom - 4 * jianGe + bottomDis + trendBottomOffset;
		String up = String.format("%." + decimalPlace + "f", maxPrice);
		canvas.drawText(up, leftt, bottomCha, yLabelPaint);

		String uhgRatio = String.format("%.2f%%", maxPriceRatio * 100);
		woWidth = yLabelPaint.measureText(uhgRatio);
		if (uhgRatio.equals("Infinity%") || uhgRatio.equals("")) {
			canvas.drawText("0.00%", right - woWidth - trendRightOffset, bottomCha, yLabelPaint);
		} else {
			canvas.drawText(uhgRatio, right - woWidth - trendRightOffset, bottomCha, yLabelPaint);
		}

		// 对交易量文字
		yLabelPaint.setColor(getResources().getColor(R.color.blk_a));
		float height = getMeasuredHeight() - paddingBottom - bottomOffset;
		// Volume scale labels: half of maxTradeAmount, rounded by NumberUtil, and the full
		// maximum, placed one and two price-band heights above the bottom of the volume area.
		String c = NumberUtil.getWholeFloat(NumberUtil.getNumA(maxTradeAmount / 2, 0));
		String m = NumberUtil.getWholeFloat(maxTradeAmount);
		float cWidth = yLabelPaint.measureText(c);
		float mWidth = yLabelPaint.measureText(m);
		canvas.drawText(c, right - cWidth - trendRightOffset, height - jianGe + bottomDis
				+ UiUtil.dipTopx(context, 2), yLabelPaint);
		canvas.drawText(m, right - mWidth - trendRightOffset, height - 2 * jianGe + bottomDis
				+ UiUtil.dipTopx(context, 2), yLabelPaint);
	}

	/**
	 * 画图表矩形的边框,左右上下中线和秒表刻度
	 * 
	 * @param canvas
	 */
	private void drawGridLine(Canvas canvas) {
		// axisPaint is left dashed at the end of this method, so the effect is cleared first to
		// draw solid borders.
		axisPaint.setPathEffect(null);
		float axisStartX = leftOffset + paddingLeft;
		float axisEndX = getMeasuredWidth() - rightOffset - paddingRight;
		float axisStartY = topOffset + paddingTop;
		float axisEndY = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset
				- bottomXLabelOffset - tradeAmountAreaHeight;

		// 边框
		canvas.drawLine(axisStartX, axisStartY, axisStartX, axisEndY, axisPaint);
		canvas.drawLine(axisStartX, axisEndY, axisEndX, axisEndY, axisPaint);
		float jianG = (axisEndY - axisStartY) / horzLineCount;

		// 横线
		Path path = null;
		// Draws horzLineCount solid lines, the last one at the top edge of the price area.
		for (int i = 1; i <= horzLineCount; i++) {
			float yPoint = axisEndY - i * jianG;
			canvas.drawLine(axisStartX, yPoint, axisEndX, yPoint, axisPaint);
		}
		if (isPort) {
			canvas.drawLine(axisEndX, axisStartY, axisEndX, axisEndY, axisPaint);
		}
		DashPathEffect effect = new DashPathEffect(new float[] { 10, 10 }, 0);
		axisPaint.setPathEffect(effect);
		// 竖线
		jianG = (axisEndX - axisStartX) / (vertLineCount);
		// Only the interior dashed verticals are drawn (vertLineCount - 1 of them); the left and
		// right edges are the solid borders.
		for (int i = 1; i < vertLineCount; i++) {
			path = new Path();
			float xPoint = axisStartX + i * jianG;
			path.moveTo(xPoint, axisStartY);
			path.lineTo(xPoint, axisEndY);
			canvas.drawPath(path, axisPaint);
		}

		axisPaint.setPathEffect(null);
		// The volume area occupies the bottom tradeAmountAreaHeight pixels, with two solid
		// horizontal lines at its middle and top.
		axisStartY = getMeasuredHeight() - (tradeAmountAreaHeight + paddingBottom + bottomOffset);
		axisEndY = getMeasuredHeight() - (paddingBottom + bottomOffset);
		canvas.drawLine(axisStartX, axisStartY, axisStartX, axisEndY, axisPaint);
		canvas.drawLine(axisStartX, axisEndY, axisEndX, axisEndY, axisPaint);
		jianG = (axisEndY - axisStartY) / 2;
		// 横线
		for (int i = 1; i <= 2; i++) {
			float yPoint = axisEndY - i * jianG;
			canvas.drawLine(axisStartX, yPoint, axisEndX, yPoint, axisPaint);
		}
		if (isPort) {
			canvas.drawLine(axisEndX, axisStartY, axisEndX, axisEndY, axisPaint);
		}
		axisPaint.setPathEffect(effect);
		// 竖线
		jianG = (axisEndX - axisStartX) / (vertLineCount);
		for (int i = 1; i < vertLineCount; i++) {
			path = new Path();
			float xPoint = axisStartX + i * jianG;
			path.moveTo(xPoint, axisStartY);
			path.lineTo(xPoint, axisEndY);
			canvas.drawPath(path, axisPaint);
		}
	}

	/**
	 * 重置数据，重画走势图
	 */
	public void reset() {
		// Drops the base chart's cached bitmaps so the next draw does not reuse images of the old
		// data.
		if (bgBitmapReference != null) {
			bgBitmapReference.clear();
		}
		if (lineBitmapReference != null) {
			lineBitmapReference.clear();
		}
		minPrice = 0;
		maxPrice = 0;
		maxTradeAmount = 0;
		// Forces calculatePosition on the next onDraw; preClosePrice is kept, and only
		// resetPreClosePrice clears it.
		isCalculate = false;
		hideTouchLine = false;
		lineIndex = -1;
		trendData.clear();
		animatorPercent = 0;
	}

	/**
	 * 重置昨收
	 */
	public void resetPreClosePrice() {
		preClosePrice = -1;
	}

	public void setSubViewAtViewPager(ViewGroup group) {
		this.subViewAtViewPager = group;
	}

	private void calculatePosition() {
		float startx = leftOffset + paddingLeft;
		float endx = getMeasuredWidth() - rightOffset - paddingRight;

		// The height left after padding, offsets and the time-label band is split 2:1 between the
		// price area and the volume area.
		float totalHeight = getMeasuredHeight() - paddingTop - paddingBottom - topOffset - bottomOffset
				- topXLabelOffset - bottomXLabelOffset - xLabelHeight;
		trendLineAreaHeight = totalHeight * (2f / 3f);
		tradeAmountAreaHeight = totalHeight * (1f / 3f);

		for (int i = 0; i < trendData.size(); i++) {
			TrendData td = trendData.get(i);
			// Linear scale from the price range; e.g. range 9.5..10.5, price 10.25, area height
			// 300 gives priceHeight 225 and priceY = top + 75.
			float priceHeight = trendLineAreaHeight * (td.price - minPrice) / (maxPrice - minPrice);
			td.priceY = paddingTop + topOffset + (trendLineAreaHeight - priceHeight);

			float avgPriceY = trendLineAreaHeight * (td.wavgPrice - minPrice) / (maxPrice - minPrice);
			// maxTradeAmount is the largest volume, so the tallest bar fills the whole volume
			// area.
			td.tradeAmountHeight = tradeAmountAreaHeight * ((float) td.tradeAmount / maxTradeAmount);
			td.avgPriceY = paddingTop + topOffset + (trendLineAreaHeight - avgPriceY);

			float itv = (endx - startx) / DATA_COUNT;
			String time = DateUtil.optimizeFormatDate(td.time, "HH:mm", "HH");
			String time1 = DateUtil.optimizeFormatDate(td.time, "HH:mm", "mm");
			int index = 0;
			// Converts the time to minutes since midnight. Morning minutes map to index minutes -
			// 570 (09:30 gives 0, 11:30 gives 120) and later minutes to minutes - 660 (13:00 gives
			// 120, 15:00 gives 240), so 11:30 and 13:00 share slot 120.
			if ((int) (NumberUtil.parseLong(time)) * 60 + (int) (NumberUtil.parseLong(time1)) <= 690) {
				index = (int) (NumberUtil.parseLong(time)) * 60 + (int) (NumberUtil.parseLong(time1)) - 570;
			} else {
				index = (int) (NumberUtil.parseLong(time)) * 60 + (int) (NumberUtil.parseLong(time1)) - 780 + 120;
			}
			// Centres the point in its slot; e.g. index 30 gives x = startx + 30.5 slot widths.
			td.x = itv * index + startx + itv * 0.5f;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!canSlide) {
			return false;
		}
		try {
			int action = event.getAction();
			// The gesture detector sees every event first, so a long press can set keepSlide
			// before ACTION_UP is handled.
			gestureDetector.onTouchEvent(event);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				eventDownX = event.getX();
				eventDownY = event.getY();
				if (keepSlide && subViewAtViewPager != null) {
					subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
				}
				// Stops the enclosing scroll view from stealing the gesture and disables
				// pull-to-refresh on its grandparent until restoreScrollParent re-enables it.
				if (hasScrollView) {
					scrollViewChildView.requestDisallowInterceptTouchEvent(true);
					// 父滚动视图
					if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
						// 该视图支持下拉刷新,并且设置不可用下拉刷新
						PullToRefreshView viewGroup = (PullToRefreshView) scrollViewChildView.getParent().getParent();
						if (viewGroup != null)
							viewGroup.setEnabled(false);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// 如果长时间点击柱状图没有移动手指，去除十字架
				if (event.getX() == eventDownX && event.getY() == eventDownY) {
					if (hideTouchLine) {
						keepSlide = false;
					} else {
						keepSlide = true;
					}
				}
				if (hideTouchLine)
					lineIndex = -1;
				if (!keepSlide)
					subViewAtViewPager.requestDisallowInterceptTouchEvent(false);
				consumerEvent = false;
				restoreScrollParent();
				invalidate();
				if (slideListener != null) {
					TrendData td = trendData.get(trendData.size() - 1);
					slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, td, hideTouchLine);
				}
				// Flips the flag, so the next release does the opposite.
				hideTouchLine = !hideTouchLine ? true : false;
				return true;
			// DOWN and MOVE fall through to the hit-testing below; all other actions return early.
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
				restoreScrollParent();
				return true;
			default:
				return true;
			}
			float endX = event.getX();
			float endY = event.getY();
			float disX = Math.abs(eventDownX - endX);
			float disY = Math.abs(eventDownY - endY);
			float moveLen = (float) Math.sqrt(disX * disX + disY * disY);
			// 当用户移动的距离超过一定临界值，取消长按事件
			if (moveLen > UiUtil.dipTopx(context, 1))
				hideTouchLine = false;
			// 是否消费该事件，用处如：滑动折线图（是否hideTouchLine）
			if (!consumerEvent && hasScrollView) {
				if (moveLen > consumerLength)
					consumerEvent = true;
				// A move more than 30px vertical and 1.5 times steeper than its horizontal part,
				// e.g. dx 10, dy 40, is handed back to the parent scroll view and clears the
				// selection.
				if (disX != 0 && disY > 30 && ((disY / disX) > 1.5)) {
					// 预拦截垂直滑动
					lineIndex = -1;
					consumerEvent = false;
					// 允许父滚动视图拦截该事件
					restoreScrollParent();
					invalidate();
					if (slideListener != null) {
						TrendData td = trendData.get(trendData.size() - 1);
						slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, td, true);
					}
					return true;
				}
			}
			// 当点在图形中时进行处理，该操作计算出十字架所在柱状线的坐标
			int index = 0;
			float shuaiX = 0;
			float avgWidth = 0;
			// Touches left of the first point select index 0 and touches right of the last point
			// select the last index; otherwise the index is the slot under the finger.
			if (trendData != null && trendData.size() > 0 && endX < trendData.get(0).x)
				index = 0;
			else if (trendData != null && trendData.size() > 0 && endX > trendData.get(trendData.size() - 1).x)
				index = trendData.size() - 1;
			else if (trendData != null && trendData.size() > 0) {
				shuaiX = getMeasuredWidth() - paddingLeft - leftOffset - paddingRight - rightOffset;
				avgWidth = shuaiX / (DATA_COUNT);
				index = (int) ((endX - paddingLeft - leftOffset) / avgWidth);
			}
			if (trendData != null && trendData.size() > 0) {
				// Redraws and notifies the listener only when the selected index changes; an
				// out-of-range index reports the last data item.
				if (index != lineIndex) {
					lineIndex = index;
					invalidate();
					if (slideListener != null) {
						TrendData td = lineIndex < 0 || lineIndex >= trendData.size() ? trendData.get(trendData.size() - 1)
								: trendData.get(lineIndex);
						slideListener.onSlide(action, lineIndex, td, false);
					}
				}
			}
			// In slide mode, or when the finger has not moved, the selection stays; otherwise a
			// plain drag clears it and returns interception to the pager group.
			if (keepSlide) {
				return true;
			}
			if (event.getX() == eventDownX && event.getY() == eventDownY) {
				return true;
			}
			subViewAtViewPager.requestDisallowInterceptTouchEvent(false);
			lineIndex = -1;
			invalidate();
			if (slideListener != null) {
				TrendData td = trendData.get(trendData.size() - 1);
				slideListener.onSlide(MotionEvent.ACTION_UP, lineIndex, td, true);
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed; on release the parent scroll view still gets
			// interception back.
			Logger.d(this.getClass().getName(), e.getMessage());
			if (event.getAction() == MotionEvent.ACTION_UP)
				restoreScrollParent();
		}
		return true;
	}

	/** Lets the parent scroll view intercept again and enables its pull-to-refresh. */
	private void restoreScrollParent() {
		if (hasScrollView) {
			scrollViewChildView.requestDisallowInterceptTouchEvent(false);
			// 父滚动视图
			if (scrollViewChildView.getParent().getParent() instanceof PullToRefreshView) {
				// 该视图支持下拉刷新,并且设置可用下拉刷新
				((PullToRefreshView) scrollViewChildView.getParent().getParent()).setEnabled(true);
			}
		}
	}

	/**
	 * 画十字架
	 * 
	 */
	private void drawTouchLine(Canvas canvas) {
		// 如果没有选中位置不需要绘画
		int currentIndex = lineIndex;
		// lineIndex is a slot position, so it is range-checked against the list before it is used
		// as a list index.
		if (currentIndex < 0 || currentIndex >= trendData.size())
			return;
		float axisStartX = leftOffset + paddingLeft;
		float axisEndX = getMeasuredWidth() - rightOffset - paddingRight;
		// The vertical line spans from below headerHeight down through the volume area; the
		// horizontal line is at the selected price.
		float axisStartY = topOffset + paddingTop + headerHeight;
		float axisEndY = getMeasuredHeight() - bottomOffset - paddingBottom;
		canvas.drawLine(trendData.get(currentIndex).x, axisStartY, trendData.get(currentIndex).x, axisEndY,
				choosePaint);
		canvas.drawLine(axisStartX, trendData.get(currentIndex).priceY, axisEndX,
				trendData.get(currentIndex).priceY, choosePaint);
	}

	@Override
	public void recycle() {
		super.recycle();
	}

	public String getCurrentPrice(){
		// Returns the last minute's price as text; with an empty list, trendData.get throws
		// IndexOutOfBoundsException.
		return ""+trendData.get(trendData.size()-1).price;
	}
	
	/**
	 * 设置该股票昨收盘价
	 * 
	 * @param preClosePrice
	 */
	public void setPreClosePrice(double preClosePrice) {
		this.preClosePrice = (float) preClosePrice;
		// Works in either call order with setTrendData: whichever runs second triggers
		// calculatePriceChange.
		if (trendData != null && trendData.size() > 0) {
			calculatePriceChange();
		}
	}

	/**
	 * 设置股票分时数据来源
	 * 
	 * @param dataList
	 */
	public void setTrendData(List<TrendDataModel> dataList) {
		// reset() clears the old data and selection first, so an empty or null list leaves an
		// empty chart.
		reset();
		if (dataList == null || dataList.size() <= 0) {
			return;
		}
		int len = dataList.size();
		// Only the first 241 rows are kept, matching the number of slots.
		if (dataList.size() > DATA_COUNT)
			len = DATA_COUNT; // 限制最多241个
		TrendDataModel trendDataModel;
		TrendData td;
		float valueFloat = 0f;
		for (int i = 0; i < len; i++) {
			td = new TrendData();
			trendDataModel = dataList.get(i);
			valueFloat = trendDataModel.getPrice();
			td.price = valueFloat;
			// 时间
			td.time = trendDataModel.getTime();
			// 每分钟均价
			valueFloat = trendDataModel.getWavgPrice();
			td.wavgPrice = valueFloat;
			
			// 行情站手的单位换算
			td.tradeAmount = trendDataModel.getTradeAmount() / 100;
			
			// 行情站使用的是元的单位
			td.tradeBalace = trendDataModel.getTradeBalance() / 10000f;
			// The first row seeds the extremes, so the comparisons below need no sentinel values.
			if (i == 0) {
				maxPrice = td.price;
				minPrice = td.price;
				maxTradeAmount = td.tradeAmount;
			}
			// 计算最高价和最低价
			maxPrice = maxPrice > td.price ? maxPrice : td.price;
			minPrice = minPrice < td.price ? minPrice : td.price;
			// The average price is included in the range so the average line stays inside the
			// price area.
			maxPrice = maxPrice > td.wavgPrice ? maxPrice : td.wavgPrice;
			minPrice = minPrice < td.wavgPrice ? minPrice : td.wavgPrice;
			maxTradeAmount = maxTradeAmount > td.tradeAmount ? maxTradeAmount : td.tradeAmount;
			trendData.add(td);
		}
		if (preClosePrice != -1) {
			calculatePriceChange();
		}
		if (loadCompleteListener != null) {
			// Reports the last kept row; the list is non-empty here because of the early return
			// above.
			loadCompleteListener.onLoadComplete(trendData.get(trendData.size() - 1));
		}
	}

	/**
	 * 根据昨收计算涨跌幅度及价格区间
	 */
	private void calculatePriceChange() {
		for (int i = 0; i < trendData.size(); i++) {
			TrendData td = trendData.get(i);
			td.priceChange = td.price - preClosePrice;
			// A zero change gives a ratio of exactly 0 without dividing.
			if (td.priceChange != 0) {
				td.priceChangeRatio = td.priceChange / preClosePrice;
			} else {
				td.priceChangeRatio = 0;
			}
		}
		// Centres the range on the previous close using the larger distance; e.g. close 10, max
		// 10.5, min 9.8 gives distance 0.5 and range 9.5..10.5.
		float disToPreclosePrice = Math.abs(maxPrice - preClosePrice) > Math.abs(minPrice - preClosePrice) ? maxPrice
				- preClosePrice : minPrice - preClosePrice;
		disToPreclosePrice = Math.abs(disToPreclosePrice);
		maxPrice = preClosePrice + disToPreclosePrice;
		minPrice = preClosePrice - disToPreclosePrice;
		maxPriceRatio = disToPreclosePrice / preClosePrice;
		// A flat day gives a zero range, which would make calculatePosition divide by zero, so the
		// range is widened by 0.02 on each side.
		if (minPrice == maxPrice) {
			minPrice = minPrice - 0.02f;
			maxPrice = maxPrice + 0.02f;
			maxPriceRatio = 0.02f / preClosePrice;
		}
		calculateLabel();
		getScrollViewChildView();
		invalidate();
	}

	/**
	 * 设置当触摸到图表的时候回调
	 * 
	 * @param slideListener
	 */
	public void setOnSlideListener(OnSlideListener slideListener) {
		this.slideListener = slideListener;
	}

	/**
	 * 当数据加载完毕的时候回调
	 * 
	 * @param loadCompleteListener
	 */
	public void setOnLoadComplete(OnLoadCompleteListener loadCompleteListener) {
		this.loadCompleteListener = loadCompleteListener;
	}

	/**
	 * 触摸图表的监听接口
	 * 
	 *
	 */
	public interface OnSlideListener {

		/**
		 * 
		 * @param which
		 *            触摸事件类型
		 * @param index
		 *            点击的位置，-1为没有选中位置
		 * @param td
		 *            该数据所在位置的实体
		 * @param hideTouchLine
		 *            隐藏十字架
		 */
		public void onSlide(int which, int index, TrendData td, boolean hideTouchLine);
	}

	/**
	 * 数据加载完毕接口
	 * 
	 *
	 */
	public interface OnLoadCompleteListener {

		// 返回最后一个位置的的数据
		public void onLoadComplete(TrendData td);
	}
}
