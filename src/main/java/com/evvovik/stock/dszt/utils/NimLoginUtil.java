/*
 * Asks the server, through HomePresenter.getService with the stored ucId, nickname and mobile, for
 * the customer service account assigned to this user. Only the getServiceSuccess callback acts. It
 * saves the service account and its details in AppPreferenceImplUtil, then logs in through
 * NimLoginAndOutUtil when first is set, or otherwise opens CustomerServiceAtv. A null response or
 * one without a service id only shows a toast.
 */
package com.evvovik.stock.dszt.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.mvp.bean.ServiceBean;
import com.evvovik.stock.dszt.mvp.presenter.HomePresenter;
import com.evvovik.stock.dszt.mvp.ui.CustomerServiceAtv;
import com.evvovik.stock.dszt.mvp.view.HomeView;
import com.test.im.util.NimLoginAndOutUtil;

public class NimLoginUtil {
    public static void login(Context context,boolean first) {
        HomePresenter homePresenter=new HomePresenter(new HomeView() {
            @Override
            public void wyyxLoginSuccess(String account) {

            }

            @Override
            public void success(String svcount, String adcount, String buycount) {

            }

            @Override
            public void getServiceSuccess(ServiceBean bean) {
                if (bean!=null){
                    ServiceBean.DataBean dataBean=bean.getData();
                    // A missing data block or an empty service id means no agent is assigned, and
                    // nothing is saved.
                    if (dataBean!=null&&!TextUtils.isEmpty(dataBean.getServiceId())){
                        String account=dataBean.getServiceId();
                        AppPreferenceImplUtil.setServiceId(account);
                        AppPreferenceImplUtil.setUserInfoId(dataBean.getUserInfoId());
                        AppPreferenceImplUtil.setUserName(dataBean.getUserName());
                        AppPreferenceImplUtil.setServiceMobile(dataBean.getServiceMobile());
                        if (first){

                            NimLoginAndOutUtil.login(context,AppPreferenceImplUtil.getUcId(),AppPreferenceImplUtil.getUcId()
                                    ,account,true);
                        }else {
                            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context needs to be
                            // an Activity for this start to work.
                            Intent intent=new Intent(context, CustomerServiceAtv.class);
                            context.startActivity(intent);
                        }
                    }else {
                        ToastUtils.toast(context,"尚未分配客服！");
                    }
                }else {
                    ToastUtils.toast(context,"网络异常");
                }
            }
        });
        homePresenter.getService(AppPreferenceImplUtil.getUcId(),AppPreferenceImplUtil.getNikeName(),
                AppPreferenceImplUtil.getMobile(),2);
    }

}
