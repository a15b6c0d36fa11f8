/*
 * Shows four three-column grids of plates and a bar chart of net fund inflow. The plate grids
 * cover industry, concept and territory plates plus a fast-mover list. A PlatePresenter, built
 * lazily from the current page's activity, takes paged queries tagged with a type string. Its
 * callbacks in plateView use that tag to route each result to the matching adapter, and send
 * inflow lists into setBarChart. Loading starts on the first setUserVisibleHint call and then
 * repeats through mHandler until the fragment is paused, hidden or destroyed. Taps open a category
 * list page or a detail page for one plate.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.BasePageEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UIFundIn;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.MarketCfg;
import com.evvovik.stock.dszt.utils.GsonUtil;
import com.evvovik.stock.dszt.utils.OtherValueFormat;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.evvovik.stock.dszt.widget.StringAxisValueFormatter;
import com.evvovik.strategy.libmvp.mvp.presenter.PlatePresenter;
import com.evvovik.strategy.libmvp.mvp.view.PlateView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.wellebex.quotewidget.item.Stock;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PlateTabFragment extends BaseSubPage {
    /**
     * Message id taken from RtEnv when the fragment is constructed; queryIndexInfoRunnable sends
     * it and doHandleMessage matches on it to drive the polling loop.
     */
    private final int MSG_QUERY_INDEX_STOCK = RtEnv.makeMsgID();
    @BindView(R.id.ll_plate_inner)
    LinearLayout llPlateInner;
    @BindView(R.id.bc_plate_info)
    BarChart bcPlateInfo;
    @BindView(R.id.ll_industry_plate)
    LinearLayout llIndustryPlate;
    @BindView(R.id.ll_territory_plate)
    LinearLayout llTerritoryPlate;
    @BindView(R.id.ll_concept_plate)
    LinearLayout llConceptPlate;
    @BindView(R.id.ll_quick_plate)
    LinearLayout llQuickPlate;
    @BindView(R.id.rl_territory_title)
    RelativeLayout rlTerritoryTitle;
    @BindView(R.id.rl_industry_title)
    RelativeLayout rlIndustryTitle;
    @BindView(R.id.rl_concept_title)
    RelativeLayout rlConceptTitle;
    @BindView(R.id.rv_industry_list)
    RecyclerView rvIndustryList;
    @BindView(R.id.rv_concept_list)
    RecyclerView rvConceptList;
    @BindView(R.id.rv_territory_list)
    RecyclerView rvTerritoryList;
    @BindView(R.id.rv_quick_list)
    RecyclerView rvQuickList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Six references to one empty bean, shared by all four adapters as their first data set, so
     * each grid shows placeholder cells before any response arrives.
     */
    private List<UIPlateListBean> defaultPlateList;
    private BaseQuickAdapter conceptAdapter;
    private BaseQuickAdapter industryAdapter;
    private BaseQuickAdapter quickAdapter;
    private BaseQuickAdapter territoryAdapter;
    private PlatePresenter platePresenter;
    /**
     * Guards the one-time presenter setup and first full query in setUserVisibleHint, which can
     * run before the view exists.
     */
    private boolean isFirstRefresh = true;
    /**
     * Set in onPause so that onResume restarts polling only after a real pause, not on the first
     * resume.
     */
    private boolean isPause = false;
    private OtherValueFormat otherValueFormat;
    private View rootView;
    private String type = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused, so ButterKnife binds only once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_market_tab, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A View can have only one parent, so the cached root must be detached from its
            // previous container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters must exist before any presenter callback calls setNewData on them.
        initAdapter();
        otherValueFormat = new OtherValueFormat();
        bcPlateInfo.setNoDataText(getString(R.string.no_data));
        initClick();
        // Pull-to-refresh fires every query again and closes the indicator after 600 ms, without
        // waiting for the responses.
        srLayoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryPlateAll();
                refreshLayout.finishRefresh(600);
            }
        });
    }

    private void initClick() {
        // Each "more" header is throttled to one click per 500 ms and opens the list page with its
        // category tag: 4 industry, 2 concept, 1 territory, 12 fast movers.
        RxView.clicks(llIndustryPlate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PointReportHelper.getInstance().updateLog("行情", "板块", "行业板块", "点击", "更多", "", "", "", "");
                        skipPlateType("4");
                    }
                });

        RxView.clicks(llConceptPlate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PointReportHelper.getInstance().updateLog("行情", "板块", "概念板块", "点击", "更多", "", "", "", "");
                        skipPlateType("2");
                    }
                });

        RxView.clicks(llTerritoryPlate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PointReportHelper.getInstance().updateLog("行情", "板块", "地域板块", "点击", "更多", "", "", "", "");
                        skipPlateType("1");
                    }
                });

        // An empty tag makes skipPlateType open the inner-list page instead of the category list
        // page.
        RxView.clicks(llPlateInner).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        skipPlateType("");
                    }
                });

        RxView.clicks(llQuickPlate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PointReportHelper.getInstance().updateLog("行情", "板块", "快速涨幅", "点击", "更多", "", "", "", "");
                        skipPlateType("12");
                    }
                });
    }


    private void initAdapter() {
        // The same bean instance is added six times, so all placeholder rows are identical and
        // empty.
        defaultPlateList = new ArrayList<>();
        UIPlateListBean uiPlateListBean = new UIPlateListBean();
        defaultPlateList.add(uiPlateListBean);
        defaultPlateList.add(uiPlateListBean);
        defaultPlateList.add(uiPlateListBean);
        defaultPlateList.add(uiPlateListBean);
        defaultPlateList.add(uiPlateListBean);
        defaultPlateList.add(uiPlateListBean);

        // The industry, concept and territory grids share item_plate_info and onBindViewHoder, and
        // differ only by their data and the section label passed on click.
        configRecycleView(rvIndustryList, new GridLayoutManager(getContext(), 3));
        industryAdapter = new BaseQuickAdapter(R.layout.item_plate_info, defaultPlateList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                onBindViewHoder(helper, item);

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            // Reports six cells whatever the data size, so the grid always keeps a fixed two-row
            // shape of 3 by 2.
            @Override
            public int getItemCount() {
                return 6;
            }
        };

        // Binding attaches the adapter to the RecyclerView, which must happen before item clicks
        // can be delivered.
        industryAdapter.bindToRecyclerView(rvIndustryList);
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position, "行业板块");
            }
        });

        configRecycleView(rvConceptList, new GridLayoutManager(getContext(), 3));
        conceptAdapter = new BaseQuickAdapter(R.layout.item_plate_info, defaultPlateList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                onBindViewHoder(helper, item);
            }

            @Override
            protected int getDefItemViewType(int position) {

                return super.getDefItemViewType(position);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        };

        conceptAdapter.bindToRecyclerView(rvConceptList);
        conceptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position, "概念板块");
            }
        });

        configRecycleView(rvTerritoryList, new GridLayoutManager(getContext(), 3));

        territoryAdapter = new BaseQuickAdapter(R.layout.item_plate_info, defaultPlateList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                onBindViewHoder(helper, item);
            }

            @Override
            protected int getDefItemViewType(int position) {

                return super.getDefItemViewType(position);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        };
        territoryAdapter.bindToRecyclerView(rvTerritoryList);
        territoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position, "地域板块");
            }
        });

        configRecycleView(rvQuickList, new GridLayoutManager(getContext(), 3));
        // The fast-mover grid uses its own layout and shows the 5-minute change next to the
        // overall change. It does not override getItemCount, so its size follows the data. Fields
        // that are empty are left untouched in the recycled view.
        quickAdapter = new BaseQuickAdapter(R.layout.item_quick_plate, defaultPlateList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                UIPlateListBean uiPlateListBean = (UIPlateListBean) item;
                if (uiPlateListBean != null) {
                    if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiName())) {
                        helper.setText(R.id.tv_plate_name, uiPlateListBean.getConceptualClassiName());
                    }
                    if (!TextUtils.isEmpty(uiPlateListBean.getPxChangeRate())) {
                        TextStyleHelper.tvFormatterA(getContext(),
                                (TextView) helper.getView(R.id.tv_rise_amount),
                                uiPlateListBean.getPxChangeRate(),
                                false, true, true);
                    }
                    if (!TextUtils.isEmpty(uiPlateListBean.getMin5Chgpct())) {
                        TextStyleHelper.tvFormatterA(getContext(),
                                (TextView) helper.getView(R.id.tv_stock_quick),
                                uiPlateListBean.getMin5Chgpct(), false, true, true);
                    }

                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        quickAdapter.bindToRecyclerView(rvQuickList);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position, "快速涨跌幅");

            }
        });

    }


    /**
     * An empty type means the inner-plate list; any other value is passed as "plateType" to the
     * category list page.
     */
    private void skipPlateType(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("plateType", type);
        if (TextUtils.isEmpty(type)) {
            gotoPage("com.evvovik.stock.dszt.market.PagePlateMainInnerList", bundle);
        } else {
            gotoPage("com.evvovik.stock.dszt.market.PagePlateListInfo", bundle);
        }

    }

    /**
     * Receives presenter results; each list request is tagged with the type string it was sent
     * with, so responses can arrive in any order.
     */
    PlateView plateView = new PlateView() {
        @Override
        public void onRequestPlatePageListSuccess(BasePageEntity<List<UIPlateListBean>> uiPlateListBeans, String type) {
            // Tags match the query methods: "1" from queryPlate, "2" from queryConcept, "4" from
            // queryIndustry, and "" from queryQuick. Any other tag is ignored.
            switch (type) {

                case "1":
                    territoryAdapter.setNewData(uiPlateListBeans.getRecords());
                    break;
                case "2":
                    conceptAdapter.setNewData(uiPlateListBeans.getRecords());
                    break;
                case "4":
                    industryAdapter.setNewData(uiPlateListBeans.getRecords());
                    break;
                // The fast-mover query is sent with an empty tag, not "12", so it is matched here.
                case "":
                    quickAdapter.setNewData(uiPlateListBeans.getRecords());
                    break;

            }
        }

        @Override
        public void onRequestPlatePageListError(String Error) {
            toast(Error);
        }

        @Override
        public void onRequestPlateFundInSuccess(List<UIFundIn> uiFundInList) {
            // An empty or null list leaves the chart as it was; with no data set yet, the chart
            // shows its no-data text.
            if (uiFundInList != null && uiFundInList.size() > 0) {
                List<String> strings = new ArrayList<>();
                List<Float> floats = new ArrayList<>();
                for (UIFundIn uiFundIn : uiFundInList) {
                    if (uiFundIn != null) {
                        String fundName = uiFundIn.getConceptualClassiName();
                        // Names and values are added under the same condition, so the two lists
                        // stay index-aligned. An entry missing either field is dropped from both
                        // lists.
                        if (!TextUtils.isEmpty(fundName) && !TextUtils.isEmpty(uiFundIn.getNetFundIn())) {
                            // Long names are cut for axis labels; for example, a six-character
                            // name keeps its first four characters followed by "...".
                            if (fundName.length() > 4) {
                                fundName = fundName.substring(0, 4) + "...";
                            }
                            strings.add(fundName);
                        }
                        if (!TextUtils.isEmpty(fundName) && !TextUtils.isEmpty(uiFundIn.getNetFundIn())) {
                            floats.add((float) (MarketUtil.disposeBigDataHundred(uiFundIn.getNetFundIn())));
                        }
                    }
                }
                // The outer instance is named explicitly because this anonymous PlateView has no
                // setBarChart of its own.
                PlateTabFragment.this.setBarChart(strings, floats);
            }
        }

        @Override
        public void onRequestPlateFundInError(String Error) {
            toast(Error);
        }
    };

    /**
     * Configures a static chart (touch, zoom and scaling off; no description, legend or right
     * axis), then loads the bars. xValues supplies the bottom-axis labels, one per entry.
     */
    public void setBarChart(List<String> xValues, List<Float> yValues) {
        bcPlateInfo.getDescription().setEnabled(false);
        bcPlateInfo.setPinchZoom(false);
        bcPlateInfo.setScaleEnabled(false);
        bcPlateInfo.setTouchEnabled(false);
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(xValues);
        final XAxis xl = bcPlateInfo.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setTextSize(12f);
        xl.setDrawAxisLine(false);
        xl.setValueFormatter(formatter);
        // One label per name is requested so that every bar can carry its plate name.
        xl.setLabelCount(xValues.size());
        xl.setIsUsrIndex(true);


        final YAxis yl = bcPlateInfo.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // The left axis starts at zero and is hidden entirely; its maximum is set from the data in
        // setBarChartData.
        yl.setAxisMinimum(0f);
        yl.setDrawGridLines(false);
        yl.setDrawLabels(false);
        yl.setDrawAxisLine(false);
        yl.setInTake(true);

        bcPlateInfo.getAxisRight().setEnabled(false);
        bcPlateInfo.getLegend().setEnabled(false);
        // Data is loaded before the extra offsets are applied; the offsets leave room for the axis
        // labels below and the value labels above the bars.
        setBarChartData(yValues);
        bcPlateInfo.setExtraBottomOffset(15);
        bcPlateInfo.setExtraTopOffset(11);

    }

    /**
     * Builds one bar per non-null value and colours each one by sign. On the first call it creates
     * the data set; on later calls it updates the existing data set in place.
     */
    public void setBarChartData(List<Float> yValues) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        List<Integer> colors = new ArrayList<>();
        // maxValue tracks the largest bar magnitude for the axis maximum. flag records only
        // whether the last non-null value was zero, and that single value turns value labels on or
        // off for the whole set.
        float maxValue = 0;
        boolean flag = false;
        for (int i = 0; i < yValues.size(); i++) {
            if (yValues.get(i) != null) {
                // Bars are spaced two units apart: index 0, 1, 2 gives x = 0, 2, 4.
                float x = 1f * i + i;
                float y;
                float yMax;
                // Positive values draw red with their own height; negative values draw green, and
                // their absolute value counts toward the axis maximum.
                if (yValues.get(i) > 0) {
                    y = yValues.get(i);
                    yMax = y;
                    colors.add(ContextCompat.getColor(getContext(), R.color.plates_red_color));
                    flag = false;
                } else if (yValues.get(i) < 0) {
                    y = yValues.get(i);
                    yMax = Math.abs(yValues.get(i));
                    colors.add(ContextCompat.getColor(getContext(), R.color.plates_green_color));
                    flag = false;
                } else {
                    // zero value: draw a placeholder bar with a made-up height and hide the value labels
                    int k = 3 - i;
                    // The placeholder height falls and then rises with the index. For i = 0, 1, 2
                    // it is 3, 2, 1; for i = 3, 4, 5, k becomes 0, -1, -2 and is turned into 1, 2,
                    // 3.
                    if (k <= 0) {
                        k = Math.abs(k) + 1;
                    }
                    y = k;
                    yMax = k;
                    colors.add(ContextCompat.getColor(getContext(), R.color.default_bar_color));
                    flag = true;
                }
                // For example, values 5, -8 and 0 at indices 0, 1, 2 give magnitudes 5, 8 and 1,
                // so the axis maximum becomes 8.
                if (yMax > maxValue) {
                    maxValue = yMax;
                }
                values.add(new BarEntry(x, y));
            }
        }
        // With only non-positive values and no zeros, maxValue stays 0 and the axis maximum is set
        // to 0.
        bcPlateInfo.getAxisLeft().setAxisMaximum(maxValue);
        // Reuses the existing set so the chart keeps its settings. Both the data and the chart
        // must be notified before invalidate, so that bounds are recomputed.
        if (bcPlateInfo.getData() != null &&
                ((BarData) bcPlateInfo.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) bcPlateInfo.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            set1.setColors(colors);
            set1.setValueFormatter(otherValueFormat);
            // A trailing zero hides the value labels of every bar, and a trailing non-zero shows
            // them all.
            if (flag) {
                set1.setDrawValues(false);
            } else {
                set1.setDrawValues(true);

            }
            set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.search_border));
            ((BarData) bcPlateInfo.getData()).notifyDataChanged();
            bcPlateInfo.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setColors(colors);
            set1.setValueFormatter(otherValueFormat);
            if (flag) {
                set1.setDrawValues(false);
            } else {
                set1.setDrawValues(true);
            }
            //设置数值字体大小
            set1.setValueTextSize(12f);
            set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.search_border));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            // A bar width of 0.9 on a spacing of 2 leaves a gap about as wide as each bar.
            data.setBarWidth(0.9f);
            // set data
            this.bcPlateInfo.setData(data);
        }
        // Invalidate is needed on both paths to redraw the chart with the new entries.
        this.bcPlateInfo.invalidate();
    }

    /**
     * Opens the plate detail page for the tapped cell. The page gets the plate's code and name
     * plus a JSON list of every plate in the same adapter.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position, String section) {
        // The bounds check matters because the first three grids always report six cells, while
        // their data may hold fewer.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0
                && position < adapter.getData().size()) {
            UIPlateListBean uiPlateListBean = (UIPlateListBean) adapter.getData().get(position);
            // Placeholder beans have no code, so taps on cells not yet loaded do nothing.
            if (uiPlateListBean != null && !TextUtils.isEmpty(uiPlateListBean.getConceptualClassiCode())) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_PLATE_STOCK_CODE", uiPlateListBean.getConceptualClassiCode());
                if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiName())) {
                    bundle.putString("BUNDLE_PLATE_STOCK_NAME", uiPlateListBean.getConceptualClassiName());
                }
                // Every row in the adapter is copied, including rows with empty codes, and the
                // rows keep the grid's order.
                List<UIPlateListBean> uiPlateListBeans = adapter.getData();
                List<Stock> stocks = new ArrayList<>();
                for (int i = 0; i < uiPlateListBeans.size(); i++) {
                    Stock stock = new Stock();
                    stock.setStockcode(uiPlateListBeans.get(i).getConceptualClassiCode());
                    stock.setStockName(uiPlateListBeans.get(i).getConceptualClassiName());
                    stocks.add(stock);
                }
                // Serialised with GsonUtil so that the whole list fits into one Bundle string
                // under "key_stock".
                bundle.putString("key_stock", GsonUtil.Bean2Str(stocks));
                PointReportHelper.getInstance().updateLog("行情", "板块", section, "查看", uiPlateListBean.getConceptualClassiCode(), uiPlateListBean.getConceptualClassiName(), "", "", "");
                gotoPage("com.evvovik.stock.dszt.trade.PagePlateDetail", bundle);
            }
        }
    }

    /**
     * Shared binder for the three plate grids. It fills the name, the formatted change rate and
     * the top stock, and skips each field that is empty.
     */
    private void onBindViewHoder(BaseViewHolder holder, Object item) {
        UIPlateListBean uiPlateListBean = (UIPlateListBean) item;
        if (uiPlateListBean != null) {
            if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiName())) {
                holder.setText(R.id.tv_plate_name, uiPlateListBean.getConceptualClassiName());
            }

            if (!TextUtils.isEmpty(uiPlateListBean.getPxChangeRate())) {
                TextStyleHelper.tvFormatterA(getContext(),
                        (TextView) holder.getView(R.id.tv_plate_rose),
                        uiPlateListBean.getPxChangeRate(),
                        false, true, true);
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getTopStockName())) {
                holder.setText(R.id.tv_top_stock, uiPlateListBean.getTopStockName());
            }

        }

    }

    /**
     * Posts rather than querying directly, so that each poll goes through doHandleMessage on
     * mHandler.
     */
    private Runnable queryIndexInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler != null) {
                mHandler.sendMessage(Message.obtain(mHandler, MSG_QUERY_INDEX_STOCK));
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment visible to the user that is returning from onPause restarts polling,
        // again with a 3 second delay.
        if (getUserVisibleHint()) {
            if (isPause) {
                isPause = false;
                mHandler.postDelayed(queryIndexInfoRunnable, 3000);
            }
        }
    }

    /**
     * Removing the runnable stops the loop, because each poll only reschedules itself from
     * doHandleMessage.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(queryIndexInfoRunnable);
        isPause = true;
    }

    /**
     * Acts as the entry point for loading, because the first call sets up the presenter and sends
     * all queries whether or not the fragment is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If no current page exists yet, the presenter stays null and queryPlateAll retries
        // creating it on each later call.
        if (isFirstRefresh) {
            initPresenter();
            queryPlateAll();
            isFirstRefresh = false;
        }
        // Showing the fragment starts a poll after 3 seconds; hiding it cancels a pending
        // runnable. A message already queued in mHandler is not removed here.
        if (isVisibleToUser) {
            mHandler.postDelayed(queryIndexInfoRunnable, 3000);
        } else {
            mHandler.removeCallbacks(queryIndexInfoRunnable);
        }
    }

    /**
     * Clearing with null removes every pending runnable and message, which ends the polling loop
     * for good.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The presenter is bound to the activity of the page RtEnv reports as current; when there is
     * none, no presenter is created.
     */
    private void initPresenter() {
        if (RtEnv.getCurrPage() != null) {
            platePresenter = new PlatePresenter(RtEnv.getCurrPage().getAct(), plateView);
        }
    }

    /**
     * Sends all five requests together; each one answers through plateView independently.
     */
    private void queryPlateAll() {
        if (platePresenter == null) {
            initPresenter();
            if (platePresenter == null) {
                return;
            }
        }
        // The order of the five requests does not matter, because responses are routed by their
        // type tag, not by arrival order.
        queryConcept();
        queryIndustry();
        queryPlate();
        queryQuick();
        requestPlateMainInner();
    }


    /**
     * Requests the first page of six category-4 plates with sort type "1", matching the six-cell
     * grid.
     */
    private void queryIndustry() {

        String queryData = StringMapper.newMap("category", "4")
                .put("page", 1)
                .put("pageSize", 6)
                .put("sortType", "1")
                .toString();
        platePresenter.requesConstituentList(queryData, "4");
    }

    /**
     * Sends no category and uses sort type "12", the same code the fast-mover "more" click passes
     * as plateType.
     */
    private void queryQuick() {
        String queryData = StringMapper.newMap("page", 1)
                .put("pageSize", 6)
                .put("sortType", "12")
                .toString();

        platePresenter.requesConstituentList(queryData, "");
    }


    /**
     * Sends an empty JSON object as the request parameters.
     */
    private void requestPlateMainInner() {
        String params = "{}";
        platePresenter.requestPlateMainInner(params);
    }

    /**
     * Same paging as the other category queries, for category "2".
     */
    private void queryConcept() {
        String queryData = StringMapper.newMap("category", "2")
                .put("page", 1)
                .put("pageSize", 6)
                .put("sortType", "1")
                .toString();
        platePresenter.requesConstituentList(queryData, "2");
    }

    /**
     * Same paging as the other category queries, for category "1"; the result fills the territory
     * grid.
     */
    private void queryPlate() {
        String queryData = StringMapper.newMap("category", "1")
                .put("page", 1)
                .put("pageSize", 6)
                .put("sortType", "1")
                .toString();

        platePresenter.requesConstituentList(queryData, "1");
    }


    /**
     * Handles the poll message sent by queryIndexInfoRunnable.
     */
    @Override
    public boolean doHandleMessage(Message msg) {
        if (msg.what == MSG_QUERY_INDEX_STOCK) {
            // refresh during trading hours, then poll again in 10 seconds
            if (MarketCfg.isTradeTime()) {
                queryPlateAll();
            }
            // The repost happens outside trading hours too, so the loop keeps checking every 10
            // seconds until it is cancelled.
            mHandler.postDelayed(queryIndexInfoRunnable, 10000);
        }
        // Returns true for every message, including ones it does not act on.
        return true;
    }
}
