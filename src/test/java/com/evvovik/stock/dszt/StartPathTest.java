package com.evvovik.stock.dszt;

import android.view.View;

import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.splash.PageGuidance;
import com.evvovik.stock.dszt.user.PageLoginAndRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** First start as the manifest joins it: splash, guidance, login with a stored account, home. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstStartGoesThroughGuidanceAndLoginToHome() throws Exception {
        AppDriver app = AppDriver.launch();
        assertTrue(app.top() instanceof PageGuidance);

        for (int i = 0; i < 4; i++)
            assertTrue(app.swipe("vw_guidance_page", true));
        assertTrue(app.tap("iv_content"));
        assertTrue(app.top() instanceof PageLoginAndRegister);

        assertTrue(app.type("edt_account_input", "13800000000"));
        assertTrue(app.type("edt_password_input", "123456"));
        assertTrue(app.tap("btnLogin"));
        app.pump(3000);
        assertTrue(app.top() instanceof PageHome);

        assertTrue(app.tap("ll_market"));
        assertTrue(app.find("iv_market").isSelected());
        assertEquals(View.VISIBLE, app.find("fl_home_content").getVisibility());
    }
}
