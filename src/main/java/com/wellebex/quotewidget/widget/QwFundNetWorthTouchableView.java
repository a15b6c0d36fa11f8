/*
 * Adds touch-driven focus to the fund net-worth chart. A press inside the chart turns on a focus
 * index, dragging moves it, and lifting, cancelling or a second finger clears it. Each change
 * posts a redraw. onDraw then overlays a horizontal and a vertical line through the focused item's
 * unit net value, plus a circle where they cross. A registered listener is told of each focus
 * change and of the focus ending, along with the view model and this view.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wellebex.quotewidget.item.StockFundNetWorth;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.viewmodel.FundNetWorthViewModel;

public class QwFundNetWorthTouchableView extends QwFundNetWorthView {

	/**焦点线的索引*/
	int mFocueIndex;
	/**
	 * Set only by a press inside the chart and cleared on up, so moves that follow a press outside
	 * the chart are ignored.
	 */
	protected boolean mIsShowFocusInfo;
	private IFundNetWorthEvent mFundNetWorthEvent;
	
	public QwFundNetWorthTouchableView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public QwFundNetWorthTouchableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QwFundNetWorthTouchableView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawFocusLine(canvas);
	}
	
	private void drawFocusLine(Canvas canvas) {
		if(!mIsShowFocusInfo) {
			return;
		}
		
		StockFundNetWorth.Item item = mViewModel.getFundNetWorthItem(mFocueIndex);
		if(item == null)
			return;
		float correctY = getCorrectFundNetWorthY(item.getUnitNetValue());
		float singleItemWidth = getSingleItemWidth();
		// X is the right edge of the focused slot: index 2, width 10 and left 5 give 20 + 5 + 10 =
		// 35.
		float correctX = mFocueIndex * singleItemWidth + mFundNetWorthChartRect.left;
		correctX += singleItemWidth;
		mPaint.setColor(QWColorUtils.FOCUS_LINE_COLOR);
		canvas.drawLine(mFundNetWorthChartRect.left, correctY, mFundNetWorthChartRect.right, correctY, mPaint);
		canvas.drawLine(correctX, mFundNetWorthChartRect.top, correctX, mFundNetWorthChartRect.bottom, mPaint);
		canvas.drawCircle(correctX, correctY, mBorderWidth * 4, mPaint);
	}
	
	private void onMove(MotionEvent event) {
		if(!mIsShowFocusInfo) {
			return;
		}
		float correctX = event.getX() - mFundNetWorthChartRect.left;
		float correctY = event.getY();
		float chartHeight = getTrendChartHeight();
		if(correctY < 0 || correctY > chartHeight) {
			return;
		}
		
		// X is clamped to between mBorderWidth and mChartWidth before choosing an index, and the
		// index is then capped at the last visible item.
		if(mBorderWidth >= correctX) {
			correctX = mBorderWidth;
		}else if(correctX >= mBorderWidth + mChartWidth) {
			correctX = mChartWidth;
		}
		
		float singleItemWidth = getSingleItemWidth();
		mFocueIndex = (int) (correctX / singleItemWidth);
		int visibleCount = getVisibleCount();
		if(mFocueIndex >= visibleCount && visibleCount > 0) {
			mFocueIndex = visibleCount - 1;
		}
		repaint();
		if(mFundNetWorthEvent != null)
			mFundNetWorthEvent.onFocus(mFocueIndex, mViewModel, this);
	}
	
	private boolean onDown(MotionEvent event) {
		float correctX = event.getX() - mFundNetWorthChartRect.left;
		float correctY = event.getY();
		float height = mFundNetWorthChartRect.height();
		
        // A press outside the chart still returns true but hides focus, and the listener is not
        // notified.
        if(correctY < 0 || correctY > height || correctX < mBorderWidth || correctX > mBorderWidth + mChartWidth){
        	mFocueIndex = -1;
        	mIsShowFocusInfo = false;
            return true;
        }
            
        mIsShowFocusInfo = true;
        
        // A press maps x by mTotalCount over the chart width, e.g. 150 * 60 / 300 = 30, then
        // clamps to the visible range. Moves divide by the item width instead.
        mFocueIndex = (int) (correctX * mTotalCount / mChartWidth);
        int visibleCount = getVisibleCount();
        if(mFocueIndex >= visibleCount && visibleCount > 0)
        	mFocueIndex = visibleCount - 1;
        else if(mFocueIndex < 0)
        	mFocueIndex = 0;
        repaint();
        if(mFundNetWorthEvent != null)
			mFundNetWorthEvent.onFocus(mFocueIndex, mViewModel, this);
        return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true, so this view keeps receiving the whole gesture.
		switch(event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			return onDown(event);
		//移动屏幕
		case MotionEvent.ACTION_MOVE:
			onMove(event);
			break;
		// A second finger ends focus the same way lifting does.
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			onUp();
			break;
		}
		return true;
	}
	
	private void onUp() {
		mIsShowFocusInfo = false;
		mFocueIndex = -1;
		if(mFundNetWorthEvent != null)
			mFundNetWorthEvent.onUnFocus(mViewModel, this);
		repaint();
	}
	
	private void repaint(){
		// postInvalidate schedules the redraw rather than drawing at once, and it may be called
		// off the UI thread.
		postInvalidate();
	}

	public IFundNetWorthEvent getFundNetWorthEvent() {
		return mFundNetWorthEvent;
	}

	public void setFundNetWorthEvent(IFundNetWorthEvent mFundNetWorthEvent) {
		this.mFundNetWorthEvent = mFundNetWorthEvent;
	}
	
	/**
	 * Focus callbacks: onFocus fires on every down inside the chart and on every accepted move.
	 * onUnFocus fires on up, cancel or a second finger.
	 */
	public interface IFundNetWorthEvent{
		/**焦点移动*/
		void onFocus(int focusIndex ,FundNetWorthViewModel viewModel , QwFundNetWorthTouchableView fundNetWorthView);
		/**手指离开界面*/
		void onUnFocus(FundNetWorthViewModel viewModel , QwFundNetWorthTouchableView fundNetWorthView);
	}
	
}
