package com.evvovik.stock.dszt.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.mvp.bean.CustomerServiceBean;
import com.evvovik.stock.dszt.mvp.presenter.CustomerServicePresenter;
import com.evvovik.stock.dszt.mvp.view.CustomerServiceView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.test.im.util.NimLoginAndOutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the assigned customer service (AppPreferenceImplUtil.getServiceId) over IM: the
 * service's last message, the messages sent in this session, an input and send.
 */
public class CustomerServiceAtv extends BasePage {
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etInput;
    private String serviceId;
    private String serviceName = "客服";
    private UITitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        titleBar = initTitle(serviceName);
        serviceId = AppPreferenceImplUtil.getServiceId();
        if (NIMClient.getAccount() == null) {
            NimLoginAndOutUtil.login(this, AppPreferenceImplUtil.getUcId(), AppPreferenceImplUtil.getUcId(), serviceId, true);
        }
        ListView lvChat = findViewById(R.id.lv_chat);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        lvChat.setAdapter(adapter);
        etInput = findViewById(R.id.et_chat_input);
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(etInput.getText().toString().trim());
            }
        });
        for (IMMessage m : new ArrayList<>(NIMClient.getLocalMessages())) {
            if (serviceId.equals(m.getSessionId())) items.add("我：" + m.getContent());
        }
        adapter.notifyDataSetChanged();

        CustomerServicePresenter presenter = new CustomerServicePresenter(new CustomerServiceView() {
            @Override
            public void getUserInfoServiceSuccess(CustomerServiceBean serviceBean) {
                if (serviceBean.getData() != null && !TextUtils.isEmpty(serviceBean.getData().getName())) {
                    serviceName = serviceBean.getData().getName();
                    titleBar.setTitle(serviceName);
                }
            }

            @Override
            public void getChatLastSuccess(String content, String createDate) {
                if (!"null".equals(content)) {
                    items.add(0, serviceName + "（" + createDate + "）：" + content);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        presenter.getUserInfoService(serviceId);
        presenter.getChatLast(AppPreferenceImplUtil.getUserInfoId(), serviceId);
    }

    private void send(final String text) {
        if (TextUtils.isEmpty(text)) {
            toast("请输入内容");
            return;
        }
        IMMessage msg = MessageBuilder.createTextMessage(serviceId, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).insertLocalMessage(msg, NIMClient.getAccount()).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                items.add("我：" + text);
                adapter.notifyDataSetChanged();
                etInput.setText("");
            }

            @Override
            public void onFailed(int code) {
                toast("发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                toast("发送失败");
            }
        });
    }
}
