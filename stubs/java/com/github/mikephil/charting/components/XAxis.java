// Stand-in for MPAndroidChart's XAxis (app's fork with setIsUsrIndex: one label under each bar, formatted from the bar's index).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean usrIndex;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setIsUsrIndex(boolean usrIndex) {
        this.usrIndex = usrIndex;
    }

    public boolean isUsrIndex() {
        return usrIndex;
    }
}
