// Stand-in for cn.baymax.android.keyboard: a keyboard with a key style (background, text colour/size, label per key).
package cn.baymax.android.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

public abstract class BaseKeyboard {
    public interface KeyStyle {
        Drawable getKeyBackound(Keyboard.Key key);

        Float getKeyTextSize(Keyboard.Key key);

        Integer getKeyTextColor(Keyboard.Key key);

        CharSequence getKeyLabel(Keyboard.Key key);
    }

    protected final Context context;
    protected KeyStyle keyStyle;

    protected BaseKeyboard(Context context) {
        this.context = context;
    }

    public void setKeyStyle(KeyStyle keyStyle) {
        this.keyStyle = keyStyle;
    }

    public KeyStyle getKeyStyle() {
        return keyStyle;
    }
}
