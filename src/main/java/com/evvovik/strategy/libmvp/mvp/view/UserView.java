/*
 * Gathers the user account callbacks in empty success/error pairs. They cover SMS codes,
 * registration, phone and code checks, password reset and retrieval, login and logout, tokens,
 * profile name and avatar, account info, adverts, messages, push settings and logs. Three
 * successes take no argument at all (SMS code, code check, password reset) and some take a bare
 * object (UIUserHeader, UserInfoDataResponse.UserInfoRespones). The rest take a ResponseEntity,
 * typed or raw, and every error method takes a String. Since no body has code, calling one does
 * nothing until a subclass overrides it.
 */
package com.evvovik.strategy.libmvp.mvp.view;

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

import java.util.List;

/**
 * 用户
 */
public class UserView {
    /**
     * Takes no argument: success of the SMS code request is signalled by the call alone and
     * carries no server data.
     */
    public void onGetSmsCodeSuccess() {

    }


    public void onGetSmsCodeError(String e) {

    }

    /**
     * Takes a raw ResponseEntity, so no payload type is declared for the Alipay result at this
     * level.
     */
    public void onGetPayAlipaySuccess(ResponseEntity response) {

    }

    public void onGetPayAlipayError(String e) {

    }

    public void onGetDataTokenSuccess(ResponseEntity response) {

    }

    public void onGetDataTokenError(String e) {

    }

    public void onRegisterSuccess(ResponseEntity response) {

    }

    public void onRegisterError(String e) {

    }

    public void onVerifyPhoneSuccess(ResponseEntity response) {

    }

    public void onVerifyPhoneError(String e) {

    }

    public void onVerifyCodeSuccess() {

    }

    public void onVerifyCodeError(String e) {

    }

    public void onResetPasswordSuccess() {

    }

    public void onResetPasswordError(String e) {

    }

    public void onUpdateUserNameSuccess(ResponseEntity response) {

    }

    public void onUpdateUserNameError(String e) {

    }

    public void onRetrievePasswordSuccess(ResponseEntity response) {

    }

    public void onRetrievePasswordError(String e) {

    }

    public void onLogoutSuccess(ResponseEntity response) {

    }

    public void onLogoutError(String e) {

    }

    public void onAdvertisingSuccess(ResponseEntity<UIAdvertisingBean> response) {

    }

    public void onAdvertisingError(String e) {

    }

    public void onUpdateImageSuccess(UIUserHeader response) {

    }

    public void onUpdateImageError(String e) {

    }

    /**
     * Gets the inner UserInfoRespones type of UserInfoDataResponse directly, without a
     * ResponseEntity wrapper.
     */
    public void onUserAccoutInfoSuccess(UserInfoDataResponse.UserInfoRespones response) {

    }

    public void onUserAccoutInfoError(String e) {

    }

    /**
     * Token results arrive as a list of UserLoginResponse, while onUserLoginSuccess below gets a
     * single LTLoginBean.
     */
    public void onUserTokenSucces(ResponseEntity<List<UserLoginResponse>> response) {

    }

    public void onUserTokenError(String e) {

    }

    public void onUserLoginSuccess(ResponseEntity<LTLoginBean> response) {

    }

    public void onUserLoginError(String e) {

    }

    public void onMesNumSuccess(ResponseEntity response) {

    }

    public void onMesNumError(String e) {

    }

    public void onUpdateMesStatusSuccess(ResponseEntity response) {

    }

    public void onUpdateMesStatusError(String e) {

    }

    public void onQueryPushApiSuccess(ResponseEntity<List<UIQueryPushApi>> response) {

    }

    public void onQueryPushApiError(String e) {

    }

    /**
     * Takes the same UIQueryPushApi list type as onQueryPushApiSuccess, so one handler can serve
     * both the query and the update result.
     */
    public void onUpdatePushApiSuccess(ResponseEntity<List<UIQueryPushApi>> response) {

    }

    public void onUpdatePushApiError(String e) {

    }

    public void onQueryMesTypeSuccess(ResponseEntity<List<UIMesTypeBean>> response) {

    }

    public void onQueryMesTypeError(String e) {

    }

    /**
     * Message groups come as UIMesGroupListBean items, while cancelling a message or clearing the
     * list below reports back with only a raw ResponseEntity.
     */
    public void onMessageListSuccess(ResponseEntity<List<UIMesGroupListBean>> response) {

    }

    public void onMessageListError(String e) {

    }

    public void onCancelMessageSuccess(ResponseEntity response) {

    }

    public void onCancelMessageError(String e) {

    }

    public void onClearMessageListSuccess(ResponseEntity response) {

    }

    public void onClearMessageListError(String e) {

    }

    public void onUpdateLogSuccess(ResponseEntity response) {

    }

    public void onUpdateLogError(String e) {

    }

    /**
     * The login log arrives as a single UILoginLogBean, not a list.
     */
    public void onLoginLogSuccess(ResponseEntity<UILoginLogBean> response) {

    }

    public void onLoginLogError(String e) {

    }
}
