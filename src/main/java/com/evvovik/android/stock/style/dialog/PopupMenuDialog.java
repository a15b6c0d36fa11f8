/*
 * Builds a full-width menu dialog anchored to the bottom of the screen from the pop_up_dlg layout,
 * with a cancel button and a container whose item buttons are added at runtime. The constructor
 * styles the window and wires the cancel button. addItem then appends one button per call, placing
 * an HLineA before every item except the first. setTextColor later recolors items by the tag
 * passed to addItem. Back and outside touches also cancel the dialog.
 */
package com.evvovik.android.stock.style.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.view.HLineA;
import com.evvovik.android.stock.util.UiUtil;

/**
 * 底部菜单
 * 
 */
public class PopupMenuDialog extends Dialog {

    /**
     * Kept so that item buttons and separators can be created after construction.
     */
    private Context context;
    private LinearLayout llContainer;
    private Button btnCancel;

    public PopupMenuDialog(final Context context) {
        super(context, R.style.PopUpDialogStyle);
        this.context = context;

        // The content view must be set before initView, because its findViewById lookups read this
        // layout.
        setContentView(R.layout.pop_up_dlg);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimationPushUpDown);
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width and WRAP_CONTENT height make the window span the screen and grow with
        // the number of items.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        initView();
    }

    private void initView() {
        llContainer = findViewById(R.id.ll_container);
        btnCancel = findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void addItem(String text, String tag, View.OnClickListener onClickListener) {
        // A non-empty container means an earlier item exists, so a separator goes between it and
        // the new button.
        if (llContainer.getChildCount() > 0) {
            HLineA lineA = new HLineA(context);
            llContainer.addView(lineA);
        }

        Button button = new Button(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Left, right and bottom margins are each 8 dip passed through UiUtil.dipTopx, and the top
        // margin stays 0.
        layoutParams.setMargins(UiUtil.dipTopx(context, 8), 0, UiUtil.dipTopx(context, 8), UiUtil.dipTopx(context, 8));
        button.setLayoutParams(layoutParams);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.selector_bottom_menu_dialog);
        button.setTextColor(context.getResources().getColor(R.color.blk_a));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        button.setText(text);
        // setTextColor matches against this tag later.
        button.setTag(tag);
        button.setOnClickListener(onClickListener);
        llContainer.addView(button);
    }

    public void setTextColor(final int color, final String tag) {
        // A null or empty tag recolors nothing.
        if (TextUtils.isEmpty(tag)) return;
        final int childCount = llContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (llContainer.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) llContainer.getChildAt(i);
                // Any TextView child, including these Buttons, is compared by its tag text. An
                // untagged child yields "null", so the tag "null" would match it, and every child
                // with an equal tag is recolored.
                if (tag.equals("" + textView.getTag())) {
                    textView.setTextColor(color);
                }
            }
        }
    }
}
