/*
 * Opens each health tile's detail screen from a health manager already connected to the band, and
 * compares what it shows with the readings the server received. The @Before step logs in, connects
 * and waits until the server holds six blood pressure, six oxygen and six sleep readings and some
 * sport readings, so every test starts from uploaded data. assertCharts compares the entry counts
 * of the day, week and month charts with the hour and day counts that BandTestSupport.bars derives
 * from the server's keys. assertList waits for a list to reach an expected size. Several tests
 * open a screen twice: once for its charts, once to press its measure button.
 */
package com.evvovik.stock.dszt.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.bluetooth.sport.CaloriesColumnarActivity;
import com.evvovik.stock.dszt.bluetooth.sport.HeartColumnarActivity;
import com.evvovik.stock.dszt.bluetooth.sport.PressColumnarActivity;
import com.evvovik.stock.dszt.bluetooth.sport.SleepColumnarActivity;
import com.evvovik.stock.dszt.bluetooth.sport.SportColumnarActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;

import stubs.server.HealthRoutes;

/** The health manager's tiles open detail screens: day, week and month charts and today's list from the server. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * The logged-in account's health record on the server; the tests derive their expected counts
     * from it.
     */
    private HealthRoutes.Health h;
    private HealthManagerActivity page;

    @Before
    public void connectAndUpload() throws Exception {
        h = BandTestSupport.health(BandTestSupport.login());
        page = BandTestSupport.connectedHealthManager();
        // Sport only has to be non-empty here, and later checks take its count from the server
        // rather than a fixed number.
        BandTestSupport.idleUntil(() -> h.of("bloodPressure").size() == 6 && h.of("bloodOxygen").size() == 6
                && h.of("sleep").size() == 6 && h.of("sport").size() > 0);
    }

    private static void assertCharts(FragmentActivity detail, Map<String, ?> readings) throws InterruptedException {
        // charts() returns the day, week and month charts in that order, and only after all three
        // have data.
        List<BarChart> charts = BandTestSupport.charts(detail);
        long[] got = new long[3];
        // One entry per bar. For example, readings keyed 09:10 and 09:40 today share the key
        // prefix "yyyy-MM-dd 09", so they make one hour bar.
        for (int i = 0; i < 3; i++) got[i] = charts.get(i).getData().getDataSetByIndex(0).getEntryCount();
        assertArrayEquals(BandTestSupport.bars(readings), got);
    }

    private static void assertList(FragmentActivity detail, int listId, long count) throws InterruptedException {
        RecyclerView list = detail.findViewById(listId);
        // The adapter is checked for null first, so a list that has no adapter yet keeps the poll
        // waiting instead of throwing.
        BandTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    @Test
    public void pressureChartsListAndMeasureNow() throws Exception {
        // open taps the tile, asserts that the started intent names this class, and builds the
        // activity from that intent.
        PressColumnarActivity detail = BandTestSupport.open(page, R.id.ay_health_press_rl, PressColumnarActivity.class);
        assertCharts(detail, h.of("bloodPressure"));
        // The expected count is the number of server keys that start with today's date followed by
        // a space.
        assertList(detail, R.id.ay_sport_recycler_day_rv, BandTestSupport.today(h.of("bloodPressure")));
        assertTrue(detail.findViewById(R.id.ay_sport_panel_vp).getHeight() > 0); // the tabs leave room to the pager, list and button
        assertTrue(detail.findViewById(R.id.ay_sport_btn_tv).getHeight() > 0);
        assertTrue(((RecyclerView) detail.findViewById(R.id.ay_sport_recycler_day_rv)).getChildCount() > 0);
        // charts() collects the fragments again. Index 1 is the week chart, which holds two data
        // sets: systolic first, diastolic second.
        BarData week = BandTestSupport.charts(detail).get(1).getData();
        assertEquals("收缩压", week.getDataSetByIndex(0).getLabel());
        assertEquals("舒张压", week.getDataSetByIndex(1).getLabel());
        // Only the week and month charts, subList(1, 3), are checked for a plain right-axis label.
        for (BarChart chart : BandTestSupport.charts(detail).subList(1, 3))
            assertEquals("130", chart.getAxisRight().getFormattedLabel(130f)); // mmHg, no percent

        // A second detail page is opened to press the measure button, and the first page is left
        // as it was.
        PressColumnarActivity again = BandTestSupport.open(page, R.id.ay_health_press_rl, PressColumnarActivity.class);
        BandTestSupport.tap(again.findViewById(R.id.ay_sport_btn_tv));
        assertList(again, R.id.ay_sport_recycler_check_rv, 7);
        RecyclerView measured = again.findViewById(R.id.ay_sport_recycler_check_rv);
        assertEquals(((View) measured.getParent()).getHeight(), measured.getBottom()); // the measured list fills the page below the charts
        // Row 0 of the measured list must show the same systolic value as the manager's pressure
        // tile.
        TextView newest = measured.getChildAt(0).findViewById(R.id.item_press_shrink_tv); // the page's list shows the newest first
        assertEquals(newest.getText().toString(), ((TextView) page.findViewById(R.id.ay_health_six_tv)).getText().toString());
        assertEquals(newest.getTop(), ((View) newest.getParent()).findViewById(R.id.item_press_month_tv).getTop()); // one line a reading
    }

    @Test
    public void pressurePagesStopLoadingWhenTheServerCantBeReached() throws Exception {
        // The old proxy port is kept so that finally can restore it, because system properties
        // outlive the test.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        try {
            PressColumnarActivity detail = BandTestSupport.open(page, R.id.ay_health_press_rl, PressColumnarActivity.class);
            BandTestSupport.idleUntil(() -> "网络请求失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            // The failure toast alone isn't enough: the loading dialog must also close once the
            // request has failed.
            BandTestSupport.idleUntil(() -> !detail.isLoadDlgShowing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void oxygenChartsAndList() throws Exception {
        // The oxygen tile opens HeartColumnarActivity, the same class the heart tile opens.
        HeartColumnarActivity detail = BandTestSupport.open(page, R.id.ay_health_blood_rl, HeartColumnarActivity.class);
        assertCharts(detail, h.of("bloodOxygen"));
        assertList(detail, R.id.ay_sport_recycler_day_rv, BandTestSupport.today(h.of("bloodOxygen")));

        HeartColumnarActivity again = BandTestSupport.open(page, R.id.ay_health_blood_rl, HeartColumnarActivity.class);
        BandTestSupport.tap(again.findViewById(R.id.ay_sport_btn_tv));
        assertList(again, R.id.ay_sport_recycler_oxy_rv, 7);
        // Each bound row's date and "H:m" time are zero-padded before sorting, so "9:5" becomes
        // "09:05" and string order matches time order.
        BandTestSupport.assertNewestFirst(again.findViewById(R.id.ay_sport_recycler_oxy_rv));
    }

    @Test
    public void stepAndDistanceCharts() throws Exception {
        SportColumnarActivity steps = BandTestSupport.open(page, R.id.ay_health_step_rl, SportColumnarActivity.class);
        assertCharts(steps, h.of("sport"));
        assertList(steps, R.id.ay_sport_recycler_day_rv, BandTestSupport.today(h.of("sport")));
        RecyclerView list = steps.findViewById(R.id.ay_sport_recycler_day_rv);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        int laidOut = row.getHeight();
        // The row is measured again with its exact width and an unspecified height, which gives
        // the height its content needs.
        row.measure(View.MeasureSpec.makeMeasureSpec(row.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(row.getMeasuredHeight(), laidOut); // a row is as tall as its line, not as the list
        TextView value = row.findViewById(R.id.item_distance_count_tv), date = row.findViewById(R.id.item_distance_month_tv);
        assertTrue(value.getTop() == date.getTop() && value.getRight() < date.getLeft()); // one line a reading: the value first, the date at the right
        String today = BluetoothPreferenceUtils.getTime() + " ";
        // Adds up the step field of today's server readings. For example, hours with 300 and 450
        // steps give 750.
        double walked = h.of("sport").entrySet().stream().filter(e -> e.getKey().startsWith(today))
                .mapToDouble(e -> e.getValue().getDoubleValue("step")).sum();
        IBarDataSet week = BandTestSupport.charts(steps).get(1).getData().getDataSetByIndex(0);
        // The week chart's last bar is today's, and it must equal that sum within 0.5.
        assertEquals(walked, week.getEntryForIndex(week.getEntryCount() - 1).getY(), 0.5); // the band uploads each hour's own count
        // The distance tile opens the same SportColumnarActivity, but its list for today is
        // ay_sport_recycler_check_rv rather than ay_sport_recycler_day_rv.
        SportColumnarActivity distance = BandTestSupport.open(page, R.id.ay_health_distance_rl, SportColumnarActivity.class);
        assertCharts(distance, h.of("sport"));
        assertList(distance, R.id.ay_sport_recycler_check_rv, BandTestSupport.today(h.of("sport")));
    }

    @Test
    public void caloriesCharts() throws Exception {
        CaloriesColumnarActivity detail = BandTestSupport.open(page, R.id.ay_health_calories_rl, CaloriesColumnarActivity.class);
        assertCharts(detail, h.of("sport"));
        BarChart day = BandTestSupport.charts(detail).get(0);
        // The cal field of the last sport reading by key.
        double cal = h.of("sport").lastEntry().getValue().getDoubleValue("cal");
        int last = day.getData().getDataSetByIndex(0).getEntryCount() - 1;
        // The day chart's last bar shows calories divided by 1000. For example, cal 2500 must show
        // as 2.5 within 0.01.
        assertEquals(cal / 1000, day.getData().getDataSetByIndex(0).getEntryForIndex(last).getY(), 0.01);
    }

    @Test
    public void sleepStripAndList() throws Exception {
        SleepColumnarActivity detail = BandTestSupport.open(page, R.id.ay_health_sleep_rl, SleepColumnarActivity.class);
        long today = BandTestSupport.today(h.of("sleep"));
        // The strip and the rows below it each hold one item per sleep reading of today.
        assertList(detail, R.id.ay_sleep_view_lv, today);
        assertList(detail, R.id.ay_sleep_recycler_rv, today);
        RecyclerView strip = detail.findViewById(R.id.ay_sleep_view_lv);
        // A segment is narrower than the strip, so the strip holds more than one width's worth of
        // space.
        assertTrue(strip.getChildAt(0).getWidth() < strip.getWidth());
        assertEquals(strip.getChildAt(0).getHeight(), strip.getHeight()); // the strip is as tall as its segments, the rows above have the rest
        RecyclerView rows = detail.findViewById(R.id.ay_sleep_recycler_rv);
        TextView first = rows.getChildAt(0).findViewById(R.id.item_distance_time_tv);
        assertEquals("深睡", first.getText().toString()); // the band's first stage after midnight is deep sleep

        LocalDate yesterday = LocalDate.parse(BluetoothPreferenceUtils.getTime()).minusDays(1);
        pickDate(detail, yesterday); // the night began yesterday at 23:00
        assertEquals(yesterday.toString(), ((TextView) detail.findViewById(R.id.ay_sleep_time_tv)).getText().toString());
        // After the pick, the list holds yesterday's server readings, counted by the key prefix
        // "yyyy-MM-dd ".
        assertList(detail, R.id.ay_sleep_recycler_rv, h.of("sleep").keySet().stream().filter(k -> k.startsWith(yesterday + " ")).count());
        // Eight days back, no reading is expected, so both the list and the strip must empty out.
        pickDate(detail, yesterday.minusDays(7));
        assertList(detail, R.id.ay_sleep_recycler_rv, 0);
        BandTestSupport.idleUntil(() -> strip.getChildCount() == 0); // no strip of another day
    }

    /** Touches the date under the strip and picks a day in the dialog it opens. */
    private static void pickDate(SleepColumnarActivity detail, LocalDate day) {
        View date = detail.findViewById(R.id.ay_sleep_time_tv);
        int[] at = new int[2];
        // The touch is aimed at the centre of the date view in window coordinates and dispatched
        // from the decor view, so it follows the normal touch path. DOWN and then UP make up one
        // tap.
        date.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            detail.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + date.getWidth() / 2f, at[1] + date.getHeight() / 2f, 0));
        // Running the looper lets the tap's click run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // tap also runs the looper, so the positive button's listener has applied the date before
        // the caller's checks.
        BandTestSupport.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
