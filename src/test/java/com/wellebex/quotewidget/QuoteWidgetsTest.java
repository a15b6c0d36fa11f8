/*
 * Runs the quote widgets under Robolectric with the application context. The test feeds them
 * Realtime quotes, tick lists and tab clicks that it builds itself, then reads back the text of
 * their TextViews. Views are found by resource name through QWResUtil.getID or directly through
 * R.id. Two helpers build the quotes: an ordinary one at 12.35 against a 12.00 close, and a
 * limit-up one with only bids and an order queue.
 */
package com.wellebex.quotewidget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wellebex.quotewidget.item.DealDetails;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.item.StockTickItem;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;
import com.wellebex.quotewidget.widget.QWStockRealtimeWidget;
import com.wellebex.quotewidget.widget.QiiButtonGroupHasBG;
import com.wellebex.quotewidget.widget.QiiLevel1Widget;
import com.wellebex.quotewidget.widget.QiiLevel2LandscapeWidget;
import com.wellebex.quotewidget.widget.QiiLevel2PortraitWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The quote widgets show a stock's quote, ticks and tabs as a caller gives them. */
@RunWith(RobolectricTestRunner.class)
public class QuoteWidgetsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A fresh Realtime is built on each call, so one test's changes cannot reach another.
     */
    private static Realtime realtime() {
        Realtime realtime = new Realtime(new Stock("600318", "XSHG.ESA"));
        realtime.setPreClosePrice(12.0);
        realtime.setNewPrice(12.35);
        return realtime;
    }

    /**
     * The id is looked up by its resource name at run time, and the view must be a TextView or the
     * cast throws.
     */
    private String text(View root, String id) {
        return ((TextView) root.findViewById(QWResUtil.getID(ctx, id))).getText().toString();
    }

    @Test
    public void realtimeWidgetInStandardTextSizeShowsTheQuote() {
        QWStockRealtimeWidget widget = new QWStockRealtimeWidget(ctx, new String[]{QWStockRealtimeWidget.OPENPRICEKEY},
                new String[]{QWStockRealtimeWidget.VOLUMEKEY}, 3, false, false);
        // The text values and colours are set up before the model is attached, and the test then
        // expects the last-price field to show 12.35.
        widget.initTextValueAndColor();
        RealtimeViewModel model = new RealtimeViewModel();
        model.setRealtime(realtime());
        widget.setRealtimeViewModel(model);
        assertEquals("12.35", text(widget, "hlsdb_quote_last"));
    }

    @Test
    public void priceEndingInFiveRoundsUp() {
        // As a double, 1.005 is stored just below 1.005, so plain half-up rounding of the raw
        // double would give 1.00; format must still answer 1.01.
        assertEquals("1.01", QWFormatUtils.format(2, 1.005));
    }

    @Test
    public void level1ShowsTheFirstEightOfTenNightTicks() {
        QiiLevel1Widget widget = new QiiLevel1Widget(ctx);
        widget.setRealtime(realtime());
        ArrayList<StockTickItem> ticks = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            StockTickItem tick = new StockTickItem();
            // Minutes are packed as hmmss digits, so 13000 + i reads as 1:30:0i; i = 4 gives
            // 1:30:04.
            tick.setMinutes(13000 + i); // 1:30:0i
            tick.setPrice(12.35);
            tick.setTotalVolume(500);
            ticks.add(tick);
        }
        DealDetails details = new DealDetails();
        details.setDealDetails(ticks);
        widget.setTickData(details);
        assertEquals("1:30:00", text(widget, "hlsdb_left_lable_1"));
        // The first right label holds the fifth tick (13004), so the left column takes the ticks
        // before it.
        assertEquals("1:30:04", text(widget, "hlsdb_right_lable_1"));
        // The fourth right label holds the eighth tick (13007) and shows only its seconds. trim is
        // needed because the text is padded.
        assertEquals(":07", text(widget, "hlsdb_right_lable_4").trim());
    }

    @Test
    public void selectTabItemSelectsAnAddedTab() {
        QiiButtonGroupHasBG tabs = new QiiButtonGroupHasBG(ctx);
        int first = View.generateViewId(), second = View.generateViewId();
        tabs.addButton("分时", first);
        tabs.addButton("五日", second);
        final int[] clicked = {0};
        tabs.setOnButtonClick(v -> clicked[0] = v.getId());
        // Indexes are zero-based in order of addButton, so 1 is the second tab ("五日"). Selecting
        // it also fires the click listener with that tab's view id.
        tabs.selectTabItem(1);
        assertEquals(second, clicked[0]);
        assertTrue(tabs.findViewById(second).isSelected());
    }

    /** A stock at its limit-up price: bids with a queue of orders, no offers at all. */
    private static Realtime limitUp() {
        Realtime realtime = new Realtime();
        // The first bid at 11 is 10% above the 10 close, and hand is 100 shares per lot.
        realtime.setPreClosePrice(10);
        realtime.setHand(100);
        Realtime.PriceVolumeItem bid1 = new Realtime.PriceVolumeItem(11, 600);
        // entrustCount is what the portrait widget shows as "3笔".
        bid1.entrustCount = 3;
        // With hand 100, the queue 100, 200 and 300 is shown in lots as 1, 2 and 3.
        bid1.entrustQueue = new ArrayList<>(Arrays.asList(100, 200, 300));
        realtime.getBuyPriceList().add(bid1);
        realtime.getBuyPriceList().add(new Realtime.PriceVolumeItem(10.99, 500));
        return realtime;
    }

    @Test
    public void limitUpStockShowsItsBidQueue() {
        QiiLevel2PortraitWidget portrait = new QiiLevel2PortraitWidget(ctx);
        portrait.setRealtime(limitUp());
        // There are no offers, so the sell list is empty instead of showing placeholder rows.
        assertEquals("", ((TextView) portrait.findViewById(R.id.hlsdb_selllist_tv)).getText().toString());
        assertEquals("3笔", ((TextView) portrait.findViewById(R.id.hlsdb_level2_portrait_total_buy)).getText().toString());
        // The text is split on runs of spaces and only the first queue entry is checked: 100 / 100
        // = 1.
        assertEquals("1", ((TextView) portrait.findViewById(R.id.hlsdb_buylist_tv)).getText().toString().trim().split(" +")[0]);

        QiiLevel2LandscapeWidget landscape = new QiiLevel2LandscapeWidget(ctx);
        landscape.setRealtime(limitUp());
        // The landscape widget joins all three queue entries in lots with two spaces each: "1  2
        // 3".
        assertEquals("1  2  3", ((TextView) landscape.findViewById(R.id.hlsdb_buylist_tv)).getText().toString().trim());
    }
}
