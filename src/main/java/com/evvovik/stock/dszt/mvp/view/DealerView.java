/*
 * Callback class with empty hooks for the list-all, recommend, my-list, add and delete dealer
 * results. AddTicketBusinessActivity subclasses it anonymously and overrides only the list-all and
 * add hooks.
 */
package com.evvovik.stock.dszt.mvp.view;

import com.evvovik.stock.dszt.mvp.bean.BaseBean;
import com.evvovik.stock.dszt.mvp.bean.DealerListBean;
import com.evvovik.stock.dszt.mvp.bean.DealerMyBean;

public class DealerView {

    public void listAllSecuritiesSuccess(DealerListBean bean) {

    }

    public void listRecommendSecuritiesSuccess(DealerMyBean bean) {

    }

    public void listMySecuritiesSuccess(DealerMyBean bean) {

    }

    public void addMySecuritiesSuccess(BaseBean<String> stringBaseBean) {

    }

    public void deleteMySecuritiesSuccess(BaseBean<String> stringBaseBean) {

    }
}
