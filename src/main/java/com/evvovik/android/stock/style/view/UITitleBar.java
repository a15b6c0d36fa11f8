/*
 * Builds a 48dp bar in code with four fixed children: the left action row, the right action row,
 * the centred title and a bottom divider. Actions are Action objects turned into an image or a
 * text view, tagged with the action itself so they can be found and removed later. Views a layout
 * places inside the bar are moved into the left row once inflation ends.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvovik.android.stock.util.UiUtil;

/**
 * Title bar: left actions, centred title, right actions and a bottom divider.
 */
public class UITitleBar extends RelativeLayout {

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    private LinearLayout mLeftLayout;
    private LinearLayout mRightLayout;
    private TextView mTitleView;
    private View mDivider;
    private int mActionTextColor = Color.BLACK;

    public UITitleBar(Context context) {
        this(context, null);
    }

    public UITitleBar(Context context, AttributeSet attrs) {
        // The left row, right row, title and divider are added in that order, so they sit at child
        // indices 0 to 3, which onFinishInflate relies on.
        super(context, attrs);
        int height = UiUtil.dipTopx(context, 48);
        setMinimumHeight(height);

        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftLayout, lp);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, lp);

        mTitleView = new TextView(context);
        // The title is a single line that ends in an ellipsis; it is centred on the bar no matter
        // how wide the action rows are.
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_HORIZONTAL);
        addView(mTitleView, lp);

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // A top margin of one pixel less than the bar height puts the 1px divider on the bar's
        // bottom pixel row.
        lp.topMargin = height - 1;
        addView(mDivider, lp);
    }

    /** A view that a layout puts inside the bar (its own back, {@code title_back}) is its left action. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first inflated child is always at index 4, so taking it out and adding it to the
        // left row each time moves all of them across in their original order.
        while (getChildCount() > 4) {
            View view = getChildAt(4);
            removeViewAt(4);
            mLeftLayout.addView(view);
        }
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setDividerHeight(int height) {
        // A height of 0 or less also hides the divider.
        mDivider.getLayoutParams().height = height;
        mDivider.setVisibility(height > 0 ? VISIBLE : GONE);
        mDivider.requestLayout();
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /** @param colorRes colour resource of the action texts */
    public void setActionTextColor(int colorRes) {
        // Takes a colour resource id, not a colour value, and only affects text actions added
        // after the call.
        mActionTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setLeftVisible(boolean visible) {
        mLeftLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // The listener is set on the whole left row, so a tap anywhere in it counts, not just on
        // one action.
        mLeftLayout.setOnClickListener(listener);
    }

    /** The bar keeps one left action: a page's own replaces the one it had. */
    public View addLeftAction(Action action) {
        // Clears the left row first, including any view moved there from the layout.
        mLeftLayout.removeAllViews();
        return addAction(mLeftLayout, action);
    }

    public View addAction(Action action) {
        return addAction(mRightLayout, action);
    }

    /** @param first put the action before the other right actions */
    public View addAction(Action action, boolean first) {
        // The action is first added at the end of the row and then moved to index 0 if first is
        // set.
        View view = addAction(mRightLayout, action);
        if (first) {
            mRightLayout.removeView(view);
            mRightLayout.addView(view, 0);
        }
        return view;
    }

    public View getViewByAction(Action action) {
        // Searches the whole bar for a view whose tag equals the action, so the same action added
        // twice finds only one of the views.
        return findViewWithTag(action);
    }

    /**
     * Works for actions in either row, because the view is removed from whichever row holds it.
     */
    public void removeAction(Action action) {
        View view = getViewByAction(action);
        if (view != null) {
            ((LinearLayout) view.getParent()).removeView(view);
        }
    }

    private View addAction(LinearLayout parent, final Action action) {
        final View view;
        // An image view is used only when the text is empty and a drawable is set; otherwise a
        // text view is used, with the drawable, if any, shown to the left of the text.
        if (TextUtils.isEmpty(action.getText()) && action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextColor(mActionTextColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            if (action.getDrawable() != 0) {
                text.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
            }
            view = text;
        }
        // 12dp of horizontal padding spaces neighbouring actions apart, and each action fills the
        // full row height.
        int pad = UiUtil.dipTopx(getContext(), 12);
        view.setPadding(pad, 0, pad, 0);
        // The tag is what getViewByAction and removeAction later look up.
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}
