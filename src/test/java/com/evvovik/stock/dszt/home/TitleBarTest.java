/*
 * The test opens PagePushSetting with pushType "0", flips the "swith_transfer" switch, and checks
 * that the title bar's left group holds a single child. It then clicks that child as the back
 * button and expects the seed account's "push0" settings to hold "0" under key "10". The @After
 * hook calls ScreenSupport.restore, which puts the account's groups and tables back.
 */
package com.evvovik.stock.dszt.home;

import android.os.Bundle;
import android.view.ViewGroup;

import com.evvovik.stock.dszt.market.ScreenSupport;
import com.evvovik.stock.dszt.user.PagePushSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** A page that adds its own back to the title bar shows that one back, and it keeps the page's changes. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @After
    public void tearDown() {
        ScreenSupport.restore();
    }

    @Test
    public void pageOwnBackIsTheOnlyBackAndSavesTheSwitches() throws Exception {
        Store.Account me = ScreenSupport.signIn();
        Bundle b = new Bundle();
        b.putString("pushType", "0");
        AppDriver app = ScreenSupport.drive(PagePushSetting.class, b);
        app.pump(1000);
        app.tap("swith_transfer");
        // The title bar's first child is taken as its left area; exactly one child there means no
        // second back control was added next to the page's own.
        ViewGroup left = (ViewGroup) ((ViewGroup) app.find("title_bar")).getChildAt(0);
        assertEquals(1, left.getChildCount());
        // The back is clicked directly on the view, and the following pump lets the save request
        // reach the stub server.
        left.getChildAt(0).performClick();
        app.pump(1000);
        // The saved value is read from the account in the stub store, not from the screen, so it
        // proves the switch change was sent when leaving.
        assertEquals("0", me.settings.getJSONObject("push0").getString("10"));
    }
}
