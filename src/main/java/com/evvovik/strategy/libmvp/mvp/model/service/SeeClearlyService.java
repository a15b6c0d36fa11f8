package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 功能简介：看的清晰的接口
 **/
public interface SeeClearlyService {
    
    
    /**
     * 获取看的清晰列表
     *
     * @param token
     * @param mBody
     * @return
     */
    @POST("djnc/getDjncList")
    Observable<ResponseEntity<List<SeeClearlyBean>>> getSeeClearlyList(@Header("Authorization") String token,
                                                                       @Body RequestBody mBody);
    
    /**
     * 获取收藏列表
     *
     * @param token
     * @param mBody
     * @return
     */
    @POST("djnc/listNcCollections")
    Observable<ResponseEntity<List<SeeClearlyBean>>> getSeeClearlyCollectList(@Header("Authorization") String token,
                                                                              @Body RequestBody mBody);
    
    /**
     * 获取详情
     *
     * @param token
     * @param mBody
     * @return
     */
    @POST("djnc/getDjncDetail")
    Observable<ResponseEntity<SeeClearlyBean>> getCollectDetail(@Header("Authorization") String token,
                                                                @Body RequestBody mBody);
    
    /**
     * 添加收藏
     *
     * @param token
     * @param ncId
     * @return
     */
    @POST("djnc/addNcCollections")
    Observable<ResponseEntity> addCollectList(@Header("Authorization") String token,
                                              @Query("ncId") String ncId);
    
    /**
     * 取消收藏
     *
     * @param token
     * @param ncId
     * @return
     */
    @POST("djnc/cancelCollection")
    Observable<ResponseEntity> cancelCollection(@Header("Authorization") String token,
                                                @Query("ncId") String ncId);
    
    /**
     * 批量取消收藏
     * @param token
     * @param mBody
     * @return
     */
    @POST("djnc/batchCancelNcCollections")
    Observable<ResponseEntity> cancelCollectList(@Header("Authorization") String token,
                                                 @Body RequestBody mBody);
    
    
}
