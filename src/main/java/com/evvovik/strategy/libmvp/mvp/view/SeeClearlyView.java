/*
 * Empty callbacks in success/error pairs for SeeClearlyBean content: the general list, the
 * collected list, cancelling and adding a collect item, and one collected item's detail.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.SeeClearlyBean;

import java.util.List;

public class SeeClearlyView {

    /**
     * Both list callbacks take a plain List of SeeClearlyBean, while cancel and add get only a raw
     * ResponseEntity.
     */
    public void onGetSeeClearlySuccess(List<SeeClearlyBean> response) {
    }

    public void onGetSeeClearlyError(String e) {
    }

    public void onGetSeeClearlyCollectSuccess(List<SeeClearlyBean> response) {
    }

    public void onGetSeeClearlyCollectError(String e) {
    }

    public void cancelCollectSuccess(ResponseEntity response) {
    }

    public void cancelCollectError(String e) {
    }

    public void addCollectError(String e) {
    }

    public void addCollectSuccess(ResponseEntity response) {
    }

    public void getCollectDetailError(String e) {
    }

    public void getCollectDetailSuccess(SeeClearlyBean response) {
    }
}
