/*
 * Callback interface whose three methods every implementer must provide: a message result, a login
 * result and a service bean.
 */
package com.evvovik.stock.dszt.mvp.view;

import com.evvovik.stock.dszt.mvp.bean.ServiceBean;

public interface HomeView {

    public void success(String message, String isRead, String reason);

    public void wyyxLoginSuccess(String  entity);

    public void getServiceSuccess(ServiceBean serviceBean);

}
