/*
 * Loads an image URL into a ShapeImageView with Glide, showing the same placeholder drawable while
 * loading, after a failed load and when the URL is null.
 */
package com.evvovik.stock.dszt.utils;

import com.bumptech.glide.Glide;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.ShapeImageView;

public class GlideUtil {
    public static void loadShapeImage(ShapeImageView target,String url){
        Glide.with(target.getContext())
                .load(url)
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .fallback(R.mipmap.icon_placeholder)
                .into(target);
    }
}
