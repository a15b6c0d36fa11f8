/*
 * Drives the screen for managing a BLE wristband: it scans for devices, binds to the chosen one,
 * reads its settings and health data, and pushes setting changes back to it. Control starts in
 * onCreate. It initialises BluetoothWristManager and, once that succeeds, registers this activity
 * as the data, connect and auto-connect listener. Device replies arrive in onDataCallback, which
 * updates the views, stores readings through SQLiteUtils and, on sync-status packets, uploads each
 * table through checkData and pushCuff. Push-switch changes go to the server first
 * (initCommitBluetooth), and only a success reply makes them reach the band. Most writes reuse the
 * shared command field, so initCommand must run before each onClock.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.android.mltcode.blecorelib.bean.HeartrateBean;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.Sleep;
import com.android.mltcode.blecorelib.bean.SleepBean;
import com.android.mltcode.blecorelib.bean.SportsBean;
import com.android.mltcode.blecorelib.bean.SyncStatusBean;
import com.android.mltcode.blecorelib.bean.TimeStyleItem;
import com.android.mltcode.blecorelib.bean.VersionBean;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.InitializeListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.ResetMode;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncDataMode;
import com.android.mltcode.blecorelib.mode.SyncStatusMode;
import com.android.mltcode.blecorelib.scanner.BluetoothDeviceUUIDFilter;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.DebugLogger;
import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.BluetoothListBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.bluetooth.bean.BloodOxyBean;
import com.evvovik.stock.dszt.bluetooth.bean.BloodPressBean;
import com.evvovik.stock.dszt.bluetooth.bean.HeartsRateBean;
import com.evvovik.stock.dszt.bluetooth.bean.SleepsBean;
import com.evvovik.stock.dszt.bluetooth.bean.SportBeans;
import com.evvovik.stock.dszt.bluetooth.gen.BloodOxyBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.BloodPressBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.HeartsRateBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.SleepsBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.SportBeansDao;
import com.evvovik.stock.dszt.dialog.CustomDialog;
import com.evvovik.stock.dszt.user.adapter.CommonAdapter;
import com.evvovik.stock.dszt.user.adapter.ViewHolder;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.ClickUtils;
import com.evvovik.stock.dszt.utils.GsonUtil;
import com.evvovik.stock.dszt.widget.BatteryView;
import com.evvovik.stock.dszt.widget.NoScrollListView;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.zyyoona7.wheel.WheelView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 手环管理
 */

public class HealthManagerActivity extends BasePage implements WristScannerListener, IConnectListener, BleDataListener, IAutoConnectListener {
    @BindView(R.id.ay_health_cancel_tv)
    TextView ayHealthCancelTv;
    /**
     * Overlay panel holding the wheel picker. The step-target row and the heart-cycle row make it
     * visible, and both the cancel and confirm clicks hide it again.
     */
    @BindView(R.id.ay_health_remind_ll)
    LinearLayout ayHealthRemindLl;
    /**
     * One wheel serves two pickers: stateDialog and setHeart each replace both its data and its
     * selection listener, so whichever ran last decides what a selection changes (count or
     * heart_time).
     */
    @BindView(R.id.ay_health_wheelView_wv)
    WheelView ayHealthWheelViewWv;
    @BindView(R.id.ay_health_cause_tv)
    TextView ayHealthCauseTv;
    @BindView(R.id.ay_health_name_tv)
    TextView ayHealthNameTv;
    @BindView(R.id.ay_health_bte_bv)
    BatteryView ayHealthBteBv;
    /**
     * Title of the wheel panel, set when the panel opens; the confirm handler branches on
     * check_step_heart, not on this text.
     */
    @BindView(R.id.ay_health_title_tv)
    TextView mTitle;
    @BindView(R.id.ay_health_code_tv)
    TextView mCodeTv;
    @BindView(R.id.ay_health_electric_tv)
    TextView ayHealthElectricTv;
    @BindView(R.id.ay_health_look_tv)
    TextView ayHealthLookTv;
    @BindView(R.id.ay_health_factory_tv)
    TextView ayHealthFactoryTv;
    @BindView(R.id.ay_health_line_tv)
    TextView ayHealthLineTv;
    @BindView(R.id.ay_health_run_ll)
    RelativeLayout ayHealthRunLl;
    /**
     * Shows the current step target; it is written from count on confirm and from the band's
     * STEP_TARGET reply.
     */
    @BindView(R.id.ay_health_count_tv)
    TextView mCountTv;
    /**
     * Step-target switch. When on, a confirm or a press sends count as the target; when off, it
     * sends a target of 0, which is also how a 0 reply from the band is shown.
     */
    @BindView(R.id.ay_health_run_sw)
    Switch ayHealthRunSw;
    @BindView(R.id.ay_health_detection_rl)
    RelativeLayout ayHealthDetectionRl;
    @BindView(R.id.ay_health_again_sw)
    Switch ayHealthAgainSw;
    /**
     * Source of alarmHour and alarmMinute. A CLOCK reply from the band also sets it, which fires
     * the time-changed listener in onCreate.
     */
    @BindView(R.id.ay_health_clock_tp)
    TimePicker ayHealthClockTp;
    @BindView(R.id.ay_health_clock_iv)
    ImageView ayHealthClockIv;
    @BindView(R.id.ay_health_clock_sw)
    Switch ayHealthClockSw;
    @BindView(R.id.ay_health_phone_sw)
    Switch ayHealthPhoneSw;
    @BindView(R.id.ay_health_sm_sw)
    Switch ayHealthSmSw;
    @BindView(R.id.ay_health_qq_sw)
    Switch ayHealthQqSw;
    @BindView(R.id.ay_health_we_sw)
    Switch ayHealthWeSw;
    @BindView(R.id.ay_health_heart_sw)
    Switch ayHealthHeartSw;
    @BindView(R.id.ay_health_cuff_sw)
    Switch ayHealthCuffSw;
    @BindView(R.id.ay_health_cuff_iv)
    ImageView ayHealthCuffIv;
    /**
     * Connected-device panel. It is shown after a successful bind or when the device is already
     * service-discovered, and hidden on disconnect.
     */
    @BindView(R.id.ay_health_open_ll)
    LinearLayout ayHealthOpenLl;
    /**
     * Panel shown when Bluetooth is off or after a manual disconnect; it is toggled together with
     * the open and table panels.
     */
    @BindView(R.id.ay_health_close_ll)
    LinearLayout ayHealthCloseLl;
    /**
     * Holds the scan result list. It is hidden while a band is bound and shown again when the cuff
     * switch disconnects.
     */
    @BindView(R.id.ay_health_table_ll)
    LinearLayout ayHealthTableLl;
    /**
     * Displays mList through mAdapter, which init creates.
     */
    @BindView(R.id.ay_health_table_lv)
    NoScrollListView ayHealthTableLv;
    @BindView(R.id.ay_health_close_tv)
    TextView ayHealthCloseTv;
    @BindView(R.id.ay_health_connect_tv)
    TextView ayHealthConnectTv;
    @BindView(R.id.ay_health_setting_ll)
    LinearLayout ayHealthSettingLl;
    @BindView(R.id.ay_health_update_ll)
    LinearLayout ayHealthUpdateLl;


    @BindView(R.id.ay_health_icon_iv)
    ImageView ayHealthIconIv;

    @BindView(R.id.ay_health_heart_rl)
    RelativeLayout ayHealthHeartRl;
    @BindView(R.id.ay_health_heart_tv)
    TextView ayHealthHeartTv;
    @BindView(R.id.ay_health_heart_iv)
    ImageView ayHealthHeartIv;

    @BindView(R.id.ay_health_step_rl)
    RelativeLayout ayHealthStepRl;
    @BindView(R.id.ay_health_step_tv)
    TextView ayHealthStepTv;
    @BindView(R.id.ay_health_distance_tv)
    TextView ayHealthDistanceTv;
    @BindView(R.id.ay_health_distance_rl)
    RelativeLayout ayHealthDistanceRl;
    @BindView(R.id.ay_health_distance_iv)
    ImageView ayHealthDistanceIv;

    @BindView(R.id.ay_health_calories_rl)
    RelativeLayout ayHealthCaloriesRl;
    @BindView(R.id.ay_health_calories_iv)
    ImageView ayHealthCaloriesIv;
    @BindView(R.id.ay_health_calories_tv)
    TextView ayHealthCaloriesTv;

    @BindView(R.id.ay_health_sleep_rl)
    RelativeLayout ayHealthSleepRl;
    @BindView(R.id.ay_health_sleep_tv)
    TextView ayHealthSleepTv;
    @BindView(R.id.ay_health_sleep_iv)
    ImageView ayHealthSleepIv;

    @BindView(R.id.ay_health_blood_rl)
    RelativeLayout ayHealthBloodRl;
    @BindView(R.id.ay_health_blood_tv)
    TextView ayHealthBloodTv;
    @BindView(R.id.ay_health_blood_iv)
    ImageView ayHealthBloodIv;

    @BindView(R.id.ay_health_press_rl)
    RelativeLayout ayHealthPressRl;
    /**
     * With ayHealthSevenTv, shows the high and low value of the newest blood-pressure entry;
     * disconnect resets both to dashes.
     */
    @BindView(R.id.ay_health_six_tv)
    TextView ayHealthSixTv;
    @BindView(R.id.ay_health_seven_tv)
    TextView ayHealthSevenTv;
    @BindView(R.id.ay_health_press_iv)
    ImageView ayHealthPressIv;



    /**
     * Written into the chosen device's rssi field just before connect() in onDeviceSelected.
     */
    private static final int CONNECT_RSSI = 23;
    /**
     * Scan results in discovery order. addScannedDevice appends to it or refreshes it, adapter
     * rows index into it by position, and onDestroy clears it.
     */
    private List<ExtendedBluetoothDevice> mList = new ArrayList<>();
    private CommonAdapter<ExtendedBluetoothDevice> mAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Shared, mutable command slot. initCommand and many handlers overwrite it, and onClock sends
     * whatever it holds at that moment, so a new value must be placed in it right before each
     * send.
     */
    private Command command;
    private Alarm alarm;
    /**
     * Alarms most recently reported by the band; only the first entry is shown.
     */
    private List<Alarm> alarms;
    /**
     * Filled from TIME_STYLE and DISPLAY_ITEMS replies on the callback thread.
     */
    private List<TimeStyleItem> timeStyleItems;
    private List<DisplayItem> displayItems;
    /**
     * Time used for every alarm write. It starts from the picker's time and is updated by the
     * picker and by CLOCK replies.
     */
    private int alarmHour;
    private int alarmMinute;
    /**
     * Rebuilt with a single alarm on each alarm write.
     */
    private List<Alarm> alarmList;
    /**
     * Push-switch states reported by the band (MSG_SWITCH). initCommitBluetooth changes entries in
     * place and writes the whole list back, and initBluetoothList copies over the types the server
     * list does not cover.
     */
    private List<MsgSwith> msgSwiths = new ArrayList<>();
    public static final String SPORT_TYPE = "SPORT_TYPE";
    /**
     * One byte per weekday, all 1 or all 0, set by the repeat switch. It only reaches the band
     * with the next alarm write.
     */
    private byte[] clockIsRepeat = new byte[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Step-target choices read from R.array.state_dialog when the step picker opens.
     */
    private  String [] state_count;
    /**
     * Per-type MsgSwith objects rebuilt from the server push list; each is added to msgList.
     */
    private MsgSwith msgSm;
    private MsgSwith msCall;
    private MsgSwith msgWe;
    private MsgSwith msgQq;
    /**
     * Last push-switch list returned by the server.
     */
    private BluetoothListBean bluetoothListBean;
    /**
     * Client built in onCreate and shared by initBluetoothList, initCommitBluetooth and pushCuff.
     */
    private Retrofit retrofit;
    private final String TAG = "PageBluetoothSet";
    private BatteryBean batteryBean;
    private SportsBean sportsList;

    /**
     * Set false when the band reports a sync START, and true on FINISH or when the 5-second
     * mHandler timeout fires.
     */
    boolean isSynFinish = true;
    /**
     * Selects the table for checkData. 1 to 5 stand for sport, sleep, heart rate, blood oxygen and
     * blood pressure. It is set just before each checkData() call.
     */
    private int checkData;
    private SleepBean sleepBean;
    /**
     * Sleep stage code stored with each sleep row: 2 for wake, 1 for light, 0 for deep. It is a
     * field, so a stage outside those three keeps the previous row's code.
     */
    private int sleep_type;
    private List<BloodPressure> listBloodPressure = new ArrayList<>();
    private List<BloodOxygen> listOxy = new ArrayList<>();

    /**
     * Step target sent on confirm. It starts at 10000 and is replaced by Integer.valueOf of the
     * wheel item the user selects.
     */
    private int count = 10000;
    /**
     * Heart-rate check period in minutes (30, 60 or 120), set by the setHeart picker and sent on
     * confirm.
     */
    private int heart_time = 30;

    /**
     * "1" when the wheel panel was opened for the step target and "2" when it was opened for the
     * heart cycle. Confirm treats any value other than "1" as the heart branch.
     */
    private String check_step_heart = "";
    /**
     * greenDAO-style DAOs taken from the SQLiteUtils singleton. checkData loads all rows through
     * them, and pushCuff deletes all rows through them after an accepted upload.
     */
    private SportBeansDao sportBeanDao;
    private SleepsBeanDao sleepsBeanDao;
    private BloodOxyBeanDao bloodOxyBeanDao;
    private BloodPressBeanDao bloodPressBeanDao;
    private HeartsRateBeanDao heartsRateBeanDao;
    /**
     * Tells initCommitBluetooth's response which switch to act on: 0 for phone, 7 for QQ, 8 for
     * SMS and 9 for WX. It is read when the response arrives, so a later switch press before then
     * changes which branch runs.
     */
    private int bluetooth_type;


    /**
     * Sync timeout. Message 0 is posted 5 s after a sync START and, if FINISH has not cancelled
     * it, marks the sync finished.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                isSynFinish = true;
            }
        }
    };
    /**
     * Table snapshots loaded by checkData and serialised with GsonUtil for upload.
     */
    private List<SportBeans> sportList;
    private List<SleepsBean> sleepsBeanList;
    private List<BloodOxyBean> bloodOxyList;
    private List<BloodPressBean> bloodPressBeanDaoList;
    private List<HeartsRateBean> heartsRateBeanList;
    /**
     * Push-switch list built from the server reply plus extra device types, then written to the
     * band. It is cleared at the start of each reply.
     */
    private List<MsgSwith> msgList = new ArrayList<>();
    /**
     * Random id passed with the bind packet, regenerated each time services are discovered.
     */
    private int userId = 0;
    /**
     * Text log of every callback, appended on the UI thread and emptied on disconnect.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Firmware version from the VERSION reply, reported by cuffCheckBracelet.
     */
    private String firewareVersion = "";
    /**
     * Band model code reported to the server: "1" for BAND BRY01 and "2" for BAND BRY02. Other
     * names leave it unchanged and send no report.
     */
    private String isSend = "0";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must exist before ButterKnife binds the fields, and the fields
        // must be bound before initStyle and the picker setup use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_health_manager);
        ButterKnife.bind(this);
        initStyle();
        // The Retrofit client serialises with Gson, so OpinionService responses are mapped onto
        // the bean classes.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/").addConverterFactory(GsonConverterFactory.create()).build();
        // Caches the five DAOs from the SQLiteUtils singleton so checkData and pushCuff can use
        // them without looking them up again.
        sportBeanDao = SQLiteUtils.getInstance().sportsBeanDao;
        sleepsBeanDao = SQLiteUtils.getInstance().sleepsBeanDao;
        bloodOxyBeanDao = SQLiteUtils.getInstance().bloodOxyBeanDao;
        bloodPressBeanDao = SQLiteUtils.getInstance().bloodPressBeanDao;
        heartsRateBeanDao = SQLiteUtils.getInstance().heartsRateBeanDao;
        //设置时间选择器
        ayHealthClockTp.setIs24HourView(true);
        // Starts from the picker's current time so an alarm written before any change still
        // carries a valid hour and minute.
        alarmHour = ayHealthClockTp.getCurrentHour();
        alarmMinute = ayHealthClockTp.getCurrentMinute();
        // Each time change updates the stored time and, if the alarm switch is on, rewrites the
        // alarm at once, so the band follows the picker without a second toggle.
        ayHealthClockTp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                alarmHour = hourOfDay;
                alarmMinute = minute;
                // When the alarm switch is off, the new time is only kept locally and goes out the
                // next time the switch is turned on.
                if (ayHealthClockSw.isChecked()) {
                    // With no BLE device object there is nothing to write, so the listener stops
                    // after saving the time.
                    if (BluetoothWristManager.getInstance().getBleDevice() == null) return;
                    final Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MINUTE, 1);
                    alarmList = new ArrayList();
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
                    // DataManager may split the alarm data into several packets. Each non-null
                    // packet is written in turn, and the toast is shown only when a list came
                    // back.
                    ArrayList<byte[]> list = DataManager.getWriteAlarmInfoBytes(alarmList, true);
                    if (list != null) {
                        for (byte[] bytes : list) {
                            command = Command.newInstance();
                            command.data = bytes;
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            }
                        }
                        ToastUtils.showShort(getApplicationContext(), "闹钟设置成功");
                    }
                }
            }
        });
        //初始化
        BluetoothWristManager.getInstance().initialize(getApplicationContext(), "dmy", "dmy", new InitializeListener() {

            // Initialisation failure is ignored, so none of the listeners below get registered.
            @Override
            public void onInitializeFailure(String reasone) {
            }

            @Override
            public void onInitializeSuccess() {
                // Registers this activity for data callbacks, then turns on auto reconnect with
                // this activity as its listener, then registers for connection status. All three
                // use the device object created by initialisation.
                BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(HealthManagerActivity.this);
                BluetoothWristManager.getInstance().getBleDevice().setAutoConnect(true, 100, HealthManagerActivity.this);//开启自动重连
                BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(HealthManagerActivity.this);
                // Covers the case where the band is already connected with services discovered
                // when the screen opens: the connected panel is restored without waiting for a new
                // bind result.
                if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        ayHealthOpenLl.setVisibility(View.VISIBLE);
                        ayHealthNameTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        mCodeTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress());
                        ayHealthCuffSw.setChecked(true);
                        ayHealthConnectTv.setText("已连接");
                        ayHealthConnectTv.setTextColor(getResources().getColor(R.color.red_a));
                        ayHealthTableLl.setVisibility(View.GONE);
                    }
                    // Fetches the server push list, then queues the same read sequence as a
                    // successful bind: alarm, reminders, push switches, battery, sport, sleep,
                    // heart rate, all-day heart rate, step target, full sync and version. Each
                    // initCommand is followed by its onClock.
                    initBluetoothList();
                    initCommand(DataManager.getReadAlarmInfoBytes(true));
                    onClock();
                    initCommand(DataManager.getReadNotremindBytes(true));
                    onClock();
                    initCommand(DataManager.getMsgSwitchStateBytes(true));
                    onClock();
                    initCommand(DataManager.getBatteryBytes(true));
                    onClock();
                    initCommand(DataManager.getSportBytes(true));
                    onClock();
                    initCommand(DataManager.getSleepBytes(true));
                    onClock();
                    //心率
                    initCommand(DataManager.getHeartrateBytes(true));
                    onClock();
                    initCommand(DataManager.getReadHeartRateAllDayBytes(true));
                    onClock();
                    initCommand(DataManager.getReadSportTargetBytes(true));
                    onClock();
                    //同步数据
                    initCommand(DataManager.getSyncRealdateBytes(SyncDataMode.ALL, true));
                    onClock();
                    //版本号
                    initCommand(DataManager.getVersionBytes(true));
                    onClock();
                }

            }
        });

        // Held in a field; isBLEEnabled looks the adapter up again for each check.
        mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // init must run before onSwitchClick, because the cuff switch listener calls
        // mAdapter.notifyDataSetChanged and init creates mAdapter.
        init();
        onSwitchClick();

    }

    /**
     * switch点击事件
     */
    private void onSwitchClick() {
        //计步
        ayHealthRunSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each switch handler below first checks isPressed(), so setChecked calls made from
            // device or server replies never trigger a write; only a real touch does.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // A null device info means no band is bound, and every band-writing switch
                    // treats that as "not connected".
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayHealthRunSw.isChecked()) {
                            ayHealthRunSw.setChecked(true);
                            command = Command.newInstance();
                            // Sends the current count as the daily step target; a count of 10000
                            // sends 10000.
                            command.data = DataManager.getWriteSportTargetBytes(count, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                            }
                        } else {
                            ayHealthRunSw.setChecked(false);
                            command = Command.newInstance();
                            // A target of 0 is how the switch's off state is sent to the band, and
                            // a STEP_TARGET reply of 0 turns the switch off again.
                            command.data = DataManager.getWriteSportTargetBytes(0, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                            }
                        }
                    } else {
                        // Reverts the switch and blocks clicks while the toast is raised; clicks
                        // are enabled again in the same pass.
                        ayHealthRunSw.setChecked(false);
                        ayHealthRunSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                        ayHealthRunSw.setClickable(true);
                    }
                }
            }
        });
        //闹钟重复
        ayHealthAgainSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The repeat switch only changes clockIsRepeat locally; the band sees the new pattern
            // the next time the alarm is written.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayHealthAgainSw.isChecked()) {
                            // All seven weekday bytes set to 1 make the alarm repeat every day,
                            // and all 0 make it not repeat.
                            clockIsRepeat = new byte[]{1, 1, 1, 1, 1, 1, 1};
                        } else {
                            clockIsRepeat = new byte[]{0, 0, 0, 0, 0, 0, 0};
                        }
                        HealthManagerActivity.this.toast("设置成功");
                    } else {
                        ayHealthAgainSw.setChecked(false);
                        ayHealthAgainSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                        ayHealthAgainSw.setClickable(true);
                    }
                }
            }
        });
        //闹钟
        ayHealthClockSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Turning the alarm switch on writes one alarm with the stored hour and minute, the
            // current repeat pattern and the opened flag ON.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayHealthClockSw.isChecked()) {
                            final Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MINUTE, 1);
                            alarmList = new ArrayList();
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
                            // Each returned packet is written separately, and the success toast
                            // needs a non-null packet list.
                            ArrayList<byte[]> list = DataManager.getWriteAlarmInfoBytes(alarmList, true);
                            if (list != null) {
                                for (byte[] bytes : list) {
                                    command = Command.newInstance();
                                    command.data = bytes;
                                    if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    }
                                }
                                ToastUtils.showShort(getApplicationContext(), "闹钟设置成功");
                            }
                        } else {
                            // The off branch builds an alarm marked OFF but asks DataManager with
                            // a null list, so the packets sent are decided by DataManager alone.
                            final Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MINUTE, 1);
                            alarmList = new ArrayList();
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
                            ArrayList<byte[]> list = DataManager.getWriteAlarmInfoBytes(null, true);
                            if (list != null) {
                                for (byte[] bytes : list) {
                                    command = Command.newInstance();
                                    command.data = bytes;
                                    if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    }
                                }
                                ToastUtils.showShort(getApplicationContext(), "闹钟关闭");
                            }

                        }
                    } else {
                        // Not bound: the switch is forced off and a toast asks the user to
                        // connect.
                        ayHealthClockSw.setClickable(false);
                        ayHealthClockSw.setChecked(false);
                        HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                        ayHealthClockSw.setClickable(true);
                    }
                }

            }
        });

        //电话
        ayHealthPhoneSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The phone, SMS, WX and QQ switches share one flow: set bluetooth_type, check the
            // adapter is on and a band is bound, then report the new state to the server. The band
            // is written only from the server's success response.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // Must be set before initCommitBluetooth, because the asynchronous response
                    // reads this field to pick the phone branch.
                    bluetooth_type  = 0;
                    // Checks the system adapter first, so "Bluetooth off" and "no band bound"
                    // produce different toasts.
                    if (isBLEEnabled()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (ayHealthPhoneSw.isChecked()) {
                                // Product id "TEL" with "1" for on and "0" for off, matching the
                                // ids that initBluetoothList reads back.
                                initCommitBluetooth("TEL","1");

                            } else {
                                initCommitBluetooth("TEL","0");
                            }
                        } else {
                            ayHealthPhoneSw.setChecked(false);
                            ayHealthPhoneSw.setClickable(false);
                            HealthManagerActivity.this.toast("请先连接蓝牙");
                            ayHealthPhoneSw.setClickable(true);
                        }
                    } else {
                        ayHealthPhoneSw.setChecked(false);
                        ayHealthPhoneSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先设置打开蓝牙");
                        ayHealthPhoneSw.setClickable(true);
                    }
                }

            }
        });
        //短信
        ayHealthSmSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // Code 8 routes the response to the SMS branch, which updates the
                    // MessageMode.SMSS entries.
                    bluetooth_type  = 8;
                    if (isBLEEnabled()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (ayHealthSmSw.isChecked()) {
                                initCommitBluetooth("SMS", "1");
                            } else {
                                initCommitBluetooth("SMS", "0");
                            }
                        } else {
                            ayHealthSmSw.setChecked(false);
                            ayHealthSmSw.setClickable(false);
                            HealthManagerActivity.this.toast("请先连接蓝牙");
                            ayHealthSmSw.setClickable(true);
                        }
                    } else {
                        ayHealthSmSw.setChecked(false);
                        ayHealthSmSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先设置打开蓝牙");
                        ayHealthSmSw.setClickable(true);
                    }

                }
            }
        });
        //微信
        ayHealthWeSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // Code 9 routes the response to the WX branch, which updates the
                    // MessageMode.WETCHAT entries.
                    bluetooth_type  = 9;
                    if (isBLEEnabled()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (ayHealthWeSw.isChecked()) {
                                initCommitBluetooth("WX", "1");
                            } else {
                                initCommitBluetooth("WX", "0");
                            }
                        } else {
                            ayHealthWeSw.setChecked(false);
                            ayHealthWeSw.setClickable(false);
                            HealthManagerActivity.this.toast("请先连接蓝牙");
                            ayHealthWeSw.setClickable(true);
                        }
                    } else {
                        ayHealthWeSw.setChecked(false);
                        ayHealthWeSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先设置打开蓝牙");
                        ayHealthWeSw.setClickable(true);
                    }
                }
            }
        });
        //qq
        ayHealthQqSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // Code 7 routes the response to the QQ branch, which updates the
                    // MessageMode.QQ entries.
                    bluetooth_type  = 7;
                    if (isBLEEnabled()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (ayHealthQqSw.isChecked()) {
                                initCommitBluetooth("QQ", "1");
                            } else {
                                initCommitBluetooth("QQ", "0");
                            }
                        } else {
                            ayHealthQqSw.setChecked(false);
                            ayHealthQqSw.setClickable(false);
                            HealthManagerActivity.this.toast("请先连接蓝牙");
                            ayHealthQqSw.setClickable(true);
                        }
                    } else {
                        ayHealthQqSw.setChecked(false);
                        ayHealthQqSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先设置打开蓝牙");
                        ayHealthQqSw.setClickable(true);
                    }

                }
            }
        });
        //全天心率
        ayHealthHeartSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Writes all-day heart-rate monitoring straight to the band, with no server round
            // trip.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayHealthHeartSw.isChecked()) {
                            ayHealthHeartSw.setChecked(true);
                            command = Command.newInstance();
                            // A direct press always sends a 30-minute period; the period chosen on
                            // the wheel is sent only through the confirm button.
                            command.data = DataManager.getHeartRateAllDayBytes(SwithMode.ON, 30, true);

                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                            }
                        } else {
                            ayHealthHeartSw.setChecked(false);
                            command = Command.newInstance();
                            command.data = DataManager.getHeartRateAllDayBytes(SwithMode.OFF, 30, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "关闭成功");
                            }
                        }
                    } else {
                        ayHealthHeartSw.setChecked(false);
                        ayHealthHeartSw.setClickable(false);
                        HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                        ayHealthHeartSw.setClickable(true);
                    }
                }
            }
        });
        //断开手环
        ayHealthCuffSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Turning this switch off while bound disconnects the band and resets the screen to
            // its unconnected state.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isBLEEnabled()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            mAdapter.notifyDataSetChanged();
                            // Disconnects first, then the panels and switches are reset; the
                            // readings go back to dash placeholders.
                            BluetoothWristManager.getInstance().getBleDevice().disconnect();
                            ayHealthOpenLl.setVisibility(View.GONE);
                            ayHealthCloseLl.setVisibility(View.VISIBLE);
                            ayHealthTableLl.setVisibility(View.VISIBLE);
                            ayHealthCuffSw.setChecked(false);
                            // Clearing the saved address means a later service discovery shows a
                            // "connect the band" toast instead of sending a bind packet.
                            AppUserPreferenceUtil.setBlueUid("");
                            ayHealthQqSw.setChecked(false);
                            ayHealthWeSw.setChecked(false);
                            ayHealthSmSw.setChecked(false);
                            ayHealthPhoneSw.setChecked(false);
                            ayHealthClockSw.setChecked(false);
                            ayHealthAgainSw.setChecked(false);
                            ayHealthHeartTv.setText("--");
                            ayHealthDistanceTv.setText("--");
                            ayHealthSleepTv.setText("--");
                            ayHealthCaloriesTv.setText("--");
                            ayHealthBloodTv.setText("--");
                            ayHealthSixTv.setText("--/");
                            ayHealthSevenTv.setText("--");

                        }
                    } else {
                        HealthManagerActivity.this.toast("请开启蓝牙");
                    }
                }
            }
        });
    }
    /**
     * Adds nothing beyond the base class.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the title bar: a back icon on the left and a text action on the right that opens the
     * app-push page.
     */
    private void initStyle() {
        UITitleBar pageTitle = initTitle(getString(R.string.user_bluetooth_health));
        pageTitle.setBackgroundResource(R.mipmap.bluetooth_push_title_bg);
        // The left action has only a drawable; getText returns null.
        pageTitle.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onTitleBack();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.white_back;
            }

            @Override
            public String getText() {
                return null;
            }
        });
        // The right action is text only (drawable 0). It opens the push page and finishes this
        // one, so returning does not come back here.
        UITitleBar.Action action = new UITitleBar.Action() {
            @Override
            public String getText() {
                return getString(R.string.user_bluetooth_push);
            }

            @Override
            public void performAction(View view) {
                gotoPage("com.evvovik.stock.dszt.bluetooth.BluetoothAppPushActivity");
                finish();
            }

            @Override
            public int getDrawable() {
                return 0;
            }
        };
        pageTitle.addAction(action);
        pageTitle.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
        // The action view is recoloured only when the title bar built it as a TextView.
        if (pageTitle.getViewByAction(action) instanceof TextView) {
            TextView titlePush = (TextView) pageTitle.getViewByAction(action);
            titlePush.setTextColor(ContextCompat.getColor(this, R.color.white_a));
        }
    }

    @Override
    protected void initImmersionBar() {
        // Runs only when the base class has created immersionBar: status bar colour, light status
        // text and fitsSystemWindows.
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.btnTxt_b_p)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    /**
     *  推送列表
     */
    private void initBluetoothList() {
        // Fetches the server's push settings, sets the four switches to match, and writes the
        // merged push-switch list to the band.
        OpinionService opinionService = retrofit.create(OpinionService.class);
        Call<BluetoothListBean> call = opinionService.bluetoothList(AppUserPreferenceUtil.getKeySessionid());
        call.enqueue(new retrofit2.Callback<BluetoothListBean>() {
            @Override
            public void onResponse(Call<BluetoothListBean> call, Response<BluetoothListBean> response) {
                // Cleared first so repeated calls do not pile up entries; with a null body the
                // method returns here with the list empty and nothing written.
                msgList.clear();
                bluetoothListBean = response.body();
                if (bluetoothListBean == null) {
                    return;
                }
                if (bluetoothListBean.getSuccess() != null) {
                    for (int i = 0; i < bluetoothListBean.getSuccess().size(); i++) {
                        // Recognises the product ids "SMS", "TEL", "WX" and "QQ". getIsPush of 0
                        // means OFF and any other value ON. Unknown ids are skipped, and
                        // setChecked here does not trigger writes because the switches are not
                        // pressed.
                        switch (bluetoothListBean.getSuccess().get(i).getProductId()) {
                            case "SMS":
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
                            case "TEL":
                                msCall = new MsgSwith();
                                if (bluetoothListBean.getSuccess().get(i).getIsPush() == 0) {
                                    ayHealthPhoneSw.setChecked(false);
                                    msCall.setType(MessageMode.CALL);
                                    msCall.setMode(SwithMode.OFF);
                                } else {
                                    ayHealthPhoneSw.setChecked(true);
                                    msCall.setType(MessageMode.CALL);
                                    msCall.setMode(SwithMode.ON);
                                }
                                msgList.add(msCall);
                                break;
                            case "WX":
                                msgWe  = new MsgSwith();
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
                            case "QQ":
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
                // Copies every device-reported switch type other than the four server-driven ones.
                // For example, a device list of [SMSS, CALL, X] adds only X. If the band has not
                // yet sent MSG_SWITCH, msgSwiths is still its initial empty list and nothing is
                // added.
                for (int i = 0; i < msgSwiths.size(); i++) {
                    switch (msgSwiths.get(i).getType()) {
                        case SMSS:
                        case QQ:
                        case WETCHAT:
                        case CALL:
                            break;
                        default:
                            msgList.add(msgSwiths.get(i));
                            break;
                    }
                }
                // The merged list is written only if a BLE device object exists.
                command = Command.newInstance();
                command.data = DataManager.getMessagePushSwitchBytes(msgList, true);
                if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                }
            }

            @Override
            public void onFailure(Call<BluetoothListBean> call, Throwable t) {
                // A network failure is only shown as a toast with the throwable's text.
                toast(t + "");
            }
        });
    }

    /**
     * One handler for the row and button clicks; each health row opens a chart page named by class
     * string through gotoPage.
     */
    @OnClick({R.id.ay_health_heart_rl, R.id.ay_health_distance_rl, R.id.ay_health_calories_rl, R.id.ay_health_blood_rl, R.id.ay_health_run_ll, R.id.ay_health_detection_rl, R.id.ay_health_look_tv, R.id.ay_health_factory_tv, R.id.ay_health_cancel_tv, R.id.ay_health_cause_tv, R.id.ay_health_step_rl, R.id.ay_health_press_rl, R.id.ay_health_sleep_rl,R.id.ay_health_setting_ll,R.id.ay_health_update_ll})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onClick(View view) {
        // Shared bundle. The heart, step, distance and oxygen rows add SPORT_TYPE to it, and the
        // others pass it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //查找手环
            case R.id.ay_health_look_tv:
                // Sends the find-device packet only while a band is bound.
                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                    command = Command.newInstance();
                    command.data = DataManager.getFindDeviceBytes(true);

                    if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "设置成功");
                    }
                } else {
                    HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                }
                break;
            //点击出厂设置
            case R.id.ay_health_factory_tv:
                // Factory reset needs a confirm dialog. The dialog cannot be cancelled by touching
                // outside or pressing back, so the user must pick a button.
                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(HealthManagerActivity.this);
                    builder.setTitle("确定恢复出厂设置？");
                    builder.setMessage("恢复出厂将清除所有数据！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            command = Command.newInstance();
                            command.data = DataManager.getResetFactoryBytes(ResetMode.FACTORY, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                                // Dismisses only after the packet was built and sent; otherwise
                                // the dialog stays open.
                                dialog.dismiss();
                            }
                        }
                    });

                    builder.setNegativeButton("取消",
                            null);
                    CustomDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                }
                break;
            //点击取消
            case R.id.ay_health_cancel_tv:
                // Cancel only hides the panel; count or heart_time keep whatever the wheel last
                // selected.
                ayHealthRemindLl.setVisibility(View.GONE);
                break;
            //点击确定
            case R.id.ay_health_cause_tv:
                // Confirm acts on the picker that opened the panel. "1" sends the step target
                // (count, or 0 when the switch is off); anything else sends the all-day heart
                // setting with heart_time.
                if (check_step_heart.equals("1")){
                    // The count label is updated even if no band is bound and nothing gets sent.
                    mCountTv.setText(count+"");
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayHealthRunSw.isChecked()) {
                            ayHealthRunSw.setChecked(true);
                            command = Command.newInstance();
                            command.data = DataManager.getWriteSportTargetBytes(count, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                            }
                        } else {
                            command = Command.newInstance();
                            command.data = DataManager.getWriteSportTargetBytes(0, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                            }
                            ayHealthRunSw.setChecked(false);
                        }
                    } else {
                        ayHealthRunSw.setChecked(false);
                        HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                    }
                }else{
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayHealthHeartSw.isChecked()) {
                            ayHealthHeartSw.setChecked(true);
                            command = Command.newInstance();
                            // Unlike a direct switch press, this path sends the period chosen on
                            // the wheel, for example 60 after picking one hour.
                            command.data = DataManager.getHeartRateAllDayBytes(SwithMode.ON, heart_time, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "设置成功");
                            }
                        } else {
                            ayHealthHeartSw.setChecked(false);
                            command = Command.newInstance();
                            command.data = DataManager.getHeartRateAllDayBytes(SwithMode.OFF, heart_time, true);
                            if (command.data != null&&BluetoothWristManager.getInstance().getBleDevice()!=null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "关闭成功");
                            }
                        }
                    } else {
                        ayHealthHeartSw.setChecked(false);
                        HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                    }
                }
                // The panel is hidden in every branch, whether or not a packet went out.
                ayHealthRemindLl.setVisibility(View.GONE);
                break;
                //目标步數
            case R.id.ay_health_run_ll:
                // The pickers open only while their switch is on, so a target or period is chosen
                // only for an enabled feature.
                if (ayHealthRunSw.isChecked()) {
                    mTitle.setText("目标步数");
                    check_step_heart = "1";
                    stateDialog();
                    ayHealthRemindLl.setVisibility(View.VISIBLE);
                }
                break;
                //心率检测周期
            case R.id.ay_health_detection_rl:
                if (ayHealthHeartSw.isChecked()) {
                    mTitle.setText("全天心率自动检测周期");
                    check_step_heart = "2";
                    setHeart();
                    ayHealthRemindLl.setVisibility(View.VISIBLE);
                }
                break;
                //心率
            case R.id.ay_health_heart_rl:
                // The chart pages read SPORT_TYPE: "1" for heart rate and "5" for blood oxygen,
                // both on HeartColumnarActivity.
                bundle.putString(SPORT_TYPE, "1");
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.HeartColumnarActivity", bundle);
                break;
                //步数
            case R.id.ay_health_step_rl:
                // SportColumnarActivity gets "7" for steps and "2" for distance.
                bundle.putString(SPORT_TYPE, "7");
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.SportColumnarActivity", bundle);
                break;
            //距离
            case R.id.ay_health_distance_rl:
                bundle.putString(SPORT_TYPE, "2");
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.SportColumnarActivity", bundle);
                break;
            //卡路里
            case R.id.ay_health_calories_rl:
                // The calorie, sleep and pressure pages get an empty bundle.
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.CaloriesColumnarActivity",bundle);
                break;
            //睡眠
            case R.id.ay_health_sleep_rl:
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.SleepColumnarActivity",bundle);
                break;
                //血氧
            case R.id.ay_health_blood_rl:
                bundle.putString(SPORT_TYPE, "5");
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.HeartColumnarActivity", bundle);
                break;
                //血压
            case R.id.ay_health_press_rl:
                gotoPage("com.evvovik.stock.dszt.bluetooth.sport.PressColumnarActivity",bundle);

                break;
                //提醒设置
            case R.id.ay_health_setting_ll:
                // The reminder settings and upgrade pages open only while a band is bound.
                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null){
                    gotoPage("com.evvovik.stock.dszt.bluetooth.SettingRemindActivity");
                }else{
                    HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                }
                break;
            //升级
            case R.id.ay_health_update_ll:
                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null){
                    gotoPage("com.evvovik.stock.dszt.bluetooth.BluetoothUiUpdateActivity");
                }else{
                    HealthManagerActivity.this.toast("请先连接蓝牙或者连接手环");
                }
                break;


        }
    }




    /**
     * Reports a push switch (type id and "1" or "0") to the server. Only a reply whose msg is
     * "success" changes the matching entries in msgSwiths and writes the whole list to the band.
     */
    private void initCommitBluetooth(String type,String state) {
        OpinionService opinionService = retrofit.create(OpinionService.class);
        Call<ResponseEntity> call = opinionService.pushOpenSwtich(AppUserPreferenceUtil.getKeySessionid(), type,state);
        call.enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // A null body or any other msg ends in a failure toast, and the switch keeps its
                // new position.
                if (response.body() != null && "success".equals(response.body().getMsg())){
                    // Picks the branch from bluetooth_type as it stands when the reply arrives,
                    // not when the request was made.
                    switch (bluetooth_type){
                        //电话
                        case 0:
                            if (ayHealthPhoneSw.isChecked()) {
                                // Defensive check; msgSwiths is set from the field initialiser or
                                // a MSG_SWITCH reply.
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                // Changes every CALL entry in place. If the band never reported a
                                // CALL entry, the list is sent unchanged.
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.CALL) {
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                // Writes only while a band is bound. The list sent includes every
                                // type, not just the one that changed.
                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环接收来电成功");
                                }
                            } else{
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.CALL) {
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环关闭接收来电成功");
                                }
                            }
                            break;
                        // Same flow for MessageMode.QQ, driven by ayHealthQqSw.
                        case 7:
                            if (ayHealthQqSw.isChecked()) {
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.QQ) {
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环接收QQ消息成功");
                                }
                            } else{
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.QQ) {
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环关闭接收QQ消息成功");
                                }
                            }
                            break;
                        // Same flow for MessageMode.SMSS, driven by ayHealthSmSw.
                        case 8:
                            if (ayHealthSmSw.isChecked()) {
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.SMSS) {
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环接收短信成功");
                                }
                            } else{
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.SMSS) {
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环接收短信成功");
                                }
                            }
                            break;
                        // Same flow for MessageMode.WETCHAT, driven by ayHealthWeSw.
                        case 9:
                            if (ayHealthWeSw.isChecked()) {
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.WETCHAT) {
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环接收微信成功");
                                }
                            } else{
                                if (msgSwiths ==null){
                                    ToastUtils.showShort(getApplicationContext(),"请先同步手环数据");
                                    return;
                                }
                                for (MsgSwith msgSwith : msgSwiths) {
                                    if (msgSwith.getType() == MessageMode.WETCHAT) {
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager
                                        .getMessagePushSwitchBytes(msgSwiths, true);

                                if (command.data != null&& BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    HealthManagerActivity.this.toast("设置手环关闭接收微信成功");
                                }
                            }
                            break;
                    }

                }else{
                    // Reached when the body is null or msg is not "success".
                    HealthManagerActivity.this.toast("设置失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                toast(t + "");
            }
        });
    }

    /**
     * Loads the step-target choices into the shared wheel and makes a selection set count.
     */
    private void stateDialog(){
        state_count = getResources().getStringArray(R.array.state_dialog);
        List<String> list_wt = new ArrayList<>();
        for (int i = 0; i < state_count.length; i++) {
            list_wt.add(state_count[i]);
        }
        // Replaces the wheel data, so a heart-cycle list from an earlier setHeart is gone.
        ayHealthWheelViewWv.setData(list_wt);
        ayHealthWheelViewWv.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                String result = (String) data;
                // Each item must parse as an integer; a non-numeric entry in state_dialog would
                // throw NumberFormatException here.
                count = Integer.valueOf(result);
            }
        });
    }

    /**
     * 心率检测周期设置
     */
    private void setHeart(){
        // Loads the heart-cycle choices into the shared wheel and turns the selected label into
        // minutes for heart_time.
        String [] heart_state = getResources().getStringArray(R.array.heart_time);
        List<String> list_wt = new ArrayList<>();
        for (int i = 0; i < heart_state.length; i++) {
            list_wt.add(heart_state[i]);
        }
        ayHealthWheelViewWv.setData(list_wt);
        ayHealthWheelViewWv.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                String result = (String) data;
                String minutes = "";
                // Maps labels to minutes: "30分钟" gives 30, "1小时" gives 60, and any other label
                // gives 120.
                if (result.equals("30分钟")){
                    minutes = "30";
                }else if (result.equals("1小时")){
                    minutes = "60";
                }else{
                    minutes = "120";
                }
                heart_time = Integer.valueOf(minutes);
            }
        });
    }

    /**
     * Builds the scan-list adapter, shows the unconnected panel when the adapter is off, and
     * starts scanning.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void init() {
        // Each row shows the device name and address and starts as "not connected" with its switch
        // off. Tapping the row or turning on its switch opens the connect dialog.
        mAdapter = new CommonAdapter<ExtendedBluetoothDevice>(HealthManagerActivity.this, mList, R.layout.item_bluetooth_push_list) {
            @Override
            public void convert(ViewHolder holder, ExtendedBluetoothDevice item, int position) {
                holder.setTextView(R.id.item_push_name_tv, item.device.getName());
                final TextView connect = holder.getTextView(R.id.item_push_connect_tv);
                final ImageView image = holder.getImageView(R.id.item_push_lan_iv);
                final Switch sw = holder.getSwtich(R.id.item_push_switch_sw);
                holder.getTextView(R.id.item_push_code_tv).setText(item.device.getAddress());

                Switch switchTv = holder.getSwtich(R.id.item_push_switch_sw);
                LinearLayout cuff_ll = holder.getLinearLayout(R.id.item_push_cuff_ll);
                // Bonded and unbonded devices get the same row state here.
                if (!item.isBonded) {
                    connect.setText("未连接");
                    connect.setTextColor(getResources().getColor(R.color.gray_a));
                    image.setVisibility(View.VISIBLE);
                    connect.setVisibility(View.VISIBLE);
                    switchTv.setChecked(false);
                } else {
                    connect.setText("未连接");
                    connect.setTextColor(getResources().getColor(R.color.gray_a));
                    image.setVisibility(View.VISIBLE);
                    connect.setVisibility(View.VISIBLE);
                    switchTv.setChecked(false);
                }
                // Reads the device again from mList by position at click time, so the row opens
                // the device currently at that index.
                cuff_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ClickUtils.isNotFastClick blocks repeat taps; a fast second tap only
                        // shows a toast.
                        if (ClickUtils.isNotFastClick()) {
                            final ExtendedBluetoothDevice item = mList.get(position);
                            onDeviceSelected(item);
                            // The saved address is what the DISCOVERSERVICES_COMPLETED handler
                            // later passes in the bind packet.
                            AppUserPreferenceUtil.setBlueUid(item.device.getAddress());
                        } else {
                            toast("请不要多次点击");
                        }
                    }
                });
                sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            // Turns itself back off before starting the selection, so the row
                            // switch never stays on; a real connection shows in the open panel
                            // instead.
                            sw.setChecked(false);
                            final ExtendedBluetoothDevice item = mList.get(position);
                            onDeviceSelected(item);
                            AppUserPreferenceUtil.setBlueUid(item.device.getAddress());
                        }
                    }
                });
            }
        };
        ayHealthTableLv.setAdapter(mAdapter);
        // If the device lacks BLE, finish() only schedules the close, and the code below still
        // runs.
        ensureBLESupported();
        // With the adapter off, only the unconnected panel is shown; scanning is still started
        // below.
        if (!isBLEEnabled()) {
            ayHealthCloseLl.setVisibility(View.VISIBLE);
            ayHealthTableLl.setVisibility(View.GONE);
            ayHealthOpenLl.setVisibility(View.GONE);
        }

        startScanner();
    }


    /**
     * Start scanning for Bluetooth devices
     */
    private void startScanner() {
        // Scan results come back through onScanSuccess, which appends them to mList.
        BluetoothWristManager.getInstance().startWristScanner(new BluetoothDeviceUUIDFilter(), this);
    }


    /**
     * Stops scanning before asking, so the list stays stable while the dialog is open.
     */
    private void onDeviceSelected(final ExtendedBluetoothDevice extendedDevice) {
        BluetoothWristManager.getInstance().stopWristScanner();
        // Ask the user to confirm the connection.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("连接蓝牙");
        builder.setMessage("是否连接该蓝牙？");
        // The connect action is attached to the negative-button slot, which carries the confirm
        // label; the positive slot, labelled cancel, only dismisses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                // Marks the device bonded and sets its rssi before connect(); the connection
                // status and later bind then arrive through onConectListener and onDataCallback.
                extendedDevice.isBonded = true;
                extendedDevice.rssi = CONNECT_RSSI;
                extendedDevice.connect();
                dialogInterface.dismiss();
                ToastUtils.showShort(getApplicationContext(), "正在连接");
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Adds a device once per match. When indexOf finds an equal entry, only that entry's rssi is
     * refreshed, so repeat reports update one row.
     */
    private void addScannedDevice(ExtendedBluetoothDevice device) {
        if (device != null) {
            final int index = mList.indexOf(device);

            if (index >= 0) {
                mList.get(index).rssi = device.rssi;
            } else {
                mList.add(device);
            }

            // Refreshes the list after every result, including rssi-only updates.
            mAdapter.notifyDataSetChanged();
            DebugLogger.d("addBondedDevice", "name=" + device.device.getName() + " address=" + device.device.getAddress());
        }

    }

    /**
     * Ends the screen when the system lacks the BLE feature.
     */
    private void ensureBLESupported() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            finish();
        }
    }

    /**
     * True only when the system has a Bluetooth adapter and it is switched on.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected boolean isBLEEnabled() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = bluetoothManager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Scan failures and scanner status changes are ignored.
     */
    @Override
    public void onScanFailure(String reason) {
    }

    /**
     * Every scanned device goes to the list through addScannedDevice.
     */
    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {
        addScannedDevice(device);
    }

    @Override
    public void onScannerStatus(ScannerStatus status) {

    }


    /**
     * Dispatches each device reply on callback.mode. Changes to views are posted with
     * runOnUiThread. The MSG_SWITCH, TIME_STYLE, DISPLAY_ITEMS, second SLEEP_DATA and sync-status
     * branches run directly on the calling thread. Several independent if blocks are used, so one
     * mode can run more than one block (SLEEP_DATA runs two).
     */
    @Override
    public void onDataCallback(final com.android.mltcode.blecorelib.manager.Callback callback) {
        // Appends a text line to sb for every reply with data, with a separate label for the
        // light-screen switch mode.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback.data != null) {
                    if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                        sb.append("亮屏消息提醒开关：").append((callback.data).toString()).append("\n");
                    } else {
                        sb.append("返回：" + callback.data.toString()).append("\n");
                    }
                }

            }
        });
        // The bind result decides what follows the handshake: success fills the connected panel
        // and starts the full read, WAIT asks the user to confirm on the band, and anything else
        // is a failure.
        if (callback.mode == CallbackMode.BIND_RESULT) {
            if (((BindResult) callback.data).result == ResultMode.SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success hides the loading dialog, switches to the connected panel and
                        // fills in the name and address from the device info.
                        hideLoadDlg();
                        toast("绑定成功");
                        mAdapter.notifyDataSetChanged();
                        ayHealthOpenLl.setVisibility(View.VISIBLE);
                        ayHealthCloseLl.setVisibility(View.GONE);
                        ayHealthTableLl.setVisibility(View.GONE);
                        ayHealthNameTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        mCodeTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress());
                        ayHealthCuffSw.setChecked(true);
                        ayHealthConnectTv.setText("已连接");
                        ayHealthConnectTv.setTextColor(getResources().getColor(R.color.red_a));
                        mAdapter.notifyDataSetChanged();
                        // Same read sequence as the already-connected path in onCreate, with step
                        // target before all-day heart rate. Each packet is placed in command and
                        // then sent by onClock with a reply callback.
                        initCommand(DataManager.getReadAlarmInfoBytes(true));
                        onClock();
                        initCommand(DataManager.getReadNotremindBytes(true));
                        onClock();
                        initCommand(DataManager.getMsgSwitchStateBytes(true));
                        onClock();
                        initCommand(DataManager.getBatteryBytes(true));
                        onClock();
                        initCommand(DataManager.getSportBytes(true));
                        onClock();
                        initCommand(DataManager.getSleepBytes(true));
                        onClock();
                        //心率
                        initCommand(DataManager.getHeartrateBytes(true));
                        onClock();
                        initCommand(DataManager.getReadSportTargetBytes(true));
                        onClock();
                        initCommand(DataManager.getReadHeartRateAllDayBytes(true));
                        onClock();
                        //同步数据
                        initCommand(DataManager.getSyncRealdateBytes(SyncDataMode.ALL, true));
                        onClock();
                        //版本号
                        initCommand(DataManager.getVersionBytes(true));
                        onClock();
                        // Fetching the server push list last lets its reply write the merged
                        // push-switch list after the reads were queued.
                        initBluetoothList();
                    }
                });
            } else if (((BindResult) callback.data).result == ResultMode.WAIT) {
                // WAIT means the band is waiting for a confirmation on its own screen; the user is
                // asked to tap it there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("请在手环上点击确定");
                    }
                });
                //绑定失败
            } else {
                // Any result other than SUCCESS or WAIT counts as a failed bind.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("绑定失败");
                    }
                });
            }
        }

        //电量百分比
        if (callback.mode == CallbackMode.BATTERY) {
            // Shows the battery percentage both as text and on the battery widget.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    batteryBean = (BatteryBean) callback.data;
                    ayHealthElectricTv.setText(batteryBean.percent + "%");
                    ayHealthBteBv.setPower(batteryBean.percent);

                }
            });
        }
        //闹钟
        if (callback.mode == CallbackMode.CLOCK) {
            // Only the first reported alarm is shown. Its hour and minute also become alarmHour
            // and alarmMinute, so the next write keeps them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    alarms = (List<Alarm>) callback.data;

                    // An empty list leaves the picker and switches as they are.
                    if (alarms.size() != 0) {
                        //显示提醒
                        ayHealthClockTp.setCurrentHour(alarms.get(0).getHour());
                        ayHealthClockTp.setCurrentMinute(alarms.get(0).getMunite());
                        alarmHour = alarms.get(0).getHour();
                        alarmMinute = alarms.get(0).getMunite();
                        // The opened flag decides the alarm switch, and
                        // BluetoothPreferenceUtils.hasRepeatDay on the repeat bytes decides the
                        // repeat switch.
                        if (alarms.get(0).getOpened() == SwithMode.OFF) {
                            ayHealthClockSw.setChecked(false);
                        } else {
                            ayHealthClockSw.setChecked(true);
                        }
                        //选中的日期
                        if (BluetoothPreferenceUtils.hasRepeatDay(alarms.get(0).getRepeat())) {
                            ayHealthAgainSw.setChecked(true);
                        } else {
                            ayHealthAgainSw.setChecked(false);
                        }
                    }
                }
            });
        }


        //手环版本号
        if (callback.mode == CallbackMode.VERSION) {
            // Stores the firmware version, then reports the band to the server only for the two
            // model names checked below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VersionBean versionBean = (VersionBean) callback.data;
                    firewareVersion = versionBean.getFirewareVersion();
                    //2代手环
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName().equals("BAND BRY02")) {
                        // Model BAND BRY02 is reported as "2" and BAND BRY01 as "1"; any other
                        // name sends nothing.
                        isSend = "2";
                        cuffCheckBracelet();
                    }
                    else if(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName().equals("BAND BRY01")){
                        isSend = "1";
                        cuffCheckBracelet();
                    }

                }
            });
        }


        //消息推送开关
        if (callback.mode == CallbackMode.MSG_SWITCH) {
            // Replaces msgSwiths with the band's list. Later server-confirmed switch changes edit
            // this list and send it back.
            msgSwiths = (List<MsgSwith>) callback.data;
            DebugLogger.d(TAG, msgSwiths.toString());
        }

        //全天心率
        if (callback.mode == CallbackMode.ALL_DAY_HEART_RATE) {
            // Sets the all-day heart switch from the band's mode, ON or otherwise off.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AllDayHeartRateBean allDayHeartRateBean = (AllDayHeartRateBean) callback.data;
                    if (allDayHeartRateBean.mode == SwithMode.ON) {
                        ayHealthHeartSw.setChecked(true);
                    } else {
                        ayHealthHeartSw.setChecked(false);
                    }
                }
            });
        }

        //运动数据
        if (callback.mode == CallbackMode.SPORTS_DATA) {
            // Shows the day's steps, distance and calories, then stores the per-hour entries, but
            // only when the day's step count is non-zero.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sportsList = (SportsBean) callback.data;
                    ayHealthStepTv.setText("" + sportsList.getStep());
                    ayHealthDistanceTv.setText("" + sportsList.getDistance());
                    // Divides the calorie value by 1000 for display; 85000 is shown as 85.
                    BigDecimal kiloCalories = new BigDecimal(sportsList.getCalorie()/1000);
                    ayHealthCaloriesTv.setText("" + kiloCalories);
                    //保存历史记录
                    SportBeans sportBeans = new SportBeans();
                    // A zero step total skips storing, so an empty day adds no rows.
                    if (sportsList.getStep()!=0){
                        for (int i = 0; i < sportsList.getListSport().size(); i++) {
                            SportsBean hour = sportsList.getListSport().get(i);
                            // Each row's time is the entry's date and time joined by a space; the
                            // same SportBeans object is filled and passed to addSportContacts for
                            // every entry.
                            String mins = hour.getDate()+" "+hour.getTimes();
                            sportBeans.setTime(mins);
                            sportBeans.setCal(hour.getCalorie());
                            sportBeans.setDistance(hour.getDistance());
                            sportBeans.setStep(hour.getStep());
                            SQLiteUtils.getInstance().addSportContacts(sportBeans);
                        }
                    }
                }
            });
        }

        //睡眠数据
        if (callback.mode == CallbackMode.SLEEP_DATA) {
            // Shows the total sleep time, then stores each sleep segment with start and end
            // converted by stampToDate and a stage code.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sleepBean = (SleepBean) callback.data;
                    ayHealthSleepTv.setText("" + sleepBean.getSleepTimeSum());
                    //睡眠时间类型
                    SleepsBean sleepsBean = new SleepsBean();
                    for (int i = 0; i < sleepBean.getSleepList().size(); i++) {
                        //将时间戳转换为时间
                        String start_time = BluetoothPreferenceUtils.stampToDate(String.valueOf(sleepBean.getSleepList().get(i).getStartTime()));
                        String end_time = BluetoothPreferenceUtils.stampToDate(String.valueOf(sleepBean.getSleepList().get(i).getEndTime()));
                        sleepsBean.setStartTime(start_time);
                        sleepsBean.setEndTime(end_time);
                        // WAKE is stored as "2", LIGHT as "1" and DEEP as "0", through sleep_type.
                        switch (sleepBean.getSleepList().get(i).getMode()) {
                            //清醒
                            case WAKE:
                                sleep_type = 2;
                                break;
                            //浅睡
                            case LIGHT:
                                sleep_type = 1;
                                break;
                            //深度
                            case DEEP:
                                sleep_type = 0;
                                break;
                        }
                        sleepsBean.setStatus(String.valueOf(sleep_type));
                        // One addSleepContacts call per segment, all using the same SleepsBean
                        // object.
                        SQLiteUtils.getInstance().addSleepContacts(sleepsBean);
                    }
                }
            });
        }

        //实时心率
        if (callback.mode == CallbackMode.HEART_RATE) {
            // Shows the current heart rate. The detail list is stored only when the reply's date
            // is not "0" and the list is not empty.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeartrateBean heartrateBean = (HeartrateBean) callback.data;
                    ayHealthHeartTv.setText("" + heartrateBean.getHeartrate());
                    HeartsRateBean heartsRateBean = new HeartsRateBean();
                    if (!heartrateBean.getDate().equals("0")) {
                        if (heartrateBean.getmList().size() > 0) {
                            for (int i = 0; i < heartrateBean.getmList().size(); i++) {
                                heartsRateBean.setHeartRate(String.valueOf(heartrateBean.getmList().get(i).getHeartrate()));
                                // The stored time joins the entry's date and time with a space, as
                                // the sport rows do.
                                String mins = heartrateBean.getmList().get(i).getDate()+" "+heartrateBean.getmList().get(i).getTimes();
                                heartsRateBean.setTime(mins);
                                SQLiteUtils.getInstance().addHeartContacts(heartsRateBean);
                            }
                        }
                    }
                }
            });
        }

        //血氧
        if (callback.mode == CallbackMode.BLOOD_OXYGEN) {
            // Shows the newest blood-oxygen reading and stores every non-zero reading with a
            // minutes:seconds time built from its timestamps value.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listOxy = (List<BloodOxygen>) callback.data;
                    // The last list entry counts as newest; an empty list leaves the label
                    // unchanged.
                    if (listOxy.size() > 0) {
                        ayHealthBloodTv.setText("" + listOxy.get(listOxy.size() - 1).getValue());
                    }
                    BloodOxyBean bloodOxyBeans = new BloodOxyBean();
                    for (int i = 0; i < listOxy.size(); i++) {
                        // Zero readings are not stored.
                        if (listOxy.get(i).getValue() != 0) {
                            // The timestamps value is split into minutes and seconds without zero
                            // padding. For example, 615 becomes 10 and 15, stored as "date 10:15",
                            // while 605 gives "date 10:5".
                            int timestamp = new Double(listOxy.get(i).getTimestamps()).intValue();
                            int mins = timestamp / 60;
                            int sec = timestamp % 60;
                            String str_mins = String.valueOf(mins);
                            String str_sec = String.valueOf(sec);
                            bloodOxyBeans.setTime(listOxy.get(i).getDate() + " " + str_mins + ":" + str_sec);
                            bloodOxyBeans.setValue(String.valueOf(listOxy.get(i).getValue()));
                            SQLiteUtils.getInstance().addContacts(bloodOxyBeans);

                        }
                    }

                    DebugLogger.d(TAG, GsonUtil.Bean2Str(listOxy) + "同步血压数据");
                }
            });
        }
        //血压
        if (callback.mode == CallbackMode.BLOOD_PRESSURE) {
            // Shows the newest high and low pressure and stores each entry where both values are
            // non-zero, with the same minutes:seconds time format as blood oxygen.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listBloodPressure = (List<BloodPressure>) callback.data;
                    if (listBloodPressure.size() > 0) {
                        ayHealthSixTv.setText("" + listBloodPressure.get(listBloodPressure.size() - 1).getHigh());
                        ayHealthSevenTv.setText("" + listBloodPressure.get(listBloodPressure.size() - 1).getLow());
                    }
                    BloodPressBean bloodPressBeans = new BloodPressBean();
                    if (listBloodPressure.size() > 0) {
                        for (int i = 0; i < listBloodPressure.size(); i++) {
                            // An entry with either value 0 is skipped.
                            if (listBloodPressure.get(i).getLow()!=0&&listBloodPressure.get(i).getHigh()!=0){
                                int timestamp = new Double(listBloodPressure.get(i).getTimestamps()).intValue();
                                int mins = timestamp / 60;
                                int sec = timestamp % 60;
                                String str_mins = String.valueOf(mins);
                                String str_sec = String.valueOf(sec);
                                bloodPressBeans.setTime(listBloodPressure.get(i).getDate() + " " + str_mins + ":" + str_sec);
                                bloodPressBeans.setTime(listBloodPressure.get(i).getDate() + " " + str_mins + ":" + str_sec);
                                bloodPressBeans.setMaxBp(String.valueOf(listBloodPressure.get(i).getHigh()));
                                bloodPressBeans.setMinBp(String.valueOf(listBloodPressure.get(i).getLow()));
                                SQLiteUtils.getInstance().addPressContacts(bloodPressBeans);
                            }
                        }
                    }
                }
            });
        }
        //目标步数
        if (callback.mode == CallbackMode.STEP_TARGET) {
            // A target of 0 turns the step switch off. Any other value turns it on and shows the
            // number.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Integer stepTarget = (Integer) callback.data;
                    if (stepTarget == 0) {
                        ayHealthRunSw.setChecked(false);
                    } else {
                        ayHealthRunSw.setChecked(true);
                        mCountTv.setText("" + stepTarget);
                    }
                }
            });
        }
        //找手机
        if (callback.mode == CallbackMode.FIND_PHONE) {
            // The band asked to find the phone: a toast is shown and the raw video_play sound is
            // played.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //找到手机
                    ToastUtils.showShort(getApplicationContext(),"已查找到手机");
                    BluetoothPreferenceUtils.playSound(getApplicationContext(),R.raw.video_play);

                }
            });
        }
        //获取表盘和样式
        if (callback.mode == CallbackMode.TIME_STYLE) {
            // Kept for this screen; these lists are filled on the callback thread.
            timeStyleItems = (List<TimeStyleItem>) callback.data;
        }

        //获取显示的ui项目
        if (callback.mode == CallbackMode.DISPLAY_ITEMS) {
            displayItems = (List<DisplayItem>) callback.data;
        }

        // A second SLEEP_DATA block that only logs each segment's start, end and mode, formatted
        // with SimpleDateFormat.
        if (callback.mode == CallbackMode.SLEEP_DATA) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SleepBean sleepBeanNew = (SleepBean) callback.data;
            DebugLogger.e(TAG, "------------------------------------------------------------");
            for (Sleep sleep : sleepBeanNew.getSleepList()) {
                DebugLogger.e(TAG, "sleepStartTime=" + sdf.format(new Date(sleep.getStartTime())) + "  sleepEndTime=" + sdf.format(new Date(sleep.getEndTime())) + " mode:"+sleep.getMode());
            }
            DebugLogger.e(TAG, "------------------------------------------------------------");

        }

        //同步状态
        if (callback.mode == CallbackMode.SYSNC_STATUS ) {
            // Sync status controls the timeout and the upload. Each data-type bit set in the
            // packet triggers the upload check for its table.
            SyncStatusBean syncStatusBean = (SyncStatusBean) callback.data;
            // START marks the sync unfinished and re-arms a single 5-second timeout; removing
            // first keeps only one pending message 0.
            if (syncStatusBean.getStatusMode() == SyncStatusMode.START) {
                isSynFinish = false;
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            } else if (syncStatusBean.getStatusMode() == SyncStatusMode.FINISH) {
                // FINISH cancels the pending timeout so it cannot flip the flag later.
                isSynFinish = true;
                mHandler.removeMessages(0);
            }

            //同步运动数据
            if (((syncStatusBean.getDataType() & 0x01) > 0)) {
                DebugLogger.d(TAG, "同步运动数据");
                checkData =1;
                checkData();
            }
            //同步睡眠数据
            if (((syncStatusBean.getDataType() & 0x02) > 0)) {
                DebugLogger.d(TAG, "同步睡眠数据");
                checkData =2;
                checkData();

            }
            //同步心率数据
            if (((syncStatusBean.getDataType() & 0x04) > 0)) {
                DebugLogger.d(TAG, "同步心率数据");
                checkData =3;
                checkData();

            }
            //同步电池数据
            if (((syncStatusBean.getDataType() & 0x20) > 0)) {
                DebugLogger.d(TAG, "同步电池数据");
            }
            //同步血氧数据
            if (((syncStatusBean.getDataType() & 0x10) > 0)) {
                DebugLogger.d(TAG, "同步血氧数据");
                checkData =4;
                checkData();

            }
            //同步血压数据
            if (((syncStatusBean.getDataType() & 0x08) > 0)) {
                DebugLogger.d(TAG, "同步血压数据");
                checkData =5;
                checkData();

            }
            //同步版本数据
            if (((syncStatusBean.getDataType() & 0x40) > 0)) {
                DebugLogger.d(TAG, "同步版本数据");
            }
        }

    }

    /**
     * A failed connection is only shown as a toast.
     */
    @Override
    public void onConnectFailure(String error) {
        toast("连接失败");
    }

    /**
     * Auto-reconnect state changes and callback failures are ignored.
     */
    @Override
    public void onAutoConnectStateChange(boolean isAutoConnect, int retryCount) {
    }

    @Override
    public void onCallbackFailure(String error) {
    }


    /**
     * Shows a toast for each connection stage. On DISCOVERSERVICES_COMPLETED it sends the bind
     * packet for the saved address; the band's answer returns as a BIND_RESULT in onDataCallback.
     */
    @Override
    public void onConectListener(final DeviceStatus deviceStatus) {
        DebugLogger.e(TAG, deviceStatus.name());
        if (deviceStatus == DeviceStatus.CONNECTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("连接成功");
                }
            });
        } else if (deviceStatus == DeviceStatus.CONNECTING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("连接中...");
                }
            });
        } else if (deviceStatus == DeviceStatus.DISCOVERSERVICESING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("正在获取服务...");
                }
            });
        } else if (deviceStatus == DeviceStatus.DISCONNECT || deviceStatus == DeviceStatus.NONE) {
            // DISCONNECT and NONE both clear the callback log and hide the loading dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sb != null && sb.length() > 0) {
                        sb.delete(0, sb.length());
                    }
                    HealthManagerActivity.this.hideLoadDlg();
                    toast("蓝牙已断开");

                }
            });
        } else if (deviceStatus == DeviceStatus.DISCOVERSERVICES_COMPLETED) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // nextInt(1000) returns 0 to 999, so the id is 2000 to 2999; for example a
                    // draw of 457 gives 2457.
                    userId = new Random().nextInt(1000)+2000;
                    toast("获取服务成功");
                    command = Command.newInstance();
                    // With no saved address (never picked, or cleared by the cuff switch), no bind
                    // is sent and the user is asked to connect a band.
                    if (AppUserPreferenceUtil.getBlueUid().equals("")) {
                        toast("请连接手环");
                    } else {
                        // The bind packet carries the random id and the saved address. It is
                        // written straight away without a reply callback.
                        command.data = DataManager.getBindDeviceBytes(String.valueOf(userId), AppUserPreferenceUtil.getBlueUid(), true);
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    }
                }
            });
        }
    }


    /**
     * Puts a new Command holding the given bytes into the shared field, but only while a BLE
     * device object exists; otherwise the previous command stays.
     */
    private void initCommand(byte[] command) {
        if (BluetoothWristManager.getInstance().getBleDevice() != null) {
            this.command = Command.newInstance();
            this.command.data = command;
        }
    }

    /**
     * Sends the shared command with a reply callback that only logs timeout, success and error. It
     * needs initCommand to have run just before, and it sends nothing when the data or the device
     * is null.
     */
    private void onClock() {
        if (command != null && command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
            BluetoothWristManager.getInstance().getBleDevice().writeData(new OnReplyCallback() {

                @Override
                public boolean timeout(CmdHandler handler, Command cmd) {
                    Log.e("callback", "callback timeout;" + cmd.tag);
                    // The timeout handler returns false after logging; what that result means is
                    // up to the BLE library.
                    return false;
                }

                @Override
                public void success(CmdHandler handler, Command cmd, Object result) {
                    Log.e("callback", "callback onResult;" + cmd.tag);
                }

                @Override
                public void error(CmdHandler handler, Command cmd, String errorMsg) {
                    Log.e("callback", "commandTag:" + cmd.tag + ";errorMsg:" + errorMsg);
                }
            }, command);
        }
    }

    /**
     * A first press of back (repeat count 0) in landscape only rotates to portrait; in portrait it
     * goes back as usual. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Clears the scan list and stops scanning, so scan results stop arriving for this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mList.clear();
        BluetoothWristManager.getInstance().stopWristScanner();

    }


    /**
     * 数据同步
     * @param sessionId
     * @param type
     * @param userId
     * @param datumString
     */
    public void pushCuff(String sessionId, String type, String userId, String datumString) {
        // Copies the current table selector into a final local, so the asynchronous reply deletes
        // the table this upload was for, even if a later sync bit has changed the field in
        // between.
        final int checkData = this.checkData;
        OpinionService opinionService = retrofit.create(OpinionService.class);
        // Sends the session id, data type name, user id and the JSON rows built by checkData.
        Call<ResponseEntity> call = opinionService.pushCuffDate(sessionId, type, userId, datumString);
        call.enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                DebugLogger.d(TAG, checkData + "同步血压数据");
                // A null body is ignored, and the local rows stay for the next sync.
                if (response.body()==null){
                }else{
                    // Only status "00" deletes that type's table; any other status keeps the rows,
                    // so they are sent again next time.
                    if (response.body().getStatus().equals("00")) {
                        switch (checkData) {
                            case 1:
                                sportBeanDao.deleteAll();
                                break;
                            case 2:
                                sleepsBeanDao.deleteAll();
                                break;
                            case 3:
                                heartsRateBeanDao.deleteAll();
                                break;
                            case 4:
                                bloodOxyBeanDao.deleteAll();
                                break;
                            case 5:
                                bloodPressBeanDao.deleteAll();
                                break;
                        }

                    }
                }

            }

            // A network failure is ignored, and the rows remain in the local table.
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }


    /**
     * Loads every row of the table chosen by checkData and uploads it through pushCuff, with a
     * type name of sport, sleep, heartRate, bloodOxygen or bloodPressure.
     */
    private void checkData() {
        switch (checkData) {
            case 1:
                sportList = sportBeanDao.loadAll();
                // Uploads only when the table has more than 4 rows. With 4 rows nothing is sent
                // and the rows wait for a later sync; with 5 they are uploaded.
                if (sportList.size()>4){
                    pushCuff(AppUserPreferenceUtil.getKeySessionid(), "sport", AppUserPreferenceUtil.getUserId(), GsonUtil.Bean2Str(sportList));
                }
                DebugLogger.d(TAG, GsonUtil.Bean2Str(sportList) + "同步运动数据");
                break;
            case 2:
                sleepsBeanList = sleepsBeanDao.loadAll();
                if (sleepsBeanList.size()>4){
                    pushCuff(AppUserPreferenceUtil.getKeySessionid(), "sleep", AppUserPreferenceUtil.getUserId(), GsonUtil.Bean2Str(sleepsBeanList));
                }

                DebugLogger.d(TAG, GsonUtil.Bean2Str(sleepsBeanList) + "同步运动数据");
                break;
            case 3:
                heartsRateBeanList = heartsRateBeanDao.loadAll();
                if (heartsRateBeanList.size()>4){
                    pushCuff(AppUserPreferenceUtil.getKeySessionid(), "heartRate", AppUserPreferenceUtil.getUserId(), GsonUtil.Bean2Str(heartsRateBeanList));
                }
                DebugLogger.d(TAG, GsonUtil.Bean2Str(heartsRateBeanList) + "同步运动数据");

                break;
            case 4:
                bloodOxyList = bloodOxyBeanDao.loadAll();
                if (bloodOxyList.size()>4){
                    pushCuff(AppUserPreferenceUtil.getKeySessionid(), "bloodOxygen", AppUserPreferenceUtil.getUserId(), GsonUtil.Bean2Str(bloodOxyList));
                }
                DebugLogger.d(TAG, GsonUtil.Bean2Str(bloodOxyList) + "同步运动数据");

                break;
            case 5:
                bloodPressBeanDaoList = bloodPressBeanDao.loadAll();
                if (bloodPressBeanDaoList.size()>4){
                    pushCuff(AppUserPreferenceUtil.getKeySessionid(), "bloodPressure", AppUserPreferenceUtil.getUserId(), GsonUtil.Bean2Str(bloodPressBeanDaoList));
                }
                DebugLogger.d(TAG, GsonUtil.Bean2Str(bloodPressBeanDaoList) + "同步运动数据");

                break;

        }
    }

    /**
     * 上报手环状态
     */
    private void  cuffCheckBracelet(){
        // Builds its own Retrofit client and reports session, user id, model code isSend, device
        // address and firmware version. The response and any failure are ignored, and it needs a
        // bound device, because it reads the address from the device info.
        new Retrofit.Builder().baseUrl("http://203.0.113.10/").addConverterFactory(GsonConverterFactory.create()).build()
                .create(OpinionService.class)
                .getCuffStatus(AppUserPreferenceUtil.getKeySessionid(), AppPreferenceImplUtil.getUserId(), isSend,BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress(),firewareVersion)
                .enqueue(new retrofit2.Callback<ResponseEntity>() {
                    @Override
                    public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity> call, Throwable t) {

                    }
                });
    }


}
