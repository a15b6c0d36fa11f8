/*
 * A DataSet that also carries one untyped data object through a setter and a getter.
 */
package com.evvovik.stock.dszt.trade.fragment.bean;

import com.evvovik.android.stock.style.loadmore.DataSet;

public interface EasyDataSet extends DataSet {
    void setData(Object data);
    Object getData();
}
