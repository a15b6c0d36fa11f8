/*
 * Connects a PageMessage screen to its layout. Each view it needs is looked up by id, cast, and
 * stored into the target's fields, and two clickable layouts forward their clicks to the target's
 * onClick. Construction must happen after the layout is set, because every lookup is required and
 * fails when its id is absent. unbind reverses all of this exactly once, nulling the fields and
 * detaching both listeners.
 */
package com.evvovik.stock.dszt.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageMessage_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PageMessage target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f090a0f;

  private View view7f090a4b;

  @UiThread
  public PageMessage_ViewBinding(PageMessage target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageMessage_ViewBinding(final PageMessage target, View source) {
    this.target = target;

    View view;
    target.iv_message_header = Utils.findRequiredViewAsType(source, R.id.iv_message_header, "field 'iv_message_header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_att_layout, "field 'rl_att_layout' and method 'onClick'");
    target.rl_att_layout = Utils.castView(view, R.id.rl_att_layout, "field 'rl_att_layout'", RelativeLayout.class);
    view7f090a0f = view;
    // The debounced listener stops rapid repeat taps from calling onClick several times; both
    // layouts share target.onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_message_system, "field 'rv_message_system' and method 'onClick'");
    target.rv_message_system = Utils.castView(view, R.id.rv_message_system, "field 'rv_message_system'", RelativeLayout.class);
    view7f090a4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_atten_message = Utils.findRequiredViewAsType(source, R.id.tv_atten_message, "field 'tv_atten_message'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_message_system = Utils.findRequiredViewAsType(source, R.id.iv_message_system, "field 'iv_message_system'", ImageView.class);
    target.tv_system_content = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'tv_system_content'", TextView.class);
    target.tv_system_time = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tv_system_time'", TextView.class);
    target.mRecyclerRv = Utils.findRequiredViewAsType(source, R.id.ay_mine_recycler_rv, "field 'mRecyclerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageMessage target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_message_header = null;
    target.rl_att_layout = null;
    target.rv_message_system = null;
    target.tv_atten_message = null;
    target.tv_message_time = null;
    target.iv_message_system = null;
    target.tv_system_content = null;
    target.tv_system_time = null;
    target.mRecyclerRv = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the target.
    view7f090a0f.setOnClickListener(null);
    view7f090a0f = null;
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
  }
}
