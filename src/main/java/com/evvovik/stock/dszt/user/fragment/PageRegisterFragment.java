/*
 * Runs the phone-number registration form. Registration is a chain of presenter calls, and each
 * callback in userView starts the next step. First, getVerifyCode checks the phone number and
 * calls verifyPhone; if the number is free, getSmsCode is requested and a 59-second countdown
 * locks the code button. Next, the throttled register button validates the fields and password
 * rules and calls verifyCode. When the code is accepted, register is called. Success swaps the
 * form for a success view held in uiEmptyLayout, and failure restores the form.
 */
package com.evvovik.stock.dszt.user.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.util.AppInputCheckUtil;
import com.evvovik.android.stock.validator.Validator;
import com.evvovik.android.stock.validator.listener.IValidationResultListener;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class PageRegisterFragment extends BaseSubPage {
    @BindView(R.id.edt_account_input)
    TextInputEditText edt_account_input;
    @BindView(R.id.edt_code_input)
    TextInputEditText edt_code_input;
    @BindView(R.id.edt_password_input)
    TextInputEditText edt_password_input;
    @BindView(R.id.edt_confirm_pass)
    TextInputEditText edt_confirm_pass;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.btn_verify_code)
    Button btn_verify_code;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.ll_register_content)
    LinearLayout ll_register_content;
    /**
     * Cached root view, reused across onCreateView calls in the same way as the login fragment.
     */
    private View view;
    private UserPresenter userPresenter;
    /**
     * Switches ll_register_content between the form (showContentView) and the registration-success
     * layout (showEmptyView).
     */
    private UIEmptyLayout uiEmptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_register, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void init() {
        userPresenter = new UserPresenter(getContext(), userView);
        uiEmptyLayout = new UIEmptyLayout(getContext()) {
            @Override
            public void onLoadData() {

            }
        };
        uiEmptyLayout.initEmptyView(ll_register_content);

        // Inflated with no parent because uiEmptyLayout attaches it itself when the success view
        // is shown.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_register_success, null);
        uiEmptyLayout.setEmptyView(view);
        // Wraps the register_title string in 《》 with a colored font tag; Html.fromHtml turns it
        // into styled text.
        String agreement = "<span style='font-size:13px;font-color:#66666'>《<font size='13px' color='#e2463d'>" + getString(R.string.register_title) + "</font>》</span>";
        tv_agreement.setText(Html.fromHtml(agreement));
        // throttleFirst passes only the first click in each 1000 ms window. For example, taps at
        // 0, 400 and 1100 ms start validation at 0 and 1100 only.
        RxView.clicks(btn_register).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Checks, in this order of declaration: the account is non-empty, the account is a
                // phone number, the password is non-empty, and both password fields have a length
                // between 6 and 13. The success callback runs only if every rule passes.
                Validator.getInstance().theme(1).empty(edt_account_input, getString(R.string.plsInputAcco)).phone(edt_account_input, getString(R.string.plsInputPhone)).empty(edt_password_input, getString(R.string.tipInputPassErr1)).betweenLen(edt_confirm_pass, 6, 13, getString(R.string.tipInputPassErr1)).betweenLen(edt_password_input, 6, 13, getString(R.string.tipInputPassErr1)).listener(new IValidationResultListener() {

                    public void onValidationSuccess() {
                        //..验证成功后执行的代码 ex:请求服务器
                        if (edt_confirm_pass.getText().toString().equals(edt_password_input.getText().toString())) {
                            String password = edt_password_input.getText().toString();
                            // Each resource string is wrapped in brackets and used as a regex
                            // character class. For example, "0123456789" would become
                            // [0123456789], and find() needs just one character from the set.
                            Pattern pNumber = Pattern.compile("[" + getResources().getString(R.string.pwdCharsNum) + "]");
                            Pattern pLetter = Pattern.compile("[" + getResources().getString(R.string.pwdCharsLetter) + "]");

                            // The password must contain at least one character from the number set
                            // and one from the letter set; otherwise the same password-error toast
                            // is shown.
                            if (!pNumber.matcher(password).find()) {
                                toast(getResources().getString(R.string.tipInputPassErr1));
                                return;
                            }
                            if (!pLetter.matcher(password).find()) {
                                toast(getResources().getString(R.string.tipInputPassErr1));
                                return;
                            }
                            // Only the SMS code is checked here; register is called later, from
                            // onVerifyCodeSuccess.
                            userPresenter.verifyCode(StringMapper.newMap("phone", edt_account_input.getText().toString()).put("authCode", edt_code_input.getText().toString()).toString());
                        } else {
                            toast("-------------");
                            toast("两次输入的密码不一致");
                        }

                    }

                    public void onValidationFailed(String msg) {
                    }

                }).validate();
            }
        });
    }


    @OnClick(R.id.btnClrAcco)
    public void clrUid() {
        edt_account_input.setText("");
    }

    @OnClick(R.id.btnClrPass)
    public void clrPwd() {
        edt_password_input.setText("");
    }

    @OnClick(R.id.tv_agreement)
    public void gotoAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://203.0.113.10//h5/agree");
        bundle.putString("title", getString(R.string.register_title));
        gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bundle);
    }

    /**
     * Clears the confirm-password field.
     */
    @OnClick(2131296802)
    public void clrbtnClrAginPass() {
        edt_confirm_pass.setText("");
    }

    @OnClick(R.id.btn_verify_code)
    public void getVerifyCode() {
        // Fewer than 11 characters gives the phoneNumNotRight message. Eleven or more that fail
        // isMobileNo gives plsInputPhone instead.
        if (edt_account_input.getText().length() < 11) {
            toast(getResources().getString(R.string.phoneNumNotRight));
            return;
        }
        if (!AppInputCheckUtil.isMobileNo(edt_account_input.getText().toString())) {
            toast(getResources().getString(R.string.plsInputPhone));
            return;
        }
        // Asks the server whether the number can be used; the reply arrives in
        // onVerifyPhoneSuccess or onVerifyPhoneError.
        userPresenter.verifyPhone(StringMapper.newMap("phone", edt_account_input.getText().toString()).put("status", "1").toString());
    }


    UserView userView = new UserView() {

        @Override
        public void onGetSmsCodeSuccess() {
            toast(getString(R.string.verify_success));
            // Starts the countdown right away. The button was already disabled in
            // onVerifyPhoneSuccess.
            mHandler.post(counter);
        }

        @Override
        public void onGetSmsCodeError(String msg) {
            toast(msg);
            btn_verify_code.setEnabled(true);
            // Re-enables the button and restores the label saved in oldStr before the countdown
            // changed it.
            btn_verify_code.setText(oldStr);
        }

        @Override
        public void onVerifyCodeSuccess() {
            // Registration is sent only after the SMS code has been accepted. Both password fields
            // are included as password and repassword.
            userPresenter.register(StringMapper.newMap("phone", edt_account_input.getText().toString()).put("password", edt_password_input.getText().toString()).put("repassword", edt_confirm_pass.getText()).toString());
        }

        @Override
        public void onVerifyCodeError(String msg) {
            toast(msg);
        }

        @Override
        public void onRegisterSuccess(ResponseEntity responseEntity) {
            // Hides the form and shows the registration-success layout.
            uiEmptyLayout.showEmptyView();
        }

        @Override
        public void onRegisterError(String msg) {
            toast(msg);
            uiEmptyLayout.showContentView();
        }

        @Override
        public void onVerifyPhoneSuccess(ResponseEntity responseEntity) {
            // A status of "1" means the number may register. Any other status shows the
            // already-registered message and sends no SMS request.
            if (responseEntity.getStatus().equals("1")) {
                userPresenter.getSmsCode(StringMapper.newMap("phone", edt_account_input.getText().toString()).toString());
                // Saves the current button label so the countdown and the error path can restore
                // it.
                oldStr = btn_verify_code.getText().toString();
                btn_verify_code.setEnabled(false);
            } else {
                toast("该手机号已注册");
            }
        }

        @Override
        public void onVerifyPhoneError(String msg) {
            toast(msg);
        }
    };
    String oldStr;
    /**
     * Shared between counter runs and reset to 59 when a countdown ends, so the next countdown
     * starts over.
     */
    int count = 59;
    // Once-per-second countdown shown on the verify-code button
    Runnable counter = new Runnable() {
        @Override
        public void run() {
            try {
                // Each run shows count and then decrements it. The run that shows "2" leaves count
                // at 1. The next run writes "1", count becomes 0, and the label is restored in
                // that same run, so "1" is replaced at once.
                btn_verify_code.setText(count-- + "");
                if (count == 0) {
                    count = 59;
                    btn_verify_code.setEnabled(true);
                    btn_verify_code.setText(oldStr);
                    mHandler.removeCallbacks(counter);
                    return;
                }
                mHandler.postDelayed(counter, 1000);
            } catch (Exception e) {
                // Any exception during an update stops the countdown instead of rescheduling it.
                mHandler.removeCallbacks(counter);
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running before init() created the presenter.
        if (userPresenter != null) {
            userPresenter.detachView();
        }
    }
}
