package com.evvovik.android.stock.style.chartview;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewGroup;
import com.evvovik.android.stock.style.chartview.bean.KLineDateEvent;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * K线图，主图加K线和均线，下面为副图，副图可有多种选择，如Macd、Wr等
 */
public class TrendKLineChart extends BaseLineChart {
	/**
	 * 蜡烛图上方label的偏移量,px
	 */
	private float topXLabelOffset;

    private float bottomXLabelOffset;

	/**
	 * Full series, oldest first. currentShowKLineData is a fixed-size slice of it.
	 */
	private List<KLineData> allKLineData;
	private List<KLineData> currentShowKLineData;
	
	/**
	 * -1 marks a range as not yet computed; reset puts every range back to it.
	 */
	private float minPrice = -1;
	private float maxPrice = -1;
	
	private float maxTradeAmount = -1;
	
	private float tradeAmountAreaHeight;
	
	//最大的移动平均值，主要用于出来avgline超出k线最高价，最低价超出K线范围的情况
	private float maxAvgLine = -1;
	
	//Macd的最大值和最小值
	private double minMacd = -1;
	private double maxMacd = -1;
	
	//WR的最大值和最小值
	private double maxWR = -1;
	private double minWR = -1;
	
	//KDJ的最大值和最小值
	private double minKdj = -1;
	private double maxKdj = -1;

	//PSY的最大值和最小值
	private double minPSY = -1;
	private double maxPSY = -1;
	
	private boolean showAvgLine1 = true;
	private boolean showAvgLine2 = false;
	private boolean showAvgLine3 = false;
	private boolean showAvgLine4 = false;
	
    private float yinYangAreaHeight;
    private ViewGroup subViewAtViewPager;
    private boolean isLoadOperate = false;
    private boolean isGettingData = false;
    /**
     * Number of bars shifted per move. Moves stop early at either end of the full list.
     */
    private int moveCount = 1;
    private final RectF kLineRect = new RectF();
    /**
     * -1 shows the volume labels; 0..8 select an indicator name for the lower area.
     */
    private int touchId = -1;
    private boolean isPort;
    private int period;
    
    private OnGetNewDataListener onGetNewDataListener;

    public interface OnGetNewDataListener {
        /**
         * Called from moveLeft with the first stored bar, the last index of the full list and the
         * date of the rightmost shown bar.
         */
        void onGetNewData(KLineData firstData, int lastIndex, long lastShowDate);
    }

	/**
	 * 绘制label
	 * 
	 * @param canvas
	 */
	private void drawLabels(Canvas canvas) {
		// 绘制Y轴label
		float startX = leftOffset + paddingLeft;
		float endX = getMeasuredWidth() - rightOffset - paddingRight;
        float startY = topOffset + paddingTop;
        //topXLabelOffset在分时图上方时需要，K线图上方不需要
        float endY = startY + yinYangAreaHeight;

        kLineRect.set(startX, startY, endX, endY );
		
		Paint.FontMetrics fontMetrics = xLabelPaint.getFontMetrics();
		// 文字高度
		float fontHeight = fontMetrics.leading - fontMetrics.ascent;
		
		float labelLeftOffset = UiUtil.dipTopx(context, 2);
		float labelTopOffset = UiUtil.dipTopx(context, 2);
		float labelBottomOffset = UiUtil.dipTopx(context, 2);
		
		// 刻度间隔
		float joinHeight = (endY - startY) / horzLineCount;
		float paddingYValue = (maxPrice - minPrice) / horzLineCount;
		for(int i = 0; i < horzLineCount + 1; i++){
			String text;
			
			String unitStr = isPercentage ? "%%" : "";
			
            if(isChangeYOrder){
				// "%%" in the format string prints a literal percent sign. With decimalPlace 2 the
				// pattern is "%.2f%%".
				text = String.format("%." + decimalPlace + "f" + unitStr, maxPrice - i * paddingYValue);
			}
            else{
            	text = String.format("%." + decimalPlace + "f" + unitStr, minPrice + i * paddingYValue);
            }

			// The bottom label sits just above the lower edge. The others sit just below their
			// grid line, offset by the font height.
			if(i == 0){
				canvas.drawText(text, startX + labelLeftOffset, endY - labelBottomOffset, yLabelPaint);
			}
			else{
				canvas.drawText(text, startX + labelLeftOffset, endY - i*joinHeight + fontHeight + labelTopOffset, yLabelPaint);
			}
		}
		//绘制成交量label
		String tradeAmountText = "";

		float endYTradeAmount = getMeasuredHeight() - paddingBottom - bottomOffset;
		String tradeAmount1;
		String tradeAmount2;
		if(touchId == -1){
			// Volumes above 10000 are shown divided by 10000 with the 万 suffix. Labels show the
			// maximum and half of it.
			if(maxTradeAmount > 10000){
				tradeAmount1 = NumberUtil.getNumA( maxTradeAmount / 10000, 2);
				tradeAmount1 = NumberUtil.getWholeFloat(tradeAmount1) + "万";
				tradeAmount2 = NumberUtil.getNumA( maxTradeAmount/2 / 10000, 2);
				tradeAmount2 = NumberUtil.getWholeFloat(tradeAmount2) + "万";
			}
			else{
				tradeAmount1 = NumberUtil.getNumA( maxTradeAmount, 0);
				tradeAmount1 = NumberUtil.getWholeFloat(tradeAmount1);
				tradeAmount2 = NumberUtil.getNumA( maxTradeAmount/2, 0);
				tradeAmount2 = NumberUtil.getWholeFloat(tradeAmount2);
			}
			
			
			float tradeAmount2Width = yLabelPaint.measureText(tradeAmount2);
			float tradeAmount1Width = yLabelPaint.measureText(tradeAmount1);
			
			canvas.drawText(tradeAmount2, endX - tradeAmount2Width - labelLeftOffset, endYTradeAmount-joinHeight + fontHeight + labelTopOffset, yLabelPaint);
			canvas.drawText(tradeAmount1, endX - tradeAmount1Width - labelLeftOffset, endYTradeAmount-joinHeight*2 + fontHeight + labelTopOffset, yLabelPaint);
		}
		//绘制MACD label
		else if(touchId == 0){
			tradeAmountText = "MACD";
		}
		else if(touchId == 1){
			tradeAmountText = "WR";
		}
		else if(touchId == 2){
			tradeAmountText = "KDJ";
		}
        else if(touchId == 3){
            tradeAmountText = "PSY";
        }
        else if(touchId == 4){
            tradeAmountText = "资金监控";
        }
        else if(touchId == 5){
            tradeAmountText = "黄金买点";
        }
        else if(touchId == 6){
            tradeAmountText = "波段买卖";
        }
        else if(touchId == 7){
            tradeAmountText = "多空分界";
        }
        else if(touchId == 8){
            tradeAmountText = "波段寻底";
        }
		canvas.drawText(tradeAmountText, startX + labelLeftOffset, endYTradeAmount-joinHeight*2 + fontHeight + labelTopOffset, yLabelPaint);
	}
	
    public void setPort(boolean isPort) {
        this.isPort = isPort;
    }
    
    /**
	 * 绘制网格
	 * 
	 * @param canvas
	 */
	private void drawGridLine(Canvas canvas) {
        // axisPaint is shared and is left dashed by the previous draw, so solid lines need the
        // effect cleared first.
        axisPaint.setPathEffect(null);
		float startX = leftOffset + paddingLeft;
		float endX = getMeasuredWidth() - rightOffset - paddingRight;
		
		//蜡烛图的Top和Bottom
		float kStartY = topOffset + paddingTop;
		// The candle area ends above the x-label band and the volume or indicator area.
		float kEndY = getMeasuredHeight() - bottomOffset - xLabelHeight - paddingBottom - topXLabelOffset - bottomXLabelOffset;
		kEndY -= tradeAmountAreaHeight;

		// 坐标轴
		canvas.drawLine(startX, kStartY, startX, kEndY, axisPaint);
		canvas.drawLine(startX, kEndY, endX, kEndY, axisPaint);

		// 绘制K线的网格

		// 刻度间隔
		float joinHeight = (kEndY - kStartY) / horzLineCount;
		// Starts at 1 because the bottom axis is already drawn; the last line lies on the top
		// edge.
		for(int i = 1; i <= horzLineCount; i++){
			float startY = kEndY - i * joinHeight;
			// 绘制横线
			canvas.drawLine(startX, startY, endX, startY, axisPaint);
		}

        // A right border is drawn only when isPort is set.
        if(isPort)
        {
        	canvas.drawLine(endX, kStartY, endX, kEndY, axisPaint);
        }
        
		// 虚线
		DashPathEffect effects = new DashPathEffect(new float[] { 10, 10 }, 0);
		axisPaint.setPathEffect(effects);

		// 绘制竖线
		float joinWidth = (endX - startX) / vertLineCount;
		// Only interior vertical lines are drawn; the left axis and the optional right border are
		// solid.
		for(int i = 1; i < vertLineCount; i++){
			float[] pts = new float[] { (startX + i * joinWidth) , kStartY, (startX + i * joinWidth), kEndY };
			canvas.drawLines(pts, axisPaint);
		}

        axisPaint.setPathEffect(null);
		
		//绘制Momentum Capacity 网格
		float mStartY = getMeasuredHeight()-tradeAmountAreaHeight  - paddingBottom - bottomOffset;
		float mEndY = getMeasuredHeight() - paddingBottom - bottomOffset;
		// 坐标轴
		canvas.drawLine(startX, mStartY, startX, mEndY, axisPaint);
		canvas.drawLine(startX, mEndY, endX, mEndY, axisPaint);

		// 绘制Mome的网格

		// 刻度间隔
		int moneVerticalLineCount = 2;
		float moneJoinHeight = (mEndY - mStartY) / moneVerticalLineCount;
		for(int i = 1; i <= moneVerticalLineCount; i++){
			float starMoneY = mEndY - i * moneJoinHeight;
			// 绘制横线
			canvas.drawLine(startX, starMoneY, endX, starMoneY, axisPaint);
		}
        if(isPort)
        {
        	canvas.drawLine(endX, mStartY, endX, mEndY, axisPaint);
        }

		// 绘制竖线
		axisPaint.setPathEffect(effects);
		joinWidth = (endX - startX) / vertLineCount;
		for(int i = 1; i < vertLineCount; i++){
			float[] pts = new float[] { (startX + i * joinWidth) , mStartY, (startX + i * joinWidth), mEndY };
			canvas.drawLines(pts, axisPaint);
		}
	}
	
	public void reset(boolean isKdjPsy){
		bgBitmapReference.clear();
		lineBitmapReference.clear();
		minPrice = -1;
		maxPrice = -1;
		maxMacd = -1;
		minMacd = -1;
		maxAvgLine = -1;
		minWR = -1;
		maxWR = -1;
		maxTradeAmount = -1;
		isCalculate = false;
		
		// KDJ and PSY ranges are kept unless isKdjPsy is true; all other ranges are always reset.
		if(isKdjPsy){minKdj = -1;
		maxKdj = -1;
		minPSY = -1;
		maxPSY = -1;}
		
		// Only the shown window is emptied; the full list stays until clear() is called.
		if(currentShowKLineData != null){
			currentShowKLineData.clear();
		}
		
        animatorPercent = 0;
	}
    
    public void clear(){
        if(allKLineData != null){
            allKLineData.clear();
        }
    }

	public void setSubViewAtViewPager(ViewGroup subViewAtViewPager) {
		this.subViewAtViewPager = subViewAtViewPager;
	}
	
	/**
	 * 左右移动K线图
	 */
	public boolean moveLeft(){
        if(currentShowKLineData == null || currentShowKLineData.size() <= 0){
			return true;
		}
		lineBitmapReference.clear();
		// indexOf finds the shown bar in the full list, so the window must hold the same elements
		// as allKLineData. A value of -1 or 0 means there is nothing further left.
		int firstKlinePosition = allKLineData.indexOf(currentShowKLineData.get(0));
		
		if(firstKlinePosition <= 0){
			return true;
		}
        for(int i = 0; i < moveCount; i++){
            int willPosition = firstKlinePosition - 1 - i;
            if(willPosition < 0){
                break;
            }
            // Drops one bar on the right for each bar added on the left, so the window keeps its
            // size. Stops early once index 0 has been added.
            currentShowKLineData.remove(currentShowKLineData.size()-1);
            currentShowKLineData.add(0,allKLineData.get(willPosition));
        }
		
		isCalculate = false;
		// Seeds each range from the first shown bar before the loop. The -1 left by reset would be
		// wrong as a starting min or max for negative MACD values.
		maxMacd = currentShowKLineData.get(0).macd > currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd:currentShowKLineData.get(0).dea;
		minMacd = currentShowKLineData.get(0).macd < currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd:currentShowKLineData.get(0).dea;
		maxMacd = maxMacd > currentShowKLineData.get(0).diff ? maxMacd : currentShowKLineData.get(0).diff;
		minMacd = minMacd < currentShowKLineData.get(0).diff ? minMacd : currentShowKLineData.get(0).diff;
		maxPrice = currentShowKLineData.get(0).highestPrice;
		maxAvgLine = currentShowKLineData.get(0).avgLineM5Value > currentShowKLineData.get(0).avgLineM10Value ? currentShowKLineData.get(0).avgLineM5Value : currentShowKLineData.get(0).avgLineM10Value;
		minPrice = currentShowKLineData.get(0).lowestPrice;
        maxTradeAmount = currentShowKLineData.get(0).tradeAmount;
		for(int i = 0; i < currentShowKLineData.size(); i++){
			
			double max = currentShowKLineData.get(i).macd > currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd:currentShowKLineData.get(i).dea;
			double min = currentShowKLineData.get(i).macd < currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd:currentShowKLineData.get(i).dea;
			
			min = min < currentShowKLineData.get(i).diff ? min : currentShowKLineData.get(i).diff ;
			max = max > currentShowKLineData.get(i).diff ? max : currentShowKLineData.get(i).diff ;
			
			minMacd = minMacd < min ? minMacd:min;
			maxMacd = maxMacd > max ? maxMacd:max;
			
			float maxM = currentShowKLineData.get(i).avgLineM5Value > currentShowKLineData.get(i).avgLineM10Value ? currentShowKLineData.get(i).avgLineM5Value : currentShowKLineData.get(i).avgLineM10Value;
			maxAvgLine = maxM > maxAvgLine ? maxM : maxAvgLine;

			maxPrice = maxPrice > currentShowKLineData.get(i).highestPrice ? maxPrice : currentShowKLineData.get(i).highestPrice;
			minPrice = minPrice < currentShowKLineData.get(i).lowestPrice ? minPrice : currentShowKLineData.get(i).lowestPrice;
			
			maxTradeAmount = maxTradeAmount > currentShowKLineData.get(i).tradeAmount ? maxTradeAmount : currentShowKLineData.get(i).tradeAmount;
		}

        //校正高低价差
        float kValueHeight = maxPrice - minPrice;
        // Pads the price range by one grid step on each side so extreme bars don't touch the
        // frame, e.g. high 20, low 10, horzLineCount 4 gives 22.5..7.5.
        float perHeight = kValueHeight/horzLineCount;
        maxPrice += perHeight;
        minPrice -= perHeight;

        float multiple = (float) Math.pow(10, decimalPlace);
        yLabelMinValue = (int)(yLabelMinValue * multiple) / multiple;
        // Rounds the label maximum up to the next step of 10^-decimalPlace, e.g. 12.341 with two
        // decimals gives (int)(1234.1 + 1) / 100 = 12.35; line 355 truncates the minimum down
        // instead.
        yLabelMaxValue = (int)(yLabelMaxValue * multiple + 1) / multiple;

        if(decimalPlace == 0){
            // 交替扩展上下限，直到区间可被4整除
            boolean addLabelMax = false;
            // With whole-number labels, lowers the minimum and raises the maximum by one in turn
            // until the span divides by 4, e.g. 10..21 (span 11) becomes 9..21 (span 12). The
            // minimum always moves first.
            while((yLabelMaxValue - yLabelMinValue) % 4.0f != 0){
                if(addLabelMax){
                    yLabelMaxValue += 1;
                }else{
                    yLabelMinValue -= 1;
                }
                addLabelMax = !addLabelMax;
            }
        }

        isLoadOperate = true;
        calculateLabel();
		
		invalidate();
		// 点击移动时候触发事件，左右滑铲与点击移动同时Move
		KLineDateEvent msgCancelShadow = new KLineDateEvent();
		msgCancelShadow.setPeriod(period);
		msgCancelShadow.setAction("Msg_MoveLeft_Event");
		msgCancelShadow.setLeftDate(currentShowKLineData.get(0).date);
		msgCancelShadow.setRightDate(currentShowKLineData.get(currentShowKLineData.size() - 1).date);
		EventBus.getDefault().post(msgCancelShadow);

		// Asks for older data once the window starts within 100 bars of the beginning.
		// isGettingData is set first so later moves send no second request while it stays true.
		if(firstKlinePosition < 100 && onGetNewDataListener != null && !isGettingData){
			isGettingData = true;
            onGetNewDataListener.onGetNewData(allKLineData.get(0),allKLineData.size()-1,currentShowKLineData.get(currentShowKLineData.size()-1).date);
        }
        //到头了
        if((firstKlinePosition - 1)==0){
            return true;
        }

		return false;
	}

	public boolean moveRight() {
        if(currentShowKLineData == null || currentShowKLineData.size() <= 0){
            return true;
		}
		lineBitmapReference.clear();
		int lastKlinePosition = allKLineData.indexOf(currentShowKLineData.get(currentShowKLineData.size() - 1));

		// Already showing the last bar, so nothing moves and true is returned.
		if (lastKlinePosition == allKLineData.size() - 1) {
			return true;
		}

        for(int i = 0; i < moveCount; i++){
            int willPosition = lastKlinePosition + 1 + i;
            if(willPosition > allKLineData.size()-1){
                break;
            }
            // Mirror of moveLeft: drops the leftmost bar for each bar appended on the right,
            // keeping the window size.
            currentShowKLineData.remove(0);
            currentShowKLineData.add(currentShowKLineData.size(),allKLineData.get(willPosition));
        }

		isCalculate = false;
		maxMacd = currentShowKLineData.get(0).macd > currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd:currentShowKLineData.get(0).dea;
		minMacd = currentShowKLineData.get(0).macd < currentShowKLineData.get(0).dea ? currentShowKLineData.get(0).macd:currentShowKLineData.get(0).dea;
		maxMacd = maxMacd > currentShowKLineData.get(0).diff ? maxMacd : currentShowKLineData.get(0).diff;
		minMacd = minMacd < currentShowKLineData.get(0).diff ? minMacd : currentShowKLineData.get(0).diff;
		maxPrice = currentShowKLineData.get(0).highestPrice;
		minPrice = currentShowKLineData.get(0).lowestPrice;
        maxAvgLine = currentShowKLineData.get(0).avgLineM5Value > currentShowKLineData.get(0).avgLineM10Value ? currentShowKLineData.get(0).avgLineM5Value : currentShowKLineData.get(0).avgLineM10Value;
		maxTradeAmount = currentShowKLineData.get(0).tradeAmount;
		maxTradeAmount = currentShowKLineData.get(0).tradeAmount;
		for(int i = 0; i < currentShowKLineData.size(); i++){
			double max = currentShowKLineData.get(i).macd > currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd:currentShowKLineData.get(i).dea;
			double min = currentShowKLineData.get(i).macd < currentShowKLineData.get(i).dea ? currentShowKLineData.get(i).macd:currentShowKLineData.get(i).dea;
			
			min = min < currentShowKLineData.get(i).diff ? min : currentShowKLineData.get(i).diff;
			max = max > currentShowKLineData.get(i).diff ? max : currentShowKLineData.get(i).diff;
			
			minMacd = minMacd < min ? minMacd:min;
			maxMacd = maxMacd > max ? maxMacd:max;
			
			maxPrice = maxPrice > currentShowKLineData.get(i).highestPrice ? maxPrice : currentShowKLineData.get(i).highestPrice;
			minPrice = minPrice < currentShowKLineData.get(i).lowestPrice ? minPrice : currentShowKLineData.get(i).lowestPrice;
			maxTradeAmount = maxTradeAmount > currentShowKLineData.get(i).tradeAmount ? maxTradeAmount : currentShowKLineData.get(i).tradeAmount;

            float maxM = currentShowKLineData.get(i).avgLineM5Value > currentShowKLineData.get(i).avgLineM10Value ? currentShowKLineData.get(i).avgLineM5Value : currentShowKLineData.get(i).avgLineM10Value;
            maxAvgLine = maxM > maxAvgLine ? maxM : maxAvgLine;
		}

        //校正高低价差
        float kValueHeight = maxPrice - minPrice;
        float perHeight = kValueHeight/horzLineCount;
        maxPrice += perHeight;
        minPrice -= perHeight;

        float multiple = (float) Math.pow(10, decimalPlace);
        yLabelMinValue = (int)(yLabelMinValue * multiple) / multiple;
        yLabelMaxValue = (int)(yLabelMaxValue * multiple + 1) / multiple;

        if(decimalPlace == 0){
            // 交替扩展上下限，直到区间可被4整除
            boolean addLabelMax = false;
            while((yLabelMaxValue - yLabelMinValue) % 4.0f != 0){
                if(addLabelMax){
                    yLabelMaxValue += 1;
                }else{
                    yLabelMinValue -= 1;
                }
                addLabelMax = !addLabelMax;
            }
        }

        calculateLabel();

        isLoadOperate = true;
        
		invalidate();

		// 点击移动时候触发事件，左右滑铲与点击移动同时Move
		KLineDateEvent msgCancelShadow = new KLineDateEvent();
		msgCancelShadow.setPeriod(period);
		msgCancelShadow.setAction("Msg_MoveRight_Event");
		msgCancelShadow.setLeftDate(currentShowKLineData.get(0).date);
		msgCancelShadow.setRightDate(currentShowKLineData.get(currentShowKLineData.size() - 1).date);
		EventBus.getDefault().post(msgCancelShadow);
        // True when the window ended one bar before the last, so a one-bar move has just reached
        // the end.
        if((lastKlinePosition + 1) == allKLineData.size() - 1){
            return true;
        }
		return false;
	}

    public void setMoveCount(int moveCount) {
        this.moveCount = moveCount;
    }

    public void setAvglineShow(boolean show1, boolean show2, boolean show3, boolean show4){
        showAvgLine1 = true;
        showAvgLine2 = false;
        showAvgLine3 = false;
        showAvgLine4 = false;
        lineBitmapReference.clear();
    }
}
