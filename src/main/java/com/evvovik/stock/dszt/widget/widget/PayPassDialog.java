/*
 * A bottom dialog for entering a six-digit payment password on its own keypad buttons.
 * setPayOrderInfo should be called before the view is bound, because bindView copies the title and
 * price into their text views at that point. Each keypad click appends one digit while fewer than
 * six are present, or removes the last one. A TextWatcher on the input calls the
 * OnInputFinishListener with the text once it reaches six characters. Close dismisses the dialog;
 * forgot-password dismisses it and opens the reset page through the host activity.
 */
package com.evvovik.stock.dszt.widget.widget;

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

/**
 * 支付密码输入弹框
 */
public class PayPassDialog extends BaseBottomDialog {

    @BindView(R.id.iv_close_view)
    ImageView iv_close_view;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.pv_input_password)
    PwdInputView pv_input_password;

    /**
     * Optional; with none set, reaching six digits has no effect.
     */
    private OnInputFinishListener onInputFinishListener;

    private String orderTitle;
    private String orderPrice;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input_password;
    }

    @Override
    public void bindView(View v) {
        // Binding must come first so that the fields used below are not null.
        ButterKnife.bind(this, v);

        //输入满6位时回调
        pv_input_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires each time the text becomes exactly six characters long, so deleting one
                // digit and entering another fires it again.
                if (editable.toString().length() == 6) {
                    if (onInputFinishListener != null) {
                        onInputFinishListener.onInputFinish(pv_input_password.getText().toString());
                    }
                }
            }
        });
        tv_order_title.setText(orderTitle);
        // The price is shown with a "元" suffix.
        tv_pay_money.setText(orderPrice + "元");
    }

    @Override
    public float getDimAmount() {
        // Sets a 0.3 background dim; a tap outside cancels the dialog, and the sheet is 500dp
        // tall.
        return 0.3f;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getHeight() {
        return UiUtil.dipTopx(getContext(), 500);
    }

    /**
     * Only stores the values; they reach the screen in bindView, so a call after binding does not
     * update the shown text.
     */
    public void setPayOrderInfo(String orderTitle, String orderPrice) {
        this.orderTitle = orderTitle;
        this.orderPrice = orderPrice;
    }

    @OnClick({R.id.iv_close_view, R.id.tv_forget_password,
            R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four,
            R.id.pay_keyboard_five, R.id.pay_keyboard_six, R.id.pay_keyboard_seven, R.id.pay_keyboard_eight,
            R.id.pay_keyboard_nine, R.id.pay_keyboard_zero, R.id.pay_keyboard_del})
    public void onClick(View v) {
        // Both are read once before the switch; for example, "12345" plus the six key becomes
        // "123456", which triggers the watcher above.
        int currentValueCount = pv_input_password.getText().toString().length();
        String currentValueNum = pv_input_password.getText().toString();
        switch (v.getId()) {
            case R.id.iv_close_view:
                dismiss();
                break;
            case R.id.tv_forget_password:
                dismiss();
                ((BasePage) getActivity()).gotoPage("com.evvovik.stock.dszt.user.PageResetTradePwd");
                break;
            case R.id.pay_keyboard_one:
                // The check stops the keypad at six digits, the length the watcher waits for.
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "1");
                }
                break;
            case R.id.pay_keyboard_two:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "2");
                }
                break;
            case R.id.pay_keyboard_three:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "3");
                }
                break;
            case R.id.pay_keyboard_four:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "4");
                }
                break;
            case R.id.pay_keyboard_five:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "5");
                }
                break;
            case R.id.pay_keyboard_six:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "6");
                }
                break;
            case R.id.pay_keyboard_seven:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "7");
                }
                break;
            case R.id.pay_keyboard_eight:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "8");
                }
                break;
            case R.id.pay_keyboard_nine:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "9");
                }
                break;
            case R.id.pay_keyboard_zero:
                if (currentValueCount < 6) {
                    pv_input_password.setText(currentValueNum + "0");
                }
                break;
            case R.id.pay_keyboard_del:
                // Delete drops the last character and does nothing on empty input.
                if (currentValueCount > 0) {
                    pv_input_password.setText(currentValueNum.substring(0, currentValueNum.length() - 1));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

}
