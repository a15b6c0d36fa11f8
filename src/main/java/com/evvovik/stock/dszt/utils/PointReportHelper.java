/*
 * Sends click-tracking log events through one shared UserPresenter, and only while the stored
 * login type equals "1". Callers get the lazily created singleton and call the public updateLog.
 * That overload adds the fixed product type, the source and the current app version. The private
 * overload then packs all twelve values into one key/value string for the presenter.
 */
package com.evvovik.stock.dszt.utils;

import android.content.Context;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.util.AppUtil;
import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

/**
 * 点阅日志上报,仅在登录类型为"1"时提交
 */
public class PointReportHelper {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built helper.
     */
    private static volatile PointReportHelper ourInstance;

    /**
     * Field initializers run before the constructor body, so context is already set when the
     * UserPresenter is built from it.
     */
    private Context context = StrateApp.getInstance();

    private UserPresenter userPresenter;

    public  static  PointReportHelper getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating a helper.
        if (ourInstance==null){
            synchronized (PointReportHelper.class){
                if (ourInstance==null){
                    ourInstance = new PointReportHelper();
                }
            }
        }
        return ourInstance;
    }

    private PointReportHelper() {
        userPresenter = new UserPresenter(context,new UserView());
    }

    /**
     * 点击埋点上报,产品类型固定为"1",来源为"Android",global6 为当前应用版本
     */
    public void updateLog(String localtion, String module1, String module2,
                          String opt, String global1, String global2,
                          String global3, String global4, String global5) {
        // The version is read again on every call, not cached.
        updateLog("1", "Android", localtion, module1, module2, opt, global1, global2, global3, global4, global5, AppUtil.getVersion(context));
    }

    /**
     * 点击埋点上报,各参数按同名字段提交
     */
    private void updateLog(String productType, String source, String localtion, String module1, String module2,
                           String opt, String global1, String global2, String global3,
                           String global4, String global5, String global6) {
        // The login type is read at each call, so events logged while it is not "1" are dropped
        // rather than kept for later.
        if (AppUserPreferenceUtil.getKeyLoginType().equals("1")){
            // The keys are string literals, so renaming a parameter does not change the field
            // names that are sent.
            userPresenter.updateLog(StringMapper.newMap("productType", productType)
                    .put("source", source)
                    .put("localtion", localtion)
                    .put("module1", module1)
                    .put("module2", module2)
                    .put("opt", opt)
                    .put("global1", global1)
                    .put("global2", global2)
                    .put("global3", global3)
                    .put("global4", global4)
                    .put("global5", global5)
                    .put("global6", global6)
                    .toString());
        }
    }
}
