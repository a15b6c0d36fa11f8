/*
 * Declares the account-side HTTP calls as a Retrofit interface: home-page ad and login-log popups,
 * version check, login and logout, profile, push settings, messages, payment, sharing, market
 * token, SMS registration and password reset. Most calls take the token as an explicit
 * Authorization header argument, so each caller must supply it on every request; the registration,
 * SMS and login calls carry none. Paths that begin with a slash, such as the loginAD and loginMsg
 * ones, are resolved by Retrofit from the host root, which drops any path in the base URL; the
 * rest are appended to that path. Every call returns an RxJava Observable except queryVersion,
 * which returns a Retrofit Call that the caller must execute or enqueue itself.
 */
package com.evvovik.strategy.libmvp.mvp.model.service;

import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIAdvertisingBean;
import com.evvovik.android.stock.netlayer.api.UILoginLogBean;
import com.evvovik.android.stock.netlayer.api.UIMesGroupListBean;
import com.evvovik.android.stock.netlayer.api.UIMesTypeBean;
import com.evvovik.android.stock.netlayer.api.UIQueryPushApi;
import com.evvovik.android.stock.netlayer.api.UIUserHeader;
import com.evvovik.android.stock.netlayer.api.UIVersionBean;
import com.evvovik.android.stock.netlayer.api.UserInfoDataResponse;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 功能：管理用户接口管理的库---默认提供了各种用的常用的接口
 **/
public interface UserService {

    // 首页的服务器配置
    /******************************** 首页数据监听 ******************************/

    /**
     * 首页广告
     */
    @POST("/loginAD/ad")
    Observable<ResponseEntity<UIAdvertisingBean>> getAdvertising(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 更新轮播图广告已读状态
     */
    @POST("/loginAD/visited")
    Observable<ResponseEntity> getAdvertisingMes(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 登陆日志
     */
    @POST("/loginMsg/msg")
    Observable<ResponseEntity<UILoginLogBean>> getLoginLog(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 更新日志消息已读状态
     */
    @POST("/loginMsg/visited")
    Observable<ResponseEntity> getLoginMes(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 日志照片选择不再提醒
     */
    @POST("/loginMsg/notRemindAgain")
    Observable<ResponseEntity> loginMesNotRemindAgain(@Header("Authorization") String token, @Body RequestBody mBody);

    // 升级服务器配置
    /******************************** 查询版本号  *****************************/

    @POST("version/checkversion")
    Call<UIVersionBean> queryVersion(@Body RequestBody mBody);

    /******************************** 自有账号的登陆  *****************************/

    @POST("auth/token")
    Observable<ResponseEntity<LTLoginBean>> userLogin(@Body RequestBody mBody);

    /**
     * Logout needs the Authorization token, while userLogin does not. userLogin returns a typed
     * LTLoginBean, but this returns a raw ResponseEntity, so only the envelope is typed and any
     * data in the reply arrives without a declared type.
     */
    @POST("auth/logout")
    Observable<ResponseEntity> userLogout(@Header("Authorization") String token, @Body RequestBody mBody);


    /************************************* APP信息 **********************************/

    @POST("log/addUserLog")
    Observable<ResponseEntity> updateLog(@Header("Authorization") String token, @Body RequestBody mBody);


    /************************************* 用户信息 ***********************************/
    /**
     * 我的账户
     */
    @POST("userhome/userinfo")
    @Headers({"Content-Type: application/json;charset=UTF-8", "Accept: application/json"})
    Observable<UserInfoDataResponse> userAccuntInfo(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 我的上传图片
     */
    @POST("userhome/updateImages")
    Observable<UIUserHeader> uploadUserImage(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 我的修改名字
     */
    @POST("userhome/changeName")
    Observable<ResponseEntity> updateUserName(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 我的推送设置查询
     */
    @POST("userhome/pushSetList")
    Observable<ResponseEntity<List<UIQueryPushApi>>> queryPushSetting(@Header("Authorization") String token, @Body RequestBody mBody);

    /**
     * 我的系统推送设置
     */
    @POST("userhome/updatePushSet")
    Observable<ResponseEntity> userSystemPushSetting(@Header("Authorization") String token, @Body RequestBody mBody);


    /************************** 消息数量监听 ＊**********************/

    /**
     * 全部消息数量
     */
    @POST("message/getAllMsgNums")
    Observable<ResponseEntity> mesNum(@Header("Authorization") String token, @Body RequestBody mBody);

    /******************************** 消息列表获取 ********************************/

    @POST("message/getGgroupList")
    Observable<ResponseEntity<List<UIMesGroupListBean>>> userMessageList(@Header("Authorization") String token, @Body RequestBody mBody);


    /******************************** 消息类型列表获取 ********************************/

    @POST("message/getMessageLists")
    Observable<ResponseEntity<List<UIMesTypeBean>>> queryMesType(@Header("Authorization") String token, @Body RequestBody mBody);


    /**
     * Posts to the read-status endpoint. Which messages change is decided entirely by the
     * caller-built body. Like clearMessageList and cancelSubscribeMes, it returns a raw
     * ResponseEntity, so only the envelope is typed.
     */
    @POST("message/updateReadStatus")
    Observable<ResponseEntity> updateMesStatus(@Header("Authorization") String token, @Body RequestBody mBody);


    /**
     * 删除当前分组所有消息
     */
    @POST("message/deleteAll")
    Observable<ResponseEntity> clearMessageList(@Header("Authorization") String token, @Body RequestBody mBody);


    /**
     * 取消订阅消息
     */
    @POST("message/cancelPushSet")
    Observable<ResponseEntity> cancelSubscribeMes(@Header("Authorization") String token, @Body RequestBody mBody);


    /******************************** 支付 ********************************/

    @POST("pay/aliPay")
    Observable<ResponseEntity> payAlipay(@Header("Authorization") String token, @Body RequestBody mBody);


    /*********************随心看****************************/

    /**
     * 热门分享
     * @param token
     * @param mBody
     * @return
     */
    @POST("shareHtml/saveShareNum")
    Observable<ResponseEntity> shareNum(@Header("Authorization") String token, @Body RequestBody mBody);


    /*************************行情相关******************************/

    /**
     * 获取行情siteId和taken
     */
    @POST("getHqData/getHqToken")
    Observable<ResponseEntity> marketToken(@Body RequestBody mBody);

    /**************************************客户端账号相关***************************************/

    /**
     * 请求验证码
     */
    @POST("client/getSms")
    Observable<ResponseEntity> getSmsCode(@Body RequestBody mBody);

    /**
     * 用户注册
     *
     * @param mBody
     * @return
     */
    @POST("client/register")
    Observable<ResponseEntity> register(@Body RequestBody mBody);

    /**
     * 校验验证码
     *
     * @param mBody
     * @return
     */
    @POST("client/vftCode")
    Observable<ResponseEntity> verifyCode(@Body RequestBody mBody);

    /**
     * 校验手机号
     *
     * @param mBody
     * @return
     */
    @POST("client/vftphone")
    Observable<ResponseEntity> verifyPhone(@Body RequestBody mBody);

    /**
     * 用户找回密码
     *
     * @param mBody
     * @return
     */
    @POST("client/restPwd")
    Observable<ResponseEntity> retrievePassword(@Body RequestBody mBody);

    /**
     * 短信验证码登陆
     *
     * @return
     */
    @POST("authZt/sendSms")
    Observable<ResponseEntity> getLoginSmsCode(@Query("phone") String phone);

    /**
     * 重置密码
     *
     * @return
     */
    @POST("authZt/restPwd")
    Observable<ResponseEntity> resetPassword(@Body RequestBody mBody);

    //************************************* 登录服务*****************************//

    @GET("authZt/token")
    Observable<ResponseEntity<List<UserLoginResponse>>> userToken(@QueryMap Map<String, Object> map);

    /**
     * Each QueryMap entry becomes one query parameter on the GET, so the map, not a body, carries
     * the login fields. Retrofit rejects a null key or null value in the map with an
     * IllegalArgumentException when the request is created. Values here are plain Strings, while
     * userToken takes Object values that Retrofit turns into text with toString. Both replies
     * decode into the same list of UserLoginResponse.
     */
    @GET("authZt/authCodeLogin")
    Observable<ResponseEntity<List<UserLoginResponse>>> authCodeLogin(@QueryMap Map<String, String> map);


}
