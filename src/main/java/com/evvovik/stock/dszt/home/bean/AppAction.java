/*
 * Routes an action, url and name to a screen. An empty or null action opens SplashActivtiy, "h5"
 * is the only action acted on, and any other action does nothing. For "h5" the target depends
 * first on whether the context is UMengPushHomeActivity, then on the name for every other context.
 */
package com.evvovik.stock.dszt.home.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.PageHistory;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.home.UMengPushHomeActivity;
import com.evvovik.stock.dszt.splash.SplashActivtiy;

public class AppAction {

    /**
     * The only non-empty action value that skipAction acts on.
     */
    public final static String Action_H5 = "h5";

    /**
     * 事件跳转
     */
    public final static void skipAction(Context context, final String action, final String url, final String name) {
        // Only a UMengPushHomeActivity context sets this to true; a BasePage or any other context
        // leaves it false.
        boolean isInHome = false;
        if (context instanceof BasePage) {
            isInHome = false;
        } else if (context instanceof UMengPushHomeActivity) {
            isInHome = true;
        }

        if (!TextUtils.isEmpty(action)) {
            if (action.equals(Action_H5)) {
                if (!isInHome) {
                    // name may be null here, since every check calls equals on the
                    // literal. The page that opens without the url also casts the context.
                    if ("复盘作业".equals(name)) {
                        Bundle params = new Bundle();
                        params.putString("url", url);
                        ((BasePage) context).gotoPage("com.evvovik.stock.dszt.browser.PageInnerDiskBrowser", params);
                    } else if ("股市直播".equals(name)) {
                        Intent intent = new Intent(context, PageHome.class);
                        // PageHome receives both the index and the live url as extras, and this
                        // branch needs no BasePage cast.
                        intent.putExtra("index", 1);
                        intent.putExtra("liveUrl", url);
                        context.startActivity(intent);
                    } else if ("道破天机".equals(name)) {
                        ((BasePage) context).gotoPage("com.evvovik.stock.dszt.user.PageThreeMin");
                    } else {
                        // Any other name, including null or empty, opens PageInnerBrowser with the
                        // url through RtEnv, which needs no BasePage cast.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        RtEnv.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
                    }
                } else {
                    // On this path the name is ignored. The url bundle goes to PageHome under
                    // PageHistory.GO_PARAM_TYPE, next to the browser page name under GO_PARAM_URL.
                    Bundle params = new Bundle();
                    params.putString("url", url);
                    /**
                     * 判断该用户是否有登录信息，如果有进入H5页面，如果没有跳到登录页面
                     */
                    if (!TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionid())) {
                        Intent intent = new Intent();
                        intent.setClass(context, PageHome.class);
                        intent.putExtra(PageHistory.GO_PARAM_URL, "com.evvovik.stock.dszt.browser.PageInnerBrowser");
                        intent.putExtra(PageHistory.GO_PARAM_TYPE, params);
                        context.startActivity(intent);
                    } else {
                        /**
                         * 跳转到登录页面
                         */
                        Intent intent = new Intent();
                        intent.setClass(context, PageHome.class);
                        // Without a session id the url bundle is not attached, so only the login
                        // page name reaches PageHome.
                        intent.putExtra(PageHistory.GO_PARAM_URL, "com.evvovik.stock.dszt.user.PageLoginAndRegister");
                        context.startActivity(intent);
                    }
                }
            }
        } else {
            // Null and an empty string both end here, because TextUtils.isEmpty treats them alike.
            Logger.d("AppAction", "进入 AppAction");
            Intent intent = new Intent();
            intent.setClass(context, SplashActivtiy.class);
            context.startActivity(intent);
        }
    }
}
