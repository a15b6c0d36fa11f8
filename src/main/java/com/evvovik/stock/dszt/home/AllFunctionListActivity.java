package com.evvovik.stock.dszt.home;

import android.os.Bundle;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.fragment.AllFunctionListFragment;

/**
 * "更多" on the home icons: the all-functions list as a page of its own.
 */
public class AllFunctionListActivity extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_function_list);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_all_function, new AllFunctionListFragment()).commit();
        }
    }
}
