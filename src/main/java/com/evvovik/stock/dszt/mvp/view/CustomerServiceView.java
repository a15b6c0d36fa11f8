/*
 * Abstract callback base whose five hooks all have empty bodies. A subclass overrides only the
 * results it handles, such as unread counts or chat updates.
 */
package com.evvovik.stock.dszt.mvp.view;

import com.evvovik.stock.dszt.mvp.bean.CustomerServiceBean;

public abstract class CustomerServiceView {
    public CustomerServiceView() {
    }

    public void success(String t) {
    }

    public void fail(String message) {
    }

    public void getUserInfoServiceSuccess(CustomerServiceBean serviceBean) {
    }

    public void getNoReadCount(String message) {
    }

    public void getChatLastSuccess(String isRefresh, String message) {
    }
}
