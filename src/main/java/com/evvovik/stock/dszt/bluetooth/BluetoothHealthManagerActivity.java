/*
 * Drives a wristband health screen: it scans for nearby bands, lets the user pick and bind one,
 * then reads its battery, activity, sleep, heart, blood and alarm data and pushes settings back to
 * it. Band replies reach HealthDataListener and link-state changes reach HealthConnectListener;
 * both hop to the UI thread before touching views. After binding, message-push switches are
 * fetched from a remote service with Retrofit, merged with the band's own switch list, and written
 * to the band as one command. A sticky EventBus event reports whether the wrist library
 * initialised; its handler registers the listeners and starts the connection, so the listeners
 * must exist before the event is delivered. Many outgoing commands go through one shared `command`
 * field, filled by initCommand and sent by setMsg, so those two calls must run in pairs.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.AllDayHeartRateBean;
import com.android.mltcode.blecorelib.bean.BatteryBean;
import com.android.mltcode.blecorelib.bean.BindResult;
import com.android.mltcode.blecorelib.bean.BloodOxygen;
import com.android.mltcode.blecorelib.bean.BloodPressure;
import com.android.mltcode.blecorelib.bean.DisplayItem;
import com.android.mltcode.blecorelib.bean.Heartrate;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.Sleep;
import com.android.mltcode.blecorelib.bean.SleepBean;
import com.android.mltcode.blecorelib.bean.SportsBean;
import com.android.mltcode.blecorelib.bean.SyncStatusBean;
import com.android.mltcode.blecorelib.bean.TimeStyleItem;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.manager.IBleDevice;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.ResetMode;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncStatusMode;
import com.android.mltcode.blecorelib.scanner.BluetoothDeviceUUIDFilter;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.DebugLogger;
import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.BluetoothListBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.bluetooth.bean.BluetoothInitalize;
import com.evvovik.stock.dszt.user.adapter.CommonAdapter;
import com.evvovik.stock.dszt.user.adapter.ViewHolder;
import com.evvovik.stock.dszt.widget.BatteryView;
import com.evvovik.stock.dszt.widget.NoScrollListView;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen and scan-result receiver: onScanSuccess feeds found bands into the list shown by init,
 * and row clicks lead to onDeviceSelected and then to binding through the listeners below.
 */
public class BluetoothHealthManagerActivity extends BasePage implements WristScannerListener {
    @BindView(R.id.ay_health_connect_tv)
    TextView ayHealthConnectTv;
    @BindView(R.id.ay_health_icon_iv)
    ImageView ayHealthIconIv;
    @BindView(R.id.ay_health_name_tv)
    TextView ayHealthNameTv;
    @BindView(R.id.ay_health_cuff_sw)
    Switch ayHealthCuffSw;
    @BindView(R.id.ay_health_cuff_iv)
    ImageView ayHealthCuffIv;
    @BindView(R.id.ay_health_open_ll)
    LinearLayout ayHealthOpenLl;
    @BindView(R.id.ay_health_clock_tp)
    TimePicker ayHealthClockTp;
    @BindView(R.id.ay_health_clock_iv)
    ImageView ayHealthClockIv;
    @BindView(R.id.ay_health_clock_sw)
    Switch ayHealthClockSw;
    @BindView(R.id.ay_health_again_sw)
    Switch ayHealthAgainSw;
    @BindView(R.id.ay_health_we_sw)
    Switch ayHealthWeSw;
    @BindView(R.id.ay_health_sm_sw)
    Switch ayHealthSmSw;
    @BindView(R.id.ay_health_qq_sw)
    Switch ayHealthQqSw;
    @BindView(R.id.ay_health_phone_sw)
    Switch ayHealthPhoneSw;
    @BindView(R.id.ay_health_run_sw)
    Switch ayHealthRunSw;
    @BindView(R.id.ay_health_heart_sw)
    Switch ayHealthHeartSw;
    @BindView(R.id.ay_health_heart_iv)
    ImageView ayHealthHeartIv;
    @BindView(R.id.ay_health_press_iv)
    ImageView ayHealthPressIv;
    @BindView(R.id.ay_health_sleep_iv)
    ImageView ayHealthSleepIv;
    @BindView(R.id.ay_health_blood_iv)
    ImageView ayHealthBloodIv;
    @BindView(R.id.ay_health_distance_iv)
    ImageView ayHealthDistanceIv;
    @BindView(R.id.ay_health_calories_iv)
    ImageView ayHealthCaloriesIv;
    @BindView(R.id.ay_health_heart_tv)
    TextView ayHealthHeartTv;
    @BindView(R.id.ay_health_six_tv)
    TextView ayHealthSixTv;
    @BindView(R.id.ay_health_seven_tv)
    TextView ayHealthSevenTv;
    @BindView(R.id.ay_health_sleep_tv)
    TextView ayHealthSleepTv;
    @BindView(R.id.ay_health_blood_tv)
    TextView ayHealthBloodTv;
    @BindView(R.id.ay_health_distance_tv)
    TextView ayHealthDistanceTv;
    @BindView(R.id.ay_health_calories_tv)
    TextView ayHealthCaloriesTv;
    @BindView(R.id.ay_health_update_ll)
    LinearLayout ayHealthUpdateLl;
    @BindView(R.id.ay_health_step_tv)
    TextView ayHealthStepTv;
    @BindView(R.id.ay_health_electric_tv)
    TextView ayHealthElectricTv;
    @BindView(R.id.ay_health_bte_bv)
    BatteryView ayHealthBteBv;
    @BindView(R.id.ay_health_look_tv)
    TextView ayHealthLookTv;
    @BindView(R.id.ay_health_factory_tv)
    TextView ayHealthFactoryTv;
    @BindView(R.id.ay_health_table_lv)
    NoScrollListView ayHealthTableLv;
    @BindView(R.id.ay_health_table_ll)
    LinearLayout ayHealthTableLl;
    @BindView(R.id.ay_health_close_ll)
    LinearLayout ayHealthCloseLl;
    @BindView(R.id.ay_health_close_tv)
    TextView ayHealthCloseTv;
    private final String TAG = "PageBluetoothSet";
    // 蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Scan results shown in ayHealthTableLv; addScannedDevice appends new bands and updates the
     * rssi of ones already present.
     */
    private List<ExtendedBluetoothDevice> mList = new ArrayList<>();
    /**
     * Adapter created in init over mList; it must be refreshed after every change to mList or the
     * list view shows stale rows.
     */
    private CommonAdapter<ExtendedBluetoothDevice> mAdapter;
    //todo  添加提醒功能
    private Alarm alarm;
    //todo 默认重复一次
    private byte[] clockIsRepeat = {0, 0, 0, 0, 0, 0, 0};
    /**
     * Shared outgoing command: initCommand fills it, setMsg sends it, and the click handlers and
     * initBluetoothList overwrite it, so whatever ran last decides what setMsg writes.
     */
    private Command command;
    /**
     * Rebuilt as a fresh one-element list on each alarm write, so the band receives only the alarm
     * currently set on the picker.
     */
    private List<Alarm> alarmList;
    /**
     * Hour and minute used for the next alarm write; seeded from the TimePicker in onCreate and
     * kept current by its change listener.
     */
    private int alarmHour;
    private int alarmMinute;

    /**
     * Value written into a band's rssi field just before connecting to it in onDeviceSelected.
     */
    private static final int CONNECT_RSSI = 23;

    /**
     * Only logs the auto-reconnect state and attempt count the library reports; it holds no
     * reference to the screen, so it can be static.
     */
    private static class HealthAutoConnectListener implements IAutoConnectListener {
        @Override
        public void onAutoConnectStateChange(boolean isAuto, int connectCount) {
            DebugLogger.d("PageBluetoothSet", "isAuto=" + isAuto + " connectCount=" + connectCount);
        }
    }

    /**
     * Passed to setAutoConnect in onBluetoothInitalize together with an attempt count of 5.
     */
    private HealthAutoConnectListener healthAutoConnectListener;

    /**
     * Receives every data reply from the band on a library thread. Each mode check is a separate
     * if, not an else-if, so one callback can match more than one block; SLEEP_DATA matches two.
     * Every block that touches views posts to the UI thread.
     */
    private class HealthDataListener implements BleDataListener {
        /**
         * Running log of every callback; it is never cleared, so each log line repeats all earlier
         * replies.
         */
        private StringBuilder sb = new StringBuilder();
        /**
         * Weak reference to the screen, checked before the logging and bind-result toasts so a
         * finished screen is not used through this path.
         */
        private WeakReference<BasePage> mWeakReferenceContext;

        public HealthDataListener(WeakReference<BasePage> mWeakReferenceContext) {
            this.mWeakReferenceContext = mWeakReferenceContext;
        }

        @Override
        public void onCallbackFailure(String errorMsg) {

        }
        /**
         * Logs the reply first, then dispatches on callback.mode. Casts of callback.data assume
         * the type that matches each mode, for example BindResult for BIND_RESULT and SportsBean
         * for SPORTS_DATA.
         */
        @Override
        public void onDataCallback(final com.android.mltcode.blecorelib.manager.Callback callback) {
            // Logging step; it runs for every mode, including modes handled further down.
            BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips logging when the screen has been collected or when the reply carries
                    // no data.
                    if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null) {
                        if (callback.data != null) {
                            // Screen-wake switch replies get their own label; every other mode is
                            // logged under a generic prefix.
                            if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                                sb.append("亮屏消息提醒开关：").append(callback.data.toString()).append("\n");
                            } else {
                                sb.append("返回：" + callback.data.toString()).append("\n");
                            }
                            DebugLogger.d("PageBluetoothSet", sb.toString());

                        }
                    }
                }
            });

            // Binding outcome sent by the band after the bind bytes written in
            // HealthConnectListener; it has three branches: success, wait for the user to confirm
            // on the band, or failure.
            if (callback.mode == CallbackMode.BIND_RESULT) {
                // Success switches the screen from the device list to the connected panel and
                // starts the same read sequence used in onBluetoothInitalize, minus the
                // step-target read.
                if (((BindResult) callback.data).result == ResultMode.SUCCESS) {
                    BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Scanning stops because a band is now bound; the scan list is hidden
                            // below.
                            BluetoothWristManager.getInstance().stopWristScanner();
                            toast("绑定成功");
                            mAdapter.notifyDataSetChanged();
                            ayHealthOpenLl.setVisibility(View.VISIBLE);
                            ayHealthCloseLl.setVisibility(View.GONE);
                            ayHealthTableLl.setVisibility(View.GONE);
                            // Reads the name from the bound device's info; this assumes the device
                            // and its info are already present once binding has succeeded.
                            ayHealthNameTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                            ayHealthCuffSw.setChecked(true);
                            ayHealthConnectTv.setText("已连接");
                            ayHealthConnectTv.setTextColor(getResources().getColor(R.color.red_a));
                            mAdapter.notifyDataSetChanged();
                            // Each initCommand and setMsg pair queues one read request: alarms,
                            // do-not-disturb, message switches, battery, sports, sleep, heart
                            // rate, then combined data. Answers come back later as separate
                            // callbacks handled below.
                            initCommand(DataManager.getReadAlarmInfoBytes(true));
                            setMsg();
                            initCommand(DataManager.getReadNotremindBytes(true));
                            setMsg();
                            initCommand(DataManager.getMsgSwitchStateBytes(true));
                            setMsg();
                            //todo  同步电池
                            initCommand(DataManager.getBatteryBytes(true));
                            setMsg();
                            //todo  同步运动数据
                            initCommand(DataManager.getSportBytes(true));
                            setMsg();
                            //todo  同步睡眠数据
                            initCommand(DataManager.getSleepBytes(true));
                            setMsg();
                            //todo 同步心率数据
                            initCommand(DataManager.getHeartrateBytes(true));
                            setMsg();
                            //todo  同步综合数据
                            initCommand(DataManager.getCombinationDataBytes(1, true));
                            setMsg();
                        }
                    });
                } else if (((BindResult) callback.data).result == ResultMode.WAIT) {
                    // WAIT means the band is waiting for the user to confirm on the band itself,
                    // so only a prompt toast is shown and nothing else changes.
                    BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null) {
                                mWeakReferenceContext.get().toast("请在手环上点击确定");
                            }
                        }
                    });
                } else {
                    // Any other result is treated as a failed bind and only toasts; the scan list
                    // stays as it was.
                    BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null) {
                                mWeakReferenceContext.get().toast("绑定失败");
                            }
                        }
                    });
                }
            }
            //todo 电池
            if (callback.mode == CallbackMode.BATTERY) {
                // Battery percent goes both to the label and to the battery drawing; for example a
                // percent of 80 shows "80%" and sets the view's power to 80.
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        batteryBean = (BatteryBean) callback.data;
                        ayHealthElectricTv.setText(batteryBean.percent + "%");
                        ayHealthBteBv.setPower(batteryBean.percent);


                    }
                });

            }
            //todo 信息提醒
            if (callback.mode == CallbackMode.MSG_SWITCH) {

                // Stored without a UI-thread hop; initBluetoothList later merges the entries whose
                // types the server does not control into the list it sends back to the band.
                msgSwiths = (List<MsgSwith>) callback.data;
            }
            //todo 运动数据
            if (callback.mode == CallbackMode.SPORTS_DATA) {
                // Shows steps with a unit suffix and distance and calorie values as plain numbers,
                // all from the latest SportsBean.
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sportsList = (SportsBean) callback.data;
                        ayHealthStepTv.setText(sportsList.getStep() + "步");
                        ayHealthDistanceTv.setText(sportsList.getDistance() + "");
                        ayHealthCaloriesTv.setText(sportsList.getCalorie() + "");
                    }
                });
            }
            //todo 睡眠数据
            if (callback.mode == CallbackMode.SLEEP_DATA) {
                // Shows the total sleep time from the SleepBean; the second SLEEP_DATA block below
                // logs each sleep segment of the same reply.
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sleepBean = (SleepBean) callback.data;
                        ayHealthSleepTv.setText(sleepBean.getSleepTimeSum() + "");
                    }
                });

            }
            //todo 历史心率数据
            if (callback.mode == CallbackMode.HEART_RATE) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
            //todo 血氧
            if (callback.mode == CallbackMode.BLOOD_OXYGEN) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only the last reading in the list is shown; with three readings, the
                        // third one's value appears.
                        listOxy = (List<BloodOxygen>) callback.data;
                        // An empty list leaves the previous value on screen instead of failing on
                        // index -1.
                        if (listOxy.size() != 0) {
                            ayHealthBloodTv.setText(listOxy.get(listOxy.size() - 1).getValue() + "");
                        }
                    }
                });
            }
            //todo 血压问题
            if (callback.mode == CallbackMode.BLOOD_PRESSURE) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the last reading's high value in ayHealthSixTv and its low value
                        // in ayHealthSevenTv; an empty list leaves both labels unchanged.
                        listBloodPressure = (List<BloodPressure>) callback.data;
                        if (listBloodPressure.size() != 0) {
                            ayHealthSixTv.setText(listBloodPressure.get(listBloodPressure.size() - 1).getHigh() + "");
                            ayHealthSevenTv.setText(listBloodPressure.get(listBloodPressure.size() - 1).getLow() + "");
                        }
                    }
                });
            }
            //todo 运动目标
            if (callback.mode == CallbackMode.STEP_TARGET) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
            //todo 全天心率测量开关 同步
            if (callback.mode == CallbackMode.ALL_DAY_HEART_RATE) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors the band's all-day heart-rate setting on the switch; any mode
                        // other than OFF is shown as on.
                        if (((AllDayHeartRateBean) callback.data).mode == SwithMode.OFF) {
                            ayHealthHeartSw.setChecked(false);
                        } else {
                            ayHealthHeartSw.setChecked(true);
                        }
                    }
                });

            }
            //todo 时间格式
            if (callback.mode == CallbackMode.TIME_STYLE) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Kept in a field only; nothing on this screen reads it back.
                        timeStyleItems = (List<TimeStyleItem>) callback.data;
                    }
                });

            }
            //todo 显示项目
            if (callback.mode == CallbackMode.DISPLAY_ITEMS) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        displayItems = (List<DisplayItem>) callback.data;
                    }
                });

            }
            // Second handler for SLEEP_DATA: logs every sleep segment's start and end time,
            // formatted from epoch milliseconds, plus its mode, between separator lines.
            if (callback.mode == CallbackMode.SLEEP_DATA) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A new formatter per call, built on the UI thread, so it is never shared
                        // across threads.
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        //打印睡眠数据
                        SleepBean sleepBean1 = ((SleepBean) callback.data);
                        DebugLogger.e("PageBluetoothSet", "------------------------------------------------------------");
                        List<Sleep> sleepList = sleepBean1.getSleepList();
                        for (Sleep sleep : sleepList) {
                            DebugLogger.e("PageBluetoothSet", "sleepStartTime="
                                    + mSimpleDateFormat.format(new Date(sleep.getStartTime()))
                                    + "  sleepEndTime="
                                    + mSimpleDateFormat.format(new Date(sleep.getEndTime()))
                                    + " mode:" + sleep.getMode());
                        }
                        DebugLogger.e("PageBluetoothSet", "------------------------------------------------------------");
                    }
                });

            }
            //todo 查找手机
            if (callback.mode == CallbackMode.FIND_PHONE) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
            //todo 同步状态
            if (callback.mode == CallbackMode.SYSNC_STATUS) {
                BluetoothHealthManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tracks whether a band sync is in progress and logs which data kinds the
                        // sync covered, using bit flags in getDataType.
                        SyncStatusBean mSyncStatusBean = (SyncStatusBean) callback.data;
                        if (mSyncStatusBean.getStatusMode() == SyncStatusMode.START) {
                            //开始同步数据
                            isSynFinish = false;
                            // Every START restarts a 5-second timer; if no FINISH arrives in that
                            // time, mHandler marks the sync finished anyway, so isSynFinish cannot
                            // stay false forever.
                            mHandler.removeMessages(0);
                            mHandler.sendEmptyMessageDelayed(0, 5000);
                        } else if (mSyncStatusBean.getStatusMode() == SyncStatusMode.FINISH) {
                            //同步完成
                            isSynFinish = true;
                            // FINISH cancels the pending timeout so a late timer message does not
                            // fire after completion.
                            mHandler.removeMessages(0);
                        }
                        // Each bit is tested independently. For example, a data type of 0x23 (35)
                        // has bits 1, 2 and 0x20 set, so it logs sports, sleep and battery but not
                        // heart rate or version.
                        if ((mSyncStatusBean.getDataType() & 1) > 0) {
                            DebugLogger.d("PageBluetoothSet", "同步运动数据");

                            //同步了运动数据
                        }
                        if ((mSyncStatusBean.getDataType() & 2) > 0) {
                            DebugLogger.d("PageBluetoothSet", "同步睡眠数据");
                            //同步了睡眠数据
                        }
                        if ((mSyncStatusBean.getDataType() & 4) > 0) {
                            DebugLogger.d("PageBluetoothSet", "同步心率数据");
                            //同步了心率数据
                        }
                        // 0x20 is 32 and 0x40 is 64; bits 8 and 16 are not checked here.
                        if ((mSyncStatusBean.getDataType() & 0x20) > 0) {
                            DebugLogger.d("PageBluetoothSet", "同步电池数据");
                            //同步了电池
                        }
                        if ((mSyncStatusBean.getDataType() & 0x40) > 0) {
                            DebugLogger.d("PageBluetoothSet", "同步版本数据");
                            //同步了版本号信息
                        }
                    }
                });

            }
        }
    }

    /**
     * False while a band sync is running; set by the SYNC_STATUS handling and by the timeout in
     * mHandler.
     */
    boolean isSynFinish = true;
    /**
     * Message 0 is the sync timeout posted 5000 ms after a sync START; receiving it marks the sync
     * finished.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isSynFinish = true;
            }
        }
    };

    /**
     * Turns link-state changes into toasts and, once the band's services are discovered, starts
     * binding and then loads the remote message-push settings.
     */
    private class HealthConnectListener implements IConnectListener {
        /**
         * User id sent in the bind request; a new random value is drawn each time services are
         * discovered.
         */
        int userId = 0;
        private WeakReference<BasePage> mWeakReferenceContext;

        public HealthConnectListener(WeakReference<BasePage> mWeakReferenceContext) {
            this.mWeakReferenceContext = mWeakReferenceContext;
        }

        @Override
        public void onConnectFailure(String errorMsg) {

        }
        /**
         * Called on a library thread, so every toast is posted through the screen's runOnUiThread.
         */
        @Override
        public void onConectListener(DeviceStatus status) {
            DebugLogger.e("PageBluetoothSet", status.name());
            // All states are ignored once the screen has been collected, including the bind step
            // below.
            if (mWeakReferenceContext != null && mWeakReferenceContext.get() != null) {
                switch (status) {
                    //已连接
                    case CONNECTED://连接成功

                        mWeakReferenceContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(mWeakReferenceContext.get(), mWeakReferenceContext.get().getString(R.string.connect_bluetooth_success));
                            }
                        });

                        break;
                    //已断开连接
                    case DISCONNECT:
                        mWeakReferenceContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(mWeakReferenceContext.get(), mWeakReferenceContext.get().getString(R.string.not_connect_bluetooth));
                            }
                        });

                        break;
                    // NONE shows the same not-connected message as DISCONNECT.
                    case NONE:
                        mWeakReferenceContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(mWeakReferenceContext.get(), mWeakReferenceContext.get().getString(R.string.not_connect_bluetooth));
                            }
                        });

                        break;
                    case CONNECTING: //连接中
                        mWeakReferenceContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(mWeakReferenceContext.get(), mWeakReferenceContext.get().getString(R.string.connect_loading));
                            }
                        });

                        break;
                    case DISCOVERSERVICESING://获取服务中
                        mWeakReferenceContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(mWeakReferenceContext.get(), mWeakReferenceContext.get().getString(R.string.connect_bluetooth_loading));
                            }
                        });

                        break;
                    // Services are ready, so binding can start. The id is nextInt(1000) + 2000,
                    // which gives 2000 to 2999; for example, a draw of 437 gives 2437.
                    case DISCOVERSERVICES_COMPLETED://获取服务完成
                        //绑定设备
                        userId = new Random().nextInt(1000) + 2000;
                        mWeakReferenceContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(mWeakReferenceContext.get(), mWeakReferenceContext.get().getString(R.string.get_service_success));
                            }
                        });

                        // The bind request uses a local Command, so it does not disturb the shared
                        // `command` field. It is written without a reply callback; the band's
                        // answer arrives as BIND_RESULT in HealthDataListener.
                        Command command = Command.newInstance();
                        // Carries the random user id and the band address saved when the user
                        // picked a row.
                        command.data = DataManager.getBindDeviceBytes(String.valueOf(userId), AppUserPreferenceUtil.getBlueUid(), false);
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);

                        // Fetches the server's push switches right after the bind request is sent;
                        // the band's reply to the bind is not awaited first.
                        initBluetoothList();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private HealthDataListener healthDataListener;
    private HealthConnectListener healthConnectListener;
    private List<Alarm> alarms;
    private BluetoothListBean bluetoothListBean;
    private MsgSwith msgSm;
    private MsgSwith msgWe;
    private MsgSwith msgQq;
    /**
     * Last switch list reported by the band; it starts empty, so before any MSG_SWITCH reply the
     * merge in initBluetoothList adds nothing from the band.
     */
    private List<MsgSwith> msgSwiths = new ArrayList<>();
    private BatteryBean batteryBean;
    private SportsBean sportsList;
    private SleepBean sleepBean;

    private List<Heartrate> lisHeart = new ArrayList<>();
    private Heartrate heartrate;
    private List<BloodPressure> listBloodPressure = new ArrayList<>();
    private List<BloodOxygen> listOxy = new ArrayList<>();

    /**
     * These two lists are filled by the TIME_STYLE and DISPLAY_ITEMS callbacks and not read
     * elsewhere on this screen.
     */
    private List<TimeStyleItem> timeStyleItems;
    private List<DisplayItem> displayItems;
    /**
     * Retrofit client built once in onCreate with a Gson converter; initBluetoothList creates its
     * service from it.
     */
    private Retrofit retrofit;

    /**
     * Order matters here: views are bound before anything touches them, the listeners are created
     * before EventBus registration because a sticky event is delivered during register and uses
     * them, and init then starts scanning.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_health_manager);
        ButterKnife.bind(this);
        // Base URL plus Gson conversion for BluetoothListBean responses.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // One weak reference is shared by both listeners so neither keeps the screen alive.
        WeakReference mWeakReferenceContext = new WeakReference<>(this);
        initStyle();
        healthDataListener = new HealthDataListener(mWeakReferenceContext);
        healthConnectListener = new HealthConnectListener(mWeakReferenceContext);
        healthAutoConnectListener = new HealthAutoConnectListener();

        // Sticky registration delivers any already-posted BluetoothInitalize immediately, which
        // calls onBluetoothInitalize before onCreate continues.
        EventBus.getDefault().register(this);
        BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // Kept in a field; isBLEEnabled looks the adapter up again on its own.
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        init();
        // Seeds the alarm time so a switch toggle before any picker change uses the picker's
        // initial time.
        alarmHour = ayHealthClockTp.getCurrentHour();
        alarmMinute = ayHealthClockTp.getCurrentMinute();
        // Moving the picker updates the stored time and, while the clock switch is on, rewrites
        // the alarm on the band at once, so the band follows the picker without toggling the
        // switch.
        ayHealthClockTp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                alarmHour = hourOfDay;
                alarmMinute = minute;
                if (ayHealthClockSw.isChecked()) {
                    // Without a device the new time is only remembered and is sent on the next
                    // switch toggle.
                    if (BluetoothWristManager.getInstance().getBleDevice() == null) {
                        return;
                    }
                    //todo  添加提醒功能
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MINUTE, 1);
                    alarmList = new ArrayList<>();
                    alarm = new Alarm();
                    alarm.setType(0);
                    alarm.setHour(alarmHour);
                    alarm.setMunite(alarmMinute);
                    alarm.setOpened(SwithMode.ON);
                    alarm.setRepeat(clockIsRepeat);
                    alarm.setVibrationTime((byte) 3);
                    alarm.setContent("闹钟");
                    alarmList.clear();
                    alarmList.add(alarm);
                    // The library may split one alarm list into several byte packets; a null
                    // result means nothing can be sent, so the method returns without a toast.
                    ArrayList alarmData = DataManager.getWriteAlarmInfoBytes(alarmList, true);
                    if (alarmData == null) {
                        return;
                    }
                    // Each packet is written as its own Command, in list order; null packets are
                    // skipped.
                    for (Object bytes : alarmData) {
                        Command command = Command.newInstance();
                        command.data = (byte[]) bytes;
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        }
                    }
                    ToastUtils.showShort(getApplicationContext(), "闹钟设置成功");
                }
            }

        });

    }

    /**
     * Title bar with a white back arrow that calls onTitleBack, and a text action on the right,
     * both tinted white.
     */
    private void initStyle() {
        UITitleBar titleBar = (UITitleBar) initTitle(getString(R.string.user_bluetooth_health));
        titleBar.setBackgroundResource(R.mipmap.bluetooth_push_title_bg);
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.white_back;
            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public void performAction(View view) {
                onTitleBack();
            }

        });
        // The right-hand action opens the page named by this class's own full name through
        // gotoPage.
        UITitleBar.Action rightAction = new UITitleBar.Action() {

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return getString(R.string.user_bluetooth_push);
            }

            @Override
            public void performAction(View view) {
                gotoPage("com.evvovik.stock.dszt.bluetooth.BluetoothHealthManagerActivity");
            }
        };
        titleBar.addAction(rightAction);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
        // Only a TextView action view can take the white text colour; any other view type keeps
        // its default.
        if (titleBar.getViewByAction(rightAction) instanceof TextView) {
            ((TextView) titleBar.getViewByAction(rightAction)).setTextColor(ContextCompat.getColor(this, R.color.white_a));
        }
    }

    /**
     * Status bar colour and light font for this screen; it does nothing if the base page created
     * no immersionBar.
     */
    @Override
    protected void initImmersionBar() {
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white_c).statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    /**
     * Sticky, so the library's init result reaches this screen even when it was posted before the
     * screen registered.
     */
    @Subscribe(sticky = true)
    public void onBluetoothInitalize(BluetoothInitalize event) {
        if (event != null) {
            // An empty error message means init succeeded; any text means failure and leads to the
            // dialog below.
            if (TextUtils.isEmpty(event.getErrorMsg())) {
                // The data, auto-connect and connect listeners are attached before connect(), so
                // no early state change or reply is missed. Auto-connect allows up to 5 attempts.
                BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(healthDataListener);
                BluetoothWristManager.getInstance().getBleDevice().setAutoConnect(true, 5, healthAutoConnectListener);
                BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(healthConnectListener);
                BluetoothWristManager.getInstance().getBleDevice().connect(AppUserPreferenceUtil.getBlueUid());
                // Checked right after connect(); only a link that already has its services
                // discovered is treated as ready. Otherwise the screen waits for
                // HealthConnectListener to bind and fetch settings.
                if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                //todo 同步数据
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        // The connected panel is shown only when device info exists, but the reads
                        // below are queued either way.
                        ayHealthOpenLl.setVisibility(View.VISIBLE);
                        ayHealthNameTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        ayHealthCuffSw.setChecked(true);
                        ayHealthConnectTv.setText("已连接");
                        ayHealthConnectTv.setTextColor(getResources().getColor(R.color.red_a));
                        ayHealthTableLl.setVisibility(View.GONE);
                    }
                    // Same read order as the bind-success path, followed by an extra step-target
                    // read; each initCommand must be followed by its setMsg because the two share
                    // the `command` field.
                    initCommand(DataManager.getReadAlarmInfoBytes(true));
                    setMsg();
                    initCommand(DataManager.getReadNotremindBytes(true));
                    setMsg();
                    initCommand(DataManager.getMsgSwitchStateBytes(true));
                    setMsg();
                    //todo  同步电池
                    initCommand(DataManager.getBatteryBytes(true));
                    setMsg();
                    //todo  同步运动数据
                    initCommand(DataManager.getSportBytes(true));
                    setMsg();
                    //todo  同步睡眠数据
                    initCommand(DataManager.getSleepBytes(true));
                    setMsg();
                    //todo 同步心率数据
                    initCommand(DataManager.getHeartrateBytes(true));
                    setMsg();
                    //todo  同步综合数据
                    initCommand(DataManager.getCombinationDataBytes(1, true));
                    setMsg();
                    //todo 同步目标步数
                    initCommand(DataManager.getReadSportTargetBytes(true));
                    setMsg();
                    // Loads the server's push switches so they can be merged and written to the
                    // already-ready band.
                    initBluetoothList();
                }
            } else {//蓝牙操作失败
                // On failure, shows a tip dialog whose OK button only hides it.
                View.OnClickListener okListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlg();
                    }
                };
                tipDlg(getString(R.string.bluetooth_error), okListener);
            }
        }
    }

    /**
     * Every action except the UI-update entry is gated by hasDeviceInfo; without device info, the
     * clock and repeat switches are reset to off so they do not show a state the band never
     * received.
     */
    @OnClick({R.id.ay_health_clock_sw, R.id.ay_health_update_ll, R.id.ay_health_again_sw
            , R.id.ay_health_factory_tv, R.id.ay_health_look_tv, R.id.ay_health_run_sw, R.id.ay_health_heart_sw})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the UI-update page without needing a band.
            case R.id.ay_health_update_ll:
                //todo  界面更新
                gotoPage("com.evvovik.stock.dszt.bluetooth.BluetoothUiUpdateActivity");
                break;
            // Sends a single find-band command; the success toast appears only when the bytes were
            // built and a device exists.
            case R.id.ay_health_look_tv://todo 查找手环
                if (hasDeviceInfo()) {
                    command = Command.newInstance();
                    command.data = DataManager.getFindDeviceBytes(true);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "设置成功");
                    }
                } else {
                    toast("请先连接蓝牙或者连接手环");
                }
                break;
            // Sends a factory-reset command with ResetMode.FACTORY through the shared `command`
            // field.
            case R.id.ay_health_factory_tv:
                //todo  恢复出厂设置
                if (hasDeviceInfo()) {
                    command = Command.newInstance();
                    command.data = DataManager.getResetFactoryBytes(ResetMode.FACTORY, true);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "设置成功");
                    }
                } else {
                    toast("请先连接蓝牙或者连接手环");
                }
                break;
            // Only changes the local repeat pattern; nothing is written to the band until the next
            // alarm write uses it.
            case R.id.ay_health_again_sw:
                //todo  当闹钟能用时设置有效
                if (hasDeviceInfo()) {
                    if (ayHealthAgainSw.isChecked()) {
                        // All seven entries set to 1 when repeat is on and all set to 0 when it is
                        // off.
                        clockIsRepeat = new byte[]{1, 1, 1, 1, 1, 1, 1};
                    } else {
                        clockIsRepeat = new byte[]{0, 0, 0, 0, 0, 0, 0};
                    }
                    toast("设置成功");
                } else {
                    ayHealthAgainSw.setChecked(false);
                    toast("请先连接蓝牙或者连接手环");
                }
                break;
            // Switch on writes an opened alarm at the stored hour and minute with the current
            // repeat pattern; switch off takes a separate path that asks for alarm bytes without a
            // list.
            case R.id.ay_health_clock_sw:
                if (hasDeviceInfo()) {
                    if (ayHealthClockSw.isChecked()) {
                        //todo  添加提醒功能
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, 1);
                        alarmList = new ArrayList<>();
                        alarmList.clear();
                        alarm = new Alarm();
                        alarm.setType(0);
                        alarm.setHour(alarmHour);
                        alarm.setMunite(alarmMinute);
                        alarm.setOpened(SwithMode.ON);
                        alarm.setRepeat(clockIsRepeat);
                        alarm.setVibrationTime((byte) 3);
                        alarm.setContent("闹钟");
                        alarmList.add(alarm);
                        // The packets are sent one by one as in the picker listener; a null result
                        // returns early with no toast.
                        ArrayList alarmData = DataManager.getWriteAlarmInfoBytes(alarmList, true);
                        if (alarmData == null) {
                            return;
                        }
                        for (Object bytes : alarmData) {
                            Command command = Command.newInstance();
                            command.data = (byte[]) bytes;
                            if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            }
                        }
                        ToastUtils.showShort(getApplicationContext(), "闹钟设置成功");
                    } else {
                        // Closing path: the alarm object built here is marked OFF and placed in
                        // alarmList.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MINUTE, 1);
                        alarmList = new ArrayList<>();
                        alarmList.clear();
                        alarm = new Alarm();
                        alarm.setType(0);
                        alarm.setHour(alarmHour);
                        alarm.setMunite(alarmMinute);
                        alarm.setOpened(SwithMode.OFF);
                        alarm.setRepeat(clockIsRepeat);
                        alarm.setVibrationTime((byte) 3);
                        alarm.setContent("闹钟");
                        alarmList.add(alarm);
                        // Passes null rather than alarmList to the byte builder; what the library
                        // produces for null is not shown here.
                        ArrayList alarmData = DataManager.getWriteAlarmInfoBytes(null, true);
                        if (alarmData == null) {
                            return;
                        }
                        for (Object bytes : alarmData) {
                            Command command = Command.newInstance();
                            command.data = (byte[]) bytes;
                            if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            }
                        }
                        ToastUtils.showShort(getApplicationContext(), "闹钟关闭");
                    }
                } else {
                    ayHealthClockSw.setChecked(false);
                    toast("请先连接蓝牙或者连接手环");
                }
                break;
            // Writes the all-day heart-rate mode that matches the switch, always with 30 as the
            // second argument, and toasts only when the command could be sent.
            case R.id.ay_health_heart_sw:
                //todo  打开心率测量
                if (hasDeviceInfo()) {
                    if (ayHealthHeartSw.isChecked()) {
                        ayHealthHeartSw.setChecked(true);

                        command = Command.newInstance();
                        // setChecked(true) above repeats the state the click already gave the
                        // switch; the write then follows.
                        command.data = DataManager.getHeartRateAllDayBytes(SwithMode.ON, 30, true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            ToastUtils.showShort(getApplicationContext(), "设置成功");
                        }

                    } else {
                        ayHealthHeartSw.setChecked(false);
                        command = Command.newInstance();
                        command.data = DataManager.getHeartRateAllDayBytes(SwithMode.OFF, 30, true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            ToastUtils.showShort(getApplicationContext(), "关闭成功");
                        }

                    }
                } else {
                    toast("请先连接蓝牙或者连接手环");
                }
                break;
            // On, it sets a step target on the band; off, it only unchecks the switch locally.
            case R.id.ay_health_run_sw:
                //todo 设置运动目标
                if (hasDeviceInfo()) {
                    if (ayHealthRunSw.isChecked()) {
                        ayHealthRunSw.setChecked(true);

                        command = Command.newInstance();
                        // Fixed target of 5000 steps.
                        command.data = DataManager.getWriteSportTargetBytes(5000, true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            ToastUtils.showShort(getApplicationContext(), "设置成功");
                        }

                    } else {
                        // Nothing is sent to the band here, so the band keeps its previous target.
                        ayHealthRunSw.setChecked(false);

                    }
                } else {
                    toast("请先连接蓝牙或者连接手环");
                }
                break;
            default:
                break;
        }
    }

    /**
     * todo 信息提醒
     */
    private void initBluetoothList() {
        // Fetches the push switches for the current session, rebuilds msgList from them, adds the
        // band's other switch types, and writes the whole list to the band in one command.
        // Retrofit delivers the callbacks on the main thread, so views can be updated directly.
        retrofit.create(OpinionService.class).bluetoothList(AppUserPreferenceUtil.getKeySessionid())
                .enqueue(new retrofit2.Callback<BluetoothListBean>() {
                    @Override
                    public void onFailure(Call<BluetoothListBean> call, Throwable t) {
                        // Network failures only toast the throwable's text; msgList and the band
                        // are left unchanged.
                        toast(t + "");
                    }

                    @Override
                    public void onResponse(Call<BluetoothListBean> call, Response<BluetoothListBean> response) {
                        // msgList is rebuilt from scratch on each response so repeated calls do
                        // not pile up duplicates.
                        msgList.clear();
                        //todo 将云端的信息绑定状态带入
                        bluetoothListBean = response.body();
                        // A null body or a null success list skips the server part; the
                        // band-reported switches below are still sent.
                        if (bluetoothListBean != null && bluetoothListBean.getSuccess() != null) {
                            for (int i = 0; i < bluetoothListBean.getSuccess().size(); i++) {
                                // Each recognised product id sets both its on-screen switch and a
                                // MsgSwith for the band: an isPush of 0 means OFF and any other
                                // value means ON. Ids not listed are ignored.
                                switch (bluetoothListBean.getSuccess().get(i).getProductId()) {
                                    case "SMS"://短信
                                        msgSm = new MsgSwith();

                                        if (bluetoothListBean.getSuccess().get(i).getIsPush() == 0) {
                                            ayHealthSmSw.setChecked(false);
                                            msgSm.setType(MessageMode.SMSS);
                                            msgSm.setMode(SwithMode.OFF);
                                        } else {
                                            ayHealthSmSw.setChecked(true);
                                            msgSm.setType(MessageMode.SMSS);
                                            msgSm.setMode(SwithMode.ON);
                                        }
                                        msgList.add(msgSm);
                                        break;
                                    case "WX"://微信
                                        msgWe = new MsgSwith();
                                        if (bluetoothListBean.getSuccess().get(i).getIsPush() == 0) {
                                            ayHealthWeSw.setChecked(false);
                                            msgWe.setType(MessageMode.WETCHAT);
                                            msgWe.setMode(SwithMode.OFF);
                                        } else {
                                            ayHealthWeSw.setChecked(true);
                                            msgWe.setType(MessageMode.WETCHAT);
                                            msgWe.setMode(SwithMode.ON);
                                        }
                                        msgList.add(msgWe);
                                        break;
                                    // The phone entry is matched but adds nothing, so the band's
                                    // own phone setting, if reported, comes through the merge
                                    // below.
                                    case "TEL"://电话
                                        break;
                                    case "QQ"://qq
                                        msgQq = new MsgSwith();
                                        if (bluetoothListBean.getSuccess().get(i).getIsPush() == 0) {
                                            ayHealthQqSw.setChecked(false);
                                            msgQq.setType(MessageMode.QQ);
                                            msgQq.setMode(SwithMode.OFF);
                                        } else {
                                            ayHealthQqSw.setChecked(true);
                                            msgQq.setType(MessageMode.QQ);
                                            msgQq.setMode(SwithMode.ON);
                                        }
                                        msgList.add(msgQq);
                                        break;
                                }
                            }
                        }
                        //将其他类型的原有开关状态一并发给手环
                        for (MsgSwith m : msgSwiths) {
                            // Types set by the server are skipped here so each appears once; every
                            // other type keeps the state the band last reported.
                            switch (m.getType()) {
                                case SMSS://短信
                                case WETCHAT:
                                case QQ:
                                    break;
                                default:
                                    msgList.add(m);
                                    break;
                            }
                        }
                        // Sent without a reply callback, through the shared `command` field.
                        command = Command.newInstance();
                        command.data = DataManager.getMessagePushSwitchBytes(msgList, true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        }
                    }
                });
    }

    /**
     * Combined push-switch list written to the band by initBluetoothList.
     */
    private List<MsgSwith> msgList = new ArrayList<>();

    /**
     * Builds the scan list, shows the closed-Bluetooth panel when the adapter is off, and starts
     * scanning whether or not Bluetooth is on.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void init() {
        // Each row shows the band's name and address plus a not-connected label and an unchecked
        // switch.
        ayHealthTableLv.setAdapter(mAdapter = new CommonAdapter<ExtendedBluetoothDevice>(this, mList, R.layout.item_bluetooth_push_list) {
            @Override
            public void convert(ViewHolder helper, ExtendedBluetoothDevice item, final int position) {
                // 设置条目上的设备名字
                helper.setTextView(R.id.item_push_name_tv, item.device.getName());
                TextView connectStatus = helper.getTextView(R.id.item_push_connect_tv);
                ImageView lanStatus = helper.getImageView(R.id.item_push_lan_iv);
                // 设置条目上设备地址
                TextView bluetoothType = helper.getTextView(R.id.item_push_code_tv);
                bluetoothType.setText(item.device.getAddress());
                Switch sw = helper.getSwtich(R.id.item_push_switch_sw);
                LinearLayout linearLayout = helper.getLinearLayout(R.id.item_push_cuff_ll);
                // Both branches set the same label, colour, visibility and switch state, so bonded
                // and unbonded rows look the same.
                if (item.isBonded) {//已绑定
                    connectStatus.setText("未连接");
                    connectStatus.setTextColor(getResources().getColor(R.color.gray_a));
                    lanStatus.setVisibility(View.VISIBLE);
                    connectStatus.setVisibility(View.VISIBLE);
                    sw.setChecked(false);
                } else {//未绑定
                    connectStatus.setText("未连接");
                    connectStatus.setTextColor(getResources().getColor(R.color.gray_a));
                    lanStatus.setVisibility(View.VISIBLE);
                    connectStatus.setVisibility(View.VISIBLE);
                    sw.setChecked(false);
                }
                // The click listener sits on the row's cuff layout; it reads mList at the bound
                // position when clicked.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExtendedBluetoothDevice extendedBluetoothDevice = mList.get(position);
                        onDeviceSelected(extendedBluetoothDevice);
                        // The address is saved right after the dialog is shown, before the user
                        // confirms; onBluetoothInitalize and the bind request read it back through
                        // getBlueUid.
                        AppUserPreferenceUtil.setBlueUid(extendedBluetoothDevice.device.getAddress());
                    }
                });
            }
        });
        // Checks the system feature for Bluetooth LE; it is called again a few lines below.
        ensureBLESupported();
        // When Bluetooth is off, only the closed panel stays visible.
        if (!isBLEEnabled()) {
            //todo 蓝牙没开
            ayHealthCloseLl.setVisibility(View.VISIBLE);
            ayHealthTableLl.setVisibility(View.GONE);
            ayHealthOpenLl.setVisibility(View.GONE);
        }
        ensureBLESupported();// 设备不支持蓝牙ble功能
        startScanner();
    }

    /**
     * Results arrive through this screen's WristScannerListener methods.
     */
    private void startScanner() {
        // A fresh UUID filter is passed on each start.
        BluetoothWristManager.getInstance().startWristScanner(new BluetoothDeviceUUIDFilter(), this);
    }

    /**
     * 连接设备
     */
    private void onDeviceSelected(final ExtendedBluetoothDevice exdevice) {
        // Scanning stops as soon as a row is chosen, even if the user later cancels, and scanning
        // does not restart here.
        BluetoothWristManager.getInstance().stopWristScanner();

        // 弹出对话框
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("连接蓝牙");
        builder.setMessage("是否连接该蓝牙？");
        // The negative button carries the confirm label and performs the connection; the positive
        // button carries the cancel label and only dismisses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The band is marked bonded and given CONNECT_RSSI before exdevice.connect() is
                // called.
                exdevice.isBonded = true;
                exdevice.rssi = CONNECT_RSSI;
                exdevice.connect();
                dialogInterface.dismiss();
                ToastUtils.showShort(getApplicationContext(), "正在连接");
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();


    }

    /**
     * Ignores null results. A band already in mList only has its rssi updated, so each band
     * appears once; new bands are appended. The list is refreshed in both cases.
     */
    private void addScannedDevice(ExtendedBluetoothDevice device) {
        if (device != null) {
            // Relies on ExtendedBluetoothDevice equality to recognise the same band across scan
            // results.
            int position = mList.indexOf(device);
            if (position >= 0) {
                mList.get(position).rssi = device.rssi;
            } else {
                mList.add(device);
            }
            mAdapter.notifyDataSetChanged();
            DebugLogger.d("addBondedDevice", "name=" + device.device.getName() + " address=" + device.device.getAddress());
        }
    }

    //判断设备是否支持蓝牙
    private void ensureBLESupported() {
        // Uses PackageManager's FEATURE_BLUETOOTH_LE check; when it fails the screen only toasts
        // and carries on.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            toast("");
        }
    }

    /**
     * Every scan hit goes straight into the visible list.
     */
    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {
        addScannedDevice(device);
    }

    @Override
    public void onScanFailure(String errorMsg) {

    }

    @Override
    public void onScannerStatus(ScannerStatus status) {

    }

    /**
     * Returns false both when the device has no Bluetooth adapter and when the adapter is turned
     * off.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected boolean isBLEEnabled() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = bluetoothManager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether a band is bound and has told its device info. */
    private boolean hasDeviceInfo() {
        // Both checks are needed because getDeviceInfo is called on the device object itself.
        IBleDevice device = BluetoothWristManager.getInstance().getBleDevice();
        return device != null && device.getDeviceInfo() != null;
    }

    /**
     * Back in landscape only rotates the screen to portrait and consumes the key; in portrait it
     * leaves through onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down, so holding back does not fire
        // repeatedly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            //判断当前是竖屏还是横屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //竖屏操作
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                //如果为true，则按下事件，被拦截
                return true;
            } else {
                onBackPressed();
                //如果为true，则按下事件，被拦截
                return true;
            }
        }
        // Every other key keeps the base behaviour.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when a device exists; when none exists it toasts a bind-first prompt and
     * returns false.
     */
    private boolean isEmptyDevice() {
        if (BluetoothWristManager.getInstance().getBleDevice() == null) {
            ToastUtils.showShort(this, "请先绑定设备");
        }
        return BluetoothWristManager.getInstance().getBleDevice() != null;
    }


    /**
     * Fills the shared `command` only when a device exists; otherwise `command` keeps its previous
     * value, and setMsg's own device check stops any send.
     */
    private void initCommand(byte[] data) {
        if (!isEmptyDevice()) {
            return;
        }
        // A new Command is taken for each read, so the earlier one handed to writeData is not
        // modified.
        command = Command.newInstance();
        command.data = data;
    }

    /**
     * Sends whatever the shared `command` holds, with a reply callback that only logs. It must
     * follow its matching initCommand, or an older command is sent again.
     */
    private void setMsg() {
        // Covers the case where nothing has set `command` yet and the case where the byte builder
        // returned null.
        if (command == null) return;
        if (command.data == null) return;
        if (BluetoothWristManager.getInstance().getBleDevice() != null) {
            // This writeData overload attaches the reply callback; success, error and timeout only
            // log the command tag.
            BluetoothWristManager.getInstance().getBleDevice().writeData(new OnReplyCallback() {
                @Override
                public void success(CmdHandler handler, Command command, Object data) {
                    Logger.i("callback", "callback onResult;" + command.tag);
                }

                @Override
                public void error(CmdHandler handler, Command command, String errorMsg) {
                    Logger.e("callback", "commandTag:" + command.tag + ";errorMsg:" + errorMsg);
                }

                @Override
                public boolean timeout(CmdHandler handler, Command command) {
                    Logger.d("callback", "callback timeout;" + command.tag);
                    // Returns false from the library's timeout hook; what the library does with
                    // that value is not shown here.
                    return false;
                }
            }, command);
        }
    }

    /**
     * Undoes the EventBus registration from onCreate and stops any running scan. The data and
     * connect listeners stay attached to the device object.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BluetoothWristManager.getInstance().stopWristScanner();
    }


}
