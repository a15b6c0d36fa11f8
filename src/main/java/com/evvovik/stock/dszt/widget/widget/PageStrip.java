/*
 * Builds a horizontal row of tabs from a title array and draws a filled bar under the selected
 * tab. addData stores the titles and rebuilds the children; each child is a vertical LinearLayout
 * holding one 28dp-wide single-line TextView. A click on a tab reports its index to the listener,
 * makes it currentPosition and redraws. onDraw derives the bar's left and right edges from the
 * selected tab and its text view, with separate formulas for landscape and portrait.
 */
package com.evvovik.stock.dszt.widget.widget;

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

/**
 * 页签自定义view
 */
public class PageStrip extends LinearLayout {

    private String[] titleList;
    /**
     * Index of the selected tab. It changes on a click only when a listener is set, and init
     * resets it to 0 when it falls outside a new title list.
     */
    private int currentPosition = 0;

    private Paint mLinePaint;
    /**
     * Underline thickness; field initializers run after the super constructor, so getResources can
     * be used here.
     */
    private int lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_2);

    private OnPageClickListener onPageClickListener;


    public PageStrip(Context context) {
        this(context, null);
    }

    public PageStrip(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageStrip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
    }

    public void addData(String[] dataList) {
        this.titleList = dataList;
        init();
    }

    private void init() {
        if (titleList == null || titleList.length == 0) {
            return;
        }
        // Clearing first makes repeated addData calls replace the tabs instead of appending to
        // them.
        removeAllViews();
        // Keeps currentPosition within the new titles, since onDraw fetches that child.
        if (currentPosition >= titleList.length) currentPosition = 0;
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
        int height = getHeight();
        float left, right;
        // Each child is a tab LinearLayout from addTextTab, and its first child is the title
        // TextView.
        ViewGroup currentViewGroup = (ViewGroup) getChildAt(currentPosition);
        int currentViewGroupWidth = currentViewGroup.getWidth();
        View childAt = currentViewGroup.getChildAt(0);
        int childAtRight = childAt.getRight();
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape assumes equal-width tabs starting at x = 0. Take 16dp = 48px, a 28dp text
            // view (84px, right edge 132 inside its tab), tab width 200 and position 2: left = 48
            // + 400 = 448 and right = 132 + 400 = 532, an 84px bar under the text.
            left = UiUtil.dipTopx(getContext(), 16) + currentViewGroupWidth * (currentPosition);
            if (currentPosition == 0) {
                // This expression reduces to childAtRight.
                right = (currentViewGroup.getRight() - (currentViewGroup.getRight() - childAtRight)) ;
            } else {
                right = childAtRight + currentViewGroupWidth * (currentPosition);

            }
            canvas.drawRect(left, height - lineHeight, right, height, mLinePaint);

        } else {
            left = currentViewGroup.getLeft() + currentViewGroup.getPaddingLeft() + childAt.getLeft();
            if (currentPosition == 0) {
                // Both portrait right-edge expressions reduce to 16dp + childAtRight + tab width ×
                // position; position 0 gives 16dp + childAtRight.
                right = currentViewGroup.getRight() - (currentViewGroup.getRight() - UiUtil.dipTopx(getContext(), 16) - childAtRight);
            } else {
                right = currentViewGroup.getRight() - (currentViewGroup.getRight() - UiUtil.dipTopx(getContext(), 16) - (childAtRight + currentViewGroupWidth * (currentPosition)));
            }
            canvas.drawRect(left, height - lineHeight, right, height, mLinePaint);
        }
    }


    private void addTextTab(int position, String title) {
        LinearLayout tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(getContext());
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait splits the screen width less 32dp evenly: a 1080px screen at 3x density
            // with four titles gives (1080 - 96) / 4 = 246px per tab. Landscape splits half the
            // screen, so 2160 / 2 / 4 = 270px.
            int width = (UiUtil.getScreenWidth(getContext()) - UiUtil.dipTopx(getContext(), 32)) / titleList.length;
            tabLayout.setLayoutParams(new LayoutParams(width, UiUtil.dipTopx(getContext(), 40)));
            tabLayout.setGravity(Gravity.CENTER);
        } else {
            int width = UiUtil.getScreenWidth(getContext()) / 2 / titleList.length;
            tabLayout.setLayoutParams(new LayoutParams(width, UiUtil.dipTopx(getContext(), 40)));
            tabLayout.setGravity(Gravity.CENTER_VERTICAL);
            tabLayout.setPadding(UiUtil.dipTopx(getContext(), 16), 0, 0, 0);
        }

        LayoutParams params = new LayoutParams(UiUtil.dipTopx(getContext(), 28), ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
        textView.setTextSize(14);
        textView.setText(title);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);

        tabLayout.addView(textView);
        addTab(position, tabLayout);
    }

    private void addTab(final int position, View tabLayout) {
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing, not even moving the underline.
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(position);
                    currentPosition = position;
                    invalidate();

                }
            }
        });
        addView(tabLayout);
    }

    /**
     * @param currentIndex 选中的下标
     */
    private void updateUI(int currentIndex) {
        // Bolds the title at currentIndex and clears bold on all other tabs, relying on the child
        // structure that addTextTab builds.
        for (int i = 0; i < titleList.length; i++) {
            View tabLayout = ((ViewGroup) getChildAt(i)).getChildAt(0);
            if (tabLayout instanceof TextView) {
                TextView textView = ((TextView) tabLayout);
                if (currentIndex == i) {
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * 页签回调接口
     */
    public interface OnPageClickListener {

        /**
         * 页签点击回调
         *
         * @param position 当前页签的下标
         */
        void onPageClick(int position);
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

}
