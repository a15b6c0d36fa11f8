/*
 * Robolectric tests of TrendOfTurningActivity: the index header, the day K-line and its indicator
 * values, the average labels and date row, the move buttons, and the period tabs. Each test goes
 * through open, which starts SeeClearlyActivity and jumps from it with Tools.jump. kline then
 * finds the K-line fragment of a period among the activity's fragments. Chart data is read through
 * TrendKLineChart's lists, where Integer.MAX_VALUE is treated here as a value that is not set.
 */
package com.evvovik.stock.dszt.room;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evvovik.android.stock.style.chartview.TrendKLineChart;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.mvp.utils.Tools;

import java.time.Duration;
import java.util.List;

import stubs.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trend of turning: the index header, then the day K-line with the lines of the native indicator library. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // one sandbox for the tests that load the native indicator library
public class TrendOfTurningTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void headerFillsAndTheDayKLineCarriesTheNativeIndicatorLines() throws Exception {
        AppDriver app = open();
        TextView price = app.top().findViewById(R.id.tv_current_price);
        // The price is filled once header data arrives; only digits and dots match.
        ScreenSupport.await(() -> price.getText().toString().matches("[\\d.]+"));
        // The label is the first child of the value view's parent, read through the label helper.
        assertEquals("成交额", label(app.top(), R.id.tv_limit));
        assertEquals("成交量", label(app.top(), R.id.tv_amount));

        // week K, then back to day K; the day page reloads every 5 s while shown
        ViewPager pages = app.top().findViewById(R.id.vw_stock_content);
        pages.setCurrentItem(2, false);
        pages.setCurrentItem(1, false);
        // Six seconds of looper time passes one 5 s reload, so the chart is checked after a reload
        // and not only after the first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        KlineTrendTurnFragment day = kline(app.top(), 1);
        TrendKLineChart chart = day.getView().findViewById(R.id.kline_chart);
        ScreenSupport.await(() -> {
            List<TrendKLineChart.KLineData> bars = chart.getAllKLineData();
            // Fewer than 30 bars, or a last bar whose gold values are 0 or MAX_VALUE, means the
            // indicator lines are not in yet.
            if (bars == null || bars.size() < 30) return false;
            TrendKLineChart.KLineData last = bars.get(bars.size() - 1);
            return last.goldDiffValue != 0 && last.goldDiffValue != Integer.MAX_VALUE && last.goldDeaValue != Integer.MAX_VALUE;
        });
        TrendKLineChart.KLineData last = chart.getAllKLineData().get(chart.getAllKLineData().size() - 1);
        // assertNotEquals with a delta of 0 compares the values exactly against MAX_VALUE.
        assertNotEquals(Integer.MAX_VALUE, last.moreMarketValue, 0);
        assertNotEquals(Integer.MAX_VALUE, last.emptyRealValue, 0);
    }

    @Test
    public void dayKLineShowsItsAveragesWholeAndItsDatesAtTheRowEnds() throws Exception {
        AppDriver app = open();
        View page = kline(app.top(), 1).getView();
        TextView m30 = page.findViewById(R.id.tv_avg4), right = page.findViewById(R.id.tv_right_klinedata);
        // The null check on the front page stops the wait from reading views of a page that has
        // closed.
        ScreenSupport.await(() -> ScreenSupport.top(app) != null && m30.getText().toString().startsWith("M30:") && right.getText().length() > 0);
        for (int id : new int[]{R.id.tv_avg1, R.id.tv_avg2, R.id.tv_avg3, R.id.tv_avg4, R.id.tv_time}) {
            TextView t = page.findViewById(id);
            // Each label must be laid out, fit on one line, and have a line width within the
            // view's width minus its padding, so nothing is wrapped or cut.
            ScreenSupport.await(() -> ScreenSupport.top(app) != null && !t.isLayoutRequested());
            assertEquals(1, t.getLineCount());
            assertTrue(t.getLayout().getLineWidth(0) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
        }
        ViewGroup row = (ViewGroup) right.getParent();
        TextView left = page.findViewById(R.id.tv_left_klinedata);
        // The left date starts at or before the row's left padding, and the right date ends within
        // 1 px of the right padding edge, so they sit at the two ends of the row.
        assertTrue(left.getLeft() + left.getLayout().getLineLeft(0) <= row.getPaddingLeft());
        assertTrue(right.getLeft() + right.getLayout().getLineRight(0) >= row.getWidth() - row.getPaddingRight() - 1);
    }

    @Test
    public void aMoveButtonPressTheParentCancelsStopsMoving() throws Exception {
        AppDriver app = open();
        View page = kline(app.top(), 1).getView();
        TrendKLineChart chart = page.findViewById(R.id.kline_chart);
        ScreenSupport.await(() -> ScreenSupport.top(app) != null && page.findViewById(R.id.ll_controller).getVisibility() == View.VISIBLE);
        View left = page.findViewById(R.id.v_left);
        // A down followed by a cancel, as when a parent takes the gesture over; the cancel must
        // stop the repeated move.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The first shown bar's date is read after 600 ms and must be unchanged 400 ms later, so
        // no moving goes on after the cancel.
        long first = chart.getCurrentShowKLineData().get(0).date;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(first, chart.getCurrentShowKLineData().get(0).date);
    }

    @Test
    public void weekMonthAndYearTabsShowTheirOwnBars() throws Exception {
        AppDriver app = open();
        // Tab i opens the fragment of period i + 1, matching the numbering kline uses.
        String[] tabs = {"日K", "周K", "月K", "年K"};
        long[] gaps = new long[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(app.tap(tabs[i]));
            TrendKLineChart chart = kline(app.top(), i + 1).getView().findViewById(R.id.kline_chart);
            ScreenSupport.await(() -> ScreenSupport.top(app) != null && chart.getAllKLineData() != null && chart.getAllKLineData().size() > 3);
            // days between the two bars before the last (the last week, month or year may be running)
            List<TrendKLineChart.KLineData> bars = chart.getAllKLineData();
            java.time.format.DateTimeFormatter d = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
            // Days between the third-last and second-last bars, with dates parsed as yyyyMMdd; two
            // week bars on consecutive Mondays give 7.
            gaps[i] = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(String.valueOf(bars.get(bars.size() - 3).date), d),
                    java.time.LocalDate.parse(String.valueOf(bars.get(bars.size() - 2).date), d));
        }
        // Accepted gaps: day at most 4, to allow for weekends and holidays; week 5 to 9; month 27
        // to 32; year 360 to 370. The gaps array is printed as the failure message.
        assertTrue(java.util.Arrays.toString(gaps), gaps[0] <= 4 && gaps[1] >= 5 && gaps[1] <= 9 && gaps[2] >= 27 && gaps[2] <= 32 && gaps[3] >= 360 && gaps[3] <= 370);
    }

    /** Signs in and opens 趋势转折 as the page behind 洞察 jumps to it. */
    private static AppDriver open() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(SeeClearlyActivity.class, null);
        // Makes the same jump the insight page makes; the await confirms that it lands on
        // TrendOfTurningActivity.
        Tools.jump((BasePage) app.top(), "8", "trend");
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof TrendOfTurningActivity);
        return app;
    }

    /** The page's K-line fragment of the given period (1 day, 2 week, 3 month, 4 year). */
    private static KlineTrendTurnFragment kline(Activity page, int period) {
        KlineTrendTurnFragment k = null;
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments())
            if (f instanceof KlineTrendTurnFragment && f.getArguments().getInt("period") == period) k = (KlineTrendTurnFragment) f;
        return k;
    }

    /**
     * Returns the text of the first child in the parent of the view with the given id, which is
     * the caption beside that value.
     */
    private static String label(Activity page, int value) {
        return ((TextView) ((ViewGroup) page.findViewById(value).getParent()).getChildAt(0)).getText().toString();
    }
}
