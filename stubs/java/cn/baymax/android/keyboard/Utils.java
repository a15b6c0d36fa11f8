// Stand-in for cn.baymax.android.keyboard's Utils: dp to px.
package cn.baymax.android.keyboard;

import android.content.Context;

public class Utils {
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
