package com.evvovik.stock.dszt.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.cmd.Command;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import stubs.server.HealthRoutes;
import stubs.server.HttpStub;
import stubs.server.Store;

/** Shared steps of the wristband tests: a logged-in user, Bluetooth on, the band picked from a scan list. */
class BandTestSupport {
    static Store.Account login() {
        HttpStub.start();
        Store.Account a = Store.get().account(Store.SEED_PHONE);
        AppUserPreferenceUtil.setKeySessionid(Store.get().newToken(a));
        AppUserPreferenceUtil.setUserId(a.id);
        return a;
    }

    static HealthRoutes.Health health(Store.Account a) {
        return HealthRoutes.health(a);
    }

    static void bluetoothOn() {
        Context c = RuntimeEnvironment.getApplication();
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
        Intent i = shadowOf(page).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the first row of a scan list and confirms the "connect?" dialog. */
    static void pickBand(ListView list, int rowId) {
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(rowId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** Asks the band through the SDK and returns what it reports for that mode. */
    static Object readBand(byte[] packet, CallbackMode mode) throws InterruptedException {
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
