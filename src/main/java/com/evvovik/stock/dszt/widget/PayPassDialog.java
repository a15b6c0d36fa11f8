/*
 * Bottom-sheet dialog for entering a six-digit payment password on its own digit keys, showing an
 * order title and amount. Key clicks edit the PwdInputView text, capped at six characters. The
 * TextWatcher attached in bindView calls the OnInputFinishListener each time that text reaches
 * exactly six characters. setPayOrderInfo must run before the view is bound, because bindView
 * copies the title and price into the views only once.
 */
package com.evvovik.stock.dszt.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.style.view.PwdInputView;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class PayPassDialog extends BaseBottomDialog {
    /**
     * ButterKnife fills these package-visible fields from the layout during bindView, and they are
     * null before then.
     */
    @BindView(R.id.pv_input_password)
    PwdInputView pv_input_password;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.iv_close_view)
    ImageView iv_close_view;
    private OnInputFinishListener onInputFinishListener;
    private String orderTitle;
    private String orderPrice;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input_password;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        // setText from the key handler fires this watcher, so the sixth digit triggers the
        // callback. Deleting a digit and retyping it triggers the callback again with the new
        // password.
        pv_input_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6) {
                    if (onInputFinishListener != null)
                        onInputFinishListener.onInputFinish(pv_input_password.getText().toString());
                }
            }
        });

        tv_order_title.setText(orderTitle);
        // The 元 suffix is appended to the price string as given, without formatting.
        tv_pay_money.setText(orderPrice + "元");

    }

    @Override
    public int getHeight() {
        // Fixed 500dp sheet height, converted to pixels for the current density.
        return UiUtil.dipTopx(getContext(), 500);
    }

    @Override
    public float getDimAmount() {
        // Dims the screen behind the sheet to 30%.
        return 0.3f;
    }

    @Override
    public boolean getCancelOutside() {
        // Touching outside the sheet dismisses it.
        return true;
    }

    public void setPayOrderInfo(String orderTitle, String orderPrice) {
        this.orderTitle = orderTitle;
        this.orderPrice = orderPrice;
    }

    @OnClick({R.id.iv_close_view, R.id.tv_forget_password, R.id.pay_keyboard_zero,
            R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
            R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_six,
            R.id.pay_keyboard_seven, R.id.pay_keyboard_eight, R.id.pay_keyboard_nine,
            R.id.pay_keyboard_del})
    public void onClick(View v) {
        // Length and text are read once before the switch. Each digit key appends only while there
        // are fewer than six characters, so input never exceeds the six the watcher waits for.
        int inputLength = pv_input_password.getText().toString().length();
        String inputPassword = pv_input_password.getText().toString();
        switch (v.getId()) {
            case R.id.iv_close_view:
                dismiss();
                break;
            case R.id.tv_forget_password:
                // The host activity must be a BasePage, since it is cast in order to open the
                // reset trade password page after dismissing.
                dismiss();
                ((BasePage)getActivity()).gotoPage("com.evvovik.stock.dszt.user.PageResetTradePwd");
                break;
            // Each digit case differs only in the character it appends.
            case R.id.pay_keyboard_zero:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("0");
                    pv_input_password.setText(inputPassword);
                }
                break;
            case R.id.pay_keyboard_one:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("1");
                    pv_input_password.setText(inputPassword);
                }
                break;
            case R.id.pay_keyboard_two:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("2");
                    pv_input_password.setText(inputPassword);
                }
                break;
            case R.id.pay_keyboard_three:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("3");
                    pv_input_password.setText(inputPassword);
                }
                break;
            case R.id.pay_keyboard_four:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("4");
                    pv_input_password.setText(inputPassword);
                }

                break;
            case R.id.pay_keyboard_five:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("5");
                    pv_input_password.setText(inputPassword);
                }

                break;
            case R.id.pay_keyboard_six:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("6");
                    pv_input_password.setText(inputPassword);
                }

                break;
            case R.id.pay_keyboard_seven:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("7");
                    pv_input_password.setText(inputPassword);
                }

                break;
            case R.id.pay_keyboard_eight:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("8");
                    pv_input_password.setText(inputPassword);
                }

                break;
            case R.id.pay_keyboard_nine:
                if (inputLength < 6) {
                    inputPassword = inputPassword.concat("9");
                    pv_input_password.setText(inputPassword);
                }

                break;
            case R.id.pay_keyboard_del:
                // Delete on an empty field does nothing. Otherwise it drops the last character,
                // which also fires the watcher, but never at length six.
                if (inputLength > 0) {
                    inputPassword = inputPassword.substring(0,inputPassword.length()-1);
                    pv_input_password.setText(inputPassword);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Must be set before the user can reach six digits, or that completion goes unreported.
     */
    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }
}
