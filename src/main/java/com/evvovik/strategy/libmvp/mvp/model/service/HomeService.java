package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.ClassVideoBean;
import com.evvovik.android.stock.netlayer.api.IconCategoryResponseBean;
import com.evvovik.android.stock.netlayer.api.IndexVideoBean;
import com.evvovik.android.stock.netlayer.api.LTHomeIconBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.TLHomeBannerBean;
import com.evvovik.android.stock.netlayer.api.TLHomeRadioBean;
import com.evvovik.android.stock.netlayer.api.UIAdvertsing;
import com.evvovik.android.stock.netlayer.api.UIFactorsInfo;
import com.evvovik.android.stock.netlayer.api.UIHomeBanner;
import com.evvovik.android.stock.netlayer.api.UIHomeIcon;
import com.evvovik.android.stock.netlayer.api.UILiveShow;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Name: HomeService
 * @Description: 首页接口
 */

public interface HomeService {
    //首页 > 互动课堂 > 获取课程列表数据
    @POST("classAudio/getClassList")
    Observable<ResponseEntity<List<ClassVideoBean>>> getClassList(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 互动课堂 > 课程作业
    @POST("class/getRequiredCourseList")
    Observable<ResponseEntity<List<ClassVideoBean>>> getRequiredCourseList(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 互动课堂 > 课程收听数累加
    @POST("classAudio/addListenNums")
    Observable<ResponseEntity> addListenNum(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 互动课堂 > 课程播放数累加
    @GET("classAudio/updata")
    Observable<ResponseEntity> addPlayNum(@Header("Authorization") String token, @Query("id") String id);

    //首页 > 互动课堂 > 点击栏目信息统计
    @POST("base/addAccessRecord")
    Observable<ResponseEntity> getActionClickInfo(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 互动课堂 > 获取直播时间
    @POST("video/live")
    Observable<UILiveShow> queryLiveShowTime(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 广告图片
    @POST("mobile/photo")
    Observable<ResponseEntity<UIAdvertsing>> queryAdversing(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > Banner图片
    @POST("banner/list")
    Observable<ResponseEntity<List<UIHomeBanner>>> queryHomeBanner(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 图标
    @POST("icon/list")
    Observable<ResponseEntity<List<UIHomeIcon>>> queryHomeIcon(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 音频
    @POST("classAudio/getIndexAudio")
    Observable<ResponseEntity<List<IndexVideoBean>>> queryIndexVideo(@Header("Authorization") String token, @Body RequestBody params);

    //因子信息
    @POST("index/factorsInfo")
    Observable<ResponseEntity<List<UIFactorsInfo>>> queryFactorsInfo(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 全部功能列表
    @POST("icon/listCategoryWithIconsV2")
    Observable<ResponseEntity<List<IconCategoryResponseBean>>> getAllFunctionList(@Body RequestBody params);

    //首页 > Banner图片
    @POST("banner/list")
    Observable<ResponseEntity<List<TLHomeBannerBean>>> homeBannner(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 图标
    @POST("icon/listV2")
    Observable<ResponseEntity<List<LTHomeIconBean>>> homeIcon(@Header("Authorization") String token, @Body RequestBody params);

    //首页 > 音频列表
    @POST("classAudio/getClassAudioList")
    Observable<ResponseEntity<List<TLHomeRadioBean>>> homeRadio(@Header("Authorization") String token, @Body RequestBody params);

    //视频播放时添加日志
    @POST("class/playVideoLog")
    Observable<ResponseEntity> playVideoLog(@Header("Authorization") String token, @Body RequestBody params);
}
