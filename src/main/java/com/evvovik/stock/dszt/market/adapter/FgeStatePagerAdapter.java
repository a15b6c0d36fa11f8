/*
 * Feeds a ViewPager with fragments and titles from a list and an array that can both be swapped.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged from the two setters makes
 * the pager drop and rebuild all pages, which is what lets new fragments appear. Titles are looked
 * up by position, so a non-null titleArray needs at least getCount entries. A null list gives a
 * count of 0, so getItem is not asked for a page.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FgeStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private String[] titleArray;

    public FgeStatePagerAdapter(FragmentManager fm, String[] titleArray, List<Fragment> fragmentList) {
        super(fm);
        this.titleArray = titleArray;
        this.fragmentList = fragmentList;
    }


    public void setFragmentData(List<Fragment> list) {
        this.fragmentList = list;
        notifyDataSetChanged();
    }

    public void setTitleArrayData(String[] arrays) {
        this.titleArray = arrays;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (titleArray != null) {

            return titleArray[position];
        }
        return "";

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {

        if (fragmentList != null) {
            return fragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
