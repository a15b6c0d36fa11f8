/*
 * Robolectric tests of the stock search pages. open starts PageHomeSearch with a param bundle,
 * search types into its search box, and row finds a visible list item holding a given text. The
 * tests cover matching by code and by name, an empty result, following and unfollowing against the
 * stub account's groups, and opening a result. They also check the history that opening a result
 * leaves, on both search pages. clearHistory sets the stored history to an empty string after each
 * test, so one test's history does not show up in another.
 */
package com.evvovik.stock.dszt.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.stock.dszt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageHomeSearchTest {

    @After
    public void clearHistory() {
        TradeSupport.closeAll();
        AppUserPreferenceUtil.setHistory("");
    }

    private static PageHomeSearch open() {
        // The page reads its type "1" and the history direction from this bundle, which is passed
        // under PageHistory.KEY_PAGE_PARAM.
        Bundle b = new Bundle();
        b.putString("type", "1");
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent();
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        return TradeSupport.open(PageHomeSearch.class, it).get();
    }

    private static void search(PageHomeSearch page, String text) {
        ((EditText) page.findViewById(R.id.edt_stock_search)).setText(text);
    }

    /** The shown row (a child of a list) holding a text view with this text. */
    static View row(View v, String text) {
        // Only a shown text view matches; isShown also fails when any ancestor is hidden, so items
        // in a hidden list are never returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            // Climbs until the parent is a RecyclerView or stops being a View. r then ends as the
            // list item or as the top view.
            View r = v;
            while (r.getParent() instanceof View && !(r.getParent() instanceof RecyclerView)) r = (View) r.getParent();
            // A matching text outside any list is not returned; the search then goes on through
            // the children.
            if (r.getParent() instanceof RecyclerView) return r;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first in child order, so the first match in the tree wins. null is
                // returned only when no subtree has a match.
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    private static View root(PageHomeSearch page) {
        return page.getWindow().getDecorView();
    }

    @Test
    public void findsStocksByCodeAndStocksAndPlatesByName() {
        TradeSupport.signIn();
        PageHomeSearch page = open();
        search(page, "600215");
        TradeSupport.await(() -> row(root(page), "青禾医药") != null);
        search(page, "芯片");
        TradeSupport.await(() -> row(root(page), "芯片") != null);
        search(page, "青禾");
        TradeSupport.await(() -> row(root(page), "青禾医药") != null);
    }

    @Test
    public void noMatchLeavesTheListEmpty() {
        TradeSupport.signIn();
        PageHomeSearch page = open();
        search(page, "600215");
        RecyclerView list = page.findViewById(R.id.rv_stock_search);
        // Waits for a first non-empty result, so the later zero count comes from the new query and
        // not from a list that never loaded.
        TradeSupport.await(() -> list.getAdapter().getItemCount() > 0);
        search(page, "999999");
        TradeSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // With the query still typed, the history list stays hidden and the empty result list
        // stays visible.
        assertEquals(View.GONE, page.findViewById(R.id.rcv_history).getVisibility());
    }

    @Test
    public void followAndUnfollowFromTheResults() {
        Store.Account a = TradeSupport.signIn();
        // Removes the stock from every group so the first tap is a follow and the second an
        // unfollow.
        a.groups.values().forEach(l -> l.remove("600861.SH"));
        PageHomeSearch page = open();
        search(page, "600861");
        TradeSupport.await(() -> row(root(page), "金穗农业") != null);
        row(root(page), "金穗农业").findViewById(R.id.iv_attention_img).performClick();
        TradeSupport.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Checks the stub server's account, so the follow must have reached the server and not
        // just changed the icon.
        assertTrue(a.groups.values().stream().anyMatch(l -> l.contains("600861.SH")));
        row(root(page), "金穗农业").findViewById(R.id.iv_attention_img).performClick();
        TradeSupport.await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.groups.values().stream().noneMatch(l -> l.contains("600861.SH")));
    }

    @Test
    public void openingAResultKeepsItInTheHistory() {
        TradeSupport.signIn();
        PageHomeSearch page = open();
        search(page, "002142");
        TradeSupport.await(() -> row(root(page), "沃土传媒") != null);
        row(root(page), "沃土传媒").performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        // Tapping a result opens the detail page with the stock code and its suffix, and finishes
        // the search page.
        assertEquals(PageStockNewDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("002142.SZ", detail.getStringExtra("key_stock_code"));
        assertTrue(page.isFinishing());

        PageHomeSearch again = open();
        // No query is typed, so the row can only come from the history that the tapped result
        // left.
        TradeSupport.await(() -> row(root(again), "沃土传媒") != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rcv_history).getVisibility());
    }

    @Test
    public void theStockSearchPageShowsTheSavedHistory() {
        TradeSupport.signIn();
        com.wellebex.quotewidget.item.Stock saved = new com.wellebex.quotewidget.item.Stock("002142.SZ", "SZ");
        saved.setStockName("沃土传媒");
        // Stores a one-item JSON list, the same format the assertions below parse back.
        AppUserPreferenceUtil.setHistory(com.alibaba.fastjson.JSON.toJSONString(java.util.Collections.singletonList(saved)));
        Bundle b = new Bundle();
        b.putString(PageHistory.KEY_TYPE, PageHistory.TYPE_AHEAD);
        Intent it = new Intent();
        it.putExtra(PageHistory.KEY_PAGE_PARAM, b);
        SearchStockActivity page = TradeSupport.open(SearchStockActivity.class, it).get();
        TradeSupport.await(() -> row(page.getWindow().getDecorView(), "沃土传媒") != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_clear).getVisibility());

        // a stock opened from there is saved after the older one, as the search page's history keeps it
        ((EditText) page.findViewById(R.id.edt_stock_search)).setText("600861");
        // Limited to the results list so that a history row cannot satisfy the wait.
        TradeSupport.await(() -> row(page.findViewById(R.id.rv_stock_search), "金穗农业") != null);
        row(page.findViewById(R.id.rv_stock_search), "金穗农业").performClick();
        java.util.List<com.wellebex.quotewidget.item.Stock> stored = com.alibaba.fastjson.JSON.parseArray(AppUserPreferenceUtil.getHistory(), com.wellebex.quotewidget.item.Stock.class);
        // The older entry stays first and the opened stock is appended after it.
        assertEquals("沃土传媒", stored.get(0).getStockName());
        assertEquals("金穗农业", stored.get(1).getStockName());
    }
}
