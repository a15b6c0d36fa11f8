package com.evvovik.stock.dszt.bluetooth.sport.fragment;

import com.evvovik.android.stock.netlayer.api.SportDownBean;
import com.evvovik.stock.dszt.bluetooth.sport.step.StepDayFragment;

/**
 * 距离（米） bar chart of one period (day here; the week and month pages override getTimeType), from
 * the same answer and in the same colour as the step chart.
 */
public class DaySportFragment extends StepDayFragment {
    @Override
    protected float value(SportDownBean.PhysicalFitnessListBean item) {
        return (float) item.getDistance();
    }

    @Override
    protected String label() {
        return "距离（米）";
    }
}
