/*
 * Declares a data set that carries one untyped payload object.
 */
package com.evvovik.stock.dszt.trade.bean;

import com.evvovik.android.stock.style.loadmore.DataSet;

public interface EasyDataSet extends DataSet {

	public Object getData();

	public void setData(Object o);
}
