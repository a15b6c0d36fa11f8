/*
 * Connects the dealer securities screen to DealerModel. Each public method subscribes to one model
 * request and hands a non-null reply to the matching DealerView callback. Failures are only
 * printed to standard output, so the view is never told when a request fails. The returned
 * Subscriptions are discarded, so a started request cannot be cancelled from here.
 */
package com.evvovik.stock.dszt.mvp.presenter;

import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.DealerListBean;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;
import com.evvovik.stock.dszt.mvp.model.DealerModel;
import com.evvovik.stock.dszt.mvp.view.DealerView;

import rx.Observer;

public class DealerPresenter {

    /**
     * One model per presenter; the view is fixed at construction and is called from every
     * observer, so it must stay usable while requests are pending.
     */
    DealerModel model = new DealerModel();

    DealerView view ;

    public DealerPresenter(DealerView view) {
        this.view = view;
    }


    /**
     * Loads the user's own securities list; a null reply is dropped without notifying the view.
     */
    public void listMySecurities(String sessionId) {
        model.listMySecurities(sessionId).subscribe(new Observer<DealerMyBean>() {
            @Override
            public void onCompleted() {
                System.out.println("slye32");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(DealerMyBean bean) {
                if (bean != null){
                    view.listMySecuritiesSuccess(bean);
                }
            }
        });
    }

    /**
     * Uses the same DealerMyBean type as listMySecurities but reports through
     * listRecommendSecuritiesSuccess, so the two lists reach different view callbacks.
     */
    public void getRecommendSecurities(String sessionId) {
        model.getRecommendSecurities(sessionId).subscribe(new Observer<DealerMyBean>() {
            @Override
            public void onCompleted() {
                System.out.println("slye32");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(DealerMyBean bean) {
                if (bean != null){
                    view.listRecommendSecuritiesSuccess(bean);
                }
            }
        });
    }

    /**
     * Unlike the other methods, this one also drops a reply whose data is null, so the view only
     * ever gets a search result that carries data.
     */
    public void listAllSecurities(String sessionId, String keyWord) {
        model.listAllSecurities(sessionId, keyWord).subscribe(new Observer<DealerListBean>() {
            @Override
            public void onCompleted() {
                System.out.println("slye32");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("slye" + e.getMessage());
            }

            @Override
            public void onNext(DealerListBean bean) {
                if (bean != null && bean.getData() != null){
                    view.listAllSecuritiesSuccess(bean);
                }
                System.out.println("slye32");
            }
        });
    }

    /**
     * keyWord is forwarded to the model unchanged, and the view receives the whole BaseBean
     * without its code being inspected here.
     */
    public void addMySecurities(String sessionId, String keyWord) {
        model.addMySecurities(sessionId, keyWord).subscribe(new Observer<BaseBean<String>>() {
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
                if (bean != null){
                    view.addMySecuritiesSuccess(bean);
                }
            }
        });
    }

    /**
     * Removes one security by secCode; like addMySecurities, it forwards the whole BaseBean
     * without checking its code.
     */
    public void deleteMySecurities(String token, String secCode) {
        model.deleteMySecurities(token, secCode).subscribe(new Observer<BaseBean<String>>() {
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
                if (bean != null){
                    view.deleteMySecuritiesSuccess(bean);
                }
            }
        });
    }
}
