/*
 * Scales and turns ViewPager pages about the Y axis during scrolling, according to each page's
 * offset from the current page.
 */
package com.evvovik.stock.dszt.utils;

import android.graphics.Camera;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MyTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;
    private static final float MAX_ROTATE = 30;//最大旋转角度
    private Camera camera = new Camera();

    /**
     * position<-1对应页面完全不可见<0对应页面可见一部分 >0对应页面可见一部分 >1对应页面完全不可见
     */
    @Override
    public void transformPage(View view, float position) {


        int pageWidth = view.getWidth() / 2;
        int pageHeight = view.getHeight() / 2;
        // Scale falls with distance but stops at MIN_SCALE: position 0.1 gives 0.9 and 0.5 gives
        // 0.85; rotation is 20 degrees per page of offset.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float rotationY = Math.abs(position) * 20;
        // Pages more than a page to the left keep their last values; left pages turn positively
        // and others negatively, so -0.5 gives 10 degrees and 0.5 gives -10.
        if (position < -1) {

        } else if (position < 0) {//0—————-1
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(rotationY);
        } else if (position >= 0 && position < 1) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(-rotationY);
        } else if (position >= 1) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(-rotationY);
        }

    }
}
