package com.evvovik.stock.dszt.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.manager.IBleDevice;
import com.android.mltcode.blecorelib.mode.MessageMode;

/**
 * Notification listener that forwards WeChat and QQ notifications to the connected wristband.
 */
public class NotificationService extends NotificationListenerService {

    public static boolean isEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(new ComponentName(context, NotificationService.class).flattenToString());
    }

    public static void openNotificationAccess(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Asks the system to bind the listener again, e.g. after the app was killed. */
    public static void ensureCollectorRunning(Context context) {
        requestRebind(new ComponentName(context, NotificationService.class));
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        MessageMode mode;
        if ("com.tencent.mm".equals(sbn.getPackageName())) {
            mode = MessageMode.WETCHAT;
        } else if ("com.tencent.mobileqq".equals(sbn.getPackageName())) {
            mode = MessageMode.QQ;
        } else {
            return;
        }
        IBleDevice device = BluetoothWristManager.getInstance().getBleDevice();
        if (device == null || device.getDeviceInfo() == null) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        String text = extras.getCharSequence("android.title", "") + ":" + extras.getCharSequence("android.text", "");
        for (byte[] data : DataManager.getNotifycationBytes(mode, text, true)) {
            Command command = Command.newInstance();
            command.data = data;
            device.writeData(command);
        }
    }
}
