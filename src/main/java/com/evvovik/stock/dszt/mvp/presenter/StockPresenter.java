/*
 * Fetches chip distribution data through StockModel and hands it to StockView, first adding the
 * caller's price range to the data. A failed request is reported as a null bean, so the view uses
 * one callback for both outcomes.
 */
package com.evvovik.stock.dszt.mvp.presenter;

import com.evvovik.android.stock.style.chartview.bean.ChipBean;
import com.evvovik.stock.dszt.mvp.model.StockModel;
import com.evvovik.stock.dszt.mvp.view.StockView;

import rx.Observer;

public class StockPresenter {

    StockModel model = new StockModel();

    StockView view;

    public StockPresenter(StockView view) {
        this.view = view;
    }

    public void getChipDistribution(String type, String tdDate, String minTime,
                                    String secCode, String afType, final double min, final double max) {
        model.getChipDistribution(type, tdDate, minTime, secCode, afType).subscribe(new Observer<ChipBean>() {

            @Override
            public void onCompleted() {
                System.out.println();
            }

            @Override
            public void onError(Throwable e) {
                view.getChipDistributionSuccess(null);
            }

            @Override
            public void onNext(ChipBean bean) {
                // A code of -1 leaves the bean untouched; otherwise min and max, for example 9.8
                // and 11.2, overwrite the data's price bounds, and the view is called either way.
                if (bean != null && bean.getCode() != -1){
                    bean.getData().setMinPrice(min);
                    bean.getData().setMaxPrice(max);
                }
                view.getChipDistributionSuccess(bean);
            }
        });
    }
}
