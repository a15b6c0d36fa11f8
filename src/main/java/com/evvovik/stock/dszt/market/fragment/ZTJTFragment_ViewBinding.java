/*
 * ButterKnife.bind finds and instantiates this class for ZTJTFragment. Its constructor looks up
 * each annotated view in the inflated layout, stores it in the fragment's fields, and attaches
 * debouncing click listeners that forward to the fragment's onClick or onViewClicked. unbind
 * reverses this: it clears the fields and detaches the listeners, and it may be called only once.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.ShapeImageView;
import com.evvovik.stock.dszt.widget.WrapHeightAndScrollableViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZTJTFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ZTJTFragment target;

  /**
   * The views that carry listeners are kept so unbind can detach those listeners later.
   */
  private View tvShowAllBinding;

  private View btnNotStartBinding;

  private View btnEndBinding;

  private View llStartingBinding;

  private View ivLookBackBinding;

  @UiThread
  public ZTJTFragment_ViewBinding(ZTJTFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string is used in that error message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", WrapHeightAndScrollableViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // findRequiredView and castView fetch one view that serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_show_all, "field 'mShowAllTextView' and method 'onClick'");
    target.mShowAllTextView = Utils.castView(view, R.id.tv_show_all, "field 'mShowAllTextView'", TextView.class);
    tvShowAllBinding = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWatchPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_people_count, "field 'tvWatchPeopleCount'", TextView.class);
    target.ttdata = Utils.findRequiredViewAsType(source, R.id.ttdata, "field 'ttdata'", TextView.class);
    // The four action controls share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_not_start, "field 'btnNotStart' and method 'onViewClicked'");
    target.btnNotStart = Utils.castView(view, R.id.btn_not_start, "field 'btnNotStart'", QMUIRoundButton.class);
    btnNotStartBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", QMUIRoundButton.class);
    btnEndBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_starting, "field 'llStarting' and method 'onViewClicked'");
    target.llStarting = Utils.castView(view, R.id.ll_starting, "field 'llStarting'", LinearLayout.class);
    llStartingBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_back, "field 'ivLookBack' and method 'onViewClicked'");
    target.ivLookBack = Utils.castView(view, R.id.iv_look_back, "field 'ivLookBack'", QMUIRoundButton.class);
    ivLookBackBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'mPlayImageView'", ShapeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTJTFragment target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment once its view is gone.
    target.mViewpager = null;
    target.mSlidingTabLayout = null;
    target.mShowAllTextView = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvWatchPeopleCount = null;
    target.ttdata = null;
    target.btnNotStart = null;
    target.btnEnd = null;
    target.llStarting = null;
    target.ivLookBack = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.mPlayImageView = null;

    // Detaching the listeners stops the views from holding references back to the fragment.
    tvShowAllBinding.setOnClickListener(null);
    tvShowAllBinding = null;
    btnNotStartBinding.setOnClickListener(null);
    btnNotStartBinding = null;
    btnEndBinding.setOnClickListener(null);
    btnEndBinding = null;
    llStartingBinding.setOnClickListener(null);
    llStartingBinding = null;
    ivLookBackBinding.setOnClickListener(null);
    ivLookBackBinding = null;
  }
}
