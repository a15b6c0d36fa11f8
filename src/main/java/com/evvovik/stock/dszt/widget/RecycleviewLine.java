/*
 * Item decoration for a RecyclerView list that gives every item the same bottom divider line in
 * colour 0xFFEDEDED, whatever its position.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;

import com.evvovik.android.stock.style.drawline.Y_Divider;
import com.evvovik.android.stock.style.drawline.Y_DividerBuilder;
import com.evvovik.android.stock.style.drawline.Y_DividerItemDecoration;

public class RecycleviewLine extends Y_DividerItemDecoration {


    public RecycleviewLine(Context context) {
        super(context);
    }

    /**
     * Builds a new divider on each call and ignores itemPosition, so the first and last items get
     * the line too.
     */
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider =
                new Y_DividerBuilder()
                        .setBottomSideLine(true, 0xFFEDEDED, 6, 0, 0)
                        .create();
        return divider;
    }
}
