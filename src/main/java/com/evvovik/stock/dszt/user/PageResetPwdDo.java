/*
 * Second step of a password reset. It reads the phone number from the incoming bundle, takes the
 * new password twice and submits it through UserPresenter.retrievePassword. If the phone number is
 * missing, it shows a dialog that backs out of the page and skips the rest of setup. The Done
 * button is enabled while both fields are non-empty. onDone requires at least six characters, at
 * least one character from each of two resource-defined sets, and matching entries. On success it
 * clears the login data, closes this page and opens the login page.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import java.util.regex.Pattern;

public class PageResetPwdDo extends BasePage {
    private UserPresenter userPresenter;
    private String telePhone;
    UserView userView = new UserView() {
        @Override
        public void onRetrievePasswordSuccess(ResponseEntity res) {
            // Login data is cleared before this page closes and the login page opens.
            toast(getString(R.string.resetPassSuccess));
            clearLoginData();
            finish();
            gotoPage("com.evvovik.stock.dszt.user.PageLoginAndRegister");
        }

        @Override
        public void onRetrievePasswordError(String error) {
            toast(error);
        }


    };
    @BindView(R.id.pass_a)
    EditText passA;//密码1

    @BindView(R.id.pass_b)
    EditText passB;//密码2
    @BindView(R.id.btn_done)
    Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_resetpwddo);
        ButterKnife.bind(this);
        // Uses the same key as PageResetPwdAuthSms.KEY_PARAM_PHONE.
        telePhone = getAheadData().getString("KEY_PARAM_PHONE");
        if (TextUtils.isEmpty(telePhone)) {
            tipDlg("缺乏重要参数", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideTipDlg();
                    PageResetPwdDo.this.onBackPressed();
                }
            });
            // Returns before the title, watchers and presenter are set up; the dialog's click
            // handler leaves the page.
            return;
        }
        initTitle(getString(R.string.resetPwd));

        passA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same rule, so Done tracks whether both fields are
                // non-empty, whichever one changed.
                if (passB.getText().length() > 0 && passA.getText().length() > 0)
                    btnDone.setEnabled(true);
                else
                    btnDone.setEnabled(false);
            }
        });
        passB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (passB.getText().length() > 0 && passA.getText().length() > 0)
                    btnDone.setEnabled(true);
                else
                    btnDone.setEnabled(false);
            }
        });

        userPresenter = new UserPresenter(this, userView);
    }

    @OnClick(R.id.btn_done)
    public void onDone() {

        String pwd = passA.getText().toString();
        // Each resource string is wrapped in brackets to form a regex character class. find()
        // succeeds if any single character of that class appears anywhere in the password.
        Pattern p_num = Pattern.compile("[" + getResources().getString(R.string.pwdCharsNum) + "]");
        Pattern p_letter = Pattern.compile("[" + getResources().getString(R.string.pwdCharsLetter) + "]");

        boolean flag = p_num.matcher(pwd).find();
        boolean flag2 = p_letter.matcher(pwd).find();
        // All three rules must hold. For example, a 5-character password fails even if it contains
        // characters from both sets.
        if (!flag || !flag2 || pwd.length() < 6) {
            toast(getResources().getString(R.string.tipInputPassErr1));
        } else {
            // The match test runs only after the format test has passed, so the user sees one
            // message at a time.
            if (passA.getText() == null || !passA.getText().toString().equals(passB.getText().toString())) {
                toast(getString(R.string.passNotSame));//密码不一致
            } else {
                try {

                    // Unlike the SMS reset page, this one sends the passwords unhashed, under the
                    // keys "password" and "repassword".
                    userPresenter.retrievePassword(StringMapper
                            .newMap("phone", telePhone)
                            .put("password", passA.getText().toString())
                            .put("repassword", passB.getText().toString())
                            .toString());
                } catch (Exception e) {
                    // An exception here is only logged; the user gets no message.
                    Logger.d(this.getClass().getName(), e.getMessage());
                }
            }
        }
    }
}
