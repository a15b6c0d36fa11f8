/*
 * Robolectric tests for watchlist groups: creating one, refusing an empty name, renaming, deleting
 * with the default group protected, the greyed look of the default group's delete button, and
 * adding a stock to the checked groups. Each test signs in through ScreenSupport and edits the
 * returned account's groups map directly to set up state. It then drives a page with clicks and
 * reads the same map to see what the page's requests changed. restoreStore runs after every test.
 * The rename and delete tests compare keySet as an ordered list starting with 默认分组, so they depend
 * on the order withGroups puts the groups in.
 */
package com.evvovik.stock.dszt.market;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvovik.stock.dszt.AddSelectStockActivity;
import com.evvovik.stock.dszt.CreateSelectStockActivity;
import com.evvovik.stock.dszt.EditSelectStockActivity;
import com.evvovik.stock.dszt.market.fragment.MyOptionalFragment;
import com.evvovik.stock.dszt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupTest {

    /**
     * Runs after every test so that groups and tables changed here do not carry into the next one.
     */
    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void createsAGroupOnTheServer() {
        Store.Account a = ScreenSupport.signIn();
        // Removes the name first, so the containsKey await below can only pass through the page's
        // create request, not through leftover state.
        a.groups.remove("科技股");
        CreateSelectStockActivity page = ScreenSupport.open(CreateSelectStockActivity.class, null);
        ((EditText) page.findViewById(R.id.ay_create_name_et)).setText("科技股");
        page.findViewById(R.id.ay_create_finish_tv).performClick();
        // Both the map change and the success toast are awaited, because the request answers after
        // the click returns.
        ScreenSupport.await(() -> a.groups.containsKey("科技股"));
        ScreenSupport.await(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyNameIsRefusedWithTheAppsMessage() {
        Store.Account a = ScreenSupport.signIn();
        // The group count before the click; the refused path must leave it unchanged.
        int before = a.groups.size();
        CreateSelectStockActivity page = ScreenSupport.open(CreateSelectStockActivity.class, null);
        // Nothing is typed, so the finish click sees an empty name.
        page.findViewById(R.id.ay_create_finish_tv).performClick();
        // The toast is checked right after the click with no await, so the refusal must be shown
        // during the click itself.
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, a.groups.size());
        // The page stays open so a name can still be entered.
        assertFalse(page.isFinishing());
    }

    /**
     * Resets the account to exactly two groups, 默认分组 holding 600101.SH and 科技股 holding 002415.SZ.
     * Each list is copied into an ArrayList because pages add and remove codes, and Arrays.asList
     * alone is fixed-size.
     */
    private static Store.Account withGroups() {
        Store.Account a = ScreenSupport.signIn();
        a.groups.clear();
        a.groups.put("默认分组", new ArrayList<>(Arrays.asList("600101.SH")));
        a.groups.put("科技股", new ArrayList<>(Arrays.asList("002415.SZ")));
        return a;
    }

    /**
     * Opens the edit page for one group, passing its name in the bundle under the
     * MyOptionalFragment.TYPE_NAME key.
     */
    private static EditSelectStockActivity editGroup(String name) {
        Bundle b = new Bundle();
        b.putString(MyOptionalFragment.TYPE_NAME, name);
        return ScreenSupport.open(EditSelectStockActivity.class, b);
    }

    @Test
    public void renamesAGroup() {
        Store.Account a = withGroups();
        EditSelectStockActivity page = editGroup("科技股");
        ((EditText) page.findViewById(R.id.ay_edit_name_et)).setText("成长股");
        page.findViewById(R.id.ay_edit_edit_tv).performClick();
        // Waits for both the new key and the page finishing, so the checks below run only after
        // the rename has gone through and the page has closed.
        ScreenSupport.await(() -> a.groups.containsKey("成长股") && page.isFinishing());
        // The renamed group keeps its place after 默认分组 and keeps its codes, so ["002415.SZ"] moves
        // from 科技股 to 成长股.
        assertEquals(Arrays.asList("默认分组", "成长股"), new ArrayList<>(a.groups.keySet()));
        assertEquals(Arrays.asList("002415.SZ"), a.groups.get("成长股"));
    }

    @Test
    public void deletesAGroupButNotTheDefaultOne() {
        Store.Account a = withGroups();
        // The default group is tried first; its delete is refused with a toast, and the final
        // keySet check confirms that it survived.
        editGroup("默认分组").findViewById(R.id.ay_edit_del_tv).performClick();
        assertEquals("默认分组不能删除", ShadowToast.getTextOfLatestToast());
        EditSelectStockActivity page = editGroup("科技股");
        page.findViewById(R.id.ay_edit_del_tv).performClick();
        ScreenSupport.await(() -> !a.groups.containsKey("科技股") && page.isFinishing());
        assertEquals(Arrays.asList("默认分组"), new ArrayList<>(a.groups.keySet()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDefaultGroupsDeleteIsGreyedButReadable() throws Exception {
        withGroups();
        // Sampled backgrounds of the delete button: index 0 for 默认分组, index 1 for 科技股.
        int[] backs = new int[2];
        String[] names = {"默认分组", "科技股"};
        for (int i = 0; i < 2; i++) {
            Bundle b = new Bundle();
            b.putString(MyOptionalFragment.TYPE_NAME, names[i]);
            TextView del = (TextView) ScreenSupport.drive(EditSelectStockActivity.class, b).find("ay_edit_del_tv");
            // The pixel at (2, 2) inside the delete view serves as its background colour; the text
            // colour is read separately.
            backs[i] = ScreenSupport.pixel(del, 2, 2);
            // 4.5 is the WCAG AA minimum for normal text, so the greyed button must stay readable.
            assertTrue(contrast(del.getCurrentTextColor(), backs[i]) >= 4.5);
        }
        // Greyed is shown by the default group's background differing from the other group's.
        assertNotEquals(backs[0], backs[1]);
    }

    /** The contrast ratio of two colours by their relative luminance (WCAG). */
    static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        // Puts the lighter colour over the darker, each with 0.05 added; white (1.0) on black
        // (0.0) gives 1.05 / 0.05 = 21, and two equal colours give 1.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * Relative luminance in 0..1. Each 8-bit channel is scaled to 0..1, linearised by plain
     * division below 0.03928 and by the 2.4 power curve above it, then weighted. Pure red gives
     * 0.2126, black gives 0, and white gives 0.2126 + 0.7152 + 0.0722 = 1.0. Alpha is ignored.
     */
    static double luminance(int c) {
        double l = 0;
        int[] channels = {Color.red(c), Color.green(c), Color.blue(c)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double v = channels[i] / 255.0;
            l += weights[i] * (v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    @Test
    public void addsAStockToTheCheckedGroup() {
        Store.Account a = withGroups();
        Bundle b = new Bundle();
        // HINT_STOCK_GROUP carries the bare code and GROUP_CODE_TYPE the code with its market
        // suffix; the store is later checked for the suffixed form.
        b.putString("HINT_STOCK_GROUP", "600215");
        b.putString("GROUP_CODE_TYPE", "600215.SH");
        AddSelectStockActivity page = ScreenSupport.open(AddSelectStockActivity.class, b);
        ListView groups = page.findViewById(R.id.ay_select_list_lv);
        // Two rows, one per group from withGroups; the adapter is absent until the group list has
        // loaded.
        ScreenSupport.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        ((CheckBox) groups.getAdapter().getView(1, null, groups).findViewById(R.id.item_sel_check_cb)).setChecked(true);
        page.findViewById(R.id.ay_select_cause_ll).performClick();
        ScreenSupport.await(() -> a.groups.get("科技股").contains("600215.SH"));
        // The unchecked default group keeps only its original code.
        assertEquals(Arrays.asList("600101.SH"), a.groups.get("默认分组"));
    }

    @Test
    public void groupsStayCheckedAsLeftWhenRowsAreDrawnAgain() {
        Store.Account a = withGroups();
        // A third, empty group whose row is checked and then unchecked again.
        a.groups.put("科技", new ArrayList<>());
        Bundle b = new Bundle();
        b.putString("HINT_STOCK_GROUP", "600215");
        b.putString("GROUP_CODE_TYPE", "600215.SH");
        AddSelectStockActivity page = ScreenSupport.open(AddSelectStockActivity.class, b);
        ListView groups = page.findViewById(R.id.ay_select_list_lv);
        ScreenSupport.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3);
        ((CheckBox) groups.getAdapter().getView(1, null, groups).findViewById(R.id.item_sel_check_cb)).setChecked(true);
        CheckBox tech = groups.getAdapter().getView(2, null, groups).findViewById(R.id.item_sel_check_cb);
        tech.setChecked(true);
        tech.setChecked(false);
        // Row 1 must still read checked after row 2 was toggled on and off.
        assertTrue(((CheckBox) groups.getAdapter().getView(1, null, groups).findViewById(R.id.item_sel_check_cb)).isChecked());
        page.findViewById(R.id.ay_select_cause_ll).performClick();
        ScreenSupport.await(() -> a.groups.get("科技股").contains("600215.SH"));
        // Because 科技 was unchecked again, the stock must not have been added to it.
        assertEquals(new ArrayList<>(), a.groups.get("科技"));
    }
}
