// Stand-in for cn.baymax.android.keyboard's KeyBoardNumber: a stock-code number pad shown at the bottom of
// the activity that types into the given EditText (digits, common code prefixes, delete, hide).
package cn.baymax.android.keyboard.softkeynumber;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class KeyBoardNumber {
    private static final String[][] KEYS = {
            {"600", "1", "2", "3"}, {"601", "4", "5", "6"}, {"000", "7", "8", "9"}, {"300", "002", "0", "\u232B"}, {"\u9690\u85CF"}};
    private final Activity activity;
    private final EditText editText;
    private LinearLayout pad;

    public KeyBoardNumber(Activity activity, Context context, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void showKeyboard() {
        if (pad == null) pad = build();
        if (pad.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(pad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        pad.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        if (pad != null) pad.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return pad != null && pad.getParent() != null && pad.getVisibility() == View.VISIBLE;
    }

    private LinearLayout build() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int h = (int) (48 * activity.getResources().getDisplayMetrics().density);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(activity);
            for (final String key : row) {
                Button b = new Button(activity);
                b.setText(key);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        press(key);
                    }
                });
                line.addView(b, new LinearLayout.LayoutParams(0, h, 1));
            }
            root.addView(line);
        }
        return root;
    }

    private void press(String key) {
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if ("\u9690\u85CF".equals(key)) {
            hideKeyboard();
        } else if ("\u232B".equals(key)) {
            if (start != end) text.delete(Math.min(start, end), Math.max(start, end));
            else if (start > 0) text.delete(start - 1, start);
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }
}
