/*
 * Shows a titled screen with two tabs, each backed by a fragment and switched through a ViewPager
 * and a SlidingTabLayout. onCreate binds the views before initView, which sets the title bar's
 * back action and fills the two parallel lists. Index i of the title list labels index i of the
 * fragment list, so both must be filled in the same order before they are handed to the tab
 * layout.
 */
package com.evvovik.stock.dszt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.market.fragment.SCYDFragment;
import com.evvovik.stock.dszt.market.fragment.ZTJTFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂
 */
public class ClassroomActivity extends BasePage{

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitle("课堂")
                .addLeftAction(new UITitleBar.Action() {
                    @Override
                    public void performAction(View view) {
                        onTitleBack();
                    }

                    @Override
                    public int getDrawable() {
                        return R.mipmap.im_w_fh;
                    }

                    @Override
                    public String getText() {
                        return null;
                    }
                });
        mFragmentList.add(new ZTJTFragment());
        mFragmentList.add(new SCYDFragment());
        mTitleList.add("智投讲堂");
        mTitleList.add("生财有道(VIP)");

        mSlidingTabLayout.setViewPagerWithTitleAndFragmentList(mViewpager, mTitleList, mFragmentList, getSupportFragmentManager());
    }
}
