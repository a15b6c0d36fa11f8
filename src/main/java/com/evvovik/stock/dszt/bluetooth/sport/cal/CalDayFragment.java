package com.evvovik.stock.dszt.bluetooth.sport.cal;

import com.evvovik.android.stock.netlayer.api.SportDownBean;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.bluetooth.sport.step.StepDayFragment;

/**
 * 卡路里（千卡） bar chart of one period (day here; the week and month pages override getTimeType), from
 * the same answer as the step chart.
 */
public class CalDayFragment extends StepDayFragment {
    @Override
    protected float value(SportDownBean.PhysicalFitnessListBean item) {
        return (float) (item.getCal() / 1000);
    }

    @Override
    protected String label() {
        return "卡路里（千卡）";
    }

    @Override
    protected int color() {
        return R.color.color_ca;
    }
}
