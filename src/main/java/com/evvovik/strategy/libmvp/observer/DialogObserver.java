/*
 * Provides progress and error dialogs built with Material Dialogs for observers, taking the
 * Context from the first weakly held constructor argument. The progress dialog is built on the
 * first show call and reused after that, with only its content text replaced on later calls.
 * Closing it dismisses it only while it is showing.
 */
package com.evvovik.strategy.libmvp.observer;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evvovik.strategy.libmvp.R;

public class DialogObserver extends ObjectReference {

    private MaterialDialog progressDialog;
    @SuppressWarnings("FieldCanBeLocal")
    private int TEXT_SIZE = 16;
    @SuppressWarnings("FieldCanBeLocal")
    private String message = "加载中，请稍后...";

    /**
     * With no arguments no Context is stored, so getContext returns null for every dialog builder.
     */
    public DialogObserver() {

    }

    public DialogObserver(Context context) {
        super(context);
    }

    public void showProgressDialog() {
        showProgressDialog(message);
    }

    /**
     * A second call made while the dialog is already built swaps its text and shows the same
     * instance again.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                    .content(msg)
                    .progress(true, 0);
            progressDialog = builder.build();
        } else {
            progressDialog.setContent(msg);
        }
        progressDialog.show();
    }

    protected void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null if the Context passed at construction has been collected, or if none was
     * passed.
     */
    private Context getContext() {
        return getParams(0);
    }

    protected void showErrorDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext()).title(getContext().getString(R.string.system_message))
                .content(msg).positiveText(R.string.app_enter);
        MaterialDialog dialog = builder.build();
        // A tap outside the error dialog closes it, as does its positive button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
