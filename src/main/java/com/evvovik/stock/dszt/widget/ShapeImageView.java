/*
 * Shows an ImageView's drawable clipped to a rectangle with per-corner radii, a circle or an oval,
 * with an optional border stroke. Shape, border and radii come from XML attributes in init and can
 * be changed later through chainable setters that invalidate the view. On each draw the drawable
 * is turned into a bitmap, drawShader installs a BitmapShader placed by setMatrix according to the
 * scale type, and drawShape fills the chosen shape through that shader. drawBorder runs last,
 * including when onlyDrawBorder hands image drawing back to the plain ImageView. drawShader must
 * run before drawShape, because the shape is painted with the shader that drawShader leaves on the
 * shared paint.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvovik.stock.dszt.R;

public class ShapeImageView extends AppCompatImageView {


    /**
     * The shape is chosen by ordinal, so the XML shape value 0, 1 or 2 selects rectangle, circle
     * or oval in this declaration order.
     */
    public enum ShapeEnum {

        RECTANGLE,
        CIRCLE,
        OVAL;

        /**
         * Returns the constant whose ordinal matches, or null for any value outside 0 to 2.
         */
        public static ShapeEnum getInstance(int value) {
            for (ShapeEnum type : ShapeEnum.values()) {
                if (value == type.ordinal()) {
                    return type;
                }
            }
            return null;
        }

    }


    private Shader mShader ;
    private Paint mShaderPaint ;
    private Paint mPaint ;
    protected Context mContext ;

    /**
     * The border width and the radii are stored in pixels: the XML attributes are read as pixel
     * sizes, while the setters convert from dp.
     */
    protected ShapeEnum mShape ;
    protected  int mBorderColor ;
    protected int mBorderWidth ;
    protected int mRoundRadius ;
    protected  int mLeftTopRadius ;
    protected  int mRightTopRadius ;
    protected  int mRightBottomRadius ;
    protected  int mLeftBottomRadius ;
    /**
     * When true, the ImageView draws the drawable unclipped and only the border is added on top.
     */
    protected boolean onlyDrawBorder ;


    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context ;
        mShaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        // Rectangle is the default when no attributes are given, and with all radii at 0 it draws
        // the image as a plain rectangle.
        mShape = ShapeEnum.RECTANGLE;

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
            int index = typedArray.getInt(R.styleable.ShapeImageView_ShapeImageView_shape, ShapeEnum.RECTANGLE.ordinal());
            mShape = ShapeEnum.getInstance(index);
            // The default border colour 0 turns the border off in drawBorder.
            mBorderColor = typedArray.getColor(R.styleable.ShapeImageView_ShapeImageView_borderColor, 0x00000000);
            mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_ShapeImageView_borderWidth, 0);
            mRoundRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_ShapeImageView_roundRadius, 0);
            // -1 marks a corner left unset, which then falls back to the shared round radius; for
            // example, roundRadius 8 px with only lefttopRadius 2 px gives corners of 2, 8, 8 and
            // 8.
            mLeftTopRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_ShapeImageView_lefttopRadius, -1);
            if(mLeftTopRadius == -1){
                mLeftTopRadius = mRoundRadius ;
            }
            mRightTopRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_ShapeImageView_righttopRadius, -1);
            if(mRightTopRadius == -1){
                mRightTopRadius = mRoundRadius ;
            }
            mRightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_ShapeImageView_rightbottomRadius, -1);
            if(mRightBottomRadius == -1){
                mRightBottomRadius = mRoundRadius ;
            }
            mLeftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_ShapeImageView_leftbottomRadius, -1);
            if(mLeftBottomRadius == -1){
                mLeftBottomRadius = mRoundRadius ;
            }
            onlyDrawBorder = typedArray.getBoolean(R.styleable.ShapeImageView_ShapeImageView_onlyDrawBorder, false);
            typedArray.recycle();

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw draws the drawable with the ImageView's own scaling and no clipping.
        if(onlyDrawBorder){
            super.onDraw(canvas);
        }else{
            Drawable drawable = getDrawable();
            if (null != drawable) {
                // The bitmap is fetched on every draw, so a drawable that is not a BitmapDrawable
                // is rasterised again each frame.
                Bitmap bitmap = drawableToBitmap(drawable);
                if (null != bitmap) {
                    float bitmapWidth  = bitmap.getWidth() ;
                    float bitmapHeight = bitmap.getHeight() ;

                    float width = getWidth();
                    float height = getHeight();

                    drawShader(canvas, bitmap, bitmapWidth, bitmapHeight, width, height);
                    drawShape(canvas, width, height);
                }
            }
        }
        drawBorder(canvas);
    }

    private void drawShader(Canvas canvas, Bitmap bitmap, float bitmapWidth, float bitmapHeight, float width, float height) {
        // CLAMP repeats the bitmap's edge pixels, so any part of the shape outside the scaled
        // image shows the stretched edge colour instead of staying empty.
        mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix() ;
        setMatrix(matrix, bitmapWidth, bitmapHeight, width, height);
        // The local matrix maps bitmap pixels to view coordinates, so the shader samples the image
        // wherever the scale type places it.
        mShader.setLocalMatrix(matrix);

        // With a shader set, the paint's colour contributes only its alpha; TRANSPARENT has alpha
        // 0, so the full-canvas drawPaint below paints nothing visible, and its effect is to leave
        // the shader set on mShaderPaint for drawShape.
        mShaderPaint.setColor(Color.TRANSPARENT);
        mShaderPaint.setShader(mShader);

        canvas.drawPaint(mShaderPaint);
    }

    /**
     * Mirrors ImageView's scale types for the shader. setTranslate followed by preScale scales the
     * bitmap first and then moves it, so the offsets are in view pixels. For MATRIX the passed
     * matrix is left as is; coming from drawShader that is a new identity matrix, so the bitmap is
     * drawn at its own size from the top-left.
     */
    public void setMatrix(Matrix matrix, float bitmapWidth, float bitmapHeight, float width, float height) {
        // Set the matrix to the scale type
        ScaleType scaleType = getScaleType();
        if (scaleType == ScaleType.CENTER) {
            // Center bitmap in view, no scaling.
            matrix.setTranslate((width - bitmapWidth) / 2f, (height - bitmapHeight) / 2f);
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // Example: a 200x100 view with a 100x100 bitmap gives scale max(2, 1) = 2, a 200x200
            // image and a translate of (0, -50), which crops 50 px from the top and bottom.
            float scale = Math.max(width / bitmapWidth, height / bitmapHeight);
            matrix.setTranslate((width - bitmapWidth * scale) / 2f, (height - bitmapHeight * scale) / 2f);
            matrix.preScale(scale, scale);
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            float scale = Math.min(width / bitmapWidth, height / bitmapHeight);
            // The scale is capped at 1, so a small bitmap keeps its size and is only centred,
            // while a large one shrinks as in FIT_CENTER.
            scale = scale>1?1:scale;
            matrix.setTranslate((width - bitmapWidth * scale) / 2f, (height - bitmapHeight * scale) / 2f);
            matrix.preScale(scale, scale);
        } else if (scaleType == ScaleType.FIT_CENTER) {
            float scale = Math.min(width / bitmapWidth, height / bitmapHeight);
            // Centered horizontally and vertically.
            matrix.setTranslate((width - bitmapWidth * scale) / 2f, (height - bitmapHeight * scale) / 2f);
            matrix.preScale(scale, scale);
        } else if (scaleType == ScaleType.FIT_END) {
            float scale = Math.min(width / bitmapWidth, height / bitmapHeight);
            // Moving the image by the whole free space pins the scaled image to the right and
            // bottom edges.
            matrix.setTranslate((width - bitmapWidth * scale), (height - bitmapHeight * scale));
            matrix.preScale(scale, scale);
        } else if (scaleType == ScaleType.FIT_START) {
            float scale = Math.min(width / bitmapWidth, height / bitmapHeight);
            // With no translate, the scaled image stays at the top-left corner.
            matrix.setScale(scale, scale);
        } else if (scaleType == ScaleType.FIT_XY) {
            // Each axis is scaled on its own, so the aspect ratio can change.
            matrix.setScale(width / bitmapWidth, height / bitmapHeight);
        } else if (scaleType == ScaleType.MATRIX) {
            // Use existing matrix
        }
    }

    /**
     *  根据mShape和参数绘制遮罩形状
     */
    private void drawShape(Canvas canvas, float width, float height) {
        RectF rectF = new RectF();
        // White gives the paint full alpha, so the shader set by drawShader is drawn fully opaque
        // inside the shape.
        mShaderPaint.setColor(Color.WHITE);
        mShaderPaint.setAntiAlias(true);
        mShaderPaint.setStyle(Paint.Style.FILL);


        switch (mShape) {
            case CIRCLE:
                // Example: a 200x100 view with border 4 gives edge 100 and the rectangle (52, 2,
                // 148, 98), a 96 px circle centred in the view. Insetting by half the border puts
                // the image edge on the centre line of the border stroke. mBorderWidth/2 is
                // integer division, so an odd border of 5 insets by 2.
                float edge = Math.min(width, height);
                rectF.left   = (width-edge)/2  + (mBorderWidth/2);
                rectF.top    = (height-edge)/2 + (mBorderWidth/2);
                rectF.right  = width  - (width-edge)/2 - (mBorderWidth/2);
                rectF.bottom = height - (height-edge)/2 - (mBorderWidth/2);
                // A full 360 degree sweep with useCenter true fills the whole ellipse.
                canvas.drawArc(rectF, 0,360, true, mShaderPaint);
                break;
            case  OVAL:
                // The oval fills the view less half the border on each side, so it is a circle
                // only when the view is square.
                rectF.left   = mBorderWidth/2;
                rectF.top    = mBorderWidth/2;
                rectF.right  = width - mBorderWidth/2;
                rectF.bottom = height- mBorderWidth/2;
                canvas.drawArc(rectF, 0,360, true, mShaderPaint);
                break;
            case  RECTANGLE:
                Path path = new Path() ;
                rectF.left   = mBorderWidth/2;
                rectF.top    = mBorderWidth/2;
                rectF.right  = width - mBorderWidth/2;
                rectF.bottom = height- mBorderWidth/2;

                // Path.addRoundRect takes eight values, an x and a y radius for each corner,
                // clockwise from top-left; here each corner uses equal x and y radii.
                float[] rlist = { mLeftTopRadius ,mLeftTopRadius,
                                  mRightTopRadius, mRightTopRadius,
                                  mRightBottomRadius,mRightBottomRadius,
                                  mLeftBottomRadius, mLeftBottomRadius};
                path.addRoundRect(rectF, rlist, Path.Direction.CW);
                canvas.drawPath(path, mShaderPaint);
                break;
        }
    }

    /**
     * Drawable转化为Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        if (null == drawable) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used directly, so its pixel size, not the drawable's
        // bounds, drives the scaling in setMatrix.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // A drawable without an intrinsic size (-1) is rendered at the view size instead.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = Math.max(getWidth(), 1);
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight = Math.max(getHeight(), 1);
        }
        // Opaque drawables use RGB_565, which has no alpha channel and half the bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;

    }


    /**
     * 绘制边框
     */
    private void drawBorder(Canvas canvas) {
        // Only the exact colour value 0 disables the border; any other fully transparent colour
        // still goes through the stroke code.
        if (mBorderWidth == 0 || mBorderColor == 0x00000000) {
            return;
        }
        RectF rectF ;
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, so the paths below are inset by half the width to keep
        // the whole stroke inside the view.
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(mBorderColor);

        switch (mShape) {
            case CIRCLE:
                // In integer arithmetic, a 200x100 view with border 4 gives (100 - 4) / 2 = 48,
                // which matches the 96 px image circle and puts the stroke's outer edge 50 px from
                // the centre.
                float radius = (Math.min(this.getWidth(), this.getHeight()) - mBorderWidth)/2 ;
                canvas.drawCircle(this.getWidth()/2f, this.getHeight()/2f, radius, mPaint);
                break;
            case RECTANGLE:
                Path path = new Path() ;
                rectF = new RectF();
                rectF.left   = mBorderWidth/2;
                rectF.top    = mBorderWidth/2;
                rectF.right  = this.getWidth()-mBorderWidth/2;
                rectF.bottom = this.getHeight()-mBorderWidth/2;
                float[] rlist = { mLeftTopRadius ,mLeftTopRadius,
                                  mRightTopRadius, mRightTopRadius,
                                  mRightBottomRadius,mRightBottomRadius,
                                  mLeftBottomRadius, mLeftBottomRadius};
                path.addRoundRect(rectF, rlist, Path.Direction.CW);
                canvas.drawPath(path, mPaint);
                break;
            case OVAL:
                rectF = new RectF() ;
                rectF.left   = mBorderWidth/2;
                rectF.top    = mBorderWidth/2;
                rectF.right  = this.getWidth()-mBorderWidth/2;
                rectF.bottom = this.getHeight()-mBorderWidth/2;
                // useCenter false draws only the outline; with a stroke paint, true would add
                // lines to the centre.
                canvas.drawArc(rectF, 0, 360, false, mPaint);
                break ;
            default:
                break;
        }
    }


    /**
     * Every setter returns this so calls can be chained, and most of them redraw only when a value
     * actually changes.
     */
    public ShapeImageView setShape(ShapeEnum shapeEnum) {
        if (mShape != shapeEnum) {
            mShape = shapeEnum;
            invalidate();
        }
        return this;
    }

    public ShapeImageView setBorderColor(@ColorInt int color) {
        if (mBorderColor != color) {
            mBorderColor = color;
            invalidate();
        }
        return this;
    }

    /**
     * The width and radius setters take dp, clamp negative values to 0 and store the result in
     * pixels.
     */
    public ShapeImageView setBorderWidth(int width) {
        width = width < 0 ? 0 : width;
        if (mBorderWidth != getDPSize(width)) {
            mBorderWidth = getDPSize(width);
            invalidate();
        }
        return this;
    }

    public ShapeImageView setOnlyDrawBorder(boolean onlyDrawBorder) {
        if (this.onlyDrawBorder != onlyDrawBorder) {
            this.onlyDrawBorder = onlyDrawBorder;
            invalidate();
        }
        return this;
    }

    public ShapeImageView setLeftTopRadius(int radius) {
        radius = radius < 0 ? 0 : radius;
        if (mLeftTopRadius != getDPSize(radius)) {
            mLeftTopRadius = getDPSize(radius);
            invalidate();
        }
        return this;
    }

    public ShapeImageView setRightTopRadius(int radius) {
        radius = radius < 0 ? 0 : radius;
        if (mRightTopRadius != getDPSize(radius)) {
            mRightTopRadius = getDPSize(radius);
            invalidate();
        }
        return this;
    }

    public ShapeImageView setLeftBottomRadius(int radius){
        radius = radius < 0 ? 0 : radius;
        if (mLeftBottomRadius != getDPSize(radius)) {
            mLeftBottomRadius = getDPSize(radius);
            invalidate();
        }
        return this;
    }

    public ShapeImageView setRightBottomRadius(int radius){
        radius = radius < 0 ? 0 : radius;
        if (mRightBottomRadius != getDPSize(radius)) {
            mRightBottomRadius = getDPSize(radius);
            invalidate();
        }
        return this;
    }

    /**
     * Overwrites all four corner radii, but only when the converted value differs from the stored
     * round radius; repeating the same value leaves any corner that was set individually since
     * then unchanged. It invalidates even when nothing changed.
     */
    public ShapeImageView setRoundRadius(int radius){
        radius = radius < 0 ? 0 : radius;
        if (this.mRoundRadius != getDPSize(radius)) {
            this.mRoundRadius = getDPSize(radius);
            mRightBottomRadius = mRoundRadius;
            mLeftBottomRadius = mRoundRadius;
            mRightTopRadius = mRoundRadius;
            mLeftTopRadius = mRoundRadius;
        }
        invalidate();
        return this;
    }

    /**
     * dp 转px
     */
    private int getDPSize(int des) {
        // Uses the system display density, not the view's context, and the cast truncates: 3 dp at
        // density 2.75 gives 8.25 and therefore 8 px.
        return (int)(des * Resources.getSystem().getDisplayMetrics().density);
    }

}
