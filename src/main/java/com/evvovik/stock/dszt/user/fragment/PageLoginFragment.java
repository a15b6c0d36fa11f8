/*
 * Runs the phone-and-password login screen. The layout is inflated once, and init() wires the
 * inputs: the clear-account icon appears only while the account field has text, and the login
 * button and eye icon appear only while the password field has text. Tapping login checks the
 * password length, then sends the mobile number, the MD5 of the password and the JPush
 * registration ID to UserPresenter.userToken. The anonymous userView receives the result: success
 * opens the guidance page or the home page and finishes the activity, and failure shows a modal
 * dialog.
 */
package com.evvovik.stock.dszt.user.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MD5Util;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.dialog.CustomDialog;
import com.evvovik.stock.dszt.home.AppStatusManager;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.splash.PageGuidance;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import java.util.List;

public class PageLoginFragment extends BaseSubPage {
    @BindView(R.id.edt_account_input)
    EditText edt_account_input;
    @BindView(R.id.edt_password_input)
    EditText edt_password_input;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.btnClrPass)
    ImageView btnClrPwd;
    @BindView(R.id.btnClrAcco)
    ImageView btnClrAcco;

    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    /**
     * Cached root view, so later onCreateView calls reuse the first inflation instead of binding
     * and running init() again.
     */
    private View view;
    private UserPresenter userPresenter;
    /**
     * Callbacks handed to UserPresenter in init(); the presenter reports the outcome of userToken
     * through them.
     */
    UserView userView = new UserView() {
        @Override
        public void onUserTokenSucces(ResponseEntity<List<UserLoginResponse>> responseEntity) {
            toast(getString(R.string.login_success));
            AppStatusManager.getInstance().setAppStatus(1);
            // TextUtils.isEmpty treats both null and "" as empty, so the guidance page opens
            // whenever that flag has never been stored. Both branches finish the hosting activity,
            // so Back does not return to the login screen.
            if (TextUtils.isEmpty(AppPreferenceImplUtil.getKeyIsshowGuidance())) {
                Intent intent = new Intent(getActivity(), PageGuidance.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), PageHome.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
                getActivity().finish();
            }
        }

        @Override
        public void onUserTokenError(String msg) {
            // Shows the server or presenter message in a dialog with an empty title and a single
            // confirm button.
            CustomDialog.Builder mCustomDialog = new CustomDialog.Builder(getContext());
            mCustomDialog.setTitle("");
            mCustomDialog.setMessage(msg);
            mCustomDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            CustomDialog customDialog = mCustomDialog.create();
            // The dialog is not cancelable, so Back or an outside tap cannot dismiss it; only the
            // button closes it.
            customDialog.setCancelable(false);
            customDialog.show();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds the fields and runs init(). Later calls only detach the
        // cached view from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            // A View can have only one parent, and adding one that is still attached throws
            // IllegalStateException. Removing it first lets the new container take it.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void init() {
        // The presenter needs userView, which is why it is created after the field initializer has
        // run.
        userPresenter = new UserPresenter(getContext(), userView);
        edt_account_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btnClrAcco.setVisibility(View.VISIBLE);
                } else {
                    btnClrAcco.setVisibility(View.GONE);
                }
            }
        });
        edt_password_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled only while the password has at least one character.
                // The 6–12 length rule is checked later, in login().
                if (s.length() > 0) {
                    btnLogin.setEnabled(true);
                    btnClrPwd.setVisibility(View.VISIBLE);
                } else {
                    btnLogin.setEnabled(false);
                    btnClrPwd.setVisibility(View.GONE);
                }
            }
        });
        // The watchers are registered before this setText, so the prefilled account triggers
        // afterTextChanged and shows the clear icon. The selection puts the cursor after the last
        // character.
        if (!TextUtils.isEmpty(AppUserPreferenceUtil.getAccountId())) {
            edt_account_input.setText(AppUserPreferenceUtil.getAccountId());
            edt_account_input.setSelection(AppUserPreferenceUtil.getAccountId().length());
        }
        // The button starts disabled because the password field is empty at this point; the
        // password watcher enables it later.
        btnLogin.setEnabled(false);
    }

    @OnClick(R.id.btnClrAcco)
    public void clrUid() {
        edt_account_input.setText("");
    }

    @OnClick(R.id.btnClrPass)
    public void clrPwd() {
        // Toggles between masked and visible password text. The eye icon is swapped to match the
        // new state.
        if (edt_password_input.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            edt_password_input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btnClrPwd.setImageResource(R.mipmap.eye_icon_close);
        } else {
            edt_password_input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btnClrPwd.setImageResource(R.mipmap.eye_icon_open);
        }

        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        edt_password_input.setSelection(edt_password_input.length());
    }

    //忘记密码
    @OnClick(R.id.tv_forget_password)
    public void forgetPassword() {
        gotoPage("com.evvovik.stock.dszt.user.PageResetPwdAuthSms");
    }


    @Override
    @OnClick(R.id.btnLogin)
    public void login() {
        String strPass = edt_password_input.getText().toString();
        // The length must be between 6 and 12 inclusive. For example, 5 characters is rejected
        // with a toast and no request is sent, while 12 passes.
        if (strPass.length() < 6 || strPass.length() > 12) {
            toast("密码格式错误");
            return;
        }
        String devicetype = JPushInterface.getRegistrationID(getContext());
        Logger.i(getClass().getName(), "devicetype" + devicetype);
        // Builds the request from mobile, the MD5 hash of the password (the plain text is not
        // sent), deviceToken from the JPush ID, deviceType "1" and loginFlag 1. It then passes the
        // map's string form to userToken with true.
        userPresenter.userToken(StringMapper.newMap("mobile", edt_account_input.getText().toString()).put("pwd", MD5Util.getMD5(edt_password_input.getText().toString())).put("deviceToken", devicetype).put("deviceType", "1").put("loginFlag", 1).toString(), true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running before init() created the presenter.
        if (userPresenter != null) {
            userPresenter.detachView();
        }
    }

}
