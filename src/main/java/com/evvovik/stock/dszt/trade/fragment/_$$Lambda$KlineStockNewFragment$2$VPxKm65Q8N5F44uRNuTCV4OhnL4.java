/*
 * Click listener that captures an owner reference, four text views and a chip data bean when it is
 * created. On each click it passes all of them, plus the clicked view, to a static handler on
 * KlineStockNewFragment$2.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.view.View;

public final class _$$Lambda$KlineStockNewFragment$2$VPxKm65Q8N5F44uRNuTCV4OhnL4 implements android.view.View.OnClickListener {
    private final KlineStockNewFragment$2 owner;
    private final android.widget.TextView textView1;
    private final android.widget.TextView textView2;
    private final android.widget.TextView textView3;
    private final com.evvovik.android.stock.style.chartview.bean.ChipBean.DataBean dataBean;
    private final android.widget.TextView textView4;

    public _$$Lambda$KlineStockNewFragment$2$VPxKm65Q8N5F44uRNuTCV4OhnL4(KlineStockNewFragment$2 owner, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, com.evvovik.android.stock.style.chartview.bean.ChipBean.DataBean dataBean, android.widget.TextView textView4) {
        this.owner = owner;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.dataBean = dataBean;
        this.textView4 = textView4;
    }

    @Override
    public final void onClick(View view) {
        // Arguments keep the constructor's order, with textView4 after dataBean and the clicked
        // view last.
        KlineStockNewFragment$2._lambda$getChipDistributionSuccess$0(this.owner, this.textView1, this.textView2, this.textView3, this.dataBean, this.textView4, view);
    }
}
