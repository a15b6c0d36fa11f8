/*
 * Tracks paging state for load-more lists: a page size (10 unless set), a current page starting at
 * 0, and a count. Callers advance with nextPage, step back with loadMore when a fetch returns
 * nothing, and ask hasMore or hasLoadMore whether to fetch again.
 */
package com.evvovik.stock.dszt.user.datasets;

public class PageSizeEntity {
  public final static int PAGE_SIZE = 10;
  private int pageSize;
  private int currPage;
  private int count;

  {
    pageSize = PAGE_SIZE;
    currPage = 0;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void nextPage() {
    currPage++;
  }

  public int getCurrPage() {
    return currPage;
  }

  public void setCurrPage(int currPage) {
    this.currPage = currPage;
  }

  public void resetNextPage() {
    currPage = 0;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void loadMore(int newDataSize) {
    // Steps back only above page 1, so an empty page 2 returns to 1, while page 1 or 0 is never
    // lowered.
    if (currPage > 1 && newDataSize == 0) {
      currPage--;
    }
  }

  public boolean hasMore(int currDataSize) {
    // Clamps the page once it reaches currDataSize: page 5 with size 3 becomes 3 and returns
    // false.
    if (getCurrPage() >= currDataSize) {
      setCurrPage(currDataSize);
      return false;
    }
    return true;
  }

  public boolean hasLoadMore(int size){
    // A full page suggests more may follow; 7 items of 10 means the end.
    return  size >= pageSize;
  }
}
