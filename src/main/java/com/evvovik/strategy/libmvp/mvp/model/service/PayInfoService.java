package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UICompanyInfo;
import com.evvovik.android.stock.netlayer.api.UIPermission;
import com.evvovik.android.stock.netlayer.api.UIProductInfo;
import com.evvovik.android.stock.netlayer.api.UIProductSubscribe;
import com.evvovik.android.stock.netlayer.api.UIQueryBuyJurisdiction;
import com.evvovik.android.stock.netlayer.api.UIUserAllOrder;
import com.evvovik.android.stock.netlayer.api.UIUserBuyInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Name: PayInfoService
 * @Description:用户信息模块（支付）
 */

public interface PayInfoService {
    //查询产品订阅
    @POST("product/productSubscribe")
    Observable<ResponseEntity<UIProductSubscribe>> userSubscribeProductInfo(@Header("Authorization")String token, @Body RequestBody params);

    //查询权限
    @POST("geth5Permission_znwd")
    Call<UIPermission> queryPermission(@Header("Authorization")String token);

    //查询购买接口
    @POST("userhome/BuyInfo")
    Observable<ResponseEntity<List<UIUserBuyInfo>>> userProductInfo(@Header("Authorization")String token, @Body RequestBody params);

    //查询全部订单
    @POST("product/orders")
    Observable<ResponseEntity<List<UIUserAllOrder>>> userAllProductInfo(@Header("Authorization")String token, @Body RequestBody params);

    //查询购买权限
    @POST("product/buyJurisdiction")
    Observable<ResponseEntity<UIQueryBuyJurisdiction>> queryUserBuyJurisdiction(@Header("Authorization")String token, @Body RequestBody params);

    //取消订单
    @POST("product/cancelProductOrder")
    Observable<ResponseEntity> cancelProductOrder(@Header("Authorization")String token, @Body RequestBody params);

    //转让订单
    @POST("product/transferProductOrder")
    Observable<ResponseEntity> transferProductOrder(@Header("Authorization")String token, @Body RequestBody params);

    //查询产品信息
    @POST("product/getInfo")
    Observable<UIProductInfo> requestProductInfo(@Header("Authorization") String token, @Body RequestBody params);

    //创建产品订单
    @POST("product/createProductOrder")
    Observable<UICompanyInfo> createProductOrder(@Header("Authorization") String token, @Body RequestBody params);
}
