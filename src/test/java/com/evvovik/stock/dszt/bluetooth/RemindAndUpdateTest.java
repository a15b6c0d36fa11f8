/*
 * Checks the health manager's reminder and firmware-update pages against a band that stays
 * connected. Before each test, the setup logs in, opens a connected health manager and waits until
 * the band's device info is there. The two reminder tests open the setting page, either pick a
 * duration on the wheel or keep the band's own one, then switch the reminder on. They read the
 * long-sit settings back from the band, so they check what the band stores and not only what the
 * screen shows. The update test confirms an upgrade and then checks both the page text and the
 * version the band reports.
 */
package com.evvovik.stock.dszt.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.bean.VersionBean;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.evvovik.stock.dszt.R;
import com.zyyoona7.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The health manager's rows to the long-sit reminder and the firmware update, with the band connected. */
@RunWith(RobolectricTestRunner.class)
public class RemindAndUpdateTest {
    private HealthManagerActivity page;

    @Before
    public void connect() throws Exception {
        BandTestSupport.login();
        page = BandTestSupport.connectedHealthManager();
        // The tests start only after this holds, because the pages they open read their values
        // from the band when they open. If device info were still null, those reads would fail.
        BandTestSupport.idleUntil(() -> BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null);
    }

    @Test
    public void longSitReminderSetOnTheBand() throws Exception {
        SettingRemindActivity remind = BandTestSupport.open(page, R.id.ay_health_setting_ll, SettingRemindActivity.class);
        BandTestSupport.tap(remind.findViewById(R.id.ay_setting_duration_ll));
        ((WheelView<?>) remind.findViewById(R.id.wheelView)).setSelectedItemPosition(1);
        BandTestSupport.tap(remind.findViewById(R.id.ay_setting_cause_tv));
        assertEquals("45分钟", ((TextView) remind.findViewById(R.id.ay_setting_time_tv)).getText().toString());

        // setPressed makes the click look like a touch. performClick on a Switch toggles it, here
        // to on, which sends the settings to the band.
        Switch on = remind.findViewById(R.id.ay_setting_remind_sw);
        on.setPressed(true);
        on.performClick();
        // The settings are read back from the band and cast to Longsit, so the assertions check
        // the band's stored state.
        Longsit set = (Longsit) BandTestSupport.readBand(DataManager.getReadLongsitBytes(true), CallbackMode.LONG_SIT);
        assertEquals(SwithMode.ON, set.getMode());
        assertEquals(45, set.getDuration());
        // The page never changes the end hour, so the band's own value of 18 survives the write.
        assertEquals(18, set.getEndHour()); // the band's own end time, read when the page opened
    }

    @Test
    public void longSitReminderKeepsTheBandsDuration() throws Exception {
        SettingRemindActivity remind = BandTestSupport.open(page, R.id.ay_health_setting_ll, SettingRemindActivity.class);
        TextView time = remind.findViewById(R.id.ay_setting_time_tv);
        // The switch is clicked only after the page shows the band's own 60 minutes. Otherwise the
        // write could go out before that value had loaded.
        BandTestSupport.idleUntil(() -> "60分钟".equals(time.getText().toString()));
        Switch on = remind.findViewById(R.id.ay_setting_remind_sw);
        on.setPressed(true);
        on.performClick();
        Longsit set = (Longsit) BandTestSupport.readBand(DataManager.getReadLongsitBytes(true), CallbackMode.LONG_SIT);
        assertEquals(SwithMode.ON, set.getMode());
        // The wheel is never touched, so the 60 shown on the page is the duration written.
        assertEquals(60, set.getDuration());
    }

    @Test
    public void firmwareUpdatedAfterConfirm() throws Exception {
        BluetoothUiUpdateActivity update = BandTestSupport.open(page, R.id.ay_health_update_ll, BluetoothUiUpdateActivity.class);
        TextView version = update.findViewById(R.id.ay_cuff_version_tv);
        // The version label is filled in later, so this polls until it ends with version 1.0.3,
        // the version before the update.
        BandTestSupport.idleUntil(() -> version.getText().toString().endsWith("当前固件版本号：1.0.3"));
        View check = update.findViewById(R.id.ay_cuff_check_tv);
        // Passing true asks the scrolling parents to jump to the button immediately. The idle that
        // follows lets the layout settle before its visible area is measured.
        check.requestRectangleOnScreen(new Rect(0, 0, check.getWidth(), check.getHeight()), true); // scrolled to, below a phone's screen
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // Both must hold: some part of the button is on screen, and the visible rectangle is as
        // tall as the button, so it is not cut off.
        assertTrue(check.getGlobalVisibleRect(shown) && shown.height() == check.getHeight());

        BandTestSupport.tap(check);
        // The confirm dialog appears after the tap has been handled, so this polls until the
        // latest dialog exists and is showing.
        BandTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_custom_positive).performClick();
        // Moves the paused main looper's clock on two seconds, so the upgrade's delayed steps run
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView plan = update.findViewById(R.id.ay_cuff_plan_tv);
        assertEquals("升级完成", plan.getText().toString());
        // Reading the version again from the band shows it went from 1.0.3 to 1.0.4. The page text
        // alone would not prove that.
        VersionBean now = (VersionBean) BandTestSupport.readBand(DataManager.getVersionBytes(true), CallbackMode.VERSION);
        assertEquals("1.0.4", now.getFirewareVersion());

        // A second check on the upgraded band must end with the no-update text.
        BandTestSupport.tap(update.findViewById(R.id.ay_cuff_check_tv));
        BandTestSupport.idleUntil(() -> "暂无更新".equals(plan.getText().toString()));
    }
}
