/*
 * Resets a password with an SMS code. The user enters a phone number, requests a code, then types
 * the code and the new password twice. sms() checks the phone number, loads the countdown and asks
 * UserPresenter for a code; the success callback starts a Handler loop that re-posts itself every
 * second until the counter reaches zero. Text watchers enable the Next button only when all four
 * fields are non-empty. next() checks the password length and match, then sends both passwords as
 * MD5 hashes. On success it clears the login state, closes the other screens and opens the login
 * page.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.util.AppInputCheckUtil;
import com.evvovik.android.stock.util.MD5Util;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.test.im.util.NimLoginAndOutUtil;

import org.greenrobot.eventbus.EventBus;

public class PageResetPwdAuthSms extends BasePage {
    /**
     * Same string that PageResetPwdDo uses as the key for the phone number in its incoming bundle.
     */
    public final static String KEY_PARAM_PHONE = "KEY_PARAM_PHONE";
    private UserPresenter userPresenter;
    /**
     * Length of the resend countdown, in seconds.
     */
    private final static int COUNTDOWN = 60;
    @BindView(R.id.edt_phone)
    EditText acco;//账号
    @BindView(R.id.edt_code)
    EditText verifyCode;//验证码
    @BindView(R.id.btn_next)
    Button btnNext;//下一步按钮
    @BindView(R.id.edt_psw1)
    EditText edtPsw1;//密码
    @BindView(R.id.edt_psw2)
    EditText edtPsw2;//密码
    @BindView(R.id.tv_get_code)
    TextView btnVerifyCode;
    /**
     * Seconds left on the resend countdown; sms() sets it to COUNTDOWN, and each handler tick
     * lowers it by one.
     */
    private int currentSecond;
    /**
     * Each message is one tick of the countdown. Starting from 60, the first tick shows "60s" and
     * disables the button, and each later tick shows one less. The tick that finds 0 restores the
     * label and enables the button again, about 60 seconds after the first. The null check skips
     * the work once the views are unbound.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (btnVerifyCode != null) {
                if (currentSecond > 0) {
                    btnVerifyCode.setText("重新获取 (" + currentSecond + "s)");
                    btnVerifyCode.setEnabled(false);
                    --currentSecond;
                    // This re-post is what keeps the loop going; removeMessages(0) or onDestroy
                    // stops it.
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    btnVerifyCode.setText("获取验证码");
                    btnVerifyCode.setEnabled(true);
                }
            }
        }
    };
    UserView userView = new UserView() {

        @Override
        public void onGetSmsCodeSuccess() {
            toast(getString(R.string.verify_success));
            // The countdown starts only after the server accepts the request; currentSecond was
            // already loaded by sms().
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onGetSmsCodeError(String msg) {
            toast(msg);
            //防止发送验证码失败，按钮仍不可点击
            btnVerifyCode.setEnabled(true);
            // Drops any pending tick, so a queued message cannot disable the button again or
            // overwrite the label.
            handler.removeMessages(0);
            btnVerifyCode.setText("获取验证码");
        }

        @Override
        public void onResetPasswordSuccess() {
            toast("修改成功");
            // Announces the logout on the default EventBus before the local login and session data
            // are cleared below.
            EventBus.getDefault().post(new EventLogout("success"));

            //退出极光一键登录
            JVerificationInterface.clearPreLoginCache();


            NimLoginAndOutUtil.logout();
            // Closes every activity except the newest, which is this page. gotoPage then opens the
            // login screen, and finish closes this page.
            ActivityUtils.finishAllActivitiesExceptNewest();
           /*跳转到密码登录页面，让用户重新登录*/
            AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "");
            //将session id置空，防止不特定接口会错误地带上
            AppPreferenceImplUtil.setSessionId("");
            // The session id is cleared in both preference stores, not just one.
            AppUserPreferenceUtil.setKeySessionid("");

            gotoPage("com.evvovik.stock.dszt.user.PageLoginAndRegister");
            finish();
        }

        @Override
        public void onResetPasswordError(String msg) {
            toast(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_resetpwdauthsms);
        ButterKnife.bind(this);
        initTitle("修改密码");
        acco.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Phone and code edits can either enable or disable Next, depending on whether all
                // four fields are filled.
                if (verifyData()) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
        verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (verifyData()) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }

            }
        });

        edtPsw1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The password watchers only disable Next when phone and code are both already
                // filled. If either is empty, the button keeps the state that the other watchers
                // last set.
                if (verifyData())
                    btnNext.setEnabled(true);
                else if (verifyCode.getText().length() > 0 && acco.getText().length() > 0)
                    btnNext.setEnabled(false);

            }
        });

        edtPsw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (verifyData())
                    btnNext.setEnabled(true);
                else if (verifyCode.getText().length() > 0 && acco.getText().length() > 0)
                    btnNext.setEnabled(false);

            }
        });

        // Created last; the presenter reports back through userView.
        userPresenter = new UserPresenter(this, userView);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks, so the handler does not run after the page is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.tv_get_code)
    public void sms() {
        // The length check comes first and has its own message. For example, a 10-digit entry gets
        // phoneNumNotRight, while an 11-digit entry that fails isMobileNo gets plsInputPhone.
        if (acco.getText().length() < 11) {
            toast(getResources().getString(R.string.phoneNumNotRight));
            return;
        } else if (!AppInputCheckUtil.isMobileNo(acco.getText().toString())) {
            toast(getResources().getString(R.string.plsInputPhone));
            return;
        }
        // The counter is set before the request, so a success callback starts counting from 60.
        currentSecond = COUNTDOWN;
        // The result arrives through onGetSmsCodeSuccess or onGetSmsCodeError.
        userPresenter.getLoginSmsCode(acco.getText().toString());
    }

    @OnClick(R.id.btn_next)
    public void next() {

        // Non-empty fields are already implied by Next being enabled; this adds the length and
        // match checks.
        if (!verifyPassword()) {
            return;
        }

        // The phone and code are sent as typed, while both passwords are MD5-hashed first. The map
        // is serialized with toString.
        userPresenter.resetPassword(StringMapper
                .newMap("phone", acco.getText().toString())
                .put("authCode", verifyCode.getText().toString())
                .put("password", MD5Util.getMD5(edtPsw1.getText().toString()))
                .put("rePassword", MD5Util.getMD5(edtPsw2.getText().toString())).toString());
    }

    private boolean verifyPassword() {
        // Counts characters. For example, 5 or 13 fail, while 6 through 12 pass on to the match
        // check.
        if (edtPsw1.getText().length() < 6 || edtPsw1.getText().length() > 12) {
            toast("密码格式错误");
            return false;
        } else if (!TextUtils.equals(edtPsw1.getText().toString(), edtPsw2.getText().toString())) {
            toast("密码不一致");
            return false;
        }

        return true;
    }

    /**
     * Checks only that the fields are non-empty; format and match are left to sms() and
     * verifyPassword().
     */
    private boolean verifyData() {//验证是否能下一步
        if (TextUtils.isEmpty(edtPsw1.getText().toString()))
            return false;
        if (TextUtils.isEmpty(edtPsw2.getText().toString()))
            return false;
        if (TextUtils.isEmpty(acco.getText().toString()))
            return false;
        if (TextUtils.isEmpty(verifyCode.getText().toString())) {
            return false;
        }
        return true;
    }
}
