// Stand-in for vlayout (com.alibaba.android.vlayout.layout): a section of rows one under another, with a gap between rows.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private int dividerHeight;

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public int getRowGap() {
        return dividerHeight;
    }
}
