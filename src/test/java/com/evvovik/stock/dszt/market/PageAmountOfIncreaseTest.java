/*
 * These tests open PageAmountOfIncrease and PageCoturnAmountOfIncrease directly with
 * ScreenSupport.open, choosing the list variant through the "market_amount_float" extra. They
 * check the order the rows arrive in and the order after each header click. The helpers sorted,
 * byTurnover and byPrice compare neighbouring rows by change rate, by turnover and by descending
 * price. One test also reads the 市净率 cell of the first row. Another test loads more rows by
 * scrolling, sorts by price, scrolls again, and checks that the reloaded pages hold every stock
 * once and in order.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.stock.dszt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.Stocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PageAmountOfIncreaseTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void gainersListComesSortedAndTheChangeHeaderReversesIt() {
        ScreenSupport.signIn();
        Bundle b = new Bundle();
        // The tests use "1" for the gainers list, "3" for the turnover list, and "0" for the STAR
        // losers variant.
        b.putString("market_amount_float", "1");
        PageAmountOfIncrease page = ScreenSupport.open(PageAmountOfIncrease.class, b);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The adapter is taken once; its data list is polled afterwards, because the rows arrive
        // after the page opens.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        ScreenSupport.await(() -> adapter.getData().size() > 2);
        assertTrue(sorted(adapter.getData(), true));
        // 市净率 reads as the stand-in sends it (an eighth of 市盈率), not a thousandth of it
        UIPkMarketBean first = (UIPkMarketBean) adapter.getData().get(0);
        ScreenSupport.await(() -> list.getChildCount() > 0);
        String pb = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_sj)).getText().toString();
        // The tolerance of 0.006 covers the cell's two-decimal rounding. A 市盈率 of 20.00 expects
        // 2.50, so a shown "2.50" passes while "0.02", a thousandth, fails.
        assertEquals(first.getShiYinglv() / 8, Double.parseDouble(pb), 0.006);

        // The change header turns the descending order ascending.
        page.findViewById(R.id.ll_zdf).performClick();
        ScreenSupport.await(() -> adapter.getData().size() > 2 && sorted(adapter.getData(), false));

        // on the turnover list the first column is the turnover and 涨跌幅 moves to the turnover's column
        b.putString("market_amount_float", "3");
        // The same bundle is reused with only the list type changed, so the second page also gets
        // the entries the first open put in it.
        PageAmountOfIncrease turnover = ScreenSupport.open(PageAmountOfIncrease.class, b);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) turnover.findViewById(R.id.recycler_view)).getAdapter();
        // The turnover list arrives with turnover descending, the "ll_zdf" header click must turn
        // the turnover order ascending, and the "ll_hs" header click must then sort by change rate
        // descending.
        ScreenSupport.await(() -> rows.getData().size() > 2 && byTurnover(rows.getData(), true));
        turnover.findViewById(R.id.ll_zdf).performClick();
        ScreenSupport.await(() -> rows.getData().size() > 2 && byTurnover(rows.getData(), false));
        turnover.findViewById(R.id.ll_hs).performClick();
        ScreenSupport.await(() -> rows.getData().size() > 2 && sorted(rows.getData(), true));
    }

    private static boolean byTurnover(List<?> rows, boolean desc) {
        for (int i = 1; i < rows.size(); i++) {
            // This is the same neighbour check as sorted, applied to the numeric turnover values.
            double a = ((UIPkMarketBean) rows.get(i - 1)).getHuanshou(), b = ((UIPkMarketBean) rows.get(i)).getHuanshou();
            if (desc ? a < b : a > b) return false;
        }
        return true;
    }

    @Test
    public void starBoardListComesSortedAndTheChangeHeaderReversesIt() {
        ScreenSupport.signIn();
        Bundle b = new Bundle();
        b.putString("market_amount_float", "1");
        PageCoturnAmountOfIncrease page = ScreenSupport.open(PageCoturnAmountOfIncrease.class, b);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
        // The STAR gainers page must arrive in descending change order before any click.
        ScreenSupport.await(() -> adapter.getData().size() > 2 && sorted(adapter.getData(), true));

        page.findViewById(R.id.ll_zdf).performClick();
        ScreenSupport.await(() -> adapter.getData().size() > 2 && sorted(adapter.getData(), false));

        // the losers variant asks for the change rate ascending
        b.putString("market_amount_float", "0");
        PageCoturnAmountOfIncrease losers = ScreenSupport.open(PageCoturnAmountOfIncrease.class, b);
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) losers.findViewById(R.id.recycler_view)).getAdapter();
        // The losers variant must arrive in ascending change order without any header click.
        ScreenSupport.await(() -> rows.getData().size() > 2 && sorted(rows.getData(), false));
    }

    @Test
    public void aSortAfterLoadMoreStartsOverAndPagesFollowOnWithoutGaps() {
        ScreenSupport.signIn();
        Bundle b = new Bundle();
        b.putString("market_amount_float", "1");
        PageAmountOfIncrease page = ScreenSupport.open(PageAmountOfIncrease.class, b);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // all is the number of stocks the stub holds; the first page is expected to hold 20 rows,
        // and scrolling to the twentieth row must bring the list up to every stock.
        int all = Stocks.stocks().size();
        ScreenSupport.await(() -> adapter.getData().size() == 20);
        list.scrollToPosition(19);
        ScreenSupport.await(() -> adapter.getData().size() == all);

        // Sorting by price after loading more must start over with a first page of 20 rows, sorted
        // by descending price.
        page.findViewById(R.id.ll_zxj).performClick();
        // The size of exactly 20 shows that the rows loaded earlier were dropped, not kept and
        // re-sorted.
        ScreenSupport.await(() -> adapter.getData().size() == 20 && byPrice(adapter.getData()));
        list.scrollToPosition(19);
        ScreenSupport.await(() -> adapter.getData().size() == all);
        Set<String> codes = new HashSet<>();
        for (Object o : adapter.getData()) codes.add(((UIPkMarketBean) o).getCode());
        // There are as many distinct codes as stocks and as many rows as stocks, so no stock is
        // repeated; with that count, no stock is skipped either.
        assertEquals(all, codes.size());
        assertTrue(byPrice(adapter.getData()));
    }

    /**
     * Only descending price is checked; equal neighbouring prices pass.
     */
    private static boolean byPrice(List<?> rows) {
        for (int i = 1; i < rows.size(); i++)
            if (((UIPkMarketBean) rows.get(i - 1)).getNewPrice() < ((UIPkMarketBean) rows.get(i)).getNewPrice()) return false;
        return true;
    }

    /**
     * Unlike the plate lists in MarketTabTest, these rows give the change rate as a number, so
     * nothing is parsed.
     */
    private static boolean sorted(List<?> rows, boolean desc) {
        for (int i = 1; i < rows.size(); i++) {
            double a = ((UIPkMarketBean) rows.get(i - 1)).getPxChangeRate(), b = ((UIPkMarketBean) rows.get(i)).getPxChangeRate();
            if (desc ? a < b : a > b) return false;
        }
        return true;
    }
}
