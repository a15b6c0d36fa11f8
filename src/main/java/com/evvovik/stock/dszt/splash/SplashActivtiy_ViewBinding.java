/*
 * Looks up the splash screen's skip text, ad image and ad container by id in a view tree, assigns
 * them to the activity's fields, and clears all three on unbind.
 */
package com.evvovik.stock.dszt.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class SplashActivtiy_ViewBinding implements Unbinder {
  private SplashActivtiy target;

  @UiThread
  public SplashActivtiy_ViewBinding(SplashActivtiy target) {
    // With no explicit root, the window's decor view is searched, which contains the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivtiy_ViewBinding(SplashActivtiy target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout mismatch
    // surfaces at bind time rather than on first use.
    target.mSecTv = Utils.findRequiredViewAsType(source, R.id.ay_splash_sec_tv, "field 'mSecTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.ay_splash_img_iv, "field 'mImgIv'", ImageView.class);
    target.mBgRl = Utils.findRequiredViewAsType(source, R.id.ay_splash_bg_rl, "field 'mBgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivtiy target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecTv = null;
    target.mImgIv = null;
    target.mBgRl = null;
  }
}
