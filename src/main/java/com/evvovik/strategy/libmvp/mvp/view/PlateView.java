/*
 * Empty callbacks for 板块 data (concept, industry, region). They cover paged lists, the full list,
 * search, fund inflow, time lines, ingredients, single-plate info, K-lines and trend data. Unlike
 * most other view classes here, the success methods get bare lists or objects rather than
 * ResponseEntity, and paged and search results come as BasePageEntity. Error methods take a
 * String.
 */
package com.evvovik.strategy.libmvp.mvp.view;

import com.evvovik.android.stock.hsapi.model.UIPlateKLine;
import com.evvovik.android.stock.hsapi.model.UIPlateTimeLine;
import com.evvovik.android.stock.hsapi.model.UITrendBean;
import com.evvovik.android.stock.hsapi.model.UITrendTimeLineList;
import com.evvovik.android.stock.netlayer.api.BasePageEntity;
import com.evvovik.android.stock.netlayer.api.UIFundIn;
import com.evvovik.android.stock.netlayer.api.UIPlateIngredient;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.netlayer.api.UIPlateSearch;

import java.util.List;

/**
 * 板块信息概念：行业 地域
 */
public class PlateView {

    /**
     * The type string arrives with the page, so one override can route different plate kinds by
     * it.
     */
    public void onRequestPlatePageListSuccess(BasePageEntity<List<UIPlateListBean>> entity, String type) {
    }

    public void onRequestPlatePageListError(String msg) {
    }

    public void onRequestPlateAllSuccess(List<UIPlateListBean> response) {
    }

    public void onRequestPlateAllError(String msg) {
    }

    public void onRequestPlateSearchSuccess(BasePageEntity<List<UIPlateSearch>> response) {
    }

    public void onRequestPlateSearchError(String s) {
    }
//资金流入
    public void onRequestPlateFundInSuccess(List<UIFundIn> response) {
    }

    public void onRequestPlateFundInError(String msg) {
    }



    /**
     * Time line points arrive as UIPlateTimeLine from the hsapi model package, unlike the netlayer
     * types used for lists and search.
     */
    public void onRequestPlateTimeLineSuccess(List<UIPlateTimeLine> response) {
    }

    public void onRequestPlateTimeLineError(String msg) {
    }

    public void onRequestPlateIngredientSuccess(List<UIPlateIngredient> response) {
    }

    public void onRequestPlateIngredientError(String msg) {
    }

    public void onRequestPlateInfoSuccess(UIPlateListBean response) {
    }

    public void onRequestPlateInfoError(String msg) {
    }

    /**
     * Only the StockCompDayDataExBean entries nested in UIPlateKLine are delivered, not the outer
     * model.
     */
    public void onRequestPlateKLineSuccess(List<UIPlateKLine.StockCompDayDataExBean> response) {
    }

    public void onRequestPlateKLineError(String msg) {
    }

    public void onRequestTrendInfoSuccess(UITrendBean response) {
    }

    public void onRequestTrendInfoError(String msg) {
    }

    /**
     * Trend time lines have a success callback but no error counterpart in this class.
     */
    public void onRequestTrendTimeLineSuccess(UITrendTimeLineList response) {
    }
}
