/*
 * Adds a second, older list with its own count, items and more-flag.
 */
package com.evvovik.stock.dszt.user.datasets;

public interface PageDoubleDataSet extends PageAllDataSet{
  boolean oldHasMore();
  Object getMapList();

  Object getOldAt(int index);

  int getOldCount();
}
