/*
 * The tests open StockHintActivity for stock "600101" and wait until the name view is neither
 * empty nor "--". One test enters 5 in "ay_stock_up_et", taps finish, waits for the "设置成功" toast,
 * and looks for a "prewarning" row with upRange "5" in the account's store. The other enters 500
 * and waits for the "设置的数值超出范围" toast.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StockHintActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StockHintActivityTest {

    @After
    public void restoreStore() {
        ScreenSupport.restore();
    }

    private StockHintActivity open() {
        Bundle b = new Bundle();
        b.putString("HINT_STOCK_CONTENT", "600101");
        StockHintActivity page = ScreenSupport.open(StockHintActivity.class, b);
        // Waiting for a real name means the stock's data has loaded before any threshold is
        // entered or finish is tapped.
        ScreenSupport.await(() -> !"--".contentEquals(((android.widget.TextView) page.findViewById(R.id.ay_stock_name_tv)).getText())
                && ((android.widget.TextView) page.findViewById(R.id.ay_stock_name_tv)).length() > 0);
        return page;
    }

    @Test
    public void savesAPriceAlert() {
        Store.Account a = ScreenSupport.signIn();
        StockHintActivity page = open();
        ((EditText) page.findViewById(R.id.ay_stock_up_et)).setText("5");
        page.findViewById(R.id.ay_stock_finish_tv).performClick();
        ScreenSupport.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean stored = false;
        // The |= runs over every row, so the check passes if any stored alert has upRange "5".
        for (JSONObject o : a.table("prewarning")) stored |= "5".equals(o.getString("upRange"));
        assertTrue(stored);
    }

    @Test
    public void anOutOfRangeThresholdGetsTheMessage() {
        ScreenSupport.signIn();
        StockHintActivity page = open();
        ((EditText) page.findViewById(R.id.ay_stock_up_et)).setText("500");
        page.findViewById(R.id.ay_stock_finish_tv).performClick();
        ScreenSupport.await(() -> "设置的数值超出范围".equals(ShadowToast.getTextOfLatestToast()));
    }
}
