/*
 * Shows one value per time slot as a bar chart, fetched through the "sport" request for the period
 * that getTimeType returns. onActivityCreated builds the Retrofit client, starts getCharView, sets
 * up the chart and calls loadDlg. onResponse turns each list item into a bar at its index, with
 * its time value as the label. The value, label and color hooks decide what is plotted and how,
 * with steps in color_db by default, so the distance and calorie pages reuse the whole flow by
 * overriding them.
 */
package com.evvovik.stock.dszt.bluetooth.sport.step;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.SportDownBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.strategy.libmvp.mvp.model.service.OpinionService;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 步数（步） bar chart of one period (day here; the week and month pages override getTimeType).
 * The distance and calorie charts read the same answer and override value, label and color.
 */
public class StepDayFragment extends BaseSubPage {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.ft_chart_data_tv)
    TextView ftChartDataTv;
    private XAxis xAxis;
    private YAxis rightAxis;
    private Retrofit retrofit;

    /**
     * Sent as the period of the request; the week and month pages override it.
     */
    protected String getTimeType() {
        return "day";
    }

    /**
     * Height of one bar. The calorie chart overrides this to divide getCal by 1000, and the
     * distance chart returns getDistance.
     */
    protected float value(SportDownBean.PhysicalFitnessListBean item) {
        return (float) item.getStep();
    }

    /**
     * Legend text of the data set, used in showBarChart.
     */
    protected String label() {
        return "步数（步）";
    }

    /**
     * Returns a color resource id, not a color value; showBarChart resolves it with getResources.
     */
    protected int color() {
        return R.color.color_db;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused. A returning view may still have its old parent, which Android
        // forbids when adding it again, so it is detached first.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sport, container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Needed on every onCreateView because onDestroyView unbinds and sets the view fields to
        // null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        retrofit = new Retrofit
                .Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Callbacks come on the main thread after this method returns, so xAxis, which
        // initBarChart sets, is ready when showBarChart runs.
        getCharView();
        initBarChart(barChart);
        loadDlg();
    }

    private void getCharView() {
        OpinionService service = retrofit.create(OpinionService.class);
        Call<SportDownBean> call = service.getSportDown(AppUserPreferenceUtil.getKeySessionid()
                , "sport", AppUserPreferenceUtil.getUserId(), BluetoothPreferenceUtils.getTime(), getTimeType());
        call.enqueue(new Callback<SportDownBean>() {
            @Override
            public void onResponse(Call<SportDownBean> call, Response<SportDownBean> response) {
                // The fields are null once onDestroyView has unbound them. This request is not
                // cancelled, so an answer that arrives after the view is gone is dropped here.
                if (ftChartDataTv == null || barChart == null) return;
                hideLoadDlg();
                SportDownBean bean = response.body();
                // A null body, for example from an error status, is treated like an empty list and
                // shows the no-data text.
                if (bean == null) ftChartDataTv.setVisibility(View.VISIBLE);
                else {
                    if (bean.getPhysicalFitnessList().size() == 0) ftChartDataTv.setVisibility(View.VISIBLE);
                    else {
                        ftChartDataTv.setVisibility(View.GONE);
                        List<String> values = new ArrayList<>();
                        List<BarEntry> entries = new ArrayList<>();
                        for (SportDownBean.PhysicalFitnessListBean item : bean.getPhysicalFitnessList()) {
                            // value(item) gives the bar height and the label count gives its x, so
                            // bar i pairs with label i. For example, two items give bars at 0 and
                            // 1.
                            entries.add(new BarEntry(values.size(), value(item)));
                            values.add(item.getTimeValue());
                        }
                        showBarChart(values, entries);
                    }
                }
            }

            @Override
            public void onFailure(Call<SportDownBean> call, Throwable t) {
                // Skipped once the view is unbound; otherwise a failed request shows the no-data
                // text.
                if (ftChartDataTv == null) return;
                hideLoadDlg();
                ftChartDataTv.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initBarChart(BarChart mChart) {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        mChart.animateY(1000, Easing.Linear);
        mChart.animateX(1000, Easing.Linear);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one x label per whole step, which matches the integer bar positions.
        xAxis.setGranularity(1f);
        YAxis leftAxis = mChart.getAxisLeft();
        rightAxis = mChart.getAxisRight();
        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        // Only the right axis remains, with dashed grid lines. Drag, zoom and scaling are turned
        // off above, so the chart does not move.
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    private void showBarChart(final List<String> xValues, List<BarEntry> entries) {
        BarDataSet barDataSet = new BarDataSet(entries, label());
        barDataSet.setColor(getResources().getColor(color()));
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the index inside the list: with four labels, position 5 maps to
                // index 1.
                return xValues.get((int) value % xValues.size());
            }
        });
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        barChart.setData(new BarData(barDataSets));
        // Redraws the chart so the new bars show.
        barChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets barChart and ftChartDataTv to null, which the onResponse and onFailure
        // guards check for.
        unbinder.unbind();
    }
}
