/*
 * Glide bitmap transformation that center-crops a picture to a square and draws it as a filled
 * circle onto a bitmap taken from the pool. The fixed ID together with the equals and hashCode
 * pair lets Glide treat all instances as one transformation when caching results.
 */
package com.evvovik.strategy.libmvp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that crops a picture to a circle (avatars, round icons).
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final byte[] ID = "com.evvovik.strategy.libmvp.utils.GlideCircleTransform".getBytes();

    public GlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The square's side is the shorter edge, and the offsets center it: a 300x200 source gives
        // size 200, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // The output is always size by size; outWidth and outHeight do not change it.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Centre and radius are both half the side, so the circle touches all four edges of the
        // square and the corners are not drawn.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance writes the same fixed bytes, so all circle transforms share one disk
        // cache key.
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the class-name hash below, so Glide's memory
        // cache treats them as the same transformation.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }
}
