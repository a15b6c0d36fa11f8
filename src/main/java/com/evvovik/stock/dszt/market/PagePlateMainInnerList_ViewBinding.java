/*
 * Connects a PagePlateMainInnerList screen to its views. The pager and the MagicIndicator tab
 * strip are looked up by id under a root view and written into the screen's fields. unbind nulls
 * those fields, and it may run only once for each binding.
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

public class PagePlateMainInnerList_ViewBinding implements Unbinder {
  private PagePlateMainInnerList target;

  @UiThread
  public PagePlateMainInnerList_ViewBinding(PagePlateMainInnerList target) {
    // The decor view is used as the root, so this must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagePlateMainInnerList_ViewBinding(PagePlateMainInnerList target, View source) {
    this.target = target;

    target.vp_plate_page = Utils.findRequiredViewAsType(source, R.id.vp_plate_page, "field 'vp_plate_page'", UINoMoveViewpager.class);
    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.mi_center_tab, "field 'miCenterTab'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateMainInnerList target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_plate_page = null;
    target.miCenterTab = null;
  }
}
