/*
 * Runs a settings screen for a Bluetooth LE wrist band. It scans for nearby bands, connects and
 * binds the one the user picks, reads the band's alarm, do-not-disturb and message-switch settings
 * into the switches and time pickers, and writes the user's changes back to the band. Push topics
 * are also stored on an HTTP service through Retrofit: initBluetoothList pulls them after binding,
 * and initCommitBluetooth posts one toggle and, for three message types, then rewrites the band's
 * switch list. Every band write goes through the shared command field, so initCommand must come
 * right before onClock, which sends whatever that field holds. Band replies arrive in
 * onDataCallback and connection changes in onConectListener, while an SMS observer, registered
 * only between onResume and onPause, forwards recent inbox messages and two OTA flows report into
 * updateResultText.
 */
package com.evvovik.stock.dszt.user;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.android.mltcode.blecorelib.bean.BindResult;
import com.android.mltcode.blecorelib.bean.DisplayItem;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.bean.Sleep;
import com.android.mltcode.blecorelib.bean.SleepBean;
import com.android.mltcode.blecorelib.bean.SyncStatusBean;
import com.android.mltcode.blecorelib.bean.TimeStyleItem;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.InitializeListener;
import com.android.mltcode.blecorelib.listener.OnCheckOtaListener;
import com.android.mltcode.blecorelib.listener.OnOtaListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.manager.IBleDevice;
import com.android.mltcode.blecorelib.manager.IUpdateManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.ErrorCode;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.OtaState;
import com.android.mltcode.blecorelib.mode.OtaType;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncStatusMode;
import com.android.mltcode.blecorelib.mode.UpdateType;
import com.android.mltcode.blecorelib.scanner.BluetoothDeviceUUIDFilter;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.DebugLogger;
import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.BluetoothListBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.NotificationService;
import com.evvovik.stock.dszt.bluetooth.bean.BluetoothInitalize;
import com.evvovik.stock.dszt.user.adapter.CommonAdapter;
import com.evvovik.stock.dszt.user.adapter.ViewHolder;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.widget.NoScrollListView;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import org.greenrobot.eventbus.EventBus;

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
 * The activity registers itself as the scanner, connect, data and auto-connect listener of the
 * wrist manager's device, so all band traffic for this screen lands in the override methods below;
 * UI changes made from those callbacks are posted through runOnUiThread.
 */
public class PageBluetoothSet extends BasePage implements WristScannerListener, IConnectListener, BleDataListener, IAutoConnectListener {
    /**
     * Stored into the chosen device's rssi field just before connect() in onDeviceSelected.
     */
    static final int CONNECT_RSSI = 0x17;
    private final String TAG = "PageBluetoothSet";
    //是否展开
    private boolean info=false;
    /**
     * Like info above, set, close and phone start false with their sections shown; a click hides
     * the section and sets the flag to true, and the next click shows it again and resets the
     * flag.
     */
    private boolean set=false;
    private boolean close=false;
    private boolean phone=false;
    //闹钟
    private Alarm alarm;
    /**
     * Mirror the alarm time picker. They are seeded in initView, updated by its change listener
     * and overwritten by the first alarm from a CLOCK reply, and every alarm write takes its hour
     * and minute from here.
     */
    private int alarmHour, alarmMinute;
    //是否重复
    private byte[] clockIsRepeat = new byte[]{0, 0, 0, 0, 0, 0, 0};
    //=======================免打扰==============
    private int startHour;
    /**
     * Together with startHour, endHour and endMinute this holds the do-not-disturb window; each
     * NotRemind sent to the band copies all four values, so changing one picker resends the whole
     * window.
     */
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Rebuilt for each "QQ" row of the server reply in initBluetoothList and added to msgList.
     */
    private MsgSwith msgObjec;
    /**
     * Starts as an empty list and is replaced by the band's own switch list when a MSG_SWITCH
     * reply arrives; initCommitBluetooth flips entries in it in place and sends the whole list
     * back.
     */
    private List<MsgSwith> msgSwiths=new ArrayList<>();
    /**
     * Shared by every write path: each one stores a fresh Command here and then writes it, and
     * onClock sends whatever this field holds at the moment it runs.
     */
    private Command command;
    /**
     * Holds the single alarm built by the picker listener or the alarm switch before it is
     * encoded.
     */
    private List<Alarm> alarmList;
    /**
     * Copied from the stored preference in onCreate; "1", "2" or any other non-empty value picks
     * which optional push rows are shown.
     */
    private String user_type="";
    /**
     * Built once in onCreate; both server calls create their OpinionService from it.
     */
    private Retrofit retrofit;
    private BluetoothListBean bluetoothListBean;
    /**
     * Set to true when a bind succeeds or when the band was already connected at start-up; the
     * disconnect panel and the check switch only act while it is true.
     */
    private boolean isConnect=false;
    /**
     * Written by onClick before calling initCommitBluetooth and read only when the server reply
     * arrives, so the reply branch follows whatever switch was clicked last. Only 7, 8 and 9 lead
     * to a band write there.
     */
    private int bluetooth_type;
    /**
     * Both lists are stored straight from TIME_STYLE and DISPLAY_ITEMS replies in onDataCallback.
     */
    private List<TimeStyleItem> timeStyleItems;
    private List<DisplayItem> displayItems;
    /**
     * Replaced with a random number from 2000 to 2999 each time service discovery completes, and
     * sent in the bind command.
     */
    private int userId = 0;
    /**
     * Returned by startOta in either OTA flow; the firmware and UI switches both cancel through
     * it, so the cancel reaches the most recently started update.
     */
    IUpdateManager updateManager;
    /******************* 扫描部分  *****************************/
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Backs mAdapter. addScannedDevice updates a device already in the list and appends a new one,
     * using indexOf, so duplicates are judged by ExtendedBluetoothDevice.equals.
     */
    private List<ExtendedBluetoothDevice> mList = new ArrayList<ExtendedBluetoothDevice>();
    private CommonAdapter<ExtendedBluetoothDevice> mAdapter;
    /**
     * Has no handling of its own; it is given to SmsObserver only so that change notifications are
     * delivered on the looper of the thread that builds the activity.
     */
    public Handler smsHandler = new Handler() {
    };
    /**
     * Last do-not-disturb setting the band reported in a NOT_REMIND reply.
     */
    private NotRemind notRemindList;
    /**
     * Like msgObjec, rebuilt for the "WX" row of the server reply; msgSm does the same for the
     * "SMS" row.
     */
    private MsgSwith msgWe;
    private MsgSwith msgSm;
    /**
     * Cleared and rebuilt on each server reply in initBluetoothList, then encoded and written to
     * the band as its full message-switch list.
     */
    private List<MsgSwith> msgList=new ArrayList<>();
    /**
     * All five must be granted for hasCompletePhoneAuth to return true; requstPermissions requests
     * them together under request code 1.
     */
    private String[] authComArr = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_PRIVILEGED,
    };
    /**
     * Makes requstPermissions show the system prompt at most once per activity instance.
     */
    private boolean hasRequestComAuth;

    /**
     * Request code passed with the system enable-Bluetooth intent in showBLEDialog.
     */
    protected static final int REQUEST_ENABLE_BT = 2;

    /**
     * Header row of the section that mTimeLl shows and hides; mCloseTv shows the action the next
     * click will take.
     */
    @BindView(R.id.ay_bluetooth_close_ll)
    LinearLayout mCloseLl;
    @BindView(R.id.ay_bluetooth_close_tv)
    TextView mCloseTv;
    /**
     * Collapsed and expanded by the close header in onClick.
     */
    @BindView(R.id.ay_bluetooth_time_ll)
    LinearLayout mTimeLl;

    /**
     * Header row for mPushLl; mSendTv holds its expand or collapse label.
     */
    @BindView(R.id.ay_bluetooth_info_ll)
    LinearLayout mInfoLl;
    @BindView(R.id.ay_bluetooth_send_ll)
    LinearLayout mSendLl;
    @BindView(R.id.ay_bluetooth_send_tv)
    TextView mSendTv;
    @BindView(R.id.ay_bluetooth_push_ll)
    LinearLayout mPushLl;

    /**
     * Header row for mAlarmLl; mFunctionTv holds its label.
     */
    @BindView(R.id.ay_bluetooth_set_ll)
    LinearLayout mSetLl;
    @BindView(R.id.ay_bluetooth_function_tv)
    TextView mFunctionTv;
    @BindView(R.id.ay_bluetooth_alarm_ll)
    LinearLayout mAlarmLl;

    /**
     * Header row for mThirdLl; mPhoneTv holds its label.
     */
    @BindView(R.id.ay_bluetooth_phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.ay_bluetooth_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.ay_bluetooth_third_ll)
    LinearLayout mThirdLl;
    @BindView(R.id.ay_bluetooth_disturb_ll)
    LinearLayout mDisturbLl;
    //免打扰
    @BindView(R.id.ay_bluetooth_disturb_sw)
    Switch mDisturbSw;

    /**
     * Holds the firmware-update row.
     */
    @BindView(R.id.ay_bluetooth_update_ll)
    LinearLayout mUpdateLl;
        //安全检测
        @BindView(R.id.ay_bluetooth_check_sw)
        Switch mCheckSw;
        //闹钟重复
        @BindView(R.id.ay_bluetooth_again_sw)
        Switch mAgainSw;
        //闹钟
        @BindView(R.id.ay_bluetooth_clock_sw)
        Switch mClockSw;
        /**
         * Toggles server push topic "7"; its click handler checks only hasDeviceInfo, not whether
         * Bluetooth is on.
         */
        @BindView(R.id.ay_bluetooth_du_sw)
        Switch mDuSw;
        //UI升级
        @BindView(R.id.ay_bluetooth_ui_sw)
        Switch mUiSw;
        //直播预约
        @BindView(R.id.ay_bluetooth_live_sw)
        Switch mLiveSw;
        //打新股提醒
        @BindView(R.id.ay_bluetooth_invest_sw)
        Switch mInvestSw;
        //领牌子提醒
        @BindView(R.id.ay_bluetooth_ling_sw)
        Switch mLingSw;
        //风险警示提醒
        @BindView(R.id.ay_bluetooth_warn_sw)
        Switch mWarnSw;

        //智股消息提醒
        @BindView(R.id.ay_bluetooth_zhi_rl)
        RelativeLayout mZhiRl;
        /**
         * Divider shown and hidden together with mZhiRl according to user_type.
         */
        @BindView(R.id.ay_bluetooth_zhi_ve)
        View mZhiVe;
        @BindView(R.id.ay_bluetooth_zhi_sw)
        Switch mZhiSw;
        //投研
        @BindView(R.id.ay_bluetooth_vote_rl)
        RelativeLayout mVoteRl;
        /**
         * Divider shown and hidden together with mVoteRl according to user_type.
         */
        @BindView(R.id.ay_bluetooth_vote_ve)
        View mVoteVe;
        //短信
        @BindView(R.id.ay_bluetooth_sm_sw)
        Switch mSmSw;
        //微信
        @BindView(R.id.ay_bluetooth_chat_sw)
        Switch mChatSw;
    /**
     * Start of the do-not-disturb window; set to a 24-hour view and 20:00 by default in initView.
     */
    @BindView(R.id.ay_bluetooth_begin_tp)
    TimePicker mBeginTp;
    /**
     * End of the do-not-disturb window; set to 00:08 by default in initView.
     */
    @BindView(R.id.ay_bluetooth_end_tp)
    TimePicker mEndTp;
    //QQ消息
    @BindView(R.id.ay_bluetooth_phone_sw)
    Switch mPhoneSw;
    /**
     * Shown when a band is bound or Bluetooth is off; clicking it disconnects the band.
     */
    @BindView(R.id.ay_bluetooth_connect_ll)
    RelativeLayout mConnectLl;
    /**
     * Shows the bound band's name; the two views below show its address and connection state.
     */
    @BindView(R.id.ay_bluetooth_synchronous_tv)
    TextView mSynchronousTv;
    @BindView(R.id.ay_bluetooth_address_tv)
    TextView mAddressTv;
    @BindView(R.id.ay_bluetooth_type_tv)
    TextView mTypeTv;
    /**
     * List of scanned bands, hidden once a band is bound and shown again on disconnect.
     */
    @BindView(R.id.ay_bluetooth_list_lv)
    NoScrollListView mListLv;
    @BindView(R.id.ay_bluetooth_close_iv)
    ImageView mCloseIv;
    @BindView(R.id.ay_bluetooth_send_iv)
    ImageView mSendIv;
    @BindView(R.id.ay_bluetooth_function_iv)
    ImageView mFunctionIv;
    @BindView(R.id.ay_bluetooth_phone_iv)
    ImageView mPhoneIv;
    //闹钟
    @BindView(R.id.tp_datetimepicker_time)
    TimePicker mTimeTp;
    /**
     * Starts or cancels a firmware OTA; initBluetoothUi uses the separate UI switch.
     */
    @BindView(R.id.ay_bluetooth_update_sw)
    Switch mUpdateSw;
    @BindView(R.id.ay_bluetooth_version_tv)
    TextView mVersionTv;
    /**
     * Last alarm list from a CLOCK reply; only its first entry drives the picker and switches.
     */
    private List<Alarm> alarms;
    @BindView(R.id.bluetooth_img_iv)
    ImageView mImgIv;

    /**
     * Set to false when the band reports that a sync started, and back to true on finish or five
     * seconds later through mHandler.
     */
    boolean isSynFinish =true;
    /**
     * A what=0 message is the sync timeout: if no FINISH status arrives within five seconds of
     * START, this handler marks the sync finished.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                isSynFinish =true;
            }
        }
    };

    /**
     * Receives every OTA message, from check errors to download and update progress.
     */
    @BindView(R.id.update_result_text)
    TextView updateResultText;
    /**
     * Sends the find-device command to the bound band.
     */
    @BindView(R.id.chazhao)
    Button chaZhao;
    /**
     * Order matters here: the layout is set before ButterKnife.bind so the bound views exist, the
     * SMS observer exists before onResume registers it, and initView runs right after initialize
     * is requested, without waiting for its callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_bluetooth_set);
        // Created here so the null checks in onResume and onPause find it.
        smsObserver = new SmsObserver(this, smsHandler);
        ButterKnife.bind(this);
        initStyle();
        // The Gson converter turns the server's JSON into BluetoothListBean and ResponseEntity for
        // the two calls in this class.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // An empty preference leaves the XML visibility. "1" hides both optional rows, "2" shows
        // only the mZhiRl row, and any other value shows both rows.
        if (!AppUserPreferenceUtil.getBlueZhi().equals("")) {
            user_type = AppUserPreferenceUtil.getBlueZhi();
            if (user_type.equals("1")) {
                mZhiRl.setVisibility(View.GONE);
                mZhiVe.setVisibility(View.GONE);
                mVoteRl.setVisibility(View.GONE);
                mVoteVe.setVisibility(View.GONE);
            } else if (user_type.equals("2")) {
                mZhiRl.setVisibility(View.VISIBLE);
                mZhiVe.setVisibility(View.VISIBLE);
                mVoteRl.setVisibility(View.GONE);
                mVoteVe.setVisibility(View.GONE);
            } else {
                mZhiRl.setVisibility(View.VISIBLE);
                mZhiVe.setVisibility(View.VISIBLE);
                mVoteRl.setVisibility(View.VISIBLE);
                mVoteVe.setVisibility(View.VISIBLE);
            }
        }

        // Initializes the wrist manager asynchronously; the result is posted as a sticky
        // BluetoothInitalize event, so a subscriber that registers later still receives it.
        BluetoothWristManager.getInstance().initialize(getApplicationContext(),"dmy","dmy", new InitializeListener() {

            @Override
            public void onInitializeSuccess() {
                EventBus.getDefault().postSticky(new BluetoothInitalize());
                // The data, auto-connect and connect listeners are all registered on the manager's
                // device only after initialization succeeds; before this, no band callback reaches
                // the activity.
                BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(PageBluetoothSet.this);
                BluetoothWristManager.getInstance().getBleDevice().setAutoConnect(true, 5, PageBluetoothSet.this);
                BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(PageBluetoothSet.this);
                // When service discovery already finished before the listeners were registered,
                // onConectListener will not report it now, so the connected UI and the setting
                // reads are done here instead.
                if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        mConnectLl.setVisibility(View.VISIBLE);
                        mSynchronousTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        mAddressTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress());
                        mCheckSw.setChecked(true);
                        isConnect=true;
                        mTypeTv.setText("已连接");
                        mTypeTv.setTextColor(getResources().getColor(R.color.green_a));
                        mListLv.setVisibility(View.GONE);
                        BluetoothWristManager.getInstance().stopWristScanner();
                    }
                    // Each initCommand call stores a read request in command and the next onClock
                    // sends it. The alarm, do-not-disturb and message-switch replies come back in
                    // onDataCallback as CLOCK, NOT_REMIND and MSG_SWITCH, and initBluetoothList
                    // then loads the server-side switches.
                    initCommand(DataManager.getReadAlarmInfoBytes(true));
                    onClock();
                    initCommand(DataManager.getReadNotremindBytes(true));
                    onClock();
                    initCommand(DataManager.getMsgSwitchStateBytes(true));
                    onClock();
                    initBluetoothList();
                }
            }

            @Override
            public void onInitializeFailure(String msg) {
                BluetoothInitalize event = new BluetoothInitalize();
                event.setErrorMsg(msg);
                EventBus.getDefault().postSticky(event);
            }
        });
        // Runs whether or not initialization has finished, so the pickers and scan list are set up
        // immediately.
        initView();
    }

    /**
     * Builds the red title bar with a back action and a text action that opens the push settings
     * page with pushType "0".
     */
    private void initStyle() {
        UITitleBar titleBar = initTitle(getString(R.string.user_bluetooth));
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.red_a));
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

            // Kept in a variable because getViewByAction needs the same instance to find the view
            // it produced.
            UITitleBar.Action action=new UITitleBar.Action() {
                @Override
                public String getText() {
                    return getString(R.string.push_settings);
                }

                @Override
                public void performAction(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pushType","0");
                    gotoPage("com.evvovik.stock.dszt.user.PagePushSetting",bundle);
                }

                @Override
                public int getDrawable() {
                    return 0;
                }
            };
        titleBar.addAction(action);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
        // The text is recolored white only when the title bar renders this action as a TextView.
        if (titleBar.getViewByAction(action) instanceof  TextView) {
            TextView textView = (TextView) titleBar.getViewByAction(action);
            textView.setTextColor(ContextCompat.getColor(this, R.color.white_a));
        }

    }

    /**
     * Matches the status bar to the red title bar and uses light status-bar text.
     */
    @Override
    protected void initImmersionBar() {
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.red_a)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    /**
     * Fetches the server's push switches for this session, sets each known switch, then sends the
     * band a switch list built from the server's "SMS", "WX" and "QQ" rows plus every other type
     * the band reported. Example: server rows SMS=1 and QQ=0 with a band list of SMSS, QQ, WETCHAT
     * and one other type give msgList SMSS ON, QQ OFF and that other type; WETCHAT is left out
     * because the server sent no "WX" row.
     */
    private void initBluetoothList() {
        OpinionService opinionService= retrofit.create(OpinionService.class);
        Call<BluetoothListBean> bluetoothListBeanCall=opinionService.bluetoothList(AppUserPreferenceUtil.getKeySessionid());
        bluetoothListBeanCall.enqueue(new retrofit2.Callback<BluetoothListBean>() {
            @Override
            public void onResponse(Call<BluetoothListBean> call, Response<BluetoothListBean> response) {
                // Cleared first because the list is rebuilt from scratch on every reply.
                msgList.clear();
                bluetoothListBean=response.body();
                // A null body or a null success list skips the mapping, but the code below still
                // appends the band's other types and writes them.
                if(bluetoothListBean!=null && bluetoothListBean.getSuccess()!=null) {
                    // For every row, an isPush of 0 turns the matching switch off and any other
                    // value turns it on; product ids not listed below are ignored.
                    for (int i=0;i<bluetoothListBean.getSuccess().size();i++ ){
                        String productid=bluetoothListBean.getSuccess().get(i).getProductId();
                        switch (productid){
                            case "3":
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mZhiSw.setChecked(false);
                                }else {
                                    mZhiSw.setChecked(true);
                                }
                                break;
                            case "7":
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mDuSw.setChecked(false);
                                }else {
                                    mDuSw.setChecked(true);
                                }
                                break;
                            case "10":
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mLiveSw.setChecked(false);
                                }else {
                                    mLiveSw.setChecked(true);
                                }
                                break;
                            case "17":
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mInvestSw.setChecked(false);
                                }else {
                                    mInvestSw.setChecked(true);
                                }
                                break;
                            case "210":
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mLingSw.setChecked(false);
                                }else {
                                    mLingSw.setChecked(true);
                                }
                                break;
                            case "999":
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mWarnSw.setChecked(false);
                                }else {
                                    mWarnSw.setChecked(true);
                                }
                                break;
                            case "SMS":
                                msgSm=new MsgSwith();
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mSmSw.setChecked(false);
                                    msgSm.setType(MessageMode.SMSS);
                                    msgSm.setMode(SwithMode.OFF);
                                }else {
                                    mSmSw.setChecked(true);
                                    msgSm.setType(MessageMode.SMSS);
                                    msgSm.setMode(SwithMode.ON);
                                }
                                msgList.add(msgSm);
                                break;
                            case "WX":
                                msgWe=new MsgSwith();
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mChatSw.setChecked(false);
                                    msgWe.setType(MessageMode.WETCHAT);
                                    msgWe.setMode(SwithMode.OFF);
                                }else {
                                    mChatSw.setChecked(true);
                                    msgWe.setType(MessageMode.WETCHAT);
                                    msgWe.setMode(SwithMode.ON);
                                }
                                msgList.add(msgWe);
                                break;
                            case "QQ":
                                msgObjec=new MsgSwith();
                                if(bluetoothListBean.getSuccess().get(i).getIsPush()==0){
                                    mPhoneSw.setChecked(false);
                                    msgObjec.setType(MessageMode.QQ);
                                    msgObjec.setMode(SwithMode.OFF);
                                }else {
                                    mPhoneSw.setChecked(true);
                                    msgObjec.setType(MessageMode.QQ);
                                    msgObjec.setMode(SwithMode.ON);
                                }
                                msgList.add(msgObjec);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // The band's own SMSS, QQ and WETCHAT entries are always skipped here, because
                // those three come only from the server rows above; before a MSG_SWITCH reply,
                // msgSwiths is empty and nothing is added.
                for(MsgSwith msgSwith:msgSwiths){
                    switch (msgSwith.getType()){
                        case SMSS:
                            break;
                        case QQ:
                            break;
                        case WETCHAT:
                            break;
                        default:
                            msgList.add(msgSwith);
                            break;
                    }
                }

                // Nothing is written when encoding returns null or when no band device exists.
                command = Command.newInstance();
                command.data = DataManager.getMessagePushSwitchBytes(msgList, true);
                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                }
            }

            @Override
            public void onFailure(Call<BluetoothListBean> call, Throwable t) {
                 toast(""+t);
            }
        });
    }

    /**
     * Checks notification access, configures the pickers and seeds the time fields from them,
     * installs the picker listeners that write to the band, then builds the scan list and starts
     * scanning in init.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initView() {
        // NotificationService.isEnabled picks the branch; openNotificationAccess is called only
        // when it returns false.
        if (!NotificationService.isEnabled(this)) {
            NotificationService.openNotificationAccess(this);
        } else {
            // 如果已经开启，确保Service在运行（系统正常情况下已运行）
            NotificationService.ensureCollectorRunning(this);
        }
        // The 24-hour view keeps hours in 0 to 23, the range that is cast to bytes for the band.
        mBeginTp.setIs24HourView(true);
        mTimeTp.setIs24HourView(true);
        mEndTp.setIs24HourView(true);
        // Defaults shown before any NOT_REMIND reply arrives: start 20:00 and end 00:08.
        mBeginTp.setCurrentHour(20);
        mBeginTp.setCurrentMinute(0);
        if (mEndTp != null) {
            mEndTp.setCurrentHour(0);
            mEndTp.setCurrentMinute(8);
        }
        //闹钟时间
        alarmHour = mTimeTp.getCurrentHour();
        alarmMinute = mTimeTp.getCurrentMinute();
        //免打扰
        startHour = mBeginTp.getCurrentHour();
        startMinute = mBeginTp.getCurrentMinute();
        // The fields are seeded here because the change listeners below fire only on later
        // changes, yet the do-not-disturb switch sends these fields even if no picker was touched;
        // with the defaults above, the first write carries 20:00 to 00:08.
        endHour = mEndTp.getCurrentHour();
        endMinute = mEndTp.getCurrentMinute();
        // When the alarm switch is on and a band device exists, each picker change rewrites the
        // band's single alarm with the new time, the current repeat days, vibration value 3 and
        // state ON; with the switch off, only the fields change.
        mTimeTp.setOnTimeChangedListener((timePicker, hourOfDay, minute) -> {
            alarmHour = hourOfDay;
            alarmMinute = minute;
            if (mClockSw.isChecked()) {
                //设置闹钟
                if (BluetoothWristManager.getInstance().getBleDevice() == null){

                } else{
                    //闹钟起始时间
                    Calendar startCal = Calendar.getInstance();
                    startCal.add(Calendar.MINUTE, 1);
                    alarmList = new ArrayList<Alarm>();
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
                    // The encoder returns a list of byte arrays; each one is written as its own
                    // command, in list order. The toast appears whenever the list is non-null,
                    // even when a single write is skipped.
                    ArrayList<byte[]> bbyteList = DataManager.getWriteAlarmInfoBytes(alarmList, true);
                    if (bbyteList != null) {
                        for (byte[] data : bbyteList) {
                            command = Command.newInstance();
                            command.data = data;
                            if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            }
                        }
                        ToastUtils.showShort(getApplicationContext(), "闹钟设置成功");
                    }
                }
            }
        });
        // With do-not-disturb on, a new start time is sent together with the stored end time;
        // hours and minutes fit in a byte because the picker range is 0 to 23 and 0 to 59.
        mBeginTp.setOnTimeChangedListener((timePicker, hourOfDay, minute) -> {
            startHour = hourOfDay;
            startMinute = minute;
            if (mDisturbSw.isChecked()) {
                if (BluetoothWristManager.getInstance().getBleDevice() == null) {

                } else {
                    NotRemind notRemind = new NotRemind();
                    notRemind.setStartHour((byte) startHour);
                    notRemind.setStartMin((byte) startMinute);
                    notRemind.setEndHour((byte) endHour);
                    notRemind.setEndMin((byte) endMinute);
                    notRemind.setOpened(SwithMode.ON);
                    command = Command.newInstance();
                    command.data = DataManager.getNotremindBytes(notRemind, true);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "设置成功");
                    }
                }
            }
        });
        // Same as the start picker: a new end time is sent together with the stored start time.
        mEndTp.setOnTimeChangedListener((timePicker, hourOfDay, minute) -> {
            endHour = hourOfDay;
            endMinute = minute;
            if (mDisturbSw.isChecked()) {
                if (BluetoothWristManager.getInstance().getBleDevice() == null) {

                } else {
                    NotRemind notRemind = new NotRemind();
                    notRemind.setStartHour((byte) startHour);
                    notRemind.setStartMin((byte) startMinute);
                    notRemind.setEndHour((byte) endHour);
                    notRemind.setEndMin((byte) endMinute);
                    notRemind.setOpened(SwithMode.ON);
                    command = Command.newInstance();
                    command.data = DataManager.getNotremindBytes(notRemind, true);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "设置成功");
                    }
                }
            }
        });
        // The adapter is stored here, but isBLEEnabled reads a fresh adapter each time it is
        // called.
        final BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        // Runs last, so the list adapter exists before scanning starts and results reach
        // addScannedDevice.
        init();
    }

    /**
     * One handler for all switches, section headers and buttons. By the time it runs, a Switch has
     * already toggled, so isChecked gives the new state; when a check fails, the branch sets the
     * switch back to false. Most band actions first require isBLEEnabled and then hasDeviceInfo,
     * while the server-only topic switches check only hasDeviceInfo.
     */
    @OnClick({R.id.ay_bluetooth_again_sw, R.id.ay_bluetooth_chat_sw, R.id.ay_bluetooth_clock_sw, R.id.ay_bluetooth_close_ll, R.id.ay_bluetooth_connect_ll, R.id.ay_bluetooth_check_sw, R.id.ay_bluetooth_disturb_sw, R.id.ay_bluetooth_du_sw, R.id.ay_bluetooth_info_ll, R.id.ay_bluetooth_invest_sw,R.id.ay_bluetooth_ling_sw,R.id.ay_bluetooth_live_sw,R.id.ay_bluetooth_phone_ll,R.id.ay_bluetooth_phone_sw,R.id.ay_bluetooth_set_ll,R.id.ay_bluetooth_sm_sw,R.id.ay_bluetooth_ui_sw,R.id.ay_bluetooth_update_sw,R.id.ay_bluetooth_warn_sw,R.id.ay_bluetooth_zhi_sw,R.id.chazhao})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ay_bluetooth_again_sw:
                //闹钟重复
                if (isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        // Seven entries, all 0x01 or all 0x00; nothing is sent now. The array
                        // takes effect with the next alarm write, from the alarm switch or the
                        // time picker.
                        if(mAgainSw.isChecked()){
                            clockIsRepeat=new byte[]{0x01,0x01,0x01,0x01,0x01,0x01,0x01};
                        }else {
                            clockIsRepeat=new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                        }
                        toast("设置成功");
                    } else {
                        mAgainSw.setChecked(false);
                        toast("请先连接蓝牙");
                    }
                } else {
                    toast("请先设置打开蓝牙");
                    mAgainSw.setChecked(false);
                }
                break;
            case R.id.ay_bluetooth_chat_sw:
                //微信消息
                bluetooth_type=9;
                if(isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        if (mChatSw.isChecked()) {
                            initCommitBluetooth("WX", "1");
                        } else {
                            initCommitBluetooth("WX", "0");
                        }
                    }else {
                        toast("请先连接蓝牙");
                        mChatSw.setChecked(false);
                    }
                }else {
                    mChatSw.setChecked(false);
                    toast("请先设置打开蓝牙");
                }
                break;
            // On writes the alarm with the picker time, the current repeat array and state ON; off
            // writes alarm bytes built for a null list. Either way, a failed check turns the
            // switch off.
            case R.id.ay_bluetooth_clock_sw:
                if (isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        //闹钟
                        if (mClockSw.isChecked()) {
                            //设置闹钟
                            //闹钟起始时间
                            Calendar startCal = Calendar.getInstance();
                            startCal.add(Calendar.MINUTE, 1);
                            alarmList = new ArrayList<Alarm>();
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
                            ArrayList<byte[]> bbyteList = DataManager.getWriteAlarmInfoBytes(alarmList, true);
                            if (bbyteList != null) {
                                for (byte[] data : bbyteList) {
                                    command = Command.newInstance();
                                    command.data = data;
                                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    }
                                }
                                ToastUtils.showShort(getApplicationContext(), "闹钟设置成功");
                            }
                        } else {
                            //关闭闹钟
                            //闹钟起始时间
                            Calendar startCal = Calendar.getInstance();
                            startCal.add(Calendar.MINUTE, 1);
                            alarmList = new ArrayList<Alarm>();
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
                            ArrayList<byte[]> bbyteList = DataManager.getWriteAlarmInfoBytes(null, true);
                            if (bbyteList != null) {
                                for (byte[] data : bbyteList) {
                                    command = Command.newInstance();
                                    command.data = data;
                                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    }
                                }
                                ToastUtils.showShort(getApplicationContext(), "闹钟关闭");
                            }
                        }
                    } else {
                        mClockSw.setChecked(false);
                        toast("请先连接蓝牙");
                    }
                } else {
                    mClockSw.setChecked(false);
                    toast("请先设置打开蓝牙");
                }
                break;
            case R.id.ay_bluetooth_close_ll:
                // The label shows the action the next click performs: the expand text once hidden,
                // the collapse text once shown.
                if(!close){
                    mCloseTv.setText("展开");
                    mTimeLl.setVisibility(View.GONE);
                    close=true;
                }else {
                    mCloseTv.setText("收起");
                    mTimeLl.setVisibility(View.VISIBLE);
                    close=false;
                }
                break;
            // An empty scan list is taken to mean Bluetooth is off. Otherwise, while isConnect is
            // true, it disconnects the band, shows the scan list again and clears the saved band
            // address, so the next completed service discovery asks the user to connect instead of
            // binding.
            case R.id.ay_bluetooth_connect_ll:
                //断开连接
                if(mList.size()!=0){
                    if(isConnect) {
                        mAdapter.notifyDataSetChanged();
                        BluetoothWristManager.getInstance().getBleDevice().disconnect();
                        mConnectLl.setVisibility(View.GONE);
                        mListLv.setVisibility(View.VISIBLE);
                        mChatSw.setChecked(false);
                        AppUserPreferenceUtil.setBlueUid("");
                    }
                }else {
                    toast("请开启蓝牙");
                }
                break;
            // Does exactly what the connect panel does: turning the check switch off disconnects
            // the bound band.
            case R.id.ay_bluetooth_check_sw:
                //安全检测
                if(mList.size()!=0){
                    if(isConnect) {
                        mAdapter.notifyDataSetChanged();
                        BluetoothWristManager.getInstance().getBleDevice().disconnect();
                        mConnectLl.setVisibility(View.GONE);
                        mListLv.setVisibility(View.VISIBLE);
                        mChatSw.setChecked(false);
                        AppUserPreferenceUtil.setBlueUid("");
                    }
                }else {
                    toast("请开启蓝牙");
                }
                break;
                // Sends the whole stored window with state ON or OFF to match the switch; the
                // window values come from the pickers or the last NOT_REMIND reply.
                case R.id.ay_bluetooth_disturb_sw:
                    //免打扰
                    if(isBLEEnabled()) {
                        if (hasDeviceInfo()) {
                            if (mDisturbSw.isChecked()) {
                                NotRemind notRemind = new NotRemind();
                                notRemind.setStartHour((byte) startHour);
                                notRemind.setStartMin((byte) startMinute);
                                notRemind.setEndHour((byte) endHour);
                                notRemind.setEndMin((byte) endMinute);
                                notRemind.setOpened(SwithMode.ON);
                                command = Command.newInstance();
                                command.data = DataManager.getNotremindBytes(notRemind, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    ToastUtils.showShort(getApplicationContext(), "设置成功");
                                }
                            } else {
                                NotRemind notRemind = new NotRemind();
                                notRemind.setStartHour((byte) startHour);
                                notRemind.setStartMin((byte) startMinute);
                                notRemind.setEndHour((byte) endHour);
                                notRemind.setEndMin((byte) endMinute);
                                notRemind.setOpened(SwithMode.OFF);
                                command = Command.newInstance();
                                command.data = DataManager.getNotremindBytes(notRemind, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    ToastUtils.showShort(getApplicationContext(), "设置成功");
                                }
                            }
                        } else {
                            mDisturbSw.setChecked(false);
                            toast("请先连接蓝牙");
                        }
                    }else {
                        mDisturbSw.setChecked(false);
                        toast("请先设置打开蓝牙");
                    }
                    break;
            // Each topic switch from here on posts its product id with "1" or "0" to the server.
            // Its bluetooth_type, 2 here, matches no branch of the reply handler, so no band write
            // follows.
            case R.id.ay_bluetooth_du_sw:
                bluetooth_type=2;
                //独股消息
                if (hasDeviceInfo()) {
                    if (mDuSw.isChecked()) {
                        initCommitBluetooth("7","1");
                    }else {
                        initCommitBluetooth("7","0");
                    }
                }else {
                    toast("请先连接蓝牙");
                    mDuSw.setChecked(false);
                }
                break;
            // Toggles the push-topic section in the same way as the close header.
            case R.id.ay_bluetooth_info_ll:
                //消息提醒
                if(!info){
                    mSendTv.setText("展开");
                    mPushLl.setVisibility(View.GONE);
                    info=true;
                }else {
                    mSendTv.setText("收起");
                    mPushLl.setVisibility(View.VISIBLE);
                    info=false;
                }
                break;
            // Server-only topic "17"; type 4 leads to no band write in the reply handler.
            case R.id.ay_bluetooth_invest_sw:
                bluetooth_type=4;
                //打新股消息
                if (hasDeviceInfo()) {
                    if (mInvestSw.isChecked()) {
                        initCommitBluetooth("17","1");
                    }else {
                        initCommitBluetooth("17","0");
                    }
                }else {
                    toast("请先连接蓝牙");
                    mInvestSw.setChecked(false);
                }
                break;
            // Server-only topic "210" with type 5.
            case R.id.ay_bluetooth_ling_sw:
                bluetooth_type=5;
                //领牌子消息
                if (hasDeviceInfo()) {
                    if (mLingSw.isChecked()) {
                        initCommitBluetooth("210","1");
                    }else {
                        initCommitBluetooth("210","0");
                    }
                }else {
                    toast("请先连接蓝牙");
                    mLingSw.setChecked(false);
                }
                break;
            // Server-only topic "10" with type 3.
            case R.id.ay_bluetooth_live_sw:
                //直播预约
                bluetooth_type=3;
                if (hasDeviceInfo()) {
                    if (mLiveSw.isChecked()) {
                        initCommitBluetooth("10","1");
                    }else {
                        initCommitBluetooth("10","0");
                    }
                }else {
                    toast("请先连接蓝牙");
                    mLiveSw.setChecked(false);
                }
                break;
            // Toggles the third-party message section.
            case R.id.ay_bluetooth_phone_ll:
                //第三方拓展
                if(!phone){
                    mPhoneTv.setText("展开");
                    mThirdLl.setVisibility(View.GONE);
                    phone=true;
                }else {
                    mPhoneTv.setText("收起");
                    mThirdLl.setVisibility(View.VISIBLE);
                    phone=false;
                }
                break;
            // Type 7 makes the reply handler set the band's QQ switch entry after the server
            // accepts the "QQ" topic.
            case R.id.ay_bluetooth_phone_sw:
                bluetooth_type=7;
                if(isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        if (mPhoneSw.isChecked()) {
                            initCommitBluetooth("QQ", "1");
                        } else {
                            initCommitBluetooth("QQ", "0");
                        }
                    } else {
                        toast("请先连接蓝牙");
                        mPhoneSw.setChecked(false);
                    }
                }else {
                    toast("请先设置打开蓝牙");
                    mPhoneSw.setChecked(false);
                }
                break;
            // Toggles the alarm section.
            case R.id.ay_bluetooth_set_ll:
                if(!set){
                    mFunctionTv.setText("展开");
                    mAlarmLl.setVisibility(View.GONE);
                    set=true;
                }else {
                    mFunctionTv.setText("收起");
                    mAlarmLl.setVisibility(View.VISIBLE);
                    set=false;
                }
                break;
            // Type 8 makes the reply handler set the band's SMSS switch entry after the server
            // accepts the "SMS" topic.
            case R.id.ay_bluetooth_sm_sw:
                //短信消息
                bluetooth_type=8;
                if(isBLEEnabled()){
                    if (hasDeviceInfo()) {
                        if (mSmSw.isChecked()) {
                            initCommitBluetooth("SMS","1");
                        }else {
                            initCommitBluetooth("SMS","0");
                        }
                    }else {
                        toast("请先连接蓝牙");
                        mSmSw.setChecked(false);
                    }
                }else {
                    toast("请先设置打开蓝牙");
                    mSmSw.setChecked(false);
                }
                break;
            // Switching on starts a UI-resource OTA check only when service discovery is complete,
            // and switching off cancels through updateManager if one exists. When discovery is not
            // complete, a toast is shown and the switch keeps its new state.
            case R.id.ay_bluetooth_ui_sw:
                //ui
                if (isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                            if (mUiSw.isChecked()) {
                                initBluetoothUi();
                            } else {
                                if(updateManager!=null){
                                    updateManager.cancelDownloadOta();
                                }
                            }
                        } else {
                            toast("当前手环固件是最新版本");
                        }
                    } else {
                        toast("请先连接蓝牙");
                        mUiSw.setChecked(false);
                    }
                } else {
                    toast("请先设置打开蓝牙");
                    mUiSw.setChecked(false);
                }
                break;
            // Same structure as the UI switch, but update() checks the firmware OTA.
            case R.id.ay_bluetooth_update_sw:
                //更新固件
                if (isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                            if (mUpdateSw.isChecked()) {
                                update();
                            } else {
                                if(updateManager!=null){
                                    updateManager.cancelDownloadOta();
                                }
                            }
                        } else {
                            toast("当前手环固件是最新版本");
                        }
                    } else {
                        toast("请先连接蓝牙");
                        mUpdateSw.setChecked(false);
                    }
                } else {
                    toast("请先设置打开蓝牙");
                    mUpdateSw.setChecked(false);
                }
                break;
            // Server-only topic "999" with type 6.
            case R.id.ay_bluetooth_warn_sw:
                //风险提醒
                bluetooth_type=6;
                if (hasDeviceInfo()) {
                    if (mWarnSw.isChecked()) {
                        initCommitBluetooth("999","1");
                    }else {
                        initCommitBluetooth("999","0");
                    }
                }else {
                    toast("请先连接蓝牙");
                    mWarnSw.setChecked(false);
                }
                break;
            // Server-only topic "3" with type 1.
            case R.id.ay_bluetooth_zhi_sw:
                //智股消息
                bluetooth_type=1;
                if (hasDeviceInfo()) {
                    if (mZhiSw.isChecked()) {
                        initCommitBluetooth("3","1");
                    }else {
                        initCommitBluetooth("3","0");
                    }
                }else {
                    toast("请先连接蓝牙");
                    mZhiSw.setChecked(false);
                }
                break;
                // Writes the find-device command; the toast appears only when the bytes and the
                // device are both non-null.
                case R.id.chazhao:
                //寻找手环
                if(isBLEEnabled()) {
                    if (hasDeviceInfo()) {
                        command = Command.newInstance();
                        command.data = DataManager.getFindDeviceBytes(true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            ToastUtils.showShort(getApplicationContext(), "设置成功");
                        }
                    } else {
                        toast("请先连接蓝牙");
                    }
                }else {
                    toast("请先设置打开蓝牙");
                }
                break;
        }
    }

    /**
     * Posts one topic toggle with the session id. When the reply says "success", types 7, 8 and 9
     * set the matching entry of msgSwiths ON or OFF and write the whole list to the band. Example:
     * SMS switched on, with msgSwiths holding SMSS OFF and QQ ON, sends SMSS ON and QQ ON. When
     * the list has no SMSS entry, it is sent unchanged.
     */
    private void initCommitBluetooth(String type,String isopen) {
      OpinionService opinionService=retrofit.create(OpinionService.class);
        Call<ResponseEntity> entityCall=opinionService.pushOpenSwtich(AppUserPreferenceUtil.getKeySessionid(),type,isopen);
        entityCall.enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // A null body or any other message shows the failure toast only; the switch keeps
                // the state the user gave it.
                if(response.body()!=null && response.body().getMsg().equals("success")){
                    toast("设置成功");
                    switch (bluetooth_type){
                        case 7:
                            //第三方消息提醒,QQ消息
                            if(mPhoneSw.isChecked()){
                                // msgSwiths is null only after a MSG_SWITCH reply carried null
                                // data; an empty list passes this check and is encoded as it is.
                                if(msgSwiths==null){
                                    ToastUtils.showShort(getApplicationContext(), "请先同步手环数据");
                                    return;
                                }
                                for(MsgSwith msgSwith:msgSwiths){
                                    if(msgSwith.getType()==MessageMode.QQ){
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                // The write is guarded by device info, not by a null check on the
                                // device itself.
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    toast("设置手环接收QQ消息成功");
                                }
                            }else {
                                if(msgSwiths==null){
                                    ToastUtils.showShort(getApplicationContext(), "请先同步手环数据");
                                    return;
                                }
                                for(MsgSwith msgSwith:msgSwiths){
                                    if(msgSwith.getType()==MessageMode.QQ){
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    toast("设置手环关闭接收QQ消息成功");
                                }
                            }
                            break;
                        case 8:
                            //短信消息
                            if(mSmSw.isChecked()){
                                if(msgSwiths==null){
                                    ToastUtils.showShort(getApplicationContext(), "请先同步手环数据");
                                    return;
                                }
                                for(MsgSwith msgSwith:msgSwiths){
                                    if(msgSwith.getType()==MessageMode.SMSS){
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    toast("设置手环接收短信成功");
                                }
                            }else {
                                if(msgSwiths==null){
                                    ToastUtils.showShort(getApplicationContext(), "请先同步手环数据");
                                    return;
                                }
                                for(MsgSwith msgSwith:msgSwiths){
                                    if(msgSwith.getType()==MessageMode.SMSS){
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    toast("设置手环接收短信成功");
                                }
                            }
                            break;
                        case 9:
                            //微信消息
                            if(mChatSw.isChecked()){
                                if(msgSwiths==null){
                                    ToastUtils.showShort(getApplicationContext(), "请先同步手环数据");
                                    return;
                                }
                                for(MsgSwith msgSwith:msgSwiths){
                                    if(msgSwith.getType()==MessageMode.WETCHAT){
                                        msgSwith.setMode(SwithMode.ON);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    toast("设置手环接收微信成功");
                                }
                            }else {
                                if(msgSwiths==null){
                                    ToastUtils.showShort(getApplicationContext(), "请先同步手环数据");
                                    return;
                                }
                                for(MsgSwith msgSwith:msgSwiths){
                                    if(msgSwith.getType()==MessageMode.WETCHAT){
                                        msgSwith.setMode(SwithMode.OFF);
                                    }
                                }
                                command = Command.newInstance();
                                command.data = DataManager.getMessagePushSwitchBytes(msgSwiths, true);
                                if (command.data != null && BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    toast("设置手环关闭接收微信成功");
                                }
                            }
                            break;
                    }
                }else {
                    toast("设置失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
               toast(""+t);
            }
        });
    }

    /**
     * Binds the scan list to mList, checks for BLE support and starts scanning. Rows connect
     * through their own layout click listener, not through the list's item click.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    void init() {
        mListLv.setAdapter(mAdapter = new CommonAdapter<ExtendedBluetoothDevice>(this, mList, R.layout.device_list_row) {

            @Override
            public void convert(ViewHolder holder, final ExtendedBluetoothDevice device, final int position) {

                holder.setTextView(R.id.name_tv, device.device.getName());
                holder.setTextView(R.id.mac_tv, device.device.getAddress());
                TextView itemtext = holder.getTextView(R.id.status_tv);
                ImageView rssi_img = holder.getImageView(R.id.img_iv);
                RelativeLayout mrelativeLayout = holder.getRelativeLayout(R.id.bluetooth_rl);
                //判断是否为已绑定的蓝牙设备
                if (!device.isBonded) {
                    itemtext.setText("未连接");
                    itemtext.setTextColor(getResources().getColor(R.color.red_a));
                    rssi_img.setVisibility(View.VISIBLE);
                    itemtext.setVisibility(View.VISIBLE);
                } else {
                    itemtext.setText("未连接");
                    itemtext.setTextColor(getResources().getColor(R.color.red_a));
                    rssi_img.setVisibility(View.VISIBLE);
                    itemtext.setVisibility(View.VISIBLE);
                }
                mrelativeLayout.setOnClickListener(new View.OnClickListener() {

                    //扫描中如果点击，就要停止扫描才能进行连接
                    @Override
                    public void onClick(View v) {
                        //进行蓝牙连接
                        ExtendedBluetoothDevice device1 = mList.get(position);
                        // The address is saved as soon as the row is tapped, before the dialog is
                        // answered, so it stays stored even if the user cancels. onConectListener
                        // binds with this saved address.
                        onDeviceSelected(device1);
                        AppUserPreferenceUtil.setBlueUid(device1.device.getAddress());
                    }
                });


            }

        });
        // Left empty because each row's own layout handles clicks.
        mListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        ensureBLESupported();
        // With Bluetooth off, the connected-device panel is shown; clicking it while the scan list
        // is empty asks the user to enable Bluetooth.
        if (!isBLEEnabled()) {
            mConnectLl.setVisibility(View.VISIBLE);
        }
        ensureBLESupported();
        startScanner();
    }

    /**
     * Only prepares command and sends nothing; when there is no band device, command keeps its
     * previous contents, and the onClock that follows also skips because it checks the device too.
     */
    private void initCommand(byte[] data){
        if(BluetoothWristManager.getInstance().getBleDevice()!=null){
            command= Command.newInstance();
            command.data=data;
        }
    }



    /**
     * Scans through the manager with a BluetoothDeviceUUIDFilter; each result arrives in
     * onScanSuccess.
     */
    private void startScanner() {
        BluetoothWristManager.getInstance().startWristScanner(new BluetoothDeviceUUIDFilter(), this);
    }


    /**
     * 连接选中的蓝牙设备
     */

    private void onDeviceSelected(final ExtendedBluetoothDevice exdevice) {
        BluetoothWristManager.getInstance().stopWristScanner();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("连接蓝牙");
        builder.setMessage("是否连接该蓝牙？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exdevice.isBonded = true;
                exdevice.rssi = CONNECT_RSSI;
                exdevice.connect();
                dialog.dismiss();
                ToastUtils.showShort(getApplicationContext(),"正在连接");

            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 把扫描到的蓝牙加入到界面
     */
    private void addScannedDevice(ExtendedBluetoothDevice device) {
        // Updates the rssi of a band already in the list, otherwise appends it, then redraws the
        // whole list.
        if (device != null) {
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

    /**
     * 检测该手机是否支持蓝牙ble特性
     */
    private void ensureBLESupported() {
        // Its only effect when BLE is missing is a toast; scanning still starts afterwards in
        // init.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
            toast("");
        }
    }

    /**
     * 判断蓝牙是否打开
     *
     * @return true 蓝牙打开
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected boolean isBLEEnabled() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = bluetoothManager.getAdapter();
        // A device with no Bluetooth adapter counts as disabled.
        return adapter != null && adapter.isEnabled();
    }

    /** Whether a band is bound and has told its device info. */
    private boolean hasDeviceInfo() {
        IBleDevice device = BluetoothWristManager.getInstance().getBleDevice();
        return device != null && device.getDeviceInfo() != null;
    }

    /**
     * 去设置中打开蓝牙
     */
    protected void showBLEDialog() {
        final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
    }


    /**
     * 是否获取全部所需权限
     *
     * @return true to starting ble scan
     */
    private boolean hasCompletePhoneAuth() {
        // Returns false at the first permission that is not granted, so all five entries of
        // authComArr must be granted.
        PackageManager pm = getPackageManager();
        for (String auth : authComArr) {
            int result = pm.checkPermission(auth, getPackageName());
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     */
    private void requstPermissions() {
        // Below API 23, scanning starts directly. Above that, missing permissions are requested
        // once per instance; with all granted, location services must be on before scanning, or
        // the location settings open first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCompletePhoneAuth()) {
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    DebugLogger.d(TAG, "requstPermissions " + authComArr);
                    requestPermissions(authComArr, 1);
                }
            } else {
                if (!isOpenGps()) {
                    openGPS();
                } else {
                    startScanner();
                }
            }
        } else {
            startScanner();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is only logged; whatever the user granted, the flow then goes on to the
        // location check and scanning.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                DebugLogger.d(TAG, "onRequestPermissionsResult permission=" + permissions[i] + " result=" + result);
            }
            if (!isOpenGps()) {
                openGPS();
            } else {
                startScanner();
            }
        }
    }

    /**
     * 开启GPS
     */
    private void openGPS() {
        // Starts scanning right after opening the location settings, without waiting for the user
        // to come back.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
        startScanner();
    }

    /**
     * 手机定位是否开启
     */
    private boolean isOpenGps() {
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络定位
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        // Either the GPS or the network provider is enough.
        if (gps || network) {
            return true;
        }
        return false;
    }

    @Override
    public void onScanFailure(String errorMsg) {

    }

    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {
        // Every scan hit goes through addScannedDevice, so repeated hits only refresh the stored
        // rssi.
        addScannedDevice(device);
    }

    @Override
    public void onCallbackFailure(String errorMsg) {

    }
    /**
     * Accumulates a text log of band replies; it is cleared when the band disconnects or reports
     * NONE.
     */
    private StringBuilder sb = new StringBuilder();
    private String isSend="";
    @Override
    public void onDataCallback(final com.android.mltcode.blecorelib.manager.Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback.data != null) {
                    if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                        sb.append("亮屏消息提醒开关：").append(callback.data.toString()).append("\n");
                    } else {
                        sb.append("返回：" + callback.data.toString()).append("\n");
                    }
                }
            }
        });

        //绑定回调
        if (callback.mode == CallbackMode.BIND_RESULT) {
            // Success restores the connected UI and reruns the three reads and the server fetch,
            // as onCreate does for a band that is already connected. WAIT asks the user to confirm
            // on the band, and any other result reports a failed bind.
            if (((BindResult) callback.data).result == ResultMode.SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("绑定成功");
                        mConnectLl.setVisibility(View.VISIBLE);
                        mSynchronousTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getName());
                        mAddressTv.setText(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo().getAddress());
                        mCheckSw.setChecked(true);
                        isConnect=true;
                        mTypeTv.setText("已连接");
                        mTypeTv.setTextColor(getResources().getColor(R.color.green_a));
                        mAdapter.notifyDataSetChanged();
                        mListLv.setVisibility(View.GONE);
                        initCommand(DataManager.getReadAlarmInfoBytes(true));
                        onClock();
                        initCommand(DataManager.getReadNotremindBytes(true));
                        onClock();
                        initCommand(DataManager.getMsgSwitchStateBytes(true));
                        onClock();
                        initBluetoothList();
                    }
                });
            } else if (((BindResult) callback.data).result == ResultMode.WAIT) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("请在手环上点击确定");
                    }
                });

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("绑定失败");
                    }
                });
            }
        }
        //闹钟回调
        if (callback.mode == CallbackMode.CLOCK) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty list leaves the picker and switches as they are; otherwise the
                    // first alarm sets the picker, the time fields and both switches. setChecked
                    // does not fire onClick, so restoring the switches sends nothing back.
                    alarms = (List<Alarm>) callback.data;
                    if(alarms.size()==0){
                    }else {
                        mTimeTp.setCurrentHour(alarms.get(0).getHour());
                        mTimeTp.setCurrentMinute(alarms.get(0).getMunite());
                        alarmHour=alarms.get(0).getHour();
                        alarmMinute=alarms.get(0).getMunite();
                        if (alarms.get(0).getOpened()==SwithMode.OFF) {
                            mClockSw.setChecked(false);
                        } else {
                            mClockSw.setChecked(true);
                        }
                        if (BluetoothPreferenceUtils.hasRepeatDay(alarms.get(0).getRepeat())) {
                            mAgainSw.setChecked(true);
                        } else {
                            mAgainSw.setChecked(false);
                        }
                    }
                }
            });
        }

        //免打扰回调
        if (callback.mode == CallbackMode.NOT_REMIND) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The pickers get byte2Int of each value, while the fields take the byte
                    // widened to int; for any byte from 0 to 127 both give the same number, which
                    // covers valid hours and minutes.
                    notRemindList = (NotRemind) callback.data;
                    if (notRemindList != null) {
                        mBeginTp.setCurrentHour(BluetoothPreferenceUtils.byte2Int(notRemindList.getStartHour()));
                        mBeginTp.setCurrentMinute(BluetoothPreferenceUtils.byte2Int(notRemindList.getStartMin()));
                        startHour = notRemindList.getStartHour();
                        startMinute = notRemindList.getStartMin();
                        mEndTp.setCurrentHour(BluetoothPreferenceUtils.byte2Int(notRemindList.getEndHour()));
                        mEndTp.setCurrentMinute(BluetoothPreferenceUtils.byte2Int(notRemindList.getEndMin()));
                        endHour = notRemindList.getEndHour();
                        endMinute = notRemindList.getEndMin();
                        if (notRemindList.getOpened()==SwithMode.OFF) {
                            mDisturbSw.setChecked(false);
                        } else {
                            mDisturbSw.setChecked(true);
                        }
                    }
                }
            });
        }
        //消息开关
        if (callback.mode == CallbackMode.MSG_SWITCH) {
            // Replaces the list read later by initBluetoothList and initCommitBluetooth; those
            // methods then change this same list in place.
            msgSwiths = (List<MsgSwith>) callback.data;
        }
        //运动模式
        if (callback.mode == CallbackMode.TIME_STYLE) {
            timeStyleItems = (List<TimeStyleItem>) callback.data;
        }
        //展示模式
        if (callback.mode == CallbackMode.DISPLAY_ITEMS) {
            displayItems = (List<DisplayItem>) callback.data;
        }
        //睡眠数据
        if (callback.mode == CallbackMode.SLEEP_DATA) {
            // Sleep data is only logged, one line per record with start and end formatted as local
            // date-time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SleepBean sleepBean = (SleepBean) callback.data;
            DebugLogger.e(TAG, "------------------------------------------------------------");
            for (Sleep sleep : sleepBean.getSleepList()) {
                DebugLogger.e(TAG, "sleepStartTime=" + sdf.format(new Date(sleep.getStartTime())) + "  sleepEndTime=" + sdf.format
                        (new Date(sleep.getEndTime())) + " mode:" + sleep.getMode());
            }
            DebugLogger.e(TAG, "------------------------------------------------------------");
        }
        /**以下是同步相关的信息反馈，包括运动，睡眠，心率
         * 设备可能支持其中一项或者一项以上*/
        if (callback.mode == CallbackMode.SYSNC_STATUS) {
            // START clears isSynFinish and schedules the five-second timeout; FINISH sets it and
            // removes the pending timeout. The data type is a bit mask tested bit by bit, so 0x03
            // logs both the sport and the sleep lines.
            SyncStatusBean bean = (SyncStatusBean) callback.data;
            if (bean.getStatusMode() == SyncStatusMode.START) {/**同步开始*/
                isSynFinish =false;
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            } else if (bean.getStatusMode() == SyncStatusMode.FINISH) {
                /**同步结束*/
                isSynFinish =true;
                mHandler.removeMessages(0);
            }
            if ((bean.getDataType() & 0x01) > 0) {
                DebugLogger.d(TAG, "同步运动数据");
            }
            if ((bean.getDataType() & 0x02) > 0) {
                DebugLogger.d(TAG, "同步睡眠数据");
            }
            if ((bean.getDataType() & 0x04) > 0) {
                DebugLogger.d(TAG, "同步心率数据");
            }
            if ((bean.getDataType() & 0x20) > 0) {
                DebugLogger.d(TAG, "同步电池数据");
            }
            if ((bean.getDataType() & 0x40) > 0) {
                DebugLogger.d(TAG, "同步版本数据");
            }
        }
    }

    @Override
    public void onConnectFailure(final String errorMsg) {
    }

    @Override
    public void onScannerStatus(ScannerStatus status) {

    }
    /**
     * Maps each connection status to a toast. Once service discovery completes, the band is bound
     * with a new random user id and the saved band address, and the server switches are fetched;
     * the bind answer comes back as BIND_RESULT in onDataCallback.
     */
    @Override
    public void onConectListener(final DeviceStatus status) {
        DebugLogger.e(TAG, status.name());
        if (status==DeviceStatus.CONNECTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("连接成功");
                }
            });
        } else if (status== DeviceStatus.CONNECTING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("连接中...");
                }
            });

        }else if (status==DeviceStatus.DISCOVERSERVICESING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("正在获取服务...");
                }
            });
        } else if (status == DeviceStatus.DISCONNECT||status==DeviceStatus.NONE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sb != null && sb.length() > 0) {
                        sb.delete(0, sb.length());
                    }
                    toast("蓝牙已断开");
                }
            });
        } else if (status==DeviceStatus.DISCOVERSERVICES_COMPLETED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // nextInt(1000) gives 0 to 999, so the id falls between 2000 and 2999.
                    userId = new Random().nextInt(1000) + 2000;
                    toast("获取服务成功");
                    command = Command.newInstance();
                    // The address is saved only by a tap on a scan row and cleared on disconnect,
                    // so an auto-reconnect after a manual disconnect stops here with a prompt to
                    // connect.
                    if(AppUserPreferenceUtil.getBlueUid().equals("")){
                        toast("请连接手环");
                    }else {
                        command.data = DataManager.getBindDeviceBytes(String.valueOf(userId), AppUserPreferenceUtil.getBlueUid(),true);
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            initBluetoothList();
                    }
                }
            });
        }
    }

    @Override
    public void onAutoConnectStateChange(boolean isConnected, int count) {

    }

    /**
     * ====================================升级====================================
     */
    private boolean isEmptyDevice() {
        return BluetoothWristManager.getInstance().getBleDevice() == null;
    }

    private void cuffCheckBracelet() {
    }

    /**
     * Checks for a firmware OTA with id 1000. CAN_OTA starts the update and keeps its manager for
     * cancelling, LASTER_VERSION shows that no update exists, and UPDATE_APP says the app is too
     * old; any other state shows nothing.
     */
    private void update() {
        if (BluetoothWristManager.getInstance().getBleDevice() != null) {
            final IBleDevice bleDevice = BluetoothWristManager.getInstance().getBleDevice();
            if (bleDevice != null) {
                int id = 0;
                try {
                    // Parsing a constant literal; the result is always 1000.
                    id=Integer.parseInt("1000");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                bleDevice.checkOtaVersion(id, false, new OnCheckOtaListener() {
                    @Override
                    public void onError(ErrorCode errorCode, final String msg) {
                        // Check errors show the library's message in updateResultText.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateResultText.setText(msg);
                            }
                        });
                    }

                    @Override
                    public void onResult(OtaState otaState, int newVersion, String descripe, final String updateUrl, String md5, long packageSize) {
                        if (otaState == OtaState.CAN_OTA) {
                            DebugLogger.d(TAG, "can ota");
                            // Kept so that switching the firmware or UI switch off can cancel the
                            // download.
                            updateManager = bleDevice.startOta(new OnOtaListener() {
                                @Override
                                public void start(OtaType type) {
                                    if (type == OtaType.DOWNLOAD) {
                                        runUIThread("下载 开始");
                                    } else {
                                        runUIThread("更新 开始");
                                    }
                                }

                                @Override
                                public void onProgress(OtaType type, float progress) {
                                    // Progress is shown as the raw float followed by a percent
                                    // sign, for example 42.5 becomes "42.5%".
                                    Log.e(TAG,type+" progress="+progress);
                                    if(type==OtaType.DOWNLOAD){
                                            runUIThread("下载进度：" + progress + "%");
                                    }else{
                                        runUIThread("更新进度：" + progress + "%");
                                    }
                                }

                                @Override
                                public void finish(OtaType type) {
                                    if (type == OtaType.DOWNLOAD) {
                                        runUIThread("下载结束");
                                    } else {
                                        runUIThread("更新结束");
                                    }
                                }

                                @Override
                                public void fail(OtaType type, ErrorCode error, String msg) {
                                    if (type == OtaType.DOWNLOAD) {
                                        runUIThread("下载错误" + msg);
                                    } else {
                                        runUIThread("更新结束" + msg);
                                    }
                                }

                                @Override
                                public void cancelDownload(OtaType type, ResultMode mode) {
                                    runUIThread("取消升级");
                                }
                            });
                        } else if (otaState == OtaState.LASTER_VERSION) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateResultText.setText("暂无更新");
                                }
                            });
                        } else if (otaState == OtaState.UPDATE_APP) {
                            runUIThread("app版本过低");
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as update, but the check passes UpdateType.UI; it shares updateManager and
     * updateResultText with the firmware flow.
     */
    private void initBluetoothUi(){
        final IBleDevice bleDevice = BluetoothWristManager.getInstance().getBleDevice();
        if (bleDevice != null) {
            int id = 0;
            try {
                id=Integer.parseInt("1000");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            bleDevice.checkOtaVersion(id, false,UpdateType.UI, new OnCheckOtaListener() {
                @Override
                public void onError(ErrorCode errorCode, final String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateResultText.setText(msg);
                        }
                    });
                }

                @Override
                public void onResult(OtaState otaState, int newVersion, String descripe, final String updateUrl, String md5, long packageSize) {
                    if (otaState == OtaState.CAN_OTA) {
                        DebugLogger.d(TAG, "can ota");
                        updateManager = bleDevice.startOta(new OnOtaListener() {
                            @Override
                            public void start(OtaType type) {
                                if (type == OtaType.DOWNLOAD) {
                                    runUIThread("下载 开始");
                                } else {
                                    runUIThread("更新 开始");
                                }
                            }

                            @Override
                            public void onProgress(OtaType type, float progress) {
                                Log.e(TAG,type+" progress="+progress);
                                if(type==OtaType.DOWNLOAD){
                                    runUIThread("下载进度：" + progress + "%");
                                }else{
                                    runUIThread("更新进度：" + progress + "%");
                                }
                            }

                            @Override
                            public void finish(OtaType type) {
                                if (type == OtaType.DOWNLOAD) {
                                    runUIThread("下载结束");
                                } else {
                                    runUIThread("更新结束");
                                }
                            }

                            @Override
                            public void fail(OtaType type, ErrorCode error, String msg) {
                                if (type == OtaType.DOWNLOAD) {
                                    runUIThread("下载错误" + msg);
                                } else {
                                    runUIThread("更新结束" + msg);
                                }
                            }

                            @Override
                            public void cancelDownload(OtaType type, ResultMode mode) {
                                runUIThread("取消升级");
                            }
                        });
                    } else if (otaState == OtaState.LASTER_VERSION) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateResultText.setText("暂无更新");
                            }
                        });
                    } else if (otaState == OtaState.UPDATE_APP) {
                        runUIThread("app版本过低");
                    }
                }
            });
        }
    }

    /**
     * Lets the OTA callbacks, which may arrive off the UI thread, post text to updateResultText.
     */
    private void runUIThread(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateResultText.setText(msg);
            }
        });
    }

    /**
     * Writes the prepared command with a reply callback that only logs by command tag; error,
     * success and timeout change no state, and timeout returns false to the library.
     */
    private void onClock() {
        if (command != null && command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
            BluetoothWristManager.getInstance().getBleDevice().writeData(new OnReplyCallback() {
                @Override
                public void error(CmdHandler cmdHandler, Command command, String errorMsg) {
                    Log.e("callback", "commandTag:" + command.tag + ";errorMsg:" + errorMsg);
                }

                @Override
                public void success(CmdHandler cmdHandler, Command command, Object o) {
                    Log.e("callback", "callback onResult;" + command.tag);
                }

                @Override
                public boolean timeout(CmdHandler cmdHandler, Command command) {
                    Log.e("callback", "callback timeout;" + command.tag);
                    return false;
                }
            }, command);
        }
    }

    private SmsObserver smsObserver;
    /**
     * Inbox URI that the observer watches and getSmsFromPhone queries.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/inbox");

    /**
     * Reads the newest inbox message from the last ten minutes and sends it to the band as an SMS
     * notification in the form address:body, split across as many commands as the encoder returns.
     * Only the first row of the date-descending result is used, and the cursor is closed in
     * finally even if sending throws.
     */
    public void getSmsFromPhone() {
        ContentResolver cr = getContentResolver();
        String[] projection = new String[] { "body", "address"};
        // Ten minutes is 600000 ms, so at a current time of 1000000000 the filter keeps rows with
        // date above 999400000.
        String where = " date >  "+(System.currentTimeMillis() - 10*60*1000);
        Cursor cur = cr.query(SMS_INBOX, projection, where, null, "date desc");
        if (null == cur)
            return;
        try {
        if (cur.moveToFirst()) {
            String num = cur.getString(cur.getColumnIndex("address"));// 发件人号码
            String msgBody = cur.getString(cur.getColumnIndex("body"));
            if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                ArrayList<byte[]> byteList=DataManager.getNotifycationBytes(MessageMode.SMSS, num+":"+msgBody, true);
                if (byteList != null) {
                    for (byte[] data : byteList) {
                        command = Command.newInstance();
                        command.data = data;
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        }
                    }
                    byteList.clear();
                    ToastUtils.showShort(getApplicationContext(), "设置成功");
                }
            }
        }
        } finally {
            cur.close();
        }
    }

    /**
     * Every change under the inbox URI, descendants included, runs getSmsFromPhone, which resends
     * the newest recent message, so one message can be sent more than once. The context argument
     * is not kept.
     */
    public class SmsObserver extends ContentObserver {
        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getSmsFromPhone();
        }

    }
    /**
     * Registered here and removed in onPause, so inbox changes are forwarded only while this
     * screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (smsObserver != null) {
            getContentResolver().registerContentObserver(SMS_INBOX, true,
                    smsObserver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * Stops scanning when the screen is destroyed; the listeners registered on the band device in
     * onCreate are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothWristManager.getInstance().stopWristScanner();

    }
}
