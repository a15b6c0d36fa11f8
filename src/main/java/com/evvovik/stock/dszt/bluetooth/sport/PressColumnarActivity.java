/*
 * Shows a blood-pressure screen that pulls past readings from a server and starts live
 * measurements on a connected wristband. onCreate binds the views and registers the activity for
 * the band's data and connection callbacks. It then builds the Retrofit client, sets up the title
 * bar, the three-page fragment pager and its tab indicator, and sends the history request. The
 * button turns a measurement on or off by writing start or stop command bytes to the band, and a
 * 60-second countdown resends the start command near its end. Band readings fill listBloodPressure
 * and the check list, while server history fills sportDownBean and the day list.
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

import com.android.mltcode.blecorelib.bean.BloodPressure;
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
import com.evvovik.android.stock.netlayer.api.PressDownBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.bluetooth.gen.BloodPressBeanDao;
import com.evvovik.stock.dszt.bluetooth.sport.press.PressDayFragment;
import com.evvovik.stock.dszt.bluetooth.sport.press.PressMonthFragment;
import com.evvovik.stock.dszt.bluetooth.sport.press.PressWeekFragment;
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
 * Registers as scanner, connection and data listener for the band, but only onDataCallback does
 * work; the scanner and connection callbacks are empty.
 */
public class PressColumnarActivity extends BasePage implements WristScannerListener, IConnectListener, BleDataListener {

    private UITitleBar mTitleBar;
    @BindView(R.id.ay_sport_tab_tb)
    MagicIndicator aySportTabTb;
    @BindView(R.id.ay_sport_panel_vp)
    ViewPager aySportPanelVp;
    /**
     * Tab titles loaded in initPager; the indicator's getCount and title views read this array, so
     * initPager must run before initIndicator.
     */
    private String[] mTitleArrays;
    @BindView(R.id.ay_sport_recycler_day_rv)
    RecyclerView aySportRecyclerDayRv;
    @BindView(R.id.ay_sport_background_ll)
    LinearLayout aySportBackgroundLl;
    private PressDayFragment daySportFragment;
    private PressWeekFragment weekSportFragment;
    private PressMonthFragment monthSportFragment;
    private DayPressAdapter dayAdapter;
    @BindView(R.id.ay_sport_btn_tv)
    TextView aySportBtnTv;
    /**
     * Set to the full screen width in onCreate, then replaced in initPager by three quarters of
     * it; a 1080 px screen gives 810.
     */
    private int pagerWidth;
    @BindView(R.id.ay_sport_recycler_check_rv)
    RecyclerView aySportRecyclerCheckRv;
    private CuffPressAdapter cuffCheckAdapter;
    private Command command;
    /**
     * Band readings shown by CuffPressAdapter, newest first; each blood-pressure callback replaces
     * the whole list, and the adapter always reads this field.
     */
    private List<BloodPressure> listBloodPressure = new ArrayList<>();
    /**
     * True while a measurement runs; only onClick flips it, and it becomes true only after
     * getTimer has created the timer, so the stop branch can cancel it.
     */
    private boolean isPress = false;
    /**
     * Text log of every band callback whose data is non-null, appended on the UI thread.
     */
    private StringBuilder sb = new StringBuilder();
    private BloodPressBeanDao bloodPressBeanDao;
    private List<BloodPressure> bloodPressureList = new ArrayList<>();

    private Retrofit retrofit;
    /**
     * Server history behind DayPressAdapter; it stays null until a response arrives, and a null
     * bean makes the day list report zero rows.
     */
    private PressDownBean sportDownBean;
    /**
     * Seconds left in the current countdown; each timer tick takes one off, and it goes back to 60
     * on stop and on finish.
     */
    private int time=60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_columnar);
        // Binding must come before initStyle, initPager and initIndicator, which all use the bound
        // views.
        ButterKnife.bind(this);
        pagerWidth = getScrenWidth();
        // Band data then reaches onDataCallback.
        BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(this);
        BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(this);

        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Order matters: initPager loads mTitleArrays and attaches the pager adapter that
        // initIndicator counts and binds to, and getSportDate runs last because its callback fills
        // the day list.
        initStyle();
        initPager();
        initIndicator();
        getSportDate();
    }

    /**
     * Asks for blood-pressure history with the stored session, user id and time, asynchronously;
     * on Android, Retrofit delivers the callback on the main thread, so initRecycler can touch
     * views directly.
     */
    private void getSportDate() {
        OpinionService opinion = retrofit.create(OpinionService.class);
        opinion.getPresstDate(AppUserPreferenceUtil.getKeySessionid(), "bloodPressure", AppUserPreferenceUtil.getUserId(),BluetoothPreferenceUtils.getTime())
                .enqueue(new retrofit2.Callback<PressDownBean>() {
                    @Override
                    public void onResponse(Call<PressDownBean> call, Response<PressDownBean> response) {
                        // body() is null for an unsuccessful response; the day adapter then treats
                        // the bean as an empty list.
                        sportDownBean = response.body();


                        // Each response installs a new DayPressAdapter, which reads sportDownBean
                        // when it binds rows.
                        initRecycler();

                    }

                    @Override
                    public void onFailure(Call<PressDownBean> call, Throwable t) {
                        // On failure only a toast is shown; the day list keeps whatever adapter it
                        // already had.
                        toast("网络请求失败");
                    }
                });
    }

    /**
     * Turns a measurement on or off, but only once the band has reached
     * DISCOVERSERVICES_COMPLETED; otherwise it only shows a prompt to connect.
     */
    @OnClick(R.id.ay_sport_btn_tv)
    public void onClick(View view) {
        if (view.getId() == R.id.ay_sport_btn_tv) {
            if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {

                if (!isPress) {
                    isPress = true;
                    // Starting a run clears the list, starts the countdown, relabels the button,
                    // then writes the command from getCheckHealthBytes(true) if both the payload
                    // and the device are non-null.
                    bloodPressureList.clear();
                    getTimer();
                    aySportBtnTv.setText("停止检测");
                    command = Command.newInstance();
                    command.data = DataManager.getCheckHealthBytes(true);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        ToastUtils.showShort(getApplicationContext(), "正在检测");
                    }

                } else {
                    // Stopping cancels the countdown, puts the budget back to 60 so the next run
                    // starts from the top, and sends the command from getCheckHealthBytes(false).
                    isPress = false;
                    timer.cancel();
                    time=60;
                    aySportBtnTv.setText("检测血压");
                    command = Command.newInstance();
                    command.data = DataManager.getCheckHealthBytes(false);
                    if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    }
                }
            } else {
                toast("请连接手环");
            }
            // Runs on every tap, connected or not, and shows the live check list in place of the
            // history list.
            aySportRecyclerCheckRv.setVisibility(View.VISIBLE);
            aySportRecyclerDayRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConectListener(DeviceStatus deviceStatus) {

    }

    @Override
    public void onConnectFailure(String error) {

    }

    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {

    }

    @Override
    public void onScannerStatus(ScannerStatus status) {

    }

    @Override
    public void onScanFailure(String error) {

    }

    /**
     * Applies the blood-pressure colours to the title bar, background and button, and adds a back
     * action with an icon, no text, and a call to onTitleBack.
     */
    private void initStyle() {
        mTitleBar = initTitle(getString(R.string.bluetooth_press));
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_press));
        aySportBackgroundLl.setBackgroundResource(R.mipmap.press);
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
        aySportBtnTv.setVisibility(View.VISIBLE);
        aySportBtnTv.setText("检测血压");
        aySportBtnTv.setBackgroundResource(R.drawable.press_btn);
        UITitleBar.Action backAction = new UITitleBar.Action() {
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
        };
        mTitleBar.addLeftAction(backAction);
    }

    @Override
    protected void initImmersionBar() {
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.color_press)
                    .statusBarDarkFont(false, 0.2f).init();
        }
    }

    private void initPager() {
        mTitleArrays = getResources().getStringArray(R.array.sport_list);
        List<Fragment> tempFragmentList = new ArrayList<>();
        initFragment();

        tempFragmentList.add(daySportFragment);
        tempFragmentList.add(weekSportFragment);
        tempFragmentList.add(monthSportFragment);
        // A limit of 3 keeps all pages alive; the limit is set again from the list size once the
        // adapter is attached.
        aySportPanelVp.setOffscreenPageLimit(3);
        // A pager three quarters of the screen wide with a -50 px page margin lets the pages next
        // to it overlap and show at the edges.
        pagerWidth = (int) (getScrenWidth() * 3.0f / 4);
        ViewGroup.LayoutParams para = aySportPanelVp.getLayoutParams();
        // With no layout params yet, a new set gets the narrowed width and full height.
        if (para == null) {
            para = new ViewGroup.LayoutParams(pagerWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            para.width = pagerWidth;
        }
        aySportPanelVp.setLayoutParams(para);
        aySportPanelVp.setPageMargin(-50);
        aySportPanelVp.setPageTransformer(true, new MyTransformation());
        PressItemAdapter adapter = new PressItemAdapter(getSupportFragmentManager(), mTitleArrays, tempFragmentList);
        aySportPanelVp.setAdapter(adapter);
        aySportPanelVp.setOffscreenPageLimit(tempFragmentList.size());
    }

    private void initFragment() {
        daySportFragment = new PressDayFragment();
        weekSportFragment = new PressWeekFragment();
        monthSportFragment = new PressMonthFragment();
    }

    /**
     * Builds one tab per entry in mTitleArrays; adjust mode shares the width equally, and
     * ViewPagerHelper keeps the indicator in step with pager scrolling.
     */
    private void initIndicator() {
        // 设置导航器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // No tabs if the titles have not been loaded yet.
                return mTitleArrays == null ? 0 : mTitleArrays.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleArrays[index]);

                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PressColumnarActivity.this, R.color.white_c));
                // Normal and selected colours are the same, so only the line indicator marks the
                // chosen tab.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PressColumnarActivity.this, R.color.white_c));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aySportPanelVp.setCurrentItem(index);
                        // Tapping the first tab shows the measure button and any other tab hides
                        // it, after the page has been switched.
                        if (index == 0) {
                            aySportBtnTv.setVisibility(View.VISIBLE);
                        } else {

                            aySportBtnTv.setVisibility(View.GONE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line fixed at 50 dp wide and 2 dp tall with 1 dp rounding; its start edge
                // speeds up and its end edge slows down while moving between pages.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PressColumnarActivity.this.getAct(), R.color.white_c));
                return indicator;
            }
        });
        aySportTabTb.setNavigator(commonNavigator);
        ViewPagerHelper.bind(aySportTabTb, aySportPanelVp);
    }

    @Override
    public void onDataCallback(final com.android.mltcode.blecorelib.manager.Callback callback) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback.data != null) {
                    if (callback.mode == CallbackMode.LIGHT_SCREEN_SWITCH) {
                        // Results for the screen-wake reminder switch get their own label in the
                        // log; every other mode is logged as a plain returned value.
                        sb.append("亮屏消息提醒开关：")
                                .append(callback.data.toString())
                                .append("\n");
                    } else {
                        sb.append("返回：" + callback.data.toString())
                                .append("\n");
                    }
                }
            }
        });
        if (callback.mode == CallbackMode.HEART_RATE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        if (callback.mode == CallbackMode.BLOOD_OXYGEN) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        if (callback.mode == CallbackMode.BLOOD_PRESSURE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast expects a List<BloodPressure> in this mode, and null data would
                    // throw in the ArrayList constructor; copying before the reverse leaves the
                    // library's list in its order, so [a, b, c] becomes [c, b, a] only here.
                    listBloodPressure = new ArrayList<>((List<BloodPressure>) callback.data);
                    // 最新记录显示在前
                    Collections.reverse(listBloodPressure);
                    cuffRecycler();
                }
            });
        }
    }

    //获取屏幕宽度
    public static int getScrenWidth() {
        WindowManager wm = (WindowManager) StrateApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();

    }

    /**
     * Sets up the history list with a vertical layout and a new DayPressAdapter; the touch
     * listener returns false so the list still handles its own scrolling.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖向显示
        aySportRecyclerDayRv.setLayoutManager(layoutManager);
        // Tells the list that item changes do not change its own size, so it can skip a full
        // relayout.
        aySportRecyclerDayRv.setHasFixedSize(true);
        aySportRecyclerDayRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                }
                return false;
            }
        });
        dayAdapter = new DayPressAdapter();
        aySportRecyclerDayRv.setAdapter(dayAdapter);
    }

    //cuff 压脉带
    private void cuffRecycler() {
        LinearLayoutManager cuffLayoutManager = new LinearLayoutManager(getApplicationContext());
        cuffLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖向显示
        aySportRecyclerCheckRv.setLayoutManager(cuffLayoutManager);
        aySportRecyclerCheckRv.setHasFixedSize(true);
        aySportRecyclerCheckRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                }
                return false;
            }
        });
        if (cuffCheckAdapter == null) {
            cuffCheckAdapter = new CuffPressAdapter();
            aySportRecyclerCheckRv.setAdapter(cuffCheckAdapter);
        } else {
            cuffCheckAdapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }


    }

    /**
     * fragment  适配器
     */
    private class PressItemAdapter extends FragmentPagerAdapter {
        private String[] titleArray;
        private List<Fragment> fragmentList;

        public PressItemAdapter(FragmentManager fm, String[] titleArray, List<Fragment> fragmentList) {
            super(fm);
            this.titleArray = titleArray;
            this.fragmentList = fragmentList;
        }

        /**
         * Replacing either array and notifying makes the pager ask again for the count and the
         * titles.
         */
        public void setFragmentData(List<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
            notifyDataSetChanged();
        }

        public void setTitleArrayData(String[] titleArray) {
            this.titleArray = titleArray;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titleArray != null) {
                return titleArray[position];
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentList != null) {
                return fragmentList.get(position);
            }
            // Only reached without a list, and getCount is then 0, so the pager does not ask for
            // an item.
            return null;
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }
    }

    /**
     * Rows come from the server bean: the time value in the month column and the getMaxBp and
     * getMinBp values in the other two; the time column keeps its inflated text.
     */
    private class DayPressAdapter extends RecyclerView.Adapter<DayPressAdapter.ViewHolder> {

        @Override
        public DayPressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.item_fragment_press, parent, false);
            return new DayPressAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DayPressAdapter.ViewHolder holder, int position) {

            // Appending "" turns each value into text whatever its type, and a null value shows as
            // the text null.
            holder.mMonthTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getTime() + "");
            holder.mShrinkTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getMaxBp() + "");
            holder.mDiastolicTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getMinBp() + "");


        }

        @Override
        public int getItemCount() {

            // A non-null bean must carry a non-null list, or this throws.
            return sportDownBean == null ? 0 : sportDownBean.getPhysicalFitnessList().size();
        }


        /**
         * Each holder looks up the four text views of item_fragment_press once, when it is
         * created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv, mMonthTv, mShrinkTv, mDiastolicTv;

            //初始化组件

            public ViewHolder(View view) {
                super(view);
                mTimeTv = FUtil.findViewById(view, R.id.item_press_time_tv);
                mMonthTv = FUtil.findViewById(view, R.id.item_press_month_tv);
                mShrinkTv = FUtil.findViewById(view, R.id.item_press_shrink_tv);
                mDiastolicTv = FUtil.findViewById(view, R.id.item_press_diastolic_tv);
            }
        }

    }

    /**
     * Rows follow listBloodPressure: the date, a clock time worked out from getTimestamps, and the
     * high and low readings.
     */
    private class CuffPressAdapter extends RecyclerView.Adapter<CuffPressAdapter.ViewHolder> {

        @Override
        public CuffPressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.item_fragment_press, parent, false);
            return new CuffPressAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CuffPressAdapter.ViewHolder holder, int position) {
            holder.mMonthTv.setText(listBloodPressure.get(position).getDate() + "");
            // The timestamp is cut to an int and split into minutes: 545 gives hour 9 and minute
            // 5, shown as 9:5 with no zero padding, and 545.7 is first cut to 545.
            int hour = new Double(listBloodPressure.get(position).getTimestamps()).intValue() / 60;
            int minute = new Double(listBloodPressure.get(position).getTimestamps()).intValue() % 60;
            holder.mTimeTv.setText(hour + ":" + minute);
            holder.mShrinkTv.setText(listBloodPressure.get(position).getHigh() + "");
            holder.mDiastolicTv.setText(listBloodPressure.get(position).getLow() + "");


        }

        @Override
        public int getItemCount() {

            // Reads the field on each call, so after onDataCallback swaps the list,
            // notifyDataSetChanged is enough to show the new rows.
            return listBloodPressure.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv, mMonthTv, mShrinkTv, mDiastolicTv;

            //初始化组件

            public ViewHolder(View view) {
                super(view);
                mTimeTv = FUtil.findViewById(view, R.id.item_press_time_tv);
                mMonthTv = FUtil.findViewById(view, R.id.item_press_month_tv);
                mShrinkTv = FUtil.findViewById(view, R.id.item_press_shrink_tv);
                mDiastolicTv = FUtil.findViewById(view, R.id.item_press_diastolic_tv);
            }
        }

    }

    /**
     * Made lazily by getTimer and reused on later runs; onClick and onDestroy cancel it.
     */
    private CountDownTimer timer;

    /**
     * Runs a 60 s countdown with 1 s ticks and creates it on first use; calling start on the
     * existing timer starts the full 60 s again.
     */
    public void getTimer() {
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // With time starting at 60, the 55th tick brings it to 5 and sends the start
                    // bytes again, the same ones onClick writes.
                    time--;
                    if (time==5) {
                        command = Command.newInstance();
                        command.data = DataManager.getCheckHealthBytes(true);
                        if (command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
                            BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Puts the budget back to 60 so a later start counts down from the top again.
                    time=60;
                }
            };
            timer.start();
        } else {

            timer.start();
        }
    }

}
