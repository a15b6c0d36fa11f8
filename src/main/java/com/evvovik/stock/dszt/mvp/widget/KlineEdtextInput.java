/*
 * Number entry box that keeps its value between min and max, 0 to 250 by default. A text watcher
 * parses each change and writes back the clamped value. It detaches itself around setText so the
 * rewrite does not trigger it again. Losing focus with empty text fills in "1", and a digits key
 * listener blocks keys other than 0 to 9.
 */
package com.evvovik.stock.dszt.mvp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

public class KlineEdtextInput extends AppCompatEditText {
    final java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[0-9]*"); // 正则表达式，限制只能输入数字

    private int max = 250;  // 输入最大值
    private int min = 0;   // 输入最小值
    TextWatcher textWatcher;

    public KlineEdtextInput(Context context) {
        super(context);
        init();
    }

    public KlineEdtextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KlineEdtextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor. It installs the watcher, the focus listener and the key
     * listener.
     */
    void init() {

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (start >= 0) {
                    // Setting either bound to -1 turns clamping off entirely.
                    if (min == -1 || max == -1) {
                        return;
                    }

                    try {
                        // 判断是否小于最小值，是的话将s置为min
                        // 大于最大值就置为max
                        int num = Integer.parseInt(s.toString());
                        // For example, typing "300" becomes "250", and "12" is written back
                        // unchanged with the cursor at the end. Empty text, or a number too long
                        // for an int, throws NumberFormatException and leaves the text as typed.
                        if (num > max) {
                            s = String.valueOf(max);
                        } else if (num < min) {
                            s = String.valueOf(min);
                        }

                        removeTextWatcher();//删除监听器防止陷入死循环
                        setText(s);
                        setSelection(s.length());  // Editext光标设置到末尾
                        addTextWatcher();//增加监听器
                    } catch (NumberFormatException e) {
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        addTextWatcher();

        // 失去焦点时，如果文本无值，则默认置为1
        this.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(getText().toString())) {
                        // The watcher is detached while "1" is written, so that write skips
                        // clamping.
                        removeTextWatcher();
                        setText("1");
                        addTextWatcher();
                    }
                }
            }
        });

        this.setKeyListener(DigitsKeyListener.getInstance("0123456789"));  // 输入仅限制为数字
    }

    /**
     * Callers can use this pair too, wrapping their own setText between the two calls to set text
     * without clamping.
     */
    public void removeTextWatcher() {
        removeTextChangedListener(textWatcher);
    }

    public void addTextWatcher() {
        addTextChangedListener(textWatcher);
    }


}
