/*
 * Binds a PageCoturnAmountOfIncrease page to its layout. The constructor looks up each required
 * view in the source hierarchy and stores it into the page's fields. It then attaches a click
 * listener to each ll_ container, and every listener forwards the tapped view to the page's single
 * onClick(View) method. The binding keeps the page and the clickable containers in its own fields
 * so that unbind can later clear the page's view fields and detach every listener. Construction
 * must happen on the UI thread after the page's layout is in place, and unbind may run only once,
 * because a second call throws.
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

public class PageCoturnAmountOfIncrease_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private PageCoturnAmountOfIncrease target;

  /**
   * Each ll field keeps a clickable container found by the constructor only so unbind can remove
   * its listener and drop the reference; none of them is read anywhere else in this class.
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

  @UiThread
  public PageCoturnAmountOfIncrease_ViewBinding(PageCoturnAmountOfIncrease target) {
    // Binds against the page's own window: the decor view is the root of the whole window, so
    // every id in the page's content layout is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageCoturnAmountOfIncrease_ViewBinding(final PageCoturnAmountOfIncrease target,
      View source) {
    this.target = target;

    // Scratch variable reused for each click container before it is copied into its ll field.
    View view;
    // Each lookup throws an IllegalStateException when the id is absent or the view is not of the
    // requested class, and the quoted text names the field in that message. A layout that lacks,
    // say, img_ltsj therefore fails here at bind time rather than later with a null field.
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
    // The click containers need no particular type, so only their presence is checked. The
    // description names the handler rather than a field because the view is used only for its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_zxj, "method 'onClick'");
    llZxj = view;
    // DebouncingOnClickListener drops taps that arrive before the previous debounced click has
    // been handled. It then calls doClick, which passes the tapped view on so the page can tell
    // which container was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdf, "method 'onClick'");
    llZdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zd, "method 'onClick'");
    llZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zs, "method 'onClick'");
    llZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hs, "method 'onClick'");
    llHs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lb, "method 'onClick'");
    llLb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs, "method 'onClick'");
    llXs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sy, "method 'onClick'");
    llSy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sj, "method 'onClick'");
    llSj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zf, "method 'onClick'");
    llZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_je, "method 'onClick'");
    llJe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zsj, "method 'onClick'");
    llZsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ltsj, "method 'onClick'");
    llLtsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_five_top uses the same handler as the containers above, so one onClick serves all of
    // them.
    view = Utils.findRequiredView(source, R.id.ll_five_top, "method 'onClick'");
    llFiveTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The page is read into a local before the field is cleared. The nulling below still reaches
    // the page, while a repeated call finds null and throws.
    PageCoturnAmountOfIncrease target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the page's view fields stops the page from holding on to the view tree after
    // unbinding; any later use of these fields by the page sees null.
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

    // Listeners are removed before the references are dropped, so a container that outlives this
    // binding can no longer call back into the page.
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
    llFiveTop.setOnClickListener(null);
    llFiveTop = null;
  }
}
