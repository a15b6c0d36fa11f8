package com.evvovik.stock.dszt.home;

import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void eachTabShowsItsContent() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.pump(2000);
        System.out.println(app.screen());
        for (String tab : new String[]{"ll_info", "ll_market", "ll_optional", "ll_dmy_vip", "ll_my"}) {
            app.tap(tab);
            app.pump(1500);
            System.out.println("TAB " + tab + "\n" + app.screen());
        }
    }
}
