/*
 * Runs a one-tap login through JVerificationInterface, falling back to PhoneLoginActivity when
 * verification is unavailable or fails. On code 6000 the token and the JPush registration id go to
 * UserPresenter.userLogin, whose result comes back through the UserView overrides. The fallback
 * registers with EventBus and takes its result from the next EventLogout. Both paths end in
 * onLoginSuccess or onLoginFailed.
 */
package com.evvovik.stock.dszt.home.bean;

import android.content.Context;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.stock.dszt.utils.NimLoginUtil;
import com.evvovik.stock.dszt.utils.jpush_login;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAuth {

    public static final String VERIFY_CODE_LOGIN_SUCCESS = "verify code login success";
    public static final String VERIFY_CODE_LOGIN_ERROR = "verify code login error";
    private Context mContext;
    /**
     * May be null; every use checks it first.
     */
    private LoginAuthCallBack mCallback;
    private UserPresenter mUserPresenter;


    public LoginAuth(Context context, LoginAuthCallBack callBack) {
        mContext = context;
        mCallback = callBack;
        // One presenter is built per LoginAuth and reused by every login call.
        mUserPresenter = new UserPresenter(mContext, new UserView() {
            @Override
            public void onUserLoginSuccess(ResponseEntity<LTLoginBean> loginBean) {
                super.onUserLoginSuccess(loginBean);
                onLoginSuccess(loginBean);
            }

            @Override
            public void onUserLoginError(String message) {
                super.onUserLoginError(message);
                onLoginFailed(message);
            }
        });
    }

    private void onLoginSuccess(ResponseEntity<LTLoginBean> loginBean) {
        //设置登录成功
        EventBus.getDefault().post(new EventLogout("success"));

        if (mCallback != null) {
            mCallback.onLoginSuccess(loginBean);
        }

        // NIM
        NimLoginUtil.login(mContext, true);
    }

    private void onLoginFailed(String message) {
        if (mCallback != null) {
            mCallback.onLoginFailed(message);
        }
    }

    /**
     * Only a BasePage context starts a login; any other context returns at once without calling
     * the callback. false is passed as isPortrait.
     */
    public void login() {
        if (mContext instanceof BasePage) {
            doLogin(false);
        }
    }

    private void doLogin(boolean isPortrait) {
        // When verification is unavailable, no dialog is shown and the phone page opens.
        if (!JVerificationInterface.checkVerifyEnable(mContext)) {
            goPhoneActivity();
            return;
        }

        loadDlg();

        jpush_login.setUIConfig(mContext, isPortrait);
        JVerificationInterface.loginAuth(mContext, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                hideLoadDlg();
                if (code == 6000) {
                    toast("授权成功");

                    // content is sent as mobileToken. Codes other than 6000 and 6002 fall back to
                    // the phone page.
                    mUserPresenter.userLogin(StringMapper.newMap("deviceType", "1")
                            .put("deviceToken", JPushInterface.getRegistrationID(mContext))
                            .put("loginType", "1")
                            .put("mobileToken", content)
                            .toString());

                } else if (code == 6002) {

                } else {
                    toast("授权失败");
                    goPhoneActivity();
                }
            }
        }, null);
    }

    private void goPhoneActivity() {
        // Registering before navigating means any EventLogout posted from then on reaches
        // onLoginEvent.
        EventBus.getDefault().register(this);
        RtEnv.gotoPage("com.evvovik.stock.dszt.user.PhoneLoginActivity");
    }

    private void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    private void loadDlg() {
        // Both dialog helpers do nothing for a context that is not a BasePage.
        if (mContext instanceof BasePage) {
            ((BasePage) mContext).loadDlg();
        }
    }

    private void hideLoadDlg() {
        if (mContext instanceof BasePage) {
            ((BasePage) mContext).hideLoadDlg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(EventLogout logout) {
        // Unregisters on the first EventLogout received, whatever its message, so later events are
        // ignored, and a message matching neither constant does nothing else. The success data is
        // cast unchecked to ResponseEntity<LTLoginBean>.
        EventBus.getDefault().unregister(this);
        if (VERIFY_CODE_LOGIN_SUCCESS.equals(logout.getLogoutMessage())) {
            onLoginSuccess((ResponseEntity<LTLoginBean>) logout.getData());
        } else if (VERIFY_CODE_LOGIN_ERROR.equals(logout.getLogoutMessage())) {
            onLoginFailed(logout.getErrorMsg());
        }
    }
}
