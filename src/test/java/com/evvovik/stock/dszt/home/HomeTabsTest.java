/*
 * Signs in and drives PageHome, checking the banner, the home content and then each bottom tab
 * after tapping it: the live-video web view with its token, the market pager, the empty watchlist,
 * the VIP functions, and the user's own nickname. Tab content loads asynchronously, so the driver
 * is pumped before the slower tabs are checked. A second test rebuilds the activity and counts the
 * home-tab fragments. Both a restored fragment and a newly added one would bring the count above
 * one.
 */
package com.evvovik.stock.dszt.home;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.fragment.PageTabHome;
import com.evvovik.stock.dszt.market.ScreenSupport;
import com.evvovik.stock.dszt.widget.UIHomeBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.AppDriver;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The six bottom tabs of PageHome, each showing what the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void eachTabShowsItsContent() throws Exception {
        Store.Account me = ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.pump(1500);
        UIHomeBannerView banner = app.top().findViewById(R.id.home_banner);
        // The banner's first child is its ViewPager, and that pager's adapter must hold three
        // pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertNotNull(app.find("诊股"));
        assertNotNull(app.find("沪综示例指数"));

        app.tap("ll_info");
        WebView live = app.top().findViewById(R.id.browse);
        // Switching to the info tab puts a web view on top. The address it last loaded must
        // contain the live-video path followed by a token.
        assertTrue(shadowOf(live).getLastLoadedUrl().contains("/h5/video/live?token="));

        app.tap("ll_market");
        assertNotNull(app.find("vp_market"));
        assertNotNull(app.find("默认分组"));

        app.tap("ll_optional");
        assertNotNull(app.find("暂无自选股"));

        app.tap("ll_dmy_vip");
        app.pump(1000);
        assertNotNull(app.find("常用功能"));
        assertNotNull(app.find("趋势转折"));

        app.tap("ll_my");
        app.pump(1000);
        assertNotNull(app.find(me.nickName));
        // Besides showing the nickname, the "my" tab marks its own icon as selected.
        assertTrue(app.find("iv_me").isSelected());
    }

    @Test
    public void aRecreatedHomeShowsItsTabOnce() throws Exception {
        ScreenSupport.signIn();
        ActivityController<PageHome> home = Robolectric.buildActivity(PageHome.class).setup();
        // recreate destroys the activity and builds a new one from its saved state, and the
        // fragment manager restores its fragments. Exactly one PageTabHome must remain.
        home.recreate();
        int shown = 0;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments())
            if (f instanceof PageTabHome) shown++;
        assertEquals(1, shown);
    }
}
