/*
 * Shows daily calorie records as a three-page chart pager (day, week, month) with a tab indicator
 * above it and a vertical list of values below. onCreate binds the views, builds the Retrofit
 * client and styles the title bar. It then builds the pager before the indicator, because
 * initIndicator reads mTitleArrays and binds to the adapter that initPager installs. The network
 * request runs last. Its success and failure callbacks both call initRecycler, so the list only
 * appears after the request ends. DayCaloriesAdapter reads the shared sportDownBean field to size
 * and fill its rows.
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
import com.evvovik.stock.dszt.bluetooth.sport.cal.CalDayFragment;
import com.evvovik.stock.dszt.bluetooth.sport.cal.CalMonthFragment;
import com.evvovik.stock.dszt.bluetooth.sport.cal.CalWeekFragment;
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

/***提供了柱状图显示按日记录运动数据
 *
 */
public class CaloriesColumnarActivity extends BasePage {
    @BindView(R.id.ay_sport_tab_tb)
    MagicIndicator aySportTabTb;
    @BindView(R.id.ay_sport_panel_vp)
    ViewPager aySportPanelVp;
    @BindView(R.id.ay_sport_background_ll)
    LinearLayout aySportBackgroundLl;
    @BindView(R.id.ay_sport_recycler_day_rv)
    RecyclerView aySportRecyclerDayRv;
    @BindView(R.id.ay_sport_recycler_check_rv)
    RecyclerView aySportRecyclerCheckRv;
    @BindView(R.id.ay_sport_btn_tv)
    TextView aySportBtnTv;

    /**
     * Tab titles come from R.array.sport_list. The title at index i labels fragment i, so this
     * array must follow the day, week, month order of the fragment list.
     */
    private String mTitleArrays[];

    private CalDayFragment daySportFragment;
    private CalWeekFragment weekSportFragment;
    private CalMonthFragment monthSportFragment;

    private UITitleBar mTitleBar;

    /**
     * First set to the full screen width in onCreate, then replaced in initPager with three
     * quarters of it. For example, a 1080 px wide screen gives 810.
     */
    private int pagerWidth;
    private DayCaloriesAdapter dayAdapter;
    /**
     * Holds the response body from getSportDate. It stays null until a usable response arrives,
     * and in that case the list shows no rows.
     */
    private SportsSBean sportDownBean;
    private Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_columnar);
        ButterKnife.bind(this);
        // The Gson converter maps the JSON response onto SportsSBean for the Callback below.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())//数据处理，这里使用Gson解析方式
                .build();

        pagerWidth =getScrenWidth();
        initStyle();
        //初始化fragment adapter
        initPager();
        //滚动菜单
        initIndicator();
        // Runs after the pager is built, because its callbacks create the list adapter that reads
        // the result.
        getSportDate();
    }

    /**
     * 网络获取数据
     */
    private void getSportDate() {
        // Sends the session id, the fixed type "sport", the user id and the stored time. enqueue
        // runs the call asynchronously, and on Android Retrofit delivers the callbacks on the main
        // thread, so they may touch views.
        retrofit.create(OpinionService.class).getSportDate(AppUserPreferenceUtil.getKeySessionid(), "sport",
                AppUserPreferenceUtil.getUserId(), BluetoothPreferenceUtils.getTime()).enqueue(new Callback<SportsSBean>() {
            @Override
            public void onResponse(Call<SportsSBean> call, Response<SportsSBean> response) {
                // Response.body() is null for a non-successful HTTP status, which leaves
                // getItemCount at 0.
                sportDownBean = response.body();
                initRecycler();
            }

            @Override
            public void onFailure(Call<SportsSBean> call, Throwable t) {
                // The list is still built on failure. It has no rows, because sportDownBean is
                // never set on this path, and the toast tells the user the request failed.
                initRecycler();
                Toast.makeText(CaloriesColumnarActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置布局
     */
    private void initStyle() {
        mTitleBar = initTitle(getString(R.string.bluetooth_calories));
        // The bottom button is not used on this screen, so it is removed from the layout.
        aySportBtnTv.setVisibility(View.GONE);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ca));
        aySportBackgroundLl.setBackgroundResource(R.mipmap.calories_bg);

        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_a));
        // The left action shows only the white back icon: getText returns null, so no label is
        // drawn, and a tap calls onTitleBack.
        UITitleBar.Action action = new UITitleBar.Action() {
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
        mTitleBar.addLeftAction(action);

    }

    @Override
    protected void initImmersionBar() {
        // immersionBar comes from the base page and may be null, in which case the status bar is
        // left as is. The bar uses the same color_ca as the title bar, with light text.
        if (immersionBar != null) {
            immersionBar
                    .fitsSystemWindows(true)      //使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.color_ca)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }


    private void initPager() {
        mTitleArrays = getResources().getStringArray(R.array.sport_list);
        List<Fragment> fragmentList = new ArrayList<>();

        initFragment();

        // This order fixes the page indices: 0 is day, 1 is week and 2 is month.
        fragmentList.add(daySportFragment);
        fragmentList.add(weekSportFragment);
        fragmentList.add(monthSportFragment);

        // With three pages, this call and the one at the end both keep every fragment alive, so
        // swiping never recreates them.
        aySportPanelVp.setOffscreenPageLimit(3);

        // Example: a 1080 px screen gives (int)(1080 * 3.0 / 4) = 810 px for the pager width.
        pagerWidth = (int) (getScrenWidth() * 3.0f / 4);
        ViewGroup.LayoutParams params = aySportPanelVp.getLayoutParams();
        // The layout params may be null if the pager has none yet. The fallback then fills the
        // parent's height at the computed width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(pagerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = pagerWidth;
        }
        aySportPanelVp.setLayoutParams(params);
        // A negative margin makes adjacent pages overlap by 50 px. Passing true to
        // setPageTransformer draws the pages in reverse order while MyTransformation animates
        // them.
        aySportPanelVp.setPageMargin(-50);
        //设置切换动画
        aySportPanelVp.setPageTransformer(true, new MyTransformation());
        CaloriesColumnarActivity.CaloriesItemAdapter caloriesItemAdapter = new CaloriesColumnarActivity.CaloriesItemAdapter(getSupportFragmentManager(), mTitleArrays, fragmentList);
        aySportPanelVp.setAdapter(caloriesItemAdapter);
        aySportPanelVp.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * 初始化多个fragment
     */
    private void initFragment() {
        daySportFragment = new CalDayFragment();
        weekSportFragment = new CalWeekFragment();
        monthSportFragment = new CalMonthFragment();
    }

    /**
     * 初始化title
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard gives an empty tab bar if the titles were never loaded.
                return mTitleArrays == null ? 0 : mTitleArrays.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorFlipPagerTitleView switches between its normal and selected colours partway
                // through a swipe. Both are set to white_c here, so the text never changes colour
                // and only the indicator line marks the current page. The final index lets each
                // title's click jump to its own page.
                SimplePagerTitleView commonPagerTitleView = new ColorFlipPagerTitleView(context);
                commonPagerTitleView.setText(mTitleArrays[index]);
                commonPagerTitleView.setTextSize(16);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(CaloriesColumnarActivity.this, R.color.white_c));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(CaloriesColumnarActivity.this, R.color.white_c));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aySportPanelVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY keeps the line at a fixed 50 dp wide. The accelerating start and
                // decelerating end make the line stretch and then catch up as the user swipes
                // between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(ContextCompat.getColor(getAct(), R.color.white_c));
                return indicator;
            }
        });

        aySportTabTb.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and
        // titles follow swipes as well as taps.
        ViewPagerHelper.bind(aySportTabTb, aySportPanelVp);
    }

    /**
     * 得到屏幕的宽度
     */
    public static int getScrenWidth() {
        // Goes through the application instance so it can be called statically, without an
        // activity. It returns the default display's width in pixels.
        return ((WindowManager) StrateApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /*** 3.底部recycler
     */
    private void initRecycler() {
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it skips a full relayout on each update.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aySportRecyclerDayRv.setLayoutManager(layoutManager);
        aySportRecyclerDayRv.setHasFixedSize(true);

        // Returning false never consumes the event, so the list's normal scrolling and touch
        // handling still run.
        aySportRecyclerDayRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else {
                }
                return false;
            }
        });

        // The adapter is created only when the request ends and reads sportDownBean when rows are
        // counted and bound.
        dayAdapter = new DayCaloriesAdapter();
        aySportRecyclerDayRv.setAdapter(dayAdapter);
    }

    /**
     * 设置多个fragment
     * 拉动fragment
     */
    private class CaloriesItemAdapter extends FragmentPagerAdapter {
        /**
         * The titles and fragments are kept by reference. getPageTitle and getItem index them by
         * the same position, so the titles must be at least as many as the fragments. The setters
         * replace a list and call notifyDataSetChanged so the pager reloads.
         */
        private String titleArray[];
        private List<Fragment> fragmentList;

        public CaloriesItemAdapter(FragmentManager fm, String[] titleArray, List<Fragment> fragmentList) {
            super(fm);
            this.titleArray = titleArray;
            this.fragmentList = fragmentList;
        }

        public void setFragmentData(List<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
            notifyDataSetChanged(); //通告UI线程更新界面数据
        }

        public void setTitleArrayData(String[] titleArray) {
            this.titleArray = titleArray;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray != null ? titleArray[position] : "";
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initFragment; FragmentPagerAdapter keeps it in the
            // FragmentManager after the first call.
            return fragmentList != null ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }
    }

    /**
     * 底部控件
     */
    private class DayCaloriesAdapter extends RecyclerView.Adapter<DayCaloriesAdapter.ViewHolder> {
        /**
         * Inflates one row per view holder with parent passed and attachToRoot false, so the row
         * gets the list's layout params without being added twice.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_fragment_distabce, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mCountTv.setTextColor(getResources().getColor(R.color.color_ca));
            holder.mUnitTv.setText("千卡");
            // The record's getCal value is converted to a double and divided by 1000. For example,
            // 2500 becomes 2.5, which is shown with the unit 千卡.
            double cal= Double.valueOf(sportDownBean.getPhysicalFitnessList().get(position).getCal())/1000;
            holder.mCountTv.setText(cal+"");
            holder.mTimeTv.setVisibility(View.INVISIBLE);//时间位置是空的
            holder.mMonthTv.setText(sportDownBean.getPhysicalFitnessList().get(position).getTime());
        }

        @Override
        public int getItemCount() {
            // Only the bean is checked for null; once it is present, its list is expected to be
            // non-null.
            return sportDownBean == null ? 0 : sportDownBean.getPhysicalFitnessList().size();
        }

        /**
         * Looks up the four text views once per inflated row, so binding a recycled row needs no
         * new search.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTimeTv;
            private TextView mCountTv;
            private TextView mMonthTv;
            private TextView mUnitTv;

            public ViewHolder(View view) {
                super(view);
                mTimeTv =  FUtil.findViewById(view,R.id.item_distance_time_tv);
                mCountTv = FUtil.findViewById(view,R.id.item_distance_count_tv);
                mMonthTv = FUtil.findViewById(view,R.id.item_distance_month_tv);
                mUnitTv = FUtil.findViewById(view,R.id.item_distance_unit_tv);
            }
        }
    }

}
