/*
 * Routes product and order requests between PayInfoView and PayInfoModelImpl. Each method converts
 * the caller's JSON with the inherited transitionRequest and calls the matching PayInfoModelImpl
 * method. The ResponseObserver it supplies hands either the error message or the parsed result to
 * one PayInfoView pair. Result types differ by call: product info and order creation are observed
 * as bare UIProductInfo and UICompanyInfo objects, while the rest are wrapped in ResponseEntity,
 * raw or typed with a list or a single bean. The class keeps no state beyond the model and the
 * inherited context and view.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UICompanyInfo;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIProductSubscribe;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UIUserAllOrder;
import com.evvovik.android.stock.netlayer.api.UIUserBuyInfo;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.PayInfoModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.PayInfoView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.List;

public class PayInfoPresenter extends BasePresenter<PayInfoView> {

    /**
     * Built once in the constructor and shared by every request method below.
     */
    private PayInfoModelImpl payInfoModelImpl;

    public  PayInfoPresenter(Context context, PayInfoView payInfoView) {
        super(context, payInfoView);
        payInfoModelImpl=new PayInfoModelImpl();
    }

    /**
     * The only method with an extra argument: IsPost is passed unchanged to the model beside the
     * converted JSON. The observer is typed on UIProductInfo itself rather than a ResponseEntity,
     * so the view receives the bean directly.
     */
    public void requestProductInfo(String json,boolean IsPost) {
        payInfoModelImpl.requestProductInfo(transitionRequest(json),IsPost,
                new ResponseObserver<UIProductInfo>(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onQueryProductInfoError(message);
                    }

                    @Override
                    public void onSuccess(UIProductInfo info) {
                        mvpView.onQueryProductInfoSuccess(info);
                    }
                });
    }

    /**
     * The success value is a UICompanyInfo, not a ResponseEntity, so onCreateProductOrderSuccess
     * gets that bean as the model emits it.
     */
    public void createProductOrder(String json) {
        payInfoModelImpl.createProductOrder(transitionRequest(json),
                new ResponseObserver<UICompanyInfo>(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onCreateProductOrderError(message);
                    }

                    @Override
                    public void onSuccess(UICompanyInfo info) {
                        mvpView.onCreateProductOrderSuccess(info);
                    }
                });
    }

    /**
     * Errors go to onTtransferProductOrderError, whose name differs from
     * onTransferProductOrderSuccess. Any rename in PayInfoView has to match these exact names or
     * this class stops compiling.
     */
    public void transferProductOrder(String json) {
        payInfoModelImpl.transferProductOrder(transitionRequest(json),
                new ResponseObserver<ResponseEntity>(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onTtransferProductOrderError(message);
                    }

                    @Override
                    public void onSuccess(ResponseEntity info) {
                        mvpView.onTransferProductOrderSuccess(info);
                    }
                });
    }

    /**
     * Like the transfer call, the success value is a raw ResponseEntity, so the view reads the
     * payload without generic typing.
     */
    public void cancelProductOrder(String json) {
        payInfoModelImpl.cancelProductOrder(transitionRequest(json),
                new ResponseObserver<ResponseEntity>(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onCancelProductOrderError(message);
                    }

                    @Override
                    public void onSuccess(ResponseEntity info) {
                        mvpView.onCancelProductOrderSuccess(info);
                    }
                });
    }
    /**
     * userProductInfo yields List<UIUserBuyInfo>, while userAllProductInfo below yields
     * List<UIUserAllOrder>. Each has its own callback pair, so the view can tell the two results
     * apart.
     */
    public void userProductInfo(String json) {
        payInfoModelImpl.userProductInfo(transitionRequest(json),
                new ResponseObserver<ResponseEntity<List<UIUserBuyInfo>>>(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onUserProductInfoError(message);
                    }

                    @Override
                    public void onSuccess(ResponseEntity<List<UIUserBuyInfo>> info) {
                        mvpView.onUserProductInfoSuccess(info);
                    }
                });
    }
    public void userAllProductInfo(String json) {
        payInfoModelImpl.userAllProductInfo(transitionRequest(json),
                new ResponseObserver<ResponseEntity<List<UIUserAllOrder>>>(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onUserAllProductInfoError(message);
                    }

                    @Override
                    public void onSuccess(ResponseEntity<List<UIUserAllOrder>> info) {
                        mvpView.onUserAllProductInfoSuccess(info);
                    }
                });
    }
    /**
     * Typed on a single UIProductSubscribe rather than a list, unlike the two user queries above.
     */
    public void userSubscribeProductInfo(String json) {
        payInfoModelImpl.userSubscribeProductInfo(transitionRequest(json),
                new ResponseObserver<ResponseEntity<UIProductSubscribe> >(context,this) {
                    @Override
                    public void onError( String message) {
                        mvpView.onUserSubscribeProductError(message);
                    }

                    @Override
                    public void onSuccess(ResponseEntity<UIProductSubscribe> info) {
                        mvpView.onUserSubscribeProductSuccess(info);
                    }
                });
    }
    /**
     * Nothing in this class makes the order or product calls wait for this result, so any ordering
     * between checking and ordering is left to the caller.
     */
    public  void queryUserBuyJurisdiction(String json){
        payInfoModelImpl.queryUserBuyJurisdiction(transitionRequest(json),
                new ResponseObserver<ResponseEntity<UIQueryBuyJurisdiction> >(context,this) {
                    @Override
                    public void onError(String message) {
                        mvpView.onUserBuyJurisdictionError(message);
                    }

                    @Override
                    public void onSuccess(ResponseEntity<UIQueryBuyJurisdiction>  info) {
                        mvpView.onUserBuyJurisdictionSuccess(info);
                    }
                });

    }
}
