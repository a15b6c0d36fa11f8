/*
 * Declares the plate (concept) requests as a Retrofit interface. Each method names a POST path and
 * returns an RxJava Observable of the BaseEntity envelope holding the typed payload. Callers build
 * the RequestBody themselves. Relative paths resolve against the Retrofit base URL, while the
 * three trend methods give full URLs that Retrofit uses in place of that base.
 */
package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.hsapi.model.UIPlateKLine;
import com.evvovik.android.stock.hsapi.model.UIPlateTimeLine;
import com.evvovik.android.stock.hsapi.model.UITrendBean;
import com.evvovik.android.stock.hsapi.model.UITrendTimeLineList;
import com.evvovik.android.stock.netlayer.api.BaseEntity;
import com.evvovik.android.stock.netlayer.api.BasePageEntity;
import com.evvovik.android.stock.netlayer.api.UIFundIn;
import com.evvovik.android.stock.netlayer.api.UIPlateIngredient;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.netlayer.api.UIPlateSearch;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations, so editing a path here changes the
 * endpoint for every caller of that method.
 */
public interface PlateService {
    
    /**
     * Returns one UIPlateListBean rather than a list, unlike requesConstituentList and
     * requestPlateAll, which use the same bean type.
     */
    @POST("trade/conceptual_info")
    Observable<BaseEntity<UIPlateListBean>> requesPlateInfo(@Body RequestBody bodyHolder);
    
    /**
     * Shares UIPlateKLine with requesPlateKLineOffset and requestTrendTurnKLine, so one chart
     * parser can read the result of all three.
     */
    @POST("trade/conceptual_kline")
    Observable<BaseEntity<UIPlateKLine>> requesPlateKLine(@Body RequestBody bodyHolder);
    
    /**
     * Same response shape as requesPlateKLine. Only the path differs; which fields the body must
     * carry is left to the caller.
     */
    @POST("trade/conceptual_kline_limit")
    Observable<BaseEntity<UIPlateKLine>> requesPlateKLineOffset(@Body RequestBody bodyHolder);
    
    
    /**
     * The payload is a bare list of UIPlateTimeLine inside BaseEntity, with no BasePageEntity
     * paging wrapper.
     */
    @POST("trade/conceptual_daily_app")
    Observable<BaseEntity<List<UIPlateTimeLine>>> requesPlateTimeLine(@Body RequestBody bodyHolder);
    
    /**
     * 获取概念列表
     *
     * @param mBody
     * @return
     */
    @POST("trade/constituent_list")
    Observable<BaseEntity<BasePageEntity<List<UIPlateListBean>>>> requesConstituentList(@Body RequestBody mBody);
    
    /**
     * 获取概念列表(不分页)
     *
     * @param mBody
     * @return
     */
    @POST("trade/constituent_all_list")
    Observable<BaseEntity<List<UIPlateListBean>>> requestPlateAll(@Body RequestBody mBody);
    
    /**
     * 获取概念成分股
     *
     * @param mBody
     * @return
     */
    @POST("trade/stock_list")
    Observable<BaseEntity<List<UIPlateIngredient>>> requestPlateIngredient(@Body RequestBody mBody);
    
    /**
     * 获取概念主力资金流入信息
     *
     * @param mBody
     * @return
     */
    @POST("trade/fundin")
    Observable<BaseEntity<List<UIFundIn>>> requestPlateMainInner(@Body RequestBody mBody);
    
    /**
     * 概念搜索
     *
     * @param mBody
     * @return
     */
    @POST("trade/search")
    Observable<BaseEntity<BasePageEntity<List<UIPlateSearch>>>> requestPlateSearch(@Body RequestBody mBody);
    
    /**
     * 热点转债
     *
     * @return
     */
    @POST("http://203.0.113.1:8081/bryweb/api/getActiveMarketValuePrice")
    Observable<BaseEntity<UITrendBean>> requestTrendInfo();
    
    /**
     * 热点转债日线
     *
     * @param mBody
     * @return
     */
    @POST("http://203.0.113.1:8081/bryweb/api/getActiveMarketValue_k")
    Observable<BaseEntity<UIPlateKLine>> requestTrendTurnKLine(@Body RequestBody mBody);
    
    /**
     * 热点转债分时线
     *
     * @param mBody
     * @return
     */
    @POST("http://203.0.113.1:8081/bryweb/api/getActiveMarketValueTime")
    Observable<BaseEntity<UITrendTimeLineList>> requestTrendTurnTimeLine(@Body RequestBody mBody);
    
}
