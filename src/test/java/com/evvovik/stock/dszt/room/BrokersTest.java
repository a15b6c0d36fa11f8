/*
 * Robolectric tests of the broker pages: the recommended list in DealActivity, choosing a broker
 * there and moving on to AddTicketBusinessActivity to add another, and that page's letter headers
 * and search. Tests that count additions clear the account's brokers table first and read it back
 * after the clicks.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Brokers: the recommended list (DealActivity) and choosing a broker to add under the A–Z index. */
@RunWith(RobolectricTestRunner.class)
public class BrokersTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    @Test
    public void dealPageListsTheRecommendedBrokers() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(DealActivity.class, null);
        RecyclerView rv = app.top().findViewById(R.id.ft_deal_recycler_rv);
        // Six recommended brokers are expected from the account's data.
        ScreenSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
    }

    @Test
    public void dealPageChoosesABrokerAndItsMoreBrokersAddsOne() throws Exception {
        Store.Account a = ScreenSupport.signIn();
        a.table("brokers").clear();
        AppDriver app = ScreenSupport.drive(DealActivity.class, null);
        RecyclerView rv = app.top().findViewById(R.id.ft_deal_recycler_rv);
        // Waits until the list is laid out with more than one row, the first shorter than the
        // list, so the taps below reach real views.
        ScreenSupport.await(() -> rv.getChildCount() > 1 && rv.getChildAt(0).getHeight() < rv.getHeight());
        assertTrue(app.tap("ll_choose_bussiness"));
        assertTrue(app.tap("tv_complete"));

        assertTrue(app.tap("更多券商"));
        // The full broker list opens as AddTicketBusinessActivity.
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof AddTicketBusinessActivity);
        RecyclerView all = app.top().findViewById(R.id.recyclerView);
        ScreenSupport.await(() -> all.getChildCount() > 0);
        // Adding the first broker returns to DealActivity and leaves exactly one row in the
        // brokers table.
        all.getChildAt(0).findViewById(R.id.layout_item).performClick();
        ScreenSupport.await(() -> ScreenSupport.top(app) instanceof DealActivity);
        assertEquals(1, a.table("brokers").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void brokersAreGroupedByLetterAndTheSearchedOneIsAdded() throws Exception {
        Store.Account a = ScreenSupport.signIn();
        a.table("brokers").clear();
        AppDriver app = ScreenSupport.drive(AddTicketBusinessActivity.class, null);
        RecyclerView rv = app.top().findViewById(R.id.recyclerView);
        ScreenSupport.await(() -> rv.getChildCount() == 6);
        List<String> heads = new ArrayList<>();
        // Only rows that start a new letter show tv_key, so collecting the visible ones gives the
        // letter heads in order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView key = rv.getChildAt(i).findViewById(R.id.tv_key);
            if (key.getVisibility() == View.VISIBLE) heads.add(key.getText().toString());
        }
        assertEquals(Arrays.asList("B", "C", "D", "H", "N", "S"), heads);

        // The search text narrows the list to one row, identified by its shown name.
        assertTrue(app.type("edt_search", "hc"));
        ScreenSupport.await(() -> rv.getChildCount() == 1);
        assertEquals("华晨证券", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_stock_name)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.layout_item).performClick();
        ScreenSupport.await(() -> !a.table("brokers").isEmpty());
        // The stored row is JSON whose id for this broker is "2".
        assertEquals("2", a.table("brokers").get(0).getString("id"));
        // top() may be null once the page has gone, so both null and finishing count as closed.
        ScreenSupport.await(() -> app.top() == null || app.top().isFinishing());
    }
}
