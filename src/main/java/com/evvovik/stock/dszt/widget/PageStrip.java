/*
 * Horizontal row of text tabs with a filled bar drawn under the selected one. addData rebuilds one
 * child per title, each a vertical LinearLayout wrapping a 28dp-wide TextView, sized from the
 * screen width and the orientation. A tab click reports its index to the OnPageClickListener, then
 * stores it as currentPosition and redraws, so onDraw moves the bar under that tab's text.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;

public class PageStrip extends LinearLayout {
    private int currentPosition = 0;
    /**
     * Indicator thickness. Field initializers run after the superclass constructor, so resources
     * are available here.
     */
    private int lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_2);
    private Paint mLinePaint;
    private String[] titleList;
    private OnPageClickListener onPageClickListener;

    public PageStrip(Context context) {
        this(context, null);
    }

    public PageStrip(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageStrip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
    }

    public void addData(String[] titleList) {
        this.titleList = titleList;
        init();
    }


    private void init() {
        if (titleList == null || titleList.length == 0) {
            return;
        }

        // Old tabs are removed so that repeated addData calls replace the tabs rather than append
        // to them. A position beyond the new title count falls back to the first tab.
        removeAllViews();
        if (currentPosition >= titleList.length) {
            currentPosition = 0;
        }
        for (int i = 0; i < titleList.length; i++) {
            addTextTab(i, titleList[i]);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titleList == null || titleList.length == 0) {
            return;
        }

        int width;
        float left;
        float right;
        float top;
        float bottom;
        int height = getHeight();
        int cr;
        // Assumes every child is a tab built by addTextTab, with its TextView as the first child.
        ViewGroup childTabLayout = (ViewGroup) getChildAt(currentPosition);
        width = childTabLayout.getWidth();
        View childTabText = childTabLayout.getChildAt(0);
        cr = childTabText.getRight();
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, tabs start at width × position and have 16dp left padding, so the bar
            // starts at the text's left edge. Both right-edge branches equal cr + width ×
            // currentPosition, because the product is zero at position 0.
            left = UiUtil.dipTopx(getContext(), 16) + width * currentPosition;
            right = currentPosition == 0 ? childTabLayout.getRight() - (childTabLayout.getRight() - cr) : cr + width * (currentPosition);
            top = height - lineHeight;
            bottom = height;
        } else {
            // The left edge is the text's left in strip coordinates, and both right-edge branches
            // reduce to 16dp + cr + width × currentPosition. Example: with 328px tabs, 3px per dp,
            // position 1 and no strip padding, left is 328 + 122 = 450 and right is 48 + 206 + 328
            // = 582.
            left = childTabLayout.getLeft() + childTabLayout.getPaddingLeft() + childTabText.getLeft();
            right = currentPosition == 0 ? childTabLayout.getRight() - (childTabLayout.getRight() - UiUtil.dipTopx(getContext(), 16) - cr) : childTabLayout.getRight() - (childTabLayout.getRight() - UiUtil.dipTopx(getContext(), 16) - (cr + width * currentPosition));
            top = height - lineHeight;
            bottom = height;
        }
        canvas.drawRect(left, top, right, bottom, mLinePaint);
    }


    private void addTextTab(final int position, String text) {
        LinearLayout tabTextLayout = new LinearLayout(getContext());
        tabTextLayout.setOrientation(VERTICAL);
        TextView tabText = new TextView(getContext());
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait tabs share the screen width minus 32dp equally, with their content
            // centered. On a 1080px screen at 3px per dp with three titles, each tab is (1080 −
            // 96) / 3 = 328px wide.
            int margin = UiUtil.dipTopx(getContext(), 32);
            int width = UiUtil.getScreenWidth(getContext()) - margin;
            int height = UiUtil.dipTopx(getContext(), 40);
            int i = width / titleList.length;
            tabTextLayout.setLayoutParams(new LayoutParams(i, height));
            tabTextLayout.setGravity(Gravity.CENTER);
        } else {
            // Landscape tabs split half the screen width and left-align their text after 16dp of
            // padding.
            int dpValue16 = UiUtil.dipTopx(getContext(), 16);
            int height = UiUtil.dipTopx(getContext(), 40);
            int i = UiUtil.getScreenWidth(getContext()) / 2 / titleList.length;
            tabTextLayout.setLayoutParams(new LayoutParams(i, height));
            tabTextLayout.setGravity(Gravity.CENTER_VERTICAL);
            tabTextLayout.setPadding(dpValue16, 0, 0, 0);
        }

        tabText.setLayoutParams(new LayoutParams(UiUtil.dipTopx(getContext(), 28), ViewGroup.LayoutParams.MATCH_PARENT));
        tabText.setTextColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
        tabText.setTextSize(14);
        tabText.setText(text);
        tabText.setSingleLine();
        tabText.setGravity(Gravity.CENTER);
        tabTextLayout.addView(tabText);
        addTab(position, tabTextLayout);
    }

    private void addTab(final int position, View tabView) {
        // Without a listener, a click does nothing, and the indicator does not move. With one, the
        // listener runs before currentPosition changes, so getCurrentPosition still returns the
        // old tab inside the callback.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(position);
                    currentPosition = position;
                    invalidate();
                }
            }
        });

        addView(tabView);
    }

    /**
     * Bolds the text of the tab at position and unbolds every other tab. titleList must already be
     * set.
     */
    private void updateUI(int position) {
        for (int i = 0; i < titleList.length; i++) {
            View childAt = ((ViewGroup) getChildAt(i)).getChildAt(0);
            if (childAt instanceof TextView) {
                TextView tv = (TextView) childAt;
                if (position == i) {
                    tv.getPaint().setFakeBoldText(true);
                } else {
                    tv.getPaint().setFakeBoldText(false);
                }
            }
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }
}
