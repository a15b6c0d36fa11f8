/*
 * Drives the app from a cold launch through AppDriver and checks which page is on top after each
 * step. The first test swipes through guidance and taps into login. It types an account and
 * password, runs the app for 3000 ms, then expects the home page and its market tab. The second
 * sets the system property stubs.latestVersion before launch and expects an upgrade prompt for
 * 1.0.8. It then follows the download to an install intent and a non-empty dslt.apk. The property
 * is cleared in finally, because system properties outlive the test in the same JVM.
 */
package com.evvovik.stock.dszt;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.splash.PageGuidance;
import com.evvovik.stock.dszt.user.PageLoginAndRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start as the manifest joins it: splash, guidance, login with a stored account, home; a newer version's upgrade. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstStartGoesThroughGuidanceAndLoginToHome() throws Exception {
        AppDriver app = AppDriver.launch();
        assertTrue(app.top() instanceof PageGuidance);

        // Four forward swipes on the guidance pager come before the tap on iv_content, and each
        // swipe must report true.
        for (int i = 0; i < 4; i++)
            assertTrue(app.swipe("vw_guidance_page", true));
        assertTrue(app.tap("iv_content"));
        assertTrue(app.top() instanceof PageLoginAndRegister);

        assertTrue(app.type("edt_account_input", "13800000000"));
        assertTrue(app.type("edt_password_input", "123456"));
        assertTrue(app.tap("btnLogin"));
        // Gives the login request time to be answered before the home page is expected on top.
        app.pump(3000);
        assertTrue(app.top() instanceof PageHome);

        assertTrue(app.tap("ll_market"));
        // The tab's icon is selected and the content frame is visible, so the tap changed the home
        // page's state rather than leaving it as it was.
        assertTrue(app.find("iv_market").isSelected());
        assertEquals(View.VISIBLE, app.find("fl_home_content").getVisibility());
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        System.setProperty("stubs.latestVersion", "1.0.8");
        try {
            // Granted before launch, because the final assertion reads the downloaded file back
            // from external storage.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppDriver app = AppDriver.launch();
            assertNotNull(app.find("是否升级到1.0.8版本？"));
            assertTrue(app.tap("升级"));
            app.pump(3000);
            app.find("安装").performClick();
            // The install button's click starts an activity from the application, and that intent
            // must carry the APK MIME type.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(new File(Environment.getExternalStorageDirectory(), "dslt.apk").length() > 0);
        } finally {
            System.clearProperty("stubs.latestVersion");
        }
    }
}
