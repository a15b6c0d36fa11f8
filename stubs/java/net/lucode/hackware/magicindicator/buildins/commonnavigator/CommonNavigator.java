// Stand-in for MagicIndicator's CommonNavigator (app's fork with setLeftStart/setItemWidth/getView): a row of
// titles from the adapter with the indicator drawn behind them; follows the pager and scrolls the selection into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean leftStart;
    private int itemWidth;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroll;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    public void setLeftStart(boolean leftStart) {
        this.leftStart = leftStart;
        build();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        build();
    }

    /**
     * Builds at once on every setter call and watches the adapter for nothing; the library's
     * CommonNavigator builds its views when attached to a MagicIndicator and rebuilds on the
     * adapter's notifyDataSetChanged.
     */
    private void build() {
        removeAllViews();
        if (adapter == null) return;
        FrameLayout content = new FrameLayout(getContext());
        titles = new LinearLayout(getContext());
        titles.setGravity(leftStart ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView t = adapter.getTitleView(getContext(), i);
            if (!(t instanceof View)) continue;
            LinearLayout.LayoutParams lp;
            if (adjustMode) {
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            titles.addView((View) t, lp);
        }
        if (adjustMode) {
            scroll = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.setFillViewport(true);
            scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int sel = selected < 0 ? 0 : selected;
        selected = -1;
        onPageSelected(sel);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null && titles != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < titles.getChildCount(); i++) {
                View v = titles.getChildAt(i);
                bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
            }
            indicator.onPositionDataProvide(bounds);
            indicator.onPageScrolled(Math.max(selected, 0), 0, 0);
        }
    }

    /**
     * Titles get no scroll progress here; in the library they also hear onEnter and onLeave as the
     * pager moves, which is what blends a ColorFlipPagerTitleView's colour between pages.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (titles == null || position == selected) return;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) t.onSelected(i, n);
            else t.onDeselected(i, n);
        }
        selected = position;
        if (indicator != null) indicator.onPageScrolled(position, 0, 0);
        if (scroll != null && position >= 0 && position < n) {
            final View v = titles.getChildAt(position);
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.smoothScrollTo(Math.max(0, v.getLeft() - (scroll.getWidth() - v.getWidth()) / 2), 0);
                }
            });
        }
    }

    /**
     * Empty in this stub, unlike CommonNavigator, which passes the scroll state on to its
     * indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public View getView(int index) {
        return titles == null || index < 0 || index >= titles.getChildCount() ? null : titles.getChildAt(index);
    }
}
