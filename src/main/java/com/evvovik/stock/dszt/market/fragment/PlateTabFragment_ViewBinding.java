/*
 * ButterKnife binder for PlateTabFragment. The constructor finds 14 views by id (three title rows,
 * four lists, five containers, a refresh layout and a bar chart) and writes them into the
 * fragment's fields, and unbind nulls them again.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment between bind and unbind. A null target means unbind has already run.
 */
public class PlateTabFragment_ViewBinding implements Unbinder {
  private PlateTabFragment target;

  @UiThread
  public PlateTabFragment_ViewBinding(PlateTabFragment target, View source) {
    this.target = target;

    target.rlIndustryTitle = Utils.findRequiredViewAsType(source, R.id.rl_industry_title, "field 'rlIndustryTitle'", RelativeLayout.class);
    target.rlConceptTitle = Utils.findRequiredViewAsType(source, R.id.rl_concept_title, "field 'rlConceptTitle'", RelativeLayout.class);
    target.rlTerritoryTitle = Utils.findRequiredViewAsType(source, R.id.rl_territory_title, "field 'rlTerritoryTitle'", RelativeLayout.class);
    target.rvIndustryList = Utils.findRequiredViewAsType(source, R.id.rv_industry_list, "field 'rvIndustryList'", RecyclerView.class);
    target.rvConceptList = Utils.findRequiredViewAsType(source, R.id.rv_concept_list, "field 'rvConceptList'", RecyclerView.class);
    target.rvQuickList = Utils.findRequiredViewAsType(source, R.id.rv_quick_list, "field 'rvQuickList'", RecyclerView.class);
    target.rvTerritoryList = Utils.findRequiredViewAsType(source, R.id.rv_territory_list, "field 'rvTerritoryList'", RecyclerView.class);
    target.llIndustryPlate = Utils.findRequiredViewAsType(source, R.id.ll_industry_plate, "field 'llIndustryPlate'", LinearLayout.class);
    target.llConceptPlate = Utils.findRequiredViewAsType(source, R.id.ll_concept_plate, "field 'llConceptPlate'", LinearLayout.class);
    target.llTerritoryPlate = Utils.findRequiredViewAsType(source, R.id.ll_territory_plate, "field 'llTerritoryPlate'", LinearLayout.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
    // Looked up as the MPAndroidChart BarChart type, so the layout element must be a BarChart or a
    // subclass of it.
    target.bcPlateInfo = Utils.findRequiredViewAsType(source, R.id.bc_plate_info, "field 'bcPlateInfo'", BarChart.class);
    target.llPlateInner = Utils.findRequiredViewAsType(source, R.id.ll_plate_inner, "field 'llPlateInner'", LinearLayout.class);
    target.llQuickPlate = Utils.findRequiredViewAsType(source, R.id.ll_quick_plate, "field 'llQuickPlate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlIndustryTitle = null;
    target.rlConceptTitle = null;
    target.rlTerritoryTitle = null;
    target.rvIndustryList = null;
    target.rvConceptList = null;
    target.rvQuickList = null;
    target.rvTerritoryList = null;
    target.llIndustryPlate = null;
    target.llConceptPlate = null;
    target.llTerritoryPlate = null;
    target.srLayoutRefresh = null;
    target.bcPlateInfo = null;
    target.llPlateInner = null;
    target.llQuickPlate = null;
  }
}
