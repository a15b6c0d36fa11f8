/*
 * Robolectric tests drive the home page through AppDriver after ScreenSupport.signIn has started
 * HttpStub and stored a session for the seed account. One test waits for the "诊股" icon, checks
 * that the banner and the "沪综示例指数" card are present, then taps the search row and expects
 * PageHomeSearch on top. Another test taps "盯盘" and expects PageInnerBrowser with a "管理" control.
 * The third runs under native graphics and measures the change value and percent text of each of
 * the three index cards, so that each fits on one line and stays inside its card.
 */
package com.evvovik.stock.dszt.home;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.stock.dszt.browser.PageInnerBrowser;
import com.evvovik.stock.dszt.market.ScreenSupport;
import com.evvovik.stock.dszt.trade.PageHomeSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppDriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab shows the stand-in's banners, icons and index cards; its search box opens stock search. */
@RunWith(RobolectricTestRunner.class)
public class PageTabHomeTest {

    @Test
    public void homeTabShowsBannerIconsIndicesAndOpensSearch() throws Exception {
        ScreenSupport.signIn();
        // This overwrites the data token that signIn has just stored, so this test loads the home
        // page without the token signIn issued.
        AppUserPreferenceUtil.setDataToken("");
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.pump(2000);
        // The first wait sits before any assertion because the icons only appear after the answers
        // are handled; await keeps idling the main looper for up to ten seconds.
        ScreenSupport.await(() -> app.find("诊股") != null);
        assertNotNull(app.find("home_banner"));
        assertNotNull(app.find("诊股"));
        assertNotNull(app.find("沪综示例指数"));
        app.tap("ll_search");
        assertTrue(app.top() instanceof PageHomeSearch);
    }

    @Test
    public void stareIconOpensTheStareBrowserWithItsControls() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.pump(2000);
        app.tap("盯盘");
        assertTrue(app.top() instanceof PageInnerBrowser);
        assertNotNull(app.find("管理"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void indexCardsShowEachChangeWholeWithItsPercent() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        // The card list is looked up right after drive, before it has children; the wait below
        // polls that same RecyclerView until it holds its cards.
        androidx.recyclerview.widget.RecyclerView cards = app.top().findViewById(com.evvovik.stock.dszt.R.id.rv_home_index);
        // The wait needs all three cards bound and the third card's percent text ending in "%",
        // because the widths measured below only mean something once the final texts are set.
        ScreenSupport.await(() -> cards.getChildCount() == 3 && ((android.widget.TextView) cards.getChildAt(2)
                .findViewById(com.evvovik.stock.dszt.R.id.shangzheng_zdf)).getText().toString().endsWith("%"));
        // The extra pump gives a layout pass after the texts change, so the line counts and
        // layouts read below match the new texts.
        app.pump(300);
        for (int i = 0; i < 3; i++) {
            android.view.View card = cards.getChildAt(i);
            for (int id : new int[]{com.evvovik.stock.dszt.R.id.shangzheng_zdz, com.evvovik.stock.dszt.R.id.shangzheng_zdf}) {
                android.widget.TextView t = card.findViewById(id);
                int[] at = new int[2], cardAt = new int[2];
                t.getLocationInWindow(at);
                card.getLocationInWindow(cardAt);
                // The change value and the percent must each take exactly one line.
                org.junit.Assert.assertEquals(1, t.getLineCount());
                // The laid-out text line must fit the view's inner width, which is the width minus
                // the total left and right padding.
                assertTrue(t.getLayout().getLineWidth(0) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
                // Both positions are in window coordinates, so this checks that the text view's
                // right edge does not pass the card's right edge.
                assertTrue(at[0] + t.getWidth() <= cardAt[0] + card.getWidth());
            }
        }
    }
}
