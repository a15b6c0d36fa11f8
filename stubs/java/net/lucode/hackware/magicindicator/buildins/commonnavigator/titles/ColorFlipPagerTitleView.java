// Stand-in for MagicIndicator's ColorFlipPagerTitleView: a title whose colour flips to the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }
}
