/*
 * Loads plate news for PlateNewsView by subscribing plain rx Observers to PlateNewsModelImpl calls
 * that yield raw OkHttp ResponseBody values. The list call reads the body as text and parses it
 * with Gson into a List<PlateNewsBean> before calling update. The detail call passes the body text
 * unparsed to toDateStr. Neither call passes a failure on to the view.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.android.stock.netlayer.api.PlateNewsBean;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.PlateNewsModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.PlateNewsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;

public class PlateNewsPresenter extends BasePresenter<PlateNewsView> {
    private PlateNewsModelImpl plateModel;

    public PlateNewsPresenter(Context context, PlateNewsView PlateNewsView) {
        super(context, PlateNewsView);
        plateModel = new PlateNewsModelImpl();
    }

    /**
     * page and size are handed unchanged to the model.
     */
    public void getNewsList(int page, String size) {
        plateModel.getNewsList(page, size, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body into memory and can only be called once per
                    // body, so the text is read here a single time.
                    String result = responseBody.string();
                    Gson gson = new Gson();
                    // An anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise lose, so Gson builds PlateNewsBean objects rather than
                    // generic maps.
                    Type listType = new TypeToken<List<PlateNewsBean>>() {
                    }.getType();
                    List<PlateNewsBean> resultInfo = gson.fromJson(result, listType);
                    // update runs only after both the read and the parse have succeeded.
                    mvpView.update(resultInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void getNewsDetail(int id) {
        plateModel.getNewsDetail(id, new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                System.out.println();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    // The detail body reaches the view as raw text. If reading it throws, the
                    // exception is caught and printed and toDateStr is not called.
                    mvpView.toDateStr(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
