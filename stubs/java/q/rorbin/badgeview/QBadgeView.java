// Stand-in for BadgeView (q.rorbin.badgeview): a number badge drawn over the corner of a target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float textSize;

    public QBadgeView(Context context) {
        super(context);
        textSize = 11 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Puts the badge over the target: target and badge share a FrameLayout in the target's place. */
    public QBadgeView bindTarget(View target) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) return this;
        if (parent instanceof BadgeContainer) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) parent.removeViewAt(i);
            }
            parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return this;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        BadgeContainer box = new BadgeContainer(getContext());
        box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(box, index, lp);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        invalidate();
        return this;
    }

    /**
     * The flag is ignored, so no shadow is ever drawn; in BadgeView setShowShadow turns the
     * badge's shadow on or off.
     */
    public QBadgeView setShowShadow(boolean showShadow) {
        return this;
    }

    /** 0 hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        requestLayout();
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }

    private String text() {
        // A negative number is printed as it is here; BadgeView draws a plain dot with no text for
        // it.
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private float radius() {
        paint.setTextSize(textSize);
        return Math.max(textSize * 0.75f, paint.measureText(text()) / 2 + textSize / 4);
    }

    /** At least the badge's own height, so it shows over a target that measures 0 high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int d = number == 0 ? 0 : (int) Math.ceil(2 * radius());
        setMeasuredDimension(getDefaultSize(d, widthMeasureSpec), resolveSize(d, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) return;
        String text = text();
        float r = radius();
        boolean left = (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
        float cx = left ? r : getWidth() - r;
        float cy = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? getHeight() - r : r;
        paint.setColor(0xFFE84E40);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy + textSize / 3, paint);
    }

    static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
