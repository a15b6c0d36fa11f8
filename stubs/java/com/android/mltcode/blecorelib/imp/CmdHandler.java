// Stand-in for the wristband SDK (com.android.mltcode.blecorelib): the band's side of the link. It
// keeps the band's settings and stored readings and answers each packet built by DataManager.
package com.android.mltcode.blecorelib.imp;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.AllDayHeartRateBean;
import com.android.mltcode.blecorelib.bean.BatteryBean;
import com.android.mltcode.blecorelib.bean.BindResult;
import com.android.mltcode.blecorelib.bean.BloodOxygen;
import com.android.mltcode.blecorelib.bean.BloodPressure;
import com.android.mltcode.blecorelib.bean.Heartrate;
import com.android.mltcode.blecorelib.bean.HeartrateBean;
import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.bean.Sleep;
import com.android.mltcode.blecorelib.bean.SleepBean;
import com.android.mltcode.blecorelib.bean.SportsBean;
import com.android.mltcode.blecorelib.bean.SyncStatusBean;
import com.android.mltcode.blecorelib.bean.VersionBean;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.SleepMode;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncStatusMode;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the band itself, in-process, rather than receiving data from a real band over Bluetooth.
 * It keeps the band's settings and readings in its own fields. At construction and on reset it
 * generates eight hours of readings and last night's sleep from the current clock. It answers each
 * packet by calling the Reporter synchronously.
 */
public class CmdHandler {
    /** Receives what the band reports. */
    public interface Reporter {
        void report(CallbackMode mode, Object data);

        /** The band dropped the link (factory reset reboots it). */
        void dropLink();
    }

    private static final int SYNC_KINDS = 0x01 | 0x02 | 0x04 | 0x08 | 0x10 | 0x20 | 0x40;

    private final Reporter reporter;
    String boundUser;
    /**
     * The versions and battery level are fixed values, not read from a device; the only change
     * comes from WristBand's OTA steps, which assign the LATEST_ versions to the version fields.
     */
    String firmwareVersion = "1.0.3";
    String uiVersion = "2.1.0";
    int battery = 86;
    int stepTarget;
    SwithMode allDayHeart;
    int allDayPeriod;
    NotRemind notRemind;
    Longsit longsit;
    List<Alarm> alarms;
    EnumMap<MessageMode, SwithMode> msgSwitches;
    int findCount;
    String lastNotification;
    private final StringBuilder notifyText = new StringBuilder();

    final List<Heartrate> hearts = new ArrayList<>();
    final List<BloodOxygen> oxygens = new ArrayList<>();
    final List<BloodPressure> pressures = new ArrayList<>();
    final List<Sleep> sleeps = new ArrayList<>();
    final List<SportsBean> hours = new ArrayList<>();

    CmdHandler(Reporter reporter) {
        this.reporter = reporter;
        factoryDefaults();
    }

    private void factoryDefaults() {
        boundUser = null;
        stepTarget = 8000;
        allDayHeart = SwithMode.OFF;
        allDayPeriod = 60;
        notRemind = new NotRemind();
        notRemind.setStartHour((byte) 22);
        notRemind.setEndHour((byte) 7);
        longsit = new Longsit();
        longsit.setDuration(60);
        longsit.setStartHour((byte) 9);
        longsit.setEndHour((byte) 18);
        alarms = new ArrayList<>();
        msgSwitches = new EnumMap<>(MessageMode.class);
        for (MessageMode m : MessageMode.values()) msgSwitches.put(m, SwithMode.OFF);
        recordDay();
    }

    /** What the band's sensors recorded over the last hours, relative to now. */
    private void recordDay() {
        hearts.clear();
        oxygens.clear();
        pressures.clear();
        sleeps.clear();
        hours.clear();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.add(Calendar.HOUR_OF_DAY, -8);
        for (int i = 0; i < 8; i++) {
            c.add(Calendar.HOUR_OF_DAY, 1);
            int steps = 600 + 150 * (i % 4);
            hours.add(new SportsBean(date(c), time(c), steps, steps * 7 / 10, steps * 40));
            hearts.add(new Heartrate(date(c), time(c), 66 + (i * 7) % 13));
            if (i >= 2) {
                int minute = c.get(Calendar.HOUR_OF_DAY) * 60;
                oxygens.add(new BloodOxygen(date(c), minute, 95 + i % 4));
                pressures.add(new BloodPressure(date(c), minute, 116 + i * 2, 74 + i));
            }
        }
        Calendar night = Calendar.getInstance();
        night.set(Calendar.HOUR_OF_DAY, 23);
        night.set(Calendar.MINUTE, 0);
        night.set(Calendar.SECOND, 0);
        night.set(Calendar.MILLISECOND, 0);
        night.add(Calendar.DAY_OF_MONTH, -1);
        long t = night.getTimeInMillis();
        SleepMode[] modes = {SleepMode.LIGHT, SleepMode.DEEP, SleepMode.LIGHT, SleepMode.WAKE, SleepMode.DEEP, SleepMode.LIGHT};
        int[] minutes = {70, 110, 90, 10, 120, 80};
        for (int i = 0; i < modes.length; i++) {
            long end = t + minutes[i] * 60000L;
            sleeps.add(new Sleep(t, end, modes[i]));
            t = end;
        }
    }

    private static String date(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static String time(Calendar c) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(c.getTime());
    }

    private SportsBean sportOfDay() {
        int step = 0, distance = 0, calorie = 0;
        SportsBean last = hours.get(hours.size() - 1);
        for (SportsBean h : hours) {
            if (!h.getDate().equals(last.getDate())) continue; // the day's total counts today's hours only
            step += h.getStep();
            distance += h.getDistance();
            calorie += h.getCalorie();
        }
        SportsBean day = new SportsBean(last.getDate(), last.getTimes(), step, distance, calorie);
        day.getListSport().addAll(hours);
        return day;
    }

    /** Reads one packet, changes the band's state and reports the answer. Returns false for a packet it does not know. */
    boolean handle(byte[] d) {
        if (d == null || d.length == 0) return false;
        switch (d[0]) {
            case DataManager.BIND: {
                String[] parts = new String(d, 1, d.length - 1, StandardCharsets.UTF_8).split("\n");
                BindResult result = new BindResult();
                if (parts[0].equals(boundUser)) {
                    result.result = ResultMode.SUCCESS;
                } else {
                    // a new user: the band asks for a tap on its confirm button, then binds
                    result.result = ResultMode.WAIT;
                    reporter.report(CallbackMode.BIND_RESULT, result);
                    boundUser = parts[0];
                    result = new BindResult();
                    result.result = ResultMode.SUCCESS;
                }
                reporter.report(CallbackMode.BIND_RESULT, result);
                return true;
            }
            case DataManager.READ_BATTERY: {
                BatteryBean b = new BatteryBean();
                b.percent = battery;
                reporter.report(CallbackMode.BATTERY, b);
                return true;
            }
            case DataManager.READ_VERSION:
                reporter.report(CallbackMode.VERSION, new VersionBean(firmwareVersion, uiVersion));
                return true;
            case DataManager.READ_SPORT:
                reporter.report(CallbackMode.SPORTS_DATA, sportOfDay());
                return true;
            case DataManager.READ_SLEEP:
                reporter.report(CallbackMode.SLEEP_DATA, new SleepBean(new ArrayList<>(sleeps)));
                return true;
            case DataManager.READ_HEART:
                reporter.report(CallbackMode.HEART_RATE, new HeartrateBean(new ArrayList<>(hearts)));
                return true;
            case DataManager.SYNC:
                reporter.report(CallbackMode.SYSNC_STATUS, new SyncStatusBean(SyncStatusMode.START, 0));
                reporter.report(CallbackMode.SPORTS_DATA, sportOfDay());
                reporter.report(CallbackMode.SLEEP_DATA, new SleepBean(new ArrayList<>(sleeps)));
                reporter.report(CallbackMode.HEART_RATE, new HeartrateBean(new ArrayList<>(hearts)));
                reporter.report(CallbackMode.BLOOD_PRESSURE, new ArrayList<>(pressures));
                reporter.report(CallbackMode.BLOOD_OXYGEN, new ArrayList<>(oxygens));
                BatteryBean b = new BatteryBean();
                b.percent = battery;
                reporter.report(CallbackMode.BATTERY, b);
                reporter.report(CallbackMode.VERSION, new VersionBean(firmwareVersion, uiVersion));
                reporter.report(CallbackMode.SYSNC_STATUS, new SyncStatusBean(SyncStatusMode.FINISH, SYNC_KINDS));
                return true;
            case DataManager.CHECK_HEALTH:
                if (d[1] == 1) {
                    // one measurement of heart rate, blood oxygen and blood pressure
                    Calendar c = Calendar.getInstance();
                    int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                    int n = hearts.size();
                    hearts.add(new Heartrate(date(c), time(c), 70 + n % 9));
                    oxygens.add(new BloodOxygen(date(c), minute, 96 + n % 3));
                    pressures.add(new BloodPressure(date(c), minute, 120 + n % 7, 78 + n % 5));
                    reporter.report(CallbackMode.HEART_RATE, new HeartrateBean(new ArrayList<>(hearts)));
                    reporter.report(CallbackMode.BLOOD_OXYGEN, new ArrayList<>(oxygens));
                    reporter.report(CallbackMode.BLOOD_PRESSURE, new ArrayList<>(pressures));
                }
                return true;
            case DataManager.READ_ALARM:
                reporter.report(CallbackMode.CLOCK, new ArrayList<>(alarms));
                return true;
            case DataManager.WRITE_ALARM: {
                Alarm a = new Alarm();
                a.setType(d[1]);
                a.setHour(d[2]);
                a.setMunite(d[3]);
                a.setOpened(d[4] == 1 ? SwithMode.ON : SwithMode.OFF);
                a.setVibrationTime(d[5]);
                a.setRepeat(Arrays.copyOfRange(d, 6, 13));
                alarms.removeIf(x -> x.getType() == a.getType());
                alarms.add(a);
                return true;
            }
            case DataManager.CLEAR_ALARM:
                alarms.clear();
                return true;
            case DataManager.READ_NOT_REMIND:
                reporter.report(CallbackMode.NOT_REMIND, notRemind);
                return true;
            case DataManager.NOT_REMIND: {
                NotRemind n = new NotRemind();
                n.setStartHour(d[1]);
                n.setStartMin(d[2]);
                n.setEndHour(d[3]);
                n.setEndMin(d[4]);
                n.setOpened(d[5] == 1 ? SwithMode.ON : SwithMode.OFF);
                notRemind = n;
                return true;
            }
            case DataManager.READ_MSG_SWITCH: {
                List<MsgSwith> list = new ArrayList<>();
                for (MessageMode m : MessageMode.values()) {
                    MsgSwith s = new MsgSwith();
                    s.setType(m);
                    s.setMode(msgSwitches.get(m));
                    list.add(s);
                }
                reporter.report(CallbackMode.MSG_SWITCH, list);
                return true;
            }
            case DataManager.MSG_SWITCH:
                for (int i = 1; i + 1 < d.length; i += 2) {
                    msgSwitches.put(MessageMode.values()[d[i]], d[i + 1] == 1 ? SwithMode.ON : SwithMode.OFF);
                }
                return true;
            case DataManager.READ_HR_ALL_DAY: {
                AllDayHeartRateBean bean = new AllDayHeartRateBean();
                bean.mode = allDayHeart;
                reporter.report(CallbackMode.ALL_DAY_HEART_RATE, bean);
                return true;
            }
            case DataManager.HR_ALL_DAY:
                allDayHeart = d[1] == 1 ? SwithMode.ON : SwithMode.OFF;
                allDayPeriod = ((d[2] & 0xff) << 8) | (d[3] & 0xff);
                return true;
            case DataManager.READ_SPORT_TARGET:
                reporter.report(CallbackMode.STEP_TARGET, stepTarget);
                return true;
            case DataManager.SPORT_TARGET:
                stepTarget = ((d[1] & 0xff) << 24) | ((d[2] & 0xff) << 16) | ((d[3] & 0xff) << 8) | (d[4] & 0xff);
                return true;
            case DataManager.READ_LONG_SIT:
                reporter.report(CallbackMode.LONG_SIT, longsit);
                return true;
            case DataManager.LONG_SIT: {
                Longsit l = new Longsit();
                l.setDuration(((d[1] & 0xff) << 8) | (d[2] & 0xff));
                l.setStartHour(d[3]);
                l.setStartMin(d[4]);
                l.setEndHour(d[5]);
                l.setEndMin(d[6]);
                l.setMode(d[7] == 1 ? SwithMode.ON : SwithMode.OFF);
                l.setRepeat(Arrays.copyOfRange(d, 8, 15));
                longsit = l;
                return true;
            }
            case DataManager.FIND_DEVICE:
                findCount++;
                return true;
            case DataManager.NOTIFY:
                if (d[2] == 0) notifyText.setLength(0);
                notifyText.append(new String(d, 4, d.length - 4, StandardCharsets.UTF_8));
                if (d[2] == d[3] - 1) lastNotification = notifyText.toString();
                return true;
            case DataManager.COMBINATION:
                reporter.report(CallbackMode.SPORTS_DATA, sportOfDay());
                reporter.report(CallbackMode.HEART_RATE, new HeartrateBean(new ArrayList<>(hearts)));
                return true;
            case DataManager.RESET:
                factoryDefaults();
                reporter.dropLink();
                return true;
            default:
                return false;
        }
    }
}
