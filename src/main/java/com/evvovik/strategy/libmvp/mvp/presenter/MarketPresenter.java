/*
 * Connects MarketView to MarketModelImpl for concern-list entries, stock groups, option selection,
 * stare entries and single-stock info. Every public method takes the same path. The caller's JSON
 * string goes through the inherited transitionRequest, and the result goes to the matching
 * MarketModelImpl call. An anonymous ResponseObserver, built from the inherited context and this
 * presenter, then routes the outcome to one MarketView pair: an error callback with the message,
 * or a success callback with the ResponseEntity. The methods share only the model field and the
 * inherited context and view, and none of them needs another to have run first.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.netlayer.api.LTUIStareBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SelectOptionBean;
import com.evvovik.android.stock.netlayer.api.StockInfoBean;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.MarketModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.MarketView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.List;

public class MarketPresenter  extends BasePresenter<MarketView>{

    /**
     * Created once in the constructor and never reassigned, so every request from this presenter
     * goes through the same model instance.
     */
    private MarketModelImpl marketModelImpl;

    /**
     * The context and view go to BasePresenter; the callbacks below read them back through the
     * inherited context and mvpView fields, and the model is built before any request method can
     * run.
     */
    public  MarketPresenter(Context context, MarketView mvpView) {
        super(context,mvpView);
        marketModelImpl = new MarketModelImpl();
    }

    /**
     * The success value is a raw ResponseEntity, so onConcernStockSuccess receives the payload
     * without generic typing and must cast it itself.
     */
    public void userConcernStock(String json) {
        marketModelImpl.userConcernStock(transitionRequest(json), new ResponseObserver<ResponseEntity>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onConcernStockError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onConcernStockSuccess(info);
            }
        });
    }

    /**
     * cancelConcernStock and cancelConcernStockNew call different model methods but report to the
     * same onCancelConcernStock callbacks, so from the callback alone the view cannot tell which
     * of the two requests finished.
     */
    public void cancelConcernStock(String json) {
        marketModelImpl.cancelConcernStock(transitionRequest(json), new ResponseObserver<ResponseEntity>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onCancelConcernStockError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onCancelConcernStockSuccess(info);
            }
        });
    }
    public void cancelConcernStockNew(String json) {
        marketModelImpl.cancelConcernStockNew(transitionRequest(json), new ResponseObserver<ResponseEntity>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onCancelConcernStockError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onCancelConcernStockSuccess(info);
            }
        });
    }

    /**
     * Typed as ResponseEntity<List<UIMyStockConcernList>>, and ConcernStockList below uses the
     * same type and the same onMySelectStockList callbacks while calling queryConcernStockListnew
     * instead.
     */
    public void queryConcernStockList(String json) {
        marketModelImpl.queryConcernStockList(transitionRequest(json), new ResponseObserver<ResponseEntity<List<UIMyStockConcernList>>>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onMySelectStockListError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UIMyStockConcernList>> info) {
                mvpView.onMySelectStockListSuccess(info);
            }
        });
    }
    /**
     * Shares every view callback with queryConcernStockList, so a view that issues both must track
     * for itself which request a list belongs to.
     */
    public void ConcernStockList(String json) {
        marketModelImpl.queryConcernStockListnew(transitionRequest(json), new ResponseObserver<ResponseEntity<List<UIMyStockConcernList>>>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onMySelectStockListError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UIMyStockConcernList>> info) {
                mvpView.onMySelectStockListSuccess(info);
            }
        });
    }
    /**
     * Reports through its own onEditMySelectStockList pair, so edit results never mix with the
     * list-query callbacks above.
     */
    public void editConcernStockList(String json) {
        marketModelImpl.editConcernStockList(transitionRequest(json), new ResponseObserver<ResponseEntity>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onEditMySelectStockListError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onEditMySelectStockListSuccess(info);
            }
        });
    }
    /**
     * stockGroup and stockByGroup call queryStockGroup and addStockByGroup respectively, yet both
     * answer through onStockGroupError and onStockGroupSuccess, so those handlers receive results
     * from either request.
     */
    public void stockGroup(String json){
        marketModelImpl.queryStockGroup(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onStockGroupError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onStockGroupSuccess(info);
            }
        });
    }
    public void stockByGroup(String json){
        marketModelImpl.addStockByGroup(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onStockGroupError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onStockGroupSuccess(info);
            }
        });
    }
    /**
     * Group deletion and renaming below each have their own callback pair and a raw ResponseEntity
     * success value.
     */
    public void delByGroup(String json){
        marketModelImpl.delGroup(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onDelGroupError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onDelGroupSuccess(info);
            }
        });
    }
    public void editByGroupName(String json){
        marketModelImpl.editGroupName(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onEditGroupNameError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onEditGroupNameSuccess(info);
            }
        });
    }

    /**
     * The only request here whose success carries a List<SelectOptionBean>, handed whole to
     * onSelectOptionSuccess.
     */
    public void selectOption(String json){
        marketModelImpl.selectOption(transitionRequest(json), new ResponseObserver<ResponseEntity<List<SelectOptionBean>>>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onSelectOptionError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<SelectOptionBean>> info) {
                mvpView.onSelectOptionSuccess(info);
            }
        });
    }

    /**
     * addStare, delStare and updateStare each use a raw ResponseEntity and a distinct callback
     * pair.
     */
    public void addStare(String json){
        marketModelImpl.addStare(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onAddStareError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onAddStareSuccess(info);
            }
        });
    }

    public void delStare(String json){
        marketModelImpl.delStare(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onDelStareError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onDelStareSuccess(info);
            }
        });
    }

    /**
     * Unlike the other stare calls, the check result is typed as ResponseEntity<LTUIStareBean>, so
     * the view gets the bean without a cast.
     */
    public void checkStare(String json){
        marketModelImpl.checkStare(transitionRequest(json), new ResponseObserver<ResponseEntity<LTUIStareBean>>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onCheckStareError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<LTUIStareBean> info) {
                mvpView.onCheckStareSuccess(info);
            }
        });
    }

    public void updateStare(String json){
        marketModelImpl.updateStare(transitionRequest(json), new ResponseObserver<ResponseEntity>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onUpdateStareError(message);
            }

            @Override
            public void onSuccess(ResponseEntity info) {
                mvpView.onUpdateStareSuccess(info);
            }
        });
    }

    /**
     * The success value is typed as ResponseEntity<StockInfoBean> and passed unchanged to
     * onStockInfoSuccess.
     */
    public void getStockInfo(String json){
        marketModelImpl.getStockInfo(transitionRequest(json),new ResponseObserver<ResponseEntity<StockInfoBean>>(context,this) {
            @Override
            public void onError(String message) {
                mvpView.onStockInfoError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<StockInfoBean> info) {
                mvpView.onStockInfoSuccess(info);
            }
        });
    }
}
