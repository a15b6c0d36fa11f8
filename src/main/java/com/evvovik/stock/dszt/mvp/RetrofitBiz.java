/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a request. The
 * annotation gives the verb and path, parameters become query strings, headers or raw bodies, and
 * replies are parsed into the bean types. Most methods return RxJava Observables, so no request is
 * sent until something subscribes; downloadFile instead returns a Call that the caller must
 * execute or enqueue. Relative paths resolve against the base URL of the Retrofit instance that
 * created the service, while methods with absolute URLs ignore it.
 */
package com.evvovik.stock.dszt.mvp;

import com.evvovik.android.stock.netlayer.api.PlateNewsDetailBean;
import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.evvovik.stock.dszt.entity.VIPItemEntity;
import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.ClientInfoBean;
import com.evvovik.stock.dszt.mvp.bean.CustomerServiceBean;
import com.evvovik.stock.dszt.mvp.bean.DealerListBean;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;
import com.evvovik.stock.dszt.mvp.bean.HeadImageListBean;
import com.evvovik.stock.dszt.mvp.bean.LiveBean;
import com.evvovik.stock.dszt.mvp.bean.ServiceBean;
import com.evvovik.stock.dszt.mvp.bean.Survey;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RetrofitBiz {
    /**
     * Sends the token as a query parameter even though the verb is POST; Retrofit drops a query
     * parameter whose value is null, so a null token sends no token at all.
     */
    @POST("clientInfo/getClientInfo")
    Observable<ClientInfoBean> getClientInfo(@Query("token") String clientInfo);

    /**
     * The body is sent as given, so its content type comes from the RequestBody the caller builds.
     */
    @POST("clientInfo/updateClientInfo")
    Observable<BaseBean<String>> updateClientInfo(@Query("token") String token, @Body RequestBody body);

    /**
     * The token goes into the Authorization header exactly as passed, so the caller must already
     * include any scheme prefix.
     */
    @POST("authZt/refreshToken")
    Observable<BaseBean<String>> refreshToken(@Header("Authorization") String token);

    @POST("clientInfo/getHeadImageList")
    Observable<HeadImageListBean> getHeadImageList(@Query("token") String token);

    @POST("video/isLiveNow")
    Observable<LiveBean> getLive(@Query("token") String token);

    @POST("clientInfo/getVIPIconList")
    Observable<VIPItemEntity> getVIPIconList(@Query("token") String token);

    /**
     * Replies wrap a list of the nested list entries from VIPItemEntity rather than a whole
     * VIPItemEntity.
     */
    @POST("clientInfo/getSalesList")
    Observable<BaseBean<List<VIPItemEntity.DataBean.ListBean>>> getSalesList(@Query("token") String token, @Body RequestBody body);

    /**
     * This is an absolute URL, so the request goes to that host whatever base URL the service was
     * created with.
     */
    @GET("https://service.example/api/user/getUserInfoService")
    Observable<CustomerServiceBean> getUserInfoService(@Query("id") String id);

    //历史聊天记录
    @GET("https://service.example/api/chat/getChatLast")
    Observable<BaseBean<Map>> getChatLast(@Query("userInfoId") String userInfoId, @Query("toUserInfoId") String toUserInfoId);

    //未读消息数
    @GET("https://service.example/api/chat/getNoReadCount")
    Observable<BaseBean<String>> getNoReadCount(@Query("userInfoId") String userInfoId, @Query("toUserInfoId") String toUserInfoId);


    //客户服务
    @POST("https://service.example/api/chat/syncDsltServiceCustomer")
    Observable<ServiceBean> getService(@Query("userInfoId") String userInfoId,
                                                      @Query("name") String name,
                                                      @Query("mobile") String mobile,
                                                      @Query("versionType") int versionType,
                                                      @Query("headPic") String headPic);

    @POST("https://service.example/api//wyyx/login")
    Observable<BaseBean<String>> wyyxLogin(@Query("userInfoId") String userInfoId);

    /**
     * 调研
     */
    @POST("http://203.0.113.12:8082/diaowen/api/survey!survey.action")
    Observable<Survey> survey(@Query("id") String id,
                              @Query("user_name") String user_name,
                              @Query("user_type") String user_type,
                              @Query("client_type") String client_type);


    /**
     * 信息分享接口
     */
    @GET("http://203.0.113.10:8082/RMS/Addscore")
    Observable<ResponseBody> addScore(@Query("userid") String userid,
                                      @Query("kfid") String kfid,
                                      @Query("userscore") String userscore);


    /**
     * 单个文件下载
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 推荐交易商
     */
    @POST("securities/getSecuritiesOpen")
    Observable<DealerMyBean> getRecommendSecurities(@Query("token") String token);


    /**
     * 查询我关注的优选交易商
     */
    @POST("securities/listMySecurities")
    Observable<DealerMyBean> listMySecurities(@Query("token") String token);


    /**
     * 关注交易商
     */
    @POST("securities/addMySecurities")
    Observable<BaseBean<String>> addMySecurities(@Query("token") String token,
                                    @Query("companyId") String companyId);

    /**
     * 取消关注交易商
     */
    @POST("securities/deleteMySecurities")
    Observable<BaseBean<String>> deleteMySecurities(@Query("token") String token,
                                       @Query("companyId") String companyId);

    /**
     * 查看所有券商
     */
    @POST("securities/listAllSecurities")
    Observable<DealerListBean> listAllSecurities(@Query("token") String token,
                                                 @Query("shortName") String shortName);
    /**
     * 股市通播报
     */
    @POST("/stockMessage/getSaveKCStock")
    Observable<ResponseBody> getSaveKCStock(@Query("stockCode") String stockCode);

    /**
     * The body passes through untouched, so the caller must build the chip request in the format
     * this host expects; the reply is parsed into ChipBean.
     */
    @POST("http://203.0.113.11:8081/bryweb/api/getChipDistribution")
    Observable<ChipBean> getChipDistribution(@Body RequestBody requestBody);

    /**
     * seq is a primitive int, so it is always sent, even as 0, unlike the String parameters, which
     * vanish when null.
     */
    @POST("getNewsBySeq")
    Observable<PlateNewsDetailBean> getNewsDetail(@Query("seq") int seq);


}
