/*
 * Builds the portrait and landscape layouts for the JVerification one-tap login page and registers
 * both with the SDK in one call. In each orientation, needCustom chooses between a small dialog
 * and a full-screen page. The dialog also gets a back image button added as a custom view. The nav
 * text, images, button text, privacy text and colors are repeated in all four builder chains, so a
 * change to any of them must be copied to each chain.
 */
package com.evvovik.stock.dszt.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.evvovik.stock.dszt.R;

public class jpush_login {

    /**
     * Each call builds new views and toasts from the given context, so the context must be able to
     * create views.
     */
    public static void setUIConfig(final Context context, boolean needCustom) {

        // The SDK takes the portrait config first and the landscape config second.
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(context, needCustom),
                getLandscapeConfig(context, needCustom));
    }

    private static JVerifyUIConfig getPortraitConfig(final Context context, boolean needCustom) {
        // These sizes reach the SDK only through setDialogTheme in the needCustom branch. The
        // full-screen branch never uses them.
        int dialogWidth = 360;
        int dialogHeigh = 390;
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        // Loading spinner: an image centered in its RelativeLayout parent, passed together with
        // the animation below to setLoadingView in the needCustom branch.
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams layoutParamsLoading = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLoading.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParamsLoading);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.umcsdk_anim_loading);
        if (needCustom) {
            // The back image button sits 10 in from the top-left corner and is added to the page
            // through addCustomView.
            ImageButton but = new ImageButton(context);
            but.setImageResource(R.mipmap.im_w_fh);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(10, 10, 0, 0);
            but.setLayoutParams(layoutParams1);
            // Vertical offsets for the portrait dialog: logo at 25, number at 130, slogan 30 lower
            // at 160, and login button 24 lower at 184. Moving one field usually means shifting
            // the ones below it too. Colors are packed ARGB ints, as android.graphics.Color uses.
            configBuilder.setAuthBGImgPath("main_bg")
                    .setNavColor(Color.WHITE).setNavText("快速注册").setNavTextColor(-14145496)
                    .setNavReturnImgPath("login_fanhui")  // 返回按钮图标
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(-13421773)
                    .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("login_in")
                    .setAppPrivacyOne("《用户协议》", "https://www.jiguang.cn/about")
                    .setPrivacyText("我已认真阅读并同意", "", "", "")
                    .setAppPrivacyColor(-10066330, -503246)
                    .setUncheckedImgPath("select01")
                    .setCheckedImgPath("select")
                    .setSloganTextColor(-6710887)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(130)
                    .setSloganOffsetY(160)
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)
                    .setPrivacyState(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(5)
                    .setDialogTheme(dialogWidth, dialogHeigh, 0, 0, false)
                    .setLoadingView(view, operatingAnim)
                    .enableHintToast(true, Toast.makeText(context, "checkbox未选中，自定义提示", Toast.LENGTH_SHORT))
                    .addCustomView(but, true, null);
        } else {
            ImageButton but = new ImageButton(context);
            but.setImageResource(R.mipmap.im_w_fh);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(10, 10, 0, 0);
            but.setLayoutParams(layoutParams1);
            // Full-screen portrait sets no dialog theme, loading view or custom view. Its fields
            // sit lower: logo 50, number 190, slogan 220, button 254, with privacy offset 35. It
            // also sets a login button height of 50, which the dialog branch does not set.
            configBuilder.setAuthBGImgPath("main_bg")
                    .setNavColor(Color.WHITE).setNavText("快速注册").setNavTextColor(-14145496)
                    .setNavReturnImgPath("login_fanhui")  // 返回按钮图标
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(-13421773)
                    .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("login_in")
                    .setLogBtnHeight(50)
                    .setAppPrivacyOne("《用户协议》", "https://www.jiguang.cn/about")
                    .setPrivacyText("我已认真阅读并同意", "", "", "")
                    .setAppPrivacyColor(-10066330, -503246)
                    .setUncheckedImgPath("select01")
                    .setCheckedImgPath("select")
                    .setSloganTextColor(-6710887)
                    .setLogoOffsetY(50)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(190)
                    .setSloganOffsetY(220)
                    .setLogBtnOffsetY(254)
                    .setNumberSize(18)
                    .setPrivacyState(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(35)
                    .enableHintToast(true, Toast.makeText(context, "checkbox未选中，自定义提示", Toast.LENGTH_SHORT));
        }

        return configBuilder.build();
    }

    /**
     * Landscape counterpart with a wider, shorter 500 by 350 dialog. Unlike portrait, it sets no
     * loading view and no number size in either branch.
     */
    private static JVerifyUIConfig getLandscapeConfig(Context context, boolean needCustom) {
        int dialogWidth = 500;
        int dialogHeigh = 350;
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        if (needCustom) {
            ImageButton but = new ImageButton(context);
            but.setImageResource(R.mipmap.im_w_fh);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(10, 10, 0, 0);
            but.setLayoutParams(layoutParams1);
            // The landscape dialog places fields higher than the portrait dialog: number 120,
            // slogan 35 lower at 155, button 25 lower at 180, privacy 10. Its hint toast is
            // enabled with null rather than a Toast.
            configBuilder.setAuthBGImgPath("main_bg")
                    .setNavColor(Color.WHITE).setNavText("快速注册").setNavTextColor(-14145496)
                    .setNavReturnImgPath("login_fanhui")  // 返回按钮图标
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(-13421773)
                    .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("login_in")
                    .setAppPrivacyOne("《用户协议》", "https://www.jiguang.cn/about")
                    .setPrivacyText("我已认真阅读并同意", "", "", "")
                    .setAppPrivacyColor(-10066330, -503246)
                    .setUncheckedImgPath("select01")
                    .setCheckedImgPath("select")
                    .setSloganTextColor(-6710887)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(120)
                    .setSloganOffsetY(155)
                    .setLogBtnOffsetY(180)
                    .setPrivacyOffsetY(10)
                    .setDialogTheme(dialogWidth, dialogHeigh, 0, 0, false)
                    .enableHintToast(true, null)
                    .addCustomView(but, true, null);
        }else{
            ImageButton but = new ImageButton(context);
            but.setImageResource(R.mipmap.im_w_fh);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(10, 10, 0, 0);
            but.setLayoutParams(layoutParams1);
            // Full-screen landscape is the only branch that sets no background image. It has no
            // dialog theme or hint toast, and uses offsets of 30, 150, 185 and 210 with privacy
            // 10.
            configBuilder
                    .setNavColor(Color.WHITE).setNavText("快速注册").setNavTextColor(-14145496)
                    .setNavReturnImgPath("login_fanhui")  // 返回按钮图标
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(-13421773)
                    .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("login_in")
                    .setAppPrivacyOne("《用户协议》", "https://www.jiguang.cn/about")
                    .setPrivacyText("我已认真阅读并同意", "", "", "")
                    .setAppPrivacyColor(-10066330, -503246)
                    .setUncheckedImgPath("select01")
                    .setCheckedImgPath("select")
                    .setSloganTextColor(-6710887)
                    .setLogoOffsetY(30)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(150)
                    .setSloganOffsetY(185)
                    .setLogBtnOffsetY(210)
                    .setPrivacyOffsetY(10);
        }
        return configBuilder.build();
    }
}
