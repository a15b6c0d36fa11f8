/*
 * Lets a user enter the transfer serial number for a booked order. It also shows a booked-success
 * panel from which the user can re-enter the number, call customer service or cancel the order. A
 * UIEmptyLayout wraps the input area: its content view is the input form, its empty view is
 * replaced by the inflated success panel, and its error view is shown when submitting fails.
 * Submitting passes the order id and the entered number to PayInfoPresenter, whose results come
 * back through payInfoView and switch the title and the visible panel. The call and cancel actions
 * are wired both on the inflated panel's buttons and through onClick.
 */
package com.evvovik.stock.dszt.user;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.empty.UIEmptyLayout;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppStrUtil;
import com.evvovik.android.stock.util.AppUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.strategy.libmvp.mvp.presenter.PayInfoPresenter;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.OnPermissionListener;

/**
 * 功能描述：填写流水号
 */
public class PageUpdateNumber extends BasePage {

    /**
     * The container handed to the empty layout, which switches it between the form, the success
     * panel and the error view.
     */
    @BindView(R.id.ll_water_content)
    LinearLayout ll_water_content;

    @BindView(R.id.edit_water_number)
    EditText edit_water_number;

    private PayInfoPresenter payInfoPresenter;

    private String productName;
    private String orderId;
    private UIEmptyLayout uiEmptyLayout;
    private UITitleBar titleBar;
    /**
     * Read from the "USER_ORDER_ISSHOW" extra, with a default of false.
     */
    private boolean isShowSuccess = false;

    /**
     * Receives the presenter's results. The callbacks use titleBar and uiEmptyLayout, so init must
     * set both up before any request is made.
     */
    PayInfoView payInfoView = new PayInfoView() {
        @Override
        public void onTransferProductOrderSuccess(ResponseEntity responseEntity) {
            // On success, the title changes and showEmptyView displays the success panel, because
            // init set that panel as the empty view.
            titleBar.setTitle(getString(R.string.buy_it_success));
            uiEmptyLayout.showEmptyView();
        }

        @Override
        public void onTtransferProductOrderError(String error) {
            toast(error);
            // A failed submit shows the message and switches to the layout's error view.
            uiEmptyLayout.showErrorView();
        }

        @Override
        public void onCancelProductOrderSuccess(ResponseEntity responseEntity) {
            toast(PageUpdateNumber.this.getString(R.string.yg_cancel_success));
            // After a successful cancel, the page closes through the title back action.
            onTitleBack();
        }

        @Override
        public void onCancelProductOrderError(String error) {
            toast(error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_update_number);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind, because it passes on the bound container and reads
        // the bound text field.
        init();
    }

    private void init() {
        titleBar = initTitle(getString(R.string.write_number));
        Bundle aheadData = getAheadData();

        // The name and id come from the launch Bundle. orderId is sent with both the submit and
        // the cancel requests.
        productName = aheadData.getString("USER_PRODUCT_NAME");
        orderId = aheadData.getString("USER_ORDER_ID");
        isShowSuccess = aheadData.getBoolean("USER_ORDER_ISSHOW", false);
        // The presenter reports to payInfoView, the field initialised above when the page object
        // is constructed.
        payInfoPresenter = new PayInfoPresenter(this, payInfoView);

        // onLoadData builds the submit request when the layout starts a load. It puts the order id
        // under "orderid" and the field's current text under "serialnumber", read at that moment
        // rather than during init.
        uiEmptyLayout = new UIEmptyLayout(this) {
            @Override
            public void onLoadData() {
                String params = StringMapper.newMap("orderid", orderId)
                        .put("serialnumber", edit_water_number.getText().toString()).toString();
                payInfoPresenter.transferProductOrder(params);
            }
        };
        uiEmptyLayout.initEmptyView(ll_water_content);

        //填写流水号成功布局
        View view = LayoutInflater.from(this).inflate(R.layout.activity_page_write_water_number, null);

        TextView tvProductName = view.findViewById(R.id.tv_product_name);
        Button btnUpdateWater = view.findViewById(R.id.btn_update_water);
        Button btnTalkService = view.findViewById(R.id.btn_talk_service);
        Button btnCancelOrder = view.findViewById(R.id.btn_cancel_order);

        // The heading joins the product name with the booked-success suffix.
        tvProductName.setText(productName + "-预订成功");

        // Call flow: confirm in a dialog, then call the service number at once if both CALL_PHONE
        // and READ_PHONE_STATE are granted. Otherwise request them and call only from onGranted; a
        // denial does nothing.
        btnTalkService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打客户电话
                tipDlg(getString(R.string.is_call_phone), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
                        // hasPermissions is true only when every permission in perms is already
                        // granted.
                        if (!EasyPermissions.hasPermissions(PageUpdateNumber.this, perms)) {
                            reqPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
                            setOnPermissionListener(new OnPermissionListener() {
                                @Override
                                public void onGranted() {
                                    AppUtil.callPhone(PageUpdateNumber.this, PageUpdateNumber.this.getString(R.string.service_phone));
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                        } else {
                            AppUtil.callPhone(PageUpdateNumber.this, PageUpdateNumber.this.getString(R.string.service_phone));
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();

                    }
                });
            }
        });
        // Returns from the success panel to the input form and restores the input title, so the
        // number can be entered again.
        btnUpdateWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //填写流水号
                titleBar.setTitle(getString(R.string.write_number));
                uiEmptyLayout.showContentView();
            }
        });
        // Cancelling sends only the order id; the success callback then closes the page.
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                payInfoPresenter.cancelProductOrder(StringMapper.newMap("orderid",
                        orderId).toString());
            }
        });
        // From here on, showEmptyView shows this success panel rather than a plain empty state.
        uiEmptyLayout.setEmptyView(view);

        // The extra chooses the first panel: true starts on the success panel, false on the input
        // form.
        if (isShowSuccess) {
            uiEmptyLayout.showEmptyView();
        } else {
            uiEmptyLayout.showContentView();
        }
    }

    /**
     * Handles buttons bound by id from the activity layout, so these ids must exist there. The
     * same ids in the inflated success panel have their own listeners, set in init.
     */
    @OnClick({R.id.btn_submit_water, R.id.btn_talk_service, R.id.btn_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_water:
                // The keyboard is hidden whether or not the number is accepted.
                hideInputPanel();
                // An empty number only shows a prompt. A non-empty one starts the layout's load,
                // which sends the request built in onLoadData.
                if (TextUtils.isEmpty(AppStrUtil.getString(edit_water_number))) {
                    toast("请填写流水号");
                } else {
                    uiEmptyLayout.startLoadData();
                }
                break;
            // Same confirm-and-call flow as the success panel's call button.
            case R.id.btn_talk_service://拨打电话
                //拨打客户电话
                tipDlg(getString(R.string.is_call_phone), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
                        if (!EasyPermissions.hasPermissions(PageUpdateNumber.this, perms)) {
                            reqPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
                            setOnPermissionListener(new OnPermissionListener() {
                                @Override
                                public void onGranted() {
                                    AppUtil.callPhone(PageUpdateNumber.this, PageUpdateNumber.this.getString(R.string.service_phone));
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                        } else {
                            AppUtil.callPhone(PageUpdateNumber.this, PageUpdateNumber.this.getString(R.string.service_phone));
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipDlg();
                    }
                });
                break;
            // Same cancel request as the success panel's cancel button.
            case R.id.btn_cancel_order:
                //取消订单
                payInfoPresenter.cancelProductOrder(StringMapper.newMap("orderid",
                        orderId).toString());
                break;
        }
    }
}
