/*
 * Walks the buying screens under Robolectric for a signed-in account, then checks the orders the
 * store records and what the screens show. The bank-transfer path goes from the privilege page to
 * the reservation page and then to the serial-number page, and its order is read back on the
 * buy-record page. The diagnosis and Alipay paths end on the pay page with a failure toast and an
 * order left at status "1". clearOrders empties the account's orders after each test, since the
 * assertions read orders.get(0) and one test expects none at all.
 */
package com.evvovik.stock.dszt.wxapi;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.ScreenSupport;
import com.evvovik.stock.dszt.user.PageBuyRecord;
import com.evvovik.stock.dszt.user.PagePrivilegeBuy;
import com.evvovik.stock.dszt.user.PageReservationSuccess;
import com.evvovik.stock.dszt.user.PageTrendTurn;
import com.evvovik.stock.dszt.user.PageUpdateNumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a product: bank-transfer order with its serial number, Alipay answering unpaid, buy records. */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {
    private Store.Account me;
    /**
     * An instance field, so the failure rule prints the screen of the test that failed; it is
     * reassigned whenever a test drives a new page.
     */
    private AppDriver app;

    @Rule
    public TestWatcher dump = new TestWatcher() {
        @Override
        protected void failed(Throwable e, Description d) {
            try {
                // If a test fails before driving any page, app is null and the exception is
                // swallowed, so the test's own failure is the one reported.
                System.out.println("FAILSCREEN " + d.getMethodName() + "\n" + app.screen());
            } catch (Exception ignored) {
            }
        }
    };

    @Before
    public void setUp() {
        me = ScreenSupport.signIn();
    }

    @After
    public void clearOrders() {
        me.table("orders").clear();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void privilegeOrderThenTransferSerialStaysUnpaid() throws Exception {
        Bundle b = new Bundle();
        // USER_PAY_TYPE selects the product the page offers; "101" leads on to an order, unlike
        // "999" in the next test.
        b.putString("USER_PAY_TYPE", "101");
        app = ScreenSupport.drive(PagePrivilegeBuy.class, b);
        app.pump(1000);
        app.tap("tv_now_buy");
        app.pump(1000);
        assertTrue(app.top() instanceof PageReservationSuccess);
        assertNotNull(app.find("示例银行上海分行"));
        app.tap("btn_done_order");
        assertTrue(app.top() instanceof PageUpdateNumber);
        // The first submit is left empty on purpose: it must only raise the fill-in-serial toast.
        app.tap("btn_submit_water");
        assertEquals("请填写流水号", ShadowToast.getTextOfLatestToast());
        app.type("edit_water_number", "SN20261217");
        app.tap("btn_submit_water");
        app.pump(1000);
        JSONObject order = me.table("orders").get(0);
        // Once the serial is saved, the button must read modify-serial, and the order must keep
        // the typed serial with status "2".
        assertNotNull(app.find("修改流水号"));
        assertEquals("SN20261217", order.getString("serialnumber"));
        assertEquals("2", order.getString("status"));

        app = ScreenSupport.drive(PageBuyRecord.class, null);
        app.pump(1500);
        assertNotNull(app.find("智能问股  1个月"));
        ImageView state = app.top().findViewById(R.id.iv_buy_type);
        // The status icon is identified by the drawable resource it was created from.
        assertEquals(R.mipmap.im_buy_hd, shadowOf(state.getDrawable()).getCreatedFromResId());
        for (int id : new int[]{R.id.tv_time_out, R.id.tv_give_water}) { // the newest row's 92dp holds its expiry and serial lines whole
            View line = app.top().findViewById(id);
            Rect seen = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is on screen, and a
            // visible height smaller than the view's own height means it is cut off, so together
            // they require each line to be shown whole.
            assertTrue(line.getGlobalVisibleRect(seen) && seen.height() == line.getHeight());
        }
    }

    @Test
    public void privilegeBuyWithoutItsPeriodsOrdersNothing() throws Exception {
        Bundle b = new Bundle();
        b.putString("USER_PAY_TYPE", "999"); // a product the server no longer has: the query fails
        app = ScreenSupport.drive(PagePrivilegeBuy.class, b);
        app.pump(1000);
        app.tap("tv_now_buy");
        // The buy tap must neither leave the page nor create an order.
        assertTrue(app.top() instanceof PagePrivilegeBuy);
        assertTrue(me.table("orders").isEmpty());
    }

    @Test
    public void diagnosisOfferReachesItsPriceListAndStaysUnpaid() throws Exception {
        Bundle b = new Bundle();
        // With type "6", the order created from the price list must be stored under productId "4"
        // with status "1".
        b.putString("type", "6");
        app = ScreenSupport.drive(PageTrendTurn.class, b);
        app.tap("立即开通");
        app.pump(1000);
        assertTrue(app.top() instanceof WXPayEntryActivity);
        assertNotNull(app.find("180天"));
        app.tap("立即支付");
        app.pump(2000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("4", me.table("orders").get(0).getString("productId"));
        assertEquals("1", me.table("orders").get(0).getString("status"));
    }

    @Test
    public void trendTurnPaysByAlipayAndStaysUnpaid() throws Exception {
        Bundle b = new Bundle();
        // An empty type, with the product's fields passed directly as extras: the pay button must
        // open WXPayEntryActivity, and paying must end in the failure toast with the new order at
        // status "1".
        b.putString("type", "");
        b.putString("pcode", "102");
        b.putString("url", "http://203.0.113.13/h5/product/102");
        b.putString("title", "盯盘助手");
        b.putString("jump_url", "http://203.0.113.13/h5/buy/102");
        b.putString("price", "198");
        b.putString("discountPrice", "198");
        b.putString("day", "1个月");
        b.putString("comboNo", "1");
        b.putString("payList", "");
        app = ScreenSupport.drive(PageTrendTurn.class, b);
        app.tap("ay_turn_pay_tv");
        app.pump(1000);
        assertTrue(app.top() instanceof WXPayEntryActivity);
        // A second pump after the pay page opens gives it time before its pay button is tapped.
        app.pump(1000);
        app.tap("ay_pay_pay_tv");
        app.pump(2000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", me.table("orders").get(0).getString("status"));
    }

    @Test
    public void myVipListsProductsAndBuyOpensTheOrderPage() throws Exception {
        app = ScreenSupport.drive(com.evvovik.stock.dszt.user.PageMyVip.class, null);
        app.pump(1500);
        assertNotNull(app.find("盯盘助手"));
        app.tap("tv_buy_it");
        app.pump(1000);
        assertTrue(app.top() instanceof PagePrivilegeBuy);
    }
}
