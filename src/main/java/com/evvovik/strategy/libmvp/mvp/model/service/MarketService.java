package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.LTUIStareBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SelectOptionBean;
import com.evvovik.android.stock.netlayer.api.StockInfoBean;
import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIPkDishBean;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @Name: MarketService
 * @Description: 行情接口
 */

public interface MarketService {
    //行情 > 大盘统计
    @POST("realtime/pkarr")
    Observable<ResponseEntity<List<UIMarketIndexBean.DataBean>>> marketIndex(@Header("Authorization") String token, @Body RequestBody params);

    //返回大盘
    @POST("realtime/pkarr")
    Observable<UIMarketIndexBean> getIndexMarket(@Header("Authorization") String token,@QueryMap Map<String,String> params);
    //获取用户关注的股票列表数据
    @POST("self/concernList")
    Observable<ResponseEntity<List<UIMyStockConcernList>>> queryConcernStockList(@Header("Authorization") String token, @Body RequestBody params);

    //根据stockcode获取股票数据
    @POST("self/getStockState")
    Observable<ResponseEntity<StockInfoBean>> getStockInfo(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 获取股票分组
    @POST("self/listStockGroups")
    Observable<ResponseEntity<List<SelectOptionBean>>> selectOption(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 关注股票
    @POST("self/concernStockByGroup")
    Observable<ResponseEntity> addStockByGroup(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 取消关注
    @POST("self/cancelconcern")
    Observable<ResponseEntity> cancelConcernStock(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 取消关注（新）
    @POST("self/cancelConcernByGroup")
    Observable<ResponseEntity> cancelConcernStockNew(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 添加分组
    @POST("self/addGroup")
    Observable<ResponseEntity> queryStockGroup(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 关注股票
    @POST("self/concernStockByGroup")
    Observable<ResponseEntity> userConcernStock(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 获取关注的股票代码
    @POST("self/listFocusStockCodes")
    Observable<ResponseEntity<List<UIMyStockConcernList>>> queryConcernStockListName(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 编辑分组内股票列表
    @POST("self/editListByGroup")
    Observable<ResponseEntity> editConcernStockList(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 股票组名称编辑
    @POST("self/reNameGroupName")
    Observable<ResponseEntity> editGroupName(@Header("Authorization") String token, @Body RequestBody params);

    //我的关注 > 删除分组
    @POST("self/delGroup")
    Observable<ResponseEntity> delStockName(@Header("Authorization") String token, @Body RequestBody params);

    //行情 > 关注板块 > 添加关注板块
    @POST("focusPlate/addFocusPlate")
    Observable<ResponseEntity> addStare(@Header("Authorization") String token, @Body RequestBody params);

    //行情 > 关注板块 > 查询已经关注
    @POST("focusPlate/getStockSettings")
    Observable<ResponseEntity<LTUIStareBean>> checkStare(@Header("Authorization") String token, @Body RequestBody params);

    //行情 > 关注板块 > 删除关注
    @POST("focusPlate/delFocusPlate")
    Observable<ResponseEntity> delStare(@Header("Authorization") String token, @Body RequestBody params);

    //行情 > 关注板块 > 修改关注板块
    @POST("focusPlate/editFocusPlate")
    Observable<ResponseEntity> updateStare(@Header("Authorization") String token, @Body RequestBody params);

    /**
     * PK 大盘
     */
    @POST("getHqData/getPkSort")
    Observable<ResponseEntity<List<UIPkMarketBean>>> PkMarket(@Body RequestBody params);

    /**
     * PK 盘口
     */
    @POST("getHqData/getPk")
    Observable<ResponseEntity<UIPkDishBean>>pkDishMarket(@Body RequestBody params);

}
