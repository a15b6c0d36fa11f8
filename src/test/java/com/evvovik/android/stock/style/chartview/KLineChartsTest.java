/*
 * Draws the K-line charts, the chip distribution and their moving averages through ChartPixels. It
 * checks them by pixel counts of the app's colours and by the values and screen positions the
 * charts keep for each bar. Two builders supply synthetic days. days makes a steady rise or fall,
 * giving red or green candles. steps holds one price and then jumps to another, so the averages
 * and the KDJ lines move far. Several tests read the bars on show through getCurrentShowKLineData,
 * and one reads private line buffers by reflection.
 */
package com.evvovik.android.stock.style.chartview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.google.gson.Gson;
import com.wellebex.quotewidget.kline.StockKline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.evvovik.android.stock.style.chartview.ChartPixels.count;
import static com.evvovik.android.stock.style.chartview.ChartPixels.draw;
import static com.evvovik.android.stock.style.chartview.ChartPixels.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The K-line charts and the chip distribution draw the days and levels they are given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class KLineChartsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AttributeSet attrs = Robolectric.buildAttributeSet().build();

    private int color(int id) {
        return ctx.getResources().getColor(id);
    }

    /** 80 days, each closing 0.3 above (rising) or below (falling) its open. */
    private static List<StockKline.Item> days(boolean rising) {
        List<StockKline.Item> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 2);
        for (int i = 0; i < 80; i++) {
            StockKline.Item it = new StockKline.Item();
            // Each date is stored as year*10000 + month*100 + day, where the month is Calendar's
            // zero-based field plus one.
            it.date = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
            // Rising days climb 0.2 a day with the close 0.3 above the open; falling days drop
            // 0.05 a day with the open 0.3 above the close, so every candle has a body of 0.3 in
            // its direction.
            double base = 10 + (rising ? 0.2 : -0.05) * i;
            it.openPrice = rising ? base : base + 0.3;
            it.closePrice = rising ? base + 0.3 : base;
            it.highPrice = base + 0.4;
            it.lowPrice = base - 0.1;
            it.volume = 100000 + i * 1000;
            it.money = it.volume * 10;
            list.add(it);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private Bitmap candles(TrendKLineChart chart, boolean rising) {
        // The chart is sized before the data arrives, and draw lays it out again at the same size.
        layout(chart);
        chart.addKlineData(days(rising));
        return draw(chart);
    }

    private void assertCandlesFollowDirection(Bitmap up, Bitmap down) {
        int red = color(R.color.red_a), green = color(R.color.green_a);
        // Over 2000 red pixels shows the rising candles themselves were painted, not just a few
        // red marks.
        assertTrue(count(up, red) > 2000);
        assertTrue(count(up, red) > 2 * count(down, red));
        assertTrue(count(down, green) > 2 * count(up, green));
    }

    @Test
    public void kLineChartDrawsRisingDaysRedAndFallingDaysGreen() {
        assertCandlesFollowDirection(candles(new KLineChart(ctx, attrs), true),
                candles(new KLineChart(ctx, attrs), false));
    }

    @Test
    public void trendKLineChartDrawsRisingDaysRedAndFallingDaysGreen() {
        assertCandlesFollowDirection(candles(new TrendKLineChart(ctx, attrs), true),
                candles(new TrendKLineChart(ctx, attrs), false));
    }

    @Test
    public void kLineChartAveragesTheLastDaysForItsExtraLines() {
        KLineChart chart = new KLineChart(ctx, attrs);
        // The sixth to eighth averages span 3, 4 and 5 days.
        chart.setAvgLineCount(5, 10, 20, 30, 40, 3, 4, 5);
        layout(chart);
        List<StockKline.Item> items = days(true);
        chart.addKlineData(items);
        List<TrendKLineChart.KLineData> all = chart.getAllKLineData();
        assertEquals(80, all.size());
        // With closes rising 0.2 a day, this 3-day average equals the close of day 78.
        double last3 = (items.get(77).closePrice + items.get(78).closePrice + items.get(79).closePrice) / 3;
        assertEquals(last3, all.get(79).avgLineValue6, 1e-4);
        // Day 1 has only two closes behind it, too few for 3 days, and the chart marks that with
        // -1.
        assertEquals(-1, all.get(1).avgLineValue6, 0);
        // On rising closes, the 5-day average reaches further back and lies 0.2 below the 3-day
        // one: the close of day 77 against that of day 78.
        assertTrue(all.get(79).avgLineValue8 < all.get(79).avgLineValue6);
    }

    /** n days at price a, then m days at price b, each 0.3 high and 0.1 low around its close. */
    private static List<StockKline.Item> steps(int n, double a, int m, double b) {
        List<StockKline.Item> out = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(2023, Calendar.JANUARY, 2);
        for (int i = 0; i < n + m; i++) {
            StockKline.Item it = new StockKline.Item();
            it.date = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
            // Open equals close, so the candles are flat; i%3 cycles 0, 1, 2, lowering each price
            // by 0, 0.05 or 0.10 in turn.
            it.openPrice = it.closePrice = (i < n ? a : b) - i % 3 * 0.05;
            it.highPrice = it.closePrice + 0.3;
            it.lowPrice = it.closePrice - 0.1;
            it.volume = 100000;
            it.money = it.volume * 10;
            out.add(it);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    @Test
    public void averagesAndCandlesShareOnePriceScaleAndAnEmptyFirstBatchIsSkipped() {
        // The probe serves only to learn how many bars the chart shows for 80 days at this size.
        TrendKLineChart probe = new TrendKLineChart(ctx, attrs);
        layout(probe);
        probe.addKlineData(days(true));
        TrendKLineChart chart = new TrendKLineChart(ctx, attrs);
        layout(chart);
        chart.addKlineData(new ArrayList<>()); // no bar to show yet
        // the window opens on the first day at 10: its averages reach back to 30, the longest furthest
        chart.addKlineData(steps(100, 30, probe.getCurrentShowKLineData().size(), 10));
        draw(chart);
        TrendKLineChart.KLineData first = chart.getCurrentShowKLineData().get(0);
        // Pixels per unit of price, taken from the first shown bar's price range and its Y
        // positions; Y grows downward, so the highest price has the smaller Y.
        float perPrice = (first.lowestPriceY - first.highestPriceY) / (first.highestPrice - first.lowestPrice);
        int checked = 0;
        for (TrendKLineChart.KLineData d : chart.getCurrentShowKLineData()) {
            float[][] avg = {{d.avgLineValue1, d.avgLineY1}, {d.avgLineValue2, d.avgLineY2}, {d.avgLineValue3, d.avgLineY3}, {d.avgLineValue4, d.avgLineY4}};
            for (float[] a : avg)
                if (a[0] > 0) {
                    // Each average with a positive value must sit on the candles' price-to-Y line
                    // within half a pixel, even when it reaches toward 30 while the bars sit near
                    // 10.
                    assertEquals(first.highestPriceY + (first.highestPrice - a[0]) * perPrice, a[1], 0.5);
                    checked++;
                }
        }
        // More than 100 checks keeps the test from passing on a window with hardly any averages
        // drawn.
        assertTrue(checked > 100);
    }

    @Test
    public void kdjBelowZeroIsDrawnBelowZero() throws Exception {
        TrendKLineChart chart = new TrendKLineChart(ctx, attrs);
        layout(chart);
        chart.addKlineData(steps(150, 30, 20, 10)); // the fall drives J below 0 while K stays above
        // The touch id is set to 2 before drawing, and the K and J buffers are read after that
        // draw.
        chart.setTouchId(2);
        draw(chart);
        // Both buffers are private, so reflection opens them.
        java.lang.reflect.Field k = TrendKLineChart.class.getDeclaredField("mKLineBuffer"), j = TrendKLineChart.class.getDeclaredField("mJLineBuffer");
        k.setAccessible(true);
        j.setAccessible(true);
        float[] ks = (float[]) k.get(chart), js = (float[]) j.get(chart);
        List<TrendKLineChart.KLineData> shown = chart.getCurrentShowKLineData();
        int below = 0;
        for (int i = 1; i < shown.size(); i++) {
            TrendKLineChart.KLineData d = shown.get(i);
            if (d.jData < 0 && d.kData > 0) {
                // Each buffer is read as four floats per segment from bar i-1 to bar i, so index
                // 4*(i-1)+3 is the y at bar i; a larger y is lower on the screen.
                assertTrue(js[4 * (i - 1) + 3] > ks[4 * (i - 1) + 3]); // J lower on the screen than K
                below++;
            }
        }
        assertTrue(below > 0);
    }

    @Test
    public void averagesFiveToEightDrawWhenShown() {
        KLineChart hidden = new KLineChart(ctx, attrs), shown = new KLineChart(ctx, attrs);
        // The colour the test counts for the sixth average.
        int m6 = 0xFF2C8AE1;
        hidden.setAvglineShow(false, false, false, false, false, false, false, false);
        shown.setAvglineShow(false, false, false, false, false, true, false, false);
        // With every average hidden, that colour is absent; showing only the sixth brings over 200
        // pixels of it.
        assertEquals(0, count(candles(hidden, true), m6));
        assertTrue(count(candles(shown, true), m6) > 200);
    }

    private static ChipBean chips(double avgCost) {
        StringBuilder list = new StringBuilder();
        // Twenty levels priced 9.0 to 10.9 in steps of 0.1, with volume rising from 200 to 960;
        // the close of 10 falls within them.
        for (int i = 0; i < 20; i++)
            list.append(i == 0 ? "" : ",").append("{\"price\":").append(9 + i * 0.1).append(",\"volume\":").append(200 + i * 40).append('}');
        // Gson fills a ChipBean from this JSON, so the chart gets its data in the same form as a
        // parsed response.
        return new Gson().fromJson("{\"code\":0,\"data\":{\"minPrice\":8.9,\"maxPrice\":11,\"minVolume\":0,"
                + "\"maxVolume\":1000,\"closingPrice\":10,\"avg_cost\":" + avgCost + ",\"list\":[" + list + "]}}", ChipBean.class);
    }

    private Bitmap chip(ChipBean bean) {
        ChipLineChart chart = new ChipLineChart(ctx, attrs);
        chart.setData(bean);
        return draw(chart);
    }

    @Test
    public void chipChartDrawsLevelsBelowTheCloseRedAndTheAverageCostYellow() {
        // An average cost of 9.55 lies between two levels.
        Bitmap bitmap = chip(chips(9.55));
        assertTrue(count(bitmap, color(R.color.kline_red_color)) > 1000);
        assertTrue(count(bitmap, color(R.color.kline_blue_color)) > 1000);
        assertTrue(count(bitmap, color(R.color.kline_yellow_color)) > 100);
        // An average cost above every level is marked at the last level.
        assertTrue(count(chip(chips(11)), color(R.color.kline_yellow_color)) > 100);
    }
}
