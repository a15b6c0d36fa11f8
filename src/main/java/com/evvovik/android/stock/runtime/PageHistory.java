/*
 * Keeps an app-wide list of open pages in creation order so a page can find the one opened before
 * it. createPage appends, destoryPage removes the first entry with a matching id, and prev returns
 * the page just before a given one, each holding the singleton's lock. Entries hold pages through
 * WeakReference, so prev can return null for a collected page whose entry remains until
 * destoryPage. The string constants are bundle keys and values this class does not read.
 */
package com.evvovik.android.stock.runtime;

import com.evvovik.android.stock.runtime.interfaces.Page;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PageHistory {

    public static String KEY_TYPE = "KEY_HISTORY_TYPE";
    public static String KEY_FROM = "KEY_HISTORY_FROM";
    public static String KEY_TO = "KEY_HISTORY_TO";
    public static String KEY_FROM_HISBEAN = "KEY_FROM_PAGE_OBJ";

    public static String TYPE_BACK = "HIS_TYPE_BACK";
    public static String TYPE_AHEAD = "HIS_TYPE_AHEAD";

    public static String GO_PARAM_TYPE = "GO_PARAM_TYPE";
    public static String GO_PARAM_URL = "GO_PARAM_URL";

    public static String KEY_PAGE_PARAM = "KEY_PAGE_PARAM";

    private static PageHistory pageHistory;

    List<PageBean> pageList = new ArrayList<PageBean>();

    public static synchronized PageHistory getInstance() {
        if (pageHistory == null) pageHistory = new PageHistory();
        return pageHistory;
    }

    public synchronized void createPage(Page page) {
        PageBean bean = new PageBean(page.getMeUrl(), page);
        pageList.add(bean);
    }

    public void destoryPage(Page page) {
        synchronized (this) {
            // The id is rebuilt the same way createPage builds it, so a page whose getMeUrl has
            // changed since creation matches nothing and stays listed.
            PageBean bean = new PageBean(page.getMeUrl(), page);
            for (int idx = 0; pageList != null && idx < pageList.size(); idx++) {
                PageBean cell = pageList.get(idx);
                if (cell.getPageId().equals(bean.getPageId())) {
                    pageList.remove(idx);
                    break;
                }
            }
        }
    }

    public Page prev(Page page) {
        synchronized (this) {
            PageBean bean = new PageBean(page.getMeUrl(), page);
            for (int idx = 0; pageList != null && idx < pageList.size(); idx++) {
                PageBean cell = pageList.get(idx);
                if (cell.getPageId().equals(bean.getPageId())) {
                    // The first page has no predecessor, and a page never created is not found;
                    // both return null.
                    if (idx < 1) {
                        break;
                    } else {
                        return pageList.get(idx - 1).pageObj.get();
                    }
                }
            }
            return null;
        }
    }

    public static class PageBean {
        public String url;
        public WeakReference<Page> pageObj;
        private String pageId;

        private PageBean() {

        }

        public PageBean(String url, Page page) {
            this.url = url;
            pageObj = new WeakReference<Page>(page);
            // Joins the URL, "?" and page.toString() with File.pathSeparator, so two pages with
            // the same URL stay distinct as long as their toString differs.
            pageId = url + File.pathSeparator + "?" + File.pathSeparator + page.toString();
        }

        public String getPageId() {
            return pageId;
        }
    }
}
