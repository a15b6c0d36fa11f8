/*
 * Drives the stock detail page under Robolectric with native graphics against the server state in
 * Store and the quotes in Stocks. Each test signs in through TradeSupport before opening the page,
 * because the page reads the session and data token when it starts. The test then opens the page
 * with extras from detail() and waits on the main looper for the header name. Next it taps tabs,
 * arrows and buttons and compares views with the quote figures or with the account's tables. The
 * helpers bars, gap, loaded and find read a chart's history, the day spacing of its bars and the
 * last URL of a nested WebView. tearDown destroys every page a test opened and restores the
 * default time zone.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvovik.android.stock.style.chartview.KLineChart;
import com.evvovik.stock.dszt.R;
import com.wellebex.quotewidget.kline.StockKline;
import com.evvovik.stock.dszt.trade.fragment.KlineStockNewFragment;
import com.wellebex.quotewidget.item.Stock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import stubs.server.Store;
import stubs.server.Stocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PageStockNewDetailTest {
    /**
     * Captured when the test instance is built, before any test body runs, so tearDown can put
     * back the zone that starStockShowsTheAfterHoursPanel replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        // closeAll first idles the looper for about 600 ms so late replies land on live pages,
        // then destroys the controllers newest first.
        TradeSupport.closeAll();
        TimeZone.setDefault(zone);
    }

    /**
     * The code carries its market suffix, for example "600101.SS", while the type names the board.
     * The fund flag goes in as the String "0" and the index flag as a boolean.
     */
    static Intent detail(String code, String type) {
        Intent it = new Intent();
        it.putExtra("key_stock_code", code);
        it.putExtra("key_stock_type", type);
        it.putExtra("key_is_fund", "0");
        it.putExtra("key_is_index", false);
        return it;
    }

    /**
     * setup() only creates and resumes the page; the name appears after the quote reply arrives,
     * so await polls the looper for up to 10 s. drawn then lays out and draws one frame, so a
     * layout or draw crash fails the test here.
     */
    static PageStockNewDetail open(Intent it, String name) {
        PageStockNewDetail page = TradeSupport.open(PageStockNewDetail.class, it).get();
        TextView tv = page.findViewById(R.id.tv_stock_name);
        TradeSupport.await(() -> name.contentEquals(tv.getText()));
        return TradeSupport.drawn(page);
    }

    /**
     * Throws if the id is absent under root or is not a TextView, which fails the calling
     * assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openedWithoutACodeSaysSoAndLeadsOut() {
        TradeSupport.signIn();
        // With an empty code the page does not load a quote; it raises a tip dialog, and the
        // latest ShadowDialog is taken straight after setup.
        PageStockNewDetail page = TradeSupport.open(PageStockNewDetail.class, detail("", "XSHG")).get();
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        TradeSupport.await(() -> "重要参数未取得".contentEquals(((TextView) tip.findViewById(R.id.tipDlg_content)).getText()));
        // Confirming the tip must close the page, shown by isFinishing.
        tip.findViewById(R.id.tipDlg_sure).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void headerAndTimeShareShowTheQuote() {
        TradeSupport.signIn();
        // a data token the market server no longer takes: the page fetches a new one and asks again
        com.evvovik.android.stock.impl.common.AppUserPreferenceUtil.setDataToken("Bearer stale");
        PageStockNewDetail page = open(detail("600101.SS", "XSHG"), "远山银行");
        Stocks.Stock st = Stocks.find("600101");
        // Prices are compared as two-decimal strings, so a price of 12.3 must read "12.30".
        assertEquals(String.format("%.2f", st.price), text(page.getWindow().getDecorView(), R.id.tv_current_price));
        assertEquals(String.format("%.2f", st.open), text(page.getWindow().getDecorView(), R.id.tv_open_price));
        assertEquals(String.format("%.2f", st.high), text(page.getWindow().getDecorView(), R.id.tv_max_price));
        assertEquals(String.format("%.2f", st.low), text(page.getWindow().getDecorView(), R.id.tv_min_price));
        TextView tab = page.cpiNewsNoticeTitle.getTitleTextView(0);
        // Shifting the ARGB colour right by 24 leaves its alpha byte, and 0 would mean fully
        // transparent. The first news tab must therefore have text, a laid-out width and a visible
        // colour.
        assertTrue(tab.getText().length() > 0 && tab.getWidth() > 0 && (tab.getCurrentTextColor() >>> 24) != 0);
        // findFirst().get() throws if no time-share fragment is attached, which fails the test
        // before any text is read.
        View trend = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.evvovik.stock.dszt.trade.fragment.TimeShareNewFragment).findFirst().get().getView();
        // the last minute of the day, and the order book from the quote panel
        TradeSupport.await(() -> text(trend, R.id.tv_time).equals("15:00"));
        assertEquals(String.format("%.2f", st.price), text(trend, R.id.tv_buy_price1));
        // The fifth ask level must sit 0.05 above the price, for example 10.00 gives "10.05".
        assertEquals(String.format("%.2f", st.price + 0.05), text(trend, R.id.tv_sell_price5));
    }

    @Test
    public void dayWeekMonthAndMinuteKLinesLoad() {
        TradeSupport.signIn();
        PageStockNewDetail page = open(detail("600318.SS", "XSHG"), "北辰电子");
        KlineStockNewFragment[] ks = {page.mKlineDayStockFragment, page.mKlineWeekStockFragment,
                page.mKlineMonthStockFragment, page.mKlineSixtyStockFragment};
        for (int i = 0; i < ks.length; i++) {
            // The day, week and month charts sit at pager pages 1 to 3, but the sixty-minute chart
            // sits at page 5, so i = 3 maps to 5.
            page.vw_stock_content.setCurrentItem(i == 3 ? 5 : i + 1);
            KlineStockNewFragment k = ks[i];
            // More than three bars are required because gap reads the third- and second-to-last
            // bars.
            TradeSupport.await(() -> k.getView() != null && bars(k) != null && bars(k).size() > 3);
        }
        // Adjacent daily bars may be up to 4 days apart, which covers a weekend plus a day. Weekly
        // bars must be 5 to 9 days apart and monthly bars 27 to 32, which allows for holidays and
        // month lengths.
        assertTrue(gap(ks[0]) <= 4 && gap(ks[1]) >= 5 && gap(ks[1]) <= 9 && gap(ks[2]) >= 27 && gap(ks[2]) <= 32);
        // Minute bars can share a date, so the first two are told apart by time.
        assertTrue(bars(ks[3]).get(1).getTime() != bars(ks[3]).get(0).getTime());
    }

    @Test
    public void minuteTabKeepsItsLabelUntilAPeriodIsPicked() {
        TradeSupport.signIn();
        PageStockNewDetail page = open(detail("600318.SS", "XSHG"), "北辰电子");
        net.lucode.hackware.magicindicator.abs.IPagerNavigator tabs = page.ps_line_list.getNavigator();
        // Choosing another period tab and then the first must leave the minute tab at index 5 with
        // its own label and the U+25BE marker.
        tabs.getView(1).performClick();
        tabs.getView(0).performClick();
        assertEquals("分钟\u25BE", ((TextView) tabs.getView(5)).getText().toString());
    }

    /** Days between the two bars before the last (the last week or month may be running). */
    private static long gap(androidx.fragment.app.Fragment k) {
        // Bar dates are yyyyMMdd numbers, turned to text and parsed with BASIC_ISO_DATE. A Friday
        // bar followed by a Monday bar gives 3.
        List<StockKline.Item> b = bars(k);
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(String.valueOf(b.get(b.size() - 3).getDate()), f),
                java.time.LocalDate.parse(String.valueOf(b.get(b.size() - 2).getDate()), f));
    }

    static List<StockKline.Item> bars(androidx.fragment.app.Fragment k) {
        // Returns null until the chart has data. It throws if the fragment's view does not exist
        // yet, so callers check getView() first.
        return ((KLineChart) k.getView().findViewById(R.id.kline_chart)).getHistoryData();
    }

    @Test
    public void arrowsStepThroughTheList() {
        Store.Account a = TradeSupport.signIn();
        Intent it = detail("600101.SS", "XSHG");
        // The list goes in as Serializable; Arrays.asList returns a serializable list.
        it.putExtra("key_stock", (Serializable) Arrays.asList(new Stock("600101.SS", "XSHG"),
                new Stock("600215.SS", "XSHG"), new Stock("600318.SS", "XSHG")));
        PageStockNewDetail page = open(it, "远山银行");
        TextView name = page.findViewById(R.id.tv_stock_name);
        // From the first entry, right moves to the second. Two lefts then move to the first and
        // wrap to the third, so the arrows cycle through the list.
        page.findViewById(R.id.iv_right_stock).performClick();
        TradeSupport.await(() -> "青禾医药".contentEquals(name.getText()));
        page.findViewById(R.id.iv_left_stock).performClick();
        page.findViewById(R.id.iv_left_stock).performClick();
        TradeSupport.await(() -> "北辰电子".contentEquals(name.getText()));
        // after three switches the diagnosis tab asks once
        a.table("diagnose").clear();
        // Going from page 5 to page 6 opens the diagnosis tab once, which is the request counted
        // below.
        page.vpNewsNotice.setCurrentItem(5);
        page.vpNewsNotice.setCurrentItem(6);
        TradeSupport.await(() -> a.table("diagnose").size() > 0);
        // Waits one more second after the first record appears, so that a second request would
        // also have landed before the count of exactly one is checked.
        long until = System.currentTimeMillis() + 1000;
        TradeSupport.await(() -> System.currentTimeMillis() > until);
        assertEquals(1, a.table("diagnose").size());
    }

    @Test
    public void addToAndRemoveFromTheWatchlist() {
        Store.Account a = TradeSupport.signIn();
        // The watchlist groups hold the code with a ".SH" suffix, while the page is opened with
        // ".SS". Removing it first makes the page start in the not-followed state.
        a.groups.values().forEach(l -> l.remove("600427.SH"));
        PageStockNewDetail page = open(detail("600427.SS", "XSHG"), "海澜汽车");
        TextView att = page.findViewById(R.id.tv_index_attensions);
        TradeSupport.await(() -> page.getString(R.string.add_guanzhu).contentEquals(att.getText()));
        page.findViewById(R.id.ll_index_att).performClick();
        // Robolectric records the started intent instead of launching it, so the test opens the
        // group picker itself with that intent.
        Intent add = shadowOf(page).getNextStartedActivity();
        com.evvovik.stock.dszt.AddSelectStockActivity groups = TradeSupport.open(com.evvovik.stock.dszt.AddSelectStockActivity.class, add).get();
        android.widget.ListView lv = groups.findViewById(R.id.ay_select_list_lv);
        TradeSupport.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        ((android.widget.CheckBox) lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_sel_check_cb)).setChecked(true);
        // Confirming in the picker must both flip the label on the detail page and store the code
        // in a group.
        groups.findViewById(R.id.ay_select_cause_ll).performClick();
        TradeSupport.await(() -> page.getString(R.string.user_guanzhu).contentEquals(att.getText()));
        assertTrue(a.groups.values().stream().anyMatch(l -> l.contains("600427.SH")));

        // A second tap while the stock is followed removes it without opening the picker.
        page.findViewById(R.id.ll_index_att).performClick();
        TradeSupport.await(() -> page.getString(R.string.add_guanzhu).contentEquals(att.getText()));
        assertTrue(a.groups.values().stream().noneMatch(l -> l.contains("600427.SH")));
    }

    @Test
    public void subTabsLoadTheirPagesForTheStock() {
        TradeSupport.signIn();
        PageStockNewDetail page = open(detail("600536.SS", "XSHG"), "禾丰食品");
        // Each sub-tab index maps to the path its WebView must load, and every URL must also carry
        // the bare code "600536".
        String[] paths = {"/fTen/Handicap", "/flow/index.html", "/fTen/news", "/fTen/notice", "/companytn.html", "/fTen/finance"};
        for (int i = 0; i < paths.length; i++) {
            page.vpNewsNotice.setCurrentItem(i);
            // v is read before waiting; if that fragment has no view yet, the condition can never
            // hold and await times out.
            View v = page.fgeH5List.get(i).getView();
            String path = paths[i];
            // loaded returns "" rather than null, so contains fails cleanly until the URL arrives.
            TradeSupport.await(() -> v != null && loaded(v).contains(path) && loaded(v).contains("600536"));
        }
    }

    /**
     * Returns "" when there is no WebView or nothing has been loaded.
     */
    private static String loaded(View root) {
        WebView w = find(root, WebView.class);
        String url = w == null ? null : shadowOf(w).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void diagnoseTabKeepsTheDailyQuota() {
        Store.Account a = TradeSupport.signIn();
        a.table("diagnose").clear();
        PageStockNewDetail page = open(detail("600648.SS", "XSHG"), "云帆软件");
        // Opens the diagnosis tab four times. The record count must go 1, 2, 3 and then stay at 3,
        // with the limit dialog showing on the fourth attempt.
        for (int i = 0; i < 4; i++) {
            page.vpNewsNotice.setCurrentItem(5);
            page.vpNewsNotice.setCurrentItem(6);
            int n = i + 1;
            // For n = 4 the condition needs exactly 3 records and mTipDlgs showing; for n below 4
            // only the count is checked.
            TradeSupport.await(() -> a.table("diagnose").size() == Math.min(n, 3) && (n < 4 || page.mTipDlgs != null && page.mTipDlgs.isShowing()));
        }
    }

    @Test
    public void starStockShowsTheAfterHoursPanel() {
        TradeSupport.signIn();
        // a zone in which it is now 15:10, after the close of the fixed-price session's start
        long now = System.currentTimeMillis();
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(now);
        // Current UTC time in minutes after midnight.
        int minutes = utc.get(java.util.Calendar.HOUR_OF_DAY) * 60 + utc.get(java.util.Calendar.MINUTE);
        // The offset is 15:10 minus the UTC time, in ms. For example, UTC 07:00 is 420 minutes,
        // and 910 − 420 = 490 minutes gives UTC+8:10, so local time reads 15:10. At UTC 20:00 the
        // offset is −290 minutes.
        TimeZone.setDefault(new java.util.SimpleTimeZone((15 * 60 + 10 - minutes) * 60000, "T"));
        // The "XSHG.KSH" type is what shows the after-hours panel. Its price is compared as
        // String.valueOf with no rounding, so 12.3 reads "12.3".
        PageStockNewDetail page = open(detail("688105.SS", "XSHG.KSH"), "锐芯科技");
        TradeSupport.await(() -> page.findViewById(R.id.layout_ph).getVisibility() == View.VISIBLE
                && page.dataListFilter.size() > 0);
        assertEquals(String.valueOf(Stocks.find("688105").price), text(page.getWindow().getDecorView(), R.id.tv_keep_price));
    }

    @Test
    public void landscapeIconTurnsThePhoneAndBackTurnsItUpright() throws Exception {
        TradeSupport.signIn();
        // AppDriver finds views by id name and follows whichever activity is on top, so the checks
        // read the page after rotation.
        stubs.AppDriver app = new stubs.AppDriver();
        app.start(detail("600318.SS", "XSHG").setClass(org.robolectric.RuntimeEnvironment.getApplication(), PageStockNewDetail.class));
        // Gives the page 1.5 s to load before tapping.
        app.pump(1500);
        app.tap("iv_layout_landscape");
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, app.top().getResources().getConfiguration().orientation);
        assertTrue(app.find("iv_close_h") != null && app.find("btn_chip") != null);
        // Back in landscape must return to portrait with the detail page still on top, not leave
        // it.
        app.back();
        assertEquals(android.content.res.Configuration.ORIENTATION_PORTRAIT, app.top().getResources().getConfiguration().orientation);
        assertTrue(app.top() instanceof PageStockNewDetail && app.find("iv_layout_landscape") != null);
    }

    /**
     * Runs with the "land" qualifier so the landscape layout with btn_chip is inflated.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void chipDistributionInLandscape() {
        TradeSupport.signIn();
        PageStockNewDetail page = open(detail("600318.SS", "XSHG"), "北辰电子");
        // Page 1 is the day K-line, whose fragment the chip panel belongs to.
        page.vw_stock_content.setCurrentItem(1);
        TextView chip = page.findViewById(R.id.btn_chip);
        chip.performClick();
        View k = page.mKlineDayStockFragment.getView();
        TradeSupport.await(() -> bars(page.mKlineDayStockFragment) != null && bars(page.mKlineDayStockFragment).size() > 3);
        // a frame drawn: the chart reports its loaded bars while drawing, and the chips are asked for then
        View decor = page.getWindow().getDecorView();
        // The chart reports its loaded bars while drawing, so the chip data is only requested
        // after this draw.
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        TradeSupport.await(() -> k.findViewById(R.id.view_chip).getVisibility() == View.VISIBLE
                && k.findViewById(R.id.chip_chart).getVisibility() == View.VISIBLE && text(k, R.id.tv_avg_cost).length() > 5);
        // The chip button's tag "on" marks chip mode as active.
        assertEquals("on", chip.getTag());
        Stocks.Stock st = Stocks.find("600318");
        // Strips the label prefix and parses the number, for example "平均成本：12.34" gives 12.34.
        double cost = Double.parseDouble(text(k, R.id.tv_avg_cost).substring("平均成本：".length()));
        // The average cost must lie between 80% of the low and 110% of the high.
        assertTrue(cost > st.low * 0.8 && cost < st.high * 1.1);
        assertTrue(text(k, R.id.tv_price_interval).startsWith("价格区间：") && !text(k, R.id.tv_get_ratio).equals("获利比例：0%"));
    }

    @Test
    public void headerPopupReadsMarketValuesSharesAndAmplitudeAndClosingKeepsTheName() {
        TradeSupport.signIn();
        PageStockNewDetail page = open(detail("600318.SS", "XSHG"), "北辰电子");
        page.findViewById(R.id.ll_stock_info).performClick();
        // The popup is read from the application shadow's latest PopupWindow.
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pop.getContentView();
        // money in 亿 as the popup's other figures read (the raw value was "6.168E9")
        TradeSupport.await(() -> text(v, R.id.tv_stock_circulation_market).matches("[0-9.]+亿") && text(v, R.id.tv_stock_all_market).matches("[0-9.]+亿"));
        // share counts in 亿 beside them (were "6.0E8"), and the amplitude in percent (was 0.07)
        assertTrue(text(v, R.id.tv_stock_all_capitalization).matches("6[0-9.]*亿") && text(v, R.id.tv_stock_circulate).matches("4\\.8[0-9]*亿"));
        // Amplitude must be shown to two decimals of Stocks' value.
        assertEquals(String.format("%.2f", Stocks.find("600318").amplitude()), text(v, R.id.tv_stock_amplitude));
        pop.dismiss();
        // Redraws after dismissing, so the header name and code must be shown again.
        TradeSupport.drawn(page);
        assertTrue(page.findViewById(R.id.tv_stock_name).isShown() && page.findViewById(R.id.tv_stock_code).isShown());
    }
}
