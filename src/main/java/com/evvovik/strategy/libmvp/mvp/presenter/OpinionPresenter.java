/*
 * Presenter for OpinionView that builds its own OpinionModelImpl; the second constructor lets
 * callers supply only a Context, passing a null view to the base presenter.
 */
package com.evvovik.strategy.libmvp.mvp.presenter;

import android.content.Context;

import com.evvovik.strategy.libmvp.mvp.BasePresenter;
import com.evvovik.strategy.libmvp.mvp.model.OpinionModelImpl;
import com.evvovik.strategy.libmvp.mvp.view.OpinionView;

public class OpinionPresenter extends BasePresenter<OpinionView> {

    private OpinionModelImpl opinionModel;


    public OpinionPresenter(Context context, OpinionView opinionView) {
        super(context, opinionView);
        this.opinionModel=new OpinionModelImpl();
    }
    public OpinionPresenter(Context context) {
        this(context, null);
    }

}
