/*
 * Connects the settings page's views to its fields and routes their clicks. The constructor looks
 * up each required view in the source hierarchy, casts it to the declared type and stores it on
 * the target page. For clickable views it also keeps a private reference and attaches a debouncing
 * listener that forwards the click to the page's single onClick method. unbind undoes all of this
 * once: it clears the target's view fields, removes every listener it added and drops its own
 * references, so calling it again throws.
 */
package com.evvovik.stock.dszt.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.SwitchButton;
import com.evvovik.stock.dszt.R;

public class PageUserSetting_ViewBinding implements Unbinder {
  /**
   * The page whose fields are filled in. unbind sets this to null, which is how it detects a
   * repeated unbind.
   */
  private PageUserSetting target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can detach its listener.
   * Four of them (font size, reset password, user pro, protocol) have no matching field on the
   * page and exist only here.
   */
  private View logoutView;

  private View layoutImgView;

  private View layoutNickView;

  private View loginPasswordView;

  private View layoutPushView;

  private View wxPushView;

  private View catchPushView;

  private View userProfileView;

  private View liveSwitchView;

  private View fontSizeView;

  private View resetPswView;

  private View userProItemView;

  private View protocolView;

  @UiThread
  public PageUserSetting_ViewBinding(PageUserSetting target) {
    // Uses the window's decor view as the search root, so the page's content must already be set
    // before this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageUserSetting_ViewBinding(final PageUserSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    // Lookup and cast are separate steps here because the same view is stored on the page as a
    // Button and also kept in logoutView for later listener removal.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    logoutView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous click has
    // been let through, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the page must branch on
        // p0's id to tell the actions apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_img, "field 'll_layout_img' and method 'onClick'");
    target.ll_layout_img = Utils.castView(view, R.id.ll_layout_img, "field 'll_layout_img'", LinearLayout.class);
    layoutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_nick, "field 'll_layout_nick' and method 'onClick'");
    target.ll_layout_nick = Utils.castView(view, R.id.ll_layout_nick, "field 'll_layout_nick'", LinearLayout.class);
    layoutNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_password, "field 'll_login_password' and method 'onClick'");
    target.ll_login_password = Utils.castView(view, R.id.ll_login_password, "field 'll_login_password'", LinearLayout.class);
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_push, "field 'll_layout_push' and method 'onClick'");
    target.ll_layout_push = Utils.castView(view, R.id.ll_layout_push, "field 'll_layout_push'", LinearLayout.class);
    layoutPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_push, "field 'll_wx_push' and method 'onClick'");
    target.ll_wx_push = Utils.castView(view, R.id.ll_wx_push, "field 'll_wx_push'", LinearLayout.class);
    wxPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only looked up and get no click handling.
    target.ll_livebtn = Utils.findRequiredViewAsType(source, R.id.ll_livebtn, "field 'll_livebtn'", LinearLayout.class);
    target.tv_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tv_user_mobile'", TextView.class);
    // The resource id and the field name differ here, and the message text uses the field name so
    // that errors point at the page's field.
    view = Utils.findRequiredView(source, R.id.ll_catch_push, "field 'llCatchPush' and method 'onClick'");
    target.llCatchPush = Utils.castView(view, R.id.ll_catch_push, "field 'llCatchPush'", LinearLayout.class);
    catchPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCacheSizeTextView = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mCacheSizeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_profile, "field 'mUserProfileLinearLayout' and method 'onClick'");
    target.mUserProfileLinearLayout = Utils.castView(view, R.id.ll_user_profile, "field 'mUserProfileLinearLayout'", LinearLayout.class);
    userProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_swbtn, "field 'live_swbtn' and method 'onClick'");
    // castView throws if the view with this id is not a SwitchButton.
    target.live_swbtn = Utils.castView(view, R.id.live_swbtn, "field 'live_swbtn'", SwitchButton.class);
    liveSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the page gets no field for this view, just the listener, plus the
    // private reference used by unbind.
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_psw, "method 'onClick'");
    resetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_pro, "method 'onClick'");
    userProItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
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
    PageUserSetting target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of repeating
    // the work on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the page's fields lets its views be released while the page object itself is still
    // alive.
    target.iv_user_img = null;
    target.tv_nick_name = null;
    target.btn_logout = null;
    target.ll_layout_img = null;
    target.ll_layout_nick = null;
    target.ll_login_password = null;
    target.ll_layout_push = null;
    target.ll_wx_push = null;
    target.ll_livebtn = null;
    target.tv_user_mobile = null;
    target.llCatchPush = null;
    target.mCacheSizeTextView = null;
    target.mUserProfileLinearLayout = null;
    target.live_swbtn = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the page, and the views would otherwise keep it reachable.
    logoutView.setOnClickListener(null);
    logoutView = null;
    layoutImgView.setOnClickListener(null);
    layoutImgView = null;
    layoutNickView.setOnClickListener(null);
    layoutNickView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    layoutPushView.setOnClickListener(null);
    layoutPushView = null;
    wxPushView.setOnClickListener(null);
    wxPushView = null;
    catchPushView.setOnClickListener(null);
    catchPushView = null;
    userProfileView.setOnClickListener(null);
    userProfileView = null;
    liveSwitchView.setOnClickListener(null);
    liveSwitchView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    resetPswView.setOnClickListener(null);
    resetPswView = null;
    userProItemView.setOnClickListener(null);
    userProItemView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
