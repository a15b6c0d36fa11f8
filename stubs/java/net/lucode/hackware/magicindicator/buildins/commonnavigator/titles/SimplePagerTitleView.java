// Stand-in for MagicIndicator's SimplePagerTitleView (app's fork with select/unselect text sizes and drawables,
// and setMoreDrawable): a text title that takes its selected or normal look.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Unlike the library's SimplePagerTitleView, this one does not implement
 * IMeasurablePagerTitleView, so indicators get no text content bounds from it.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    protected int mNormalColor;
    protected int mSelectedColor;
    private float selectTextSize;
    private float unSelectTextSize;
    private Drawable selectDrawable;
    private Drawable unselectDrawable;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        // No end ellipsis is set here, unlike SimplePagerTitleView, which also truncates a long
        // title at its end.
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setSelectTextSize(float sp) {
        selectTextSize = sp;
    }

    public void setUnSelectTextSize(float sp) {
        unSelectTextSize = sp;
    }

    public void setSelectDrawable(Drawable drawable) {
        selectDrawable = drawable;
    }

    public void setUnselectDrawable(Drawable drawable) {
        unselectDrawable = drawable;
        if (!isSelected()) setBackground(drawable);
    }

    public void setMoreDrawable(String text) {
        setText(text);
    }

    /** Sets the title, whichever call sets it; a '$' in it stands for the drop-down mark. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null || text.toString().indexOf('$') < 0 ? text : text.toString().replace("$", "\u25BE"), type);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(mSelectedColor);
        if (selectTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
        if (selectDrawable != null) setBackground(selectDrawable);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(mNormalColor);
        if (unSelectTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectTextSize);
        if (unselectDrawable != null) setBackground(unselectDrawable);
    }
}
