/*
 * Lets the user find, bind and manage a Bluetooth LE wrist device, and choose for each push item
 * whether the app shows it and whether it is forwarded to the device. onCreate builds the Retrofit
 * client and presenter, wires the time pickers and switches, and initializes the wrist manager
 * singleton. If a device has already finished service discovery, onCreate reads alarms,
 * do-not-disturb, message switches, battery and version, and loads push settings. Otherwise
 * onConectListener sends a bind command after discovery, and a successful BIND_RESULT in
 * onDataCallback repeats the same reads. Push settings arrive in userView, are merged with the
 * server's band push list by initBluetoothList, and are shown by PushListAdapter, whose switches
 * send changes back. The shared command field is overwritten by each writer, so initCommand must
 * be followed directly by onClock.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.BatteryBean;
import com.android.mltcode.blecorelib.bean.BindResult;
import com.android.mltcode.blecorelib.bean.DisplayItem;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.bean.Sleep;
import com.android.mltcode.blecorelib.bean.SleepBean;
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
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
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
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIQueryPushApi;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.user.adapter.CommonAdapter;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.ClickUtils;
import com.evvovik.stock.dszt.widget.BatteryView;
import com.evvovik.stock.dszt.widget.NoScrollListView;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity registers itself as the scanner, connect, data and auto-connect listener, so every
 * device event for this page comes through the overridden callbacks below.
 */
public class BluetoothAppPushActivity extends BasePage implements WristScannerListener, IConnectListener,
        BleDataListener, IAutoConnectListener {

    @BindView(R.id.ay_push_close_ll)
    LinearLayout ayPushCloseLl;
    @BindView(R.id.ay_push_open_ll)
    LinearLayout ayPushOpenLl;
    @BindView(R.id.ay_push_table_ll)
    LinearLayout ayPushTableLl;
    /**
     * Push settings list, backed by PushListAdapter; it is shown only once a device is connected
     * or bound and hidden again when the band switch disconnects.
     */
    @BindView(R.id.ay_push_list_lv)
    NoScrollListView mListLv;
    /**
     * List of scanned devices, backed by mAdapter over mList; it is hidden while a device is
     * connected.
     */
    @BindView(R.id.ay_push_table_lv)
    NoScrollListView ayPushTableLv;
    /**
     * Checked by code whenever a device is connected; any user tap on it disconnects the device,
     * as handled in onSwitchClick.
     */
    @BindView(R.id.ay_push_cuff_sw)
    Switch ayPushCuffSw;
    @BindView(R.id.ay_push_cuff_iv)
    ImageView ayPushCuffIv;
    @BindView(R.id.ay_push_disturb_sw)
    Switch ayPushDisturbSw;
    /**
     * Start and end of the do-not-disturb window; a change on either picker resends the whole
     * window while the do-not-disturb switch is on.
     */
    @BindView(R.id.ay_push_begin_tp)
    TimePicker ayPushBeginTp;
    @BindView(R.id.ay_push_end_tp)
    TimePicker ayPushEndTp;
    @BindView(R.id.ay_push_name_tv)
    TextView ayPushNameTv;
    @BindView(R.id.ay_push_code_tv)
    TextView mCodeTv;
    @BindView(R.id.ay_push_fault_tv)
    TextView ayPushFaultTv;
    @BindView(R.id.ay_push_electric_tv)
    TextView ayPushElectricTv;
    @BindView(R.id.ay_push_close_tv)
    TextView ayPushCloseTv;
    @BindView(R.id.ay_push_connect_tv)
    TextView ayPushConnectTv;
    /**
     * Shows the battery percent from the BATTERY reply, next to the text in ayPushElectricTv.
     */
    @BindView(R.id.ay_push_bte_bv)
    BatteryView ayPushBteBv;
    /**
     * Scanned devices shown in ayPushTableLv; addScannedDevice keeps one entry per equal device,
     * and onDestroy clears the list.
     */
    private List<ExtendedBluetoothDevice> mList = new ArrayList<>();
    private CommonAdapter<ExtendedBluetoothDevice> mAdapter;
    /**
     * One command slot shared by initCommand, onClock, the pickers, the do-not-disturb switch and
     * the bind step; each writer replaces it, so an initCommand must be written by onClock before
     * the next initCommand.
     */
    private Command command; //command wrapper
    private BluetoothAdapter mBluetoothAdapter;
    private List<TimeStyleItem> timeStyleItems; //dial styles
    private List<DisplayItem> displayItems; //display items
    private List<MsgSwith> msgSwiths = new ArrayList<>(); //message push switch states
    /**
     * The four window fields start at 0 and are filled from the pickers and from the NOT_REMIND
     * reply; every do-not-disturb write sends all four, so changing one picker resends the other
     * picker's last value.
     */
    private  int startHour;//do-not-disturb start hour
    private  int startMinute;//do-not-disturb start minute
    private  int endHour;//do-not-disturb end hour
    private  int endMinute;//do-not-disturb end minute
    private PushListAdapter pushListAdapter;
    private BatteryBean batteryBean; //battery level
    private List<Alarm> alarms; //alarms
    private NotRemind notRemindList; //do-not-disturb settings
    /**
     * Tag for the DebugLogger calls in the sleep, sync and connect handlers.
     */
    private final String TAG = "PageBluetoothSet";
    /**
     * Row index of the last app-push switch tapped in PushListAdapter; it is set just before
     * setPushCheck uses it.
     */
    private int pos;
    /**
     * Written into the chosen device's rssi field just before connect() in onDeviceSelected.
     */
    private static final int CONNECT_RSSI = 23;//rssi set on a device when connecting
    /**
     * "1" or "0", taken from the app-push switch state on each tap.
     */
    private String isOpen;
    private UserPresenter userPresenter;
    private BluetoothListBean bluetoothListBean;
    private Retrofit retrofit;
    /**
     * False from a SYSNC_STATUS START until FINISH, or until the 5000 ms timeout message; canNext
     * reads it.
     */
    boolean isSynFinish = true;
    /**
     * Filled by the VERSION reply and sent to the server by cuffCheckBracelet.
     */
    private String firewareVersion = "";
    /**
     * Marks the sync as finished once the sync timeout message arrives.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is ever sent or removed, by the SYSNC_STATUS branch of
            // onDataCallback.
            if (msg.what == 0) {
                isSynFinish = true;
            }
        }
    };
    /**
     * Shows a long toast while a sync is in progress and returns the flag, so a caller can refuse
     * to start a new action until the sync ends or times out.
     */
    public boolean canNext() {
        if (!isSynFinish) {
            ToastUtils.showLong(this, "\u4e0a\u4e00\u6b21\u8fd8\u672a\u540c\u6b65\u5b8c\u6210\uff0c\u8bf7\u7b49\u5f85");
        }
        return isSynFinish;
    }
    /**
     * productIdList and ifOpenList run in parallel with uiPushBeans, so index i in each describes
     * the same push row. onQueryPushApiSuccess rebuilds all three together, and setPushCheck edits
     * ifOpenList by row index, so the order must stay aligned.
     */
    private List<String> productIdList =new ArrayList<>();//product ids of the push items
    private List<String> ifOpenList=new ArrayList<>();//whether each push item is enabled
    /**
     * Rows shown by PushListAdapter; initBluetoothList updates their isPush flag in place.
     */
    private  List<UIQueryPushApi> uiPushBeans =new ArrayList<>();


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_app_push);
        ButterKnife.bind(this);
        initStyle();
        // Shared client for initBluetoothList and initCommitBluetooth; cuffCheckBracelet builds
        // its own with the same base address.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create()) //response parser
                .build();
        // initView creates userPresenter, which getPushSetting needs, so it must run before
        // BluetoothWristManager.initialize below.
        initView();
        mListLv.setAdapter(pushListAdapter = new PushListAdapter());
        // 24-hour view, so the hour values match the 0 to 23 hours stored in the NotRemind window.
        ayPushBeginTp.setIs24HourView(true); //24-hour format
        ayPushEndTp.setIs24HourView(true);
        // Stores the new start time. While do-not-disturb is on, it sends the full window built
        // from this start and the stored end. For example, with an end of 7:30 and a new start of
        // 22:00, it writes 22:00 to 07:30 with the state ON.
        ayPushBeginTp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                startHour =hourOfDay;
                startMinute=minute;
                if (ayPushDisturbSw.isChecked()) {
                    // With no device object there is nothing to write to, so only the stored time
                    // changes.
                    if (BluetoothWristManager.getInstance().getBleDevice()==null) {
                        return;
                    }
                    NotRemind notRemind = new NotRemind();
                    notRemind.setStartHour((byte)startHour);
                    notRemind.setStartMin((byte)startMinute);
                    notRemind.setEndHour((byte)endHour);
                    notRemind.setEndMin((byte)endMinute);
                    notRemind.setOpened(SwithMode.ON); //the open state is fixed here, the UI has no matching option
                    command = Command.newInstance();
                    // getNotremindBytes may return null, and the write and the success toast
                    // happen only for non-null bytes.
                    command.data = DataManager.getNotremindBytes(notRemind, true);
                    // This write uses writeData(command) without a reply callback, unlike onClock,
                    // so a failed write is not logged here.
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice()!= null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "\u8bbe\u7f6e\u6210\u529f");
                    }
                }
            }
        });
        // Mirror of the start picker: it stores the end time and, while do-not-disturb is on,
        // resends the window with the stored start and this end.
        ayPushEndTp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endHour =hourOfDay;
                endMinute=minute;
                if (ayPushDisturbSw.isChecked()) {
                    if (BluetoothWristManager.getInstance().getBleDevice()==null) {
                        return;
                    }
                    NotRemind notRemind = new NotRemind();
                    notRemind.setStartHour((byte)startHour);
                    notRemind.setStartMin((byte)startMinute);
                    notRemind.setEndHour((byte)endHour);
                    notRemind.setEndMin((byte)endMinute);
                    notRemind.setOpened(SwithMode.ON); //the open state is fixed here, the UI has no matching option
                    command = Command.newInstance();
                    command.data = DataManager.getNotremindBytes(notRemind, true);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice()!=null ) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "\u8bbe\u7f6e\u6210\u529f");
                    }
                }
            }
        });

        // On success the activity registers for data, auto-connect and connection events on the
        // device. When the device has already finished service discovery, the connected panel is
        // shown and the initial reads are sent at once instead of waiting for onConectListener.
        BluetoothWristManager.getInstance().initialize(getApplicationContext(), "acme", "acme", new InitializeListener() {
            @Override
            public void onInitializeSuccess() {
                BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(BluetoothAppPushActivity.this);
                BluetoothWristManager.getInstance().getBleDevice().setAutoConnect(true, 100, BluetoothAppPushActivity.this);
                BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(BluetoothAppPushActivity.this);
                // Only a device whose services are already discovered can accept commands here; in
                // any other state the bind path in onConectListener takes over.
                if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                    // Name and address come from getDeviceInfo, so the connected panel is filled
                    // only when that info exists, while the reads below still run.
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        ayPushOpenLl.setVisibility(View.VISIBLE);
                        ayPushNameTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        mCodeTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress());
                        ayPushCuffSw.setChecked(true);
                        ayPushConnectTv.setText("\u5df2\u8fde\u63a5");
                        ayPushConnectTv.setTextColor(getResources().getColor(R.color.red_a));
                        ayPushTableLl.setVisibility(View.GONE);
                    }
                    // Each initCommand and onClock pair replaces the shared command and then
                    // writes it. The not-remind, message switch, battery and version replies
                    // return through onDataCallback, and the version reply triggers
                    // cuffCheckBracelet.
                    mListLv.setVisibility(View.VISIBLE);
                    initCommand(DataManager.getReadAlarmInfoBytes(true));
                    onClock();
                    initCommand(DataManager.getReadNotremindBytes(true));
                    onClock();
                    initCommand(DataManager.getMsgSwitchStateBytes(true));
                    onClock();
                    initCommand(DataManager.getBatteryBytes(true));
                    onClock();
                    initCommand(DataManager.getVersionBytes(true));
                    onClock();
                        // Loads the app push settings; the result arrives in
                        // userView.onQueryPushApiSuccess, which then fetches the band push list.
                        getPushSetting();
                }
            }

            @Override
            public void onInitializeFailure(String message) {

            }
        });

        mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // init must run before onSwitchClick, because the band switch listener calls mAdapter,
        // which init creates.
        init();
        onSwitchClick();
    }

    /**
     * Handles user actions on the band and do-not-disturb switches
     */
    private void onSwitchClick() {
        ayPushCuffSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // isPressed is true only while the user is touching the switch, so setChecked
                // calls made in code (bind success, initial state) do not trigger a disconnect.
                if (view.isPressed()) {
                    // Any user toggle, on or off, disconnects the device, returns to the scan
                    // list, forces the switch off and clears the stored address.
                    mAdapter.notifyDataSetChanged();
                    BluetoothWristManager.getInstance().getBleDevice().disconnect();
                    ayPushOpenLl.setVisibility(View.GONE);
                    ayPushTableLl.setVisibility(View.VISIBLE);
                    ayPushCuffSw.setChecked(false);
                    // With the stored address empty, a later service discovery shows a connect
                    // prompt instead of sending a bind command.
                    AppUserPreferenceUtil.setBlueUid("");
                    mListLv.setVisibility(View.GONE);
                }
            }
        });
        // A user toggle sends the stored window with ON or OFF to match the new state, and only
        // when device info exists.
        ayPushDisturbSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if (view.isPressed()) {
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        if (ayPushDisturbSw.isChecked()) {
                            // The ON and OFF branches build the same window and differ only in the
                            // opened state and the toast.
                            NotRemind notRemind = new NotRemind();
                            notRemind.setStartHour((byte)startHour);
                            notRemind.setStartMin((byte)startMinute);
                            notRemind.setEndHour((byte)endHour);
                            notRemind.setEndMin((byte)endMinute);
                            notRemind.setOpened(SwithMode.ON); //the open state is fixed here, the UI has no matching option
                            command = Command.newInstance();
                            command.data = DataManager.getNotremindBytes(notRemind, true);
                            if (command.data != null && BluetoothWristManager.getInstance().getBleDevice()!= null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "\u6253\u5f00\u95ed\u52ff\u6270\u6a21\u5f0f");
                            }
                        } else {
                            NotRemind notRemind = new NotRemind();
                            notRemind.setStartHour((byte)startHour);
                            notRemind.setStartMin((byte)startMinute);
                            notRemind.setEndHour((byte)endHour);
                            notRemind.setEndMin((byte)endMinute);
                            notRemind.setOpened(SwithMode.OFF); //turns do-not-disturb off
                            command = Command.newInstance();
                            command.data = DataManager.getNotremindBytes(notRemind, true);
                            if (command.data != null && BluetoothWristManager.getInstance().getBleDevice()!= null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                ToastUtils.showShort(getApplicationContext(), "\u5df2\u5173\u95ed\u52ff\u6270\u6a21\u5f0f");
                            }
                        }
                    } else {
                        // Without device info the switch is put back off with a toast, so it never
                        // shows a state the device did not receive.
                        ayPushDisturbSw.setOnClickListener(null);
                        ayPushDisturbSw.setChecked(false);
                        ayPushDisturbSw.setClickable(false);
                        toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                        ayPushDisturbSw.setClickable(true);
                    }
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the title bar: a left back action that calls onTitleBack, and a right text action
     * that opens HealthManagerActivity by class name and finishes this page.
     */
    private void initStyle() {
        UITitleBar titleBar = initTitle(getString(R.string.user_bluetooth_push));
        titleBar.setBackgroundResource(R.mipmap.bluetooth_push_title_bg);
        titleBar.addLeftAction(new UITitleBar.Action() {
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
        UITitleBar.Action health = new UITitleBar.Action() {
            @Override
            public String getText() {
                return getString(R.string.user_bluetooth_health);
            }

            @Override
            public void performAction(View view) {
                gotoPage("com.evvovik.stock.dszt.bluetooth.HealthManagerActivity");
                finish();
            }

            @Override
            public int getDrawable() {
                return 0;
            }
        };
        titleBar.addAction(health);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
        // The white text colour is set only when the view for the health action is a TextView, so
        // an action drawn in another way is left as it is.
        if (titleBar.getViewByAction(health) instanceof TextView) {
            ((TextView) titleBar.getViewByAction(health)).setTextColor(ContextCompat.getColor(this, R.color.white_a));
        }
    }


    @Override
    protected void initImmersionBar() {
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.btnTxt_b_p)
                    .statusBarDarkFont(false,0.2f)
                    .init();
        }
    }

    /**
     * User system push settings
     */
    private void initView() {
      // userView is a field initializer, so it already exists when onCreate reaches this line, and
      // the presenter reports query and update results to it.
      userPresenter=new UserPresenter(this,userView);
    }
    /**
     * Queries push settings with type "0"; the answer arrives in userView, not as a return value.
     */
    private void getPushSetting(){
        userPresenter.queryPushSetting(StringMapper.newMap("type","0").toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void init() {
        ayPushTableLv.setAdapter(mAdapter = new CommonAdapter<ExtendedBluetoothDevice>(BluetoothAppPushActivity.this, mList, R.layout.item_bluetooth_push_list) {
            @Override
            public void convert(com.evvovik.stock.dszt.user.adapter.ViewHolder holder, ExtendedBluetoothDevice item, final int pos) {
                holder.setTextView(R.id.item_push_name_tv, item.device.getName());
                TextView connectTv = holder.getTextView(R.id.item_push_connect_tv);
                ImageView ivlan = holder.getImageView(R.id.item_push_lan_iv);
                TextView codeTv = holder.getTextView(R.id.item_push_code_tv);
                codeTv.setText(item.device.getAddress());
                final Switch sw = holder.getSwtich(R.id.item_push_switch_sw);
                LinearLayout cuffLl = holder.getLinearLayout(R.id.item_push_cuff_ll);
                // Both branches set the same unconnected look, so every scanned row starts with
                // its switch off whatever isBonded says.
                if (!item.isBonded) {
                    connectTv.setText("\u672a\u8fde\u63a5");
                    connectTv.setTextColor(getResources().getColor(R.color.gray_a));
                    ivlan.setVisibility(View.VISIBLE);
                    connectTv.setVisibility(View.VISIBLE);
                    sw.setChecked(false);
                } else {
                    connectTv.setText("\u672a\u8fde\u63a5");
                    connectTv.setTextColor(getResources().getColor(R.color.gray_a));
                    ivlan.setVisibility(View.VISIBLE);
                    connectTv.setVisibility(View.VISIBLE);
                    sw.setChecked(false);
                }
                // A row tap, if it is not a fast repeat, opens the connect dialog and stores the
                // device address as the blue uid before the user confirms.
                cuffLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ClickUtils.isNotFastClick()) {
                            // pos is captured when the row is converted, so the device is read
                            // from mList at that index at tap time.
                            ExtendedBluetoothDevice device = mList.get(pos);
                            onDeviceSelected(device);
                            AppUserPreferenceUtil.setBlueUid(device.device.getAddress());
                        } else {
                            toast("\u8bf7\u4e0d\u8981\u591a\u6b21\u70b9\u51fb");
                        }
                    }
                });
                // Checking the row switch unchecks it at once and runs the same selection as a row
                // tap, so the switch never stays on; setChecked(false) calls this listener again
                // with false, and that call does nothing.
                sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        if (isChecked) {
                            sw.setChecked(false);
                            ExtendedBluetoothDevice device = mList.get(pos);
                            onDeviceSelected(device);
                            AppUserPreferenceUtil.setBlueUid(device.device.getAddress());
                        }
                    }
                });
            }
        });
        ensureBLESupported();
        // With Bluetooth off, only the closed panel shows; scanning below still starts.
        if (!isBLEEnabled()) {
            ayPushCloseLl.setVisibility(View.VISIBLE);
            ayPushTableLl.setVisibility(View.GONE);
            ayPushOpenLl.setVisibility(View.GONE);
        }
        startScanner();

    }

    /**
     * Scanning uses BluetoothDeviceUUIDFilter, and each result reaches addScannedDevice through
     * onScanSuccess.
     */
    private void startScanner() {
        BluetoothWristManager.getInstance().startWristScanner(new BluetoothDeviceUUIDFilter(), this);
    }

    /**
     * Scanning stops before the dialog opens and is not restarted if the user cancels.
     */
    private void onDeviceSelected(final ExtendedBluetoothDevice exdevice) {
        BluetoothWristManager.getInstance().stopWristScanner();
        AlertDialog.Builder builder = new AlertDialog.Builder(BluetoothAppPushActivity.this);
        builder.setTitle("\u8fde\u63a5\u84dd\u7259");
        builder.setMessage("\u662f\u5426\u8fde\u63a5\u8be5\u84dd\u7259\uff1f");
        // The negative button carries the connect action and the positive button only dismisses;
        // swapping them would invert what the dialog does.
        builder.setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The device is marked bonded, given CONNECT_RSSI and connected; progress comes
                // back through onConectListener and, after service discovery, the bind step.
                exdevice.isBonded = true;
                exdevice.rssi = CONNECT_RSSI;
                exdevice.connect();
                dialog.dismiss();
                ToastUtils.showShort(getApplicationContext(), "\u6b63\u5728\u8fde\u63a5");
            }
        });
        builder.setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * A null result is ignored. A device equal to an existing entry only updates that entry's
     * rssi, so repeated scans of one device keep one row. Any new device is appended. The list is
     * refreshed after every non-null result.
     */
    private void addScannedDevice(ExtendedBluetoothDevice device) {
        if (device != null) {
            int indexOfDevice = mList.indexOf(device);
            if (indexOfDevice >= 0) {
                mList.get(indexOfDevice).rssi = device.rssi;
            } else// the devices is new
            {
                mList.add(device);
            }
            mAdapter.notifyDataSetChanged();
            DebugLogger.d("addBondedDevice", "name=" + device.device.getName() + " address=" + device.device.getAddress());
        }
    }

    /**
     * Closes the page if the device does not support Bluetooth LE
     */
    private void ensureBLESupported() {
        // Devices without the Bluetooth LE system feature close the page.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            finish();
        }
    }

    /**
     * Checks whether Bluetooth is turned on
     * @return true if Bluetooth is enabled
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected boolean isBLEEnabled() {
        // A missing adapter counts as disabled, so the result is true only when an adapter exists
        // and is enabled.
        final BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     *  Fetches the band push list
     */
   private void initBluetoothList(){
       OpinionService opinionService=retrofit.create(OpinionService.class);
       Call<BluetoothListBean> call= opinionService.bluetoothList(AppUserPreferenceUtil.getKeySessionid());
       call.enqueue(new retrofit2.Callback<BluetoothListBean>() {
           @Override
           public void onResponse(Call<BluetoothListBean> call, Response<BluetoothListBean> response) {
               // The loading dialog is hidden on every response, including one with an empty body.
               hideLoadDlg();
               BluetoothListBean bluetoothListBean=response.body();
               // With no body, the rows keep their old isPush flags and the list is not refreshed.
               if (bluetoothListBean==null) {
                   return;
               }
               List<BluetoothListBean.SuccessBean> successBeans=bluetoothListBean.getSuccess();
               if (successBeans!=null&&successBeans.size()>0) {
                   //copy the band push flag onto the matching push items
                   for (UIQueryPushApi bean :uiPushBeans) {
                       if (successBeans!=null&&successBeans.size()>0) {
                           for (BluetoothListBean.SuccessBean  successBean:successBeans) {
                               // Rows with an empty product id are never matched, and the first
                               // matching server item wins because of the break.
                               if (!TextUtils.isEmpty(bean.getProductId())&&bean.getProductId().equals(successBean.getProductId())){
                                   bean.setIsPush(successBean.getIsPush());
                                   break;
                               }
                           }
                       }
                   }
               }
               // Refreshes the rows so the band switches show the merged isPush flags.
               if (pushListAdapter !=null){
                   pushListAdapter.notifyDataSetChanged();
               }
           }

           @Override
           public void onFailure(Call<BluetoothListBean> call, Throwable t) {
               // The failure toast shows the throwable's string form, and the dialog is hidden.
               toast(t+"");
               hideLoadDlg();
           }
       });
   }

    /**
     * Replaces the shared command only when a device object exists; otherwise the old command
     * stays in place.
     */
    private void initCommand(byte[] data) {
        if (BluetoothWristManager.getInstance().getBleDevice()!= null) {
            command = Command.newInstance();
            command.data = data;
        }
    }

    /**
     * Writes the current command to the device
     */
    private void onClock() {

        if (command != null && command.data != null && BluetoothWristManager.getInstance().getBleDevice()!= null) {
            BluetoothWristManager.getInstance().getBleDevice().writeData(new OnReplyCallback() {
                @Override
                public void success(CmdHandler cmdHandler, Command command, Object o) {
                    Log.e("callback", "callback onResult;" + command.tag);

                }

                @Override
                public void error(CmdHandler cmdHandler, Command command, String errorMsg) {
                    Log.e("callback", "commandTag:" + command.tag + ";errorMsg:" + errorMsg);
                }

                @Override
                public boolean timeout(CmdHandler cmdHandler, Command command) {
                    Log.e("callback", "callback timeout;" + command.tag);
                    return false;
                }
            }, command);
        }
    }

    /**
     * Text log of each data callback, built in onDataCallback and emptied on disconnect.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Receives presenter results for push queries and updates; it is created with the activity,
     * before onCreate.
     */
    UserView userView=new UserView() {
        @Override
        public void onQueryPushApiSuccess(ResponseEntity<List<UIQueryPushApi>> responseEntity) {
            // A null or empty result leaves the current rows unchanged and skips the band list
            // fetch.
            if (responseEntity!=null&&responseEntity.getResult()!=null&&responseEntity.getResult().size()!=0){
                uiPushBeans.clear();
                uiPushBeans.addAll(responseEntity.getResult());
                productIdList.clear();
                ifOpenList.clear();
                // Rebuilds the parallel id and open-state lists in result order; the + "" turns a
                // null product id into the text "null".
                for (int i=0;i<responseEntity.getResult().size();i++){
                    productIdList.add(responseEntity.getResult().get(i).getProductId() + "");
                    ifOpenList.add(responseEntity.getResult().get(i).getIf_open());
                }
                pushListAdapter.notifyDataSetChanged();
                // The band push list is fetched only after rows exist, so its flags have targets
                // to merge into.
                initBluetoothList();
            }
        }

        @Override
        public void onQueryPushApiError(String msg) {
            toast(msg);
            hideLoadDlg();
        }

        @Override
        public void onUpdatePushApiSuccess(ResponseEntity<List<UIQueryPushApi>> response) {
            toast("\u8bbe\u7f6e\u6210\u529f!");
            getPushSetting();
        }

        @Override
        public void onUpdatePushApiError(String msg) {
            toast(msg);
            hideLoadDlg();
        }
    };
    /**
     * "0" until a VERSION reply from one of two exact device names sets "2" or "1"; it is sent in
     * cuffCheckBracelet.
     */
    private String isSend = "0";
    /**
     * Replaced with a random value on each service discovery: nextInt(1000) gives 0 to 999, plus
     * 2000 gives 2000 to 2999, and it is sent in the bind command.
     */
    private int userId=0;
    @Override
    public void onDataCallback(final Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every callback with data is appended to sb, with a separate prefix for the
                // light-screen switch mode.
                if (callback.data != null) {
                    if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                        sb.append("\u4eae\u5c4f\u6d88\u606f\u63d0\u9192\u5f00\u5173\uff1a").append(callback.data.toString()).append("\n");

                    } else {
                        sb.append("\u8fd4\u56de\uff1a" + callback.data.toString()).append("\n");
                    }
                }
            }
        });
        // SUCCESS shows the connected panel and sends the initial reads. WAIT asks the user to
        // confirm on the device. Any other result shows a failure toast.
        if (callback.mode == CallbackMode.BIND_RESULT) {
            if (((BindResult) callback.data).result == ResultMode.SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadDlg();
                        toast("\u7ed1\u5b9a\u6210\u529f");
                        ayPushOpenLl.setVisibility(View.VISIBLE);
                        ayPushCloseLl.setVisibility(View.GONE);
                        ayPushTableLl.setVisibility(View.GONE);
                        ayPushNameTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        mCodeTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress());
                        ayPushCuffSw.setChecked(true);
                        ayPushConnectTv.setText("\u5df2\u8fde\u63a5");
                        ayPushConnectTv.setTextColor(getResources().getColor(R.color.red_a));
                        mAdapter.notifyDataSetChanged();
                        mListLv.setVisibility(View.VISIBLE);
                        // The same read sequence as the already-connected path in onCreate; a
                        // change to one should be made to the other.
                        initCommand(DataManager.getReadAlarmInfoBytes(true));
                        onClock();
                        initCommand(DataManager.getReadNotremindBytes(true));
                        onClock();
                        initCommand(DataManager.getMsgSwitchStateBytes(true));
                        onClock();
                        initCommand(DataManager.getBatteryBytes(true));
                        onClock();
                        initCommand(DataManager.getVersionBytes(true));
                        onClock();
                            getPushSetting();
                    }
                });

            } else if (((BindResult) callback.data).result == ResultMode.WAIT) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("\u8bf7\u5728\u624b\u73af\u4e0a\u70b9\u51fb\u786e\u5b9a");
                    }
                });

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("\u7ed1\u5b9a\u5931\u8d25");
                    }
                });
            }
        }
        // Stores the firmware version and, for two exact device names only, sets isSend and
        // reports the device; any other name sends no report.
        if (callback.mode == CallbackMode.VERSION){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VersionBean versionBean = (VersionBean)callback.data;
                    firewareVersion = versionBean.getFirewareVersion();
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName().equals("BAND BRY02")){
                        isSend = "2";
                        cuffCheckBracelet();
                    }else if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName().equals("BAND BRY01")){
                        isSend = "1";
                        cuffCheckBracelet();
                    }
                }
            });
        }
        // The percent is shown as text such as "80%" and drawn by the battery view.
        if (callback.mode == CallbackMode.BATTERY) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    batteryBean = (BatteryBean) callback.data;
                    ayPushElectricTv.setText(batteryBean.percent + "%");
                    ayPushBteBv.setPower(batteryBean.percent);
                }
            });
        }
        // Loads the device's window into the pickers and the four fields, so later writes resend
        // what the device already has.
        if (callback.mode == CallbackMode.NOT_REMIND) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notRemindList = (NotRemind) callback.data;
                    if (notRemindList != null) {
                        ayPushBeginTp.setCurrentHour(BluetoothPreferenceUtils.byte2Int(notRemindList.getStartHour())); //start hour
                        ayPushBeginTp.setCurrentMinute(BluetoothPreferenceUtils.byte2Int(notRemindList.getStartMin()));  //start minute
                        startHour = notRemindList.getStartHour();
                        startMinute = notRemindList.getStartMin();
                        ayPushEndTp.setCurrentHour(BluetoothPreferenceUtils.byte2Int(notRemindList.getEndHour()));//end hour
                        ayPushEndTp.setCurrentMinute(BluetoothPreferenceUtils.byte2Int(notRemindList.getEndMin())); //end minute
                        endHour = notRemindList.getEndHour();
                        endMinute  = notRemindList.getEndMin();
                        // OFF unchecks the switch and any other state checks it; isPressed is
                        // false for this setChecked, so the switch listener sends nothing back.
                        if (notRemindList.getOpened() == SwithMode.OFF) {
                            ayPushDisturbSw.setChecked(false);
                        } else {
                            ayPushDisturbSw.setChecked(true);
                        }
                    }
                }
            });
        }
        if (callback.mode == CallbackMode.FIND_PHONE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getApplicationContext(), "\u5df2\u67e5\u627e\u5230\u624b\u673a");
                    BluetoothPreferenceUtils.playSound(getApplicationContext(), R.raw.video_play);
                }
            });
        }
        // The message switch, time style and display item lists are stored from the reply without
        // further use in this page.
        if (callback.mode == CallbackMode.MSG_SWITCH) {
            msgSwiths = (List<MsgSwith>) callback.data;
        }
        if (callback.mode == CallbackMode.TIME_STYLE) {
            timeStyleItems = (List<TimeStyleItem>) callback.data;
        }
        if (callback.mode == CallbackMode.DISPLAY_ITEMS) {
            displayItems = (List<DisplayItem>) callback.data;
        }
        // Logs each sleep segment's start, end and mode between two separator lines; a new
        // formatter is built for each callback.
        if (callback.mode == CallbackMode.SLEEP_DATA) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SleepBean sleepBean = (SleepBean) callback.data;
            DebugLogger.e(TAG, "------------------------------------------------------------");
            for (Sleep sleep : sleepBean.getSleepList()) {
                DebugLogger.e(TAG, "sleepStartTime=" + df.format(new Date(sleep.getStartTime())) + "  sleepEndTime=" + df.format(new Date(sleep.getEndTime())) + " mode:" + sleep.getMode());
            }
            DebugLogger.e(TAG, "------------------------------------------------------------");
        }

        // START marks the sync busy and schedules message 0 for 5000 ms later. removeMessages
        // first makes a repeated START restart the 5-second window. FINISH clears the flag and
        // cancels the timeout. For example, a START at 0 s with no FINISH frees the flag at 5 s.
        if (callback.mode == CallbackMode.SYSNC_STATUS) {
            SyncStatusBean syncStatusBean = (SyncStatusBean) callback.data;
            if (syncStatusBean.getStatusMode() == SyncStatusMode.START) {
                isSynFinish = false;
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 5000);
            } else if (syncStatusBean.getStatusMode() == SyncStatusMode.FINISH) {
                isSynFinish = true;
                mHandler.removeMessages(0);
            }
            // dataType is a bit mask, and each set bit logs its own line; for example 0x03 logs
            // the first two lines and 0x24 logs the third and fourth.
            if ((syncStatusBean.getDataType() & 0x01) > 0) {
                DebugLogger.d(TAG, "\u540c\u6b65\u8fd0\u52a8\u6570\u636e");
            }
            if ((syncStatusBean.getDataType() & 0x02) > 0) {
                DebugLogger.d(TAG, "\u540c\u6b65\u7761\u7720\u6570\u636e");
            }
            if ((syncStatusBean.getDataType() & 0x04) > 0) {
                DebugLogger.d(TAG, "\u540c\u6b65\u5fc3\u7387\u6570\u636e");

            }
            if ((syncStatusBean.getDataType() & 0x20) > 0) {
                DebugLogger.d(TAG, "\u540c\u6b65\u7535\u6c60\u6570\u636e");

            }
            if ((syncStatusBean.getDataType() & 0x40) > 0) {
                DebugLogger.d(TAG, "\u540c\u6b65\u7248\u672c\u6570\u636e");

            }
        }
    }


    @Override
    public void onConectListener(final DeviceStatus status) {
        DebugLogger.e(TAG, status.name());
        if (status == DeviceStatus.CONNECTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("\u8fde\u63a5\u6210\u529f");
                }
            });
        } else if (status == DeviceStatus.CONNECTING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("\u8fde\u63a5\u4e2d...");
                }
            });
        } else if (status == DeviceStatus.DISCOVERSERVICESING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("\u6b63\u5728\u83b7\u53d6\u670d\u52a1...");
                }
            });
        } else if (status == DeviceStatus.DISCONNECT || status == DeviceStatus.NONE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sb != null && sb.length() > 0) {
                        sb.delete(0, sb.length());
                    }
                    toast("\u84dd\u7259\u5df2\u65ad\u5f00");
                }
            });
        } else if (status == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userId =new Random().nextInt(1000)+2000;
                    toast("\u83b7\u53d6\u670d\u52a1\u6210\u529f");
                    command = Command.newInstance(); //command wrapper
                    // An empty stored address, as left by the band switch, prompts the user to
                    // connect instead of sending a bind command.
                    if (AppUserPreferenceUtil.getBlueUid().equals("")){
                        toast("\u8bf7\u8fde\u63a5\u624b\u73af");
                    }else {
                        // The bind command pairs the random userId with the stored device address;
                        // binding completes only after the user confirms on the device.
                        command.data = DataManager.getBindDeviceBytes(String.valueOf(userId), AppUserPreferenceUtil.getBlueUid(), true);
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command); //bind command; the band asks the user to confirm before binding completes
                    }
                }
            });
        }
    }

    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {
        addScannedDevice(device);
    }

    @Override
    public void onScanFailure(String error) {

    }

    @Override
    public void onCallbackFailure(String error) {

    }

    @Override
    public void onConnectFailure(String error) {

    }

    @Override
    public void onScannerStatus(ScannerStatus status) {


    }
    /**
     * Stores the new open state for row pos and sends the full lists. For example, turning off row
     * 2 sets ifOpenList[2] to "0" and sends every product id with every flag.
     */
    private  void  setPushCheck(int pos,String isOpen){
        ifOpenList.set(pos,isOpen);
        UpDatePush();
    }
    /**
     * Shows the loading dialog and sends all product ids and open states with type "0"; the result
     * arrives in userView's update callbacks.
     */
    private void UpDatePush(){
        loadDlg();
        userPresenter.userSystemPushSetting(StringMapper.newMap("type","0").put("productIds",productIdList).put("ifOpens",ifOpenList).toString());
    }
    /**
     * Sends one band push item code and a "1" or "0" flag for the session. Success counts only
     * when the body message equals "success", and it then reloads the settings; the loading dialog
     * is hidden later when initBluetoothList responds.
     */
    private void initCommitBluetooth(String Bluetooth,String IsOpen) {
        loadDlg();
        OpinionService opinionService=retrofit.create(OpinionService.class);
        Call<ResponseEntity> responseCall=opinionService.pushOpenSwtich(AppUserPreferenceUtil.getKeySessionid(),Bluetooth,IsOpen);
        responseCall.enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (response.body() != null && "success".equals(response.body().getMsg())) {
                    toast("\u8bbe\u7f6e\u6210\u529f");
                    getPushSetting();
                } else{
                    toast("\u8bbe\u7f6e\u5931\u8d25");
                    hideLoadDlg();
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                toast(t+"");
                hideLoadDlg();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                onBackPressed();
                ifOpenList.clear();
                productIdList.clear();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mList.clear();
        BluetoothWristManager.getInstance().stopWristScanner();
    }
    /**
     * Reports the band status to the server
     */
    private  void  cuffCheckBracelet(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OpinionService opinionService = retrofit.create(OpinionService.class);
        opinionService.getCuffStatus(AppUserPreferenceUtil.getKeySessionid(),AppPreferenceImplUtil.getUserId(),isSend ,BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress(), firewareVersion).enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {

            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }
    @Override
    public void onAutoConnectStateChange(boolean isAutoConnect, int retryCount) {

    }

    /**
     * Adapter for uiPushBeans. getItem returns the position itself, not the bean, and rows read
     * from uiPushBeans directly.
     */
    private class PushListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return uiPushBeans.size();
        }
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled through the ViewHolder in the view tag, so every field below must
            // be reset for each position.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_bluetooth_push_mes, null);
                holder = new ViewHolder();
                holder.name = view.findViewById(R.id.item_send_name_tv);
                holder.mes = view.findViewById(R.id.item_send_send_sw);
                holder.cuff = view.findViewById(R.id.item_send_cuff_sw);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            UIQueryPushApi queryPushApi=uiPushBeans.get(position);
            holder.name.setText(uiPushBeans.get(position).getSubname());
            // "0" unchecks the app switch and any other value, null included, checks it.
            if ("0".equals(queryPushApi.getIf_open())) {
                holder.mes.setChecked(false);
            } else {
                holder.mes.setChecked(true);
            }
            // isPush 0 unchecks the band switch and any other value checks it.
            if (queryPushApi.getIsPush()==0){
                holder.cuff.setChecked(false);
            }else {
                holder.cuff.setChecked(true);
            }
            // only some push items can be forwarded to the band
            switch (uiPushBeans.get(position).getSubname()) {
                case "\u7cfb\u7edf\u63a8\u9001":
                case "\u76d8\u9762\u76f4\u51fb":
                case "\u7cbe\u54c1\u8bfe\u7a0b":
                case "\u590d\u76d8\u4f5c\u4e1a":
                    holder.cuff.setVisibility(View.GONE);
                    break;
                case "\u667a\u80fd\u80a1\u6c60":
                case "\u72ec\u5bb6\u5185\u53c2":
                case "\u80a1\u5e02\u76f4\u64ad":
                case "\u4ef7\u503c\u6295\u8d44":
                case "\u9886\u6295\u8ddf\u6295":
                case "\u81ea\u9009\u80a1\u9884\u8b66":
                case "\u9053\u7834\u5929\u673a":
                case "\u4e13\u9898\u5e03\u5c40":
                    holder.cuff.setVisibility(View.VISIBLE);
                    break;
            }
            // Each band switch tap maps the row's subname to a fixed item code and sends "1" or
            // "0" from the switch's new state. Without device info it shows a toast and unchecks
            // the switch.
            holder.cuff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Subnames without a case here do nothing when tapped.
                        switch (uiPushBeans.get(position).getSubname()) {
                            case "\u80a1\u5e02\u76f4\u64ad":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("10", "1");
                                    else {
                                        initCommitBluetooth("10", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            case "\u72ec\u5bb6\u5185\u53c2":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("7", "1");
                                    else {
                                        initCommitBluetooth("7", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            case "\u667a\u80fd\u80a1\u6c60":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("3", "1");
                                    else {
                                        initCommitBluetooth("3", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            case "\u9886\u6295\u8ddf\u6295":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("210", "1");
                                    else {
                                        initCommitBluetooth("210", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            case "\u4e13\u9898\u5e03\u5c40":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("218", "1");
                                    else {
                                        initCommitBluetooth("218", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }

                                break;

                            case "\u4ef7\u503c\u6295\u8d44":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("17", "1");
                                    else {
                                        initCommitBluetooth("17", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            case "\u9053\u7834\u5929\u673a":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("223", "1");
                                    else {
                                        initCommitBluetooth("223", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            case "\u81ea\u9009\u80a1\u9884\u8b66":
                                if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    if (holder.cuff.isChecked())
                                        initCommitBluetooth("999", "1");
                                    else {
                                        initCommitBluetooth("999", "0");
                                    }
                                } else {
                                    toast("\u8bf7\u5148\u8fde\u63a5\u624b\u73af\u6216\u8005\u6253\u5f00\u84dd\u7259");
                                    holder.cuff.setChecked(false);
                                }
                                break;

                            default:
                                break;
                        }

                }
            });
            // Records the row and new state in pos and isOpen, then sends the whole set of open
            // states through setPushCheck.
            holder.mes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = position;
                    if (holder.mes.isChecked()){
                        isOpen = "1";
                    }else {
                        isOpen = "0";
                    }
                    setPushCheck(pos,isOpen);
                }
            });
            return view;
        }
        /**
         * Holds the row's name text, its app push switch (mes) and its band push switch (cuff).
         */
        private class ViewHolder{
            private TextView name;
            private Switch mes;
            private Switch cuff;
        }

    }
}
