package com.evvovik.android.stock.style.drawline;

/**
 * Lines drawn around one RecyclerView item (only the bottom line is offered).
 */
public class Y_Divider {
    boolean bottomHave;
    int bottomColor;
    float bottomWidthDp;
    float bottomStartPaddingDp;
    float bottomEndPaddingDp;
}
