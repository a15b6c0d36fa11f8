package com.evvovik.stock.dszt.mvp.presenter;

import com.evvovik.stock.dszt.mvp.base.ComObserver;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.CustomerServiceBean;
import com.evvovik.stock.dszt.mvp.model.CustomerServiceModel;
import com.evvovik.stock.dszt.mvp.view.CustomerServiceView;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;

/**
 * Passes CustomerServiceModel results to the view. Empty or failed results mostly reach it as no
 * call at all.
 */
public class CustomerServicePresenter {
    CustomerServiceModel model = new CustomerServiceModel();
    CustomerServiceView view;

    public CustomerServicePresenter(CustomerServiceView view) {
        this.view = view;
    }

    public void getUserInfoService(String token){
        model.getUserInfoService(token).subscribe(new ComObserver<CustomerServiceBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println();
            }

            @Override
            public void onNext(CustomerServiceBean bean) {
                // A null bean is dropped, and errors are only printed, so the view gets no
                // callback in either case.
                if (bean != null){
                    view.getUserInfoServiceSuccess(bean);
                }
            }
        });
    }

    public void addScore(String sessionId, String serviceId, String score){
        model.addScore(sessionId, serviceId, score).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.fail("网络异常");
            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    String result = response.string();
                    // Only the exact body text "sucess" counts as success. Any other text is
                    // reported to the view as a network failure.
                    if ("sucess".equals(result)){
                        view.success(result);
                    }else {
                        view.fail("网络异常");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void getNoReadCount(String sessionId, String customerId) {
        model.getNoReadCount(sessionId, customerId).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<String> bean) {
                // Only code "1" updates the unread count. Any other code and any error leave the
                // view untouched.
                if ("1".equals(bean.getCode())){
                    view.getNoReadCount(bean.getData());
                }

            }
        });
    }

    public void getChatLast(String sessionId, String customerId) {
        model.getChatLast(sessionId, customerId).subscribe(new Observer<BaseBean<Map>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<Map> bean) {
                // Concatenating with "" turns a missing key into the text "null" rather than a
                // null reference. For example, no "content" entry gives content == "null".
                String content = bean.getData().get("content") + "";
                String createDate = bean.getData().get("createDate") + "";
                view.getChatLastSuccess(content,createDate);
            }
        });
    }
}
