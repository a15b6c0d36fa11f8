/*
 * Mirrors its own scrolling onto one other view: every scroll change is passed to the view given
 * through setScrollView as a scrollTo with the same offsets, which keeps two panes aligned. With
 * no view set, it behaves as a plain HorizontalScrollView.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class DiyHorizontalScrollView extends HorizontalScrollView{

    public DiyHorizontalScrollView(Context context) {
        super(context);
    
    }

    public DiyHorizontalScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    private View mView;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        super.onScrollChanged(l, t, oldl, oldt);
        if (mView != null){
            mView.scrollTo(l, t);
        }
    }

    public void setScrollView(View view){
        mView = view;
    }
}
