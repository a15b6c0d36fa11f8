package com.evvovik.stock.dszt.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.cmd.Command;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.stock.dszt.utils.ClickUtils;

import org.robolectric.shadows.ShadowAlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.github.mikephil.charting.charts.BarChart;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.server.HealthRoutes;
import stubs.server.HttpStub;
import stubs.server.Store;

/** Shared steps of the wristband tests: a logged-in user, Bluetooth on, the band picked from a scan list. */
class BandTestSupport {
    static Store.Account login() throws Exception {
        Field click = ClickUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0); // the double-click guard is shared by all pages and tests
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true); // ButterKnife re-enables clicks from a looper task a test may have left queued
        HttpStub.start();
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        AppUserPreferenceUtil.setKeySessionid(Store.get().newToken(a));
        AppUserPreferenceUtil.setUserId(a.id);
        HealthRoutes.Health h = HealthRoutes.health(a);
        synchronized (h) { // the server's health store outlives a test
            h.push.clear();
            h.bracelet.clear();
            h.readings.clear();
        }
        return a;
    }

    static HealthRoutes.Health health(Store.Account a) {
        return HealthRoutes.health(a);
    }

    static void bluetoothOn() {
        Context c = RuntimeEnvironment.getApplication();
        shadowOf(c.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) c.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    /** Runs the main looper (and waits for HTTP answers) until the condition holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The activity the page just opened (pages open each other through RtEnv, from the page or the application). */
    static Intent nextStarted(Activity page) {
        for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; )
            if (i.getComponent() != null) return i;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null) return i; // system screens (Bluetooth on, notification access) are passed over
        return null;
    }

    /** Taps the first row of a scan list and confirms the "connect?" dialog. */
    static void pickBand(ListView list, int rowId) {
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(rowId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** The health manager with the band scanned, picked and connected; the band then syncs and the page uploads. */
    static HealthManagerActivity connectedHealthManager() throws Exception {
        Field f = SQLiteUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null); // a new database for this test's application
        bluetoothOn();
        HealthManagerActivity page = Robolectric.buildActivity(HealthManagerActivity.class).setup().get();
        ListView scan = page.findViewById(R.id.ay_health_table_lv);
        idleUntil(() -> scan.getAdapter().getCount() == 1);
        pickBand(scan, R.id.item_push_cuff_ll);
        return page;
    }

    /** Clicks a view and runs the main looper (ButterKnife takes one click per looper turn). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the page and starts the activity it opens. */
    static <T extends Activity> T open(Activity page, int rowId, Class<T> cls) {
        tap(page.findViewById(rowId));
        Intent next = nextStarted(page);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The bar charts of a detail screen's day, week and month pages, once all three have data. */
    static List<BarChart> charts(FragmentActivity page) throws InterruptedException {
        List<BarChart> charts = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.bar_chart) != null)
                charts.add(f.getView().findViewById(R.id.bar_chart));
        assertEquals(3, charts.size());
        idleUntil(() -> charts.stream().allMatch(c -> c.getData() != null));
        return charts;
    }

    /** Bars the server's summary has for readings keyed "yyyy-MM-dd HH:mm": hours of today, days of the last 7, days of this month. */
    static long[] bars(Map<String, ?> readings) {
        LocalDate today = LocalDate.parse(BluetoothPreferenceUtils.getTime());
        Set<String> hours = new HashSet<>(), week = new HashSet<>(), month = new HashSet<>();
        for (String k : readings.keySet()) {
            LocalDate d = LocalDate.parse(k.substring(0, 10));
            if (d.equals(today)) hours.add(k.substring(0, 13));
            if (!d.isAfter(today) && d.isAfter(today.minusDays(7))) week.add(k.substring(0, 10));
            if (d.getMonth() == today.getMonth() && d.getYear() == today.getYear()) month.add(k.substring(0, 10));
        }
        return new long[]{hours.size(), week.size(), month.size()};
    }

    /** Readings of today. */
    static long today(Map<String, ?> readings) {
        String today = BluetoothPreferenceUtils.getTime() + " ";
        return readings.keySet().stream().filter(k -> k.startsWith(today)).count();
    }

    /** The rows of a measured list, bound one after another as it scrolls, go from the newest reading down ("yyyy-MM-dd" and "H:m" on each row). */
    static void assertNewestFirst(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> times = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            String[] hm = ((TextView) row.findViewById(R.id.item_distance_time_tv)).getText().toString().split(":");
            times.add(((TextView) row.findViewById(R.id.item_distance_month_tv)).getText()
                    + String.format(" %02d:%02d", Integer.parseInt(hm[0]), Integer.parseInt(hm[1])));
        }
        List<String> newestFirst = new ArrayList<>(times);
        newestFirst.sort(Collections.reverseOrder());
        assertEquals(newestFirst, times);
    }

    /** Asks the band through the SDK and returns what it reports for that mode. */
    static Object readBand(byte[] packet, CallbackMode mode) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle(); // what the band already reported goes to the page first
        final Object[] got = new Object[1];
        BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(new BleDataListener() {
            @Override
            public void onDataCallback(Callback callback) {
                if (callback.mode == mode && got[0] == null) got[0] = callback.data;
            }

            @Override
            public void onCallbackFailure(String error) {
            }
        });
        Command command = Command.newInstance();
        command.data = packet;
        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
        idleUntil(() -> got[0] != null);
        return got[0];
    }
}
