// Stand-in for cn.baymax.android.keyboard's NumberKeyboard: the settings of a number keyboard (dot key, done action).
// Its keys are built in code (softkeynumber.KeyBoardNumber), so the layout id is only a name for the default layout.
package cn.baymax.android.keyboard;

import android.content.Context;

public class NumberKeyboard extends BaseKeyboard {
    public static final int DEFAULT_NUMBER_XML_LAYOUT = 0;

    public interface ActionDoneClickListener {
        void onActionDone(CharSequence text);
    }

    private final int layoutId;
    private boolean enableDot;
    private ActionDoneClickListener actionDoneClickListener;

    public NumberKeyboard(Context context, int xmlLayoutResId) {
        super(context);
        layoutId = xmlLayoutResId;
    }

    public void setEnableDotInput(boolean enable) {
        enableDot = enable;
    }

    public boolean isEnableDotInput() {
        return enableDot;
    }

    public void setActionDoneClickListener(ActionDoneClickListener listener) {
        actionDoneClickListener = listener;
    }

    public void onActionDone(CharSequence text) {
        if (actionDoneClickListener != null) actionDoneClickListener.onActionDone(text);
    }
}
