/*
 * Screen that only sets its own layout when created; it binds no views and keeps no state.
 */
package com.evvovik.stock.dszt.market;

import android.os.Bundle;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.R;

/**
 * 板块类型列表
 */
public class PagePlateTabList extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_plate_tab_list);
    }
}
