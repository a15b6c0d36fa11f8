/*
 * Shows either a heart-rate or a blood-oxygen screen, chosen by the SPORT_TYPE bundle value, where
 * "1" selects heart rate and any other value takes the oxygen branches. It combines server history
 * with live readings from a wrist band. On creation it styles the title and button, builds a
 * three-page day/week/month ViewPager with a tab indicator, and sends one Retrofit request whose
 * response fills the day list. The button toggles a measurement on the band by writing a start or
 * stop command, and a one-minute CountDownTimer re-sends the start command near its end. Band
 * results arrive in onDataCallback, are copied and reversed on the UI thread, and fill the check
 * lists, while sport_type steers the setup methods and each of the four list adapters.
 */
package com.evvovik.stock.dszt.bluetooth.sport;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mltcode.blecorelib.bean.BloodOxygen;
import com.android.mltcode.blecorelib.bean.BloodPressure;
import com.android.mltcode.blecorelib.bean.Heartrate;
import com.android.mltcode.blecorelib.bean.HeartrateBean;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.HeartDownBean;
import com.evvovik.android.stock.netlayer.api.OxyDownBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.bluetooth.gen.BloodOxyBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.HeartsRateBeanDao;
import com.evvovik.stock.dszt.bluetooth.sport.heart.HeardDayFragment;
import com.evvovik.stock.dszt.bluetooth.sport.heart.HeartMonthFragment;
import com.evvovik.stock.dszt.bluetooth.sport.heart.HeartWeekFragment;
import com.evvovik.stock.dszt.bluetooth.sport.oxy.OxyDayFragment;
import com.evvovik.stock.dszt.bluetooth.sport.oxy.OxyMonthFragment;
import com.evvovik.stock.dszt.bluetooth.sport.oxy.OxyWeekFragment;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.FUtil;
import com.evvovik.stock.dszt.utils.MyTransformation;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registered with the band as both a data listener and a connect listener; of the listener
 * callbacks, only onDataCallback has a body, and the scanner, connect and callback-failure hooks
 * are left empty.
 */
public class HeartColumnarActivity extends BasePage implements WristScannerListener, IConnectListener, BleDataListener {

    @BindView(R.id.ay_sport_background_ll)
    LinearLayout aySportBackgroundLl;
    @BindView(R.id.ay_sport_tab_tb)
    MagicIndicator aySportTabTb;
    @BindView(R.id.ay_sport_panel_vp)
    ViewPager aySportPanelVp;

    /**
     * History response for heart mode, set by the getHeartDate callback; DayHeartAdapter
     * dereferences it in getItemCount and onBindViewHolder, so it is attached only after the null
     * check in that callback.
     */
    private HeartDownBean sportDownBean;
    /**
     * History response for oxygen mode, set by the getOxyDate callback and read by DayOxyAdapter
     * under the same rule: the adapter exists only once this is non-null.
     */
    private OxyDownBean oxyDayBean;
    @BindView(R.id.ay_sport_recycler_day_rv)
    RecyclerView aySportRecyclerDayRv;
    private BloodOxyBeanDao bloodOxyBeanDao;
    private HeartsRateBeanDao heartsRateBeanDao;
    @BindView(R.id.ay_sport_btn_tv)
    TextView aySportBtnTv;

    /**
     * Set to the full screen width in onCreate, then overwritten in initPager with three quarters
     * of that width, which is the value actually applied to the pager.
     */
    private int pagerWidth;
    /**
     * Tab titles loaded in initPager and shared by HeartItemAdapter and the indicator adapter;
     * initPager must run before initIndicator, or the indicator reports zero tabs.
     */
    private String[] mTitleArrays;

    private HeardDayFragment heardDayFragment;
    private HeartWeekFragment heartWeekFragment;
    private HeartMonthFragment heartMonthFragment;
    private OxyDayFragment oxyDayFragment;
    private OxyWeekFragment oxyWeekFragment;
    private OxyMonthFragment oxyMonthFragment;

    @BindView(R.id.ay_sport_recycler_check_rv)
    RecyclerView aySportRecyclerCheckRv;

    /**
     * Created lazily by getTimer and reused afterwards; the stop branch of onClick cancels it,
     * which relies on the start branch having already called getTimer.
     */
    private CountDownTimer timer;
    /**
     * Holds the last band command; each write builds a fresh instance through Command.newInstance
     * before filling in its data.
     */
    private Command command;
    private HeartrateBean heartrateBean;
    private DayHeartAdapter dayAdapter;
    private CuffHeartCheckAdapter cuffCheckAdapter;
    private UITitleBar mTitleBar;
    /**
     * Defaults to an empty string and is replaced in onCreate; the switches compare it against "1"
     * and "5", so a value matching neither skips those switches entirely.
     */
    private String sport_type = "";
    @BindView(R.id.ay_sport_recycler_oxy_rv)
    RecyclerView aySportRecyclerOxyRv;
    private DayOxyAdapter oxyAdapter;
    private CuffOxyCheckAdapter cuffOxyAdapter;
    /**
     * Live oxygen readings, replaced wholesale on each BLOOD_OXYGEN callback and read by position
     * in CuffOxyCheckAdapter.
     */
    private List<BloodOxygen> listOxy = new ArrayList<>();
    /**
     * Live heart readings, replaced on each HEART_RATE callback with a reversed copy and read by
     * CuffHeartCheckAdapter.
     */
    private List<Heartrate> heartList = new ArrayList<>();
    private List<BloodPressure> listBloodPressure = new ArrayList<>();
    private Retrofit retrofit;
    /**
     * True while a measurement is running; onClick flips it to decide whether the button sends the
     * start or the stop command.
     */
    private boolean isCheck = false;
    /**
     * Grows with one line per data callback that carries data and is never cleared, so it holds a
     * running text log of band replies.
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * Cleared together with oxygenList each time a measurement starts.
     */
    private List<HeartrateBean> heart = new ArrayList<>();
    private List<BloodOxygen> oxygenList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The bundle comes from BasePage; its "SPORT_TYPE" string drives all later branching, so
        // it has to be read before any init method runs.
        Bundle message = getAheadData();
        sport_type = message.getString("SPORT_TYPE");

        setContentView(R.layout.activity_sport_columnar);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Gson converter lets the service calls return HeartDownBean and OxyDownBean directly from
        // the JSON body.
        retrofit = new Retrofit.Builder()
            .baseUrl("http://203.0.113.10/")
            .addConverterFactory(GsonConverterFactory.create()).build();

        pagerWidth = getScrenWidth();

        //set listener,in order to receive the data callback
        BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(this);
        BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(this);
        // Order matters: initStyle uses the bound views, and initPager loads mTitleArrays before
        // initIndicator reads them and binds the indicator to the pager.
        initStyle();
        initPager();
        initIndicator();

        // Only one history request is sent, matching the mode; the other response field stays null
        // for the life of the screen.
        if (sport_type.equals("1")) {
            getHeartDate();
        } else {
            getOxyDate();
        }

    }

    private void getHeartDate() {

        // Arguments are the session id, the "heartRate" data kind, the user id and a time value
        // stored in BluetoothPreferenceUtils.
        Call<HeartDownBean> heartCall =
            retrofit.create(OpinionService.class).getHeartDate(AppUserPreferenceUtil.getKeySessionid(), "heartRate",
                AppUserPreferenceUtil.getUserId(), BluetoothPreferenceUtils.getTime());

        // Asynchronous call; on Android, Retrofit delivers these callbacks on the main thread, so
        // initRecycler can touch views directly.
        heartCall.enqueue(new retrofit2.Callback<HeartDownBean>() {
            @Override
            public void onResponse(Call<HeartDownBean> call, Response<HeartDownBean> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses and empty bodies, in
                // which case the day list is simply never set up.
                sportDownBean = response.body();
                if (sportDownBean == null) {
                    return;
                }
                initRecycler();


            }

            @Override
            public void onFailure(Call<HeartDownBean> call, Throwable e) {
                // Network failures only produce a toast; the request is not repeated.
                toast("网络请求失败");
            }
        });

    }

    private void getOxyDate() {

        // Same request shape as the heart call, with "bloodOxygen" as the data kind and
        // OxyDownBean as the response type.
        Call<OxyDownBean> oxyCall =
            retrofit.create(OpinionService.class).getOxytDate(AppUserPreferenceUtil.getKeySessionid(), "bloodOxygen",
                AppUserPreferenceUtil.getUserId(), BluetoothPreferenceUtils.getTime());

        oxyCall.enqueue(new retrofit2.Callback<OxyDownBean>() {
            @Override
            public void onResponse(Call<OxyDownBean> call, Response<OxyDownBean> response) {
                oxyDayBean = response.body();
                if (oxyDayBean == null) {
                    return;
                }
                // Shares initRecycler with the heart path; initRecycler picks DayOxyAdapter
                // because sport_type is not "1" here.
                initRecycler();


            }

            @Override
            public void onFailure(Call<OxyDownBean> call, Throwable e) {
                toast("网络请求失败");
            }
        });




    }

    /**
     * Seconds left in the current measurement window, decremented once per timer tick and reset to
     * 60 when the timer finishes or the user stops.
     */
    private int time = 60;

    @OnClick({
        R.id.ay_sport_btn_tv
    }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ay_sport_btn_tv:
                // Commands are sent only once service discovery on the band has completed;
                // otherwise the user is asked to connect the band and isCheck is left unchanged.
                if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
                    if (!isCheck) {
                        // Starting a new measurement empties both accumulators first, so results
                        // from a previous run do not mix with the new one.
                        oxygenList.clear();
                        heart.clear();

                        isCheck = true;


                        // The timer starts before the command is written, so the re-send at five
                        // seconds remaining is scheduled even if the write is skipped.
                        getTimer();


                        command = Command.newInstance();
                        // true requests the health-check start bytes; a null byte array means
                        // nothing is written and no toast appears.
                        command.data = DataManager.getCheckHealthBytes(true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            ToastUtils.showShort(getApplicationContext(), "正在检测");
                        }
                        // The button label flips to its stop text right away, whether or not the
                        // command was written.
                        aySportBtnTv.setText("停止检测");
                    } else {
                        isCheck = false;
                        // Cancelling and setting time back to 60 puts the countdown in its
                        // starting state for the next run.
                        timer.cancel();
                        time = 60;

                        // Restores the mode's original button label; for a sport_type other than
                        // "1" or "5" the stop text stays.
                        switch (sport_type) {
                            case "1":
                                aySportBtnTv.setText("检测心率");
                                break;
                            case "5":
                                aySportBtnTv.setText("检测血氧");
                                break;
                        }
                        command = Command.newInstance();
                        // false requests the stop bytes from DataManager, mirroring the start
                        // request.
                        command.data = DataManager.getCheckHealthBytes(false);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                            ToastUtils.showShort(getApplicationContext(), "停止检测");
                        }
                    }
                } else {
                    toast("请连接手环");
                }
                // Runs after either branch, and also when the band is not connected: the day list
                // is hidden and the live list for the current mode is shown.
                switch (sport_type) {
                    case "1":
                        aySportRecyclerCheckRv.setVisibility(View.VISIBLE);
                        aySportRecyclerOxyRv.setVisibility(View.GONE);
                        aySportRecyclerDayRv.setVisibility(View.GONE);
                        break;
                    case "5":
                        aySportRecyclerCheckRv.setVisibility(View.GONE);
                        aySportRecyclerOxyRv.setVisibility(View.VISIBLE);
                        aySportRecyclerDayRv.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Both cases share the same colors, background and button drawable and differ only in the
     * title string and button label; mTitleBar is assigned only in these two cases.
     */
    private void initStyle() {
        switch (sport_type) {
            case "1":
                mTitleBar = initTitle(getString(R.string.bluetooth_heart));
                mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blood));
                aySportBackgroundLl.setBackgroundResource(R.mipmap.blood_bg);
                mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
                aySportBtnTv.setVisibility(View.VISIBLE);
                aySportBtnTv.setBackgroundResource(R.drawable.heart_btn);
                aySportBtnTv.setText("检测心率");
                break;
            case "5":
                mTitleBar = initTitle(getString(R.string.bluetooth_blood));
                mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blood));
                aySportBackgroundLl.setBackgroundResource(R.mipmap.blood_bg);
                mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
                aySportBtnTv.setVisibility(View.VISIBLE);
                aySportBtnTv.setBackgroundResource(R.drawable.heart_btn);
                aySportBtnTv.setText("检测血氧");
                break;
        }
        // Left title action with a back icon and no text, which calls onTitleBack when tapped.
        UITitleBar.Action action = new UITitleBar.Action() {
            @Override
            public void performAction(View v) {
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
        };
        mTitleBar.addLeftAction(action);
    }

    @Override
    protected void initImmersionBar() {
        // immersionBar may be null, in which case status bar styling is skipped.
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.color_blood)
                .statusBarDarkFont(false, 0.2f)
                .init();
        }
    }

    private void initPager() {
        // Three title strings are expected, one for each of the day, week and month pages added
        // below.
        mTitleArrays = getResources().getStringArray(R.array.sport_list);
        List<Fragment> fragmentList = new ArrayList<>();

        initFragment();
        // Uses the same sport_type test as initFragment, so the fragments added here are exactly
        // the ones that method just created.
        if (sport_type.equals("1")) {
            fragmentList.add(heardDayFragment);
            fragmentList.add(heartWeekFragment);
            fragmentList.add(heartMonthFragment);
        } else {
            fragmentList.add(oxyDayFragment);
            fragmentList.add(oxyWeekFragment);
            fragmentList.add(oxyMonthFragment);
        }

        // A limit equal to the page count keeps all three fragments alive while the user swipes.
        aySportPanelVp.setOffscreenPageLimit(fragmentList.size());
        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.75) = 810 pixels for the pager.
        pagerWidth = (int) (getScrenWidth() * (3.0f / 4));
        ViewGroup.LayoutParams params = aySportPanelVp.getLayoutParams();
        // A view without layout params gets new ones, full height and the computed width;
        // otherwise only the width is changed.
        if (null == params) {
            params = new ViewGroup.LayoutParams(pagerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = pagerWidth;
        }
        aySportPanelVp.setLayoutParams(params);

        // A negative margin pulls neighbouring pages 50 pixels inward, so they overlap the current
        // page while MyTransformation animates them.
        aySportPanelVp.setPageMargin(-50);
        aySportPanelVp.setPageTransformer(true, new MyTransformation());
        HeartItemAdapter mPageAdapter = new HeartItemAdapter(getSupportFragmentManager(), mTitleArrays, fragmentList);
        aySportPanelVp.setAdapter(mPageAdapter);
        aySportPanelVp.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Creates only the three fragments for the current mode; the other three fields stay null.
     */
    private void initFragment() {

        if (sport_type.equals("1")) {
            heardDayFragment = new HeardDayFragment();
            heartWeekFragment = new HeartWeekFragment();
            heartMonthFragment = new HeartMonthFragment();
        } else {
            oxyDayFragment = new OxyDayFragment();
            oxyWeekFragment = new OxyWeekFragment();
            oxyMonthFragment = new OxyMonthFragment();
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Falls back to zero tabs if the titles were not loaded yet.
                return mTitleArrays == null ? 0 : mTitleArrays.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitleArrays[index]);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(HeartColumnarActivity.this, R.color.white_c));
                // Normal and selected colors are the same resource, so tab text does not change
                // color on selection.
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(HeartColumnarActivity.this, R.color.white_c));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab changes the page and also sets the check button's
                        // visibility: visible only on the first (day) tab, hidden on the others.
                        aySportPanelVp.setCurrentItem(index);
                        if (index == 0)

                            aySportBtnTv.setVisibility(View.VISIBLE);
                        else
                            aySportBtnTv.setVisibility(View.GONE);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 50dp width set below rather than
                // the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 50)); // 宽高
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2f));

                linePagerIndicator.setColors(ContextCompat.getColor(getAct(), R.color.white_c));
                return linePagerIndicator;
            }
        });
        aySportTabTb.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll offset in step with pager swipes.
        ViewPagerHelper.bind(aySportTabTb, aySportPanelVp);
    }

    @Override public void onScannerStatus(ScannerStatus status) {

    }

    @Override public void onScanSuccess(final ExtendedBluetoothDevice bluetoothDevice) {

    }

    @Override public void onScanFailure(String message) {

    }

    @Override public void onConnectFailure(String message) {

    }

    @Override public void onConectListener(DeviceStatus status) {

    }

    /**
     * Each UI change is posted through runOnUiThread, so this method touches no views or lists
     * directly on the thread that delivers it.
     */
    @Override public void onDataCallback(final com.android.mltcode.blecorelib.manager.Callback callback) {//获取的数据回调
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // Replies with data are appended to the text log; LIGHT_SCREEN_SWITCH replies get
                // their own label prefix.
                if (callback.data != null) {
                    if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                        sb.append("亮屏消息提醒开关：").append(callback.data.toString()).append("\n");
                    } else {
                        sb.append("返回：" + callback.data.toString()).append("\n");
                    }
                }
            }
        });

        //心跳
        if (callback.mode == CallbackMode.HEART_RATE) {
            // The data is cast to HeartrateBean, so a HEART_RATE callback must carry that type.
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    heartrateBean = (HeartrateBean) callback.data;
                    // Copying into a new list first means the reverse below changes only this
                    // screen's list, not the one inside the bean.
                    heartList = new ArrayList<>(heartrateBean.getmList());
                    Collections.reverse(heartList);
                    int index = heart.size();
                    CheckRecycler();

                }
            });
        }
        //获取血氧数据
        if (callback.mode == CallbackMode.BLOOD_OXYGEN) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // For BLOOD_OXYGEN the data is expected to be a List of BloodOxygen; it is
                    // copied and reversed the same way as heart readings.
                    listOxy = new ArrayList<>((List<BloodOxygen>) callback.data);
                    Collections.reverse(listOxy);
                    OxyRecycler();
                }
            });
        }
        if (callback.mode == CallbackMode.BLOOD_PRESSURE) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // Blood pressure readings are stored as delivered, with no copy or reversal,
                    // and are not shown in any list here.
                    listBloodPressure =  (List<BloodPressure>) callback.data;
                }
            });
        }
    }

    /**
     * Width in pixels of the default display, read through the application-wide instance so it
     * works without an activity context.
     */
    public static int getScrenWidth() {
        WindowManager wm = (WindowManager) StrateApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Sets up the history list after a successful response; the adapter reads the response field
     * that matches the mode.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySportRecyclerDayRv.setLayoutManager(layoutManager);
        aySportRecyclerDayRv.setHasFixedSize(true);
        // Returning false leaves every touch event unconsumed, so normal RecyclerView scrolling is
        // unaffected.
        aySportRecyclerDayRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                }

                return false;
            }
        });

        if (sport_type.equals("1")) {
            dayAdapter = new DayHeartAdapter();
            aySportRecyclerDayRv.setAdapter(dayAdapter);
        } else {
            oxyAdapter = new DayOxyAdapter();
            aySportRecyclerDayRv.setAdapter(oxyAdapter);
        }

    }

    /**
     * Builds a new layout manager and a new CuffHeartCheckAdapter on every heart callback, so the
     * list is redrawn from scratch from heartList.
     */
    private void CheckRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySportRecyclerCheckRv.setLayoutManager(layoutManager);
        aySportRecyclerCheckRv.setHasFixedSize(true);
        aySportRecyclerCheckRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                }

                return false;
            }
        });

        cuffCheckAdapter = new CuffHeartCheckAdapter();
        aySportRecyclerCheckRv.setAdapter(cuffCheckAdapter);

    }

    private void OxyRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySportRecyclerOxyRv.setLayoutManager(layoutManager);
        aySportRecyclerOxyRv.setHasFixedSize(true);
        aySportRecyclerOxyRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                }

                return false;
            }
        });

        // Unlike the heart path, the oxygen adapter is created once and later callbacks only
        // notify it, because it reads the listOxy field, which each callback replaces.
        if(cuffOxyAdapter==null)
        {
            cuffOxyAdapter = new CuffOxyCheckAdapter();
            aySportRecyclerOxyRv.setAdapter(cuffOxyAdapter);
        }
        else
        {
            cuffOxyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Cancelling the timer stops its ticks from writing commands to the band once the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    @Override public void onCallbackFailure(String message) {

    }

    /**
     * The first call creates and starts the timer; later calls restart the same instance, because
     * CountDownTimer.start begins a fresh full countdown.
     */
    public void getTimer() {

        if (timer == null) {
            // 60000 ms in total with a tick every 1000 ms, matching the 60 starting value of time.
            timer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time--;
                    // Example: starting from 60, the fifty-fifth tick lowers time to 5, about 55
                    // seconds in, and the start command is written once more.
                    if (time == 5) {
                        command = Command.newInstance();
                        command.data = DataManager.getCheckHealthBytes(true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Resetting here prepares the counter for the next getTimer call when a run
                    // ends on its own.
                    time = 60;
                }
            };

            timer.start();
        } else {

            timer.start();
        }
    }

    /**
     * Pager adapter holding the title array and fragment list given at construction; the setters
     * swap either one and notify the pager.
     */
    private class HeartItemAdapter extends FragmentPagerAdapter {

        private String[] titleArray;
        private List<Fragment> fragmentList;

        public void setFragmentData(List<Fragment> fragmentData) {
            fragmentList = fragmentData;
            notifyDataSetChanged();
        }

        public void setTitleArrayData(String[] titles) {
            titleArray = titles;
            notifyDataSetChanged();
        }

        public HeartItemAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.titleArray = titles;
            this.fragmentList = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title array yields empty titles instead of failing.
            if (titleArray != null) return titleArray[position];
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentList != null) return fragmentList.get(position);
            return null;
        }

        @Override
        public int getCount() {
            // Page count follows the fragment list and is zero when no list is set.
            return fragmentList != null ? fragmentList.size() : 0;
        }
    }

    /**
     * Rows for the heart history list, one per entry in the response's physical fitness list.
     */
    private class DayHeartAdapter extends RecyclerView.Adapter<DayHeartAdapter.ViewHolder> {

        @Override
        public DayHeartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new DayHeartAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DayHeartAdapter.ViewHolder holder, final int position) {

            // The unit text depends on sport_type: a per-minute rate unit for "1", a percent sign
            // otherwise.
            holder.mCountTv.setTextColor(getResources().getColor(R.color.color_blood));
            if (sport_type.equals("1")) {
                holder.mUnitTv.setText("次/每分");
            } else {
                holder.mUnitTv.setText("%");
            }
            // Values are turned into text by concatenating with an empty string.
            holder.mCountTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getHeartRate() + "");
            holder.mMonthTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getTime() + "");
            // INVISIBLE rather than GONE keeps the time view's space, so history rows line up with
            // live rows that use the same layout.
            holder.mTimeTv.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return sportDownBean.getPhysicalFitnessList().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv;
            private TextView mUnitTv;
            private TextView mCountTv;
            private TextView mMonthTv;

            public ViewHolder(View view) {
                super(view);
                mTimeTv = FUtil.findViewById(view, R.id.item_distance_time_tv);
                mCountTv = FUtil.findViewById(view, R.id.item_distance_count_tv);
                mMonthTv = FUtil.findViewById(view, R.id.item_distance_month_tv);
                mUnitTv = FUtil.findViewById(view, R.id.item_distance_unit_tv);
            }
        }
    }

    /**
     * Rows for live heart readings, read by position from heartList in the reversed order set by
     * onDataCallback.
     */
    private class CuffHeartCheckAdapter extends RecyclerView.Adapter<CuffHeartCheckAdapter.ViewHolder> {

        @Override public CuffHeartCheckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new CuffHeartCheckAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CuffHeartCheckAdapter.ViewHolder holder, final int position) {

            holder.mCountTv.setTextColor(getResources().getColor(R.color.color_blood));
            if (sport_type.equals("1")) {
                holder.mUnitTv.setText("次/每分");
            } else {
                holder.mUnitTv.setText("%");
            }
            // Each row shows the heart rate, its date and the time value from the reading.
            holder.mCountTv.setText(heartList.get(position).getHeartrate() + "");
            holder.mMonthTv.setText(heartList.get(position).getDate() + "");
            holder.mTimeTv.setText(heartList.get(position).getTimes() + "");
        }

        @Override public int getItemCount() {
            return heartList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv;
            private TextView mUnitTv;
            private TextView mCountTv;
            private TextView mMonthTv;

            public ViewHolder(View view) {
                super(view);
                mTimeTv = FUtil.findViewById(view, R.id.item_distance_time_tv);
                mCountTv = FUtil.findViewById(view, R.id.item_distance_count_tv);
                mMonthTv = FUtil.findViewById(view, R.id.item_distance_month_tv);
                mUnitTv = FUtil.findViewById(view, R.id.item_distance_unit_tv);
            }
        }
    }

    /**
     * Rows for the oxygen history list; reads the value field of each entry rather than a heart
     * rate.
     */
    private class DayOxyAdapter extends RecyclerView.Adapter<DayOxyAdapter.ViewHolder> {

        @Override
        public DayOxyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new DayOxyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DayOxyAdapter.ViewHolder holder, final int position) {

            holder.mCountTv.setTextColor(getResources().getColor(R.color.color_blood));
            if (sport_type.equals("1")) {
                holder.mUnitTv.setText("次/每分");
            } else {
                holder.mUnitTv.setText("%");
            }
            holder.mCountTv.setText(oxyDayBean.getPhysicalFitnessList().get(position).getValue() + "");
            holder.mMonthTv.setText(oxyDayBean.getPhysicalFitnessList().get(position).getTime() + "");
            holder.mTimeTv.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return oxyDayBean.getPhysicalFitnessList().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv;
            private TextView mUnitTv;
            private TextView mCountTv;
            private TextView mMonthTv;

            public ViewHolder(View view) {
                super(view);
                mTimeTv = FUtil.findViewById(view, R.id.item_distance_time_tv);
                mCountTv = FUtil.findViewById(view, R.id.item_distance_count_tv);
                mMonthTv = FUtil.findViewById(view, R.id.item_distance_month_tv);
                mUnitTv = FUtil.findViewById(view, R.id.item_distance_unit_tv);
            }
        }
    }

    /**
     * Rows for live oxygen readings from listOxy, in the reversed order set by onDataCallback.
     */
    private class CuffOxyCheckAdapter extends RecyclerView.Adapter<CuffOxyCheckAdapter.ViewHolder> {

        @Override
        public CuffOxyCheckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new CuffOxyCheckAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CuffOxyCheckAdapter.ViewHolder holder, final int position) {

            holder.mCountTv.setTextColor(getResources().getColor(R.color.color_blood));
            if (sport_type.equals("1")) {
                holder.mUnitTv.setText("次/每分");
            } else {
                holder.mUnitTv.setText("%");
            }

            holder.mCountTv.setText(listOxy.get(position).getValue() + "");
            holder.mMonthTv.setText(listOxy.get(position).getDate() + "");
            // The timestamp is truncated to an int and split into minutes and seconds without zero
            // padding; for example 125 gives 2 and 5, shown as "2:5".
            int minue = new Double(listOxy.get(position).getTimestamps()).intValue() / 60;
            int sec = new Double(listOxy.get(position).getTimestamps()).intValue() % 60;
            holder.mTimeTv.setText(minue + ":" + sec);
        }

        @Override
        public int getItemCount() {
            return listOxy.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv;
            private TextView mUnitTv;
            private TextView mCountTv;
            private TextView mMonthTv;

            public ViewHolder(View view) {
                super(view);
                mTimeTv = FUtil.findViewById(view, R.id.item_distance_time_tv);
                mCountTv = FUtil.findViewById(view, R.id.item_distance_count_tv);
                mMonthTv = FUtil.findViewById(view, R.id.item_distance_month_tv);
                mUnitTv = FUtil.findViewById(view, R.id.item_distance_unit_tv);
            }
        }
    }
}
