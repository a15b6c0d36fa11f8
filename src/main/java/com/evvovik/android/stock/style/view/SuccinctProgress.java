/*
 * Keeps at most one small loading dialog across the whole app in a static field: show creates and
 * shows it, dismiss hides it, and distroy also drops the reference.
 */
package com.evvovik.android.stock.style.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import com.evvovik.android.stock.style.R;

/**
 * One shared, small loading dialog.
 */
public class SuccinctProgress {

    /**
     * Static, so it keeps the dialog, and the Context it was built with, alive between calls.
     */
    private static Dialog dialog;

    public static void showSuccinctProgress(Context context, boolean cancelable,
                                            boolean canceledOnTouchOutside) {
        // A call made while a dialog is already showing does nothing, even if it passes a
        // different Context or different cancel flags.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Each show after a dismiss builds a new dialog on the Context passed in this time.
        dialog = new Dialog(context, R.style.succinct_dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    /** Dismisses and forgets the dialog (and the page it holds). */
    public static void distroy() {
        dismiss();
        dialog = null;
    }
}
