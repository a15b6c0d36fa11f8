/*
 * Shows the payment account details for a reserved product order and offers buttons to call
 * service, cancel the order, or continue. When the incoming data holds company info, as
 * PagePrivilegeBuy sends, it is shown directly. Otherwise an order id from the incoming data is
 * used to fetch the same details through PayInfoPresenter. The order id from either path is what
 * the cancel and done buttons use, and productName is carried forward to PageUpdateNumber.
 */
package com.evvovik.stock.dszt.user;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UICompanyInfo;
import com.evvovik.android.stock.netlayer.api.UIProductSubscribe;
import com.evvovik.android.stock.util.AppUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.OnPermissionListener;

public class PageReservationSuccess extends BasePage {

    @BindView(R.id.btn_talk_service)
    Button btn_talk_service;

    @BindView(R.id.btn_cancel_order)
    Button btn_cancel_order;

    @BindView(R.id.btn_done_order)
    Button btn_done_order;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_bank)
    TextView tv_user_bank;

    @BindView(R.id.tv_user_account)
    TextView tv_user_account;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_big_money)
    TextView tv_big_money;

    /**
     * uiCompanyInfo is set only when the incoming data holds it; otherwise it stays null and the
     * details are fetched.
     */
    private UICompanyInfo uiCompanyInfo;
    private String productName, orderId;
    private PayInfoPresenter payInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_reservation_success);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);

        initTitle(getString(R.string.yg_success));

        Bundle bundle = getAheadData();
        uiCompanyInfo = (UICompanyInfo) bundle.getSerializable("USER_COMPANY_INFO");
        productName = bundle.getString("USER_PRODUCT_NAME");
        // Company info takes priority. The order id key is read only in the fallback branch, while
        // setCompanyInfo takes the id from the company info instead.
        if (uiCompanyInfo != null) {
            setCompanyInfo();
        } else {
            orderId = bundle.getString("USER_ORDER_ID");
            payInfoPresenter.userSubscribeProductInfo(StringMapper.newMap("orderId", orderId).toString());
        }
    }

    @OnClick({R.id.btn_talk_service, R.id.btn_cancel_order, R.id.btn_done_order})
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens PageUpdateNumber with the product name and order id, then finishes this page
            // so pressing back does not return to it.
            case R.id.btn_done_order: {
                Bundle bundle = new Bundle();
                bundle.putString("USER_PRODUCT_NAME", productName);
                bundle.putString("USER_ORDER_ID", orderId);
                gotoPage(PageUpdateNumber.class.getName(), bundle);
                finish();
            }
            break;
            case R.id.btn_talk_service: {

                // Shows a two-button dialog. Both buttons hide it, and only the first goes on to
                // place the call.
                tipDlg(getString(R.string.is_call_phone), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        hideTipDlg();
                        // The call is placed at once only if CALL_PHONE and READ_PHONE_STATE are
                        // both already held. Otherwise both are requested and the call happens in
                        // onGranted; a denial does nothing.
                        if (!EasyPermissions.hasPermissions(PageReservationSuccess.this,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_PHONE_STATE)) {

                            reqPermissions(Manifest.permission.CALL_PHONE,
                                    Manifest.permission.READ_PHONE_STATE);

                            setOnPermissionListener(new OnPermissionListener() {
                                @Override
                                public void onGranted() {
                                    AppUtil.callPhone(PageReservationSuccess.this, getString(R.string.service_phone));
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                        } else {
                            AppUtil.callPhone(PageReservationSuccess.this, getString(R.string.service_phone));
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideTipDlg();
                    }
                });
            }
            break;
            case R.id.btn_cancel_order: {
                // orderId was set by setCompanyInfo or read from the incoming data, depending on
                // which path init took.
                payInfoPresenter.cancelProductOrder(StringMapper.newMap("orderid", orderId).toString());
            }
            break;
        }

    }

    /**
     * Fills the screen from the passed company info and stores its order id for the buttons. The
     * product name line adds a fixed suffix to productName.
     */
    public void setCompanyInfo() {
        orderId = uiCompanyInfo.getOrderid();
        tv_product_name.setText(productName + "-预订成功");
        tv_user_name.setText(uiCompanyInfo.getCompname());
        tv_user_bank.setText(uiCompanyInfo.getBankname());

        tv_user_account.setText(uiCompanyInfo.getBankno());
        tv_pay_money.setText("\u00A5 " + uiCompanyInfo.getAmount());
        tv_big_money.setText(uiCompanyInfo.getAmountCH());
    }

    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onUserSubscribeProductSuccess(ResponseEntity<UIProductSubscribe> responseEntity) {
            tv_product_name.setText(productName + "-预订成功");
            tv_user_name.setText(responseEntity.getResult().getCompname());
            tv_user_bank.setText(responseEntity.getResult().getBankname());
            tv_user_account.setText(responseEntity.getResult().getBankno());
            tv_pay_money.setText("\u00A5 " + responseEntity.getResult().getAmount());
            tv_big_money.setText(responseEntity.getResult().getAmountCH());
        }

        @Override
        public void onUserSubscribeProductError(String error) {
            toast(error);
        }

        @Override
        public void onCancelProductOrderSuccess(ResponseEntity responseEntity) {
            // After a successful cancellation the page shows a confirmation and closes.
            toast(getString(R.string.yg_cancel_success));
            onTitleBack();
        }

        @Override
        public void onCancelProductOrderError(String msg) {
            toast(msg);
        }
    };
}
