/*
 * Binds and releases the three view fields of AddTicketBusinessActivity for ButterKnife. The
 * one-argument constructor searches the window's decor view. Each lookup is required, so a layout
 * missing one of these ids fails when binding.
 */
package com.evvovik.stock.dszt.room;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.lzj.sidebar.SideBarLayout;

public class AddTicketBusinessActivity_ViewBinding implements Unbinder {
  private AddTicketBusinessActivity target;

  @UiThread
  public AddTicketBusinessActivity_ViewBinding(AddTicketBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTicketBusinessActivity_ViewBinding(AddTicketBusinessActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTicketBusinessActivity target = this.target;
    // A second unbind throws. Clearing target first and then nulling the three view fields leaves
    // the activity holding no view references after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.sidebarView = null;
  }
}
