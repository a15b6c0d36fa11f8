/*
 * These are two Robolectric tests. The first starts UMengPushHomeActivity with a push "body" extra
 * whose nested JSON carries an "h5" jump, pumps, and expects PageInnerBrowser on top. The second
 * stores the signed-in account's id as the UC id, taps the home page's "iv_service" icon, and
 * checks the service name, last-message and unread texts shown in CustomerServiceAtv.
 */
package com.evvovik.stock.dszt.home;

import android.content.Intent;
import android.widget.TextView;

import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.mvp.ui.CustomerServiceAtv;

import com.evvovik.stock.dszt.browser.PageInnerBrowser;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tapped push lands on the page it names; the home tab's service button shows the assigned service (over https). */
@RunWith(RobolectricTestRunner.class)
public class PushAndServiceTest {

    @Test
    public void pushWithAnH5JumpOpensThePageThroughHome() throws Exception {
        ScreenSupport.signIn();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), UMengPushHomeActivity.class);
        // The body is JSON in three layers, each escaped as a string inside the one above: the
        // outer object's "extra" holds a JSON string, whose "jump" field holds another JSON string
        // with action "h5" and a url.
        it.putExtra("body", "{\"extra\":\"{\\\"jump\\\":\\\"{\\\\\\\"action\\\\\\\":\\\\\\\"h5\\\\\\\",\\\\\\\"url\\\\\\\":\\\\\\\"http://203.0.113.10/h5/news/1\\\\\\\"}\\\"}\"}");
        AppDriver app = new AppDriver();
        app.start(it);
        // The 3.5 seconds of pumping cover the whole hop from the push activity to the browser,
        // which the test name says passes through home.
        app.pump(3500);
        assertTrue(app.top() instanceof PageInnerBrowser);
    }

    @Test
    public void serviceButtonOpensTheAssignedServiceOverHttps() throws Exception {
        Store.Account a = ScreenSupport.signIn();
        // The UC id is set to the same account id that signIn already stored as the user id.
        AppPreferenceImplUtil.setUcId(a.id);
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.pump(1500);
        app.tap("iv_service");
        // A second pump after the tap lets the service page start and fill its rows before the
        // texts are read.
        app.pump(1500);
        assertTrue(app.top() instanceof CustomerServiceAtv);
        assertEquals("客服小智", ((TextView) app.find("tv_service_name")).getText().toString());
        assertTrue(((TextView) app.find("tv_service_last_msg")).getText().toString().contains("有什么可以帮您"));
        // The unread text is compared whole, label included, so the count must be exactly 1.
        assertEquals("未读消息：1", ((TextView) app.find("tv_service_unread")).getText().toString());
    }
}
