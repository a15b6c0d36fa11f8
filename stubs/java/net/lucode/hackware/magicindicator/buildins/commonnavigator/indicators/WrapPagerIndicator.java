// Stand-in for MagicIndicator's WrapPagerIndicator (app's fork with a start/end colour gradient): a rounded
// block behind the selected title that moves with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private float roundRadius;
    private int startColor = 0xFFCCCCCC;
    private int endColor = 0xFFCCCCCC;
    private boolean shader;
    private List<Rect> bounds = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF block = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setmStartColor(int color) {
        startColor = color;
    }

    public void setmEndColor(int color) {
        endColor = color;
    }

    public void setShader(boolean shader) {
        this.shader = shader;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        bounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (bounds.isEmpty()) return;
        Rect a = bounds.get(Math.min(Math.max(position, 0), bounds.size() - 1));
        Rect b = bounds.get(Math.min(Math.max(position + 1, 0), bounds.size() - 1));
        float pad = getResources().getDisplayMetrics().density * 4;
        // The block spans the whole title, inset 4dp top and bottom; the library's
        // WrapPagerIndicator wraps the title text's content bounds plus its horizontal and
        // vertical padding.
        block.set(a.left + (b.left - a.left) * offset, a.top + pad, a.right + (b.right - a.right) * offset, a.bottom - pad);
        if (shader) {
            paint.setShader(new LinearGradient(block.left, 0, block.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(startColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (block.width() > 0) canvas.drawRoundRect(block, roundRadius, roundRadius, paint);
    }
}
