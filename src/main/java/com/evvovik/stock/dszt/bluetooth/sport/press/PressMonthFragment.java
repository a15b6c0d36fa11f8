/*
 * Fetches blood-pressure readings for a month for the stored user and time over Retrofit and draws
 * them on an MPAndroidChart bar chart as two series, one of max and one of min values.
 * onActivityCreated builds the client, enqueues the request, styles the chart and shows a loading
 * dialog. The asynchronous callback hides the dialog, then either reveals the no-data text or
 * builds labels and values for showBarChart. The axis fields set in initBarChart are shared with
 * showBarChart, and onDestroyView cancels the pending call before the ButterKnife bindings are
 * cleared.
 */
package com.evvovik.stock.dszt.bluetooth.sport.press;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.PressDayBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PressMonthFragment extends BaseSubPage {
    /**
     * Kept across view re-creations so the same inflated hierarchy is reused instead of being
     * inflated again.
     */
    private View rootView;
    /**
     * Handle from the latest ButterKnife.bind; onDestroyView unbinds it, which sets barChart and
     * ftChartDataTv back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.ft_chart_data_tv)
    TextView ftChartDataTv;
    /**
     * The axis fields are assigned in initBarChart and read in showBarChart, so initBarChart has
     * to run before any response is drawn.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    private LimitLine limitLine;
    private PressDayBean sportDownBean;
    private Retrofit retrofit;
    /**
     * The in-flight request, kept so onDestroyView can cancel it.
     */
    private Call<PressDayBean> pressCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time; later calls detach the cached view from its old parent,
        // because Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sport, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            if (rootView.getParent() != null) {
                ViewGroup group = (ViewGroup) rootView.getParent();
                group.removeView(rootView);
            }
        }
        // Binding again on every call gives a fresh Unbinder, which is needed because the previous
        // one was used by onDestroyView and a second unbind throws.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retrofit must exist before getCharView, which creates the service from it; the Gson
        // converter turns the response JSON into PressDayBean.
        retrofit = new Retrofit
                .Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Only enqueues the request; Retrofit on Android delivers the callback on the main thread
        // after this method returns, so initBarChart below has already set the axes when
        // showBarChart runs.
        getCharView();
        initBarChart(barChart);
        // The dialog opened here is closed by hideLoadDlg in either callback.
        loadDlg();
    }

    private void getCharView() {
        OpinionService service = retrofit.create(OpinionService.class);
        // Sends the session id and user id from AppUserPreferenceUtil, the stored time from
        // BluetoothPreferenceUtils, the data type and the period "month"; the same call is stored
        // in pressCall for cancellation.
        Call<PressDayBean> pressDown = pressCall = service.getPressDown(AppUserPreferenceUtil.getKeySessionid()
                , "bloodPressure", AppUserPreferenceUtil.getUserId(), BluetoothPreferenceUtils.getTime(), "month");
        pressDown.enqueue(new Callback<PressDayBean>() {
            @Override
            public void onResponse(Call<PressDayBean> call, Response<PressDayBean> response) {
                // Hidden before the body check, so a null body still closes the dialog but leaves
                // the chart as it was.
                hideLoadDlg();
                sportDownBean = response.body();
                if (sportDownBean != null) {
                    // An empty list only reveals the no-data text; the chart is not touched.
                    if (sportDownBean.getPhysicalFitnessList().size() == 0) ftChartDataTv.setVisibility(View.VISIBLE);
                    else {
                        ftChartDataTv.setVisibility(View.GONE);
                        Collections.reverse(sportDownBean.getPhysicalFitnessList());
                        // LinkedHashMap keeps insertion order, which showBarChart relies on to
                        // pair each series with the colour at the same position: the first key
                        // gets color_press, the second gray_a.
                        LinkedHashMap<String, List<Float>> charData = new LinkedHashMap<>();
                        List<String> values = new ArrayList<>();
                        List<Float> pf = new ArrayList<>();
                        List<Float> avg = new ArrayList<>();
                        List<Integer> colors = Arrays.asList(getResources().getColor(R.color.color_press), getResources().getColor(R.color.gray_a));
                        List<PressDayBean.PhysicalFitnessListBean> physicalFitnessList = sportDownBean.getPhysicalFitnessList();
                        Collections.reverse(physicalFitnessList);
                        // Each reading adds its time label and max value at the same position, so
                        // index i in values, pf and avg refers to one reading; three readings give
                        // x positions 0, 1 and 2.
                        for (PressDayBean.PhysicalFitnessListBean physicalFitnessListBean : physicalFitnessList) {
                            values.add(physicalFitnessListBean.getTimeValue());
                            pf.add(Float.valueOf(physicalFitnessListBean.getMaxBp()));
                        }
                        // Second pass over the same list fills the min values in the same order.
                        for (PressDayBean.PhysicalFitnessListBean physicalFitnessListBean : physicalFitnessList) {
                            avg.add(Float.valueOf(physicalFitnessListBean.getMinBp()));
                        }
                        charData.put("收缩压", pf);
                        charData.put("舒张压", avg);
                        showBarChart(values, charData, colors);
                    }
                }
            }

            @Override
            public void onFailure(Call<PressDayBean> call, Throwable t) {
                // A call cancelled by onDestroyView also ends here; the check leaves the dialog
                // alone in that case, while a network or parsing error hides it and draws nothing.
                if (!call.isCanceled()) hideLoadDlg();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One-time styling: white background, drag, scaling and double-tap zoom off, no description, a
     * one-second linear animation, x labels at the bottom, left axis hidden so only the right axis
     * carries values, and the legend drawn as lines outside the chart.
     */
    private void initBarChart(BarChart mChart) {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);

        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        //是否可以拖曳
        mChart.setDragEnabled(false);
        //是否可以缩放 x和y轴, 默认是true
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawBorders(false);
        //设置描述
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        mChart.animateY(1000, Easing.Linear);
        mChart.animateX(1000, Easing.Linear);
        //获取X轴
        xAxis = mChart.getXAxis();
        //X轴的样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the x axis from labelling positions between whole numbers, which
        // matters because the formatter in showBarChart turns each x value into a list index.
        xAxis.setGranularity(1f);
        //左边Y轴
        leftAxis = mChart.getAxisLeft();
        //右边Y轴
        rightAxis = mChart.getAxisRight();

        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);

        leftAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        // Dashed right-axis grid with dash length 10, gap 10 and phase 0.
        rightAxis.enableGridDashedLine(10f, 10f, 0f);

        //图例相关
        legend = mChart.getLegend();
        //设置显示类型，LINE CIRCLE  SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //是否以水平方向排布 图例
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
    }

    /**
     * 分组柱状图的绘制
     *
     * @param xValues  x轴显示的数据
     * @param yValues  y轴的数据
     * @param colour   图例显示的颜色
     */
    public void showBarChart(
            final List<String> xValues,
            LinkedHashMap<String, List<Float>> yValues,
            @ColorRes List<Integer> colour) {
        // Builds one BarDataSet per map entry in iteration order, with each entry's x equal to its
        // list position, so every series shares x values 0..n-1; colour must hold at least as many
        // items as yValues has entries, or colour.get throws IndexOutOfBoundsException.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, List<Float>> e : yValues.entrySet()) {
            String legName = e.getKey();
            List<Float> yValue = e.getValue();
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < yValue.size(); i++) {
                BarEntry entry = new BarEntry(i, yValue.get(i));
                barEntries.add(entry);
            }
            BarDataSet barDataSet = new BarDataSet(barEntries, legName);
            initBarDataSet(barDataSet, colour.get(index));
            barDataSets.add(barDataSet);
            index++;
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates x to int and wraps it by the label count: with 5 labels, x 2.0 shows
                // label 2 and x 6 shows label 1. An empty xValues would divide by zero, but
                // getCharView only calls this with at least one reading.
                return xValues.get((int) value % xValues.size());
            }
        });
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Right-axis labels are truncated to whole numbers, so 120.7 shows as "120".
                return (int) value + "";
            }
        });
        BarData barData = new BarData(barDataSets);
        // Replaces any data set by an earlier response.
        barChart.setData(barData);
    }

    /**
     * The colour is used for the bars and their legend marker; form line width and size only size
     * that marker.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        //这个是小图例
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        //设置柱状图顶部数字不显示
        barDataSet.setDrawValues(false);
    }

    @Override
    public void onDestroyView() {
        // Cancel comes first so a pending callback ends in onFailure as cancelled instead of using
        // the views that unbind then nulls.
        if (pressCall != null) pressCall.cancel();
        super.onDestroyView();
        unbinder.unbind();
    }
}
