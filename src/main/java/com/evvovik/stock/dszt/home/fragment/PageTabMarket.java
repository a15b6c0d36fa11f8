/*
 * Shows the market tab: a pager of stock-list fragments under a radio-button header, with a search
 * button and an edit button for the watchlist. onCreateView applies the status-bar style,
 * registers with EventBus and binds the views. onActivityCreated then builds the two-page pager
 * (watchlist, then market) and hides the VIP header. The pager and the header buttons follow each
 * other in both directions. The fragments kept in fields are used by moveCurrentList and the click
 * handler, so those depend on onActivityCreated having run; the EventBus registration is removed
 * in onDestroy.
 */
package com.evvovik.stock.dszt.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.PageStockCompile;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.market.fragment.MarketTabFragment;
import com.evvovik.stock.dszt.market.fragment.MyOptionalFragment;
import com.evvovik.stock.dszt.market.fragment.SimulateFragment;
import com.evvovik.stock.dszt.user.others.EventOnStockChange;
import com.evvovik.stock.dszt.widget.CustomScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageTabMarket extends BaseSubPage{
    @BindView(R.id.tv_market_search)
    ImageView tv_market_search;
    @BindView(R.id.rg_group_title)
    RadioGroup rgGroupTitle;
    @BindView(R.id.vp_market)
    CustomScrollViewPager vp_market;
    @BindView(R.id.rb_market_left)
    RadioButton rbMarketLeft;
    @BindView(R.id.rb_market_right)
    RadioButton rbMarketRight;
    @BindView(R.id.tv_market_compile)
    TextView tv_market_compile;
    /**
     * Page 0 of the pager; onClick dereferences it without a null check, so a click before
     * initChildContent runs would throw.
     */
    private MyOptionalFragment mOptionalFragment;
    private MarketTabFragment mMarketFragment;
    private ImmersionBar immersionBar;

    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white_a)
                .statusBarDarkFont(true)
                .init();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.fragment_market, container, false);
        // Views are bound before returning, so onActivityCreated can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initChildContent();
        // Only the two-button header is shown, matching the two-page pager that initChildContent
        // builds.
        rgGroupVip.setVisibility(View.GONE);
        rgGroupTitle.setVisibility(View.VISIBLE);
    }
    @BindView(R.id.rg_group_vip)RadioGroup rgGroupVip;
    @BindView(R.id.rb_market_lef_vip)RadioButton rbMarketLefVip;
    @BindView(R.id.rb_market_mid_vip)RadioButton rbMarketMid;
    @BindView(R.id.rb_market_right_vip)RadioButton rbMarketRightVip;
    private SimulateFragment simulateFragment;
    /**
     * Builds a three-page variant (watchlist, market, simulated trading) titled from
     * R.array.stock, with an offscreen limit of 3 so all pages stay alive. Pages 0, 1 and 2 map to
     * the left, middle and right VIP buttons.
     */
    private void initVipContent() {
        mOptionalFragment = new MyOptionalFragment();
        mMarketFragment = new MarketTabFragment();
        simulateFragment=new SimulateFragment();
        FragmentManager fm = getChildFragmentManager();
        String[] stringArray = getResources().getStringArray(R.array.stock);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mOptionalFragment);
        fragments.add(mMarketFragment);
        fragments.add(simulateFragment);
        MarketItemAdapter adapter = new MarketItemAdapter(fm, stringArray, fragments);
        vp_market.setAdapter(adapter);
        vp_market.setOffscreenPageLimit(3);
        vp_market.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page checks its VIP button; that button's check listener then
                // requests the same page, so the pager and the buttons stay in step whichever
                // moves first.
                if (position == 2) {
                    tv_market_compile.setVisibility(View.GONE);
                    rbMarketRightVip.setChecked(true);
                } else if (position == 0) {
                    tv_market_compile.setVisibility(View.GONE);
                    rbMarketLefVip.setChecked(true);
                } else {
                    tv_market_compile.setVisibility(View.GONE);
                    rbMarketMid.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rgGroupVip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbMarketLefVip.getId() == checkedId) {
                    vp_market.setCurrentItem(0);
                    tv_market_compile.setVisibility(View.GONE);
                }
                else if (rbMarketRightVip.getId() == checkedId) {
                    vp_market.setCurrentItem(2);
                    tv_market_compile.setVisibility(View.GONE);
                }
                else {
                    // Any id other than the left and right VIP buttons, including -1 after the
                    // group is cleared, selects page 1.
                    vp_market.setCurrentItem(1);
                    tv_market_compile.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initChildContent() {
        mOptionalFragment = new MyOptionalFragment();
        mMarketFragment = new MarketTabFragment();
        FragmentManager fm = getChildFragmentManager();
        String[] stringArray = getResources().getStringArray(R.array.stock_list);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mOptionalFragment);
        fragments.add(mMarketFragment);
        MarketItemAdapter adapter = new MarketItemAdapter(fm, stringArray, fragments);
        vp_market.setAdapter(adapter);
        // A limit of 2 keeps both pages alive when switching.
        vp_market.setOffscreenPageLimit(2);
        vp_market.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 checks the right button and every other position checks the left, so
                // header and pager agree after a swipe.
                if (position == 1) {
                    tv_market_compile.setVisibility(View.GONE);
                    rbMarketRight.setChecked(true);
                }
                else {
                    tv_market_compile.setVisibility(View.GONE);
                    rbMarketLeft.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rgGroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbMarketLeft.getId() == checkedId) {
                    vp_market.setCurrentItem(0);
                    tv_market_compile.setVisibility(View.GONE);
                }
                else if (rbMarketRight.getId() == checkedId) {
                    // Ids other than these two buttons, such as -1 after the group is cleared,
                    // leave the pager unchanged.
                    vp_market.setCurrentItem(1);
                    tv_market_compile.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 将选中的自选股置于自选股首位
     */
    public void moveCurrentList(){
     // Acts only while the watchlist page (position 0) is current and its fragment exists; on any
     // other page nothing moves.
     if(vp_market != null){
         if(vp_market.getCurrentItem() == 0){
             if(mOptionalFragment != null){
                 mOptionalFragment.moveCurrentList();
             }
         }else{
             vp_market.getCurrentItem();
         }
     }
    }

    public void setSelectPage(int pagePosition){
      // Does nothing until the pager has been bound.
      if(vp_market != null){
          vp_market.setCurrentItem(pagePosition);
      }
    }

    /**
     * EventBus delivers this on the main thread, so the label can be changed directly; when a sort
     * is active it resets the text and keeps the button hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtnChange(EventOnStockChange changeBtn) {
        if (changeBtn.isHasSort()) {
            tv_market_compile.setText(getString(R.string.redact));
             tv_market_compile.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_market_compile, R.id.tv_market_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_market_compile:
                // Edit acts only when the watchlist has at least one item. With no sort active it
                // opens PageStockCompile and passes the edit list through RtEnv under
                // "attension_stock". With a sort active it clears the sort flag, restores the
                // stored order and refreshes quotes.
                if (mOptionalFragment.getStockAdapter()!=null&&mOptionalFragment.getStockAdapter().getItemCount() > 0) {
                    if (!mOptionalFragment.isHasSort()) {
                        Intent intent= new Intent(getActivity(), PageStockCompile.class);
                        RtEnv.setData("attension_stock",mOptionalFragment.getStockEditList());
                        startActivity(intent);
                    } else {
                        mOptionalFragment.setHasSort(false);
                        mOptionalFragment.restoreSort();
                        mOptionalFragment.refreshMarketInfo();
                    }
                }
                break;
            case R.id.tv_market_search:
                // Both sort flags are reset before opening the search page, which receives type
                // "1".
                mOptionalFragment.setHasSort(false);
                mOptionalFragment.setIsSort(false);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                gotoPage("com.evvovik.stock.dszt.trade.PageHomeSearch", bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies dark status-bar icons each time the tab becomes visible again; hiding the tab
        // changes nothing.
        if(!hidden) {
            immersionBar.statusBarDarkFont(true)
                    .init();
        }
    }


}
