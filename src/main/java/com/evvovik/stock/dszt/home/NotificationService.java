/*
 * Listens to posted notifications and, for the two packages in WECHAT and QQ, sends the title and
 * text to the connected band through the BLE library, but only when the band reports that message
 * type switched on. Each notification registers a data listener and then writes a request for the
 * band's message switches. The band's MSG_SWITCH answer lets that listener build the notification
 * bytes and write them out. The static helpers check, open and rebind the listener permission from
 * outside the service.
 */
package com.evvovik.stock.dszt.home;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.SwithMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads WeChat and QQ notifications and forwards their text to the connected band, the way the
 * band settings forward SMS.
 */
public class NotificationService extends NotificationListenerService {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    /**
     * The secure setting lists the enabled listeners as flattened component names, so a contains
     * check on this component's flattened name tells whether access is granted; a null or empty
     * setting means none is enabled.
     */
    public static boolean isEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return !TextUtils.isEmpty(flat) && flat.contains(new ComponentName(context, NotificationService.class).flattenToString());
    }

    public static void openNotificationAccess(Context context) {
        // NEW_TASK lets this start the settings page from a context that is not an activity.
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Re-enables the component so the system binds the listener again. */
    public static void ensureCollectorRunning(Context context) {
        ComponentName component = new ComponentName(context, NotificationService.class);
        PackageManager pm = context.getPackageManager();
        // Disabling and then enabling the component, with DONT_KILL_APP so the process keeps
        // running, makes the system unbind the listener and bind it again.
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        final MessageMode mode;
        if (WECHAT.equals(sbn.getPackageName())) {
            mode = MessageMode.WETCHAT;
        } else if (QQ.equals(sbn.getPackageName())) {
            mode = MessageMode.QQ;
        } else {
            return;
        }
        // Either extra may be missing; the concatenation below then writes "null" in its place,
        // e.g. a null title and text "hi" give "null:hi".
        CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        // Without a band or its device info, nothing is registered or written.
        if (BluetoothWristManager.getInstance().getBleDevice() == null
                || BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() == null) {
            return;
        }
        final String content = title + ":" + text;
        // The band keeps the message switches the settings page writes: ask it, and forward only when this one is on.
        BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(new BleDataListener() {
            // answered makes the listener act on the first MSG_SWITCH answer only; later answers
            // and other callback modes are ignored.
            private boolean answered;

            @Override
            public void onDataCallback(Callback callback) {
                if (answered || callback.mode != CallbackMode.MSG_SWITCH) return;
                answered = true;
                // For each switch that matches this mode and is ON, every byte array the library
                // returns for the content goes out as its own Command, in order; a null list sends
                // nothing.
                for (MsgSwith msgSwith : (List<MsgSwith>) callback.data) {
                    if (msgSwith.getType() != mode || msgSwith.getMode() != SwithMode.ON) continue;
                    ArrayList<byte[]> byteList = DataManager.getNotifycationBytes(mode, content, true);
                    if (byteList != null) {
                        for (byte[] data : byteList) {
                            Command command = Command.newInstance();
                            command.data = data;
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        }
                    }
                }
            }
        });
        // The switch request is written only after the listener is registered, so the band's
        // answer cannot arrive before anything is listening for it.
        Command read = Command.newInstance();
        read.data = DataManager.getMsgSwitchStateBytes(true);
        BluetoothWristManager.getInstance().getBleDevice().writeData(read);
    }
}
