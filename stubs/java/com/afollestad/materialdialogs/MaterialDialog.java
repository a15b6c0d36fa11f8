// Stand-in for material-dialogs 0.9.x's MaterialDialog (the served 0.9.6.0 is built on the pre-AndroidX
// support library): a dialog with a title, a message, an optional spinner and an optional positive button.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private TextView contentView;

    MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
        }
        if (builder.progress) {
            root.addView(new ProgressBar(builder.context));
        }
        if (builder.content != null) {
            contentView = new TextView(builder.context);
            contentView.setText(builder.content);
            root.addView(contentView);
        }
        if (builder.positiveText != null) {
            Button positive = new Button(builder.context);
            positive.setText(builder.positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.addView(positive);
        }
        setContentView(root);
    }

    /** Replaces the message of a dialog built with one. */
    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        boolean progress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        /** An indeterminate spinner; the maximum is unused. */
        public Builder progress(boolean indeterminate, int max) {
            // progress(false, max) adds nothing in this stub, so only the indeterminate spinner is
            // ever shown; material-dialogs instead shows a horizontal bar that fills up to max.
            this.progress = indeterminate;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
