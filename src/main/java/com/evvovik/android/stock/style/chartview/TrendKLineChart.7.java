package com.evvovik.android.stock.style.chartview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.UiUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Candlestick chart: a price area with candle bodies and four moving-average lines over a volume
 * area, with pinch zoom and a touch line that follows a long-press drag.
 */
public class TrendKLineChart extends BaseLineChart {

  /** 时间标签离底部偏移量 */
  private float bottomXLabelOffset;
  /** 默认显示数据个数 */
  private int showCount = 49;
  /** 一屏幕显示的价格最低值 */
  private float minPrice = -1;
  /** 一屏幕显示的价格最高值 */
  private float maxPrice = -1;
  /** 一屏幕显示的交易量最大值 */
  private float maxTradeAmount = -1;

  /** 最大移动平均值 */
  private float maxAvgLine = -1;
  /** 时间标签离顶部偏移量 */
  private float topXLabelOffset;
  /** 移动平均值数据规则1 */
  private int avgLineCount1 = 15;
  /** 移动平均值数据规则2 */
  private int avgLineCount2 = 10;
  /** 移动平均值数据规则3 */
  private int avgLineCount3 = 20;
  /** 移动平均值数据规则4 */
  private int avgLineCount4 = 30;

  private int avgLineCount5 = 13;

  private List<KLineData> allKLineData;

  private List<KLineData> currentShowKLineData;

  private Rect bottomRect;

  private float mWidth;
  /** 阴阳线区域高度 */
  private float yinYangAreaHeight;
  /** 成交量区域高度 */
  private float tradeAmountAreaHeight;
  /** 阴阳线体宽度 */
  private float yinYangLineBodyWidth;
  /** 阴阳线体最大宽度 */
  private float maxYinYangLineWidth;
  /** 阴阳线体最小宽度 */
  private float mixYinYangLineWidth;
  /** 两根阴阳线体间距 */
  private int prePadding;

  private boolean hideTouchLine = false;

  /**计算绘图需要的坐标*/
  ///////////////////////////////////////////////////////////////////////////
  // private method
  ///////////////////////////////////////////////////////////////////////////
  private void calculatePosition() {

    //有效高度
    float realHeight = (getMeasuredHeight()
        - paddingTop - paddingBottom
        - topOffset - bottomOffset - topXLabelOffset - bottomXLabelOffset - xLabelHeight);
    // Two thirds of the usable height go to prices and one third to volume. For example, 300px
    // gives 200px and 100px.
    yinYangAreaHeight = realHeight * 0.6666667F;
    tradeAmountAreaHeight = realHeight * 0.33333334F;

    // Bounds of the volume area, pinned to the bottom edge.
    bottomRect = new Rect();
    bottomRect.set((int) (leftOffset + paddingLeft),
        (int) (getMeasuredHeight() - paddingBottom - bottomOffset - tradeAmountAreaHeight),
        (int) (getMeasuredWidth() - paddingRight - rightOffset),
        (int) (getMeasuredHeight() - paddingBottom - bottomOffset));
    mWidth = getMeasuredWidth() - leftOffset - paddingLeft - rightOffset
        - paddingRight;

    // Must run before the Y mapping below, because it widens minPrice/maxPrice to take in the
    // moving averages. Otherwise candles and average lines would be scaled to different ranges.
    calcAvgValue();

    for (int i = 0; i < currentShowKLineData.size(); i++) {

      // 阴阳线开盘价格Y坐标
      float dealWithPrice = currentShowKLineData.get(i).openingPrice;
      // Maps a price into the price area, measured up from its bottom. Needs maxPrice > minPrice.
      // For example, min 10, max 20, price 15 and height 200 sit 100px above the bottom.
      float priceDValue = ((dealWithPrice - minPrice) / (maxPrice - minPrice) * yinYangAreaHeight);
      currentShowKLineData.get(i).openingPriceY =
          (paddingTop + topOffset + yinYangAreaHeight - priceDValue);

      // 阴阳线收盘Y坐标
      float closePrice = currentShowKLineData.get(i).closingPrice;
      float closePriceDValue = ((closePrice - minPrice) / (maxPrice - minPrice) * yinYangAreaHeight);
      currentShowKLineData.get(i).closingPriceY = (paddingTop
          + topOffset
          + yinYangAreaHeight
          - closePriceDValue);

      // 阴阳线最高价Y坐标
      float highestPrice = currentShowKLineData.get(i).highestPrice;
      float highestPriceDValue =
          ((highestPrice - minPrice) / (maxPrice - minPrice) * yinYangAreaHeight);
      currentShowKLineData.get(i).highestPriceY =
          (paddingTop + topOffset + yinYangAreaHeight - highestPriceDValue);

      // 阴阳线最低价Y坐标
      float lowestPrice = currentShowKLineData.get(i).lowestPrice;
      float lowestPriceDValue =
          ((lowestPrice - minPrice) / (maxPrice - minPrice) * yinYangAreaHeight);
      currentShowKLineData.get(i).lowestPriceY =
          (paddingTop + topOffset + yinYangAreaHeight - lowestPriceDValue);

      // 成交量Y坐标
      float tradeAmount = currentShowKLineData.get(i).tradeAmount;
      // Volume bars grow up from the bottom edge, scaled so that maxTradeAmount fills the volume
      // area.
      float tradeAreaHeight = (tradeAmount / maxTradeAmount) * tradeAmountAreaHeight;
      currentShowKLineData.get(i).tradeAmountTopY =
          (getMeasuredHeight() - tradeAreaHeight - paddingBottom - bottomOffset);

      // 移动平均值Y坐标
      float avgLineM5Height = currentShowKLineData.get(i).avgLineM5Value / maxAvgLine * tradeAmountAreaHeight;
      // The M5 and M10 values are scaled against maxAvgLine into the volume area, not the price
      // area.
      currentShowKLineData.get(i).avgLineM5 =
        getMeasuredHeight() - avgLineM5Height - paddingBottom - bottomOffset;

      // 移动平均值Y坐标
      float avgLineM10Height = currentShowKLineData.get(i).avgLineM10Value / maxAvgLine * tradeAmountAreaHeight;
      currentShowKLineData.get(i).avgLineM10 =
        getMeasuredHeight() - avgLineM10Height - paddingBottom - bottomOffset;

      //阴阳线X坐标
      currentShowKLineData.get(i).kLinedateX =
          leftOffset + paddingLeft + (yinYangLineBodyWidth / 2) + (i * (yinYangLineBodyWidth + prePadding));

      //颜色选取，和今日开盘比较
      if (currentShowKLineData.get(i).closingPrice > currentShowKLineData.get(i).openingPrice) {
        // type 1 marks a rise and 0 a fall.
        currentShowKLineData.get(i).type = 1;
      } else if (currentShowKLineData.get(i).closingPrice
          < currentShowKLineData.get(i).openingPrice) {
        currentShowKLineData.get(i).type = 0;
      } else {
        //开盘收盘相等时,与上一个数据的收盘价比较
        if (i == 0) {
          //第一个时，默认使用红色
          currentShowKLineData.get(i).type = 1;
        } else {
          // When open equals close, the candle is compared with the previous close. If that is
          // equal too, it takes the previous type, so a run of flat candles keeps the last
          // direction. This relies on item i-1 already being typed in this loop.
          int preType = currentShowKLineData.get(i-1).type;
          float preClosePrice = currentShowKLineData.get(i-1).closingPrice;
          if (currentShowKLineData.get(i).closingPrice > preClosePrice) {
            currentShowKLineData.get(i).type = 1;
          } else if (currentShowKLineData.get(i).closingPrice < preClosePrice) {
            currentShowKLineData.get(i).type = 0;
          } else {
            currentShowKLineData.get(i).type = preType;
          }

        }
      }
    }
  }

  /**
   * Moving averages of closing prices, taken over windows that end at each visible item in
   * allKLineData and walk back toward older items. max is the largest of windows 1 to 4, so window
   * 5 only gets a value when avgLineCount5 <= max (13 <= 30 with the defaults). Each value found
   * also widens minPrice/maxPrice.
   */
  private void calcAvgValue() {
    int max = avgLineCount1 > avgLineCount2 ? avgLineCount1 : avgLineCount2;
    max = max > avgLineCount3 ? max : avgLineCount3;
    max = max > avgLineCount4 ? max : avgLineCount4;

    //计算均线的值
    for (int index = 0; index < showCount; index++) {
      // Stops early when fewer items than showCount are visible.
      if (index > (currentShowKLineData.size() -1)) {
        break;
      }
      KLineData tempData = currentShowKLineData.get(index);
      //缩放时已有均线值，直接使用
      if (isScaleView
        && (tempData.avgLineValue1 > 0
          || tempData.avgLineValue2 > 0
          || tempData.avgLineValue3 > 0
          || tempData.avgLineValue4 > 0)) {

        // While scaling, averages already computed (any above 0) are reused. Only the range is
        // widened and the Y coordinates remapped.
        maxPrice = maxPrice > tempData.avgLineValue1 ? maxPrice : tempData.avgLineValue1;
        minPrice = minPrice < tempData.avgLineValue1 ? minPrice : tempData.avgLineValue1;

        maxPrice = maxPrice > tempData.avgLineValue2 ? maxPrice : tempData.avgLineValue2;
        minPrice = minPrice < tempData.avgLineValue2 ? minPrice : tempData.avgLineValue2;

        maxPrice = maxPrice > tempData.avgLineValue3 ? maxPrice : tempData.avgLineValue3;
        minPrice = minPrice < tempData.avgLineValue3 ? minPrice : tempData.avgLineValue3;

        maxPrice = maxPrice > tempData.avgLineValue4 ? maxPrice : tempData.avgLineValue4;
        minPrice = minPrice < tempData.avgLineValue4 ? minPrice : tempData.avgLineValue4;

        float avgDay1 = tempData.avgLineValue1;
        float price = avgDay1 - minPrice;
        float avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
        currentShowKLineData.get(index).avgLineY1 =
            (paddingTop + topOffset + yinYangAreaHeight - avg_height);

        float avgDay2 = tempData.avgLineValue2;
        price = avgDay2 - minPrice;
        avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
        currentShowKLineData.get(index).avgLineY2 =
            (paddingTop + topOffset + yinYangAreaHeight - avg_height);

        float avgDay3 = tempData.avgLineValue3;
        price = avgDay3 - minPrice;
        avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
        currentShowKLineData.get(index).avgLineY3 =
            (paddingTop + topOffset + yinYangAreaHeight - avg_height);

        float avgDay4 = tempData.avgLineValue4;
        price = avgDay4 - minPrice;
        avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
        currentShowKLineData.get(index).avgLineY4 =
            (paddingTop + topOffset + yinYangAreaHeight - avg_height);

      } else {

        // indexOf matches by equals. When the item is absent it gives -1, so the loop below stops
        // at once and no average is set.
        int savePosition = allKLineData.indexOf(tempData);

        float sum = 0.0f;
        int position = 0;
        while (position < max) {

          // Near the start of history a window cannot fill up. Averages longer than the items
          // available keep their earlier values.
          if ((savePosition - position) < 0) {
            break;
          }
          KLineData savetempData = allKLineData.get(savePosition - position);
          sum = sum + savetempData.closingPrice;

          // position == N - 1 means sum holds exactly N closes. For N = 10 that is positions 0 to
          // 9.
          if (position == avgLineCount1 - 1) {
            tempData.avgLineValue1 = sum / avgLineCount1;

            maxPrice = maxPrice > tempData.avgLineValue1 ? maxPrice : tempData.avgLineValue1;
            minPrice = minPrice < tempData.avgLineValue1 ? minPrice : tempData.avgLineValue1;

            float avgDay1 = tempData.avgLineValue1;
            float price = avgDay1 - minPrice;
            float avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;

            tempData.avgLineY1 =
                (paddingTop + topOffset + yinYangAreaHeight - avg_height);
          }
          if (position == avgLineCount2 - 1) {
            tempData.avgLineValue2 = sum / avgLineCount2;

            maxPrice = maxPrice > tempData.avgLineValue2 ? maxPrice : tempData.avgLineValue2;
            minPrice = minPrice < tempData.avgLineValue2 ? minPrice : tempData.avgLineValue2;

            float avgDay2 = tempData.avgLineValue2;
            float price = avgDay2 - minPrice;
            float avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
            tempData.avgLineY2 =
                (paddingTop + topOffset + yinYangAreaHeight - avg_height);
          }
          if (position == avgLineCount3 - 1) {
            tempData.avgLineValue3 = sum / avgLineCount3;

            maxPrice = maxPrice > tempData.avgLineValue3 ? maxPrice : tempData.avgLineValue3;
            minPrice = minPrice < tempData.avgLineValue3 ? minPrice : tempData.avgLineValue3;

            float avgDay3 = tempData.avgLineValue3;
            float price = avgDay3 - minPrice;
            float avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
            tempData.avgLineY3 =
                (paddingTop + topOffset + yinYangAreaHeight - avg_height);
          }

          if (position == avgLineCount4 - 1) {
            tempData.avgLineValue4 = sum / avgLineCount4;

            maxPrice = maxPrice > tempData.avgLineValue4 ? maxPrice : tempData.avgLineValue4;
            minPrice = minPrice < tempData.avgLineValue4 ? minPrice : tempData.avgLineValue4;

            float avgDay4 = tempData.avgLineValue4;
            float price = avgDay4 - minPrice;
            float avg_height = (price / (maxPrice - minPrice)) * yinYangAreaHeight;
            tempData.avgLineY4 =
                (paddingTop + topOffset + yinYangAreaHeight - avg_height);
          }

          if (position == avgLineCount5 - 1) {
            tempData.avgLineValue5 = sum / avgLineCount5;
          }

          position++;

        }
      }

    }

    // Cleared here, so only the next pass after a zoom reuses stored averages.
    isScaleView = false;
  }

  ///////////////////////////////////////////////////////////////////////////
  // 触摸事件处理区域
  ///////////////////////////////////////////////////////////////////////////

  private void saveTouchStart(MotionEvent event) {
    mTouchStartPointX = event.getX();
    mTouchStartPointY = event.getY();
  }

  /**
   * Distance between the first two pointers. The event must carry at least two.
   */
  private static float spacing(MotionEvent event) {
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(x * x + y * y);
  }

  /**
   * Stores the centre of the first two pointers.
   */
  private void midPoint(MotionEvent event) {
    float midX = (event.getX(0) + event.getX(1));
    float midY = (event.getY(0) + event.getY(1));
    mTouchCenterPointX = midX / 2f;
    mTouchCenterPointY = midY / 2f;
  }

  private float eventDownX;
  private float eventDownY;
  private float touchLineY;
  private boolean mIsLongPressed = false;
  private boolean mIsTouchPressed = false;
  private boolean mIsDoubleTouchPressed = false;
  private float mTouchStartPointX;
  private float mTouchStartPointY;
  private float mTouchCenterPointX;
  private float mTouchCenterPointY;
  private float mMinScalePointerDistance;
  private int mTouchMode;
  private boolean isScaleView;

  private int touchId = -1;

  private boolean isClearData = false;
  private boolean isScale = false;

  private OnSlideListener onSlideListener;

  private VelocityTracker mVelocityTracker;
  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // With sliding disabled, returning false leaves the whole gesture to other views.
    if (!canSlide) {
      return false;
    }
    if (mVelocityTracker == null) {
      mVelocityTracker = VelocityTracker.obtain();
    }
    mVelocityTracker.addMovement(event);
    int action = event.getAction();
    gestureDetector.onTouchEvent(event);
    // 事件被父控件拦截，主动释放速度追踪器
    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
      if (mVelocityTracker != null) {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
      }
    }
    // Masking strips the pointer-index bits, so a second finger is seen as ACTION_POINTER_DOWN.
    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        eventDownX = event.getX();
        eventDownY = event.getY();
        touchLineY = event.getY();
        saveTouchStart(event);
        break;
      case MotionEvent.ACTION_UP:

        mTouchMode = 0;
        mIsDoubleTouchPressed = false;
        isScale = false;


        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (event.getPointerCount() >= 2) {
          isScale = true;
          if (scrollViewChildView != null) {
            scrollViewChildView.requestDisallowInterceptTouchEvent(false);
          }

          saveTouchStart(event);
          mSavedDist = spacing(event);
          // Pinch mode (4) starts only when the fingers are more than 10px apart. This keeps
          // mSavedDist from being a tiny divisor.
          if (mSavedDist > 10f) {
            mTouchMode = 4;
          }
          midPoint(event);
          break;
        }

        break;
      case MotionEvent.ACTION_MOVE:
        if (mTouchMode == 4) {

          scrollViewChildView.requestDisallowInterceptTouchEvent(true);
          if (event.getPointerCount() >= 2) {
            float distance = spacing(event);
            float newDist;
            if (distance > mMinScalePointerDistance) {
              newDist = (distance / mSavedDist);
              preScale *= newDist;

              // Scale is held between 0.1 and 2.0.
              preScale = Math.max(0.1f, Math.min(preScale, 2.0f));
              setScaleMarix();
            }
          }
          return true;
        }

        // After a second finger has touched, moves are swallowed until ACTION_UP, even if no pinch
        // started.
        if (isScale) {
          return true;
        }

        if (mIsLongPressed) {

          //如果手指触摸轨迹不是水平移动，则认为是在外部滑动控件，这时应该将事件抬高至外部控件

          float disX = Math.abs(eventDownX - event.getX());
          float disY = Math.abs(eventDownY - event.getY());
          float slideLength = (float) Math.sqrt(disX * disX + disY * disY);
          // The touch line shows again once the finger has moved more than 1dp.
          if (slideLength > UiUtil.dipTopx(context, 1f)) {
            //超过一个像素，显示触摸线
            hideTouchLine = false;
          }
          if (disX != 0 && ((disY > 30) && (disY / disX > 1.5)) && !mIsLongPressed && !isScale) {

            mIsTouchPressed = false;
            Logger.d(getClass().getName(), "事件被外部滚动控件获取，取消滑动");
            lineIndex = -1;
            consumerEvent = false;
            scrollViewChildView.requestDisallowInterceptTouchEvent(false);
            invalidate();
            if (onSlideListener != null) {
              KLineData kl = currentShowKLineData.get(currentShowKLineData.size() -1);
              onSlideListener
                      .onSlide(MotionEvent.ACTION_UP, lineIndex, kl, true, touchId);
            }
            break;
          }

          touchLineY = event.getY();
          //为了让点不压线
          float droppy = topOffset + paddingTop + yinYangAreaHeight;
          // Keeps the touch line out of the time-label band by snapping it to the bottom of the
          // price area. It is also clamped to the bottom of the volume area and to the top of the
          // chart.
          if (touchLineY > droppy
              && touchLineY < droppy + xLabelHeight + topXLabelOffset + bottomXLabelOffset) {
            touchLineY = droppy;
          } else if (touchLineY > droppy + xLabelHeight +
              topXLabelOffset + bottomXLabelOffset +  tradeAmountAreaHeight) {
            touchLineY = droppy + xLabelHeight +
                topXLabelOffset + bottomXLabelOffset + tradeAmountAreaHeight;
          }
          if (touchLineY < topOffset + paddingTop) {
            touchLineY = topOffset + paddingTop;
          }

          int position;

          // Left of the first candle gives 0 and right of the last gives the last index. Anything
          // between is worked out from the column width.
          if (currentShowKLineData != null  && currentShowKLineData.size() > 0 &&
              event.getX() < currentShowKLineData.get(0).kLinedateX) {
            position = 0;
          } else if (currentShowKLineData != null && currentShowKLineData.size() > 0 &&
              event.getX() > currentShowKLineData.get(currentShowKLineData.size() -1).kLinedateX) {
            position = currentShowKLineData.size() - 1;
          } else {
            float columnWidth = 0;

            //宽度除以点个数，为单个的两个点的间隔
            if (currentShowKLineData != null  && currentShowKLineData.size() > 0) {

              // With fewer items than showCount, columns keep the width of a full screen instead
              // of stretching. For example, 490px / 49 gives 10px.
              if (currentShowKLineData.size() < showCount) {
                columnWidth = (getMeasuredWidth() - paddingLeft - paddingRight - leftOffset
                    - rightOffset) / showCount;
              } else {
                columnWidth = (getMeasuredWidth() - paddingLeft - paddingRight - leftOffset
                    - rightOffset) / currentShowKLineData.size();
              }

              //理论上的元素位置
              position = (int) ((event.getX() - (paddingLeft) - (leftOffset)) / columnWidth);
            } else {
              position = 0;
            }
          }

          if (currentShowKLineData != null  && currentShowKLineData.size() > 0) {
            // The listener hears only about index changes.
            if (position != lineIndex) {
              lineIndex = position;
              invalidate();
              if (onSlideListener != null) {
                KLineData kl;
                // A column index past the end falls back to the last item, while lineIndex keeps
                // the computed value.
                if (lineIndex < 0 || lineIndex >= currentShowKLineData.size()) {
                  kl = currentShowKLineData.get(currentShowKLineData.size() -1);
                } else {
                  kl = currentShowKLineData.get(lineIndex);
                }
                onSlideListener
                        .onSlide(action, lineIndex, kl, false, touchId);
              }
            } else {

              //超过一定范围，刷新界面，增加滑动的平滑
              if (disY >= (0.01f / (maxPrice - minPrice) * yinYangAreaHeight)) {
                // Redraws when the vertical move reaches 0.01 of price, in pixels. A range of 10
                // over 200px gives 0.2px.
                invalidate();
              }
            }
          }
        }
        break;

      default:
        break;
    }

    return true;


  }

  private float mSavedDist = 1f;
  private float preScale = 1.0f;

  private void setScaleMarix() {

    // Body width is multiplied by the running scale, then clamped between the minimum and maximum
    // widths.
    yinYangLineBodyWidth = yinYangLineBodyWidth * preScale;
    if (yinYangLineBodyWidth > maxYinYangLineWidth) {
      yinYangLineBodyWidth = maxYinYangLineWidth;
    } else if (yinYangLineBodyWidth < mixYinYangLineWidth) {
      yinYangLineBodyWidth = mixYinYangLineWidth;
    }
    // Number of candles that fit: the width divided by (body + gap), rounded to 2 places, then
    // truncated. 480 / 10 gives 48, and 48.996 rounds to 49.00 and gives 49.
    lastScaleCount = new BigDecimal((getMeasuredWidth() - paddingLeft - paddingRight - leftOffset
      - rightOffset)/(yinYangLineBodyWidth + prePadding)).setScale(2, RoundingMode.HALF_UP).intValue();
    if (lastScaleCount != showCount) {
      // Once the visible count reaches two thirds of the loaded data, older data is requested.
      // isGettingData blocks repeat requests while one is pending.
      if (lastScaleCount >= (allKLineData.size() / 1.5)
        && onGetNewDataListener != null
        && !isGettingData) {
        //动态加载数据
        isGettingData = true;
        onGetNewDataListener.onGetNewData(allKLineData.get(0), allKLineData.size() - 1, allKLineData.get(0).date);
      }
      showCount = lastScaleCount;
      // Flags for the next draw, so the visible slice and averages are rebuilt for the new
      // showCount.
      isClearData = true;
      //清除调整均时线的值
      isCalculate = false;
      invalidate();
    }
  }

  /**
   * Puts the touch line on the last item and claims the gesture from the parent. Needs a non-empty
   * currentShowKLineData and a non-null scrollViewChildView.
   */
  private void setTouchLine() {

    mIsTouchPressed = true;
    Logger.d(getClass().getName(), "事件被外部滚动控件获取，取消滑动");
    lineIndex = currentShowKLineData.size() - 1;
    consumerEvent = true;
    scrollViewChildView.requestDisallowInterceptTouchEvent(true);
    invalidate();
    if (onSlideListener != null) {
      KLineData kl;
      kl = currentShowKLineData.get(currentShowKLineData.size() -1);
      onSlideListener
        .onSlide(MotionEvent.ACTION_MOVE, lineIndex, kl, false, touchId);
    }
  }

  private int lastScaleCount;

  /**
   * 需要加载更多数据时的回调
   */
  public interface OnGetNewDataListener {
    /**
     * head is the oldest loaded item, size is the last index of the loaded list, and date is the
     * date of head.
     */
    void onGetNewData(KLineData head, int size, long date);
  }

  private OnGetNewDataListener onGetNewDataListener;

  private boolean isGettingData = false;

}
