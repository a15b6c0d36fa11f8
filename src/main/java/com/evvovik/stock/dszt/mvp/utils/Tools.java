/*
 * Type "8" with a non-empty url launches TrendOfTurningActivity with a fixed code and ignores the
 * url; any other input, an empty url included, opens the inner browser with the url under "url".
 */
package com.evvovik.stock.dszt.mvp.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.room.TrendOfTurningActivity;

public class Tools {
    public static void jump(BasePage basePage,String type,String url){
        if (!TextUtils.isEmpty(url)&&"8".equals(type)){
            TrendOfTurningActivity.laucher(basePage, "BRY002");
        }else{
            Bundle bd = new Bundle();
            bd.putString("url", url);
            basePage.gotoPage("com.evvovik.stock.dszt.browser.PageInnerBrowser", bd);
        }
    }
}
