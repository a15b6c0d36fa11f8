/*
 * Connects PageTrendTurn's six view fields to the views in its layout and later clears them. Each
 * view is found by id through a required lookup that also checks its type. unbind nulls every
 * field so the page no longer holds the views.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomeWebView;

public class PageTrendTurn_ViewBinding implements Unbinder {
  private PageTrendTurn target;

  @UiThread
  public PageTrendTurn_ViewBinding(PageTrendTurn target) {
    // The one-argument form uses the activity window's decor view as the source, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageTrendTurn_ViewBinding(PageTrendTurn target, View source) {
    this.target = target;

    target.ayTurnPriceTv = Utils.findRequiredViewAsType(source, R.id.ay_turn_price_tv, "field 'ayTurnPriceTv'", TextView.class);
    target.ayTurnTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_turn_time_tv, "field 'ayTurnTimeTv'", TextView.class);
    target.ayTurnOldTv = Utils.findRequiredViewAsType(source, R.id.ay_turn_old_tv, "field 'ayTurnOldTv'", TextView.class);
    target.ayTurnPayTv = Utils.findRequiredViewAsType(source, R.id.ay_turn_pay_tv, "field 'ayTurnPayTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.ay_turn_img_iv, "field 'img'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageTrendTurn target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ayTurnPriceTv = null;
    target.ayTurnTimeTv = null;
    target.ayTurnOldTv = null;
    target.ayTurnPayTv = null;
    target.img = null;
    target.webView = null;
  }
}
