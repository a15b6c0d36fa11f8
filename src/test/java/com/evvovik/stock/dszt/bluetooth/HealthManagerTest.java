/*
 * Tests the health manager page while it is connected to a scanned band; @Before logs in and
 * builds the page through BandTestSupport.connectedHealthManager. The first test waits until the
 * server holds 8 heart rate and 6 blood pressure readings and both local tables have no rows left.
 * It then matches the tiles to the last readings. Other tests click switches and check what the
 * band reports: through readBand, its find count or its last notification. One test feeds empty
 * reports and a one-off alarm straight through WristBand.report. The last test opens the heart
 * detail twice, once for its list and chart and once to measure.
 */
package com.evvovik.stock.dszt.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.imp.WristBand;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.bluetooth.sport.HeartColumnarActivity;
import com.evvovik.stock.dszt.home.NotificationService;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.github.mikephil.charting.charts.BarChart;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.HealthRoutes;
import stubs.server.Store;

/** Health manager: live readings shown, stored locally, uploaded and the tables emptied; band settings. */
@RunWith(RobolectricTestRunner.class)
public class HealthManagerTest {
    /**
     * The seeded account returned by login, used to look up its health record on the server.
     */
    private Store.Account account;
    private HealthManagerActivity page;

    @Before
    public void connect() throws Exception {
        account = BandTestSupport.login();
        page = BandTestSupport.connectedHealthManager();
    }

    @Test
    public void readingsShownStoredUploadedAndCleared() throws Exception {
        HealthRoutes.Health h = BandTestSupport.health(account);
        SQLiteUtils db = SQLiteUtils.getInstance();
        // All four conditions are polled together. The server counts show the upload has arrived,
        // and zero local rows show the tables were emptied after it.
        BandTestSupport.idleUntil(() -> h.of("heartRate").size() == 8 && h.of("bloodPressure").size() == 6
                && db.heartsRateBeanDao.count() == 0 && db.bloodPressBeanDao.count() == 0);
        assertEquals(8, h.of("sport").size()); // each of the band's hours
        assertEquals(6, h.of("sleep").size());
        assertEquals(6, h.of("bloodOxygen").size());
        TextView heart = page.findViewById(R.id.ay_health_heart_tv);
        // lastEntry takes the reading with the greatest key, which is the latest time for
        // "yyyy-MM-dd HH:mm" keys.
        String last = h.of("heartRate").lastEntry().getValue().getString("heartRate");
        assertEquals(last, heart.getText().toString());
        String oxygen = h.of("bloodOxygen").lastEntry().getValue().getString("value"); // the band reports oldest first
        assertEquals(oxygen, ((TextView) page.findViewById(R.id.ay_health_blood_tv)).getText().toString());
        String high = h.of("bloodPressure").lastEntry().getValue().getString("maxBp");
        assertEquals(high, ((TextView) page.findViewById(R.id.ay_health_six_tv)).getText().toString());
        assertEquals("86%", ((TextView) page.findViewById(R.id.ay_health_electric_tv)).getText().toString());
    }

    @Test
    public void eachTileHasAnIconAndALabel() {
        for (int id : new int[]{R.id.ay_health_heart_rl, R.id.ay_health_distance_rl, R.id.ay_health_calories_rl,
                R.id.ay_health_sleep_rl, R.id.ay_health_blood_rl, R.id.ay_health_press_rl}) {
            ViewGroup tile = page.findViewById(id);
            // The icon is the tile's first child and the label its second; this test depends on
            // that order.
            assertNotNull(((ImageView) tile.getChildAt(0)).getDrawable());
            assertTrue(((TextView) tile.getChildAt(1)).getText().length() > 0);
        }
    }

    @Test
    public void smsForwardingFindBandAndStepTarget() throws Exception {
        // The name view is null-checked first, so the poll waits until the view exists before
        // reading its text.
        BandTestSupport.idleUntil(() -> page.findViewById(R.id.ay_health_name_tv) != null
                && WristBand.NAME.equals(((TextView) page.findViewById(R.id.ay_health_name_tv)).getText().toString()));
        Switch sms = page.findViewById(R.id.ay_health_sm_sw);
        // Each switch is marked pressed before the click, as a touch would leave it.
        sms.setPressed(true);
        sms.performClick();
        HealthRoutes.Health h = BandTestSupport.health(account);
        // The server's push map must hold SMS = 1, and the success toast must have been shown.
        BandTestSupport.idleUntil(() -> Integer.valueOf(1).equals(h.push.get("SMS"))
                && "设置手环接收短信成功".equals(ShadowToast.getTextOfLatestToast()));
        // readBand writes the query packet and waits for the first MSG_SWITCH callback. Only the
        // SMS entry is checked; the other entries may be in any state.
        List<MsgSwith> switches = (List<MsgSwith>) BandTestSupport.readBand(DataManager.getMsgSwitchStateBytes(true), CallbackMode.MSG_SWITCH);
        for (MsgSwith s : switches) {
            if (s.getType() == MessageMode.SMSS) assertEquals(SwithMode.ON, s.getMode());
        }

        BandTestSupport.tap(page.findViewById(R.id.ay_health_look_tv));
        WristBand band = (WristBand) BluetoothWristManager.getInstance().getBleDevice();
        // tap has already run the looper once, but the find command may need more turns, so the
        // count is polled until it reaches exactly 1.
        BandTestSupport.idleUntil(() -> band.getFindCount() == 1);

        Switch run = page.findViewById(R.id.ay_health_run_sw);
        // Unchecked first, so the click toggles the switch on; the band must then report a step
        // target of 10000.
        run.setChecked(false);
        run.setPressed(true);
        run.performClick();
        assertEquals(10000, BandTestSupport.readBand(DataManager.getReadSportTargetBytes(true), CallbackMode.STEP_TARGET));
    }

    @Test
    public void bandWithNoReadingsYetAndAOneOffAlarm() throws Exception {
        // Device info being present shows that the connection has finished, so the reports below
        // reach a connected page.
        BandTestSupport.idleUntil(() -> BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null);
        WristBand band = (WristBand) BluetoothWristManager.getInstance().getBleDevice();
        band.report(CallbackMode.BLOOD_OXYGEN, new ArrayList<>());
        band.report(CallbackMode.BLOOD_PRESSURE, new ArrayList<>());
        Alarm once = new Alarm();
        once.setOpened(SwithMode.ON);
        // A repeat array of seven zero bytes is the one-off alarm of the test's name; it is opened
        // but must leave the page's repeat switch unchecked.
        once.setRepeat(new byte[7]);
        band.report(CallbackMode.CLOCK, Collections.singletonList(once));
        // Runs the looper so that the three reports reach the page before the switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Switch) page.findViewById(R.id.ay_health_again_sw)).isChecked());
    }

    @Test
    public void unbindingWithBluetoothOnSaysTheBandIsNotConnected() throws Exception {
        BandTestSupport.idleUntil(() -> BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null);
        Switch band = page.findViewById(R.id.ay_health_cuff_sw);
        band.setPressed(true);
        band.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ay_health_close_ll).getVisibility());
        // With Bluetooth still on, the close panel must name the band as not connected rather than
        // Bluetooth as off.
        assertEquals("手环未连接", ((TextView) page.findViewById(R.id.ay_health_close_tv)).getText().toString());
    }

    @Test
    public void weChatReachesTheBandOnlyWithItsSwitchOn() throws Exception {
        BandTestSupport.idleUntil(() -> BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null);
        WristBand band = (WristBand) BluetoothWristManager.getInstance().getBleDevice();
        NotificationService service = Robolectric.setupService(NotificationService.class);
        Notification n = new Notification.Builder(page, "chat").setContentTitle("张三").setContentText("晚上见").build();
        StatusBarNotification weChat = new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, 0, 0, n,
                Process.myUserHandle(), null, 0);
        // Posted before the WeChat switch is on, so after the looper runs the band must still have
        // no notification.
        service.onNotificationPosted(weChat);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(band.getLastNotification());

        Switch weSw = page.findViewById(R.id.ay_health_we_sw);
        weSw.setPressed(true);
        weSw.performClick();
        // The success toast marks the switch as applied before the same notification is posted
        // again.
        BandTestSupport.idleUntil(() -> "设置手环接收微信成功".equals(ShadowToast.getTextOfLatestToast()));
        service.onNotificationPosted(weChat);
        BandTestSupport.idleUntil(() -> band.getLastNotification() != null);
        // The band receives the notification's title and text joined as "title:text".
        assertTrue(band.getLastNotification().contains("张三:晚上见"));
    }

    @Test
    public void heartDetailListChartAndMeasureNow() throws Exception {
        HealthRoutes.Health h = BandTestSupport.health(account);
        BandTestSupport.idleUntil(() -> h.of("heartRate").size() == 8);
        String today = BluetoothPreferenceUtils.getTime();
        // Today's heart readings on the server, counted by the key prefix "yyyy-MM-dd ".
        long todays = h.of("heartRate").keySet().stream().filter(k -> k.startsWith(today + " ")).count();

        HeartColumnarActivity detail = BandTestSupport.open(page, R.id.ay_health_heart_rl, HeartColumnarActivity.class);
        RecyclerView list = detail.findViewById(R.id.ay_sport_recycler_day_rv);
        BarChart chart = detail.findViewById(R.id.bar_chart);
        BandTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == todays
                && chart.getData() != null);
        // The chart has one entry for each of today's readings, the same count as the list.
        assertEquals(todays, chart.getData().getDataSetByIndex(0).getEntryCount());

        HeartColumnarActivity again = BandTestSupport.open(page, R.id.ay_health_heart_rl, HeartColumnarActivity.class);
        BandTestSupport.tap(again.findViewById(R.id.ay_sport_btn_tv));
        RecyclerView measured = again.findViewById(R.id.ay_sport_recycler_check_rv);
        // After the measure tap, the measured list must reach 9 rows, newest first.
        BandTestSupport.idleUntil(() -> measured.getAdapter() != null && measured.getAdapter().getItemCount() == 9);
        BandTestSupport.assertNewestFirst(measured);
    }
}
