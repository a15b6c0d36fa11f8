// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, app's fork): a navigator a MagicIndicator hosts.
package net.lucode.hackware.magicindicator.abs;

import android.view.View;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    View getView(int index);
}
