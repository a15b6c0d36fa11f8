// Stand-in for FlycoTabLayout's SlidingTabLayout (app's fork with setViewPagerWithTitleAndFragmentList and
// selected/unselected text sizes): a row of titles over a ViewPager of fragments, with a line under the selected one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float indicatorWidthDp = -1;
    private float selectedSize = 16;
    private float unselectedSize = 14;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the tl_ attributes from attrs, unlike FlycoTabLayout, which takes colours,
     * sizes and indicator style from XML; here the indicator is a 2dp red line and the text is
     * black when selected, grey otherwise.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        paint.setColor(0xFFFF4444);
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidthDp = dp;
        invalidate();
    }

    public void setTextSelectedSize(float sp) {
        selectedSize = sp;
        update();
    }

    public void setTextUnSelectedSize(float sp) {
        unselectedSize = sp;
        update();
    }

    public void setViewPagerWithTitleAndFragmentList(final ViewPager pager, final List<String> titles,
                                                     final List<Fragment> fragments, FragmentManager fm) {
        pager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabs.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                update();
            }
        });
        current = pager.getCurrentItem();
        update();
    }

    private void update() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tv = (TextView) tabs.getChildAt(i);
            boolean sel = i == current;
            tv.setTextColor(sel ? Color.BLACK : Color.GRAY);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sel ? selectedSize : unselectedSize);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current >= tabs.getChildCount() || indicatorWidthDp == 0) return;
        View tab = tabs.getChildAt(current);
        float d = getResources().getDisplayMetrics().density;
        float w = indicatorWidthDp > 0 ? indicatorWidthDp * d : tab.getWidth();
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(cx - w / 2, getHeight() - 2 * d, cx + w / 2, getHeight(), paint);
    }
}
