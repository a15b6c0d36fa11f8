/*
 * Supplies a fixed list of fragments to a FragmentPagerAdapter, where page i is the list's i-th
 * fragment. A null list yields zero pages, so the pager never asks for an item.
 */
package com.evvovik.stock.dszt.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Stored as given, so changes the caller makes to the list are visible to the pager.
     */
    private List<Fragment> mFragmentList;

    public CommonFragmentAdapter(FragmentManager fm,
                                 List<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return null == mFragmentList ? null :
                mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return null == mFragmentList ? 0 :
                mFragmentList.size();
    }
}
