package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UINewsDetails;
import com.evvovik.android.stock.netlayer.api.UISearchStockList;
import com.evvovik.android.stock.netlayer.api.UIStockNewsList;
import com.evvovik.android.stock.netlayer.api.UIStockNoticeList;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Name: ParticularlyPortService
 * @Description: 个股资讯接口
 */

public interface ParticularlyPortService {
    //搜索股票列表
    @POST("search/stock")
    Observable<ResponseEntity<List<UISearchStockList>>> searchStockList(@Body RequestBody params);

    //股票公告
    @GET("bryweb/api/article/showNoticeByStockCode")
    Call<UIStockNoticeList> stockNoticeList(@Query("code")String code, @Query("key")String key);

    //股票新闻
    @GET("bryweb/api/article/showArticleByStockCode")
    Call<UIStockNewsList> stockNewsList(@Query("code")String code, @Query("key")String key);

    //股票公告/新闻详情
    @POST("news/detail")
    Observable<ResponseEntity<UINewsDetails>> stockNewsDetails(@Body RequestBody params);
}
