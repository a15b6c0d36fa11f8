/*
 * Shows the plate list as a titled screen with four tabs, each a PagePlateMainFragment given its
 * own plate type. onCreate sets the layout, binds the views, styles the title bar and then calls
 * initView. initView builds the pages, attaches them to the pager and calls initCenterTab to build
 * the tab strip. It then, if the caller passed a plateType, opens the matching tab. The tab strip
 * and pager are linked, so tapping a title and swiping both change the page.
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
import com.evvovik.stock.dszt.market.fragment.PagePlateMainFragment;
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
 * 板块列表的内部页面（包含下面几个导航的页面）
 * 标题
 * 导航栏（4个）
 * 基于viewpager做的切换
 * <p>
 * 1。导航栏的实现
 * magicindicator库
 * <p>
 * 2。viewpager加载Fragment
 */
public class PagePlateMainInnerList extends BasePage {

    @BindView(R.id.vp_plate_page)
    UINoMoveViewpager vp_plate_page;

    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_pageplate_details);
        ButterKnife.bind(this);
        UITitleBar bar = initTitle(getString(R.string.plate));
        bar.setDividerColor(getResources().getColor(R.color.new_line_color));
        // The title divider is half a dp high, converted to pixels for this screen.
        bar.setDividerHeight(UIUtil.dip2px(this, 0.5));
        initView();
    }

    private void initView() {
        // plateType comes from the data the caller passed in. Any non-empty value turns canScroll
        // off, which only decides whether a starting tab is chosen below.
        String plateType = getAheadData().getString("plateType");
        boolean canScroll = true;
        if (!TextUtils.isEmpty(plateType)) {
            canScroll = false;
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Titles and pages pair by index, so the order in R.array.plate_list has to match the
        // order of the four fragments.
        final String[] titleArray = getResources().getStringArray(R.array.plate_list);
        List<Fragment> mFragments = new ArrayList<>();
        // The first page gets a null plate type. Then come "4", "2" and "1", at indexes 1 to 3;
        // the switch below relies on this order.
        mFragments.add(createFragment(null));
        mFragments.add(createFragment("4"));
        mFragments.add(createFragment("2"));
        mFragments.add(createFragment("1"));
        MarketItemAdapter adapter = new MarketItemAdapter(supportFragmentManager, titleArray, mFragments);
            vp_plate_page.setAdapter(adapter);

        // With four pages, a limit of 4 keeps every other page attached, so switching tabs does
        // not rebuild fragments.
        vp_plate_page.setOffscreenPageLimit(4);

        //初始化中间导航栏
        initCenterTab(titleArray);

        // Example: plateType "2" selects item 2, the third tab. A value other than "4", "2" or "1"
        // falls through the switch and leaves the first tab showing. plateType is non-null here,
        // since canScroll is only false for a non-empty string.
        if (!canScroll){
            switch(plateType){
                case "4":
                    vp_plate_page.setCurrentItem(1);
                    break;
                case "2":
                    vp_plate_page.setCurrentItem(2);
                    break;
                case "1":
                    vp_plate_page.setCurrentItem(3);
                    break;
            }
        }
    }

    /**
     * 初始化中间导航栏
     */
    private void initCenterTab(final String[] titleArray) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of titles sets the number of tabs. A null array gives an empty strip.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Each title is 14 dp when unselected and grows to 16 when selected; its colour
                // switches from the normal colour to the selected one.
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setUnSelectTextSize(14);//未选中字体大小
                simplePagerTitleView.setSelectTextSize(16);//选中字体大小
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.search_textcolor));// 灰色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.reb_f));//选中红色
                // Tapping a title jumps the pager to the same index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_plate_page.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_MATCH_EDGE the underline spans the full width of its title.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // The line is 2 dp high with a 1 dp corner radius; the two values are converted by
                // different helper classes.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UiUtil.dipTopx(context,1));
                // The accelerating start and decelerating end make the underline stretch and then
                // catch up as it slides between titles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context,R.color.reb_f));
                return indicator;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scroll and page changes, including the
        // setCurrentItem calls in initView.
        ViewPagerHelper.bind(miCenterTab, vp_plate_page);
    }

    /**
     * 创建一个fragment
     */
    private Fragment createFragment(String plateType) {
        // A fresh fragment is made for each call, with the plate type stored under
        // BUNDLE_PLATE_TYPE. A null value is stored as is.
        Fragment fragment = new PagePlateMainFragment();
        Bundle sentData = new Bundle();
        sentData.putString("BUNDLE_PLATE_TYPE", plateType);
        fragment.setArguments(sentData);
        return fragment;
    }
}
