/*
 * Holds the state of a landscape candlestick chart on top of BaseLineChart: paints, colors,
 * indicator value bounds, touch and zoom state, and small line buffers. Each of the three
 * constructors passes its arguments to the matching BaseLineChart constructor and then calls
 * initData, which does nothing here. Measuring depends on the device orientation that
 * isScreenChange reads at the time of the call. In landscape the view reports the offered size
 * plus 2000 pixels of height. In any other orientation, and for all drawing, BaseLineChart does
 * the work.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.ViewGroup;

import com.evvovik.android.stock.style.chartview.bean.BaseStCalclation;
import com.evvovik.android.stock.style.chartview.bean.NdkInterface;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;

/**
 * the sample of candlestick chart
 *
 */

public class KLineChartLan extends BaseLineChart {

    private static final int BARGAIN_HUNTING_TEXT = 25;
    private static final int BREAK_THROUGH = 50;
    private static final int BREAK_THROUGH_TEXT = 30;
    private static final int REDUCE_POSITION_TEXT = 90;
    private static final int SEARCH_BOTTOM = 70;
    private static final int SEARCH_BOTTOM_TEXT = 60;
    private static final int SHORT_LINE_TEXT = 20;
    private static final int TOP_SELL_TEXT = 80;

    private float mWidth;

    private static final int MAX_NORMAL_VALUE = 100;

    /**
     * 底部高度（主要是时间等相关）
     */
    private float bottomXLabelOffset;

    /**
     * 顶部文字高度（主要是 kdm 6,12）
     */
    private float topXLabelOffset;

    /**
     * 底部高度距离边界的距离
     */
    private float bottomLineOffset;

    /**
     * 查看更多按钮的区域
     */
    private Rect bottomRect;

    private Paint yellowPaint;
    private Paint bluePaint;
    private Paint purplePaint;
    private Drawable blueArrowDrawable;
    private Drawable redArrowDrawable;
    private Drawable greenArrowDrawable;

    private Paint redStrokePaint, redFillPaint;
    private Paint greenStrokePaint, greenFillPaint;
    private int yangLineColor;
    private int yinLineColor;
    /**
     * 显示多少个item
     */
    private int showCount = 49;
    /**
     * 没缩放之前的数据
     */
    private float minPrice = -1, maxPrice = -1;
    private float maxTradeAmount = -1;
    private float maxAvgLine = -1;
    protected static final int PINCH_ZOOM = 4;
    private double minMacd = -1, maxMacd = -1;
    private double maxWR = -1, minWR = -1;
    private double minKdj = -1;
    private double maxKdj = -1;
    private double minPSY = -1, maxPSY = -1;
    /**
     * These bounds start inverted, with max at the most negative float and min at the most
     * positive, so min is greater than max until both are assigned.
     */
    private double maxDKFJ = -Float.MAX_VALUE, minDKFJ = Float.MAX_VALUE;
    /**
     * Unlike the neighbouring bounds, this range starts at fixed values of 0 to 100 rather than at
     * inverted extremes.
     */
    private double minCDXX = 0, maxCDXX = 100;
    private double maxBDXD = 100;    //HJMD为亮度值  BDXD 为普通值（值小于等于 100）

    /**
     * This pair starts inverted like the DKFJ bounds: max at the most negative float, min at the
     * most positive.
     */
    private double maxBDMM = -Float.MAX_VALUE, minBDMM = Float.MAX_VALUE;    //BDMM，KCDD 提示和操作支撑线

    /**
     * This pair also starts inverted, with min at the most positive float and max at the most
     * negative.
     */
    private double minHJMD = Float.MAX_VALUE, maxHJMD = -Float.MAX_VALUE;

    private boolean hideTouchLine = false;
    private boolean keepSlide = false;

    private Paint deaPaint;
    private Paint diffPaint;
    private Paint rectPaint;
    private Paint yinLinePaint;
    private Paint yangLinePaint;
    private Paint macdPaint;

    private Paint kPaint;
    private Paint dPaint;
    private Paint jPaint;

    private int avgLineColor1;
    private int avgLineColor2;
    private int avgLineColor3;
    private int avgLineColor4;

    private int avgLineM5Color;
    private int avgLineM10Color;

    private Paint avgLinePaint;

    private int DeaColor;
    private int diffColor;
    private int kColor;
    private int dColor;
    private int jColor;
    private int dieColor;

    private int avgLineCount1 = 5;
    private int avgLineCount2 = 10;
    private int avgLineCount3 = 20;
    private int avgLineCount4 = 30;
    private int avgLineCount5 = 4;

    private boolean showAvgLine1 = true;
    private boolean showAvgLine2 = true;
    private boolean showAvgLine3 = true;
    private boolean showAvgLine4 = true;
    private boolean showAvgLine5 = true;

    private boolean showAvgLineM5 = true;
    private boolean showAvgLineM10 = true;

    private boolean isLoadOperate = false;
    private boolean isIndex;
    private boolean isGettingData = false;
    private boolean isPort;


    private ViewGroup subViewAtViewPager;
    private float mTouchStartPointX;
    private float mTouchStartPointY;

    private int moveCount = 1;
    private boolean mIsLongPressed = false;
    private boolean mIsTouchPressed = false;
    private boolean mIsDoubleTouchPressed = false;
    private int mTouchMode;
    private float mTouchCenterPointX;
    private float mTouchCenterPointY;
    private float touchLineY;
    private ViewPortHandler portHandler;
    private NdkInterface ndkInterface;

    private int period;
    /**
     * Final, so this one RectF instance lasts for the whole life of the view and is only ever
     * changed in place.
     */
    private final RectF kLineRect = new RectF();
    private VelocityTracker mVelocityTracker;
    /**
     * Starts equal to PINCH_ZOOM, which is 4.
     */
    private int touchId = PINCH_ZOOM;
    private float mMinScalePointerDistance;
    private boolean isClearData = false;
    private boolean isScale = false;
    private float mSavedDist = 1f;
    private StockUserInfo stockUserInfo;
    private BaseStCalclation stCalculationParam;

    private float goldBuyPointWidth;

    private float[] mDeaBuffer = new float[4];
    private float[] mDiffBuffer = new float[4];
    private float[] mWRBuffer = new float[4];
    private float[] mAmoutAvgLineOneBuffer = new float[4];
    private float[] mAmoutAvgLineTwoBuffer = new float[4];

    private float[] mKLineBuffer = new float[4];
    private float[] mDLineBuffer = new float[4];
    private float[] mJLineBuffer = new float[4];

    private float[] mDKFJZeroBuffer = new float[4];
    private float[] mDKFJMoreBuffer = new float[4];
    private float[] mDKFJEmptyBuffer = new float[4];

    private float[] mOpenBuffer = new float[4];

    /**
     * 刷新
     */
    private boolean isRefresh = false;
    /**
     * 是否是左右滚动
     */
    private boolean isAddQuery = false;

    /**
     * 是否绘画紧凑的K线图
     */
    private boolean isDrawKSH;

    private boolean isScaleView;

    /**
     * 是否支持左右滑动成交
     */
    private boolean isEnableTouchTrade;
    private boolean INDEX_BARRGAIN_HUNTING_OPTIONisScaleView = false;
    private boolean isMore = false;

    private float yinYangAreaHeight;

    private float yinYangLineWidth;

    private float maxYinYangLineWidth;

    private float mixYinYangLineWidth;

    private float yinYangLineBodyWidth;

    private float tradeAmountAreaHeight;

    private int prePadding;

    /**
     * Returns true only for landscape. Portrait, square or undefined orientations all return
     * false, so the name reflects the current orientation and not a change of it.
     */
    public boolean isScreenChange() {
        // The configuration is read fresh on each call and never cached, so the answer follows the
        // device after a rotation.
        Configuration mConfiguration = getContext().getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Adds nothing of its own; all drawing comes from BaseLineChart.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Branches on the current orientation at measure time, so a rotation that triggers a new
        // layout pass switches between the two sizing rules.
        if (isScreenChange()) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Uses the spec sizes whatever their mode and adds 2000 px to the height. A height
            // spec of 1080 gives a measured height of 3080, taller than the parent offered.
            this.setMeasuredDimension(width, height + 2000);
        } else {
            // Outside landscape, BaseLineChart decides the size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public KLineChartLan(Context context) {
        // initData runs only after the base constructor has returned, so BaseLineChart is fully
        // set up before this class's setup hook runs.
        super(context);
        initData();
    }

    public KLineChartLan(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public KLineChartLan(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    /**
     * Empty, so construction adds nothing beyond BaseLineChart's own setup.
     */
    @Override
    public void initData() {

    }

}
