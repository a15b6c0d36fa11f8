/*
 * Shows a menu page with a titled back action and three rows. The rows open the Bluetooth page,
 * the sound page, or an in-app browser on a fixed help address. onCreate binds the views and then
 * calls init. All row taps go through onclick, which picks the destination by view id.
 */
package com.evvovik.stock.dszt.user;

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

public class PageUserMachine extends BasePage {

    @BindView(R.id.title_bar)
    UITitleBar titleBar;
    @BindView(R.id.ll_user_box)
    LinearLayout llUserBox;
    @BindView(R.id.ll_user_box_help)
    LinearLayout llUserBoxHelp;
    @BindView(R.id.ay_user_bluetooth_ll)
    LinearLayout mBluetoothLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_user_machine);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // initTitle returns the title bar, so the back action is added to it directly. The action
        // shows the back icon without text and calls onTitleBack.
        initTitle(getString(R.string.user_machine)).addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View v) {
                PageUserMachine.this.onTitleBack();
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

    @OnClick({R.id.ll_user_box, R.id.ll_user_box_help, R.id.ay_user_bluetooth_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ay_user_bluetooth_ll:
                gotoPage("com.evvovik.stock.dszt.user.PageBluetooth");
                break;
            case R.id.ll_user_box:
                gotoPage("com.evvovik.stock.dszt.user.PageSound");
                break;
            case R.id.ll_user_box_help:
                //打开帮助页面
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.boxhelp.example/app/");
                RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                break;
        }
    }
}
