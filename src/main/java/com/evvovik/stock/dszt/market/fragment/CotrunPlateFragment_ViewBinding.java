/*
 * Connects CotrunPlateFragment's three view fields to views in the inflated layout and clears them
 * again. The constructor looks each id up with findRequiredViewAsType, which throws if the view is
 * missing or of another type. unbind nulls the fields.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CotrunPlateFragment_ViewBinding implements Unbinder {
  private CotrunPlateFragment target;

  @UiThread
  public CotrunPlateFragment_ViewBinding(CotrunPlateFragment target, View source) {
    this.target = target;

    target.llContentData = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'llContentData'", LinearLayout.class);
    target.rvCotrunPlate = Utils.findRequiredViewAsType(source, R.id.rv_cotrun_plate, "field 'rvCotrunPlate'", RecyclerView.class);
    target.srLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CotrunPlateFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentData = null;
    target.rvCotrunPlate = null;
    target.srLayoutRefresh = null;
  }
}
