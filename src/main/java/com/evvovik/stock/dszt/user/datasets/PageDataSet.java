/*
 * Per-page store keyed by page number that can also be cleared.
 */
package com.evvovik.stock.dszt.user.datasets;

import com.evvovik.android.stock.style.loadmore.DataSet;

public interface PageDataSet extends DataSet {
  Object getPageData(int page);
  void putPageData(int page, Object data);
  void clear();
}
