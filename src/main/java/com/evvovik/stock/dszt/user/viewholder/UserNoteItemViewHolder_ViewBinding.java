/*
 * Binds UserNoteItemViewHolder's title, content and time text views by id from the source view,
 * and unbind nulls those three fields. unbind may run only once, because it clears its target and
 * a second call throws.
 */
package com.evvovik.stock.dszt.user.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.stock.dszt.R;

public class UserNoteItemViewHolder_ViewBinding implements Unbinder {
  private UserNoteItemViewHolder target;

  @UiThread
  public UserNoteItemViewHolder_ViewBinding(UserNoteItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView, so the layout and the
    // holder fields must match.
    target.noteTitle = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'noteTitle'", TextView.class);
    target.noteContent = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'noteContent'", TextView.class);
    target.noteTime = Utils.findRequiredViewAsType(source, R.id.note_time, "field 'noteTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNoteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteTitle = null;
    target.noteContent = null;
    target.noteTime = null;
  }
}
