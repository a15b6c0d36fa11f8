/*
 * A LinearLayout that, whenever it receives a touch event itself, tells its grandparent it may
 * intercept touches again. It then handles the event as a normal LinearLayout.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class Lin extends LinearLayout {

	public Lin(Context context) {
		super(context);
	}

	public Lin(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Lin(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Needs a grandparent: if the parent or the grandparent is null, this call throws a
		// NullPointerException.
		getParent().getParent().requestDisallowInterceptTouchEvent(false);
		return super.onTouchEvent(event);
	}

}
