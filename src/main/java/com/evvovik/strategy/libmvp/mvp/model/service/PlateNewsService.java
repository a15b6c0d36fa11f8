package com.evvovik.strategy.libmvp.mvp.model.service;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Name: PlateNewsService
 * @Description:股票新闻公告api调用
 */

public interface PlateNewsService {
    //获取股票新闻
    @POST("getNewsList")
    Observable<ResponseBody> getNewsList(@Query("code")String code, @Query("page")int page, @Query("pagesize")int pagesize);

    //查看新闻内容
    @POST("getNewsBySeq")
    Observable<ResponseBody> getNewsDetail(@Query("seq")int seq);
}
