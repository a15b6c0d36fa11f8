package com.evvovik.stock.dszt.home;

import android.content.Intent;

import com.evvovik.stock.dszt.browser.PageInnerBrowser;
import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AppDriver;

import static org.junit.Assert.assertTrue;

/** A tapped push lands on the page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushAndServiceTest {

    @Test
    public void pushWithAnH5JumpOpensThePageThroughHome() throws Exception {
        ScreenSupport.signIn();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), UMengPushHomeActivity.class);
        it.putExtra("body", "{\"extra\":\"{\\\"jump\\\":\\\"{\\\\\\\"action\\\\\\\":\\\\\\\"h5\\\\\\\",\\\\\\\"url\\\\\\\":\\\\\\\"http://203.0.113.10/h5/news/1\\\\\\\"}\\\"}\"}");
        AppDriver app = new AppDriver();
        app.start(it);
        app.pump(3500);
        assertTrue(app.top() instanceof PageInnerBrowser);
    }
}
