/*
 * Looks up the guide's ViewPager in an inflated view tree, assigns it to the activity's field, and
 * clears that field again on unbind.
 */
package com.evvovik.stock.dszt.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class PageGuidance_ViewBinding implements Unbinder {
  private PageGuidance target;

  @UiThread
  public PageGuidance_ViewBinding(PageGuidance target) {
    // With no explicit root, the window's decor view is searched, which contains the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageGuidance_ViewBinding(PageGuidance target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a ViewPager, so a
    // layout mismatch fails at bind time.
    target.vwGuidancePage = Utils.findRequiredViewAsType(source, R.id.vw_guidance_page, "field 'vwGuidancePage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageGuidance target = this.target;
    // The target is nulled before the field is cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwGuidancePage = null;
  }
}
