/*
 * Binds ImgItemViewHolder's imgShow and imgClear by id from the source view, and unbind nulls both
 * fields again. unbind works once, and a second call throws IllegalStateException.
 */
package com.evvovik.stock.dszt.user.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class ImgItemViewHolder_ViewBinding implements Unbinder {
  private ImgItemViewHolder target;

  @UiThread
  public ImgItemViewHolder_ViewBinding(ImgItemViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout lacks either id or the view found is not an ImageView.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.imgShow, "field 'imgShow'", ImageView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgClear, "field 'imgClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgItemViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
    target.imgClear = null;
  }
}
