/*
 * Robolectric tests of the stock detail page's day K-line chart. Each test reaches a loaded chart
 * through dayKLine, which signs in, opens the page, moves its pager and waits for bars. The tests
 * then act on the settings page, the chart's settings dialog, the averages page, the indicator
 * labels or the period popup. They check the chart, the saved preferences or where labels sit. The
 * shared runtime key "key_k_line_setting_model" is cleared in tearDown so a model stored by one
 * test does not carry into the next.
 */
package com.evvovik.stock.dszt.trade;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.PageKLineSetting;
import com.evvovik.stock.dszt.market.PageKlineSettingMod;
import com.evvovik.stock.dszt.trade.fragment.KlineStockNewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // one sandbox for the tests that load the native indicator library
public class KLineSettingTest {

    /**
     * Closes every page that TradeSupport opened before removing the runtime model key, after each
     * test, including a failed one.
     */
    @After
    public void tearDown() {
        TradeSupport.closeAll();
        // chartsDialogSavesTheIndicatorCountAndAdjustMode stores a KLineSettingModel under this
        // key; dropping it keeps later tests from starting with that model.
        RtEnv.getThenRmv("key_k_line_setting_model");
    }

    /**
     * Opens the detail page for one stock and market, then moves the pager to item 1 and reads the
     * day fragment from it. It returns only after that fragment has a view and more than three
     * bars, so callers can read the chart and its labels at once.
     */
    private static PageStockNewDetail dayKLine() {
        TradeSupport.signIn();
        PageStockNewDetail page = PageStockNewDetailTest.open(PageStockNewDetailTest.detail("600101.SS", "XSHG"), "远山银行");
        page.vw_stock_content.setCurrentItem(1);
        KlineStockNewFragment k = page.mKlineDayStockFragment;
        // bars(k) is checked for null before size() because it can still be unset when the view
        // already exists.
        TradeSupport.await(() -> k.getView() != null && PageStockNewDetailTest.bars(k) != null && PageStockNewDetailTest.bars(k).size() > 3);
        return page;
    }

    /**
     * Looks the chart up on every call through the day fragment's current view. It is only used
     * after dayKLine has made sure that view exists.
     */
    private static KLineChart chart(PageStockNewDetail page) {
        return page.mKlineDayStockFragment.getView().findViewById(R.id.kline_chart);
    }

    @Test
    public void savedAveragesAndAdjustModeRedrawTheKLine() {
        PageStockNewDetail page = dayKLine();
        PageKLineSetting set = TradeSupport.open(PageKLineSetting.class, new Intent()).get();
        ((SeekBar) set.findViewById(R.id.sb_line1)).setProgress(6);
        set.findViewById(R.id.rb_forward).performClick();
        TradeSupport.await(() -> true); // ButterKnife takes one click per main-loop turn
        set.findViewById(R.id.btn_save).performClick();
        // The preference checks come after this wait, so they read what the save click stored
        // rather than the earlier values.
        TradeSupport.await(() -> chart(page).geAvgtLineDayCount1() == 7);
        // The forward-adjust radio button is expected to be stored as mode "q".
        assertEquals("q", AppUserPreferenceUtil.getKeyRehabilitationModes());
        assertEquals(7, AppUserPreferenceUtil.getAvglinecount1());
    }

    @Test
    public void chartsDialogSavesTheIndicatorCountAndAdjustMode() {
        PageStockNewDetail page = dayKLine();
        com.evvovik.stock.dszt.trade.bean.KLineSettingModel model = new com.evvovik.stock.dszt.trade.bean.KLineSettingModel();
        model.avgLineCount1 = 6; // as the chart's own indicator mode sets it
        // Presets the first average at 6 so the final check can show that OK in the dialog leaves
        // this model's average as it was.
        RtEnv.setData("key_k_line_setting_model", model);
        page.mKlineDayStockFragment.getView().findViewById(R.id.iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick(); // closed without OK
        TradeSupport.await(() -> true); // ButterKnife takes one click per main-loop turn
        // Reopened after the first dialog was closed, so getLatestDialog below returns this new
        // dialog.
        page.mKlineDayStockFragment.getView().findViewById(R.id.iv_setting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_three).performClick();
        d.findViewById(R.id.btn_h).performClick();
        d.findViewById(R.id.btn_ok).performClick();
        // Read with a default of 2, so the value 3 can only come from the OK click having saved
        // the three-panel choice.
        assertEquals(3, com.evvovik.android.stock.runtime.AppPreferenceImplUtil.getInt(page, "kNum", 2));
        assertEquals("h", AppUserPreferenceUtil.getKeyRehabilitationModes());
        assertEquals(6, ((com.evvovik.stock.dszt.trade.bean.KLineSettingModel) RtEnv.getData("key_k_line_setting_model")).avgLineCount1);
    }

    @Test
    public void lowerPanelsDrawAndShowTheirPicker() {
        PageStockNewDetail page = dayKLine();
        android.widget.TextView label = page.mKlineDayStockFragment.getView().findViewById(R.id.k_lab0);
        // names[i] is the label expected for codes[i]; the two arrays must stay the same length
        // and in the same order.
        String[] names = {"MACD", "黄金买点", "波段买卖", "多空分界", "波段寻底"};
        int[] codes = {0, 5, 6, 7, 8};
        for (int i = 0; i < codes.length; i++) {
            chart(page).optSet(1, codes[i]);
            TradeSupport.drawn(page);
            // Copied into a local so the lambda can capture it; the loop variable i is not
            // effectively final.
            String name = names[i];
            TradeSupport.await(() -> label.getVisibility() == android.view.View.VISIBLE && name.contentEquals(label.getText()));
        }
        // computed from the quote that the page had before the K-line's view was made
        assertTrue(chart(page).getAllKLineData().stream().anyMatch(d -> d.kValue > 0));
    }

    @Test
    public void volumePanelShowsThePickerOfItsIndicator() {
        PageStockNewDetail page = dayKLine();
        android.widget.TextView label = page.mKlineDayStockFragment.getView().findViewById(R.id.k_lab0);
        TradeSupport.drawn(page);
        TradeSupport.await(() -> label.getVisibility() == android.view.View.VISIBLE && "成交量".contentEquals(label.getText()));
        // Tapping the label opens the indicator picker as a dialog; btn_hjmd is expected to switch
        // the panel to the label text checked below.
        label.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hjmd).performClick();
        TradeSupport.drawn(page);
        TradeSupport.await(() -> "黄金买点".contentEquals(label.getText()));
    }

    @Test
    public void threeLowerPanelsEachDrawWithTheirPicker() {
        PageStockNewDetail page = dayKLine();
        android.view.View k = page.mKlineDayStockFragment.getView();
        k.findViewById(R.id.iv_setting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_three).performClick();
        d.findViewById(R.id.btn_ok).performClick();
        // drawn hands back what it was given, so nesting it lays the page out twice before the new
        // panels' labels are read.
        TradeSupport.drawn(TradeSupport.drawn(page));
        android.widget.TextView[] labels = {k.findViewById(R.id.k_lab0), k.findViewById(R.id.k_lab1), k.findViewById(R.id.k_lab2)};
        // Waits for the two added panels to show MACD and WR, and for the lowest label to be
        // visible.
        TradeSupport.await(() -> "MACD".contentEquals(labels[1].getText()) && "WR".contentEquals(labels[2].getText())
                && labels[2].getVisibility() == android.view.View.VISIBLE);
        TradeSupport.drawn(page);
        // The three labels must stand top to bottom, and the lowest must end above the chart's
        // bottom edge.
        assertTrue(labels[0].getTop() < labels[1].getTop() && labels[1].getTop() < labels[2].getTop()
                && labels[2].getBottom() < chart(page).getBottom());
    }

    @Test
    public void datesStandAtTheRowsEndsAboveThePrices() {
        PageStockNewDetail page = dayKLine();
        android.view.View k = page.mKlineDayStockFragment.getView();
        android.widget.TextView left = k.findViewById(R.id.tv_left_klinedata), right = k.findViewById(R.id.tv_right_klinedata);
        TradeSupport.await(() -> left.length() > 0 && right.length() > 0);
        TradeSupport.drawn(page);
        android.view.View row = k.findViewById(R.id.ll_content_data);
        KLineChart chart = chart(page);
        // Uses where the text lines start and end inside each TextView rather than the view
        // bounds. This checks the glyphs themselves even if the views overlap.
        float leftEnd = left.getLeft() + left.getLayout().getLineRight(0), rightStart = right.getLeft() + right.getLayout().getLineLeft(0);
        // The right date's text must end within 2 pixels of the row's width, which allows for
        // float line widths being rounded.
        assertTrue(leftEnd < rightStart && Math.abs(right.getLeft() + right.getLayout().getLineRight(0) - row.getWidth()) < 2);
        // the top price label is drawn just under the grid's top line
        assertTrue(row.getBottom() <= chart.getTop() + chart.paddingTop + chart.topOffset);
    }

    @Test
    public void averagesEditedFromTheChartsDialogRedrawIt() {
        PageStockNewDetail page = dayKLine();
        page.mKlineDayStockFragment.getView().findViewById(R.id.iv_setting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_jx_setting).performClick();
        Intent it = shadowOf(page).getNextStartedActivity();
        assertEquals(PageKlineSettingMod.class.getName(), it.getComponent().getClassName());
        PageKlineSettingMod mod = TradeSupport.open(PageKlineSettingMod.class, it).get();
        ((EditText) mod.findViewById(R.id.ed_day0)).setText("12");
        // Nothing is tapped to save here: leaving the averages page with BACK is what is expected
        // to apply 12 to the chart.
        mod.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TradeSupport.await(() -> chart(page).geAvgtLineDayCount1() == 12);
    }

    @Test
    public void datesRowKeepsItsOwnChartsDatesAfterTheAveragesPage() {
        PageStockNewDetail page = dayKLine();
        // The month chart is loaded first so that its dates exist and could end up in the day
        // chart's row.
        page.vw_stock_content.setCurrentItem(3);
        KlineStockNewFragment month = page.mKlineMonthStockFragment;
        TradeSupport.await(() -> month.getView() != null && PageStockNewDetailTest.bars(month) != null && PageStockNewDetailTest.bars(month).size() > 3);
        page.vw_stock_content.setCurrentItem(1);
        page.mKlineDayStockFragment.getView().findViewById(R.id.iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_jx_setting).performClick();
        PageKlineSettingMod mod = TradeSupport.open(PageKlineSettingMod.class, shadowOf(page).getNextStartedActivity()).get();
        mod.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TradeSupport.drawn(TradeSupport.drawn(page));
        // the day row names the first and last day bars the day chart shows, not the month chart's range
        java.util.List<KLineChart.KLineData> shown = chart(page).getCurrentShowKLineData();
        android.view.View k = page.mKlineDayStockFragment.getView();
        assertEquals(slashed(shown.get(0).date), ((android.widget.TextView) k.findViewById(R.id.tv_left_klinedata)).getText().toString());
        assertEquals(slashed(shown.get(shown.size() - 1).date), ((android.widget.TextView) k.findViewById(R.id.tv_right_klinedata)).getText().toString());
    }

    /**
     * Inserts slashes after the fourth and sixth digits, e.g. 12345678 gives "1234/56/78". A value
     * with fewer than six digits makes substring throw.
     */
    private static String slashed(long date) {
        String d = String.valueOf(date);
        return d.substring(0, 4) + "/" + d.substring(4, 6) + "/" + d.substring(6);
    }

    @Test
    public void minutePopupPicksItsPeriod() {
        TradeSupport.signIn();
        PageStockNewDetail page = PageStockNewDetailTest.open(PageStockNewDetailTest.detail("600101.SS", "XSHG"), "远山银行");
        // Navigator tab index 5 is the one expected to open the minute-period popup.
        android.widget.TextView tab = (android.widget.TextView) page.ps_line_list.getNavigator().getView(5);
        tab.performClick();
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView five = pop.getContentView().findViewById(R.id.ll_five_min);
        // Waits until the popup's item has been laid out before reading it and clicking it.
        TradeSupport.await(() -> five.getHeight() > 0);
        assertEquals(page.getString(R.string.five_min), five.getText().toString());
        five.performClick();
        // Picking the period must both dismiss the popup and put the period's text at the start of
        // the tab.
        assertTrue(!pop.isShowing() && tab.getText().toString().startsWith(page.getString(R.string.five_min)));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void landscapeListsTheIndicatorsAndPlacesThePriceLabels() {
        PageStockNewDetail page = dayKLine();
        android.view.View k = page.mKlineDayStockFragment.getView();
        androidx.recyclerview.widget.RecyclerView list = k.findViewById(R.id.rv_feature_index);
        TradeSupport.drawn(page);
        // the adjust modes as the header, one under another, then a row for each indicator with its name
        android.view.View row = list.getChildAt(1);
        // The forward-adjust option fits on one line, and the second child, an indicator row, is
        // under a quarter of the list's height and shows a name.
        assertTrue(((android.widget.TextView) list.findViewById(R.id.rb_forward)).getLineCount() == 1 && row.getHeight() < list.getHeight() / 4
                && ((android.widget.TextView) row.findViewById(R.id.tv_index_name)).length() > 0);
        // The chip button makes the chip view visible, which the wait below checks, before the
        // price labels are compared.
        page.findViewById(R.id.btn_chip).performClick();
        android.widget.TextView low = k.findViewById(R.id.tv_price1), high = k.findViewById(R.id.tv_price5);
        TradeSupport.await(() -> high.length() > 0 && k.findViewById(R.id.view_chip).getVisibility() == android.view.View.VISIBLE);
        TradeSupport.drawn(page);
        // the chart's price labels, the highest at the top
        assertTrue(high.getTop() < low.getTop() && Double.parseDouble(high.getText().toString()) > Double.parseDouble(low.getText().toString()));
    }
}
