/*
 * Callback class whose result hooks are empty for subclasses to override. Only refreshToken has a
 * body.
 */
package com.evvovik.stock.dszt.mvp.view;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.ClientInfoBean;
import com.evvovik.stock.dszt.mvp.bean.HeadImageListBean;

import java.util.List;

public class MyView {

    public MyView() {
    }

    public void getHeadImageListSuccess(HeadImageListBean imageListBean) {
    }

    public void getSalesListSuccess(BaseBean<List<VIPItemEntity.DataBean.ListBean>> listBaseBean) {
    }

    public void getVIPIconListSuccess(VIPItemEntity dataBeans) {
    }

    public void updateClientInfoSuccess(BaseBean<String> stringBaseBean) {
    }

    public void getClientInfoSuccess(ClientInfoBean bean) {
    }

    public void exitLogin() {
    }

    /**
     * Stores the new session id in both preference stores, so code reading either one sees the
     * same id. An override that skips super leaves both stores unchanged.
     */
    public void refreshToken(String sessionId) {
        AppPreferenceImplUtil.setSessionId(sessionId);
        AppUserPreferenceUtil.setKeySessionid(sessionId);
    }
}
