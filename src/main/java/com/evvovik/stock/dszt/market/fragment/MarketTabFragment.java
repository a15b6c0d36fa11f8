/*
 * Hosts the market screen: a ViewPager with three child fragments and a MagicIndicator tab strip
 * bound to it. onCreateView styles the status bar, inflates and binds the layout the first time,
 * and returns the cached root view after that. onActivityCreated runs initPager before
 * initIndicator because the indicator takes its tab count and titles from the string array that
 * initPager loads. Each page selection is reported to PointReportHelper with a label chosen by the
 * page position.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.gyf.immersionbar.ImmersionBar;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 行情fragment
 */

public class MarketTabFragment extends BaseSubPage  {


    /**
     * Created together in initFragment; their order in the pager list decides which position each
     * one occupies.
     */
    private MarketFragment marketFragment;
    private PlateTabFragment plateTabFragment;
    private CotrunPlateFragment cotrunPlateFragment;
    //选项卡文字
    private String[] mTitleArrays;
    //沉降式状态栏
    private ImmersionBar immersionBar;
    private UITitleBar.Action leftAction;
    private UITitleBar titleBar;
    @BindView(R.id.mi_market_tab)
    MagicIndicator miMarketTab;
    @BindView(R.id.vw_market_panel)
    ViewPager vwMarketPanel;

    /**
     * Cached across view recreation so the layout, its bindings and the pager are built only once
     * per fragment instance.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Status bar styling runs before the cached-view check, so it is applied again even when
        // the old root view is reused.
        immersionBar = ImmersionBar.with(this);
        immersionBar .fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
        if (rootView == null){
            //加载布局文件
            rootView = inflater.inflate(R.layout.fragment_market_panel, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A view can have only one parent, so the cached root is detached from its previous
            // container before it is returned; adding it again while it is still attached would
            // throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The dark status bar font is applied again each time the fragment becomes visible through
        // show and hide; nothing happens when it is hidden.
        if (!hidden) {
            immersionBar.statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initIndicator reads mTitleArrays, which initPager fills, so running them
        // the other way round on the first call would make getCount see null and report 0 tabs.
        this.initPager();
        this.initIndicator();
    }

    /**
     * Sets the title text on the fragment's view and adds a left-hand icon action; tapping the
     * icon opens the page named by the class string, with a bundle whose type is "1".
     */
    private void initTitle(){
        //初始化标题
        titleBar = this.initTitle("行情", getView());
        leftAction = new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
            }


            @Override
            public int getDrawable() {
                return  R.mipmap.ic_gg_ss_b;
            }

            @Override
            public String getText() {
                return null;
            }
        };
        //添加左侧搜索
        titleBar.addLeftAction(leftAction);
    }

    /*
     *    初始化viewpager
     */
    private void initPager() {
        // The cached root view keeps its pager, adapter and listener, so they are set up only once.
        if (vwMarketPanel.getAdapter() != null) {
            return;
        }
        // The same titles go to the adapter and to initIndicator, which indexes them by tab
        // position.
        mTitleArrays = getResources().getStringArray(R.array.market_panel);
        List<Fragment> fragmentList = new ArrayList<>();
        initFragment();
        fragmentList.add(marketFragment);
        fragmentList.add(plateTabFragment);
        fragmentList.add(cotrunPlateFragment);
        // Using the child fragment manager ties the pages to this fragment's lifecycle rather than
        // to the activity's.
        MarketItemAdapter mAdapter = new MarketItemAdapter(getChildFragmentManager(), mTitleArrays, fragmentList);
        vwMarketPanel.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never destroys
        // or rebuilds a page's view.
        vwMarketPanel.setOffscreenPageLimit(fragmentList.size());

        vwMarketPanel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the fragmentList order: 0 is marketFragment, 1 is
                // plateTabFragment and 2 is cotrunPlateFragment. Any other position logs nothing,
                // and reordering the list means moving these labels to match.
                switch (position) {
                    case 0:
                        PointReportHelper.getInstance().updateLog("行情", "沪深", "首页", "进入", "", "", "", "", "");
                        break;
                    case 1:
                        PointReportHelper.getInstance().updateLog("行情", "板块", "首页", "进入", "", "", "", "", "");
                        break;
                    case 2:
                        PointReportHelper.getInstance().updateLog("行情", "科创板", "首页", "进入", "", "", "", "", "");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initFragment() {
        marketFragment = new MarketFragment();
        plateTabFragment = new PlateTabFragment();
        cotrunPlateFragment = new CotrunPlateFragment();
    }

    /*
     *
     *    初始化MagicIndicator
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width of the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleArrays == null ? 0 : mTitleArrays.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorFlipPagerTitleView switches the text between the normal and selected colors
                // as a page scroll passes its midpoint.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleArrays[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.search_border));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.search_textcolor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pager is moved here; the strip's selected state follows through
                        // the ViewPagerHelper binding set up at the end of initIndicator.
                        vwMarketPanel.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 50dp width set below, centered under the
                // title, rather than matching the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // The start and end points move with different interpolators during a swipe, so
                // the line stretches and then shrinks as it travels.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getAct(), R.color.reb_f));
                return indicator;
            }
        });
        miMarketTab.setNavigator(commonNavigator);
        // Registers a page listener that forwards scroll and selection events to the indicator, so
        // the strip follows swipes made on the pager.
        ViewPagerHelper.bind(miMarketTab, vwMarketPanel);
    }
}
