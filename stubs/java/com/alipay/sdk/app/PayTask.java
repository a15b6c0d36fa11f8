// Stand-in for the Alipay SDK (com.alipay.sdk.app): no payment service here; every payment answers unpaid
// (resultStatus 6001, cancelled) in Alipay's result-string form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={\u652F\u4ED8\u672A\u5B8C\u6210};result={}";
    }
}
