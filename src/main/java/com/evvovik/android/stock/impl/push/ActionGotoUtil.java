/*
 * Handles a push message by reading the jump extra of a UMessage, parsing it with fastjson into a
 * map, and passing its action and a parameter string to gotoByAction on the shared instance. When
 * no current page is stored in RtEnv, the work runs on a new thread after a four-second sleep.
 * Otherwise it runs at once on the caller's thread.
 */
package com.evvovik.android.stock.impl.push;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evvovik.android.stock.runtime.AppPageMap;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.umeng.UMPush;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class ActionGotoUtil implements UMPush.ActionHandler {

    /**
     * These are the keys read by handle: jump in the push extras, then action, url and param
     * inside the parsed map.
     */
    public static final String KEY_ACTION = "action";
    public static final String KEY_PARAMETER = "jump";
    public static final String KEY_PARAMETER_URL = "url";
    public static final String KEY_ACTION_CONTENT = "param";

    /**
     * These are action names; only Action_H5 is referenced in this class.
     */
    public static final String Action_H5 = "h5";
    public static final String Action_Focus = "focus";
    public static final String Action_Person = "person";
    public static final String Action_Cattle_Person = "sort";
    public static final String Action_Share = "share";
    public static final String Action_Trade = "trade";
    public static final String Action_Trade_Buy = "trade_buy";
    public static final String Action_Trade_Sell = "trade_sell";
    public static final String Action_Quotation = "quotation";
    public static final String Action_Activity = "activity";
    public static final String Action_Point = "point";
    public static final String Action_Stock_notify = "notice";
    public static final String HQ_TYPECODE_FUND = ".EM.";
    private static ActionGotoUtil instance;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static ActionGotoUtil getInstance() {
        if (instance == null) {
            instance = new ActionGotoUtil();
        }
        return instance;
    }

    public void gotoByAction(String action, String param) {
        try {
            Action_H5.equals(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoWeb(String url) {
        RtEnv.gotoPage(AppPageMap.browser_PageInnerBrowser,new Bundle());
    }

    @Override
    public void handle(final Context context, UMessage msg) {
        final Map<String, String> extra = msg.extra;
        if (RtEnv.getData(RtEnv.KEY_CURR_PAGE) == null) {
            // This is the deferred path: it sleeps 4000 ms and then parses. An interrupt during
            // the sleep is printed and skips the whole jump.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(4000);
                        if (extra != null) {
                            ActionGotoUtil instance = getInstance();
                            // Concatenating with an empty string turns a missing jump entry into
                            // the text null rather than a null reference.
                            Map<String, Object> map = JSONObject.parseObject(extra.get(KEY_PARAMETER) + "", new TypeReference<Map<String, Object>>() {
                            });
                            if (map == null) {
                                return;
                            }
                            String url = "";
                            // On this path the parameter comes from param, and gotoByAction runs
                            // only if action is present.
                            if (map.get(KEY_ACTION_CONTENT) != null) {
                                url = map.get(KEY_ACTION_CONTENT).toString();
                            }
                            if (map.get(KEY_ACTION) != null) {
                                instance.gotoByAction(map.get(KEY_ACTION) + "", url);
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            if (extra != null) {
                ActionGotoUtil instance = getInstance();
                Map<String, Object> map = JSONObject.parseObject(extra.get(KEY_PARAMETER) + "", new TypeReference<Map<String, Object>>() {
                });
                if (map != null) {
                    // The immediate path reads url instead of param, and calls gotoByAction even
                    // without an action. For example, a map holding only url passes the action
                    // text null.
                    Object url = map.get(KEY_PARAMETER_URL);
                    instance.gotoByAction(map.get(KEY_ACTION) + "", url == null ? "" : url.toString());
                }
            }
        }
    }
}
