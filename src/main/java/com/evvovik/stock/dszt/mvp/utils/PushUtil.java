/*
 * Turns a push payload into a delayed page jump. A hasData overload must run first: it stores the
 * page, takes the payload from an Intent or a string and sets isEmpty. For non-empty input it has
 * get parse n_title, action and url into fields that notyJump later reads on a Handler. get
 * overwrites action and url only when their keys are present, so earlier values otherwise remain.
 */
package com.evvovik.stock.dszt.mvp.utils;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.stock.dszt.home.bean.AppAction;

/**
 * 跳转
 */
public class PushUtil {
    String data;
    String action="";
    String url="";
    String n_title="";
    boolean isEmpty;
    BasePage basePage;
    Intent intent;

    public boolean hasData(BasePage basePage,Intent intent) {
        this.basePage=basePage;
        if (intent.getData() != null) {
            data = intent.getDataString();
            // Clears the consumed URI (and, below, the extra) so handling the same intent again
            // finds no payload.
            intent.setData(null);
        } else {
            // Reached only without a data URI; if the extras are also absent, data keeps whatever
            // value it already held.
            if (intent.getExtras()!=null) {
                data = intent.getExtras().getString("JMessageExtra");
                intent.removeExtra("JMessageExtra");
            }
        }
        isEmpty= TextUtils.isEmpty(data);
        if (!isEmpty){
            get();
        }
        return !isEmpty;
    }

    void get(){
        JSONObject jsonObject = JSON.parseObject(data);
        n_title=jsonObject.getString("n_title");
        if (jsonObject.containsKey("n_extras")){
            JSONObject n_extras= jsonObject.getJSONObject("n_extras");
            if (n_extras.containsKey("action")){
                action=n_extras.getString("action");
            }
            if (n_extras.containsKey("url")){
                url=n_extras.getString("url");
            }
        }
    }

    public boolean hasData(BasePage basePage,String data) {
        this.basePage=basePage;
        this.data=data;
        isEmpty= TextUtils.isEmpty(this.data);
        if (!isEmpty){
            get();
        }
        return !isEmpty;
    }

    public void notyJump(long p){
        if (isEmpty){
            return;
        }
        // The no-argument Handler posts to the calling thread's looper, and the runnable runs
        // after p milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                data=null;
                // A matching title sends a broadcast with cmd 7 to the home page action and skips
                // the action switch.
                if ("登出".equals(n_title)){
                    Intent intent=new Intent(basePage.getPackageName() + ".cmd_pagehome");
                    intent.putExtra("cmd",7);
                    basePage.sendBroadcast(intent);
                    return;
                }
                // Any action other than "0" or "1", including the default empty string, does
                // nothing.
                switch (action){
                    case "0":
                        basePage.gotoPage("com.evvovik.stock.dszt.message.PageMessage");
                        break;
                    case "1":
                        AppAction.skipAction(basePage,"h5","http://203.0.113.61/"+url,"盯盘");
                        break;
                }
            }
        }, p);
    }
}
