/*
 * Shows a numeric string as a row of seven TextSwitchers, one digit each, so a changed digit
 * slides in from the bottom while the old one leaves at the top. setValue strips the dot and
 * writes each digit as coloured HTML from formatString. It re-attaches the dot to the
 * third-from-last digit, so the dot always precedes the last two digits. oldValue and oldTextColor
 * keep the previous call's input, so the next call can rewrite only what differs.
 */
package com.evvovik.stock.dszt.widget.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evvovik.stock.dszt.R;

/**
 * 自定义得显示成交额显示类
 */
public class FundMarketLayout extends LinearLayout {
    private Context context;
    private View rootView;
    private TextSwitcher[] tsArray;

    private int upTextColor;
    private int downTextColor;
    private char[] valueArray;
    private String oldValue = "";
    private char[] oldValueArray;
    private int oldTextColor;
    /**
     * There are seven switchers, so a value may hold at most seven characters once its dot is
     * removed.
     */
    int[] tsIds = new int[]{
            R.id.ts_1, R.id.ts_2, R.id.ts_3, R.id.ts_4, R.id.ts_5, R.id.ts_6, R.id.ts_7
    };


    public FundMarketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // setValue compares its textColor argument with exactly these two colours; any other
        // colour is shown grey.
        upTextColor = getResources().getColor(R.color.red_a);
        downTextColor = getResources().getColor(R.color.green_a);

        rootView = LayoutInflater.from(context).inflate(R.layout.index_market_text_layout, this);
        tsArray = new TextSwitcher[tsIds.length];
        for (int i = 0; i < tsIds.length; i++) {
            tsArray[i] = rootView.findViewById(tsIds[i]);
            // The factory supplies the 17dp TextViews that each switcher alternates between; it
            // must be in place before setText is called.
            tsArray[i].setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView t = new TextView(context);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
                    return t;
                }
            });
            tsArray[i].setInAnimation(AnimationUtils.loadAnimation(context, R.anim.move_bottom_in));
            tsArray[i].setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.move_top_out));
        }

    }

    public FundMarketLayout(Context context) {
        this(context, null);
    }


    public void setValue(String value, int textColor) {

        if ("".equals(value)) {
            return;
        }
        String upHtmlTextColor = "#666666";
        if (textColor == upTextColor) {
            upHtmlTextColor = "#ec4c4c";
        } else if (textColor == downTextColor) {
            upHtmlTextColor = "#10940a";
        } else {
            upHtmlTextColor = "#666666";
        }
        // For "1234.56" this gives the six digits "123456", and index 3 ('4') is later written as
        // "4.".
        valueArray = value.replace(".", "").toCharArray();

        // The first non-empty value writes every digit.
        if ("".equals(oldValue)) {
            for (int i = 0; i < valueArray.length; i++) {
                tsArray[i].setText(formatString("" + valueArray[i], upHtmlTextColor));
                if (i == valueArray.length - 3) {
                    tsArray[i].setText(formatString(valueArray[i] + ".", upHtmlTextColor));
                }
            }
        } else {
            // When the colour changes, every position is rewritten, because unchanged digits would
            // otherwise keep the old colour.
            if (oldTextColor != textColor) {
                oldValueArray = oldValue.replace(".", "").toCharArray();
                int maxLength = Math.max(valueArray.length, oldValueArray.length);
                int minLength = Math.min(valueArray.length, oldValueArray.length);
                for (int i = 0; i < maxLength; i++) {
                    // Positions past the end of a shorter new value are cleared.
                    if (i > minLength - 1 && valueArray.length < oldValueArray.length) {
                        tsArray[i].setText("");
                    } else {
                        String temp = "" + valueArray[i];
                        if (i == valueArray.length - 3) {
                            tsArray[i].setText(formatString(valueArray[i] + ".", upHtmlTextColor));
                        } else {
                            tsArray[i].setText(formatString(temp, upHtmlTextColor));
                        }
                    }
                }

            } else {
                oldValueArray = oldValue.replace(".", "").toCharArray();
                // An example with the same colour: old "12.34" (1234) and new "123.45" (12345)
                // give min 4 and max 5. Position 4 is new and gets '5', position 2 gains the dot
                // as "3.", position 1 loses it as "2", and position 0 is left alone.
                int maxLength = Math.max(valueArray.length, oldValueArray.length);
                int minLength = Math.min(valueArray.length, oldValueArray.length);
                for (int i = 0; i < maxLength; i++) {
                    //当前得长度 小于 原始长度
                    if (i > minLength - 1 && valueArray.length < oldValueArray.length) {
                        tsArray[i].setText("");
                    } else if (i > minLength - 1 && valueArray.length > oldValueArray.length) {
                        String temp = "" + valueArray[i];
                        // Here the new value is the longer one, so maxLength - 3 is its own
                        // third-from-last index.
                        if (i == maxLength - 3) {
                            tsArray[i].setText(formatString(valueArray[i] + ".", upHtmlTextColor));
                        } else {
                            tsArray[i].setText(formatString(temp, upHtmlTextColor));
                        }
                    } else {
                        // At equal positions only changed digits, or digits that gain or lose the
                        // dot, are set, so other digits do not animate.
                        if (valueArray[i] != oldValueArray[i]
                                || (i == valueArray.length - 3) != (i == oldValueArray.length - 3)) {
                            if (i == valueArray.length - 3) {
                                tsArray[i].setText(formatString(valueArray[i] + ".", upHtmlTextColor));
                            } else {
                                String temp = "" + valueArray[i];
                                tsArray[i].setText(formatString(temp, upHtmlTextColor));
                            }
                        }
                    }
                }

            }
        }
        // The value is stored only after the switchers are updated, so the comparisons above used
        // the previous value.
        oldValue = value;
        oldTextColor = textColor;
    }

    /**
     * The colour string is one of setValue's three hex choices; Html.fromHtml turns the font tag
     * into a coloured Spanned.
     */
    private Spanned formatString(String value, String textColor) {
        String tag = "<span><font color=" + textColor + ">" + value + "</font></span>";
        return Html.fromHtml(tag);
    }
}
