/*
 * Text view that shrinks its font on each draw until the current text fits the width inside the
 * padding. onDraw runs refitText before drawing. refitText tries pixel sizes from the current size
 * downward, one pixel at a time, and applies the first size that fits. The size only decreases and
 * never grows back when the text gets shorter.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

public class QiiAutoTextSizeView extends TextView {
	private Paint mTextPaint;
	private Rect mRect;
	private float mTextSize;
	private Context mContext;
	private WindowManager mWindowManager;
	private DisplayMetrics mDisplayMetrics;

	public QiiAutoTextSizeView(Context context) {
		super(context);
		init(context);
	}

	public QiiAutoTextSizeView(Context context, AttributeSet attirs) {
		super(context, attirs);
		init(context);

	}

	public QiiAutoTextSizeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		mTextPaint = new Paint();
		mRect = new Rect();
		mDisplayMetrics = new DisplayMetrics();
		mWindowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		refitText(this.getText().toString(), this.getWidth());
		super.onDraw(canvas);
	}

	private void refitText(String text, int textViewWidth) {
		// Empty text, or a view not yet laid out with width 0, is left unchanged.
		if (text == null || text.isEmpty() || textViewWidth <= 0)
			return;
		mTextPaint.setTextSize(this.getPaint().getTextSize());
		int availableWidth = textViewWidth - this.getPaddingLeft()
				- this.getPaddingRight();
		float[] widths = new float[text.length()];
		mTextPaint.getTextBounds(text, 0, text.length(), mRect);
		int textLineWidth = mRect.width();
		mTextSize = this.getTextSize();
		// 逐步缩小字号，直到文字宽度不超过可用宽度
		for (int i = (int) mTextSize; i > 4; i--) {
			mTextPaint.setTextSize(i);
			int textactualwidth = (int) mTextPaint.measureText(text);
			if (textactualwidth <= availableWidth) {
				mTextSize = i;
				// Pixel units match getTextSize. When the size changes, TextView requests a new
				// layout and redraw, so the view draws again at the smaller size.
				setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
				return;
			}
		}
	}
}
