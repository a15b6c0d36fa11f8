package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.NdkInterface;
import com.evvovik.android.stock.style.chartview.bean.StockUserInfo;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.UiUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:主Kline k柱状图
 */
public class TrendKLineChart extends BaseLineChart {
    private List<KLineData> allKLineData;
    private List<KLineData> currentShowKLineData;               //当前显示的数据
    private Paint avgLinePaint;

    private Paint yangLinePaint;

    private Paint macdPaint;
    private Paint yellowPaint;
    private Paint redFillPaint;
    private Paint bluePaint;
    private Paint purplePaint;
    private Paint redStrokePaint;
    private Paint greenFillPaint;
    private Paint greenStrokePaint;

    private Paint deaPaint;
    private Paint diffPaint;
    private Paint kPaint;
    private Paint dPaint;
    private Paint jPaint;
    private Paint rectPaint;
    private Paint yinLinePaint;

    private Drawable redArrowDrawable;                          //红色箭头
    private Drawable greenArrowDrawable;                        //绿色箭头
    private float maxYinYangLineWidth;                          //阴阳线最大宽度
    private float mixYinYangLineWidth;                          //阴阳线最小宽度
    private float yinYangLineBodyWidth;
    private float yinYangLineWidth;
    private float mMinScalePointerDistance;
    private float bottomLineOffset;                             //两条线间隔
    private float goldBuyPointWidth;
    private int DeaColor;
    private int diffColor;
    private int kColor;
    private int dColor;
    private int jColor;
    private int lastScaleCount;                                 //最后一次缩放后的显示个数
    private ViewPortHandler portHandler;
    private ViewGroup subViewAtViewPager;
    /**
     * This is the number of candles shown; it stays 49 until a pinch recomputes it.
     */
    private int showCount = 49;
    private boolean isLoadOperate = false;
    /**
     * A value of -1 selects the volume panel in onDraw.
     */
    private int touchId = -1;

    public interface OnLoadCompleteListener {
        void onLoadComplete(KLineData kLineData);
    }

    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                private float preScale = 1;                     //preScale缩放比例
                // This field hides the outer lastScaleCount, so only showCount carries the result
                // out of the listener.
                private int lastScaleCount = 0;                 //最后一次缩放后的显示个数

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    isScale = true;
                    // Stops the parent from taking over the pinch as a swipe. This is skipped when
                    // no parent has been set.
                    if(subViewAtViewPager != null){
                        subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    isScale = true;

                    if(subViewAtViewPager != null){
                        subViewAtViewPager.requestDisallowInterceptTouchEvent(true);
                    }

                    Logger.e(getClass().getName(), "getCurrentSpan" + detector.getCurrentSpan());
                    Logger.e(getClass().getName(), "getPreviousSpan" + detector.getPreviousSpan());


                    Logger.e(getClass().getName(), "getFocusX" + detector.getFocusX());
                    // preScale belongs to this one listener, so it keeps compounding across
                    // gestures and is held between 0.03 and 2.0. The body width is then multiplied
                    // by this cumulative factor, not by this event's factor alone.
                    preScale *= detector.getScaleFactor();
                    preScale = Math.max(0.03f, Math.min(preScale, 2.0f));
                    yinYangLineBodyWidth = (yinYangLineBodyWidth * preScale);
                    Logger.i(getClass().getName(), "preScale之后" + preScale);

                    // The body width stays between about 0.9 dp and 10 dp, which bounds how many
                    // candles can fit on screen.
                    if (yinYangLineBodyWidth> maxYinYangLineWidth) {
                        yinYangLineBodyWidth = maxYinYangLineWidth;                             //超过范围，值为最大宽度
                    } else if (yinYangLineBodyWidth < mixYinYangLineWidth) {
                        yinYangLineBodyWidth = mixYinYangLineWidth;                             //小于范围，值为最小宽度
                    }
                    //按缩放后的宽度计算显示个数
                    lastScaleCount = new BigDecimal((getMeasuredWidth() - paddingLeft - paddingRight - leftOffset - rightOffset) / (yinYangLineBodyWidth + prePadding)).setScale(2, RoundingMode.HALF_UP).intValue();

                    // The count above is usable width divided by body width plus prePadding; e.g.
                    // 1000 px over (8 + 4) px gives 83.33, kept as 83. Rounding to two places
                    // before intValue only lifts values within 0.005 of the next integer, so
                    // 83.996 becomes 84.
                    showCount = lastScaleCount;
                    Logger.i(getClass().getName(), "showCount" + showCount);
                    // These flags make the next onDraw reset and recompute the visible data for
                    // the new count. Without them the old slice stays on screen.
                    isClearData = true;
                    isCalculate = false;
                    //重绘
                    invalidate();
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                    // isScale is cleared only here, so it stays true for the whole gesture.
                    isScale = false;
                }
            }
    );

    private int prePadding;                                             //每个kLine图之间的padding
    private boolean isEnableTouchTrade;                                 //设置按住能否移动
    private boolean isDrawKSH;                                          //设置是否画K
    private boolean isPort;
    private int period;                                                  //用于判断哪一个周期，画数量
    private NdkInterface ndkInterface;
    private StockUserInfo stockUserInfo;
    private OnLoadCompleteListener onLoadCompleteListener;

    /**
     * Set by the scale listener and cleared in onDraw once the data has been rebuilt.
     */
    private boolean isClearData = false;                                //是否清除数据（主要用于缩放）

    private float bottomXLabelOffset;//底部x轴偏移
    private float topXLabelOffset;//顶部x轴偏移

    private int yinLineColor;//阴线的颜色
    private int yangLineColor;//阳线的颜色
    private int avgLineColor1;//5日 分时均线
    private int avgLineColor2;//10日 分时均线
    private int avgLineColor3;//20日 分时均线
    private int avgLineColor4;//30日 日k均线
    private int avgLineM5Color;//量五日均线的颜色
    private int avgLineM10Color;//量十日均线的颜色
    private boolean isScale = false;

    private boolean isRefresh = false;                                  //是否是刷新状态
    private boolean isAddQuery = false;                                 //是否请求补全数据

    private float[] mAvgLineOneBuffer = new float[4];
    private float[] mAvgLineTwoBuffer = new float[4];
    private float[] mAvgLineThreeBuffer = new float[4];
    private float[] mAvgLineFourBuffer = new float[4];
    private float preScale = 1.0f;
    private int preCount = -1;

    /**
     * This constructor does not call initAttrs, so the paints built in initData get the fields'
     * Java defaults: zero stroke width and color 0.
     */
    public TrendKLineChart(Context context) {
        super(context);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initData();
    }

    public TrendKLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initAttrs(attrs);
        initData();
    }

    public TrendKLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        gestureDetector.setIsLongpressEnabled(true);
        initAttrs(attrs);
        initData();
    }

    /**
     * Only this setter triggers a redraw; setPeriod, setRefresh and the other setters take effect
     * on the next draw.
     */
    public void setTouchId(int touchId) {
        this.touchId = touchId;
        invalidate();
    }

    public void setPeriod(int period){
        this.period = period;
    }

    public void setStockUserInfo(StockUserInfo stockUserInfo){
        this.stockUserInfo = stockUserInfo;
    }

    public void setRedArrowDrawable(Drawable drawable){
        this.redArrowDrawable = drawable;
    }

    public void setGreenArrowDrawable(Drawable drawable){
        this.greenArrowDrawable = drawable;
    }

    public void setIsAddQuery(boolean flag){
        this.isAddQuery = flag;
    }

    public void setRefresh(boolean refresh){
        this.isRefresh = refresh;
    }

    public void setNdkFormatInfo(NdkInterface ndkInterface){
        this.ndkInterface = ndkInterface;
    }

    /**
     * Setting -1 makes the load callback report the last visible item.
     */
    public void resetLineIndex(){
        lineIndex = -1;
    }

    /**
     * Reads sizes and colors from the KLineChartView attributes, falling back to dp sizes and
     * color resources. This must run before initData, because the paints copy these values when
     * they are created.
     */
    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KLineChartView);
        yinYangLineBodyWidth = typedArray.getDimension(R.styleable.KLineChartView_kSignBodyWidth, UiUtil.dipTopx(context, 4.5f));
        goldBuyPointWidth = typedArray.getDimension(R.styleable.KLineChartView_kSignBodyWidth, UiUtil.dipTopx(context, 2f));
        yinYangLineWidth = typedArray.getDimension(R.styleable.KLineChartView_kSignWidth, UiUtil.dipTopx(context, 0.7f));
        topXLabelOffset = typedArray.getDimension(R.styleable.KLineChartView_topXLabelOffset, UiUtil.dipTopx(context, 3f));
        bottomXLabelOffset = typedArray.getDimension(R.styleable.KLineChartView_bottomXLabelOffset, UiUtil.dipTopx(context, 3f));
        yinLineColor = typedArray.getColor(R.styleable.KLineChartView_kYinColor, context.getResources().getColor(R.color.green_a));
        yangLineColor =typedArray.getColor(R.styleable.KLineChartView_kYangColor, context.getResources().getColor(R.color.red_a));
        avgLineColor1 = typedArray.getColor(R.styleable.KLineChartView_avgLineColor1, context.getResources().getColor(R.color.blue_a));
        avgLineColor2 = typedArray.getColor(R.styleable.KLineChartView_avgLineColor2, context.getResources().getColor(R.color.orange_a));
        avgLineColor3 = typedArray.getColor(R.styleable.KLineChartView_avgLineColor3, context.getResources().getColor(R.color.gray_a));
        avgLineColor4 = typedArray.getColor(R.styleable.KLineChartView_avgLineColor4, context.getResources().getColor(R.color.green_b));
        avgLineM5Color = typedArray.getColor(R.styleable.KLineChartView_avgLineM5Color, context.getResources().getColor(R.color.avg_line1_color));
        avgLineM10Color= typedArray.getColor(R.styleable.KLineChartView_avgLineM10Color, context.getResources().getColor(R.color.avg_line2_color));
        DeaColor = typedArray.getColor(R.styleable.KLineChartView_deaColor, context.getResources().getColor(R.color.orange_b));
        diffColor = typedArray.getColor(R.styleable.KLineChartView_diffColor, context.getResources().getColor(R.color.blk_a));
        kColor = typedArray.getColor(R.styleable.KLineChartView_kColor, context.getResources().getColor(R.color.blk_a));
        dColor = typedArray.getColor(R.styleable.KLineChartView_dColor, context.getResources().getColor(R.color.orange_b));
        jColor = typedArray.getColor(R.styleable.KLineChartView_jColor, context.getResources().getColor(R.color.pink_color));
        typedArray.recycle();

    }

    /**
     * Builds all paints and the fixed offsets in px. It is called from every constructor, after
     * initAttrs where there is one.
     */
    @Override
    public void initData() {
        super.initData();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        allKLineData = new ArrayList<>();
        yangLinePaint = new Paint();
        yangLinePaint.setAntiAlias(true);
        yangLinePaint.setStrokeWidth(yinYangLineWidth);
        yangLinePaint.setStyle(Paint.Style.STROKE);
        yangLinePaint.setColor(yangLineColor);

        //蜡烛线阴线画笔
        yinLinePaint = new Paint();
        yinLinePaint.setAntiAlias(true);
        yinLinePaint.setStrokeWidth(yinYangLineWidth);
        yinLinePaint.setStyle(Paint.Style.FILL);
        yinLinePaint.setColor(yinLineColor);
        yinLinePaint.setTextSize(labelSize);

        yellowPaint = new Paint();
        yellowPaint.setAntiAlias(true);
        yellowPaint.setStrokeWidth(yinYangLineWidth);
        yellowPaint.setStyle(Paint.Style.FILL);
        yellowPaint.setColor(ContextCompat.getColor(context, R.color.kline_yellow_color));
        yellowPaint.setTextSize(labelSize);

        redFillPaint = new Paint();
        redFillPaint.setAntiAlias(true);
        redFillPaint.setStrokeWidth(yinYangLineWidth);
        redFillPaint.setStyle(Paint.Style.FILL);
        redFillPaint.setColor(ContextCompat.getColor(context, R.color.kline_red_color));
        redFillPaint.setTextSize(labelSize);

        purplePaint = new Paint();
        purplePaint.setAntiAlias(true);
        purplePaint.setStrokeWidth(yinYangLineWidth);
        purplePaint.setStyle(Paint.Style.STROKE);
        purplePaint.setColor(ContextCompat.getColor(context, R.color.kline_purple_color));
        purplePaint.setTextSize(labelSize);

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setStrokeWidth(yinYangLineWidth);
        bluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setColor(ContextCompat.getColor(context, R.color.kline_blue_color));
        bluePaint.setTextSize(labelSize);

        redStrokePaint = new Paint();
        redStrokePaint.setAntiAlias(true);
        redStrokePaint.setStrokeWidth(yinYangLineWidth);
        redStrokePaint.setStyle(Paint.Style.STROKE);
        redStrokePaint.setColor(ContextCompat.getColor(context, R.color.kline_red_color));
        redStrokePaint.setTextSize(labelSize);

        greenFillPaint = new Paint();
        greenFillPaint.setAntiAlias(true);
        greenFillPaint.setStrokeWidth(yinYangLineWidth);
        greenFillPaint.setStyle(Paint.Style.FILL);
        greenFillPaint.setColor(ContextCompat.getColor(context, R.color.kline_green_color));
        greenFillPaint.setTextSize(labelSize);

        greenStrokePaint = new Paint();
        greenStrokePaint.setAntiAlias(true);
        greenStrokePaint.setStrokeWidth(yinYangLineWidth);
        greenStrokePaint.setStyle(Paint.Style.STROKE);
        greenStrokePaint.setColor(ContextCompat.getColor(context, R.color.kline_green_color));
        greenStrokePaint.setTextSize(labelSize);


        macdPaint = new Paint();
        macdPaint.setAntiAlias(true);
        macdPaint.setStrokeWidth(yinYangLineWidth);
        macdPaint.setStyle(Paint.Style.STROKE);
        macdPaint.setColor(yinLineColor);

        deaPaint = new Paint();
        deaPaint.setAntiAlias(true);
        deaPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        deaPaint.setStyle(Paint.Style.STROKE);
        deaPaint.setColor(DeaColor);

        diffPaint = new Paint();
        diffPaint.setAntiAlias(true);
        diffPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        diffPaint.setStyle(Paint.Style.STROKE);
        diffPaint.setColor(diffColor);

        kPaint = new Paint();
        kPaint.setAntiAlias(true);
        kPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        kPaint.setStyle(Paint.Style.STROKE);
        kPaint.setColor(kColor);

        dPaint = new Paint();
        dPaint.setAntiAlias(true);
        dPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        dPaint.setStyle(Paint.Style.STROKE);
        dPaint.setColor(dColor);

        jPaint = new Paint();
        jPaint.setAntiAlias(true);
        jPaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        jPaint.setStyle(Paint.Style.STROKE);
        jPaint.setColor(jColor);

        avgLinePaint = new Paint();
        avgLinePaint.setAntiAlias(true);
        avgLinePaint.setStrokeWidth(UiUtil.dipTopx(context, 1f));
        avgLinePaint.setStyle(Paint.Style.STROKE);
        avgLinePaint.setColor(avgLineColor1);

        rectPaint = new Paint();
        rectPaint.setTextSize(120f);
        rectPaint.setTextAlign(Paint.Align.LEFT);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(0xffffffff);

        isEnableTouchTrade = true;
        isDrawKSH = false;
        isPort = true;
        topOffset = UiUtil.dipTopx(context, 0f);
        bottomOffset = UiUtil.dipTopx(context, 1f);
        leftOffset = UiUtil.dipTopx(context, 0.5f);
        rightOffset = UiUtil.dipTopx(context, 0.5f);
        // prePadding is the gap between candles. It also enters the showCount formula in the scale
        // listener.
        prePadding = UiUtil.dipTopx(context, 2f);
        bottomLineOffset = UiUtil.dipTopx(context, 0.5f);
        isChangeXOrder = false;                                         //值为true  x轴的坐标正 负交换

        canSlide = true;

        // These limits bound the body width during pinch zoom.
        mixYinYangLineWidth = UiUtil.dipTopx(getContext(), 0.9f);
        maxYinYangLineWidth = UiUtil.dipTopx(getContext(), 10f);
        mMinScalePointerDistance = (float) UiUtil.dipTopx(context, 3.5f);

        portHandler = new ViewPortHandler();
    }

    /**
     * 设置能否 按住画交叉线
     */
    public void setEnableTouchTrade(boolean enableTouchTrade) {
        isEnableTouchTrade = enableTouchTrade;
    }

    /**
     * 设置是否绘画蜡烛形状
     */
    public void setDrawKSH(boolean drawKSH) {
        isDrawKSH = drawKSH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there is no visible data, nothing is drawn beyond the base class.
        if (currentShowKLineData != null && currentShowKLineData.size() > 0) {
            // isCalculate is set first, so this block runs once per change. Reset and
            // calcKlineData rebuild the data for the new count before calculatePosition lays it
            // out.
            if (!isCalculate) {
                isCalculate = true;
                if (isClearData) {
                    reset(false);
                    calcKlineData();
                    isClearData = false;
                }
                calculatePosition();
            }
            drawGridLine(canvas);
            drawYinYangLine(canvas);
            // touchId picks the lower panel: -1 is volume with its averages, 0 is MACD, 1 is WR,
            // and 2 to 4 are the other indicators. Any other value draws no lower panel. Case 10
            // draws the candles a second time.
            switch (touchId){
                //成交量
                case -1:
                    drawTradeAmount(canvas);
                    drawAvgVol(canvas);                             //画均线
                    break;
                //MACD
                case 0:
                    drawMacd(canvas);
                    drawDea(canvas);
                    drawDiff(canvas);
                    break;
                //WR指标
                case 1:
                    drawWR(canvas);
                    break;
                case 2:
                    drawKdj(canvas);
                    break;
                case 3:
                    drawPsy(canvas);
                    break;
                case 4:
                    drawBargainBottomOption(canvas);
                    break;
                case 10:
                    drawYinYangLine(canvas);
                    break;
            }

            drawAvgLine(canvas);
            drawLabels(canvas);
            // The amount balance is drawn only with the volume panel.
            if(touchId == -1){
                drawAmountBalance(canvas);
            }
            drawTouchLine(canvas);
            // This fires once per load. It reports the touched item when lineIndex is inside the
            // visible list, and otherwise the last visible item, for example after resetLineIndex
            // sets -1.
            if (isLoadOperate && onLoadCompleteListener != null) {
                isLoadOperate = false;
                if(lineIndex >= 0 && lineIndex < currentShowKLineData.size()){
                    onLoadCompleteListener.onLoadComplete(currentShowKLineData.get(lineIndex));
                } else {
                    onLoadCompleteListener.onLoadComplete(currentShowKLineData.get(currentShowKLineData.size() - 1));
                }
            }
        }
    }
}
