/*
 * Shows a decimal price in seven animated digit slots, one TextSwitcher per character with the dot
 * removed. The text is coloured by whether the caller passed the red or the green resource colour.
 * setValue compares the new string with oldValue. The first value fills every slot, a colour
 * change rewrites every slot, and otherwise only slots whose character or dot position changed are
 * rewritten. Each setText on a TextSwitcher swaps views and plays the animations, so this keeps
 * motion to the changed digits.
 */
package com.evvovik.stock.dszt.widget;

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

public class FundMarketLayout extends LinearLayout {
    private Context context;
    private View rootView;
    private int upTextColor;
    private int downTextColor;
    private int oldTextColor;
    int[] tsIds = new int[]{R.id.ts_1, R.id.ts_2, R.id.ts_3, R.id.ts_4, R.id.ts_5, R.id.ts_6, R.id.ts_7};
    private TextSwitcher[] tsArray;
    private char[] valueArray;
    private String oldValue = "";
    private char[] oldValueArray;

    public FundMarketLayout(Context context) {
        this(context, null);
    }
    public FundMarketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        upTextColor = getResources().getColor(R.color.red_a);
        downTextColor = getResources().getColor(R.color.green_a);
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.index_market_text_layout, this);

        tsArray = new TextSwitcher[7];
        // The inflated layout must contain all seven ts_ ids. Each switcher gets a factory for
        // 17dp TextViews plus its in and out animations.
        for (int i = 0; i < 7; i++) {
            tsArray[i] = rootView.findViewById(tsIds[i]);
            tsArray[i].setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView t = new TextView(context);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    return t;
                }
            });
            tsArray[i].setInAnimation(AnimationUtils.loadAnimation(context, R.anim.move_bottom_in));
            tsArray[i].setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.move_top_out));
        }
    }

    /**
     * Once dots are removed, value must have at most seven characters, since each character fills
     * one of the seven switchers. An empty string is ignored and leaves oldValue unchanged.
     */
    public void setValue(String value, int newTextColor) {
        if ("".equals(value)) {
            return;
        }

        // Colour ints are mapped back to hex because the text is set as HTML font markup. Any
        // other colour falls back to #666666.
        String colorStr = newTextColor == upTextColor ? "#ec4c4c" :
                newTextColor == downTextColor ? "#10940a" : "#666666";
        valueArray = value.replace(".", "").toCharArray();
        if ("".equals(oldValue)) {
            for (int i = 0; i < valueArray.length; i++) {
                tsArray[i].setText(formatString(valueArray[i] + "", colorStr));
                // The dot is reattached to the third character from the end, which assumes two
                // decimals. For example, "123.45" fills slots 1, 2, 3., 4 and 5.
                if (i == valueArray.length - 3) {
                    tsArray[i].setText(formatString(valueArray[i] + ".", colorStr));
                }
            }
        } else {
            if (oldTextColor != newTextColor) {
                oldValueArray = oldValue.replace(".", "").toCharArray();
                int max = Math.max(valueArray.length, oldValueArray.length);
                int min = Math.min(valueArray.length, oldValueArray.length);
                for (int i = 0; i < max; i++) {
                    // When the new value is shorter, the leftover old slots are blanked.
                    if (i > min - 1 && valueArray.length < oldValueArray.length) {
                        tsArray[i].setText("");
                    } else if (i == valueArray.length - 3) {
                        tsArray[i].setText(formatString(valueArray[i] + ".", colorStr));
                    } else {
                        tsArray[i].setText(formatString(valueArray[i] + "", colorStr));
                    }
                }
            } else {
                oldValueArray = oldValue.replace(".", "").toCharArray();
                int max = Math.max(valueArray.length, oldValueArray.length);
                int min = Math.min(valueArray.length, oldValueArray.length);
                for (int i = 0; i < max; i++) {
                    if (i > min - 1 && valueArray.length < oldValueArray.length) {
                        tsArray[i].setText("");
                    } else if (i > min - 1 && valueArray.length > oldValueArray.length) {
                        if (i == max - 3) {
                            tsArray[i].setText(formatString(valueArray[i] + ".", colorStr));
                        } else {
                            tsArray[i].setText(formatString(valueArray[i] + "", colorStr));
                        }
                    } else if (valueArray[i] != oldValueArray[i]
                            || (i == valueArray.length - 3) != (i == oldValueArray.length - 3)) {
                        if (i == valueArray.length - 3) {
                            tsArray[i].setText(formatString(valueArray[i] + ".", colorStr));
                        } else {
                            tsArray[i].setText(formatString(valueArray[i] + "", colorStr));
                        }
                    }
                }
            }
        }

        // Stored only after an update is applied, so the next call compares against what is on
        // screen.
        oldValue = value;
        oldTextColor = newTextColor;
    }

    private Spanned formatString(String str, String color) {
        return Html.fromHtml("<span><font color=" + color + ">" + str + "</font></span>");
    }
}
