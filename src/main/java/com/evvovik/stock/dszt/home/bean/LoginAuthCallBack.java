/*
 * Receives a LoginAuth result: the server response on success, or an error message on failure.
 */
package com.evvovik.stock.dszt.home.bean;

import com.evvovik.android.stock.netlayer.api.LTLoginBean;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;

public interface LoginAuthCallBack {


    void onLoginSuccess(ResponseEntity<LTLoginBean> loginBean);

    void onLoginFailed(String message);

}
