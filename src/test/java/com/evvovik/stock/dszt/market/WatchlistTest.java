/*
 * Robolectric tests of the watchlist tab on the home page and of its edit page. The @Before method
 * gives the account two groups, empties the stare table, opens PageHome through an AppDriver, taps
 * the watchlist tab and waits for three rows, so every test starts with 默认分组's three codes on
 * screen. codes and changes read the visible RecyclerView rows from top to bottom. Tests compare
 * those readings, and the account's groups and stare table, against what clicks should have done.
 */
package com.evvovik.stock.dszt.market;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.PageHome;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The watchlist tab (MyOptionalFragment) and its edit page, against the account's groups on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }
    /**
     * The signed-in account, seeded in setup and read back by the tests.
     */
    private Store.Account account;
    private AppDriver app;

    @Before
    public void openWatchlist() throws Exception {
        account = ScreenSupport.signIn();
        account.groups.clear();
        account.groups.put("默认分组", new ArrayList<>(Arrays.asList("600101.SH", "600318.SH", "300347.SZ")));
        account.groups.put("科技股", new ArrayList<>(Arrays.asList("002415.SZ")));
        // No stocks are stared at first, so the stare test can count from zero.
        account.table("stare").clear();
        app = ScreenSupport.drive(PageHome.class, null);
        app.tap("ll_optional");
        ScreenSupport.await(() -> codes().size() == 3);
    }

    private RecyclerView list() {
        // Looked up from the current front page on every call, so it stays correct after other
        // pages open or close.
        return app.top().findViewById(R.id.lr_stock_list);
    }

    /** The codes of the shown rows, top to bottom. */
    private List<String> codes() {
        List<String> out = new ArrayList<>();
        RecyclerView rv = list();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_stock_code)).getText().toString());
        return out;
    }

    private List<Double> changes() {
        List<Double> out = new ArrayList<>();
        RecyclerView rv = list();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(Double.parseDouble(((TextView) rv.getChildAt(i).findViewById(R.id.tv_stock_float)).getText().toString().replace("%", "")));
        return out;
    }

    @Test
    public void showsTheChosenGroupAndSwitchesToAnother() throws Exception {
        assertEquals(Arrays.asList("600101", "600318", "300347"), codes());
        // The group label shares the tv_stock_code id with the row codes and is found from the
        // root view, outside the list.
        View label = ((View) list().getParent().getParent()).getRootView().findViewById(R.id.tv_stock_code);
        assertEquals("默认分组", ((TextView) label).getText().toString());
        label.performClick();
        app.pump(300);
        // The group chooser is a PopupWindow, and the shadow of the application returns the latest
        // one shown.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView groups = pop.getContentView().findViewById(R.id.ay_pop_list_lv);
        ScreenSupport.await(() -> groups.getChildCount() == 2);
        // each row is as tall as its 44dp name
        assertEquals(Math.round(44 * label.getResources().getDisplayMetrics().density), groups.getChildAt(0).getHeight());
        // Choosing row 1, 科技股, must reload the list with that group's single code and change the
        // label.
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 0);
        ScreenSupport.await(() -> codes().equals(Arrays.asList("002415")));
        assertEquals("科技股", ((TextView) label).getText().toString());
    }

    @Test
    public void theTabBuildsItsViewAgainAfterItWasTakenDown() throws Exception {
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager();
        androidx.fragment.app.Fragment tab = fm.findFragmentByTag("tab3");
        // Detaching and then attaching the tab tears down its view and builds it again; the await
        // checks that the rebuilt list shows the three rows again.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        ScreenSupport.await(() -> codes().size() == 3);
        // the index quote asked for just before the tab went away arrives after it
        java.lang.reflect.Method index = tab.getClass().getDeclaredMethod("indexStock");
        // indexStock is private, so it is started through reflection with setAccessible.
        index.setAccessible(true);
        index.invoke(tab);
        fm.beginTransaction().remove(tab).commitNow();
        // Lets the late answer arrive after removal; the test has no assertion and passes only if
        // nothing throws.
        app.pump(1500);
    }

    @Test
    public void anEmptyGroupHasNothingToEdit() throws Exception {
        // Empties 科技股 before it is chosen in the popup.
        account.groups.get("科技股").clear();
        app.find("tv_stock_code").performClick();
        app.pump(300);
        ListView groups = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.ay_pop_list_lv);
        ScreenSupport.await(() -> groups.getAdapter().getCount() == 2);
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 0);
        // The appearance of tv_add_stock marks the empty-group screen.
        ScreenSupport.await(() -> app.find("tv_add_stock") != null);
        app.tap("ft_option_set_ll");
        // With nothing to edit, the edit tap must leave PageHome in front.
        assertTrue(ScreenSupport.top(app) instanceof PageHome);
    }

    @Test
    public void sortsByChangeAndStareTurnsOnAndOff() throws Exception {
        app.find("tv_tobottom_float").performClick();
        // Descending order is checked pair by pair across all three rows.
        ScreenSupport.await(() -> {
            List<Double> c = changes();
            return c.size() == 3 && c.get(0) >= c.get(1) && c.get(1) >= c.get(2);
        });

        // Row 0 is the top row after sorting; its stare button adds the stock to the stare table,
        // and a second tap removes it.
        list().getChildAt(0).findViewById(R.id.tv_stock_stare).performClick();
        ScreenSupport.await(() -> "盯盘成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, account.table("stare").size());
        // Runs a second of scheduled work before the row is tapped again.
        app.pump(1000);
        list().getChildAt(0).findViewById(R.id.tv_stock_stare).performClick();
        ScreenSupport.await(() -> "取消盯盘成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(account.table("stare").isEmpty());
    }

    @Test
    public void editPagePinsDeletesAndSavesTheOrder() throws Exception {
        assertTrue(app.tap("ft_option_set_ll"));
        Activity edit = app.top();
        assertTrue(edit instanceof PageStockCompile);
        ListView rows = edit.findViewById(R.id.lv_attension);
        // Pinning row 2 (300347.SZ) gives 300347.SZ, 600101.SH, 600318.SH. Row 1 is then
        // 600101.SH, which is selected and removed by the tv_cancel click, leaving the list
        // asserted at the end.
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.ll_top).performClick();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_selected).performClick();
        edit.findViewById(R.id.tv_cancel).performClick();
        ((PageStockCompile) edit).onTitleBack();
        ScreenSupport.await(() -> edit.isFinishing());
        assertEquals(Arrays.asList("300347.SZ", "600318.SH"), account.groups.get("默认分组"));
    }
}
