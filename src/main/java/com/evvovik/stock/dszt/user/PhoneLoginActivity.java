/*
 * Drives SMS-code login through UserPresenter, with userView receiving its results. Tapping
 * get-code checks the number's length, sets the countdown and requests a code; on success the
 * handler ticks once a second until the count runs out, and on error the button resets at once.
 * The login button is enabled whenever the code field holds text. The reported flag lets only the
 * first event through: the login success, or the cancel from onDestroy.
 */
package com.evvovik.stock.dszt.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.impl.common.EventLogout;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.LoginAuth;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The app's own SMS-code login, opened by {@link LoginAuth} when one-tap login is unavailable or
 * fails. It reports back to LoginAuth with one EventLogout: success with the login answer, or
 * error (also when the page is left without logging in).
 */
public class PhoneLoginActivity extends BasePage {
    private static final int COUNTDOWN = 60;
    private EditText edtAccount;
    private EditText edtCode;
    private TextView tvGetCode;
    private Button btnLogin;
    private UserPresenter userPresenter;
    /**
     * Seconds left on the get-code countdown; set to COUNTDOWN on a request and decremented by
     * handler.
     */
    private int currentSecond = 0;
    /**
     * Set by the first report, so the page posts at most one EventLogout.
     */
    private boolean reported = false;

    /**
     * Each message shows the remaining seconds, disables and greys the button, decrements, and
     * queues the next message a second later; at zero it restores the button. Example: from 60 the
     * text runs 60s down to 1s, and the 61st message resets it.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (currentSecond > 0) {
                tvGetCode.setText("重新获取 (" + currentSecond + "s)");
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(Color.parseColor("#AEAEAE"));
                currentSecond--;
                sendEmptyMessageDelayed(0, 1000);
            } else {
                resetGetCode();
            }
        }
    };

    private final UserView userView = new UserView() {
        @Override
        public void onGetSmsCodeSuccess() {
            toast(getString(R.string.verify_success));
            // Starts ticking from the value the click set; no countdown shows until the request
            // succeeds.
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onGetSmsCodeError(String msg) {
            toast(msg);
            // Removes any queued tick before the reset, so the button stays enabled.
            handler.removeMessages(0);
            resetGetCode();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onUserTokenSucces(ResponseEntity<List<UserLoginResponse>> entity) {
            toast(getString(R.string.login_success));
            // The raw cast fits the typed answer to the event's constructor. report marks the
            // event sent before finish, so the cancel from onDestroy is dropped.
            report(new EventLogout(LoginAuth.VERIFY_CODE_LOGIN_SUCCESS, (ResponseEntity) entity));
            finish();
        }

        @Override
        public void onUserTokenError(String msg) {
            toast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        initTitle("手机号登录");
        edtAccount = findViewById(R.id.edt_account_input);
        edtCode = findViewById(R.id.edt_password_input);
        tvGetCode = findViewById(R.id.tv_get_code);
        btnLogin = findViewById(R.id.btnLogin);
        userPresenter = new UserPresenter(this, userView);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnLogin.setEnabled(s.length() > 0);
            }
        });
        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getAccountId())) {
            edtAccount.setText(AppUserPreferenceUtil.getAccountId());
            edtAccount.setSelection(AppUserPreferenceUtil.getAccountId().length());
        }
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edtAccount.getText().toString();
                // Only the length is checked: any 11 characters pass, and anything else gets a
                // toast and no request.
                if (phone.length() == 11) {
                    currentSecond = COUNTDOWN;
                    userPresenter.getLoginSmsCode(phone);
                } else {
                    toast("输入正确的手机号");
                }
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed number and code with deviceType and loginType fixed at "1", and
                // this device's JPush registration id as deviceToken.
                userPresenter.authCodeLogin(StringMapper.newMap("deviceType", "1")
                        .put("mobile", edtAccount.getText().toString())
                        .put("authCode", edtCode.getText().toString())
                        .put("deviceToken", JPushInterface.getRegistrationID(PhoneLoginActivity.this))
                        .put("loginType", "1").toString());
            }
        });
    }

    private void resetGetCode() {
        tvGetCode.setText("获取验证码");
        tvGetCode.setTextColor(Color.parseColor("#FF8A21"));
        tvGetCode.setEnabled(true);
    }

    private void report(EventLogout event) {
        if (!reported) {
            reported = true;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onDestroy() {
        // Queued ticks would otherwise keep updating this destroyed page's views.
        handler.removeMessages(0);
        // Posts the cancel error only if no success was reported, so LoginAuth hears back once,
        // whether login finished the page or the user left it.
        report(new EventLogout(LoginAuth.VERIFY_CODE_LOGIN_ERROR, "取消登录"));
        userPresenter.detachView();
        super.onDestroy();
    }
}
