/*
 * Opens the stock detail page with its extras and a custom transition, through one instance
 * created on the first getInstace call.
 */
package com.evvovik.stock.dszt.market.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.trade.PageStockDetail;

public class ActionSkip {
    private static ActionSkip instace;

    public static ActionSkip getInstace() {
        if (instace == null) {
            instace = new ActionSkip();
        }
        return instace;
    }

    /**
     * context must be an Activity, since it is cast to one to set the transition; stockName is
     * sent under key_stock_type and stockUnit under key_is_fund.
     */
    public void skip(Context context, String stockCode, String stockName, String stockUnit,boolean isIndex) {
        Intent intent = new Intent(context, PageStockDetail.class);
        intent.putExtra("key_stock_code", stockCode);
        intent.putExtra("key_stock_type", stockName);
        intent.putExtra("key_is_fund", stockUnit);
        intent.putExtra("key_is_index", isIndex);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.load_alpha_in, R.anim.load_out);
    }
}
