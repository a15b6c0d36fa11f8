/*
 * Wires EditSelectStockActivity's views by id and routes clicks on the back, delete and finish
 * views to its OnClick method. Those three views are also kept in fields so unbind can detach
 * their listeners; the other three are only assigned to the activity. unbind clears target first,
 * so a second call throws, then nulls every bound field and listener.
 */
package com.evvovik.stock.dszt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditSelectStockActivity_ViewBinding implements Unbinder {
  private EditSelectStockActivity target;

  private View backIvView;

  private View delTvView;

  private View finishTvView;

  @UiThread
  public EditSelectStockActivity_ViewBinding(EditSelectStockActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSelectStockActivity_ViewBinding(final EditSelectStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.ay_edit_back_iv, "field 'mBackIv' and method 'OnClick'");
    target.mBackIv = Utils.castView(view, R.id.ay_edit_back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to doClick and the
    // activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_edit_del_tv, "field 'mDelTv' and method 'OnClick'");
    target.mDelTv = Utils.castView(view, R.id.ay_edit_del_tv, "field 'mDelTv'", TextView.class);
    delTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_edit_finish_tv, "field 'mFinishTv' and method 'OnClick'");
    target.mFinishTv = Utils.castView(view, R.id.ay_edit_finish_tv, "field 'mFinishTv'", TextView.class);
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_edit_name_et, "field 'mNameEt'", EditText.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_edit_list_lv, "field 'mListLv'", ListView.class);
    target.mEditTv = Utils.findRequiredViewAsType(source, R.id.ay_edit_edit_tv, "field 'mEditTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSelectStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mDelTv = null;
    target.mFinishTv = null;
    target.mNameEt = null;
    target.mListLv = null;
    target.mEditTv = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    delTvView.setOnClickListener(null);
    delTvView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
  }
}
