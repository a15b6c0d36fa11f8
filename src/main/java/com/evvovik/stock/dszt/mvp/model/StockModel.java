/*
 * Requests chip distribution data for one security as a ChipBean. The five string arguments go
 * into a JSON body under their own parameter names, and no token is sent. The call runs on the io
 * scheduler, and the result is delivered on the Android main thread.
 */
package com.evvovik.stock.dszt.mvp.model;

import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.evvovik.stock.dszt.mvp.RetrofitBiz;
import com.evvovik.stock.dszt.mvp.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockModel {


    public Observable<ChipBean> getChipDistribution(String type, String tdDate, String minTime,
                                                    String secCode, String afType) {
        MediaType JSON =  MediaType.parse("application/json;charset=UTF-8");
        // The fields are sent untouched; the min and max prices StockPresenter receives are
        // applied only to the reply, never to this request.
        RequestBody body = RequestBody.create( JSON , StringMapper
                .newMap("type", type)
                .put("tdDate", tdDate)
                .put("minTime", minTime)
                .put("secCode", secCode)
                .put("afType", afType)
                .toString());

        return RetrofitClient.getInstance().createServiceFrom(RetrofitBiz.class)
                .getChipDistribution(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
