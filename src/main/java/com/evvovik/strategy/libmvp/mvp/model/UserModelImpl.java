/*
 * Groups the account, login, messaging, push, payment, advertising and logging endpoints. Each
 * method forwards its argument to the inherited service and passes the resulting Observable with
 * the caller's observer to sendRequest. Most calls also send the session id read from
 * AppUserPreferenceUtil at call time. The SMS, verification, password, sign-up, token, login and
 * market-token calls do not, and the account-info and avatar calls take a userId instead.
 * register, uploadUserImage and clearMessageList always open a progress dialog on the observer
 * before sending; userToken and userLogout do so only when showDialog is true.
 */
package com.evvovik.strategy.libmvp.mvp.model;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.UIUserHeader;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.strategy.libmvp.mvp.model.service.UserService;
import com.evvovik.strategy.libmvp.observer.ResponseObserver;
import com.evvovik.strategy.libmvp.utils.BaseApiImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class UserModelImpl extends BaseApiImpl<UserService> {


    public UserModelImpl() {
        super("http://203.0.113.3/");
    }

    /**
     * The registration SMS call takes the phone number as a RequestBody, whereas getLoginSmsCode
     * below takes it as a plain String.
     */
    public void getSmsCode(RequestBody phoneNum, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.getSmsCode(phoneNum);
        super.sendRequest(observable, responseObserver);
    }

    public void getLoginSmsCode(String phoneNum, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.getLoginSmsCode(phoneNum);
        super.sendRequest(observable, responseObserver);
    }

    /**
     * The raw Map is passed through as-is; its keys and values are whatever the caller puts in it.
     */
    public void authCodeLogin(Map map, ResponseObserver responseObserver) {
        super.sendRequest(service.authCodeLogin(map), responseObserver);
    }

    public void verifyCode(RequestBody verifiCode, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.verifyCode(verifiCode);
        super.sendRequest(observable, responseObserver);
    }

    public void resetPassword(RequestBody params , ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.resetPassword(params);
        super.sendRequest(observable, responseObserver);
    }

    public void verifyPhone(RequestBody phoneNum, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.verifyPhone(phoneNum);
        super.sendRequest(observable, responseObserver);
    }

    public void register(RequestBody params, ResponseObserver responseObserver) {
        Observable<ResponseEntity> observable = service.register(params);
        // The dialog is opened before sendRequest, so it is already showing when the request
        // starts.
        responseObserver.showProgressDialog("正在注册...");
        super.sendRequest(observable, responseObserver);
    }

    /**
     * The response is a ResponseEntity wrapping a list of UserLoginResponse. With showDialog false
     * the request is sent without touching the observer's dialog.
     */
    public void userToken(Map parms, boolean showDialog, ResponseObserver responseObserver) {
        Observable<ResponseEntity<List<UserLoginResponse>>> observable = service.userToken(parms);
        if (showDialog) {
            responseObserver.showProgressDialog("正在登录...");
        }
        super.sendRequest(observable, responseObserver);
    }

    public void userLogout(RequestBody params, boolean showDialog, ResponseObserver observer) {
        // The session id is read before the logout request is built, so the request carries the id
        // of the session being ended.
        Observable<ResponseEntity> observable = service.userLogout(AppUserPreferenceUtil.getKeySessionid(), params);
        if (showDialog) {
            observer.showProgressDialog("正在登出...");
        }
        super.sendRequest(observable, observer);
    }

    public void retrievePassword(RequestBody params, ResponseObserver observer) {
        Observable<ResponseEntity> observable = service.retrievePassword(params);
        super.sendRequest(observable, observer);
    }

    public void updateUserName(RequestBody nickName, ResponseObserver observer) {
        Observable<ResponseEntity> observable = service.updateUserName(AppUserPreferenceUtil.getKeySessionid(), nickName);
        super.sendRequest(observable, observer);
    }

    /**
     * Here the session id comes from the caller as a RequestBody, not from AppUserPreferenceUtil,
     * so the caller must supply it along with userId.
     */
    public void userAccountInfo(String userId, RequestBody sessionId, ResponseObserver observer) {
        super.sendRequest(service.userAccuntInfo(userId, sessionId), observer);
    }

    public void uploadUserImage(String userId, RequestBody requestBody, ResponseObserver observer) {
        // The result type is UIUserHeader rather than ResponseEntity, so the observer passed in
        // must handle that type. The dialog is opened with no message text.
        Observable<UIUserHeader> observable = service.uploadUserImage(userId, requestBody);
        observer.showProgressDialog();
        super.sendRequest(observable, observer);
    }

    public void userMessageList(RequestBody requestBody, ResponseObserver observer) {
        super.sendRequest(service.userMessageList(AppUserPreferenceUtil.getKeySessionid(), requestBody), observer);
    }

    public void userMessageNum(RequestBody requestBody, ResponseObserver observer) {
        super.sendRequest(service.mesNum(AppUserPreferenceUtil.getKeySessionid(), requestBody), observer);
    }

    public void userShareNum(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.shareNum(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }


    /**
     * Like uploadUserImage, this opens an untitled progress dialog before the request is handed to
     * sendRequest.
     */
    public void clearMessageList(RequestBody mid, ResponseObserver observer) {
        Observable<ResponseEntity> observable = service.clearMessageList(AppUserPreferenceUtil.getKeySessionid(), mid);
        observer.showProgressDialog();
        super.sendRequest(observable, observer);
    }


    public void userSystemPushSetting(RequestBody status, ResponseObserver observer) {
        Observable<ResponseEntity> observable = service.userSystemPushSetting(AppUserPreferenceUtil.getKeySessionid(), status);
        super.sendRequest(observable, observer);
    }

    public void queryPushSetting(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.queryPushSetting(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    /**
     * Despite the query name, this goes to the service's userLogin, sends no session id and yields
     * a ResponseEntity of LTLoginBean.
     */
    public void queryLogin(RequestBody body, ResponseObserver observer) {
        Observable<ResponseEntity<LTLoginBean>> observable = service.userLogin(body);
        super.sendRequest(observable, observer);
    }

    public void queryMesType(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.queryMesType(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    public void cancelSubscribeMes(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.cancelSubscribeMes(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    public void updateMesStatus(RequestBody body, ResponseObserver observer) {
        Observable<ResponseEntity> observable = service.updateMesStatus(AppUserPreferenceUtil.getKeySessionid(), body);
        super.sendRequest(observable, observer);
    }

    /**
     * getDataToken and payAlipay take a ResponseObserver typed to ResponseEntity, while the other
     * methods accept a raw ResponseObserver.
     */
    public void getDataToken(RequestBody body, ResponseObserver<ResponseEntity> observer) {
        Observable<ResponseEntity> observable = service.marketToken(body);
        super.sendRequest(observable, observer);
    }

    public void payAlipay(RequestBody body, ResponseObserver<ResponseEntity> observer) {
        Observable<ResponseEntity> observable = service.payAlipay(AppUserPreferenceUtil.getKeySessionid(), body);
        super.sendRequest(observable, observer);
    }

    /**
     * This and the advertising and login-message calls below all follow the same pattern: session
     * id plus the caller's body, no dialog, result only through the observer.
     */
    public void updateLog(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.updateLog(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    public void advertising(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.getAdvertising(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    public void loginLog(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.getLoginLog(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    public void advertisingMes(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.getAdvertisingMes(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    public void loginMes(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.getLoginMes(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }

    /**
     * Like the calls above, the body is forwarded unchanged, so the not-remind flag and any other
     * fields are the caller's responsibility.
     */
    public void loginMesNotRemindAgain(RequestBody body, ResponseObserver observer) {
        super.sendRequest(service.loginMesNotRemindAgain(AppUserPreferenceUtil.getKeySessionid(), body), observer);
    }
}
