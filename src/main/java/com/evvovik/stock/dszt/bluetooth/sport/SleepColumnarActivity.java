/*
 * Shows one day's sleep data from a remote service as a vertical list of timed sleep records and a
 * horizontal strip of coloured bars sized by each segment's duration. onCreate loads the stored
 * date, builds the Retrofit client and starts two independent requests. getSportDate fills
 * sportDownBean for DaySleepAdapter, while getCharView fills sleepDayBean, which getViewData turns
 * into the SleepDataBean list drawn by DaySleepLineAdapter. Picking a date in the dialog rewrites
 * date_time and reruns both requests. Their enqueue callbacks arrive on the main thread in no
 * fixed order, so each adapter reads only its own data.
 */
package com.evvovik.stock.dszt.bluetooth.sport;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.SleepDayBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.bluetooth.bean.SleepDataBean;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.FUtil;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SleepColumnarActivity extends BasePage {

    @BindView(R.id.ay_sleep_background_ll)
    LinearLayout aySleepBackgroundLl;
    @BindView(R.id.ay_sleep_recycler_rv)
    RecyclerView aySleepRecyclerRv;
    @BindView(R.id.ay_sleep_view_lv)
    RecyclerView aySleepViewRv;
    @BindView(R.id.ay_sleep_line_ll)
    LinearLayout aySleepLineLl;
    @BindView(R.id.ay_sleep_time_tv)
    TextView aySleepTimeTv;
    @BindView(R.id.ay_sleep_time_ll)
    LinearLayout aySleepTimeLl;
    /**
     * Date sent with both requests; each reads it when its call is built, so it must change before
     * the requests start.
     */
    private String date_time = "";
    private Retrofit retrofit;
    /**
     * Records from getSportDate; DaySleepAdapter reads it directly and is attached only once this
     * is non-null.
     */
    private SleepDayBean sportDownBean;
    private DaySleepAdapter daySleepAdapter;
    private DaySleepLineAdapter daySleeplineAdapter;
    /**
     * Bar segments rebuilt by getViewData; cleared at the start of every chart response so no bars
     * from an earlier date remain.
     */
    private List<SleepDataBean> list = new ArrayList<>();
    private SleepDayBean sleepDayBean;
    private DatePickerDialog datePickerDialog;
    private UITitleBar mTitleBar;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_cuff_sleep);
        // Must follow setContentView, since binding looks views up in that content, and every
        // later step uses the bound fields.
        ButterKnife.bind(this);
        datePickerDialog = new DatePickerDialog(this);
        date_time = BluetoothPreferenceUtils.getTime();
        aySleepTimeTv.setText(date_time);
        // Both requests are created from this client, so it must exist before getSportDate and
        // getCharView run.
        retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/").addConverterFactory(GsonConverterFactory.create()).build();
        initStyle();
        // The loading dialog opened here is closed only by the chart request's callbacks, not by
        // the records request.
        loadDlg();
        getSportDate();
        getCharView();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.ay_sleep_time_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ay_sleep_time_ll:
                getTimeDialog();
                break;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void getTimeDialog() {
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, hence month + 1; %02d pads, so month index 2
                // and day 5 end in "-03-05".
                String timeServer = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                date_time = timeServer;
                aySleepTimeTv.setText(timeServer);
                // Reloads both data sets for the new date; no loading dialog is opened for these
                // reloads.
                getCharView();
                getSportDate();
            }
        });
        datePickerDialog.show();
    }

    /**
     * 获取睡眠折线图
     */
    private void getCharView() {
        OpinionService opinionService = retrofit.create(OpinionService.class);
        retrofit2.Call<SleepDayBean> dataCall = opinionService.getSleepDown(AppUserPreferenceUtil.getKeySessionid(), "sleep", AppUserPreferenceUtil.getUserId(), date_time, "day");
        dataCall.enqueue(new Callback<SleepDayBean>() {
            @Override
            public void onResponse(Call<SleepDayBean> call, Response<SleepDayBean> response) {
                // Also runs for HTTP error codes, where response.body() is null and the null
                // branch below applies.
                hideLoadDlg();
                list.clear();
                aySleepLineLl.removeAllViews();
                sleepDayBean = response.body();
                if (sleepDayBean != null) {
                    getViewData();
                } else if (daySleeplineAdapter != null) {
                    daySleeplineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SleepDayBean> call, Throwable t) {
                hideLoadDlg();
                Toast.makeText(SleepColumnarActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取睡眠view列表
     */
    private void getViewData() {
        // Each entry becomes one bar: min takes the hour, data the duration and status the colour
        // key.
        if (sleepDayBean.getPhysicalFitnessList().size() != 0) {
            for (int i = 0; i < sleepDayBean.getPhysicalFitnessList().size(); i++) {
                SleepDataBean timeSleepBean = new SleepDataBean();
                timeSleepBean.setMin(sleepDayBean.getPhysicalFitnessList().get(i).getHour());
                String startTimes = BluetoothPreferenceUtils.getTimes(sleepDayBean.getPhysicalFitnessList().get(i).getStartTime());
                String endTimes = BluetoothPreferenceUtils.getTimes(sleepDayBean.getPhysicalFitnessList().get(i).getEndTime());
                // Both getTimes results must parse as longs; their difference is passed on as the
                // seconds count, so 5400 and 3600 give 1800.
                Long seconds = Long.valueOf(Long.valueOf(endTimes) - Long.valueOf(startTimes));
                String duration = BluetoothPreferenceUtils.convertSecToTimeString(seconds);
                // DaySleepLineAdapter parses this string with Integer.valueOf as a bar width, so
                // it must hold a plain integer.
                timeSleepBean.setData(duration);
                timeSleepBean.setStatus(sleepDayBean.getPhysicalFitnessList().get(i).getStatus());
                list.add(timeSleepBean);
            }
        }
        // Also called for an empty list, which leaves the strip empty.
        initSleepRecycler();
    }

    /**
     * 睡眠记录列表
     */
    private void getSportDate() {
        OpinionService opinionService = retrofit.create(OpinionService.class);
        Call<SleepDayBean> timeDataCall = opinionService.getSleeptDate(AppUserPreferenceUtil.getKeySessionid(), "sleep", AppUserPreferenceUtil.getUserId(), date_time);
        timeDataCall.enqueue(new Callback<SleepDayBean>() {
            @Override
            public void onResponse(Call<SleepDayBean> call, Response<SleepDayBean> response) {
                SleepDayBean body = response.body();
                // A null body, including any error response, leaves sportDownBean and the records
                // shown for the previous date in place.
                if (body != null) {
                    sportDownBean = body;
                    initRecycler();
                }
            }

            @Override
            public void onFailure(Call<SleepDayBean> call, Throwable t) {
                // Unlike the chart request, this callback does not close the loading dialog.
                Toast.makeText(SleepColumnarActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The view returned by initTitle is cast to UITitleBar, recoloured for the sleep page, and
     * given a white back arrow whose action calls onTitleBack.
     */
    private void initStyle() {
        mTitleBar = (UITitleBar) initTitle(getString(R.string.bluetooth_sleep));
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_sleep));
        aySleepBackgroundLl.setBackgroundResource(R.mipmap.sleep);
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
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
        // Colours the status bar like the title bar with light icons; nothing happens when
        // BasePage provides no immersionBar.
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.color_sleep)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    /**
     * Runs on every records response: the layout manager is replaced each time, but the adapter is
     * created once and later only notified, since it reads sportDownBean directly.
     */
    private void initRecycler() {
        LinearLayoutManager mRecylerLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecylerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySleepRecyclerRv.setLayoutManager(mRecylerLayoutManager);
        aySleepRecyclerRv.setHasFixedSize(true);
        aySleepRecyclerRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false never consumes the touch, so the list still scrolls normally.
                return false;
            }
        });
        if (daySleepAdapter == null) {
            daySleepAdapter = new DaySleepAdapter();
            aySleepRecyclerRv.setAdapter(daySleepAdapter);
        } else {
            daySleepAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same scheme as initRecycler, for the horizontal bar strip backed by list.
     */
    private void initSleepRecycler() {
        LinearLayoutManager mRecylerLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecylerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        aySleepViewRv.setLayoutManager(mRecylerLayoutManager);
        aySleepViewRv.setHasFixedSize(true);
        aySleepViewRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });

        if (daySleeplineAdapter == null) {
            daySleeplineAdapter = new DaySleepLineAdapter();
            aySleepViewRv.setAdapter(daySleeplineAdapter);
        } else {
            daySleeplineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 睡眠记录列表
     */
    private class DaySleepAdapter extends RecyclerView.Adapter<DaySleepAdapter.ViewHolder> {


        @NonNull
        @Override
        public DaySleepAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SleepColumnarActivity.this.getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new DaySleepAdapter.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull DaySleepAdapter.ViewHolder viewHolder, int i) {
            // Parts are joined without padding, so month 3, day 5 and hour 7 read "-3-5 7:00".
            viewHolder.mMonthTv.setText(sportDownBean.getPhysicalFitnessList().get(i).getYear() + "-" + sportDownBean.getPhysicalFitnessList().get(i).getMonth() + "-" + sportDownBean.getPhysicalFitnessList().get(i).getDay() + " " + sportDownBean.getPhysicalFitnessList().get(i).getHour() + ":00");
            viewHolder.mTimeTv.setVisibility(View.VISIBLE);
            // Status "0" shows the deep-sleep label, "1" the light-sleep label, and any other
            // value the awake label.
            if (sportDownBean.getPhysicalFitnessList().get(i).getStatus().equals("0")) {
                viewHolder.mTimeTv.setText("深睡");
            } else if (sportDownBean.getPhysicalFitnessList().get(i).getStatus().equals("1")) {
                viewHolder.mTimeTv.setText("浅睡");
            } else {
                viewHolder.mTimeTv.setText("清醒");
            }
            viewHolder.mCountTv.setText(sportDownBean.getPhysicalFitnessList().get(i).getDiffDate());
            // The row layout's unit text is hidden for sleep rows.
            viewHolder.mUnitTv.setVisibility(View.GONE);
            viewHolder.mCountTv.setTextColor(getResources().getColor(R.color.color_sleep));
        }

        @Override
        public int getItemCount() {
            // Reads sportDownBean on every call, so this adapter must not be attached before a
            // records response has set it.
            return sportDownBean.getPhysicalFitnessList().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv, mCountTv, mMonthTv, mUnitTv;

            public ViewHolder(@NonNull View viewItem) {
                super(viewItem);
                mTimeTv = FUtil.findViewById(viewItem, R.id.item_distance_time_tv);
                mCountTv = FUtil.findViewById(viewItem, R.id.item_distance_count_tv);
                mMonthTv = FUtil.findViewById(viewItem, R.id.item_distance_month_tv);

                mUnitTv = FUtil.findViewById(viewItem, R.id.item_distance_unit_tv);
            }
        }
    }

    /**
     * Draws the bar strip: one view per list entry, its width taken from the entry's duration and
     * its background from its status.
     */
    private class DaySleepLineAdapter extends RecyclerView.Adapter<DaySleepLineAdapter.ViewHolder> {


        @NonNull
        @Override
        public DaySleepLineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SleepColumnarActivity.this.getApplicationContext()).inflate(R.layout.item_sleep_line, parent, false);
            return new DaySleepLineAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DaySleepLineAdapter.ViewHolder viewHolder, int i) {
            // The duration string is parsed as an int and passed through px2dp before being
            // applied as the width.
            int px2dp = BluetoothPreferenceUtils.px2dp(Integer.valueOf(list.get(i).getData()));
            viewHolder.mTimeTv.setWidth(px2dp);
            // Only "0", "1" and "2" set a colour; any other status sets none, so a recycled holder
            // keeps the colour of the row it showed before.
            switch (list.get(i).getStatus()) {
                case "0":
                    viewHolder.mTimeTv.setBackgroundColor(getResources().getColor(R.color.orange_a));
                    break;
                case "1":
                    viewHolder.mTimeTv.setBackgroundColor(getResources().getColor(R.color.color_sleep));
                    break;
                case "2":
                    viewHolder.mTimeTv.setBackgroundColor(getResources().getColor(R.color.bar_yellow));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Reads list live, so list may only change on the main thread followed by a notify, as
            // the chart callback does.
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv;

            public ViewHolder(@NonNull View viewItem) {
                super(viewItem);
                mTimeTv = FUtil.findViewById(viewItem, R.id.item_sleep_line_tv);

            }
        }
    }
}
