/*
 * Looks up ClassroomActivity's ViewPager and tab layout in the given root, or in the window's
 * decor view through the one-argument constructor, and stores them in the activity's fields. No
 * click listeners are bound. unbind nulls both fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.evvovik.stock.dszt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class ClassroomActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    private ClassroomActivity target;



    @UiThread
    public ClassroomActivity_ViewBinding(ClassroomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassroomActivity_ViewBinding(ClassroomActivity target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassroomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mSlidingTabLayout = null;


    }
}
