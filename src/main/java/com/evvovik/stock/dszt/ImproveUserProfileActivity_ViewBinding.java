/*
 * Connects ImproveUserProfileActivity's annotated fields to views found under a source view and
 * routes avatar clicks to onViewClicked. The constructor fills every field and fails if a required
 * view is missing or has the wrong type. unbind later clears them all and detaches the click
 * listener, and it may run only once.
 */
package com.evvovik.stock.dszt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImproveUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the binding as already released.
   */
  private ImproveUserProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View userAvatorView;

  @UiThread
  public ImproveUserProfileActivity_ViewBinding(ImproveUserProfileActivity target) {
    // Uses the activity's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveUserProfileActivity_ViewBinding(final ImproveUserProfileActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_user_avator, "field 'mUserAvator' and method 'onViewClicked'");
    target.mUserAvator = Utils.castView(view, R.id.civ_user_avator, "field 'mUserAvator'", ImageView.class);
    userAvatorView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a single avatar
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAddAvatar = Utils.findRequiredViewAsType(source, R.id.tv_add_avatar, "field 'mAddAvatar'", TextView.class);
    target.mInputNickName = Utils.findRequiredViewAsType(source, R.id.et_input_nick_name, "field 'mInputNickName'", EditText.class);
    target.mMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMaleRadioButton'", RadioButton.class);
    target.mFemaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemaleRadioButton'", RadioButton.class);
    target.mGenderRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGenderRadioGroup'", RadioGroup.class);
    target.mStockAgeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_stock_age, "field 'mStockAgeSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveUserProfileActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvator = null;
    target.mAddAvatar = null;
    target.mInputNickName = null;
    target.mMaleRadioButton = null;
    target.mFemaleRadioButton = null;
    target.mGenderRadioGroup = null;
    target.mStockAgeSpinner = null;

    userAvatorView.setOnClickListener(null);
    userAvatorView = null;
  }
}
