// Stand-in for JVerification (cn.jiguang.verifysdk.api): the looks of the one-tap authorisation page, which is
// never shown here (JVerificationInterface answers unavailable), so the builder keeps nothing.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

public class JVerifyUIConfig {
    public static class Builder {
        public Builder setAuthBGImgPath(String s) { return this; }
        public Builder setNavColor(int c) { return this; }
        public Builder setNavText(String s) { return this; }
        public Builder setNavTextColor(int c) { return this; }
        public Builder setNavReturnImgPath(String s) { return this; }
        public Builder setNavTransparent(boolean b) { return this; }
        public Builder setLogoWidth(int w) { return this; }
        public Builder setLogoHeight(int h) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setLogoImgPath(String s) { return this; }
        public Builder setNumberColor(int c) { return this; }
        public Builder setNumberSize(int s) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnTextColor(int c) { return this; }
        public Builder setLogBtnImgPath(String s) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setUncheckedImgPath(String s) { return this; }
        public Builder setCheckedImgPath(String s) { return this; }
        public Builder setSloganTextColor(int c) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setDialogTheme(int w, int h, int x, int y, boolean bottom) { return this; }
        public Builder setLoadingView(View v, Animation a) { return this; }
        public Builder enableHintToast(boolean b, Toast t) { return this; }
        public Builder addCustomView(View v, boolean finish, Object callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
