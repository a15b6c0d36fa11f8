/*
 * Sound settings page with two rows. The help row opens the in-app browser page at a fixed help
 * address, and the other row starts WifiActivity. The title bar gets a back action with its own
 * icon.
 */
package com.evvovik.stock.dszt.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.WifiActivity;

public class PageSound extends BasePage {

    @BindView(R.id.ay_sound_help_ll)
    LinearLayout mHelpLl;
    @BindView(R.id.ay_sound_yin_ll)
    LinearLayout mYinLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_sound);
        ButterKnife.bind(this);
        init();

    }

    private void init() {

        // The back action calls onBackPressed and shows the im_w_fh icon; getText returns null.
        initTitle(getString(R.string.user_sound)).addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onBackPressed();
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


    }

    @OnClick({R.id.ay_sound_help_ll, R.id.ay_sound_yin_ll})
    public void onclick(View v) {
        // Dispatches on the clicked view's id; only the two bound rows reach this method.
        switch (v.getId()) {
            case R.id.ay_sound_help_ll:
                Bundle bundle = new Bundle();
                String url = "http://www.help.example/app/";
                // The browser page receives its address in the bundle under the key "url".
                bundle.putString("url", url);
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                break;
            case R.id.ay_sound_yin_ll:

                // Starts WifiActivity directly with an Intent, rather than through RtEnv.gotoPage
                // as the help row does.
                startActivity(new Intent(getContext(), WifiActivity.class));
                break;
        }
    }


}
