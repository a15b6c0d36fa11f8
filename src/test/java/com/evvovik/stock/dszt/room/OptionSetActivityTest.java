/*
 * Robolectric tests of OptionSetActivity, the alert page for watched stocks. One test checks that
 * tapping a watched stock shows its single-stock settings; the other checks that saving a rise
 * value for a stock with no setting yet creates a stare record. Both put 600101.SH into 默认分组, open
 * the page, and lay the list out by hand so that a first row exists to click.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OptionSetActivityTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void tappingAWatchedStockOpensItsAlertSettings() {
        Store.Account a = ScreenSupport.signIn();
        a.groups.put("默认分组", new ArrayList<>(Arrays.asList("600101.SH")));
        OptionSetActivity page = ScreenSupport.open(OptionSetActivity.class, null);
        RecyclerView list = page.findViewById(R.id.ay_option_rv);
        ScreenSupport.await(() -> list.getAdapter().getItemCount() > 0);
        // Measures the list and lays it out at 1080 by 1920 so that getChildAt(0) returns a real
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ay_option_single_ll).getVisibility());
        // Only the first six characters are compared, since the label can carry more after the
        // code.
        assertEquals("600101", ((TextView) page.findViewById(R.id.ay_option_code_tv)).getText().toString().substring(0, 6));
    }

    @Test
    public void theFirstSaveOfAStockNeverSetCreatesItsSetting() {
        Store.Account a = ScreenSupport.signIn();
        a.groups.put("默认分组", new ArrayList<>(Arrays.asList("600101.SH")));
        // An empty stare table means the save has to create the record rather than update one.
        a.table("stare").clear();
        OptionSetActivity page = ScreenSupport.open(OptionSetActivity.class, null);
        RecyclerView list = page.findViewById(R.id.ay_option_rv);
        ScreenSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Waits 1.5 s of wall-clock time so the request started by the tap has answered before the
        // value is typed.
        long answered = System.currentTimeMillis() + 1500;
        ScreenSupport.await(() -> System.currentTimeMillis() > answered);
        ((EditText) page.findViewById(R.id.ay_option_rose_et)).setText("5");
        page.findViewById(R.id.ay_option_cause_tv).performClick();
        ScreenSupport.await(() -> a.table("stare").size() == 1);
        // The created record holds the typed value as the string "5" at datas.pmyd[0].param.
        assertEquals("5", a.table("stare").get(0).getJSONObject("datas").getJSONArray("pmyd").getJSONObject(0).getString("param"));
    }
}
