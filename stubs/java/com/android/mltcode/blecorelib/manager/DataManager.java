// Stand-in for the wristband SDK (com.android.mltcode.blecorelib) packet builder. A packet is one
// opcode byte and its arguments; imp.CmdHandler (the band's side) reads the same layout.
package com.android.mltcode.blecorelib.manager;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.ResetMode;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncDataMode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataManager {
    public static final byte BIND = 0x01, WRITE_ALARM = 0x10, CLEAR_ALARM = 0x11, NOT_REMIND = 0x12,
            MSG_SWITCH = 0x13, HR_ALL_DAY = 0x14, SPORT_TARGET = 0x15, LONG_SIT = 0x16, FIND_DEVICE = 0x17,
            RESET = 0x18, CHECK_HEALTH = 0x19, SYNC = 0x1A, NOTIFY = 0x1B, COMBINATION = 0x1C,
            READ_BATTERY = 0x20, READ_VERSION = 0x21, READ_SPORT = 0x22, READ_SLEEP = 0x23, READ_HEART = 0x24,
            READ_ALARM = 0x25, READ_NOT_REMIND = 0x26, READ_MSG_SWITCH = 0x27, READ_HR_ALL_DAY = 0x28,
            READ_SPORT_TARGET = 0x29, READ_LONG_SIT = 0x2A;
    /** Longest text one notification packet carries; longer text is split over several packets. */
    static final int NOTIFY_CHUNK = 60;

    private static byte[] packet(int op, int... args) {
        byte[] b = new byte[args.length + 1];
        b[0] = (byte) op;
        for (int i = 0; i < args.length; i++) b[i + 1] = (byte) args[i];
        return b;
    }

    private static int on(SwithMode mode) {
        return mode == SwithMode.ON ? 1 : 0;
    }

    public static byte[] getBindDeviceBytes(String userId, String mac, boolean reply) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(BIND);
        byte[] text = (userId + "\n" + mac).getBytes(StandardCharsets.UTF_8);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    public static byte[] getBatteryBytes(boolean reply) { return packet(READ_BATTERY); }
    public static byte[] getVersionBytes(boolean reply) { return packet(READ_VERSION); }
    public static byte[] getSportBytes(boolean reply) { return packet(READ_SPORT); }
    public static byte[] getSleepBytes(boolean reply) { return packet(READ_SLEEP); }
    public static byte[] getHeartrateBytes(boolean reply) { return packet(READ_HEART); }
    public static byte[] getReadAlarmInfoBytes(boolean reply) { return packet(READ_ALARM); }
    public static byte[] getReadNotremindBytes(boolean reply) { return packet(READ_NOT_REMIND); }
    public static byte[] getMsgSwitchStateBytes(boolean reply) { return packet(READ_MSG_SWITCH); }
    public static byte[] getReadHeartRateAllDayBytes(boolean reply) { return packet(READ_HR_ALL_DAY); }
    public static byte[] getReadSportTargetBytes(boolean reply) { return packet(READ_SPORT_TARGET); }
    public static byte[] getReadLongsitBytes(boolean reply) { return packet(READ_LONG_SIT); }
    public static byte[] getFindDeviceBytes(boolean reply) { return packet(FIND_DEVICE); }
    public static byte[] getCheckHealthBytes(boolean start) { return packet(CHECK_HEALTH, start ? 1 : 0); }
    public static byte[] getCombinationDataBytes(int type, boolean reply) { return packet(COMBINATION, type); }
    public static byte[] getSyncRealdateBytes(SyncDataMode mode, boolean reply) { return packet(SYNC, mode.ordinal()); }
    public static byte[] getResetFactoryBytes(ResetMode mode, boolean reply) { return packet(RESET, mode.ordinal()); }

    public static byte[] getWriteSportTargetBytes(int steps, boolean reply) {
        return packet(SPORT_TARGET, steps >> 24, steps >> 16, steps >> 8, steps);
    }

    public static byte[] getHeartRateAllDayBytes(SwithMode mode, int minutes, boolean reply) {
        return packet(HR_ALL_DAY, on(mode), minutes >> 8, minutes);
    }

    public static byte[] getNotremindBytes(NotRemind n, boolean reply) {
        return packet(NOT_REMIND, n.getStartHour(), n.getStartMin(), n.getEndHour(), n.getEndMin(), on(n.getOpened()));
    }

    public static byte[] getSettingLongsitBytes(Longsit l, boolean reply) {
        byte[] r = l.getRepeat();
        return packet(LONG_SIT, l.getDuration() >> 8, l.getDuration(), l.getStartHour(), l.getStartMin(),
                l.getEndHour(), l.getEndMin(), on(l.getMode()), r[0], r[1], r[2], r[3], r[4], r[5], r[6]);
    }

    public static byte[] getMessagePushSwitchBytes(List<MsgSwith> switches, boolean reply) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MSG_SWITCH);
        for (MsgSwith s : switches) {
            out.write(s.getType().ordinal());
            out.write(on(s.getMode()));
        }
        return out.toByteArray();
    }

    /** One packet per alarm; a null list gives the packet that clears the band's alarms. */
    public static ArrayList<byte[]> getWriteAlarmInfoBytes(List<Alarm> alarms, boolean reply) {
        ArrayList<byte[]> list = new ArrayList<>();
        if (alarms == null) {
            list.add(packet(CLEAR_ALARM));
            return list;
        }
        for (Alarm a : alarms) {
            byte[] r = a.getRepeat();
            list.add(packet(WRITE_ALARM, a.getType(), a.getHour(), a.getMunite(), on(a.getOpened()), a.getVibrationTime(),
                    r[0], r[1], r[2], r[3], r[4], r[5], r[6]));
        }
        return list;
    }

    /** Text split into packets: [NOTIFY, mode, index, count, utf-8 text...]. */
    public static ArrayList<byte[]> getNotifycationBytes(MessageMode mode, String text, boolean reply) {
        ArrayList<byte[]> list = new ArrayList<>();
        int count = Math.max(1, (text.length() + NOTIFY_CHUNK - 1) / NOTIFY_CHUNK);
        for (int i = 0; i < count; i++) {
            byte[] part = text.substring(i * NOTIFY_CHUNK, Math.min(text.length(), (i + 1) * NOTIFY_CHUNK)).getBytes(StandardCharsets.UTF_8);
            byte[] b = new byte[part.length + 4];
            b[0] = NOTIFY;
            b[1] = (byte) mode.ordinal();
            b[2] = (byte) i;
            b[3] = (byte) count;
            System.arraycopy(part, 0, b, 4, part.length);
            list.add(b);
        }
        return list;
    }
}
