/*
 * Robolectric tests of the stock detail page against the QuoteStub quote server and the Stocks
 * stub data. Header fields are compared with the stub stock's values. A tab switch must add an
 * entry to the Store's "userLogApp" list. Other tests cover a missing code, a header tap before
 * the handicap answer, and a star-board stock updated by pushes.
 * starBoardStockFollowsTheSessionsPushes changes the static QuoteStub.pushMillis and puts back
 * 3000 in a finally block.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.fragment.TimeShareFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.QuoteStub;
import stubs.server.Store;
import stubs.server.Stocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PageStockDetailTest {

    @org.junit.After
    public void close() {
        TradeSupport.closeAll();
    }

    @BeforeClass
    public static void quoteServer() {
        // before the application starts its quote session
        QuoteStub.start();
    }

    @Test
    public void quoteSessionFillsHeaderAndTimeShareAndTabsAreLogged() {
        TradeSupport.signIn();
        PageStockDetail page = TradeSupport.open(PageStockDetail.class, PageStockNewDetailTest.detail("600759.SS", "XSHG")).get();
        TextView name = page.findViewById(R.id.tv_stock_name);
        TradeSupport.await(() -> "长川钢铁".contentEquals(name.getText()));
        TradeSupport.drawn(page);
        TextView tab = page.cpiNewsNoticeTitle.getTitleTextView(0);
        // The alpha byte of the tab's text color must be non-zero, so the tab text is not fully
        // transparent.
        assertTrue(tab.getText().length() > 0 && tab.getWidth() > 0 && (tab.getCurrentTextColor() >>> 24) != 0);
        TextView price = page.findViewById(R.id.tv_current_price);
        // the quote server moves the price a little with each tick
        assertEquals(Stocks.find("600759").price, Double.parseDouble(price.getText().toString()), Stocks.find("600759").price * 0.02);
        Stocks.Stock st = Stocks.find("600759");
        assertEquals(String.format("%.2f", st.high), ((TextView) page.findViewById(R.id.tv_max_price)).getText().toString());
        assertEquals(String.format("%.2f", st.low), ((TextView) page.findViewById(R.id.tv_min_price)).getText().toString());
        assertEquals(String.format("%.2f%%", st.turnover()), ((TextView) page.findViewById(R.id.tv_change)).getText().toString());

        View trend = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TimeShareFragment).findFirst().get().getView();
        TradeSupport.await(() -> ((TextView) trend.findViewById(R.id.tv_time)).getText().toString().contains(":"));

        List<JSONObject> log = Store.get().shared("userLogApp");
        // The entry count is taken before the tab switch, so the wait needs a new entry for this
        // stock.
        int before = log.size();
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.vp_news_notice)).setCurrentItem(2);
        TradeSupport.await(() -> log.size() > before && "600759.SS".equals(log.get(log.size() - 1).getString("stockCode")));
    }

    @Test
    public void openedWithoutACodeSaysSoAndLeadsOut() {
        TradeSupport.signIn();
        // An empty stock code is expected to bring up the tip dialog that finishes the page once
        // confirmed.
        PageStockDetail page = TradeSupport.open(PageStockDetail.class, PageStockNewDetailTest.detail("", "XSHG")).get();
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TradeSupport.await(() -> "重要参数未取得".contentEquals(((TextView) tip.findViewById(R.id.tipDlg_content)).getText()));
        tip.findViewById(R.id.tipDlg_sure).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void titleTappedBeforeTheHandicapAnswerLeavesThePageOpen() {
        TradeSupport.signIn();
        PageStockDetail page = TradeSupport.open(PageStockDetail.class, PageStockNewDetailTest.detail("688001", "SS")).get();
        // the header popup is built from the 盘口 answer, which has not come yet
        page.findViewById(R.id.ll_stock_info).performClick();
        assertFalse(page.isFinishing());
    }

    @Test
    public void starBoardStockFollowsTheSessionsPushes() {
        TradeSupport.signIn();
        // QuoteStub.start() is called again here to get a handle whose realtimes counter can be
        // read.
        QuoteStub quotes = QuoteStub.start();
        // A shorter push interval lets the price change during the wait.
        QuoteStub.pushMillis = 300;
        try {
            // as the 科创板 header opens it
            PageStockDetail page = TradeSupport.open(PageStockDetail.class, PageStockNewDetailTest.detail("688001", "SS")).get();
            TextView name = page.findViewById(R.id.tv_stock_name);
            TradeSupport.await(() -> Stocks.find("688001").name.contentEquals(name.getText()));
            TradeSupport.drawn(page);
            TextView price = page.findViewById(R.id.tv_current_price);
            String first = price.getText().toString();
            // Counts realtime answers before the wait, so the assertion below can tell a push
            // apart from a fresh answer.
            int answers = quotes.realtimes.get();
            TradeSupport.await(() -> !first.contentEquals(price.getText()));
            // moved by a push, not by a later realtime (5001) answer
            assertEquals(answers, quotes.realtimes.get());
        } finally {
            // Restored even when the wait or the assertion fails, so later tests run with the 3000
            // ms interval.
            QuoteStub.pushMillis = 3000;
        }
    }
}
