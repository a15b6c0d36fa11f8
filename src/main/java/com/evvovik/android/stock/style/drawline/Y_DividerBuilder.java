/*
 * Fills in one Y_Divider through chained setter calls and hands it out with create().
 */
package com.evvovik.android.stock.style.drawline;

/**
 * Builds a {@link Y_Divider}.
 */
public class Y_DividerBuilder {
    /**
     * The builder creates this divider once and create() returns that same object each time, so
     * any setter call after create() still changes the divider already handed out.
     */
    private final Y_Divider divider = new Y_Divider();

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp,
                                              float startPaddingDp, float endPaddingDp) {
        divider.bottomHave = isHave;
        divider.bottomColor = color;
        divider.bottomWidthDp = widthDp;
        divider.bottomStartPaddingDp = startPaddingDp;
        divider.bottomEndPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return divider;
    }
}
