/*
 * Hosts the login screen: a tab strip over a two-page ViewPager, one page per login fragment, plus
 * a version label. When the launching intent carries a non-empty "LOGOUT_MESSAGE" extra, onCreate
 * first sends a logout request through UserPresenter. Success and failure come back through the
 * userView callbacks. Views are bound in onCreate before init runs, because init uses the bound
 * fields directly.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.adapter.MarketItemAdapter;
import com.evvovik.stock.dszt.user.fragment.PageLogin2Fragment;
import com.evvovik.stock.dszt.user.fragment.PageLoginFragment;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.widget.PagerSlidingTabStrip;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import java.util.ArrayList;
import java.util.List;

public class PageLoginAndRegister extends BasePage {
    private PageLoginFragment pageLoginFragment;
    private PageLogin2Fragment pageLogin2Fragment;
    @BindView(R.id.cp_login_register)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.vp_content_view)
    ViewPager vp_content_view;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private UserPresenter userPresenter;
    /**
     * Presenter callbacks for the logout request: success wipes stored login data through
     * clearLoginData, and failure shows the error text as a toast.
     */
    UserView userView = new UserView() {
        @Override
        public void onLogoutSuccess(ResponseEntity response) {
            clearLoginData();
        }
        @Override
        public void onLogoutError(String error) {
            toast(error);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_page_loginregister);
        // Must come before init, since init dereferences pagerSlidingTabStrip, vp_content_view and
        // tvVersion, which are null until bound.
        ButterKnife.bind(this);

        userPresenter = new UserPresenter(this, userView);
        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty, so the logout call
        // is made only when some message text is actually present.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("LOGOUT_MESSAGE"))) {
            // Request body is built from the stored account id, an empty "type" and a "devicetype"
            // of "1", then serialized with toString.
            userPresenter.userLogout(StringMapper.newMap("username", AppUserPreferenceUtil.getAccountId())
                    .put("type", "")
                    .put("devicetype", "1")
                    .toString());
        }

        init();
    }
    private void init() {
        pageLoginFragment=new PageLoginFragment();
        pageLogin2Fragment =new PageLogin2Fragment();
        FragmentManager fm = getSupportFragmentManager();
        // 得到fragment的名称
        String[] fragmentString = getResources().getStringArray(R.array.login_register);
        // List order is page order: index 0 is the first login fragment and index 1 the second.
        // The adapter also receives the title array, so keep both in the same order.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(pageLoginFragment);
        mFragments.add(pageLogin2Fragment);
        MarketItemAdapter myPagerAdapter = new MarketItemAdapter(fm, fragmentString,mFragments);
        // 填充
        vp_content_view.setAdapter(myPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with only two pages
        // neither fragment is torn down when switching tabs.
        vp_content_view.setOffscreenPageLimit(2);
        // 将tab和ViewPager关联起来
        pagerSlidingTabStrip.setTabBackground(R.color.transparent);
        pagerSlidingTabStrip.setViewPager(vp_content_view);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Dismisses the keyboard opened on one tab so it does not stay up over the newly
                // selected page.
                hideInputPanel();
            }
        });
        // Prefixes the version name with "v"; for example, a version name of "2.1" is shown as
        // "v2.1".
        tvVersion.setText("v"+BluetoothPreferenceUtils.getVerName(this));

    }

    // 触摸其他区域隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity's onTouchEvent only sees touches that no view consumed, so this fires on a
        // press in empty space. Only ACTION_DOWN is handled, so each gesture hides the keyboard
        // once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The null checks skip the call when nothing has focus or the focused view is not
            // attached to a window.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                hideInputPanel();
            }
        }
        // The event is still passed to the superclass, so hiding the keyboard never consumes the
        // touch.
        return super.onTouchEvent(event);
    }
}
