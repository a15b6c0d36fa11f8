/*
 * Draws a rounded rectangle twice in the same color, once with a paint shadow layer and once plain
 * on top, so only the blurred, offset shadow shows around the card. The shape is inset from the
 * bounds by the shadow radius and shifted against the offset, so the shadow stays inside them.
 * Settings come from the nested builder, and setShadowDrawable installs the drawable on a view.
 */
package com.evvovik.stock.dszt.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Rounded card background with a soft shadow below it.
 */
public class ShadowDrawable extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shadowRadius, shapeRadius, offsetX, offsetY;
    private RectF rect;

    private ShadowDrawable(Builder b) {
        shadowRadius = b.shadowRadius;
        shapeRadius = b.shapeRadius;
        offsetX = b.offsetX;
        offsetY = b.offsetY;
        shadowPaint.setColor(b.bgColor);
        // The shadow layer takes the background color as its shape color; offsetX stays 0 when
        // built here, since the builder has no setter for it.
        shadowPaint.setShadowLayer(b.shadowRadius, b.offsetX, b.offsetY, b.shadowColor);
        bgPaint.setColor(b.bgColor);
    }

    public static void setShadowDrawable(View view, Drawable drawable) {
        // A software layer makes the shadow layer render, which hardware acceleration does not do
        // for shapes on older platforms.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // For example, bounds 0,0,200,100 with shadowRadius 10 and offsetY 4 give a shape at
        // 10,6..190,86. Moved down 4 and spread by 10, the shadow reaches 0 at the top and 100 at
        // the bottom, just filling the bounds.
        rect = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Builds the shape from the current bounds if draw runs before setBounds has done so.
        if (rect == null) {
            Rect b = getBounds();
            setBounds(b.left, b.top, b.right, b.bottom);
        }
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        // The plain pass covers the shape drawn with the shadow paint, so only the shadow outside
        // it stays visible.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area around the shape is left transparent apart from the shadow.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int shadowColor, shadowRadius, shapeRadius, offsetX, offsetY, bgColor;

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public ShadowDrawable builder() {
            return new ShadowDrawable(this);
        }
    }
}
