/*
 * Builds a tip dialog in the TipDialog style from the dialog_custom layout. Builder gathers a
 * title, a message and two optional buttons, each with its text and listener, and create inflates
 * the layout, fills it and wires each button. The title is hidden when it is null or empty, and a
 * button is hidden when its text is null. A button without a listener just dismisses the dialog; a
 * button with a listener leaves dismissal to that listener.
 */
package com.evvovik.stock.dszt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvovik.stock.dszt.R;

/**
 * Tip dialog with a title, a message and up to two buttons, built with {@link Builder}.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.TipDialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and layout from the Builder's current values, so one
         * Builder can create several dialogs.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            TextView tvTitle = layout.findViewById(R.id.dialog_custom_title);
            TextView tvMessage = layout.findViewById(R.id.dialog_custom_message);
            TextView btnPositive = layout.findViewById(R.id.dialog_custom_positive);
            TextView btnNegative = layout.findViewById(R.id.dialog_custom_negative);
            tvTitle.setText(title);
            // Only the title is hidden on empty text; the message view stays visible even when
            // message is null or empty.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvMessage.setText(message);
            bindButton(dialog, btnPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, btnNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * which is BUTTON_POSITIVE or BUTTON_NEGATIVE, and it is handed to the listener together
         * with the dialog, as DialogInterface callbacks expect.
         */
        private void bindButton(final CustomDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button; an empty string still shows it, with no text.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is set, the dialog stays open unless the listener dismisses
                    // it itself.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
