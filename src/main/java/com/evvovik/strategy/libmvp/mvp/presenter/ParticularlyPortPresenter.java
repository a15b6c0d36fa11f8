/*
 * Connects ParticularlyPortView to ParticularlyPortModelImpl for stock news lists, news details
 * and stock search. Each method runs the caller's JSON through the inherited transitionRequest and
 * passes it to the model method of the same name. The observer it supplies forwards either the
 * error message or the typed ResponseEntity to one view callback pair. The model, built in the
 * constructor, is the only state this class adds.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UINewsDetails;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.android.stock.netlayer.api.UIStockNewsList;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.ParticularlyPortModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.ParticularlyPortView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.List;

public class ParticularlyPortPresenter extends BasePresenter<ParticularlyPortView>{
    private ParticularlyPortModelImpl particularlyPortModel;

    /**
     * The view argument goes straight to BasePresenter; the callbacks reach it only through the
     * inherited mvpView field.
     */
    public ParticularlyPortPresenter(Context context, ParticularlyPortView viewl){
        super(context,viewl);
        particularlyPortModel=new ParticularlyPortModelImpl();
    }

    /**
     * 查询股票新闻列表
     * @param json
     */
    public  void stockNewsList(String json){
        // The list is delivered whole to onGetNewsListSuccess; no paging, filtering or caching
        // happens in this presenter.
        particularlyPortModel.stockNewsList(transitionRequest(json), new ResponseObserver<ResponseEntity<List<UIStockNewsList>>>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onGetNewsListError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UIStockNewsList>> info) {
                mvpView.onGetNewsListSuccess(info);
            }
        });
    }

    /**
     * 查询股票新闻详情
     * @param json
     */
    public  void stockNewsDetails(String json){
        // A single UINewsDetails inside the ResponseEntity, with its own callback pair separate
        // from the list results.
        particularlyPortModel.stockNewsDetails(transitionRequest(json), new ResponseObserver<ResponseEntity<UINewsDetails>>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onGetNewsDetailsError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<UINewsDetails> info) {
                mvpView.onGetNewsDetailsSuccess(info);
            }
        });
    }

    /**
     *  搜索股票列表
     * @param json
     */
    public  void searchStockList(String json){
        // Each call is passed to the model independently, and nothing here cancels or drops an
        // earlier search, so a slower older response can still reach onSearchStockListSuccess
        // after a newer one.
        particularlyPortModel.searchStockList(transitionRequest(json), new ResponseObserver<ResponseEntity<List<UISearchStockList>>>(
                context,this) {
            @Override
            public void onError(String message) {
                mvpView.onSearchStockListError(message);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UISearchStockList>> info) {
                mvpView.onSearchStockListSuccess(info);
            }
        });

    }
}
