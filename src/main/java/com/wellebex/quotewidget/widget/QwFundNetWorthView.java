/*
 * Draws a fund's unit-net-value trend chart as a custom Android View, reading its data from the
 * FundNetWorthViewModel passed to setFundNetWorthViewModel. Each onDraw recomputes the chart
 * rectangle from the view size and label widths and draws the border. It then takes the max and
 * min net value over the index window [start, end) as vertical limits, draws three value labels
 * and a dashed middle line, draws month labels with dashed verticals, and finally draws the value
 * polyline with a filled area beneath it. Every step shares one Paint, so each step sets its own
 * style, color, alignment and path effect before drawing.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.wellebex.quotewidget.item.StockFundNetWorth;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.FundNetWorthViewModel;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

public class QwFundNetWorthView extends View {

	public QwFundNetWorthView(Context context) {
		super(context);
		init(context);
	}

	public QwFundNetWorthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public QwFundNetWorthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
    /**
     * Used both as the initial total count and as the fixed index range for sizing the left
     * labels, matching the default window 0 to 120.
     */
    private final static int FUND_NET_WORTH_COUNT = 120; //基金净值走势默认至少数目
    private final static int VERSION_CODES_HONEYCOMB = 11;
    /**
     * Style 0 is Typeface.NORMAL.
     */
    public final static Typeface REGULAR_TEXT_FONT = Typeface.create(
            Typeface.DEFAULT, 0);
      
    protected Paint mPaint;
    protected Rect mFundNetWorthChartRect; //画图表的矩形
    protected int mBorderWidth = 0; //绘制边框的宽度
    protected int mChartWidth = 0; //走势图表的宽度
    protected FundNetWorthViewModel mViewModel; //数据源
    protected int mLeftAxisWidth = 0; //左侧标签宽度
    protected int mRightAxisWidth = 0; //右侧标签宽度
    protected int mTotalCount = 0; //总数量
    protected DashPathEffect mDashPath; //虚线
    /**
     * When true, measureChart reserves no label width, so the chart rectangle spans almost the
     * whole view.
     */
    public boolean mIsDrawAxisInside; //是否绘制监听数据标签（作为副界面时，不绘制）
    
    /** 走势基金净值的起始索引 */
    private int _nStartIDX = 0;
    /** 走势基金净值的结束索引 */
    private int _nEndIDX = 0;
    /** 绘制折线基金单位净值最大值*/
    private double _upLimit = 0.0;
    /** 绘制折线基金单位净值最小值 */
    private double _downLimit = 0.0;
    /** 基金净值的区间范围 */
    private double mFundNwIntervals = 0;
    
    /**
     * Month-level format, so consecutive items in the same month give equal strings and share one
     * boundary line.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM"); 
    /**
     * 是否绘制监听数据标签（作为副界面时，不绘制）
     * @param _isDrawAxisInside
     */
    public void setIsDrawAxisInside(boolean _isDrawAxisInside) {
    	mIsDrawAxisInside = _isDrawAxisInside;
    }
    
    /**
     * 取得可见数目，即止始索引之间的距离
     * @return
     */
    protected int getVisibleCount() {
    	// With the default window 0 to 120 this gives 120; the end index is exclusive in every
    	// loop below.
    	return _nEndIDX - _nStartIDX;
    }
    
    private void init(Context context) {
        setViewUseSoftwareLayerType();
        mBorderWidth = 1;
        mTotalCount = FUND_NET_WORTH_COUNT;
        _nStartIDX = 0;
        _nEndIDX = 120;
        mPaint = new Paint();
        mPaint.setTextSize(QWResUtil.dip2px(this.getContext(), 12));
        mPaint.setTypeface(REGULAR_TEXT_FONT);
        mFundNetWorthChartRect = new Rect();
        mDashPath = new DashPathEffect(new float[] { 1, 2 }, 0);   
        mIsDrawAxisInside = false;
    }

    /**
     * 计算走势图的尺寸，绘制图表中计算是否显示标签
     */
	protected void measureChart() {
		int width = getWidth();
		int height = getHeight();

		if (width <= 0 || height <= 0 || mViewModel == null) {
			return;
		}

		if (!mIsDrawAxisInside) {
			// Right label space is the width of a sample percentage string; adding 0.5 before
			// rounding makes fractional widths round up.
			mRightAxisWidth = Math.round(mPaint.measureText("+10.00%") + 0.5f);
			// Left label width comes from the formatted maximum over the fixed range 0 to
			// FUND_NET_WORTH_COUNT, not the current window.
			String maxLeftString = QWFormatUtils.formatPrice(
					mViewModel.getStock(),
					mViewModel.getMaxFundNetWorth(0, FUND_NET_WORTH_COUNT));
			mLeftAxisWidth = Math
					.round(mPaint.measureText(maxLeftString) + 0.5f);
		} else {
			mRightAxisWidth = 0;
			mLeftAxisWidth = 0;
		}

		// Used only for x spacing of the curve; e.g. width 400, border 1, left 40, right 50 gives
		// 400-6-40-50 = 304, while the rectangle below is 349-41 = 308 wide.
		mChartWidth = width - mBorderWidth * 6 - mLeftAxisWidth
				- mRightAxisWidth;

		// Keeps at least 30 px, plus 10 more, under the chart for date labels; e.g. height 300 and
		// text height 16 put the bottom at 260.
		int bottomMargin = Math.max(30, getTextHeight(mPaint));
		mFundNetWorthChartRect.left = mLeftAxisWidth + mBorderWidth;
		mFundNetWorthChartRect.right = width - mBorderWidth - mRightAxisWidth;
		mFundNetWorthChartRect.top = mBorderWidth;
		mFundNetWorthChartRect.bottom = height - bottomMargin - 10;
	}

	/**
	 * 绘制图表边框
	 * @param canvas
	 */
	private void drawBoundsInRect(Canvas canvas) {

		mPaint.setColor(QWColorUtils.BORDER_COLOR);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mBorderWidth);
		mPaint.setAntiAlias(true);
		mPaint.setPathEffect(null);

		canvas.drawRect(mFundNetWorthChartRect, mPaint);

		// Saves the current effect so the dashed setting below is undone before returning.
		PathEffect pe = mPaint.getPathEffect();

		mPaint.setPathEffect(mDashPath);
		int seg = mTotalCount / 30;
		for (int i = 1; i < seg; i++) {
			int x = mFundNetWorthChartRect.left;
		}
		mPaint.setPathEffect(pe);
	}
    
	/**
	 * 绘制左侧标签
	 * @param canvas
	 */
    private void drawPriceCalInRect(Canvas canvas) {
        
        // Line width comes from a dimension resource looked up by name.
        mPaint.setStrokeWidth(this.getResources().getDimension(
                QWResUtil.getDimensionId(getContext(),
                        "hlsdb_trend_line_width")));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        
        // 计算绘制的价格区间、间隔、高度
        double interval = _upLimit - _downLimit;
        // Three labels at top, middle and bottom; e.g. limits 1.20 and 1.00 give 1.20, 1.10 and
        // 1.00.
        double priceInterval = interval / 2;
        
        int calHeight = mFundNetWorthChartRect.height() / 2;
        
        float left = mFundNetWorthChartRect.left;
        float top = mFundNetWorthChartRect.top;
        float textHeight = getTextHeight(mPaint);
        for (int i = 0; i < 3; i++) {
        	// 绘制基金净值走势数值标签文字
        	double price = _upLimit - (priceInterval * i);
        	
        	mPaint.setPathEffect(mDashPath);
        	float y;
            // The top baseline sits one text height below the top so text stays inside; the bottom
            // sits 2 px above the edge; the middle is raised half a text height and is the only
            // one with a dashed line.
            if (i == 0) {
                y = top + textHeight + 2;
            } else if (i == 2) {
                y = mFundNetWorthChartRect.bottom - 2;
            } else {
            	
                y = (top + calHeight * i) - textHeight / 2;
                //绘制基金净值走势虚线
                canvas.drawLine(mFundNetWorthChartRect.left, y, mFundNetWorthChartRect.right,
                        y, mPaint);
            }
            
            // 将标签画在图表矩形框左侧
            mPaint.setPathEffect(null);
            // Drawn from the rectangle's left edge with LEFT alignment, so text extends into the
            // chart area.
            canvas.drawText(QWFormatUtils.formatPrice(mViewModel.getStock(), price),
                    left, y, mPaint);
        }

    }    
    
    /**
     * 绘制时间标签
     * @param canvas
     */
    private void drawTimeLineInRect(Canvas canvas){
    	mPaint.setStrokeWidth(this.getResources().getDimension(
                QWResUtil.getDimensionId(getContext(),
                        "hlsdb_trend_line_width")));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        int textHeight = getTextHeight(mPaint);
        // Baseline lies 10 px plus one text height below the chart, inside the bottom margin set
        // by measureChart.
        int textCenterHeight = mFundNetWorthChartRect.bottom + 10 + textHeight;
        if (mViewModel == null) {
            return;
        }
        
        // x moves one slot per non-null item, so each line lands at the slot of a month's first
        // item.
        float singleItemWidth = getSingleItemWidth();     
		float x = mFundNetWorthChartRect.left;
		String lastShowLabel = "";
		boolean isFirstLabel = true;
		// A sample label's width sets limits that keep centered labels from crossing the
		// rectangle's sides.
		float labelWidth = QWResUtil.getTextWidth("2015-08", mPaint);
		float leftLimitW = mFundNetWorthChartRect.left + labelWidth / 2f;
		float rightLimitW = mFundNetWorthChartRect.right - labelWidth / 2f;
		// Starts at -1 so the first counted boundary becomes 0 and is labelled.
		int showTextCount = -1;
    	for (int i = _nStartIDX; i < _nEndIDX; i++) {
    		StockFundNetWorth.Item  item = mViewModel.getFundNetWorthItem(i);
    		if(item!=null){
    			String labelText = sdf.format(item.getEndDate());
                x += singleItemWidth;
    			if(lastShowLabel.equals(labelText))
    				continue;
                
                // The first month seen is only recorded; it gets neither a line nor a label.
                if (isFirstLabel) {
                	isFirstLabel = false;
                    lastShowLabel = labelText;
                    continue;
                }
                mPaint.setPathEffect(mDashPath);
                canvas.drawLine(x, mFundNetWorthChartRect.top,
                		x,mFundNetWorthChartRect.bottom, mPaint);
              
                // Counting every boundary past the left limit, even past the right one, lets only
                // even counts draw text; boundaries counted 0, 1, 2 show labels at 0 and 2.
                if(leftLimitW <= x) { showTextCount++; }//有些文字可能不显示，但是仍需要占用计数
	            if(leftLimitW <= x && x <= rightLimitW) {
	                //绘制时间标签，避免出现遮盖，间隔为1
	            	if(showTextCount % 2 == 0){
	            		mPaint.setPathEffect(null);
	            		canvas.drawText(labelText, x, textCenterHeight, mPaint);
	            	}
	            }
                
                lastShowLabel = labelText;

    		}        	
        }
    }
    
    /**
     * Divides by visible count plus one; e.g. 308 / 121 ≈ 2.55 px per item.
     */
    protected float getSingleItemWidth(){
        // 计算两点之间距离
        return mFundNetWorthChartRect.width() / (_nEndIDX - _nStartIDX + 1.0f);
    }
    
    /**
     * 绘制折线
     * @param canvas
     * @param fundNetWorthCount
     */
    private void drawPriceCurvesInRect(Canvas canvas, int fundNetWorthCount){
    
        double prePrevLt = _upLimit;
        double prePrevRt = _downLimit / 2.0 + prePrevLt;
                
        mFundNwIntervals = 2
                * Math.max(Math.abs(prePrevLt - prePrevRt),
                        Math.abs(_downLimit - prePrevRt));

        if (0.0 == mFundNwIntervals) {
            mFundNwIntervals = prePrevRt * 0.02;
        }

        if (mViewModel == null) {
            return;
        }

        //计算折线尺寸参数
        double xInterval = mChartWidth
                / ((double) (_nEndIDX - _nStartIDX) + 1f);
        
        mViewModel.getFundNetWorthItem(0);

        //获取折线宽度          
        mPaint.setStrokeWidth(this.getResources().getDimension(
                QWResUtil.getDimensionId(getContext(), "hlsdb_trend_line_width")));
        // Bottom edge used to close the fill polygon.
        int baseLine = mFundNetWorthChartRect.bottom;
        
        //绘制折线
        Path path = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setPathEffect(null);

        // The first point sits one interval right of the left edge.
        float x = (float) (mFundNetWorthChartRect.left + xInterval);
        
        //从数据集中取得第一个图表点的值
        StockFundNetWorth.Item fundNetWorthItem = mViewModel.getFundNetWorthItem(0);
        
        // draw line
        mPaint.setColor(QWColorUtils.TREND_PRICE_LINE_COLOR);
        // The start y uses the first non-null, nonzero item in the window; if none is found, item
        // 0 is kept.
        for (int i = _nStartIDX; i < _nEndIDX; i++) {
            StockFundNetWorth.Item firstItem = mViewModel.getFundNetWorthItem(i);
            if (firstItem != null && 0d != firstItem.getUnitNetValue()) {
                fundNetWorthItem = firstItem;
                break;
            }
        }
        float startY = getCorrectFundNetWorthY(fundNetWorthItem.getUnitNetValue());
        path.moveTo(x, startY);
        // Null and zero values are skipped without advancing x, so later points shift left and the
        // line has no gaps.
        for (int i = _nStartIDX; i < _nEndIDX; i++) {
        	fundNetWorthItem = mViewModel.getFundNetWorthItem(i);
            if (fundNetWorthItem == null) {
            	Log.d("1", "stockFnwItem");
            } else {
            	double y = fundNetWorthItem.getUnitNetValue();
            	if(0d != y){
            		path.lineTo(x, getCorrectFundNetWorthY(y));
	                x += xInterval;
            	}
            }
           
        }
        
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, mPaint);
        
	    //将path闭合成多边形，填充背景色
        path.lineTo(x, baseLine);
        path.lineTo(mFundNetWorthChartRect.left, baseLine);
        path.lineTo(mFundNetWorthChartRect.left, startY);
        
        mPaint.setColor(QWColorUtils.TREND_PRICE_LINE_COLOR_BG);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mViewModel == null) {
            return;
        }
        
        measureChart();
        
        drawBoundsInRect(canvas);
        
        // Both the value labels and the curve read these limits, so they must be set before either
        // draw call.
        _upLimit = mViewModel.getMaxFundNetWorth(_nStartIDX, _nEndIDX);
        _downLimit = mViewModel.getMinFundNetWorth(_nStartIDX, _nEndIDX);
        
        drawPriceCalInRect(canvas);
        
        int fundNetWorthCount = mViewModel.getFundNetWorthCount();
        // With no items only the border and value labels appear.
        if (fundNetWorthCount<=0) {
            return;
        }
        
        drawTimeLineInRect(canvas);
     
        // A flat series skips the curve but keeps the month lines.
        if (_upLimit == _downLimit) {
            return;
        }
        
        drawPriceCurvesInRect(canvas,fundNetWorthCount);
          
    }

	/**
	 * 根据单位基金净值来确定在曲线中的Y坐标
	 * @param unitNetValue
	 * @return
	 */
	protected float getCorrectFundNetWorthY(double unitNetValue) {
		// Pads the range by 0.4% each way so the extremes stay off the edges; e.g. limits 1.25 and
		// 1.00 with height 259 give 1.255 and 0.996, mapping 1.25 to top + 5.0 and 1.00 to top +
		// 255.0.
		double upLimitReal = _upLimit * 1.004;
		double downLimitReal = _downLimit * 0.996;
        float scacle = (float) ((double) mFundNetWorthChartRect.height()
				/ (upLimitReal - downLimitReal) * (upLimitReal - unitNetValue));
		return mFundNetWorthChartRect.top + scacle;

	}
    
    
    private int getTextHeight(Paint p) {
        Rect rc = new Rect();
        // Only the first character of the sample string is measured.
        p.getTextBounds("123", 0, 1, rc);
        return Math.abs(rc.bottom - rc.top);
    }
    
 
    protected int getTrendChartHeight() {
        return mFundNetWorthChartRect.bottom - mFundNetWorthChartRect.top;
    }

    /**
     * 获取走势图宽度
     */
    protected int getTrendChartWidth() {
        return mFundNetWorthChartRect.right - mFundNetWorthChartRect.left;
    }

    /**
     * 将走势view组件的图层类型设置为软件绘制
     */
    public void setViewUseSoftwareLayerType() {
        // 11 is the Honeycomb API level; setLayerType is found by reflection, and any failure is
        // logged while the default layer type is kept.
        if (Build.VERSION.SDK_INT >= VERSION_CODES_HONEYCOMB) {
            try {
                Method method = getClass().getMethod("setLayerType",
                        new Class[] { int.class, Paint.class });
                method.invoke(this, new Object[] { View.LAYER_TYPE_SOFTWARE,
                        null });
            } catch (Throwable t) {
                Log.v("qii view", "not support setLayerType!");
            }
        }
    }

    /**
     * The new model is not redrawn here; it is first used on the next onDraw.
     */
    public void setFundNetWorthViewModel(FundNetWorthViewModel viewModel) {
        mViewModel = viewModel;
    }

}
