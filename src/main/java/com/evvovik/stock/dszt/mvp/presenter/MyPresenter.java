/*
 * Connects the profile screen to MyModel: each method subscribes to one account request and passes
 * the reply to a MyView callback. getVIPIconList and getSalesList read the session id from
 * AppPreferenceImplUtil instead of taking it as an argument. refreshToken is the only method that
 * acts on a reply itself: it either logs the user out or stores the new session id in both
 * preference stores before telling the view. Failures are printed or ignored and never reach the
 * view.
 */
package com.evvovik.stock.dszt.mvp.presenter;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.ClientInfoBean;
import com.evvovik.stock.dszt.mvp.bean.HeadImageListBean;
import com.evvovik.stock.dszt.mvp.model.MyModel;
import com.evvovik.stock.dszt.mvp.view.MyView;

import java.util.List;

import rx.Observer;

public class MyPresenter {

    /**
     * Created with the presenter; the view reference is set once and used by every observer
     * callback.
     */
    MyModel model = new MyModel();
    MyView view;

    public MyPresenter(MyView view) {
        this.view = view;
    }

    public void getClientInfo(String sessionId) {
        model.getClientInfo(sessionId).subscribe(new Observer<ClientInfoBean>() {
            @Override
            public void onCompleted() {
                System.out.println("slye32");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(ClientInfoBean bean) {
                if (bean != null){
                    view.getClientInfoSuccess(bean);
                }
                System.out.println("slye32");
            }
        });
    }

    /**
     * sessionId is given to the model as its token parameter, and the raw reply reaches the view
     * without a null check.
     */
    public void updateClientInfo(String sessionId, String nickName, String headPic, String stockAge, int sex) {
        model.updateClientInfo(sessionId, nickName, headPic, stockAge, sex).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onCompleted() {
                System.out.println("slye32");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                view.updateClientInfoSuccess(bean);
            }
        });
    }

    /**
     * A null list reply is dropped, and onCompleted does nothing, so the view learns of a finished
     * load only through getHeadImageListSuccess.
     */
    public void getHeadImageList(String sessionId) {
        model.getHeadImageList(sessionId).subscribe(new Observer<HeadImageListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(HeadImageListBean headImageListBean) {
                if (headImageListBean != null){
                    view.getHeadImageListSuccess(headImageListBean);
                }
            }
        });
    }

    /**
     * Reads the session id from preferences at call time, so once refreshToken has stored a new
     * id, later calls send it.
     */
    public void getVIPIconList() {
        model.getVIPIconList(AppPreferenceImplUtil.getSessionId()).subscribe(new Observer<VIPItemEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(VIPItemEntity vipItemEntity) {
                if (vipItemEntity != null){
                    view.getVIPIconListSuccess(vipItemEntity);
                }
            }
        });
    }

    /**
     * Errors are ignored entirely, and the reply is forwarded without a null check.
     */
    public void getSalesList(String productCode) {
        model.getSalesList(AppPreferenceImplUtil.getSessionId(), productCode).subscribe(new Observer<BaseBean<List<VIPItemEntity.DataBean.ListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean<List<VIPItemEntity.DataBean.ListBean>> listBean) {
                view.getSalesListSuccess(listBean);
            }
        });
    }

    public void refreshToken(String token) {
        System.out.println("slysly获取token");
        // If the code is not 40101 and the data is null or empty, the stored session stays
        // unchanged and no view method is called.
        model.refreshToken(token).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("slysly获取token失败" + e.getLocalizedMessage());
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                System.out.println("slysly获取token成功");
                // 40101: session is no longer valid, log the user out
                if ("40101".equals(bean.getCode())){
                    view.exitLogin();
                }else if (bean.getData() != null && !bean.getData().isEmpty()) {
                    // Both stores get the same id before the view callback, so code that reads
                    // either store from inside view.refreshToken already sees the new value.
                    AppPreferenceImplUtil.setSessionId(bean.getData());
                    AppUserPreferenceUtil.setKeySessionid(bean.getData());
                    view.refreshToken(bean.getData());
                }

            }
        });
    }
}
