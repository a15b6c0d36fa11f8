/*
 * Covers pairing a wristband, starting from a logged-in account with Bluetooth enabled, using
 * BandTestSupport for login, taps, polling and scan-list picks. The first test opens the band hub
 * and follows its row to the push page. It waits for exactly one scanned band, confirms it, and
 * waits until the page shows 已连接 and the server's bracelet record holds a firmwareVersion. Only
 * then does it check the name, the saved address and the reported fields. The second test checks
 * that an empty permission result opens nothing. The third checks that the older dashboard
 * connects to a band address saved earlier, once band settings has been set up.
 */
package com.evvovik.stock.dszt.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mltcode.blecorelib.imp.WristBand;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.PageBluetooth;
import com.evvovik.stock.dszt.user.PageBluetoothSet;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.HealthRoutes;
import stubs.server.Store;

/** Band hub → push page: scan, pick, bind and connect the band; the band is reported to the server. */
@RunWith(RobolectricTestRunner.class)
public class BandConnectTest {
    @Test
    public void scanBindConnect() throws Exception {
        Store.Account a = BandTestSupport.login();
        BandTestSupport.bluetoothOn();
        PageBluetooth hub = Robolectric.buildActivity(PageBluetooth.class).setup().get();
        BandTestSupport.tap(hub.findViewById(R.id.ay_page_bluetooth_ll));
        // nextStarted skips intents with no component, such as system Bluetooth screens, and looks
        // at the application's started activities as well as the hub's.
        Intent next = BandTestSupport.nextStarted(hub);
        assertEquals(BluetoothAppPushActivity.class.getName(), next.getComponent().getClassName());

        BluetoothAppPushActivity page = Robolectric.buildActivity(BluetoothAppPushActivity.class, next).setup().get();
        ListView scan = page.findViewById(R.id.ay_push_table_lv);
        // idleUntil runs the main looper up to 200 times with 25 ms sleeps, so the single scan row
        // must appear within about 5 s of waiting, or the test fails with "timed out".
        BandTestSupport.idleUntil(() -> scan.getAdapter().getCount() == 1);
        BandTestSupport.pickBand(scan, R.id.item_push_cuff_ll);

        TextView connect = page.findViewById(R.id.ay_push_connect_tv);
        HealthRoutes.Health h = BandTestSupport.health(a);
        // Waits for the label and the server record together, since either may be ready before the
        // other; firmwareVersion is the last thing checked before the bracelet fields are read.
        BandTestSupport.idleUntil(() -> "已连接".equals(connect.getText().toString()) && h.bracelet.containsKey("firmwareVersion"));
        assertEquals(WristBand.NAME, ((TextView) page.findViewById(R.id.ay_push_name_tv)).getText().toString());
        assertEquals(WristBand.ADDRESS, AppUserPreferenceUtil.getBlueUid());
        // The band is reported to the server with isBracelet "2" as a string, not a number.
        assertEquals("2", h.bracelet.getString("isBracelet"));
        assertEquals(WristBand.ADDRESS, h.bracelet.getString("cuffAddress"));
    }

    @Test
    public void interruptedPermissionRequestCountsAsNotGranted() throws Exception {
        BandTestSupport.login();
        BandTestSupport.bluetoothOn();
        PageBluetooth hub = Robolectric.buildActivity(PageBluetooth.class).setup().get();
        while (shadowOf(hub).getNextStartedActivity() != null) ;
        // An interrupted request delivers no results: nothing was granted, so no next step opens.
        hub.onRequestPermissionsResult(BluetoothPreferenceUtils.mainPermissionCode, new String[0], new int[0]);
        // Intents the hub started during setup were drained just above, so null here means the
        // empty result itself started nothing.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void legacyDashboardConnectsOnceBandSettingsInitialisedTheSdk() throws Exception {
        BandTestSupport.login();
        BandTestSupport.bluetoothOn();
        AppUserPreferenceUtil.setBlueUid(WristBand.ADDRESS); // a band bound before
        // Band settings is only built and set up, then left alone; the dashboard below is expected
        // to connect only after this step.
        Robolectric.buildActivity(PageBluetoothSet.class).setup();
        BluetoothHealthManagerActivity page = Robolectric.buildActivity(BluetoothHealthManagerActivity.class).setup().get();
        TextView connect = page.findViewById(R.id.ay_health_connect_tv);
        BandTestSupport.idleUntil(() -> "已连接".equals(connect.getText().toString()));
    }
}
