/*
 * Shows a purchase page for a paid product and sends a logged-in user to the pay entry page named
 * WXPayEntryActivity. initView reads the launch Bundle once. A non-empty "type" selects a fixed
 * product with a built-in image and prices. With no type, the product's description loads in the
 * web view, and its prices, period and pay details come from the Bundle. Both paths set the shared
 * type and titleBar fields, then attach a throttled pay-button handler that checks login on every
 * tap and starts loginAuth when the user is not logged in.
 */
package com.evvovik.stock.dszt.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.stock.dszt.home.bean.LoginAuthCallBack;
import com.evvovik.stock.dszt.widget.CustomeWebView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PageTrendTurn extends BasePage {
    @BindView(R.id.ay_turn_price_tv)
    TextView ayTurnPriceTv;
    @BindView(R.id.ay_turn_time_tv)
    TextView ayTurnTimeTv;
    @BindView(R.id.ay_turn_old_tv)
    TextView ayTurnOldTv;
    @BindView(R.id.ay_turn_pay_tv)
    TextView ayTurnPayTv;
    @BindView(R.id.ay_turn_img_iv)
    ImageView img;
    @BindView(R.id.webview)
    CustomeWebView webView;
    /**
     * Product code handed to the pay page. It is read from "type", or on the web view path from
     * "pcode", and the click handlers read it again at tap time.
     */
    private String type;
    private UITitleBar titleBar;
    private String comboNo;
    /**
     * Created in onCreate before initView, so the pay handlers can start a login when the user is
     * not logged in.
     */
    LoginAuth loginAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_trend_turn);
        ButterKnife.bind(this);
        loginAuth = new LoginAuth(this, new LoginAuthCallBack() {
            @Override
            public void onLoginFailed(String error) {

            }

            @Override
            public void onLoginSuccess(ResponseEntity<LTLoginBean> responseEntity) {

            }
        });
        // initView must run after ButterKnife.bind, because it writes to the bound views straight
        // away.
        initView();
    }

    private void initView() {
        Bundle aheadData = this.getAheadData();
        type = aheadData.getString("type");
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "6":
                    titleBar = initTitle("智能诊股");
                    img.setImageResource(R.mipmap.znzg);
                    ayTurnPriceTv.setText("¥518");
                    ayTurnTimeTv.setText("/半年");
                    // ORing in the strike-through flag keeps the paint's existing flags, so the
                    // old price ¥1088 is crossed out beside the ¥518 half-year price.
                    ayTurnOldTv.getPaint().setFlags(ayTurnOldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ayTurnOldTv.setText("¥1088");
                    break;
                case "7":
                    titleBar = initTitle("盯盘");
                    img.setImageResource(R.mipmap.dp);
                    ayTurnPriceTv.setText("¥518");
                    ayTurnTimeTv.setText("/半年");
                    ayTurnOldTv.getPaint().setFlags(ayTurnOldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ayTurnOldTv.setText("¥1088");
                    break;
            }
            // Fixed products show the local image instead of a web page.
            img.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
            // double tap opens the pay page once.
            RxView.clicks(ayTurnPayTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pay", type);
                        gotoPage("com.evvovik.stock.dszt.wxapi.WXPayEntryActivity", bundle);
                        // For types 6 and 7 this page finishes after starting the pay page, so
                        // backing out of payment does not return here.
                        if ("6".equals(type) || "7".equals(type)) {
                            finish();
                        }
                    } else {
                        loginAuth.login();
                    }
                }
            });
        } else {
            // With no type, everything shown comes from the Bundle, and the product code is taken
            // from "pcode" instead.
            img.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            String url = aheadData.getString("url");
            type = aheadData.getString("pcode");
            final String title = aheadData.getString("title");
            final String comboNo = aheadData.getString("comboNo");
            final String payList = aheadData.getString("payList");
            final String jump_url = aheadData.getString("jump_url");
            // Bundle.getDouble and getInt return 0 for missing keys, so a missing price and
            // discount both read 0.0, and the old price then stays hidden.
            double oldPrice = aheadData.getDouble("price");
            double newPrice = aheadData.getDouble("discountPrice");
            int time = aheadData.getInt("day");
            webView.loadUrl(url);
            titleBar = initTitle(title);
            // Doubles print with a decimal part: a discountPrice of 518 shows as "¥518.0", and a
            // day value of 180 shows as "/180天".
            ayTurnPriceTv.setText("¥" + newPrice);
            ayTurnTimeTv.setText("/" + time + "天");
            // The old price appears only when it is higher. For example, price 1088 with
            // discountPrice 518 shows "¥1088.0". Unlike the fixed products, it is not struck
            // through here.
            if (newPrice < oldPrice) {
                ayTurnOldTv.setText("¥" + oldPrice);
            }
            // Uses the same 500 ms throttling as above. This handler forwards the local values
            // read from the Bundle, puts the product code under both "pay" and "productCode", and
            // leaves this page open.
            RxView.clicks(ayTurnPayTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pay", type);
                        bundle.putString("payList", payList);
                        bundle.putString("productCode", type);
                        bundle.putString("comboNo", comboNo);
                        bundle.putString("jump_url", jump_url);
                        bundle.putString("title", title);
                        gotoPage("com.evvovik.stock.dszt.wxapi.WXPayEntryActivity", bundle);
                    } else {
                        loginAuth.login();
                    }
                }
            });
        }
        // Runs after either branch has set titleBar. The left action is a back icon with no text
        // that calls onBackPressed.
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View v) {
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
}
