/*
 * Connects SCYDFragment's fields and click handlers to the inflated layout. The constructor looks
 * up each view by id, stores it in the fragment's matching field, and gives the six clickable
 * views a debouncing listener that forwards to onClick or onViewClicked. It keeps each clickable
 * view so unbind can clear it later. unbind reverses all of this and may run only once.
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

public class SCYDFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind call.
   */
  private SCYDFragment target;

  /**
   * The views that received listeners, kept so unbind can detach them after the fragment's fields
   * are cleared.
   */
  private View showAllClickView;
  private View playClickView;
  private View notStartClickView;
  private View endClickView;
  private View startingClickView;
  private View lookBackClickView;

  @UiThread
  public SCYDFragment_ViewBinding(final SCYDFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", WrapHeightAndScrollableViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // One lookup serves both the field and the click handler. The description names both so a
    // failure message points to each.
    view = Utils.findRequiredView(source, R.id.tv_show_all, "field 'mShowAllTextView' and method 'onClick'");
    target.mShowAllTextView = Utils.castView(view, R.id.tv_show_all, "field 'mShowAllTextView'", TextView.class);
    showAllClickView = view;
    // The debouncer drops a repeat click that arrives before the previous one has been handled, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The player image is routed to the same onClick handler as the show-all text.
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'mPlayImageView' and method 'onClick'");
    target.mPlayImageView = Utils.castView(view, R.id.iv_player, "field 'mPlayImageView'", ShapeImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWatchPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_people_count, "field 'tvWatchPeopleCount'", TextView.class);
    target.ttdata = Utils.findRequiredViewAsType(source, R.id.ttdata, "field 'ttdata'", TextView.class);
    // All four status controls forward to onViewClicked, which chooses its action by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_not_start, "field 'btnNotStart' and method 'onViewClicked'");
    target.btnNotStart = Utils.castView(view, R.id.btn_not_start, "field 'btnNotStart'", QMUIRoundButton.class);
    notStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", QMUIRoundButton.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_starting, "field 'llStarting' and method 'onViewClicked'");
    target.llStarting = Utils.castView(view, R.id.ll_starting, "field 'llStarting'", LinearLayout.class);
    startingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_back, "field 'ivLookBack' and method 'onViewClicked'");
    target.ivLookBack = Utils.castView(view, R.id.iv_look_back, "field 'ivLookBack'", QMUIRoundButton.class);
    lookBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound in the constructor, before onActivityCreated, where initView sets the refresh listener
    // on it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCYDFragment target = this.target;
    // A second unbind call fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if a later step throws.
    this.target = null;

    // Releases every bound view so the fragment no longer holds the destroyed layout.
    target.mViewpager = null;
    target.mSlidingTabLayout = null;
    target.mShowAllTextView = null;
    target.mPlayImageView = null;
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

    // Detaching each listener drops the anonymous handler's reference to the fragment before the
    // stored view is released.
    showAllClickView.setOnClickListener(null);
    showAllClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    notStartClickView.setOnClickListener(null);
    notStartClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    startingClickView.setOnClickListener(null);
    startingClickView = null;
    lookBackClickView.setOnClickListener(null);
    lookBackClickView = null;
  }
}
