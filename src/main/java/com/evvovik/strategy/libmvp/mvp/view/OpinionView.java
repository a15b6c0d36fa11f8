/*
 * Two empty success/error pairs for 观点 records, one for fetching the record and one for adding an
 * opinion; each success takes a raw ResponseEntity and each error a String.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.netlayer.api.ResponseEntity;

/**
 * 观点
 */
public class OpinionView {
    public void onGetOpinionRecordSuccess(ResponseEntity response) {

    }

    public void onGetOpinionRecordError(String e) {

    }

    public void addOpinionSuccess(ResponseEntity response) {

    }

    public void addOpinionError(String e) {

    }
}
