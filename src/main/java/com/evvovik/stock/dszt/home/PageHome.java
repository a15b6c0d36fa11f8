/*
 * Keeps six tab fragments in one array, creates each on its first selection and afterwards only
 * hides or shows it, and marks the matching bottom icon and label as selected. Both onCreate and
 * onNewIntent pass their intent to handleIntent, which selects a tab and may then open another
 * page. Fragments are added under the tags "tab0" to "tab5", and onCreate uses these tags to find
 * them again when the activity is recreated.
 */
package com.evvovik.stock.dszt.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.fragment.AllFunctionListFragment;
import com.evvovik.stock.dszt.home.fragment.PageTabHome;
import com.evvovik.stock.dszt.home.fragment.PageTabLive;
import com.evvovik.stock.dszt.home.fragment.PageTabMarket;
import com.evvovik.stock.dszt.home.fragment.PageTabMy;
import com.evvovik.stock.dszt.market.fragment.MyOptionalFragment;

/**
 * The home page: six bottom tabs, each showing its fragment. The intent may name the tab
 * ("index", 1 is the live tab, with "liveUrl"), a page to open next (PageHistory.GO_PARAM_URL with
 * its bundle under GO_PARAM_TYPE), or an ad's address ("skip" and "url", from the splash page).
 */
public class PageHome extends BasePage {

    ImageView ivHome;
    TextView tvHome;
    ImageView ivInfo;
    TextView tvInfo;
    ImageView ivMarket;
    TextView tvMarket;
    ImageView ivOptional;
    TextView tvOptional;
    ImageView ivDmyVip;
    TextView tvDmyVip;
    View ll_dmy_vip;
    ImageView ivMe;
    TextView tvMe;

    /**
     * Index 0 home, 1 live, 2 market, 3 optional, 4 all functions, 5 my; createTab, the icon and
     * text arrays in selectTab and the ids in onTouch all use this order.
     */
    private final Fragment[] tabs = new Fragment[6];
    /**
     * Stays -1 until the first selectTab, so a first intent without "index" opens tab 0.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_home);
        ButterKnife.bind(this);
        // Restored fragments are picked up by tag so that selectTab shows them instead of adding a
        // second copy.
        for (int i = 0; i < tabs.length; i++)
            tabs[i] = fm.findFragmentByTag("tab" + i);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String liveUrl = intent.getStringExtra("liveUrl");
        // createTab always gives the live tab an arguments bundle, so an existing live tab can
        // take the new address here; a tab not yet created gets it through createTab instead.
        if (!TextUtils.isEmpty(liveUrl) && tabs[1] != null) {
            tabs[1].getArguments().putString("liveUrl", liveUrl);
        }
        // Without "index" the current tab stays, e.g. a new intent while on tab 3 keeps 3; before
        // any tab has been shown the default is 0.
        selectTab(intent.getIntExtra("index", current < 0 ? 0 : current), liveUrl);
        String url = intent.getStringExtra(PageHistory.GO_PARAM_URL);
        if (!TextUtils.isEmpty(url)) {
            gotoPage(url, intent.getBundleExtra(PageHistory.GO_PARAM_TYPE));
        } else if ("广告".equals(intent.getStringExtra("skip")) && !TextUtils.isEmpty(intent.getStringExtra("url"))) {
            Bundle bundle = new Bundle();
            bundle.putString("url", intent.getStringExtra("url"));
            gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
        }
    }

    /**
     * Any index other than 1 to 5 creates the home tab; liveUrl is used only for index 1.
     */
    private Fragment createTab(int index, String liveUrl) {
        switch (index) {
            case 1:
                Fragment live = new PageTabLive();
                Bundle args = new Bundle();
                args.putString("liveUrl", liveUrl);
                live.setArguments(args);
                return live;
            case 2:
                return new PageTabMarket();
            case 3:
                return new MyOptionalFragment();
            case 4:
                return new AllFunctionListFragment();
            case 5:
                return new PageTabMy();
            default:
                return new PageTabHome();
        }
    }

    private void selectTab(int index, String liveUrl) {
        // Out-of-range indexes fall back to the home tab, e.g. 7 or -1 select 0.
        if (index < 0 || index >= tabs.length)
            index = 0;
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i != index && tabs[i] != null)
                ft.hide(tabs[i]);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index, liveUrl);
            ft.add(R.id.fl_home_content, tabs[index], "tab" + index);
        } else {
            ft.show(tabs[index]);
        }
        // commitAllowingStateLoss lets onNewIntent switch tabs even after state has been saved;
        // such a switch can be lost if the activity is then restored.
        ft.commitAllowingStateLoss();
        current = index;
        ImageView[] icons = {ivHome, ivInfo, ivMarket, ivOptional, ivDmyVip, ivMe};
        TextView[] texts = {tvHome, tvInfo, tvMarket, tvOptional, tvDmyVip, tvMe};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            texts[i].setSelected(i == index);
        }
    }

    /**
     * Consumes every event and selects only on ACTION_UP, so a tap switches tab once, when the
     * finger lifts; the position of the touched view's id in ids is the tab index.
     */
    boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP)
            return true;
        int[] ids = {R.id.ll_home, R.id.ll_info, R.id.ll_market, R.id.ll_optional, R.id.ll_dmy_vip, R.id.ll_my};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId())
                selectTab(i, null);
        }
        return true;
    }
}
