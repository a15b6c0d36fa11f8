/*
 * Shows a sport screen whose content depends on the SPORT_TYPE value passed in: "2" selects the
 * distance fragments and distance list, and any other value selects the step fragments, while the
 * title styling covers "7" and "2". onCreate reads that type, binds the views, builds a Retrofit
 * client, styles the title bar, fills a narrowed ViewPager with day, week and month pages, links a
 * tab indicator to it, and finally requests sport data asynchronously. When the request returns or
 * fails, initRecycler attaches two list adapters that both read the shared sportDownBean field. A
 * failed call or empty body leaves that field null, and both lists then show zero rows.
 */
package com.evvovik.stock.dszt.bluetooth.sport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.SportsSBean;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.bluetooth.sport.fragment.DaySportFragment;
import com.evvovik.stock.dszt.bluetooth.sport.fragment.MonthSportFragment;
import com.evvovik.stock.dszt.bluetooth.sport.fragment.WeekSportFragment;
import com.evvovik.stock.dszt.bluetooth.sport.step.StepDayFragment;
import com.evvovik.stock.dszt.bluetooth.sport.step.StepMonthFragment;
import com.evvovik.stock.dszt.bluetooth.sport.step.StepWeekFragment;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.utils.FUtil;
import com.evvovik.stock.dszt.utils.MyTransformation;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;

import java.util.ArrayList;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 运动主界面
 */
public class SportColumnarActivity extends BasePage {
    /**
     * Fields annotated with BindView are assigned by ButterKnife.bind in onCreate, so they are
     * null until that call returns.
     */
    @BindView(R.id.ay_sport_tab_tb)
    MagicIndicator aySportTabTb;
    @BindView(R.id.ay_sport_panel_vp)
    ViewPager aySportPanelVp;
    /**
     * Tab titles from the sport_list array resource, read by both the pager adapter and the
     * indicator adapter, so initPager must fill this before initIndicator runs.
     */
    private String[] mTitleArrays;
    @BindView(R.id.ay_sport_background_ll)
    LinearLayout aySportBackgroundLl;
    @BindView(R.id.ay_sport_recycler_day_rv)
    RecyclerView aySportRecyclerDayRv;
    @BindView(R.id.ay_sport_recycler_check_rv)
    RecyclerView aySportRecyclerCheckRv;
    // 当前页面
    private String sport_type = "";
    // 当前天类型
    private String dayType = "day";
    /**
     * Response body of the sport request. It stays null until a response with a body arrives, and
     * both list adapters read it for their row counts and row contents.
     */
    private SportsSBean sportDownBean;
    /**
     * Only one set of three fragments is created per screen, chosen by sport_type in initFragment;
     * the other three fields stay null.
     */
    private DaySportFragment daySportFragment;
    private WeekSportFragment weekSportFragment;
    private MonthSportFragment monthSportFragment;
    private StepDayFragment stepDayFragment;
    private StepWeekFragment stepWeekFragment;
    private StepMonthFragment stepMonthFragment;
    /**
     * Built once in onCreate with a Gson converter; getSportDate creates the service from it.
     */
    private Retrofit retrofit;
    /**
     * Both adapters are created in initRecycler after the request finishes, not in onCreate.
     */
    private DayAdapter dayAdapter;
    private CuffDistanceCheckAdapter cuffCheckAdapter;

    /**
     * Order matters here: sport_type must be read before initStyle and initPager branch on it, and
     * views must be bound before any init step touches them. initPager fills mTitleArrays, which
     * initIndicator needs, and it also replaces the pagerWidth set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle aheadData = getAheadData();
        sport_type = aheadData.getString("SPORT_TYPE");
        setContentView(R.layout.activity_sport_columnar);
        ButterKnife.bind(this);
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        pagerWidth = getScrenWidth();
        initStyle();
        initPager();
        initIndicator();
        // Started last, so the lists it leads to are built only after the layout and pager exist.
        getSportDate();
    }

    //获取运动数据
    private void getSportDate() {
        // Builds the request from the stored session id, user id and time plus the fixed "sport"
        // argument. enqueue runs it off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they may touch views.
        OpinionService service = retrofit.create(OpinionService.class);
        Call<SportsSBean> call = service.getSportDate(AppUserPreferenceUtil.getKeySessionid(), "sport", AppUserPreferenceUtil.getUserId(), BluetoothPreferenceUtils.getTime());
        //异步网络请求
        call.enqueue(new Callback<SportsSBean>() {
            @Override
            public void onResponse(Call<SportsSBean> call, Response<SportsSBean> response) {
                // body() is null for non-success responses, and the adapters treat that as an
                // empty list.
                sportDownBean = response.body();
                initRecycler();
            }

            @Override
            public void onFailure(Call<SportsSBean> call, Throwable t) {
                // Lists are still attached on failure so both recycler views get an adapter; with
                // sportDownBean null they show no rows.
                initRecycler();
                Toast.makeText(SportColumnarActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assigned in initStyle through initTitle for types "7" and "2".
     */
    private UITitleBar mTitleBar;

    /**
     * Step ("7") shows the step list and hides the distance list; distance ("2") does the reverse.
     * Both cases use the same title bar color, title color and background image.
     */
    private void initStyle() {
        switch (sport_type) {
            case "7":
                mTitleBar = initTitle(getString(R.string.bluetooth_step));
                mTitleBar.setBackgroundColor(ContextCompat.getColor(SportColumnarActivity.this, R.color.color_db));
                aySportBackgroundLl.setBackgroundResource(R.mipmap.step_bg);
                mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
                aySportRecyclerCheckRv.setVisibility(View.GONE);
                aySportRecyclerDayRv.setVisibility(View.VISIBLE);
                break;
            case "2":
                mTitleBar = initTitle(getString(R.string.bluetooth_distance));
                mTitleBar.setBackgroundColor(ContextCompat.getColor(SportColumnarActivity.this, R.color.color_db));
                aySportBackgroundLl.setBackgroundResource(R.mipmap.step_bg);
                mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
                aySportRecyclerCheckRv.setVisibility(View.VISIBLE);
                aySportRecyclerDayRv.setVisibility(View.GONE);
                break;
        }
        // Back action with a white arrow icon and no text; tapping it calls onTitleBack.
        UITitleBar.Action leftAction = new UITitleBar.Action() {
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
        };
        mTitleBar.addLeftAction(leftAction);
    }

    @Override
    protected void initImmersionBar() {
        // immersionBar is not set in this class; when it is null the status bar is left unstyled.
        if (immersionBar != null) {
            immersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.color_db)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    /**
     * Pager width in pixels, which ends up as three quarters of the screen width.
     */
    private int pagerWidth;

    /**
     * 初始化中间轮播
     */
    private void initPager() {
        // Must run before initIndicator, whose count and titles read this array.
        mTitleArrays = getResources().getStringArray(R.array.sport_list);
        List<Fragment> fragmentList = new ArrayList<>();
        initFragment();
        // "2" selects the distance fragments and every other type the step fragments, added in
        // day, week, month order so they line up with the titles by index.
        if (sport_type.equals("2")) {
            fragmentList.add(daySportFragment);
            fragmentList.add(weekSportFragment);
            fragmentList.add(monthSportFragment);
        } else {
            fragmentList.add(stepDayFragment);
            fragmentList.add(stepWeekFragment);
            fragmentList.add(stepMonthFragment);
        }
        aySportPanelVp.setOffscreenPageLimit(3);
        // Example: on a 1080 px wide screen the pager becomes 1080 * 3 / 4 = 810 px wide.
        pagerWidth = (int) (getScrenWidth() * 3f / 4f);
        ViewGroup.LayoutParams pagerLayoutParams = aySportPanelVp.getLayoutParams();
        // A view inflated from a layout normally already has params; the fallback keeps full
        // height.
        if (pagerLayoutParams == null) {
            pagerLayoutParams = new ViewGroup.LayoutParams(pagerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            pagerLayoutParams.width = pagerWidth;
        }
        aySportPanelVp.setLayoutParams(pagerLayoutParams);
        // A margin of -10 px makes neighbouring pages overlap slightly. MyTransformation is
        // applied to each page as it scrolls, and the true flag draws pages in reverse order.
        aySportPanelVp.setPageMargin(-10);
        aySportPanelVp.setPageTransformer(true, new MyTransformation());
        SportItemAdapter mCustomAdapter = new SportItemAdapter(getSupportFragmentManager(), mTitleArrays, fragmentList);
        aySportPanelVp.setAdapter(mCustomAdapter);
        // Keeps every page in memory, here three, so no fragment is destroyed when swiped away.
        aySportPanelVp.setOffscreenPageLimit(fragmentList.size());

    }

    /**
     * Creates only the three fragments the current type needs: "2" means distance and anything
     * else means step.
     */
    private void initFragment() {
        if (sport_type.equals("2")) {
            daySportFragment = new DaySportFragment();
            weekSportFragment = new WeekSportFragment();
            monthSportFragment = new MonthSportFragment();
        } else {
            stepDayFragment = new StepDayFragment();
            stepWeekFragment = new StepWeekFragment();
            stepMonthFragment = new StepMonthFragment();
        }
    }

    /**
     * Pager adapter over a fixed list, with titles and fragments matched by position. The title
     * array must have at least getCount() entries, or getPageTitle indexes past its end.
     */
    private class SportItemAdapter extends FragmentPagerAdapter {
        private String[] titleArray;
        private List<Fragment> fragmentList;

        public SportItemAdapter(FragmentManager fm, String[] titleArray, List<Fragment> fragmentList) {
            super(fm);
            this.titleArray = titleArray;
            this.fragmentList = fragmentList;
        }

        /**
         * notifyDataSetChanged makes the ViewPager re-read getCount and the items after the list
         * is swapped.
         */
        public void setFragmentData(List<Fragment> mList) {
            fragmentList = mList;
            notifyDataSetChanged();
        }

        public void setTitleArrayData(String[] titleArray) {
            this.titleArray = titleArray;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title array gives an empty tab label instead of an error.
            if (titleArray != null) {
                return titleArray[position];
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            // With a null list getCount returns 0, so the pager never asks for an item.
            if (fragmentList != null) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return (fragmentList != null) ? fragmentList.size() : 0;
        }
    }

    /**
     * Builds the tab strip from mTitleArrays, and adjust mode spreads the titles evenly across the
     * width. Tapping a title moves the pager, while ViewPagerHelper.bind feeds pager scrolling
     * back into the strip.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleArrays == null ? 0 : mTitleArrays.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colors are equal, so the color flip while swiping is not
                // visible and only the underline marks the current tab.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleArrays[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(SportColumnarActivity.this, R.color.white_c));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(SportColumnarActivity.this, R.color.white_c));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps the tab position it was built
                        // for.
                        aySportPanelVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives a fixed 50 dp line, 2 dp high with 1 dp corners, instead of
                // matching the title width. It accelerates at the start of a move and decelerates
                // at the end.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 50d));
                indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getAct(), R.color.white_c));
                return indicator;
            }


        });
        aySportTabTb.setNavigator(commonNavigator);
        // 必须放在, 初始化 fragment和其页面适配器 和 magicIndicator之后.
        ViewPagerHelper.bind(aySportTabTb, aySportPanelVp);
    }


    /**
     * Reads the default display width in pixels through the application instance, so it does not
     * need an activity.
     */
    public static int getScrenWidth() {
        WindowManager wm = (WindowManager) StrateApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Called from the network callback, so it runs after sportDownBean has been set. Both lists
     * get a vertical layout and a fresh adapter, but only the one made visible in initStyle is
     * seen.
     */
    private void initRecycler() {

        LinearLayoutManager distanceDayLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        distanceDayLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySportRecyclerDayRv.setLayoutManager(distanceDayLinearLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout.
        aySportRecyclerDayRv.setHasFixedSize(true);
        // Returning false never consumes the touch, so normal scrolling is unaffected.
        aySportRecyclerDayRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
        dayAdapter = new DayAdapter();
        aySportRecyclerDayRv.setAdapter(dayAdapter);


        LinearLayoutManager distanceCheckLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        distanceCheckLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySportRecyclerCheckRv.setLayoutManager(distanceCheckLinearLayoutManager);
        aySportRecyclerCheckRv.setHasFixedSize(true);
        aySportRecyclerCheckRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
        cuffCheckAdapter = new CuffDistanceCheckAdapter();
        aySportRecyclerCheckRv.setAdapter(cuffCheckAdapter);
    }

    /**
     * Rows for the distance view. Each entry of the physical fitness list shows its distance as
     * the count in color_db, its time in the month field and "米" as the unit.
     */
    private class CuffDistanceCheckAdapter extends RecyclerView.Adapter<CuffDistanceCheckAdapter.ViewHolder> {

        public CuffDistanceCheckAdapter() {
        }

        @Override
        public CuffDistanceCheckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(CuffDistanceCheckAdapter.ViewHolder holder, int position) {
            holder.mCountTv.setTextColor(getResources().getColor(R.color.color_db));
            // Concatenation turns the distance value into a String before it is shown.
            holder.mCountTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getDistance() + "");
            // INVISIBLE, unlike GONE, keeps the view's space so the row layout stays aligned.
            holder.mTimeTv.setVisibility(View.INVISIBLE);
            holder.mMonthTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getTime());
            holder.mUnitTv.setText("米");
        }

        @Override
        public int getItemCount() {
            // 请求失败时响应体为空
            if (sportDownBean == null || sportDownBean.getPhysicalFitnessList() == null) {
                return 0;
            }
            return sportDownBean.getPhysicalFitnessList().size();
        }

        /**
         * Looks up the four text views once per inflated row so binding does not search the layout
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView mTimeTv, mCountTv, mMonthTv, mUnitTv;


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
     * Step rows reuse the distance row layout, with the time in the month field, the step value as
     * the count, "步" as the unit and the time field hidden.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {

        public DayAdapter() {
        }

        @Override
        public DayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(DayAdapter.ViewHolder holder, int position) {

            holder.mMonthTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getTime());
            holder.mCountTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getStep());
            holder.mTimeTv.setVisibility(View.INVISIBLE);
            holder.mUnitTv.setText("步");
        }

        @Override
        public int getItemCount() {
            // 请求失败时响应体为空
            if (sportDownBean == null || sportDownBean.getPhysicalFitnessList() == null) {
                return 0;
            }
            return sportDownBean.getPhysicalFitnessList().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView mTimeTv, mCountTv, mMonthTv, mUnitTv;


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
