package com.evvovik.stock.dszt.user;

import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppDriver;

import static org.junit.Assert.assertNotNull;

/** The three-minute audio list shows its rows. */
@RunWith(RobolectricTestRunner.class)
public class PageThreeMinTest {

    @Test
    public void listShowsItsRows() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageThreeMin.class, null);
        app.pump(1500);
        assertNotNull(app.find("item_min_time_tv"));
        assertNotNull(app.find("item_min_star_iv"));
    }
}
