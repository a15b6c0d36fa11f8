/*
 * Robolectric tests of the plate detail page, fed by the PlateRoutes stub plates. open passes a
 * plate's code and name in the page's param bundle, and fragment finds the page's child screens by
 * type. The tests cover the header price, time share and K-line, and the dialog shown when the
 * code is missing. They also cover the constituents, handicap and news tabs with a news detail
 * page, and the header labels. A landscape round trip is driven through stubs.AppDriver instead of
 * TradeSupport.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.android.stock.style.view.SuccinctProgress;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.fragment.KlinePlateStockFragment;
import com.evvovik.stock.dszt.trade.fragment.PagePlateHandicapFragment;
import com.evvovik.stock.dszt.trade.fragment.PagePlateIngredientFragment;
import com.evvovik.stock.dszt.trade.fragment.PagePlateNewsfge;
import com.evvovik.stock.dszt.trade.fragment.TimePlateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.PlateRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // one sandbox for the tests that load the native indicator library
public class PagePlateDetailTest {

    @org.junit.After
    public void close() {
        TradeSupport.closeAll();
    }

    private static PlateRoutes.Plate plate(String name) {
        // Throws NoSuchElementException if no stub plate has the name, which fails the test at
        // once.
        return PlateRoutes.plates().stream().filter(p -> p.name.equals(name)).findFirst().get();
    }

    private static PagePlateDetail open(PlateRoutes.Plate p) {
        Bundle b = new Bundle();
        b.putString("BUNDLE_PLATE_STOCK_CODE", p.code);
        b.putString("BUNDLE_PLATE_STOCK_NAME", p.name);
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent();
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        return TradeSupport.open(PagePlateDetail.class, it).get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(PagePlateDetail page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (T) f;
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerTimeShareAndKLineOfThePlate() {
        TradeSupport.signIn();
        PlateRoutes.Plate p = plate("电子");
        PagePlateDetail page = open(p);
        // Compared as text to two decimals, e.g. a last of 1234.5 must read "1234.50".
        TradeSupport.await(() -> text(page.getWindow().getDecorView(), R.id.tv_current_price).equals(String.format("%.2f", p.last)));
        TradeSupport.await(() -> fragment(page, TimePlateFragment.class).getView() != null
                && text(fragment(page, TimePlateFragment.class).getView(), R.id.tv_time).contains(":"));
        // each minute's amount (额) is what traded in it
        java.util.List<?> minutes = org.robolectric.util.ReflectionHelpers.getField(
                fragment(page, TimePlateFragment.class).getView().findViewById(R.id.trend_chart_view), "trendData");
        for (Object m : minutes)
            assertTrue(org.robolectric.util.ReflectionHelpers.<Float>getField(m, "tradeBalace") >= 0);
        ((ViewPager) page.findViewById(R.id.vw_stock_content)).setCurrentItem(1);
        // The K-line fragment is created only after the pager moves, so it is looked up again on
        // each check.
        TradeSupport.await(() -> {
            KlinePlateStockFragment k = fragment(page, KlinePlateStockFragment.class);
            return k != null && k.getView() != null && PageStockNewDetailTest.bars(k) != null && PageStockNewDetailTest.bars(k).size() > 3;
        });
        // bars at the plate's level, as its header shows it
        for (com.wellebex.quotewidget.kline.StockKline.Item bar : PageStockNewDetailTest.bars(fragment(page, KlinePlateStockFragment.class)))
            assertTrue(bar.getClosePrice() > p.last / 2 && bar.getClosePrice() < p.last * 2);
    }

    @Test
    public void openedWithoutAPlateCodeSaysSoAndLeadsOut() {
        Bundle b = new Bundle();
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        // No plate code is in the bundle, which should make the page show its tip dialog.
        PagePlateDetail page = TradeSupport.open(PagePlateDetail.class, new Intent().putExtra(PageHistory.KEY_PAGE_PARAM, b)).get();
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TradeSupport.await(() -> "重要参数未取得".contentEquals(((TextView) tip.findViewById(R.id.tipDlg_content)).getText()));
        tip.findViewById(R.id.tipDlg_sure).performClick();
        // Confirming the tip is what finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void constituentsHandicapAndNewsWithItsDetail() {
        TradeSupport.signIn();
        PlateRoutes.Plate p = plate("医药");
        PagePlateDetail page = open(p);
        ViewPager tabs = page.findViewById(R.id.vp_news_notice);
        TradeSupport.await(() -> {
            PagePlateIngredientFragment f = fragment(page, PagePlateIngredientFragment.class);
            RecyclerView rv = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_plate_ingredient);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == p.members.size() + 1; // and the sort header
        });
        // one row a constituent, several on the screen
        TradeSupport.drawn(page);
        RecyclerView rows = fragment(page, PagePlateIngredientFragment.class).getView().findViewById(R.id.rv_plate_ingredient);
        // More than two rows are attached and a single row is under half the list's height, so
        // several rows fit on screen.
        assertTrue(rows.getChildCount() > 2 && rows.getChildAt(1).getHeight() < rows.getHeight() / 2);
        // the list starts sorted by 涨幅, which shows as chosen; a tapped sort stands apart
        android.widget.RadioButton up = rows.findViewById(R.id.rb_market_left), down = rows.findViewById(R.id.rb_market_center);
        // The rows list holds the sort header, so the radio buttons are found through it.
        assertTrue(up.isChecked() && up.getCurrentTextColor() != down.getCurrentTextColor());
        down.performClick();
        assertTrue(down.isChecked() && up.getCurrentTextColor() != down.getCurrentTextColor());
        tabs.setCurrentItem(1);
        TradeSupport.await(() -> {
            PagePlateHandicapFragment f = fragment(page, PagePlateHandicapFragment.class);
            return f != null && f.getView() != null && text(f.getView(), R.id.tv_open_price).equals(String.format("%.2f", p.open));
        });
        tabs.setCurrentItem(2);
        // A one-item array lets the lambda keep the list it found for use after the wait.
        RecyclerView[] news = new RecyclerView[1];
        TradeSupport.await(() -> {
            PagePlateNewsfge f = fragment(page, PagePlateNewsfge.class);
            news[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rcy);
            return news[0] != null && news[0].getAdapter().getItemCount() > 0 && news[0].getChildCount() > 0;
        });
        news[0].getChildAt(0).performClick();
        Intent it = shadowOf(page).getNextStartedActivity();
        assertEquals(PagePlateNewsDetailAtv.class.getName(), it.getComponent().getClassName());
        PagePlateNewsDetailAtv detail = TradeSupport.open(PagePlateNewsDetailAtv.class, it).get();
        WebView web = detail.findViewById(R.id.webView);
        // The news detail is rendered with loadDataWithBaseURL; its data must mention the plate's
        // first constituent.
        TradeSupport.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(p.members.get(0).name));
    }

    /** The visible text views of the page that read as the label. */
    private static java.util.List<TextView> labels(View v, String label, java.util.List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) return found;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(label)) found.add((TextView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) labels(((android.view.ViewGroup) v).getChildAt(i), label, found);
        return found;
    }

    @Test
    public void portraitHeaderShowsNoHighOrLowLabelWithoutItsValue() {
        TradeSupport.signIn();
        PagePlateDetail page = open(plate("计算机"));
        View root = page.getWindow().getDecorView();
        // The price is only digits and dots once the header has loaded, so the checks below do not
        // run on an empty header.
        TradeSupport.await(() -> text(root, R.id.tv_current_price).matches("[\\d.]+"));
        TradeSupport.drawn(page);
        // portrait binds no high and low (only the landscape header does), so it shows no such label
        assertTrue(labels(root, "最高", new java.util.ArrayList<>()).isEmpty());
        assertTrue(labels(root, "最低", new java.util.ArrayList<>()).isEmpty());
    }

    @Test
    public void headerVolumeIsLabelledSoAndStandsOnOneLine() {
        TradeSupport.signIn();
        PlateRoutes.Plate p = plate("计算机");
        PagePlateDetail page = open(p);
        TextView volume = page.findViewById(R.id.tv_amount_ten);
        // Waits until the volume carries one of the two unit suffixes, so the layout checks
        // measure the final text.
        TradeSupport.await(() -> volume.getText().toString().endsWith("万") || volume.getText().toString().endsWith("亿"));
        TradeSupport.drawn(page);
        android.view.ViewGroup row = (android.view.ViewGroup) volume.getParent();
        // The view just before the value in the same row must be the volume label.
        assertEquals("成交量", ((TextView) row.getChildAt(row.indexOfChild(volume) - 1)).getText().toString().trim());
        assertEquals(1, volume.getLineCount());
        // The line must fit within the view's width less its padding, so the text is not clipped.
        assertTrue(volume.getLayout().getLineWidth(0) <= volume.getWidth() - volume.getTotalPaddingLeft() - volume.getTotalPaddingRight());
        assertTrue(volume.getRight() <= row.getWidth());
    }

    @Test
    public void landscapeIconShowsThePlatesLandscapeHeaderAndBackTurnsUpright() throws Exception {
        TradeSupport.signIn();
        PlateRoutes.Plate p = plate("计算机");
        Bundle b = new Bundle();
        b.putString("BUNDLE_PLATE_STOCK_CODE", p.code);
        b.putString("BUNDLE_PLATE_STOCK_NAME", p.name);
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PagePlateDetail.class);
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        // AppDriver starts the page and runs the looper itself, so the rotation and the recreated
        // activity can be followed through top().
        stubs.AppDriver app = new stubs.AppDriver();
        app.start(it);
        app.pump(300);
        assertTrue(app.tap("iv_layout_landscape"));
        PagePlateDetail land = (PagePlateDetail) app.top();
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, land.getResources().getConfiguration().orientation);
        // The landscape page has no ll_back_pop, so it was inflated from its own layout.
        assertEquals(null, land.findViewById(R.id.ll_back_pop)); // the landscape layout, not the upright one turned
        // the page has loaded: the shared loading dialog, which takes BACK while it shows, goes with the 分时 answer (it may come after the header's)
        TradeSupport.await(() -> text(land.getWindow().getDecorView(), R.id.tv_max_price).equals(String.format("%.2f", p.high))
                && text(land.getWindow().getDecorView(), R.id.tv_min_price).equals(String.format("%.2f", p.low)) && !SuccinctProgress.isShowing());
        TradeSupport.drawn(land);
        // the chart ends inside the window
        int[] at = new int[2];
        View chart = land.findViewById(R.id.vw_stock_content);
        chart.getLocationInWindow(at);
        // The chart's bottom in window coordinates must not pass the decor view's height.
        assertTrue(at[1] + chart.getHeight() <= land.getWindow().getDecorView().getHeight());
        app.back();
        app.pump(300);
        assertEquals(android.content.res.Configuration.ORIENTATION_PORTRAIT, app.top().getResources().getConfiguration().orientation);
        assertTrue(app.top().findViewById(R.id.ll_back_pop) != null);
        // This page was started through AppDriver, so it is finished here and the looper pumped.
        app.top().finish();
        app.pump(100);
    }
}
