/*
 * Declares the bundle keys passed to gotoWebPage for opening a web page. KEY_URL and
 * KEY_DETAILS_URL share the value "url", so both name the same bundle entry.
 */
package com.evvovik.android.stock.runtime;

import android.os.Bundle;

public interface RtBrowser {

    public static String KEY_URL = "url";
    public static String KEY_TITLE = "title";
    public static String KEY_DETAILS_URL = "url";
    public static String KEY_PARAM = "params";
    public static String KEY_URL_PREFIX = "urlPrefix";
    public static String PAY_TYPE = "pay";
    public static String SEARCH_TYPE = "type";

    public static String KEY_SECODE = "code";

    public static String KEY_GOTO = "goto";

    void gotoWebPage(Bundle params);
}
