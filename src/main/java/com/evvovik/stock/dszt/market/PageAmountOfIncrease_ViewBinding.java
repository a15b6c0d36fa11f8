/*
 * Connects a PageAmountOfIncrease screen to the views in its layout and routes clicks on fourteen
 * header containers to that screen's onClick method. One constructor looks up twenty required
 * views by resource id and stores them in the screen's fields. It then attaches a debouncing click
 * listener to each container. unbind reverses this: it nulls those fields and removes each
 * listener. It may be called only once per binding.
 */
package com.evvovik.stock.dszt.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound screen and the clickable containers so that unbind can clear exactly what the
 * constructor set. The object is usable from construction until its single unbind call.
 */
public class PageAmountOfIncrease_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then fails on this check.
   */
  private PageAmountOfIncrease target;

  /**
   * Kept only so unbind can remove the listener again; the screen itself never receives this view,
   * and the same holds for the other ll fields below.
   */
  private View llZxj;

  private View llZdf;

  private View llZd;

  private View llZs;

  private View llHs;

  private View llLb;

  private View llXs;

  private View llSy;

  private View llSj;

  private View llZf;

  private View llJe;

  private View llZsj;

  private View llLtsj;

  private View llFiveTop;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * window's content; calling this before the layout is set makes the first required lookup throw.
   */
  @UiThread
  public PageAmountOfIncrease_ViewBinding(PageAmountOfIncrease target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageAmountOfIncrease_ViewBinding(final PageAmountOfIncrease target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.titleScrollView = Utils.findRequiredViewAsType(source, R.id.title_scroll_view, "field 'titleScrollView'", CustomHorizontalScrollView.class);
    target.imgZxj = Utils.findRequiredViewAsType(source, R.id.img_zxj, "field 'imgZxj'", ImageView.class);
    target.imgZdf = Utils.findRequiredViewAsType(source, R.id.img_zdf, "field 'imgZdf'", ImageView.class);
    target.imgZd = Utils.findRequiredViewAsType(source, R.id.img_zd, "field 'imgZd'", ImageView.class);
    target.imgZs = Utils.findRequiredViewAsType(source, R.id.img_zs, "field 'imgZs'", ImageView.class);
    target.imgHs = Utils.findRequiredViewAsType(source, R.id.img_hs, "field 'imgHs'", ImageView.class);
    target.imgLb = Utils.findRequiredViewAsType(source, R.id.img_lb, "field 'imgLb'", ImageView.class);
    target.imgXs = Utils.findRequiredViewAsType(source, R.id.img_xs, "field 'imgXs'", ImageView.class);
    target.imgSy = Utils.findRequiredViewAsType(source, R.id.img_sy, "field 'imgSy'", ImageView.class);
    target.imgSj = Utils.findRequiredViewAsType(source, R.id.img_sj, "field 'imgSj'", ImageView.class);
    target.imgZf = Utils.findRequiredViewAsType(source, R.id.img_zf, "field 'imgZf'", ImageView.class);
    target.imgJe = Utils.findRequiredViewAsType(source, R.id.img_je, "field 'imgJe'", ImageView.class);
    target.imgZsj = Utils.findRequiredViewAsType(source, R.id.img_zsj, "field 'imgZsj'", ImageView.class);
    target.imgLtsj = Utils.findRequiredViewAsType(source, R.id.img_ltsj, "field 'imgLtsj'", ImageView.class);
    target.tv_change_value = Utils.findRequiredViewAsType(source, R.id.tv_change_value, "field 'tv_change_value'", TextView.class);
    target.tv_hand_value = Utils.findRequiredViewAsType(source, R.id.tv_hand_value, "field 'tv_hand_value'", TextView.class);
    target.tv_five_top = Utils.findRequiredViewAsType(source, R.id.tv_five_top, "field 'tv_five_top'", TextView.class);
    target.img_five_top = Utils.findRequiredViewAsType(source, R.id.img_five_top, "field 'img_five_top'", ImageView.class);
    // One local is reused for each container: it is found, stored in its field, and then given a
    // listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_zxj, "method 'onClick'");
    llZxj = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. Every
    // container forwards to the same target.onClick, so that method must tell the sources apart by
    // the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdf, "method 'onClick'");
    llZdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zd, "method 'onClick'");
    llZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zs, "method 'onClick'");
    llZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hs, "method 'onClick'");
    llHs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lb, "method 'onClick'");
    llLb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs, "method 'onClick'");
    llXs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sy, "method 'onClick'");
    llSy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sj, "method 'onClick'");
    llSj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zf, "method 'onClick'");
    llZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_je, "method 'onClick'");
    llJe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zsj, "method 'onClick'");
    llZsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ltsj, "method 'onClick'");
    llLtsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fourteenth and last container; it matches the tv_five_top and img_five_top fields bound
    // above.
    view = Utils.findRequiredView(source, R.id.ll_five_top, "method 'onClick'");
    llFiveTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run at most once, and subclasses overriding it must call this version. After it returns,
   * any code in the screen that reads the bound view fields receives null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the screen reachable for the clearing below after the field has been
    // nulled.
    PageAmountOfIncrease target = this.target;
    // A binding that has already been cleared reaches this check with null and throws instead of
    // touching the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the work means that if a later step throws, a retry still fails here rather
    // than running partly twice.
    this.target = null;

    // Clearing the screen's references lets the old view tree be freed while the screen object
    // lives on, for example after its views are destroyed.
    target.pull_to_refresh = null;
    target.recycler_view = null;
    target.titleScrollView = null;
    target.imgZxj = null;
    target.imgZdf = null;
    target.imgZd = null;
    target.imgZs = null;
    target.imgHs = null;
    target.imgLb = null;
    target.imgXs = null;
    target.imgSy = null;
    target.imgSj = null;
    target.imgZf = null;
    target.imgJe = null;
    target.imgZsj = null;
    target.imgLtsj = null;
    target.tv_change_value = null;
    target.tv_hand_value = null;
    target.tv_five_top = null;
    target.img_five_top = null;

    // Each anonymous listener holds the final target captured in the constructor, so removing it
    // cuts the link from the view back to the screen. Nulling the field then drops this binding's
    // own reference to the view.
    llZxj.setOnClickListener(null);
    llZxj = null;
    llZdf.setOnClickListener(null);
    llZdf = null;
    llZd.setOnClickListener(null);
    llZd = null;
    llZs.setOnClickListener(null);
    llZs = null;
    llHs.setOnClickListener(null);
    llHs = null;
    llLb.setOnClickListener(null);
    llLb = null;
    llXs.setOnClickListener(null);
    llXs = null;
    llSy.setOnClickListener(null);
    llSy = null;
    llSj.setOnClickListener(null);
    llSj = null;
    llZf.setOnClickListener(null);
    llZf = null;
    llJe.setOnClickListener(null);
    llJe = null;
    llZsj.setOnClickListener(null);
    llZsj = null;
    llLtsj.setOnClickListener(null);
    llLtsj = null;
    // Last of the fourteen containers; once this runs, the binding holds no views and no target.
    llFiveTop.setOnClickListener(null);
    llFiveTop = null;
  }
}
