/*
 * Renders each intraday chart to a bitmap through ChartPixels and checks it by counting pixels of
 * the app's colours rather than by reading internal state. Rising and falling series of the same
 * shape are drawn side by side, so each colour count is judged against the other direction. The KC
 * chart tests also read the screen positions and heights the chart writes back into each bean
 * after drawing, and they check its touch selection.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.hsapi.model.UIPlateTimeLine;
import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.KcPhBuyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.evvovik.android.stock.style.chartview.ChartPixels.count;
import static com.evvovik.android.stock.style.chartview.ChartPixels.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The intraday charts draw the minutes they are given: price area, average line, volume bars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class IntradayChartsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * An empty attribute set, so each chart is built with its default styling.
     */
    private final AttributeSet attrs = Robolectric.buildAttributeSet().build();

    private int color(int id) {
        return ctx.getResources().getColor(id);
    }

    /** 60 minutes moving by step from a previous close of 10. */
    private static List<TrendDataModel> minutes(float step) {
        List<TrendDataModel> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            TrendDataModel m = new TrendDataModel();
            // Minutes from 09:30: i=0 gives "09:30", and i=30 gives hour 9+60/60=10 and minute
            // 60%60=0, so "10:00"; the last is "10:29".
            m.setTime(String.format("%02d:%02d", 9 + (30 + i) / 60, (30 + i) % 60));
            // With step 0.01 prices run from 10.01 to 10.60, while the average moves half as far,
            // so the orange average line stays apart from the price line.
            m.setPrice(10 + step * (i + 1));
            m.setWavgPrice(10 + step * (i + 1) / 2);
            m.setTradeAmount(100000 + i * 1000);
            m.setTradeBalance(1000000 + i * 10000);
            list.add(m);
        }
        return list;
    }

    /** Rising minutes give red volume bars, falling ones green; the area under the price is filled. */
    private void assertFollowsDirection(Bitmap up, Bitmap down) {
        int red = color(R.color.red_a), green = color(R.color.green_a);
        // Red must more than double from the falling chart to the rising one, and green the other
        // way round, so the colours follow direction rather than a fixed part of the chart.
        assertTrue(count(up, red) > 2 * count(down, red));
        assertTrue(count(down, green) > 2 * count(up, green));
        // Over 1000 pixels of fill colour in both directions shows the area under the price line
        // was painted.
        assertTrue(count(up, fill()) > 1000);
        assertTrue(count(down, fill()) > 1000);
    }

    /** The light translucent fill as it shows on the white ground. */
    private int fill() {
        int c = color(R.color.blue_d);
        float a = Color.alpha(c) / 255f;
        // Blends the fill's alpha over white, channel by channel: with alpha 0.5, a channel of 100
        // becomes 255 + (100 - 255) * 0.5 = 177.5, rounded to 178.
        return Color.rgb(Math.round(255 + (Color.red(c) - 255) * a), Math.round(255 + (Color.green(c) - 255) * a), Math.round(255 + (Color.blue(c) - 255) * a));
    }

    private Bitmap trend(List<TrendDataModel> data) {
        TrendChartView chart = new TrendChartView(ctx, attrs);
        chart.setTrendData(data);
        // The previous close of 10 is the level the minutes rise above or fall below.
        chart.setPreClosePrice(10);
        return draw(chart);
    }

    @Test
    public void trendChartDrawsTheMinutesItIsGiven() {
        Bitmap up = trend(minutes(0.01f));
        assertFollowsDirection(up, trend(minutes(-0.01f)));
        assertTrue(count(up, color(R.color.orange_d)) > 0);
        // With no minutes, nothing in the fill colour is drawn.
        assertEquals(0, count(trend(new ArrayList<>()), fill()));
    }

    private Bitmap turn(List<TrendDataModel> data) {
        TrendOfTurnChartView chart = new TrendOfTurnChartView(ctx, attrs);
        chart.setPreClosePrice(10);
        chart.setTrendData(data);
        return draw(chart);
    }

    @Test
    public void trendOfTurnChartDrawsTheMinutesItIsGiven() {
        Bitmap up = turn(minutes(0.01f));
        assertFollowsDirection(up, turn(minutes(-0.01f)));
        assertTrue(count(up, color(R.color.orange_d)) > 0);
    }

    private Bitmap plate(float step) {
        List<UIPlateTimeLine> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            UIPlateTimeLine m = new UIPlateTimeLine();
            // hqminute skips the half hours: i=0 gives 931, i=28 gives 959, i=29 gives
            // 931+0+100=1031, and i=59 gives 1132.
            m.setHqminute(String.valueOf(931 + i % 29 + (i / 29) * 100));
            // Prices and amounts are strings, as the plate model holds them; the amount grows by
            // 5000000 each minute.
            m.setLastPx(String.valueOf(1000 + step * (i + 1)));
            m.setAmount(String.valueOf(5000000L * (i + 1)));
            m.setVolTrade(String.valueOf(200000 + i * 1000));
            list.add(m);
        }
        TrendPlateChartView chart = new TrendPlateChartView(ctx, attrs);
        // A close of 1000 matches the prices' base, so step 1 rises to 1060 and step -1 falls to
        // 940.
        chart.setPreClosePrice(1000);
        chart.setTrendData(list);
        return draw(chart);
    }

    @Test
    public void plateChartDrawsTheMinutesItIsGiven() {
        assertFollowsDirection(plate(1f), plate(-1f));
    }

    /** 30 after-hours points ten time slots apart, with trade amounts from amount up. */
    private static List<KcPhBuyBean> kc(int amount) {
        List<KcPhBuyBean> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            KcPhBuyBean b = new KcPhBuyBean();
            // Time slots run 0, 10, up to 290; the names run from "15:5" to "15:19", two points to
            // each name.
            b.setTime(i * 10);
            b.setTimeName("15:" + (5 + i / 2));
            // Buying rises from 1000 to 3900 while selling falls from 4000 to 1100, so the two
            // lines cross.
            b.setBuyVolume1(1000 + i * 100);
            b.setSellVolume1(4000 - i * 100);
            // Amounts run from amount to amount+290, so the largest bar is always the last.
            b.setTradeAmount(amount + i * 10);
            b.setTradeAmountLast(500);
            b.setTotalBalance("100000");
            b.setTotalBalanceLast("100000");
            b.setAmountFlag(1);
            list.add(b);
        }
        return list;
    }

    @Test
    public void kcChartDrawsBuyAndSellVolumesAsTwoLines() {
        List<KcPhBuyBean> list = kc(500);
        KcTrendChartView chart = new KcTrendChartView(ctx, attrs);
        chart.setData(list);
        Bitmap bitmap = draw(chart);
        // Each line colour must appear over 300 times.
        assertTrue(count(bitmap, Color.parseColor("#ec4c4c")) > 300);
        assertTrue(count(bitmap, Color.parseColor("#06AA30")) > 300);
        // Higher volume sits higher: buying ends above selling, selling started above buying.
        assertTrue(list.get(29).getBuyY() < list.get(29).getSellY());
        assertTrue(list.get(0).getSellY() < list.get(0).getBuyY());
        assertTrue(list.get(29).getX() > list.get(0).getX());
    }

    @Test
    public void kcChartSelectsThePointUnderTheFingerAndScalesBarsToNewData() {
        KcTrendChartView chart = new KcTrendChartView(ctx, attrs);
        // kc(500) peaks at 790 and kc(50) at 340, so equal heights at index 29 show the bars are
        // scaled to each set's own largest amount.
        List<KcPhBuyBean> first = kc(500), second = kc(50);
        chart.setData(first);
        draw(chart);
        chart.setData(second);
        draw(chart);
        // the largest bar of each data set fills the amount area alike
        assertEquals(first.get(29).getTradeAmountHeight(), second.get(29).getTradeAmountHeight(), 0.5f);
        // Touching at point 5's x selects index 5.
        chart.touchLine(second.get(5).getX());
        assertEquals(5, chart.index);
    }
}
