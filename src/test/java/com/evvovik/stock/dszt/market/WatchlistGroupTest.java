package com.evvovik.stock.dszt.market;

import android.widget.EditText;

import com.evvovik.stock.dszt.CreateSelectStockActivity;
import com.evvovik.stock.dszt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupTest {

    @Test
    public void createsAGroupOnTheServer() {
        Store.Account a = ScreenSupport.signIn();
        CreateSelectStockActivity page = ScreenSupport.open(CreateSelectStockActivity.class, null);
        ((EditText) page.findViewById(R.id.ay_create_name_et)).setText("科技股");
        page.findViewById(R.id.ay_create_finish_tv).performClick();
        ScreenSupport.await(() -> a.groups.containsKey("科技股"));
        ScreenSupport.await(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyNameIsRefusedWithTheAppsMessage() {
        Store.Account a = ScreenSupport.signIn();
        int before = a.groups.size();
        CreateSelectStockActivity page = ScreenSupport.open(CreateSelectStockActivity.class, null);
        page.findViewById(R.id.ay_create_finish_tv).performClick();
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, a.groups.size());
        assertFalse(page.isFinishing());
    }
}
