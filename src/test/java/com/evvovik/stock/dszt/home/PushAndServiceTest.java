package com.evvovik.stock.dszt.home;

import android.content.Intent;

import com.evvovik.stock.dszt.browser.PageInnerBrowser;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.AppDriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A tapped push lands on the page it names; customer service answers over the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushAndServiceTest {

    @SuppressWarnings("unchecked")
    private static AppDriver start(Intent it) throws Exception {
        AppDriver app = new AppDriver();
        java.lang.reflect.Field f = AppDriver.class.getDeclaredField("stack");
        f.setAccessible(true);
        ((List<ActivityController<?>>) f.get(app)).add(Robolectric.buildActivity(
                (Class<android.app.Activity>) Class.forName(it.getComponent().getClassName()), it).setup());
        app.pump(1500);
        return app;
    }

    @Test
    public void pushWithAnH5JumpOpensThePageThroughHome() throws Exception {
        ScreenSupport.signIn();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), UMengPushHomeActivity.class);
        it.putExtra("body", "{\"extra\":\"{\\\"jump\\\":\\\"{\\\\\\\"action\\\\\\\":\\\\\\\"h5\\\\\\\",\\\\\\\"url\\\\\\\":\\\\\\\"http://203.0.113.10/h5/news/1\\\\\\\"}\\\"}\"}");
        AppDriver app = start(it);
        app.pump(2000);
        assertTrue(app.top() instanceof PageInnerBrowser);
    }

    @org.junit.Ignore("service.example is https: the JVM proxy sends CONNECT, which the plain-HTTP stand-in "
            + "cannot tunnel, so syncDsltServiceCustomer/getChatLast never answer (NimLoginUtil's onError is silent)")
    @Test
    public void customerServiceShowsTheAssignedService() throws Exception {
        ScreenSupport.signIn();
        com.evvovik.android.stock.runtime.AppPreferenceImplUtil.setServiceId("kf1001");
        AppDriver app = ScreenSupport.drive(com.evvovik.stock.dszt.mvp.ui.CustomerServiceAtv.class, null);
        app.pump(2000);
        assertNotNull(app.find("客服小智"));
    }
}
