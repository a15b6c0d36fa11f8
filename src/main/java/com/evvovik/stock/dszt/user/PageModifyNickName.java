/*
 * Lets the user edit their nickname. The field is prefilled with the stored user name, with the
 * cursor at the end. The title bar's "done" action sends the new name through UserPresenter. On
 * success a toast is shown and the page goes back; on error the message is toasted. A clear button
 * empties the field, and onDestroy detaches the presenter.
 */
package com.evvovik.stock.dszt.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

public class PageModifyNickName extends BasePage {
    @BindView(R.id.nick_name)
    EditText nickName;
    private UserPresenter userPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_modifynickname);
        // Binding must precede init and the setText calls, which use nickName.
        ButterKnife.bind(this);

        init();
        nickName.setText(AppUserPreferenceUtil.getUserName());
        // Places the cursor after the last character; for example, with "Tom" prefilled the
        // selection index is 3.
        nickName.setSelection(nickName.getText().length());

        nickName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {

            }
        });
        Selection.setSelection(nickName.getText(), nickName.getText().length());
    }

    private void init() {
        // userView is a field initializer, so it is already assigned when onCreate reaches here,
        // even though it is declared further down.
        userPresenter = new UserPresenter(this, userView);
        UITitleBar uiTitleBar = this.initTitle(this.getString(R.string.modifyNickName));
        uiTitleBar.addAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return getString(R.string.done);
            }

            @Override
            public void performAction(View view) {
                // isEmpty checks length only, so a name made only of spaces passes and is sent.
                if (!TextUtils.isEmpty(nickName.getText().toString())) {
                    // The request body maps the key "name" to the field's current text.
                    userPresenter.updateUserName(StringMapper.newMap("name", nickName.getText().toString()).toString());
                } else {
                    toast("请输入昵称");
                }
            }
            @Override
            public int getDrawable() {
                return 0;
            }
        });
        // Back arrow on the left: it shows only the icon, since getText returns null, and leaves
        // through onTitleBack.
        uiTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                onTitleBack();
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

    @OnClick(R.id.btnClrAcco)
    public void onClickClr() {
        nickName.setText("");
    }
    UserView userView = new UserView() {
        @Override
        public void onUpdateUserNameSuccess(ResponseEntity response) {
            toast(getString(R.string.modifyUserInfoSuccess));
            // Leaves the page only after the server confirms the change; on error the user stays
            // on the page to retry.
            onTitleBack();
        }
        @Override
        public void onUpdateUserNameError(String error) {
            toast(error);
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before init assigned the presenter.
        if (userPresenter!=null) {
            userPresenter.detachView();
        }
    }
}
