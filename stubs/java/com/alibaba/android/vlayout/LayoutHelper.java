// Stand-in for vlayout (com.alibaba.android.vlayout; the served 1.3.0 is built on the old support RecyclerView):
// how a DelegateAdapter section is laid out; here every section is one column, with an optional top margin.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    private int marginTop;

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginTop() {
        return marginTop;
    }

    /** Space above each row after the section's first. */
    public int getRowGap() {
        return 0;
    }
}
