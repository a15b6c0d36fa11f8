/*
 * Ties a MarketIndexView to a MarketIndexModelImpl that each presenter instance creates for itself
 * in its constructor.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.MarketIndexModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.MarketIndexView;

public class MarketIndexPresenter extends BasePresenter<MarketIndexView> {
    /**
     * Package-private, so other classes in this presenter package can reach the model directly.
     */
    MarketIndexModelImpl marketIndexModel;

    public MarketIndexPresenter(Context context, MarketIndexView marketIndexView) {
        super(context, marketIndexView);
        marketIndexModel = new MarketIndexModelImpl();
    }
    /*****************************************************行情概览******************************************************/

    /**
     * 行情概览
     */
    public void marketIndex(String params) {

    }

}
