/*
 * Wires the fragment's RecyclerView field: the constructor looks up rv_plate_ingredient in source,
 * failing if it is absent or of the wrong type, and unbind sets the field back to null.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PagePlateIngredientFragment_ViewBinding implements Unbinder {
  private PagePlateIngredientFragment target;

  @UiThread
  public PagePlateIngredientFragment_ViewBinding(PagePlateIngredientFragment target, View source) {
    this.target = target;

    target.rvPlateIngredient = Utils.findRequiredViewAsType(source, R.id.rv_plate_ingredient, "field 'rvPlateIngredient'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePlateIngredientFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlateIngredient = null;
  }
}
