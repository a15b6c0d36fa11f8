/*
 * Declares Retrofit endpoints that return a `Call`, so the caller chooses between a blocking
 * `execute()` and a queued `enqueue()`, unlike the `Observable` services beside it. Most methods
 * are `@FormUrlEncoded` POSTs. Those pass the token as a `token` form or query field, while the
 * trend, kline, message and index methods send it in the `Authorization` header. Several paths are
 * shared by more than one method: the bracelet change path and the two physical-fitness paths.
 * Because Retrofit builds the Java type named in `Call<...>` from the response body, the arguments
 * sent decide whether that body matches the chosen bean.
 */
package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.AddGroupNameBean;
import com.evvovik.android.stock.netlayer.api.AudioBean;
import com.evvovik.android.stock.netlayer.api.BluetoothListBean;
import com.evvovik.android.stock.netlayer.api.EditHintStockBean;
import com.evvovik.android.stock.netlayer.api.HeartDayBean;
import com.evvovik.android.stock.netlayer.api.HeartDownBean;
import com.evvovik.android.stock.netlayer.api.HintStockBean;
import com.evvovik.android.stock.netlayer.api.OxyDayBean;
import com.evvovik.android.stock.netlayer.api.OxyDownBean;
import com.evvovik.android.stock.netlayer.api.PressDayBean;
import com.evvovik.android.stock.netlayer.api.PressDownBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SleepDayBean;
import com.evvovik.android.stock.netlayer.api.SportDownBean;
import com.evvovik.android.stock.netlayer.api.SportsSBean;
import com.evvovik.android.stock.netlayer.api.StockGroupListBean;
import com.evvovik.android.stock.netlayer.api.SurveyDateBean;
import com.evvovik.android.stock.netlayer.api.UIBaseMsg;
import com.evvovik.android.stock.netlayer.api.UIKlineBean;
import com.evvovik.android.stock.netlayer.api.UIMarketIndexBean;
import com.evvovik.android.stock.netlayer.api.UIMessageList;
import com.evvovik.android.stock.netlayer.api.UIMinLineBean;
import com.evvovik.android.stock.netlayer.api.UINoticeList;
import com.evvovik.android.stock.netlayer.api.UIOpinionRecord;
import com.evvovik.android.stock.netlayer.api.UIOpinionType;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Name: OpinionService
 */

public interface OpinionService {

    //免登陆 > 分时图 > 获取分时数据
    @FormUrlEncoded
    @POST("realtime/trend")
    Call<UIMinLineBean> minLineData(@Header("Authorization") String token, @Field("code") String code, @Field("incre") int incre);

    //免登陆 > K线图 > 获取日K线数据
    @FormUrlEncoded
    @POST("realtime/kline")
    Call<UIKlineBean> KlineData(@Header("Authorization") String token, @Field("code") String code, @Field("level") int level, @Field("fq") String fq, @Field("count") int count, @Field("end") String end);

    //免登陆 > 添加意见
    @FormUrlEncoded
    @POST("opinion/addOpinionApp")
    Call<UIBaseMsg> addOpinionCall(@Field("token") String token, @Field("userId") String userId, @Field("userName") String userName, @Field("type") String type, @Field("description") String description);

    //免登陆 > 添加日志
    @FormUrlEncoded
    @POST("log/addUserLogApp")
    Call<ResponseEntity> getActionClick(@Field("token") String token, @Field("productType") String productType, @Field("funName") String funName, @Field("clientType") String clientType, @Field("stockCode") String stockCode, @Field("stockName") String stockName);

    //免登陆 > 音频接口
    @FormUrlEncoded
    @POST("h5/audio")
    Call<AudioBean> getAudio(@Field("limit") String limit, @Field("startLimit") String startLimit, @Field("token") String token);

    //免登陆 > 我的 > 获取公告消息
    @GET("notice/showList")
    Call<UINoticeList> getNotice();

    //免登陆 > 我的 > 留言记录
    @FormUrlEncoded
    @POST("opinion/showListApp")
    Call<UIOpinionRecord> getPostCall(@Field("token") String token, @Field("userId") String userId);

    //免登陆 > 我的 > 获取意见类型
    @GET("opinion/getOpinionType")
    Call<UIOpinionType> getOpinionType(@Query("token") String token);

    //记录调查反馈数据
    @FormUrlEncoded
    @POST("api/survey!survey.action")
    Call<SurveyDateBean> getSurveyDate(@Field("id") String id, @Field("user_name") String userName, @Field("client_type") String clientType, @Field("user_type") String userType);

    /**
     * Posts only the token to the same `client/changeBracelet` path that `getCuffStatus` uses with
     * four more fields. The two calls differ only in which form fields reach the server.
     */
    @FormUrlEncoded
    @POST("client/changeBracelet")
    Call<ResponseEntity> isConnectBluetooth(@Field("token") String token);

    /**
     * Looks up price warnings by token and stock code. The Java parameter `stockCode` is sent
     * under the form name `code`.
     */
    @FormUrlEncoded
    @POST("prewarning/getPrewarningByClientId")
    Call<HintStockBean> getHintStock(@Field("token") String token, @Field("code") String stockCode);

    @FormUrlEncoded
    @POST("prewarning/upPrewarning")
    Call<EditHintStockBean> getEditHintStock(@Field("token") String token, @Field("code") String stockCode, @Field("upRange") String upRange, @Field("dropRange") String dropRange, @Field("upPrice") String upPrice,
                                             @Field("dropPrice") String dropPrice, @Field("upRangeFlag") String upRangeFlag, @Field("dropRangeFlag") String dropRangeFlag, @Field("upPriceFlag") String upPriceFlag, @Field("dropPriceFlag") String dropPriceFlag);

    /**
     * Uses the list endpoint, which takes `dataType`, `clientId` and `date` but no `timeType`. The
     * response is parsed as `HeartDownBean`, so `dataType` has to select data shaped like that
     * bean.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessList")
    Call<HeartDownBean> getHeartDate(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date);

    /**
     * Uses the info endpoint, which needs the extra `timeType` field. Its result type
     * `HeartDayBean` is the reverse naming of the list call above, so the endpoint is set by the
     * path, not the method name.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessInfo")
    Call<HeartDayBean> getHeartDown(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date, @Field("timeType") String timeType);

    /**
     * Sends the same fields to the same list path as `getHeartDate`. Only the bean type the body
     * is parsed into, `OxyDownBean`, tells the two calls apart, so `dataType` picks which data
     * comes back.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessList")
    Call<OxyDownBean> getOxytDate(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date);

    /**
     * Sends the same fields to the same info path as `getHeartDown`, with `timeType` added, and
     * parses the result as `OxyDayBean`.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessInfo")
    Call<OxyDayBean> getOxyDown(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date, @Field("timeType") String timeType);


    /**
     * Uses the list path again, this time reading the body into `PressDownBean`.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessList")
    Call<PressDownBean> getPresstDate(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date);

    /**
     * Uses the info path, reading the body into `PressDayBean`.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessInfo")
    Call<PressDayBean> getPressDown(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date, @Field("timeType") String timeType);


    /**
     * Uses the list path and parses into `SleepDayBean`, the same type that `getSleepDown` returns
     * from the info path.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessList")
    Call<SleepDayBean> getSleeptDate(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date);

    /**
     * Both sleep calls share the `SleepDayBean` result type. This call differs from
     * `getSleeptDate` only by the path and the `timeType` field.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessInfo")
    Call<SleepDayBean> getSleepDown(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date, @Field("timeType") String timeType);


    /**
     * Uses the list path, parsing into `SportsSBean`.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessList")
    Call<SportsSBean> getSportDate(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date);

    /**
     * Uses the info path, parsing into `SportDownBean`.
     */
    @FormUrlEncoded
    @POST("client/getClientPhysicalFitnessInfo")
    Call<SportDownBean> getSportDown(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("date") String date, @Field("timeType") String timeType);

    /**
     * Posts the bracelet id, the `isBracelet` value, the cuff address and the firmware version to
     * `client/changeBracelet`. All values travel as strings, so the caller does any formatting
     * first.
     */
    @FormUrlEncoded
    @POST("client/changeBracelet")
    Call<ResponseEntity> getCuffStatus(@Field("token") String token, @Field("id") String id, @Field("isBracelet") String isBracelet, @Field("cuffAddress") String cuffAddress, @Field("firmwareVersion") String firmwareVersion);

    /**
     * Sends a push switch (`isPush`) for a single `productId`. Its result is a plain
     * `ResponseEntity` with no typed data.
     */
    @FormUrlEncoded
    @POST("client/changeBraceletPush")
    Call<ResponseEntity> pushOpenSwtich(@Field("token") String token, @Field("productId") String productId, @Field("isPush") String isPush);

    /**
     * Needs only the token and reads the result into `BluetoothListBean`.
     */
    @FormUrlEncoded
    @POST("client/getBraceletPushList")
    Call<BluetoothListBean> bluetoothList(@Field("token") String token);

    /**
     * Uploads readings as one `content` string under the given `dataType` and `clientId`. Retrofit
     * URL-encodes that string as a form value, so the caller does not pre-encode it.
     */
    @FormUrlEncoded
    @POST("client/addClientPhysicalFitness")
    Call<ResponseEntity> pushCuffDate(@Field("token") String token, @Field("dataType") String dataType, @Field("clientId") String clientId, @Field("content") String content);


    //我的关注 > 添加分组
    @FormUrlEncoded
    @POST("self/addGroup")
    Call<AddGroupNameBean> addStockGroup(@Field("token") String token, @Field("name") String name);

    //我的关注 > 获取股票组
    @FormUrlEncoded
    @POST("self/groupList")
    Call<StockGroupListBean> getStockGroup(@Field("token") String token);

    //K线 > 诊股
    @GET("ltznzg/getss")
    Call<ResponseEntity> getDiagnosis(@Query("token") String token, @Query("stockcode") String stockcode);

    /**
     * Sends no token. The int `id` goes out as its decimal text, for example 42 becomes `id=42`,
     * next to the `issatisfy` string.
     */
    @FormUrlEncoded
    @POST("opinion/editOpinionApp")
    Call<UIBaseMsg> addIssatisfy(@Field("id") int id, @Field("issatisfy") String issatisfy);


    @POST("message/list")
    Call<UIMessageList> getMessage(@Header("Authorization") String token);

    /**
     * Calls `realtime/pkarr` as a GET with `type` and `code` query parameters. `MarketService`
     * reaches the same path with POST and a body or query map.
     */
    @GET("realtime/pkarr")
    Call<UIMarketIndexBean> indexMarket(@Header("Authorization") String token,@Query("type") String type,@Query("code") String code);
}
