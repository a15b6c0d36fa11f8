/*
 * On creation, reads ids from AppPreferenceImplUtil, starts three presenter requests, and wires a
 * dial button and three rating buttons. Replies come back through the anonymous
 * CustomerServiceView, which writes them into text views or shows a toast.
 */
package com.evvovik.stock.dszt.mvp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.mvp.bean.CustomerServiceBean;
import com.evvovik.stock.dszt.mvp.presenter.CustomerServicePresenter;
import com.evvovik.stock.dszt.mvp.view.CustomerServiceView;

/**
 * The user's assigned customer service (opened by NimLoginUtil): who it is, the last chat
 * message and unread count, a call button and a rating.
 */
public class CustomerServiceAtv extends BasePage {
    private TextView tvName, tvMobile, tvLastMsg, tvUnread;
    private CustomerServicePresenter presenter;

    /**
     * Built at construction, before the text views are looked up. The presenter that invokes it is
     * created only after those lookups, so its callbacks find the views set.
     */
    private final CustomerServiceView serviceView = new CustomerServiceView() {
        @Override
        public void getUserInfoServiceSuccess(CustomerServiceBean serviceBean) {
            // Without data, name and mobile stay as the layout left them.
            if (serviceBean.getData() != null) {
                tvName.setText(serviceBean.getData().getName());
                tvMobile.setText(serviceBean.getData().getMobile());
            }
        }

        @Override
        public void getNoReadCount(String message) {
            // The count arrives as a string and is shown after a fixed label, without parsing.
            tvUnread.setText("未读消息：" + message);
        }

        @Override
        public void getChatLastSuccess(String content, String createDate) {
            tvLastMsg.setText(content + "  " + createDate);
        }

        @Override
        public void success(String t) {
            toast("评价成功");
        }

        @Override
        public void fail(String message) {
            toast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        initTitle("我的客服");
        tvName = findViewById(R.id.tv_service_name);
        tvMobile = findViewById(R.id.tv_service_mobile);
        tvLastMsg = findViewById(R.id.tv_service_last_msg);
        tvUnread = findViewById(R.id.tv_service_unread);
        presenter = new CustomerServicePresenter(serviceView);
        // The session id is the first argument of all three lookups, and getUcId is the second for
        // the unread and last-message ones.
        String session = AppPreferenceImplUtil.getSessionId();
        // Read once here and captured by the rating listener, while the session id is read again
        // on every rating click.
        final String serviceId = AppPreferenceImplUtil.getServiceId();
        presenter.getUserInfoService(session);
        presenter.getNoReadCount(session, AppPreferenceImplUtil.getUcId());
        presenter.getChatLast(session, AppPreferenceImplUtil.getUcId());
        findViewById(R.id.btn_service_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the text the mobile view currently holds, so it depends on the profile
                // reply having filled it. Empty text skips the intent. ACTION_DIAL only opens the
                // dialer with the number filled in.
                String mobile = tvMobile.getText().toString();
                if (!TextUtils.isEmpty(mobile)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                }
            }
        });
        // One listener serves all three rating buttons; the clicked view's tag, passed through
        // String.valueOf, is the score sent.
        View.OnClickListener score = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addScore(AppPreferenceImplUtil.getSessionId(), serviceId, String.valueOf(v.getTag()));
            }
        };
        findViewById(R.id.btn_score_good).setOnClickListener(score);
        findViewById(R.id.btn_score_normal).setOnClickListener(score);
        findViewById(R.id.btn_score_bad).setOnClickListener(score);
    }
}
