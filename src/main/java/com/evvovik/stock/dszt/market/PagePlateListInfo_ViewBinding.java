/*
 * Connects a PagePlateListInfo screen to its views. The constructor finds the pager and the tab
 * indicator by id under a root view and stores them in the screen's fields. unbind clears those
 * fields again.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.UINoMoveViewpager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagePlateListInfo_ViewBinding implements Unbinder {
  private PagePlateListInfo target;

  @UiThread
  public PagePlateListInfo_ViewBinding(PagePlateListInfo target) {
    // With no root view given, the window's decor view is used, so the screen's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePlateListInfo_ViewBinding(PagePlateListInfo target, View source) {
    this.target = target;

    target.vp_plate_page = Utils.findRequiredViewAsType(source, R.id.vp_plate_page, "field 'vp_plate_page'", UINoMoveViewpager.class);
    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateListInfo target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_plate_page = null;
    target.miCenterTab = null;
  }
}
