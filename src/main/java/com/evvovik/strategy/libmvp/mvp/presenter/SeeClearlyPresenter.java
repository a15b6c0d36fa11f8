/*
 * Runs the see-clearly list and collect actions for a SeeClearlyView. Each method calls one
 * SeeClearlyModelImp method with an anonymous ResponseObserver, which passes the error message or
 * the unwrapped ResponseEntity to the view. Most methods convert their request with the inherited
 * transitionRequest first, but addCollectList and cancelCollect hand the raw string to the model.
 * cancelCollectList and cancelCollect report through the same view callbacks, so the view cannot
 * tell which cancel answered.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.SeeClearlyModelImp;
import com.evvovik.strategy.libmvp.mvp.view.SeeClearlyView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.List;

/**
 * 看得清看不清逻辑处理
 */

public class SeeClearlyPresenter extends BasePresenter<SeeClearlyView> {

    /**
     * Created with the presenter and shared by every request method.
     */
    private SeeClearlyModelImp modelImp = new SeeClearlyModelImp();

    public SeeClearlyPresenter(Context context, SeeClearlyView view) {
        super(context, view);
    }

    public void getSeeClearlyList(String request) {
        modelImp.getSeeClearlyList(transitionRequest(request), new ResponseObserver<ResponseEntity<List<SeeClearlyBean>>>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onGetSeeClearlyError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<SeeClearlyBean>> data) {
                // Forwards the list with no null check on the entity or its payload.
                mvpView.onGetSeeClearlySuccess(data.getData());
            }

        });
    }

    public void getSeeClearlyCollectList(String request) {
        modelImp.getSeeClearlyCollectList(transitionRequest(request), new ResponseObserver<ResponseEntity<List<SeeClearlyBean>>>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onGetSeeClearlyCollectError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<SeeClearlyBean>> data) {
                mvpView.onGetSeeClearlyCollectSuccess(data.getData());
            }

        });
    }

    public void addCollectList(String request) {
        // The raw request goes to the model without transitionRequest, and the view receives the
        // whole entity rather than its data.
        modelImp.addCollectList(request, new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.addCollectError(message);
            }

            @Override
            public void onSuccess(ResponseEntity data) {
                mvpView.addCollectSuccess(data);
            }

        });
    }

    public void cancelCollectList(String request) {
        // This request is converted with transitionRequest, unlike cancelCollect below. Both
        // report through the same cancel callbacks.
        modelImp.cancelCollectList(transitionRequest(request), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.cancelCollectError(message);
            }

            @Override
            public void onSuccess(ResponseEntity data) {
                mvpView.cancelCollectSuccess(data);
            }

        });
    }

    public void cancelCollect(String request) {
        // Also passes the raw request string unconverted.
        modelImp.cancelCollect(request, new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.cancelCollectError(message);
            }

            @Override
            public void onSuccess(ResponseEntity data) {
                mvpView.cancelCollectSuccess(data);
            }

        });
    }

    public void getCollectDetail(String request) {
        modelImp.getCollectDetail(transitionRequest(request), new ResponseObserver<ResponseEntity<SeeClearlyBean>>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.getCollectDetailError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<SeeClearlyBean> data) {
                // Success only reaches the view when the response code is 0. Any other code
                // triggers neither the success nor the error callback, so the view is never told
                // the request ended.
                if (data.getCode() == 0) {
                    mvpView.getCollectDetailSuccess(data.getData());
                }
            }

        });
    }
}
