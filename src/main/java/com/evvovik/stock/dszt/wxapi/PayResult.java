/*
 * Splits a payment answer string into its status and result values; all other keys, such as memo,
 * are ignored.
 */
package com.evvovik.stock.dszt.wxapi;

import android.text.TextUtils;

/**
 * Parses the Alipay answer string: resultStatus={...};memo={...};result={...}.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // A null or empty answer leaves both values null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        // Takes the text between "key={" and the last '}' of the part, so "result={ok}" yields
        // "ok".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
