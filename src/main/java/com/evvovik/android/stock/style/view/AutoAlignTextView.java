/*
 * Draws a string as justified multi-line text in a custom view: each full line has its characters
 * spread so that the line spans the content width. Lines that end in a newline, and the last drawn
 * line, are drawn left-aligned. onMeasure breaks the text with the same greedy per-character rule
 * as onDraw and stores the line count in textLines, which onDraw then reads, so drawing relies on
 * a prior measure pass. A maxLines cap ends the last visible line with "...". An optional header
 * prefix, added by addHeader before setText, is painted in its own color on the first line.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.UiUtil;

public class AutoAlignTextView extends View {
	private Paint paint;
	private Paint.FontMetrics fontMetrics;
	private float textSize;
	private float lineSpace;
	private String text;
	private int maxLines;
	private int textColor;;
	/**
	 * Written only by onMeasure: the wrapped line count when height wraps, or how many whole lines
	 * fit an exact height. onDraw draws at most this many lines.
	 */
	private int textLines;
	/**
	 * Copied from the view's padding in initAttr only; with the one-argument constructor all four
	 * stay 0.
	 */
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;
	private Context context;
	private boolean isBold;
	private String textHeader;
	private int headerColor;

	/**
	 * No attributes are read here, so maxLines stays 0 (no cap), lineSpace stays 0 and text stays
	 * null.
	 */
	public AutoAlignTextView(Context context) {
		super(context);
		this.context = context;
		textSize = UiUtil.dipTopx(context, 16);
		textColor = Color.BLACK;
		initData();
	}

	public AutoAlignTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// initAttr must run before initData, which copies textSize, textColor and isBold into the
		// Paint.
		initAttr(attrs);
		initData();
	}

	public AutoAlignTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAttr(attrs);
		initData();
	}

	private void initAttr(AttributeSet attrs) {

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AutoAlignTextView);
		// Only values above 0 act as a cap; the default of -1 means unlimited lines.
		maxLines = a.getInteger(R.styleable.AutoAlignTextView_maxLines, -1);
		textSize = a
				.getDimension(R.styleable.AutoAlignTextView_textSize, UiUtil.dipTopx(context, 16));
		lineSpace = a.getDimension(R.styleable.AutoAlignTextView_lineSpace,
				UiUtil.dipTopx(context, 0));
		textColor = a.getColor(R.styleable.AutoAlignTextView_textColor,
				Color.BLACK);
		text = a.getString(R.styleable.AutoAlignTextView_text);
		isBold=a.getBoolean(R.styleable.AutoAlignTextView_bold, false);
		paddingLeft = getPaddingLeft();
		paddingRight = getPaddingRight();
		paddingTop = getPaddingTop();
		paddingBottom = getPaddingBottom();
		a.recycle();
	}

	public void initData() {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setFakeBoldText(isBold);
		// Cached here and used by both measure and draw for line height and baseline position.
		fontMetrics = paint.getFontMetrics();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		float textWidth = TextUtils.isEmpty(text) ? 0 : paint.measureText(text);
		// When width may wrap, shrink to the single-line text width plus padding, but only if that
		// fits the offered size; otherwise keep the offered size and let the text wrap.
		if ((widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)
				&& !(paddingLeft + textWidth + paddingRight > widthSize)) {
			widthSize = (int) Math.ceil(paddingLeft + textWidth + paddingRight);
		}

		float textOneLineHeight = fontMetrics.bottom - fontMetrics.top;

		if ((heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)) {
			if (TextUtils.isEmpty(text)) {
				// 正好一行
				textLines = 1;
			} else {
				// Line count follows the same line breaking as onDraw, including '\n'.
				textLines = countLines(widthSize - paddingLeft
						- paddingRight);
			}

			float allTextHeight = 0;
			if (maxLines > 0 && textLines > maxLines) {
				// With line height 20, lineSpace 4 and 3 lines this gives 3*20 + 2*4 = 68, before
				// padding is added.
				allTextHeight = maxLines * textOneLineHeight + (maxLines - 1)
						* lineSpace;
			} else {
				allTextHeight = textLines * textOneLineHeight + (textLines - 1)
						* lineSpace;
			}
			heightSize = (int) (allTextHeight + paddingBottom + paddingTop);

		} else {
			// 剩下的空间包裹文字
			if (heightSize - paddingBottom - paddingTop < textOneLineHeight) {
				textLines = 1;
			} else {
				// For an exact height, count whole lines that fit, ignoring lineSpace: height 100
				// with padding 10+10 and line height 25 gives 80/25 = 3 lines.
				textLines = (int) ((heightSize - paddingBottom - paddingTop) / textOneLineHeight);
			}

		}

		setMeasuredDimension(widthSize, heightSize);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		String sourceText = text == null ? "" : text;
		String oneLineText = "";
		// 因为y点是基线，所以要从leading-top开始
		float textY = fontMetrics.leading - fontMetrics.top;
		float textHeight = fontMetrics.bottom - fontMetrics.top;
		float contentWidth=getMeasuredWidth() - paddingRight - paddingLeft;//内容宽度
		String tempText;
		String oneLineSource;

		for (int i = 0; i < textLines; i++) {
			oneLineText = getOneLineContent(sourceText, contentWidth,
					paint);
			if (oneLineText.length() == 0) {
				break;
			}
			tempText = oneLineText;
			oneLineSource=tempText;
			// The last allowed line gets a trailing newline so that drawOneLine draws it
			// left-aligned instead of stretching it. oneLineSource keeps the original length for
			// advancing through sourceText.
			if (i == textLines - 1) {
				if (tempText.charAt(tempText.length() - 1) != '\n') {
					tempText += "\n";
				}
			}

			// 首行带前缀时单独着色
			boolean isHeaderLine = i == 0 && !TextUtils.isEmpty(textHeader);
			
			// On the capped last line, when more lines exist, the line is shortened to make room
			// for "...": "abcdef" becomes "abcd...", and "abcde\n" becomes "abc...\n".
			if (maxLines > 0 && i == maxLines - 1 && textLines > maxLines) {

				if (oneLineSource.length() < 3) {
					// 不足以容纳...
					tempText = oneLineSource;
				} else {
					if (oneLineSource.charAt(oneLineSource
							.length() - 1) == '\n') {
						tempText = oneLineSource.substring(0,
								oneLineSource.length() - 3)
								+ "...\n";
					} else {
						// 多删一个字符
						tempText = oneLineSource.substring(0,
								oneLineSource.length() - 2)
								+ "...";
					}
				}

				drawOneLine(tempText, contentWidth, paddingTop + (textY + i
						* (textHeight + lineSpace)), paint, canvas, isHeaderLine);
				break;
			} else {
				drawOneLine(tempText, contentWidth, paddingTop + (textY + i
						* (textHeight + lineSpace)), paint, canvas, isHeaderLine);
				// Drop the consumed characters, including any newline, so the next pass starts on
				// the following line.
				sourceText = sourceText.substring(oneLineSource.length(),
						sourceText.length());
			}
		}
	}

	public void setText(String text) {
		this.text = text;
		// Only a header already set through addHeader is prepended, so addHeader must be called
		// first; requestLayout recomputes textLines before the next draw.
		if (!TextUtils.isEmpty(textHeader)) {
			this.text = textHeader + this.text;
		}
		requestLayout();
		invalidate();
	}

	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
		requestLayout();
		invalidate();
	}

	private int countLines(float width) {
		int lines = 0;
		String rest = text;
		// Applies the drawing break rule to the whole text. An empty line means not even one
		// character fits the width, so the loop stops instead of spinning. The result is at least
		// 1.
		while (!TextUtils.isEmpty(rest)) {
			String line = getOneLineContent(rest, width, paint);
			if (line.length() == 0) {
				break;
			}
			rest = rest.substring(line.length());
			lines++;
		}
		return Math.max(lines, 1);
	}

	/**
	 * 匹配一行字
	 */
	public String getOneLineContent(String text, float width, Paint paint) {
		String oneLine = "";
		float oneLineWidth = 0;
		float singleWidth = 0;
		String nextText;
		
		// Greedy fit: stops before the first character that would overflow width, and stops after
		// a newline, which stays in the returned line. With width 100 and characters 30 wide,
		// three characters are returned.
		for (int j = 0; j < text.length(); j++) {
			nextText = text.substring(j, j + 1);

			singleWidth = paint.measureText(nextText);

			if (oneLineWidth + singleWidth > width) {
				break;
			}
			oneLineWidth += singleWidth;
			oneLine += text.substring(j, j + 1);
			if (nextText.equals("\n")) {
				break;
			}
		}
		return oneLine;
	}

	/**
	 * 画一行字
	 */
	public void drawOneLine(String text, float width,float Y, Paint paint,Canvas canvas, boolean isHeaderLine) {
		// Assumes the line starts with textHeader, as setText arranges. If the line ends in a
		// newline, the header is drawn in headerColor and the rest of the line follows after the
		// header's measured width, in textColor.
		if (isHeaderLine) {
			paint.setColor(headerColor);
			if(text.endsWith("\n")){
				canvas.drawText(textHeader, paddingLeft, Y, paint);
				paint.setColor(textColor);
				canvas.drawText(text.substring(textHeader.length(), text.length()),
						paddingLeft + paint.measureText(textHeader), Y, paint);
				return;
			}
			float dis=(width-paint.measureText(text))/(text.length()-1);
			float currentX = paddingLeft;
			for(int i=0;i<text.length();i++){
				if (i < textHeader.length()) {
					paint.setColor(headerColor);
				} else {
					paint.setColor(textColor);
				}
				if(i!=0){
					currentX+=paint.measureText(text.substring(i-1,i))+dis;
				}
				canvas.drawText((String) text.subSequence(i, i+1), currentX, Y, paint);
			}
		} else if(text.endsWith("\n")){
			canvas.drawText(text, paddingLeft, Y, paint);
		}else{
			// Same even spreading as the header branch, but all in textColor. Each character is
			// placed after the previous character's own width plus the gap.
			float dis=(width-paint.measureText(text))/(text.length()-1);
			float currentX = paddingLeft;	
			for(int i=0;i<text.length();i++){
				if(i!=0){
					currentX+=paint.measureText(text.substring(i-1,i))+dis;
				}
				canvas.drawText((String) text.subSequence(i, i+1), currentX, Y, paint);
			}
		}
	}

	/**
	 * Stores only the prefix and its color. They take effect on the next setText, which prepends
	 * the prefix; this method triggers no layout or redraw itself.
	 */
	public void addHeader(String textHeader, int headerColor) {
		this.textHeader = textHeader;
		this.headerColor = headerColor;
	}
}
