/*
 * Connects a PageHome screen to its bottom-bar views. The constructor looks up each required view
 * by id from a source view, stores the image and text views on the target's fields, and gives six
 * bar containers touch listeners that all forward to target.onTouch. Only one container,
 * ll_dmy_vip, is also a target field; the other five are held here only so that unbind can detach
 * their listeners. unbind may run once, and afterwards every bound field on the target is null.
 */
package com.evvovik.stock.dszt.home;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageHome_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private PageHome target;

  /**
   * These container fields exist so unbind can remove the touch listeners set on them.
   */
  private View llDmyVip;

  private View llHome;

  private View llMarket;

  private View llOptional;

  private View llMy;

  private View llInfo;

  @UiThread
  public PageHome_ViewBinding(PageHome target) {
    // Searches from the window's decor view, so every bound id must already be in that window's
    // hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PageHome_ViewBinding(final PageHome target, View source) {
    this.target = target;

    View view;
    target.ivOptional = Utils.findRequiredViewAsType(source, R.id.iv_optional, "field 'ivOptional'", ImageView.class);
    target.tvOptional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tvOptional'", TextView.class);
    // The description string goes into the error that findRequiredView raises when the id is
    // missing, so a layout without ll_dmy_vip fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.ll_dmy_vip, "field 'll_dmy_vip' and method 'onTouch'");
    target.ll_dmy_vip = view;
    llDmyVip = view;
    // The value returned by target.onTouch decides whether the event is consumed; all six
    // containers share that one handler, which receives the touched container as its first
    // argument.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'ivMarket'", ImageView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.ivDmyVip = Utils.findRequiredViewAsType(source, R.id.iv_dmy_vip, "field 'ivDmyVip'", ImageView.class);
    target.tvDmyVip = Utils.findRequiredViewAsType(source, R.id.tv_dmy_vip, "field 'tvDmyVip'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Unlike ll_dmy_vip, this container and the four after it are not target fields; only this
    // binding keeps them.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onTouch'");
    llHome = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market, "method 'onTouch'");
    llMarket = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_optional, "method 'onTouch'");
    llOptional = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onTouch'");
    llMy = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onTouch'");
    llInfo = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHome target = this.target;
    // Makes a second unbind fail with a clear message instead of a null dereference on the
    // already-cleared containers below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in PageHome that reads these fields sees null.
    target.ivOptional = null;
    target.tvOptional = null;
    target.ll_dmy_vip = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivMarket = null;
    target.tvMarket = null;
    target.ivMe = null;
    target.tvMe = null;
    target.ivDmyVip = null;
    target.tvDmyVip = null;
    target.ivInfo = null;
    target.tvInfo = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped; otherwise the views would keep PageHome reachable.
    llDmyVip.setOnTouchListener(null);
    llDmyVip = null;
    llHome.setOnTouchListener(null);
    llHome = null;
    llMarket.setOnTouchListener(null);
    llMarket = null;
    llOptional.setOnTouchListener(null);
    llOptional = null;
    llMy.setOnTouchListener(null);
    llMy = null;
    llInfo.setOnTouchListener(null);
    llInfo = null;
  }
}
