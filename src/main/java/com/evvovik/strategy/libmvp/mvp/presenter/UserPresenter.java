/*
 * Connects a UserView to UserModelImpl for account, message, push-setting, payment, advertising
 * and login-log requests. Each public method hands the request to the model together with a
 * ResponseObserver built from context and this presenter. The observer's onError or onSuccess then
 * forwards the message or response entity to one matching view callback. Most methods first
 * convert their JSON string argument with transitionRequest; authCodeLogin and userToken instead
 * parse it into a HashMap, and getLoginSmsCode passes it unchanged. The token-login, login and
 * data-token paths also write their results into AppUserPreferenceUtil and AppPreferenceImplUtil
 * before notifying the view. userAccountInfo and uploadUserImage later read the stored session id
 * back from preferences.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.UIAdvertisingBean;
import com.evvovik.android.stock.netlayer.api.UILoginLogBean;
import com.evvovik.android.stock.netlayer.api.UIMesGroupListBean;
import com.evvovik.android.stock.netlayer.api.UIMesTypeBean;
import com.evvovik.android.stock.netlayer.api.UIQueryPushApi;
import com.evvovik.android.stock.netlayer.api.UIUserHeader;
import com.evvovik.android.stock.netlayer.api.UserInfoDataResponse;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.UserModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.UserView;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:    用户相关
 */
public class UserPresenter extends BasePresenter<UserView> {

    /**
     * Model that performs every request of this presenter; it is assigned only in the main
     * constructor.
     */
    private UserModelImpl userModelImpl;

    /**
     * Main constructor: passes context and view to BasePresenter and creates the model that all
     * request methods use.
     */
    public UserPresenter(Context context, UserView mvpView) {
        super(context, mvpView);
        userModelImpl = new UserModelImpl();
    }

    /**
     * Passes null as the view to BasePresenter. Every request method here except
     * loginMesNotRemindAgain forwards its outcome to mvpView, so with this constructor only that
     * method finishes without reaching a view.
     */
    public UserPresenter(Context context) {
        this(context, null);
    }

    /**
     * 获取验证码
     *
     * @param params
     */
    public void getSmsCode(String params) {
        // The converted request goes to the model. On failure the server message reaches the view;
        // on success only a completion signal does, and the response entity is not passed on.
        userModelImpl.getSmsCode(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onGetSmsCodeError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onGetSmsCodeSuccess();
            }
        });
    }

    /**
     * 获取登录验证码
     *
     * @param params
     */
    public void getLoginSmsCode(String params) {
        // Unlike getSmsCode, the raw JSON string goes to the model without transitionRequest. Both
        // SMS methods report through the same onGetSmsCode view callbacks, so the view cannot tell
        // which request finished.
        userModelImpl.getLoginSmsCode( params, new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onGetSmsCodeError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onGetSmsCodeSuccess();
            }
        });
    }

    /**
     * 验证码登录
     *
     * @param params
     */
    public void authCodeLogin(final String params) {
        // The JSON string is parsed into a HashMap for the model instead of going through
        // transitionRequest. params is final because the success callback reuses the original
        // string when saving login data.
        userModelImpl.authCodeLogin(JSON.parseObject(params, HashMap.class), new ResponseObserver<ResponseEntity<List<UserLoginResponse>>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUserTokenError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UserLoginResponse>> entity) {
                // Saving runs before the view callback, so the entity already carries the login
                // info and the preferences hold the new session when onUserTokenSucces runs.
                saveLoginParams(params, entity);
                mvpView.onUserTokenSucces(entity);
            }
        });
    }

    /**
     * 验证验证码
     *
     * @param params
     */
    public void verifyCode(String params) {
        // Like getSmsCode, success carries no entity to the view, only the fact that the check
        // passed.
        userModelImpl.verifyCode(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onVerifyCodeError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onVerifyCodeSuccess();
            }
        });
    }

    /**
     * 重置密码
     *
     * @param params
     */
    public void resetPassword(String params) {
        userModelImpl.resetPassword(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onResetPasswordError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onResetPasswordSuccess();
            }
        });
    }

    /**
     * 校验手机号码是否注册
     *
     * @param params
     */
    public void verifyPhone(String params) {
        // Unlike verifyCode, the success callback passes the whole response entity to the view,
        // which reads the result from it.
        userModelImpl.verifyPhone(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onVerifyPhoneError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onVerifyPhoneSuccess(entity);
            }
        });
    }

    /**
     * 注册用户
     *
     * @param params
     */
    public void register(String params) {
        userModelImpl.register(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onRegisterError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onRegisterSuccess(entity);
            }
        });
    }

    /**
     * 登录
     *
     * @param userToken
     */
    public void userToken(final String userToken, boolean encrypt) {
        // Same flow as authCodeLogin, and both share onUserTokenError and onUserTokenSucces; the
        // encrypt flag is forwarded to the model unchanged.
        userModelImpl.userToken(JSON.parseObject(userToken, HashMap.class), encrypt, new ResponseObserver<ResponseEntity<List<UserLoginResponse>>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUserTokenError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UserLoginResponse>> entity) {
                //保存登录信息
                saveLoginParams(userToken, entity);
                mvpView.onUserTokenSucces(entity);
            }
        });
    }

    /**
     * 保存登录信息
     *
     * @param entity
     */
    private void saveLoginParams(final String params, ResponseEntity<List<UserLoginResponse>> entity) {
        // Stores the current time in epoch milliseconds under LOGIN_DATE on every successful token
        // login, even when params is empty.
        AppUserPreferenceUtil.putObject("LOGIN_DATE", (new Date()).getTime());
        // The original request JSON is copied with loginFlag set to 0, attached to the entity and
        // stored as KEY_LOGIN_INFO. For example {"mobile":"m","code":"c"} becomes the same object
        // plus "loginFlag":0, and an existing loginFlag is overwritten with 0.
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            jsonObject.put("loginFlag", 0);
            String loginInfo = jsonObject.toJSONString();
            entity.setLoginInfo(loginInfo);
            AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", loginInfo);
        }
        // TextUtils.isEmpty is true for null or zero length, so these guarded writes skip missing
        // response fields and a previously stored value survives when the server omits one.
        if (!TextUtils.isEmpty(entity.getUserid())) {
            AppUserPreferenceUtil.setUserId(entity.getUserid());
        }
        if (!TextUtils.isEmpty(entity.getToken())) {
            AppUserPreferenceUtil.setKeySessionid(entity.getToken());
        }
        // The mobile number is written both as the account id here and, two checks later, as the
        // mobile value.
        if (!TextUtils.isEmpty(entity.getMobile())) {
            AppUserPreferenceUtil.setAccountId(entity.getMobile());
        }
        // The check is made on the user name, but the value stored as the user name is the nick
        // name.
        if (!TextUtils.isEmpty(entity.getUsername())) {
            AppUserPreferenceUtil.setUserName(entity.getNickName());
        }
        if (!TextUtils.isEmpty(entity.getMobile())) {
            AppUserPreferenceUtil.setMobile(entity.getMobile());
        }
        // Whatever login type the server returns, the value stored here is the constant "1", and
        // the unconditional write further down stores "1" again.
        if (!TextUtils.isEmpty(entity.getLoginType())) {
            AppUserPreferenceUtil.setKeyLoginType("1");
        }
        // From here on the response fields are passed to the setters as they are, whether null or
        // empty, with no guard.
        AppPreferenceImplUtil.setNikeName(entity.getNickName());
        AppPreferenceImplUtil.setUserId(entity.getUserid());
        AppPreferenceImplUtil.setProductType(entity.getProductType());
        AppUserPreferenceUtil.setKeyClinetid(entity.getClientType());
        AppPreferenceImplUtil.setSessionId(entity.getToken());
        // The entity's end date becomes the stored limit time.
        AppUserPreferenceUtil.setLimitTime(entity.getEndDate());
        AppUserPreferenceUtil.setKeyLoginType("1");

        AppPreferenceImplUtil.setUcId(entity.getUcId());
    }

    /**
     * 登出
     *
     * @param params
     */
    public void userLogout(final String params) {
        // The true flag is forwarded to the model as is. Nothing stored in preferences is changed
        // here; only the view is told the outcome.
        userModelImpl.userLogout(transitionRequest(params), true, new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onLogoutError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onLogoutSuccess(entity);
            }
        });
    }

    /**
     * 找回密码
     *
     * @param params
     */
    public void retrievePassword(String params) {
        // Same shape as resetPassword, but the success callback hands the whole entity to the
        // view.
        userModelImpl.retrievePassword(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onRetrievePasswordError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onRetrievePasswordSuccess(entity);
            }
        });
    }

    /**
     * 修改用户名
     *
     * @param params
     */
    public void updateUserName(String params) {
        userModelImpl.updateUserName(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdateUserNameError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onUpdateUserNameSuccess(entity);
            }
        });
    }

    /**
     * 获取用户基本信息
     */
    public void userAccountInfo() {
        String sessionId = AppUserPreferenceUtil.getKeySessionid();
        // The session id saved by a previous login is read from preferences and sent together with
        // a converted empty JSON object.
        userModelImpl.userAccountInfo(sessionId, transitionRequest("{}"), new ResponseObserver<UserInfoDataResponse>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUserAccoutInfoError(msg);
            }

            @Override
            public void onSuccess(UserInfoDataResponse entity) {
                // Only the nested user object is handed to the view, not the whole response.
                UserInfoDataResponse.UserInfoRespones infoRespones = entity.getUser();
                mvpView.onUserAccoutInfoSuccess(infoRespones);
            }
        });
    }


    /**
     * 上传图片
     *
     * @param params
     */
    public void uploadUserImage(String params) {
        String sessionId = AppUserPreferenceUtil.getKeySessionid();
        // Like userAccountInfo, sends the stored session id alongside the converted params, and
        // the success callback receives a UIUserHeader rather than a ResponseEntity.
        userModelImpl.uploadUserImage(sessionId, transitionRequest(params), new ResponseObserver<UIUserHeader>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdateImageError(msg);
            }

            @Override
            public void onSuccess(UIUserHeader entity) {
                mvpView.onUpdateImageSuccess(entity);
            }
        });
    }

    /**
     * 获取消息列表
     *
     * @param params
     */
    public void userMessageList(String params) {
        // The entity's data is typed as a list of message groups, which the view receives
        // unchanged.
        userModelImpl.userMessageList(transitionRequest(params), new ResponseObserver<ResponseEntity<List<UIMesGroupListBean>>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onMessageListError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UIMesGroupListBean>> entity) {
                mvpView.onMessageListSuccess(entity);
            }
        });
    }

    /**
     * 消息数量
     *
     * @param params
     */
    public void userMessageNum(String params) {
        userModelImpl.userMessageNum(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onMesNumError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onMesNumSuccess(entity);
            }
        });
    }

    /**
     * 分享
     *
     * @param params
     */
    public void userShareNum(String params) {
        // Reports through the same onMesNum view callbacks as userMessageNum, so a view that
        // issues both cannot tell which result arrived.
        userModelImpl.userShareNum(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onMesNumError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onMesNumSuccess(entity);
            }
        });
    }

    /**
     * 清空消息列表
     *
     * @param params
     */
    public void clearMessageList(String params) {
        // The view receives the whole entity on success and the server message on failure.
        userModelImpl.clearMessageList(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onClearMessageListError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onClearMessageListSuccess(entity);
            }
        });
    }

    /**
     * 用户系统推送设置
     *
     * @param params
     */
    public void userSystemPushSetting(String params) {
        // Built with a raw ResponseObserver, so the entity reaches onUpdatePushApiSuccess without
        // a typed data field.
        userModelImpl.userSystemPushSetting(transitionRequest(params), new ResponseObserver(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdatePushApiError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onUpdatePushApiSuccess(entity);
            }
        });
    }

    /**
     * 查询用户系统推送设置
     *
     * @param params
     */
    public void queryPushSetting(String params) {
        // The entity's data is typed as a list of UIQueryPushApi entries, handed to the view
        // unchanged.
        userModelImpl.queryPushSetting(transitionRequest(params), new ResponseObserver<ResponseEntity<List<UIQueryPushApi>>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onQueryPushApiError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UIQueryPushApi>> entity) {
                mvpView.onQueryPushApiSuccess(entity);
            }
        });
    }

    /**
     * 登录
     *
     * @param params
     */
    public void userLogin(final String params) {
        // A second login path: the request goes to the model's queryLogin and yields a single
        // LTLoginBean entity instead of a list. Results go to the onUserLogin callbacks rather
        // than the onUserToken ones.
        userModelImpl.queryLogin(transitionRequest(params), new ResponseObserver<ResponseEntity<LTLoginBean>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUserLoginError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<LTLoginBean> entity) {
                //保存登录信息
                saveLogin(params, entity);
                mvpView.onUserLoginSuccess(entity);
            }
        });
    }

    /**
     * Persists the result of userLogin. Unlike saveLoginParams it records no LOGIN_DATE, user
     * name, nick name or limit time, and it stores the login type from the response rather than
     * the constant "1".
     */
    private void saveLogin(final String params, ResponseEntity<LTLoginBean> entity) {
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            jsonObject.put("loginFlag", 0);
            String loginInfo = jsonObject.toJSONString();
            entity.setLoginInfo(loginInfo);
            AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", loginInfo);
        }
        if (!TextUtils.isEmpty(entity.getUserid())) {
            AppUserPreferenceUtil.setUserId(entity.getUserid());
        }
        if (!TextUtils.isEmpty(entity.getToken())) {
            AppUserPreferenceUtil.setKeySessionid(entity.getToken());
        }
        if (!TextUtils.isEmpty(entity.getMobile())) {
            AppUserPreferenceUtil.setAccountId(entity.getMobile());
        }

        if (!TextUtils.isEmpty(entity.getMobile())) {
            AppUserPreferenceUtil.setMobile(entity.getMobile());
        }
        // The guarded login-type write is repeated unconditionally below, so the response value,
        // even null or empty, is what ends up stored.
        if (!TextUtils.isEmpty(entity.getLoginType())) {
            AppUserPreferenceUtil.setKeyLoginType(entity.getLoginType());
        }
        // The remaining writes pass the response fields through without checks;
        // AppPreferenceImplUtil also receives the login type here.
        AppPreferenceImplUtil.setLoginType(entity.getLoginType());
        AppPreferenceImplUtil.setUserId(entity.getUserid());
        AppPreferenceImplUtil.setProductType(entity.getProductType());
        AppUserPreferenceUtil.setKeyClinetid(entity.getClientType());
        AppPreferenceImplUtil.setSessionId(entity.getToken());
        AppUserPreferenceUtil.setKeyLoginType(entity.getLoginType());
        AppPreferenceImplUtil.setUcId(entity.getUcId());
    }

    /**
     * 查询消息类型
     * @param params
     */
    public void queryMesType(final String params) {
        // The entity's data is typed as a list of UIMesTypeBean, handed to the view unchanged.
        userModelImpl.queryMesType(transitionRequest(params), new ResponseObserver<ResponseEntity<List<UIMesTypeBean>>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onQueryMesTypeError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<List<UIMesTypeBean>> entity) {
                mvpView.onQueryMesTypeSuccess(entity);
            }
        });
    }

    /**
     * 取消消息订阅
     * @param params
     */
    public void cancelSubscribeMes(final String params) {
        // The view receives the whole entity on success and the server message on failure.
        userModelImpl.cancelSubscribeMes(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onCancelMessageError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onCancelMessageSuccess(entity);
            }
        });
    }

    /**
     * 修改消息状态
     * @param params
     */
    public void updateMesStatus(final String params) {
        // The view receives the whole entity on success and the server message on failure.
        userModelImpl.updateMesStatus(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdateMesStatusError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onUpdateMesStatusSuccess(entity);
            }
        });
    }

    /**
     * 获取datatoken
     */
    public void getDataToken() {
        // Only a converted empty JSON object is sent; the token comes back in the entity's data
        // field.
        userModelImpl.getDataToken(transitionRequest("{}"), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onGetDataTokenError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                //保存dataToken
                saveDataToken(entity);
                // saveDataToken has already run, so the Bearer value is stored before the view
                // reacts.
                mvpView.onGetDataTokenSuccess(entity);
            }
        });
    }

    private void saveDataToken(ResponseEntity entity) {
        // The data field is cast to String, so the response data has to be a string. The prefix
        // turns a token such as abc into "Bearer abc", which is the value stored.
        String data = (String) entity.getData();
        String dataToken = "Bearer " + data;
        AppUserPreferenceUtil.setDataToken(dataToken);
    }

    /**
     * 获取支付宝参数
     * @param params
     */
    public void getPayAlipay(String params) {
        // Calls the model's payAlipay and hands the whole entity to the view on success.
        userModelImpl.payAlipay(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onGetPayAlipayError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onGetPayAlipaySuccess(entity);
            }
        });
    }

    /**
     * 升级日志
     * @param params
     */
    public void updateLog(String params) {
        userModelImpl.updateLog(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdateLogError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onUpdateLogSuccess(entity);
            }
        });
    }

    /**
     * 开屏广告
     * @param params
     */
    public void advertising(String params) {
        // The entity's data is typed as a single UIAdvertisingBean, which the view receives
        // unchanged.
        userModelImpl.advertising(transitionRequest(params), new ResponseObserver<ResponseEntity<UIAdvertisingBean>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onAdvertisingError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<UIAdvertisingBean> entity) {
                mvpView.onAdvertisingSuccess(entity);
            }
        });
    }

    /**
     * 登录日志
     * @param params
     */
    public void loginLog(String params) {
        // The entity's data is typed as a single UILoginLogBean, which the view receives
        // unchanged.
        userModelImpl.loginLog(transitionRequest(params), new ResponseObserver<ResponseEntity<UILoginLogBean>>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onLoginLogError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity<UILoginLogBean> entity) {
                mvpView.onLoginLogSuccess(entity);
            }
        });
    }

    /**
     * 开屏广告不再提示
     * @param params
     */
    public void advertisingMes(String params) {
        // Reports through the onUpdateLog callbacks shared with updateLog and loginMes, so the
        // view receives the same notifications for all three requests.
        userModelImpl.advertisingMes(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdateLogError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onUpdateLogSuccess(entity);
            }
        });
    }

    /**
     * 登录日志不再提示
     * @param params
     */
    public void loginMes(String params) {
        // Also reports through the shared onUpdateLog callbacks, as advertisingMes does.
        userModelImpl.loginMes(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
                mvpView.onUpdateLogError(msg);
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
                mvpView.onUpdateLogSuccess(entity);
            }
        });
    }

    /**
     * 登录提示不再提醒，结果不通知界面
     * @param params
     */
    public void loginMesNotRemindAgain(String params) {
        // Both callbacks are empty, so neither success nor failure reaches the view, though the
        // observer is still built with context and this presenter.
        userModelImpl.loginMesNotRemindAgain(transitionRequest(params), new ResponseObserver<ResponseEntity>(context, this) {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(ResponseEntity entity) {
            }
        });
    }
}
