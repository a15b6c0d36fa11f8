/*
 * Hosts a single PageTabDeal fragment in the content frame, adding it under the tag "pageTabDeal"
 * only when no fragment with that tag is present.
 */
package com.evvovik.stock.dszt.room;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.PageTabDeal;

public class DealActivity extends BasePage {

    @BindView(R.id.content)
    FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Runs pending transactions first so that a fragment already added, such as one restored
        // after recreation, is found by the tag lookup below.
        fragmentManager.executePendingTransactions();
        final Fragment fragment = new PageTabDeal();
        if (fragmentManager.findFragmentByTag("pageTabDeal") == null) {
            transaction.add(R.id.content, fragment, "pageTabDeal");
        }
        // commitAllowingStateLoss commits even after the activity state has been saved, where
        // commit would throw.
        transaction.commitAllowingStateLoss();
    }
}
