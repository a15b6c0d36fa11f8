/*
 * Shows four pages of plate lists in a pager with a tab strip above it. Each page is a
 * PagePlateListTab that gets its own plate type ("" is not used; the first page gets null, then
 * "4", "2" and "1") and a shared sort type. The incoming "plateType" value decides both the sort
 * type and which page opens first. The tab strip and the pager are bound both ways: tapping a tab
 * selects its page, and swiping moves the tab highlight.
 */
package com.evvovik.stock.dszt.market;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.market.fragment.PagePlateListTab;
import com.evvovik.stock.dszt.widget.UINoMoveViewpager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 板块列表
 */
public class PagePlateListInfo extends BasePage {
    /**
     * The tab strip and the pager, which cannot be swiped by hand; initCenterTab links the two.
     */
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.vp_plate_page)
    UINoMoveViewpager vp_plate_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pageplate_details);
        ButterKnife.bind(this);
        // The 0.5 dp divider height is converted to pixels for the current screen density.
        UITitleBar uiTitleBar = initTitle(getString(R.string.plate));
        uiTitleBar.setDividerColor(getResources().getColor(R.color.new_line_color));
        uiTitleBar.setDividerHeight(UIUtil.dip2px(this, 0.5));
        initView();

    }

    private void initView() {
        // plateType may be missing; TextUtils.isEmpty treats null as empty, so the checks below
        // cope with it.
        String type = getAheadData().getString("plateType");
        // The sort type is "12" only when plateType is "12" and "" otherwise. With "12" no case in
        // the switch below matches, so the first page stays selected.
        String sortType = "";
        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(type) && type.equals("12")) {
                sortType = "12";
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Tab i shows mTitles[i] and selects pager page i, so the array order must match the order
        // of the fragments added below.
        String[] mTitles = getResources().getStringArray(R.array.plate_list);
        List<Fragment> mFragment = new ArrayList<>();
        mFragment.add(createFragment(null, sortType));
        mFragment.add(createFragment("4", sortType));
        mFragment.add(createFragment("2", sortType));
        mFragment.add(createFragment("1", sortType));
        MarketItemAdapter adapter = new MarketItemAdapter(fragmentManager, mTitles, mFragment);
        vp_plate_page.setAdapter(adapter);
        // A limit of 4 covers all three other pages from any position. All four fragments
        // therefore stay alive while switching tabs.
        vp_plate_page.setOffscreenPageLimit(4);
        initCenterTab(mTitles);
        // Each plate type opens the page that createFragment built with that type: "1" at index 3,
        // "2" at 2 and "4" at 1. Any other value, "12" included, leaves page 0.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    vp_plate_page.setCurrentItem(3);
                    break;
                case "2":
                    vp_plate_page.setCurrentItem(2);
                    break;
                case "4":
                    vp_plate_page.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }
    }

    private void initCenterTab(final String[] titleArray) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array gives zero tabs instead of a NullPointerException.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setUnSelectTextSize(14);
                simplePagerTitleView.setSelectTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.search_textcolor));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.reb_f));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each tab selects its own page.
                        vp_plate_page.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the selected title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UiUtil.dipTopx(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The underline's start edge accelerates and its end edge decelerates, so it
                // stretches and then settles while moving between tabs.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.reb_f));
                return indicator;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes and setCurrentItem calls.
        ViewPagerHelper.bind(miCenterTab, vp_plate_page);
    }

    /**
     * 创建板块列表 fragment
     *
     * @param clickSortSate 板块类型
     * @param sortType      排序类型
     */
    private Fragment createFragment(String clickSortSate, String sortType) {
        // The plate type and the shared sort type reach the tab only through these two argument
        // keys. They are set before the fragment is handed to the adapter.
        Fragment fragment = new PagePlateListTab();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PLATE_TYPE", clickSortSate);
        bundle.putString("BUNDLE_PLATE_SORT_TYPE", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
