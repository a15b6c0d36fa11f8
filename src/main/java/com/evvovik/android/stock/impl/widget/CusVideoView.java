/*
 * VideoView subclass whose measured size follows the parent's constraints instead of the size
 * VideoView computes.
 */
package com.evvovik.android.stock.impl.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;

public class CusVideoView extends VideoView {
    public CusVideoView(Context context) {
        super(context);
    }

    public CusVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CusVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int width, int height){
        super.onMeasure(width, height);
        // With a minimum of 0, getDefaultSize returns the spec's size for EXACTLY and AT_MOST and
        // returns 0 for UNSPECIFIED. For example, AT_MOST 1080 gives 1080, which overwrites the
        // dimensions super just set.
        width = getDefaultSize(0, width);
        height = getDefaultSize(0, height);
        setMeasuredDimension(width, height);
    }
}
