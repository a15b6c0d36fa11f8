/*
 * Runs the three-minute audio page with ShadowMediaPlayer media registered for each track URL. The
 * tests check that rows appear and that the player moves through the tracks and wraps around the
 * list. They also check that a second tap during loading replaces the first. optNum is read as the
 * zero-based track index, and ay_min_number_tv shows it one-based.
 */
package com.evvovik.stock.dszt.user;

import android.widget.TextView;

import com.evvovik.stock.dszt.market.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The three-minute audio list shows its rows and plays them. */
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

    @Test
    public void playAfterTheLastTrackEndedStartsTheFirst() throws Exception {
        // MediaInfo takes duration then preparation delay: tracks 1 to 9 last 600000 ms, and
        // tracks 10 to 12 last 500 ms, all with no delay.
        for (int i = 1; i <= 12; i++) // the tenth, last of the first page, is short
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10/audio/" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(i < 10 ? 600_000 : 500, 0));
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageThreeMin.class, null);
        app.pump(1500);
        app.tap("ay_min_on_iv"); // nothing played yet: "previous" plays the last track
        app.pump(1500);
        app.tap("ay_min_star_iv");
        // After 500 ms the short tenth track has ended, so play must restart at index 0.
        app.pump(500);
        assertEquals(0, ((PageThreeMin) app.top()).optNum);
        assertEquals("1", ((TextView) app.find("ay_min_number_tv")).getText().toString()); // the first issue
    }

    @Test
    public void anotherTrackTappedWhileOneIsStillLoadingPlaysInstead() throws Exception {
        for (int i = 1; i <= 10; i++)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10/audio/" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(600_000, 3000));
        // ASSERT makes any call in a state the player does not allow throw, so touching the
        // still-loading first player fails the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageThreeMin.class, null);
        app.pump(1500);
        PageThreeMin page = (PageThreeMin) app.top();
        page.itemClick(0);
        page.itemClick(1); // the first track is still loading
        app.pump(1500);
        // The second row is index 1 and is shown as "2".
        assertEquals(1, page.optNum);
        assertEquals("2", ((TextView) app.find("ay_min_number_tv")).getText().toString());
    }
}
