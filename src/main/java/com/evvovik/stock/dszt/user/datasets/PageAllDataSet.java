/*
 * Stores and fetches data by page number and exposes the combined list.
 */
package com.evvovik.stock.dszt.user.datasets;

import com.evvovik.android.stock.style.loadmore.DataSet;

public interface PageAllDataSet extends DataSet {
  Object getPageData(int page);

  void putPageData(int page, Object data);

  Object getList();
}
