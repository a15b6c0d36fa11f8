/*
 * Binds the views of a layout to the fields of PageTabMy and sends their clicks to its onClick
 * method, then undoes both. The constructor looks each view up by resource id inside source and
 * casts it to the type the target field declares. It stores the view on the target and, for
 * clickable views, also keeps it in a private field here and installs a listener that forwards to
 * target.onClick(v). unbind later nulls every target field and uses those private fields to remove
 * every listener, so the pair must run in that order, and unbind only once.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

/**
 * Implements Unbinder so the caller can keep this object and later release everything it bound
 * with one unbind call.
 */
public class PageTabMy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null here marks the bindings as
   * already released.
   */
  private PageTabMy target;

  /**
   * Each view field below keeps one clickable view only so unbind can detach its listener without
   * looking it up again. All twenty are written once in the constructor and nulled in unbind.
   */
  private View view7f0907be;

  private View view7f09077f;

  private View view7f0907c2;

  private View view7f0907a6;

  private View view7f090780;

  private View view7f0907c0;

  private View view7f09077d;

  private View view7f090777;

  private View view7f0907bc;

  private View view7f090733;

  private View view7f09072b;

  private View view7f0907bd;

  private View view7f09019e;

  private View view7f09077e;

  private View view7f090c1c;

  private View view7f090788;

  private View view7f0907bb;

  private View view7f0903ba;

  private View view7f0903b9;

  private View view7f090269;

  /**
   * Must run on the UI thread. A lookup throws if source lacks the id or the view has another
   * type; fields assigned before that point stay set, so the target can end up partly bound.
   */
  @UiThread
  public PageTabMy_ViewBinding(final PageTabMy target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, then stored on the target and in this binding's
    // own field.
    View view;
    // The description string is used only in the exception message when the id is missing. It
    // names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.ll_user_opinion, "field 'll_user_opinion' and method 'onClick'");
    target.ll_user_opinion = Utils.castView(view, R.id.ll_user_opinion, "field 'll_user_opinion'", LinearLayout.class);
    view7f0907be = view;
    // The library's debouncing listener drops a further click that comes before the main thread
    // has re-enabled clicks. Its enabled flag is shared by all such listeners, so a quick tap on
    // another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click bound in this constructor reaches this same method, so the fragment can only
        // tell them apart through the view v it is passed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_notice, "field 'llMeNotice' and method 'onClick'");
    target.llMeNotice = Utils.castView(view, R.id.ll_me_notice, "field 'llMeNotice'", LinearLayout.class);
    view7f09077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_vip, "field 'llUserVip' and method 'onClick'");
    target.llUserVip = Utils.castView(view, R.id.ll_user_vip, "field 'llUserVip'", LinearLayout.class);
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spmn, "field 'llSpmn' and method 'onClick'");
    target.llSpmn = Utils.castView(view, R.id.ll_spmn, "field 'llSpmn'", LinearLayout.class);
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener. Because of that
    // they have no private field here, and unbind only nulls their target field.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_describe = Utils.findRequiredViewAsType(source, R.id.tv_user_describe, "field 'tv_user_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_me_setting, "field 'll_me_setting' and method 'onClick'");
    target.ll_me_setting = Utils.castView(view, R.id.ll_me_setting, "field 'll_me_setting'", LinearLayout.class);
    view7f090780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_remaining, "field 'll_user_remaining' and method 'onClick'");
    target.ll_user_remaining = Utils.castView(view, R.id.ll_user_remaining, "field 'll_user_remaining'", LinearLayout.class);
    view7f0907c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_message, "field 'll_me_message' and method 'onClick'");
    target.ll_me_message = Utils.castView(view, R.id.ll_me_message, "field 'll_me_message'", LinearLayout.class);
    view7f09077d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_go, "field 'll_login_go' and method 'onClick'");
    target.ll_login_go = Utils.castView(view, R.id.ll_login_go, "field 'll_login_go'", LinearLayout.class);
    view7f090777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_infos, "field 'll_user_infos' and method 'onClick'");
    target.ll_user_infos = Utils.castView(view, R.id.ll_user_infos, "field 'll_user_infos'", LinearLayout.class);
    view7f0907bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although it is a LinearLayout like the clickable rows, ll_user_sign gets no click handler
    // and no private field.
    target.ll_user_sign = Utils.findRequiredViewAsType(source, R.id.ll_user_sign, "field 'll_user_sign'", LinearLayout.class);
    target.tv_login_befer = Utils.findRequiredViewAsType(source, R.id.tv_login_befer, "field 'tv_login_befer'", TextView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_appreciation_service, "field 'll_appreciation_service' and method 'onClick'");
    target.ll_appreciation_service = Utils.castView(view, R.id.ll_appreciation_service, "field 'll_appreciation_service'", LinearLayout.class);
    view7f090733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_me, "field 'll_about_me' and method 'onClick'");
    target.ll_about_me = Utils.castView(view, R.id.ll_about_me, "field 'll_about_me'", LinearLayout.class);
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_machine, "field 'll_user_machine' and method 'onClick'");
    target.ll_user_machine = Utils.castView(view, R.id.ll_user_machine, "field 'll_user_machine'", LinearLayout.class);
    view7f0907bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id and the field name differ here (ay_set_blue_ll feeds mBlueLl), so renaming one
    // side means updating the id, the field and the description together.
    view = Utils.findRequiredView(source, R.id.ay_set_blue_ll, "field 'mBlueLl' and method 'onClick'");
    target.mBlueLl = Utils.castView(view, R.id.ay_set_blue_ll, "field 'mBlueLl'", LinearLayout.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_notes, "field 'mNotesLl' and method 'onClick'");
    target.mNotesLl = Utils.castView(view, R.id.ll_me_notes, "field 'mNotesLl'", LinearLayout.class);
    view7f09077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound from the id time_limit to mLimitTime without a listener.
    target.mLimitTime = Utils.findRequiredViewAsType(source, R.id.time_limit, "field 'mLimitTime'", TextView.class);
    // This view is cast to TextView, not LinearLayout, so the layout must declare
    // tv_improve_user_profile as a TextView or a subclass of it, or the cast throws.
    view = Utils.findRequiredView(source, R.id.tv_improve_user_profile, "field 'mImproveUserProfile' and method 'onClick'");
    target.mImproveUserProfile = Utils.castView(view, R.id.tv_improve_user_profile, "field 'mImproveUserProfile'", TextView.class);
    view7f090c1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a RecyclerView with no listener. Any adapter or layout manager has to be set
    // elsewhere.
    target.mVIPRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recycler_view, "field 'mVIPRecyclerView'", RecyclerView.class);
    // Looked up without a cast, so this field accepts whatever View type the layout declares for
    // v_vip_empty.
    target.v_vip_empty = Utils.findRequiredView(source, R.id.v_vip_empty, "field 'v_vip_empty'");
    // From here on, clickable views are not stored on the target; the description mentions only
    // the method. The private field is the only reference kept, and unbind uses it to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_my_service, "method 'onClick'");
    view7f090788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_help, "method 'onClick'");
    view7f0907bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_my_call_ll, "method 'onClick'");
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_me_complain_ll, "method 'onClick'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zixun, "method 'onClick'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTabMy target = this.target;
    // A second call finds target already null and throws rather than doing nothing, so callers
    // must call unbind exactly once after construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the target first, and the local copy keeps it reachable for the rest of
    // this method.
    this.target = null;

    // After this, fragment code that touches these fields gets null, so anything that may run
    // after unbind has to check for it.
    target.ll_user_opinion = null;
    target.llMeNotice = null;
    target.llUserVip = null;
    target.llSpmn = null;
    target.tv_user_name = null;
    target.tv_user_describe = null;
    target.ll_me_setting = null;
    target.ll_user_remaining = null;
    target.ll_me_message = null;
    target.tv_message_count = null;
    target.ll_login_go = null;
    target.ll_user_infos = null;
    target.ll_user_sign = null;
    target.tv_login_befer = null;
    target.iv_user_header = null;
    target.ll_appreciation_service = null;
    target.ll_about_me = null;
    target.ll_user_machine = null;
    target.mBlueLl = null;
    target.mNotesLl = null;
    target.mLimitTime = null;
    target.mImproveUserProfile = null;
    target.mVIPRecyclerView = null;
    target.v_vip_empty = null;

    // Removing the listener drops the anonymous class that captures target, so a view that lives
    // on no longer keeps the fragment reachable that way. Nulling the field then leaves this
    // binding holding no views.
    view7f0907be.setOnClickListener(null);
    view7f0907be = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f090780.setOnClickListener(null);
    view7f090780 = null;
    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
    view7f09077d.setOnClickListener(null);
    view7f09077d = null;
    view7f090777.setOnClickListener(null);
    view7f090777 = null;
    view7f0907bc.setOnClickListener(null);
    view7f0907bc = null;
    view7f090733.setOnClickListener(null);
    view7f090733 = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
    view7f0907bd.setOnClickListener(null);
    view7f0907bd = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09077e.setOnClickListener(null);
    view7f09077e = null;
    view7f090c1c.setOnClickListener(null);
    view7f090c1c = null;
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
    view7f0907bb.setOnClickListener(null);
    view7f0907bb = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
    // Last of the stored views. Adding a new clickable view means a field, a lookup block in the
    // constructor and a matching pair of lines here, or its listener would never be removed.
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
  }
}
