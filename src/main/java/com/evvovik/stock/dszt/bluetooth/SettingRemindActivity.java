/*
 * Lets the user view and change a wristband's long-sit reminder: an on/off switch, a start time,
 * an end time and a duration in minutes. On creation it registers as data and connection listener
 * on the BluetoothWristManager device. When services are discovered and device info exists, it
 * sends a read command, and a LONG_SIT callback then fills the switch, the labels and the five
 * time fields. Tapping a row opens a shared bottom panel, with a wheel for duration or a time
 * picker for times, and the listener that initDate installs updates the fields. Confirming, or
 * pressing the switch, writes a full Longsit built from all five fields; the command field is
 * shared by the read and every write.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SettingRemindActivity extends BasePage implements WristScannerListener, IConnectListener, BleDataListener {


    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so any code
     * touching them must run after it.
     */
    @BindView(R.id.title_bar)
    UITitleBar titleBar;
    @BindView(R.id.ay_setting_remind_sw)
    Switch aySettingRemindSw;
    @BindView(R.id.ay_setting_start_tv)
    TextView aySettingStartTv;
    @BindView(R.id.ay_setting_start_ll)
    LinearLayout aySettingStartLl;
    @BindView(R.id.ay_setting_end_tv)
    TextView aySettingEndTv;
    @BindView(R.id.ay_setting_end_ll)
    LinearLayout aySettingEndLl;
    @BindView(R.id.ay_setting_time_tv)
    TextView aySettingTimeTv;
    /**
     * Tapping this row opens the panel with the wheel for the reminder duration.
     */
    @BindView(R.id.ay_setting_duration_ll)
    LinearLayout aySettingDurationLl;
    @BindView(R.id.ay_setting_title_tv)
    TextView aySettingTitleTv;
    @BindView(R.id.ay_setting_cancel_tv)
    TextView aySettingCancelTv;
    @BindView(R.id.ay_setting_cause_tv)
    TextView aySettingCauseTv;
    @BindView(R.id.ay_setting_time_tp)
    TimePicker aySettingTimeTp;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    /**
     * Bottom panel shared by the duration wheel and the time picker; onClick shows it with one of
     * the two visible and hides it on cancel or confirm.
     */
    @BindView(R.id.ay_setting_sd_ll)
    LinearLayout aySettingSdLl;
    /**
     * Which row opened the panel: "1" duration, "2" start time, "3" end time. It starts empty, so
     * confirming before any row was tapped matches no case and only hides the panel.
     */
    private String type = "";
    /**
     * Labels loaded from R.array.sit_time each time the duration wheel opens.
     */
    private String[] select_time;

    /**
     * Reminder duration in minutes as written to the device; 30 until the wheel or a device reply
     * changes it.
     */
    private int duration = 30;
    /**
     * The window defaults to 09:00 to 19:00; these four values are cast to byte when a Longsit is
     * built, and hours and minutes from the 24-hour picker fit in a byte unchanged.
     */
    private int start_h = 9;
    private int start_m = 0;
    private int end_h = 19;
    private int end_m = 0;
    /**
     * Last command built; initCommand sets it for the read and every write replaces it, so getMes
     * must run right after initCommand to send the read.
     */
    private Command command;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_remind);
        ButterKnife.bind(this);
        initStyle();
        SettingBluetooth();
        // 24-hour mode matches the HH:mm labels built from start_h and end_h.
        aySettingTimeTp.setIs24HourView(true);
        aySettingRemindSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out programmatic setChecked calls, such as those from
                // onDataCallback or the not-connected branch, so they don't send a command back to
                // the device.
                if (buttonView.isPressed()) {
                    //设置久坐

                    if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                        // A non-null device info is required before writing; the switch's new
                        // state picks ON or OFF mode, and the current window and duration are sent
                        // with it.
                        if (aySettingRemindSw.isChecked()) {
                            Longsit longsit = new Longsit();
                            longsit.setDuration(duration);
                            longsit.setStartHour((byte) start_h);
                            longsit.setStartMin((byte) start_m);
                            longsit.setEndHour((byte) end_h);
                            longsit.setEndMin((byte) end_m);
                            longsit.setMode(SwithMode.ON);
                            // Repeat flags for all seven days set to 1.
                            longsit.setRepeat(new byte[]{1, 1, 1, 1, 1, 1, 1});
                            // A fresh Command is stored in the shared field, replacing the read
                            // command built in SettingBluetooth.
                            command = Command.newInstance();
                            // If getSettingLongsitBytes returns null, nothing is sent and no toast
                            // shows.
                            command.data = DataManager.getSettingLongsitBytes(longsit, true);
                            if (command.data != null) {
                                if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    ToastUtils.showShort(getApplicationContext(), "设置久坐提醒成功");
                                }
                            }
                        } else {
                            Longsit longsit = new Longsit();
                            longsit.setDuration(duration);
                            longsit.setStartHour((byte) start_h);
                            longsit.setStartMin((byte) start_m);
                            longsit.setEndHour((byte) end_h);
                            longsit.setEndMin((byte) end_m);
                            // Turning off still sends the current window and duration, with mode
                            // OFF and a repeat array of seven 1s.
                            longsit.setMode(SwithMode.OFF);
                            byte[] bytes = new byte[7];
                            for (int i = 0; i < 7; i++) {
                                bytes[i] = 1;
                            }
                            longsit.setRepeat(bytes);
                            command = Command.newInstance();
                            command.data = DataManager.getSettingLongsitBytes(longsit, true);
                            if (command.data != null) {
                                if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                    ToastUtils.showShort(getApplicationContext(), "设置久坐提醒关闭成功");
                                }
                            }
                        }
                    } else {
                        // With no device info the switch is forced back off; this change is not a
                        // press, so it does not re-enter the write path.
                        aySettingRemindSw.setChecked(false);
                        toast("请打开蓝牙或者连接蓝牙");
                    }

                }
            }
        });
    }

    /**
     * Configures the panel for the row held in type and re-installs listeners on each call. The
     * two time cases share one TimePicker, and setOnTimeChangedListener replaces the earlier
     * listener, so only the fields of the row opened last follow the picker.
     */
    private void initDate() {
        switch (type) {
            case "1":
                aySettingTitleTv.setText("久坐持续时间");
                // The list is rebuilt from resources every time the duration row opens.
                select_time = getResources().getStringArray(R.array.sit_time);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < select_time.length; i++) {
                    list.add(select_time[i]);
                }
                wheelView.setData(list);
                // Fires only when the selection changes; confirming without moving the wheel
                // leaves duration as it was.
                wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelView wheelView, Object data, int position) {
                        // Labels other than the 30, 45 and 60 minute ones all map to 90, so any
                        // further entry in sit_time is sent as 90.
                        if (((String) data).equals("30分钟")) {
                            duration = 30;
                        } else if (((String) data).equals("45分钟")) {
                            duration = 45;
                        } else if (((String) data).equals("60分钟")) {
                            duration = 60;
                        } else {
                            duration = 90;
                        }
                    }
                });
                break;
            case "2":
                aySettingTitleTv.setText("开始时间");
                // Opening the panel does not copy the picker's shown time into start_h and
                // start_m. They change only when the user moves the picker, so confirming it
                // untouched resends the previous start.
                aySettingTimeTp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        start_h = hourOfDay;
                        start_m = minute;
                    }
                });
                break;
            case "3":
                aySettingTitleTv.setText("结束时间");
                // Same as the start case, but writes end_h and end_m.
                aySettingTimeTp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        end_h = hourOfDay;
                        end_m = minute;
                    }
                });
                break;
        }
    }

    /**
     * Row taps set type, show the panel with the matching control and call initDate. Cancel only
     * hides the panel, and fields the listeners already changed stay changed. Confirm updates the
     * row label, writes the long-sit setting and hides the panel.
     */
    @OnClick({R.id.ay_setting_start_ll, R.id.ay_setting_end_ll, R.id.ay_setting_duration_ll, R.id.ay_setting_cancel_tv, R.id.ay_setting_cause_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ay_setting_start_ll:
                type = "2";
                aySettingSdLl.setVisibility(View.VISIBLE);
                wheelView.setVisibility(View.GONE);
                aySettingTimeTp.setVisibility(View.VISIBLE);
                initDate();
                break;
            case R.id.ay_setting_end_ll:
                type = "3";
                aySettingSdLl.setVisibility(View.VISIBLE);
                wheelView.setVisibility(View.GONE);
                aySettingTimeTp.setVisibility(View.VISIBLE);
                initDate();
                break;
            case R.id.ay_setting_duration_ll:
                type = "1";
                aySettingSdLl.setVisibility(View.VISIBLE);
                wheelView.setVisibility(View.VISIBLE);
                aySettingTimeTp.setVisibility(View.GONE);
                initDate();
                break;
            case R.id.ay_setting_cancel_tv:
                aySettingSdLl.setVisibility(View.GONE);
                break;
            case R.id.ay_setting_cause_tv:
                // Each branch below builds the same Longsit from all five fields; only the label
                // updated first differs.
                switch (type) {
                    case "1":
                        // For example, duration 45 shows "45分钟".
                        aySettingTimeTv.setText(duration + "分钟");
                        //设置久坐
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (aySettingRemindSw.isChecked()) {
                                Longsit longsit = new Longsit();
                                longsit.setDuration(duration);
                                longsit.setStartHour((byte) start_h);
                                longsit.setStartMin((byte) start_m);
                                longsit.setEndHour((byte) end_h);
                                longsit.setEndMin((byte) end_m);
                                longsit.setMode(SwithMode.ON);
                                longsit.setRepeat(new byte[]{1, 1, 1, 1, 1, 1, 1});
                                command = Command.newInstance();
                                command.data = DataManager.getSettingLongsitBytes(longsit, true);
                                if (command.data != null) {
                                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                        ToastUtils.showShort(getApplicationContext(), "设置久坐提醒成功");
                                    }
                                }
                            } else {
                                Longsit longsit = new Longsit();
                                longsit.setDuration(duration);
                                longsit.setStartHour((byte) start_h);
                                longsit.setStartMin((byte) start_m);
                                longsit.setEndHour((byte) end_h);
                                longsit.setEndMin((byte) end_m);
                                longsit.setMode(SwithMode.OFF);
                                // On this path OFF is sent with all seven repeat flags set to 0.
                                byte[] bytes = new byte[7];
                                for (int i = 0; i < 7; i++) {
                                    bytes[i] = 0;
                                }
                                longsit.setRepeat(bytes);
                                command = Command.newInstance();
                                command.data = DataManager.getSettingLongsitBytes(longsit, true);
                                if (command.data != null) {
                                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                        ToastUtils.showShort(getApplicationContext(), "设置久坐提醒关闭成功");
                                    }
                                }
                            }
                        } else {
                            aySettingRemindSw.setChecked(false);
                            toast("请打开蓝牙或者连接蓝牙");
                        }
                        break;
                    case "2":
                        // Zero-pads each part below 10: start 9 and 5 gives "09:05", while 14 and
                        // 30 gives "14:30". Each ternary yields a String or an Integer, and both
                        // are concatenated as text.
                        aySettingStartTv.setText((start_h < 10 ? "0" + start_h : start_h) + ":" + (start_m < 10 ? "0" + start_m : start_m));
                        //设置久坐
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (aySettingRemindSw.isChecked()) {
                                Longsit longsit = new Longsit();
                                longsit.setDuration(duration);
                                longsit.setStartHour((byte) start_h);
                                longsit.setStartMin((byte) start_m);
                                longsit.setEndHour((byte) end_h);
                                longsit.setEndMin((byte) end_m);
                                longsit.setMode(SwithMode.ON);
                                longsit.setRepeat(new byte[]{1, 1, 1, 1, 1, 1, 1});
                                command = Command.newInstance();
                                command.data = DataManager.getSettingLongsitBytes(longsit, true);
                                if (command.data != null) {
                                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                        ToastUtils.showShort(getApplicationContext(), "设置久坐提醒成功");
                                    }
                                }
                            } else {
                                Longsit longsit = new Longsit();
                                longsit.setDuration(duration);
                                longsit.setStartHour((byte) start_h);
                                longsit.setStartMin((byte) start_m);
                                longsit.setEndHour((byte) end_h);
                                longsit.setEndMin((byte) end_m);
                                longsit.setMode(SwithMode.OFF);
                                byte[] bytes = new byte[7];
                                for (int i = 0; i < 7; i++) {
                                    bytes[i] = 0;
                                }
                                longsit.setRepeat(bytes);
                                command = Command.newInstance();
                                command.data = DataManager.getSettingLongsitBytes(longsit, true);
                                if (command.data != null) {
                                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                        ToastUtils.showShort(getApplicationContext(), "设置久坐提醒关闭成功");
                                    }
                                }
                            }
                        } else {
                            aySettingRemindSw.setChecked(false);
                            toast("请打开蓝牙或者连接蓝牙");
                        }
                        break;
                    case "3":
                        // Same padding for the end time, e.g. 19 and 0 gives "19:00".
                        aySettingEndTv.setText((end_h < 10 ? "0" + end_h : end_h) + ":" + (end_m < 10 ? "0" + end_m : end_m));
                        //设置久坐
                        if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                            if (aySettingRemindSw.isChecked()) {
                                Longsit longsit = new Longsit();
                                longsit.setDuration(duration);
                                longsit.setStartHour((byte) start_h);
                                longsit.setStartMin((byte) start_m);
                                longsit.setEndHour((byte) end_h);
                                longsit.setEndMin((byte) end_m);
                                longsit.setMode(SwithMode.ON);
                                longsit.setRepeat(new byte[]{1, 1, 1, 1, 1, 1, 1});
                                command = Command.newInstance();
                                command.data = DataManager.getSettingLongsitBytes(longsit, true);
                                if (command.data != null) {
                                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                        ToastUtils.showShort(getApplicationContext(), "设置久坐提醒成功");
                                    }
                                }
                            } else {
                                Longsit longsit = new Longsit();
                                longsit.setDuration(duration);
                                longsit.setStartHour((byte) start_h);
                                longsit.setStartMin((byte) start_m);
                                longsit.setEndHour((byte) end_h);
                                longsit.setEndMin((byte) end_m);
                                longsit.setMode(SwithMode.OFF);
                                byte[] bytes = new byte[7];
                                for (int i = 0; i < 7; i++) {
                                    bytes[i] = 0;
                                }
                                longsit.setRepeat(bytes);
                                command = Command.newInstance();
                                command.data = DataManager.getSettingLongsitBytes(longsit, true);
                                if (command.data != null) {
                                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                                        ToastUtils.showShort(getApplicationContext(), "设置久坐提醒关闭成功");
                                    }
                                }
                            }
                        } else {
                            aySettingRemindSw.setChecked(false);
                            toast("请打开蓝牙或者连接蓝牙");
                        }
                        break;
                }
                // Runs after any of the type cases, including the empty type, so confirm closes
                // the panel.
                aySettingSdLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Registers this page for device data and connection events before issuing the read, so the
     * reply can reach onDataCallback. The read is sent only when services are discovered and
     * device info exists; otherwise the switch is set off and the fields keep their defaults.
     */
    private void SettingBluetooth() {
        BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(this);
        BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(this);
        if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
            if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
                // initCommand fills the shared command and getMes sends it; swapping the two would
                // send nothing or an older command.
                initCommand(DataManager.getReadLongsitBytes(true));
                getMes();
            }
        } else {
            aySettingRemindSw.setChecked(false);
        }
    }

    /**
     * Adds a back icon to the title bar whose action calls onBackPressed, so it behaves like the
     * system back key.
     */
    private void initStyle() {
        initTitle(getString(R.string.user_bluetooth_remind)).addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.mipmap.im_w_fh;
            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public void performAction(View view) {
                SettingRemindActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Scanner callbacks do nothing on this page.
     */
    @Override
    public void onScanSuccess(ExtendedBluetoothDevice extendedBluetoothDevice) {

    }

    @Override
    public void onScannerStatus(ScannerStatus scannerStatus) {

    }

    @Override
    public void onScanFailure(String code) {

    }

    /**
     * Connection changes are ignored; page state is set only at creation and by data callbacks.
     */
    @Override
    public void onConectListener(DeviceStatus deviceStatus) {

    }

    @Override
    public void onConnectFailure(String code) {

    }

    @Override
    public void onCallbackFailure(String code) {

    }

    /**
     * If no device is returned, the field keeps its previous value, which at creation is null, so
     * getMes then sends nothing.
     */
    private void initCommand(byte[] data) {
        if (BluetoothWristManager.getInstance().getBleDevice() != null) {
            command = Command.newInstance();
            command.data = data;
        }
    }

    /**
     * Sends the shared command with a reply callback that only logs success, error and timeout by
     * command tag; the long-sit values themselves are applied in onDataCallback.
     */
    private void getMes() {
        if (command != null && command.data != null) {
            if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                // 发送数据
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
    }

    /**
     * Text log appended by onDataCallback for each non-null payload.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Last Longsit read from the device.
     */
    private Longsit longsit;

    @Override
    public void onDataCallback(final Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback.data != null) {
                    // Light-screen switch payloads get their own prefix; all other payloads are
                    // logged as generic replies.
                    if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                        sb.append("亮屏消息提醒开关：").append(callback.data.toString()).append("\n");
                    } else {
                        sb.append("返回：" + callback.data.toString()).append("\n");
                    }
                }
            }
        });

        // 读取久坐
        if (callback.mode == CallbackMode.LONG_SIT) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The LONG_SIT payload is cast to Longsit; a null payload leaves the views and
                    // fields unchanged.
                    longsit = (Longsit) callback.data;
                    if (longsit != null) {
                        if (longsit.getMode() == SwithMode.ON) {
                            // setChecked here is not a press, so the switch listener does not
                            // write the setting back.
                            aySettingRemindSw.setChecked(true);
                        } else {
                            aySettingRemindSw.setChecked(false);
                        }
                        // Same zero-padding as onClick, e.g. start 8 and 0 reads "08:00".
                        aySettingStartTv.setText((longsit.getStartHour() < 10 ? ("0" + longsit.getStartHour()) : longsit.getStartHour()) + ":" + (longsit.getStartMin() < 10 ? ("0" + longsit.getStartMin()) : longsit.getStartMin()));
                        aySettingEndTv.setText((longsit.getEndHour() < 10 ? ("0" + longsit.getEndHour()) : longsit.getEndHour()) + ":" + (longsit.getEndMin() < 10 ? ("0" + longsit.getEndMin()) : longsit.getEndMin()));
                        // The device's duration is shown and kept, so later writes send it.
                        duration = longsit.getDuration();
                        aySettingTimeTv.setText(duration + "分钟");
                        // Copying the device window into the fields means the next confirm or
                        // switch tap resends these values rather than the 09:00 to 19:00 defaults.
                        start_h = longsit.getStartHour();
                        start_m = longsit.getStartMin();
                        end_h = longsit.getEndHour();
                        end_m = longsit.getEndMin();
                    }
                }
            });
        }
    }

}
