/*
 * These are tests of the home page's market tab, reached through openMarketTab, which taps
 * "ll_market" and waits until the industry plate list holds six items. They check the index text,
 * the four top-list groups, the concept, industry and territory plates, the bar chart, and the
 * STAR rows with "688" codes. They also check that the left and right title tabs switch the pager,
 * the sort order in the industry more-list, and that the fund-inflow and STAR more-lists open with
 * rows. The last test checks that a falling index card differs in colour from a rising one and
 * keeps a text contrast of at least 4.5. The adapter helper gives a RecyclerView's
 * BaseQuickAdapter; sorted, contrast and luminance are helpers for the checks.
 */
package com.evvovik.stock.dszt.market;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.PageHome;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The market tab of the home page: A-share indices and top lists, plates, STAR board, "more" lists. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    private AppDriver openMarketTab() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.tap("ll_market");
        // The first adapter call guards the second: until the tab's list exists the helper returns
        // null, and getData would then fail.
        ScreenSupport.await(() -> adapter(app.top(), R.id.rv_industry_list) != null && adapter(app.top(), R.id.rv_industry_list).getData().size() == 6);
        return app;
    }

    private static BaseQuickAdapter adapter(Activity page, int id) {
        RecyclerView rv = page.findViewById(id);
        // The result is null while the view is not in the page, which lets awaits poll before the
        // tab is built.
        return rv == null ? null : (BaseQuickAdapter) rv.getAdapter();
    }

    @Test
    public void showsIndicesTopListsPlatesAndStarBoard() throws Exception {
        AppDriver app = openMarketTab();
        Activity home = app.top();
        // The index value must read as digits, a point and digits, such as "3250.12"; a text such
        // as "--" keeps the wait going.
        ScreenSupport.await(() -> ((TextView) home.findViewById(R.id.shangzheng_zs)).getText().toString().matches("\\d+\\.\\d+"));
        ExpandableListView tops = home.findViewById(R.id.els_stock_list);
        // The wait needs four groups of top lists and at least one child in the first group.
        ScreenSupport.await(() -> tops.getExpandableListAdapter().getGroupCount() == 4 && tops.getExpandableListAdapter().getChildrenCount(0) > 0);
        assertEquals(6, adapter(home, R.id.rv_concept_list).getData().size());
        // a plate's rate as the list sends it, in percent
        RecyclerView industry = home.findViewById(R.id.rv_industry_list);
        ScreenSupport.await(() -> industry.getChildCount() > 0);
        String rate = ((com.evvovik.android.stock.netlayer.api.UIPlateListBean) adapter(home, R.id.rv_industry_list).getData().get(0)).getPxChangeRate();
        // The row's text with its signs removed must equal the absolute rate with two decimals and
        // a percent sign: a rate of "-1.234" formats as "1.23%", and a shown "-1.23%" or "+1.23%"
        // both reduce to "1.23%".
        assertEquals(String.format("%.2f%%", Math.abs(Double.parseDouble(rate))),
                ((TextView) industry.getChildAt(0).findViewById(R.id.tv_plate_rose)).getText().toString().replace("+", "").replace("-", ""));
        assertEquals(6, adapter(home, R.id.rv_territory_list).getData().size());
        ScreenSupport.await(() -> ((BarChart) home.findViewById(R.id.bc_plate_info)).getData() != null);
        ScreenSupport.await(() -> adapter(home, R.id.rv_cotrun_plate).getData().size() > 0);
        // Every row in the STAR list must have a code starting with "688".
        for (Object o : adapter(home, R.id.rv_cotrun_plate).getData())
            assertTrue(((UIPkMarketBean) o).getCode().startsWith("688"));
    }

    @Test
    public void titleTabsSwitchBetweenWatchlistAndMarket() throws Exception {
        AppDriver app = openMarketTab();
        ViewPager pages = app.top().findViewById(R.id.vp_market);
        app.tap("rb_market_left");
        // The left radio button must select page 0 of vp_market, and the right one page 1.
        assertEquals(0, pages.getCurrentItem());
        app.tap("rb_market_right");
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void industryMoreListSortsByChangeBothWays() throws Exception {
        AppDriver app = openMarketTab();
        app.top().findViewById(R.id.ll_industry_plate).performClick();
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof PagePlateListInfo);
        BaseQuickAdapter rows = adapter(app.top(), R.id.rv_stock_info);
        // The more-list must first arrive in descending change order, and a click on "ll_zf" must
        // turn it ascending; more than two rows ensures at least two neighbour pairs are compared.
        ScreenSupport.await(() -> rows.getData().size() > 2 && sorted(rows.getData(), true));
        app.top().findViewById(R.id.ll_zf).performClick();
        ScreenSupport.await(() -> rows.getData().size() > 2 && sorted(rows.getData(), false));
    }

    @Test
    public void fundInflowAndStarMoreListsOpenWithRows() throws Exception {
        AppDriver app = openMarketTab();
        app.top().findViewById(R.id.ll_plate_inner).performClick();
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof PagePlateMainInnerList);
        BaseQuickAdapter inner = adapter(app.top(), R.id.rv_stock_info);
        ScreenSupport.await(() -> inner.getData().size() > 0);
        // Going back returns to the market tab, where the STAR row's more icon is clicked next.
        app.back();

        RecyclerView star = app.top().findViewById(R.id.rv_cotrun_plate);
        ScreenSupport.await(() -> star.getChildCount() > 0);
        star.getChildAt(0).findViewById(R.id.iv_stock_more).performClick();
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof PageCoturnAmountOfIncrease);
        BaseQuickAdapter list = adapter(app.top(), R.id.recycler_view);
        ScreenSupport.await(() -> list.getData().size() > 0);
        assertTrue(((UIPkMarketBean) list.getData().get(0)).getCode().startsWith("688"));
    }

    /**
     * Each plate's change rate is parsed from its string and compared with the row before it. A
     * descending check fails on any rise, an ascending check fails on any fall, and equal
     * neighbours pass either way. Empty and one-row lists count as sorted.
     */
    private static boolean sorted(List<?> rows, boolean desc) {
        for (int i = 1; i < rows.size(); i++) {
            double a = Double.parseDouble(((UIPlateListBean) rows.get(i - 1)).getPxChangeRate());
            double b = Double.parseDouble(((UIPlateListBean) rows.get(i)).getPxChangeRate());
            if (desc ? a < b : a > b) return false;
        }
        return true;
    }

    /** Contrast ratio of two colours (WCAG relative luminance). */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        // Each channel is first scaled from 0..255 to 0..1.
        double[] rgb = {android.graphics.Color.red(c) / 255.0, android.graphics.Color.green(c) / 255.0, android.graphics.Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++)
            rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        // The weights sum to 1, so white has luminance 1 and black has 0.
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFallingIndexCardReadsAndDiffersFromARisingOne() throws Exception {
        AppDriver app = openMarketTab();
        Activity home = app.top();
        // in the stand-in's data 上证指数 rises and 创业板指 falls
        ScreenSupport.await(() -> ((TextView) home.findViewById(R.id.chuangyeban_zdf)).getText().toString().startsWith("-")
                && ((TextView) home.findViewById(R.id.shangzheng_zdf)).getText().toString().matches("[\\d.]+%"));
        // The wait requires the falling card's percent to start with "-" and the rising card's to
        // have no sign; the extra pump gives the cards time to redraw with those values before
        // pixels are sampled.
        app.pump(300);
        View fall = home.findViewById(R.id.ll_chuangyeban), rise = home.findViewById(R.id.ll_shangzheng);
        // The card's fill is sampled 2 px inside its left padding at half its height.
        int fallColour = ScreenSupport.pixel(fall, fall.getPaddingLeft() + 2, fall.getHeight() / 2);
        // The falling card's first child is read as its label.
        int label = ((TextView) ((android.view.ViewGroup) fall).getChildAt(0)).getCurrentTextColor();
        // A ratio of 4.5 is the WCAG AA minimum for normal text; both the label and the index
        // value must meet it against the sampled fill.
        assertTrue(contrast(fallColour, label) >= 4.5);
        assertTrue(contrast(fallColour, ((TextView) home.findViewById(R.id.chuangyeban_zs)).getCurrentTextColor()) >= 4.5);
        // The rising card is sampled at the same relative spot, and the two colours must differ.
        assertTrue(fallColour != ScreenSupport.pixel(rise, rise.getPaddingLeft() + 2, rise.getHeight() / 2));
    }
}
