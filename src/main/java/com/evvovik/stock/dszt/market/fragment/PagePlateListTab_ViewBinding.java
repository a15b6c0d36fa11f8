/*
 * Binds the views of PagePlateListTab: the constructor finds each of the 19 views by id in the
 * given root and assigns it, cast to its declared type, to the matching field, and unbind clears
 * those fields again. ButterKnife.bind(this, view) in the fragment's onCreateView creates an
 * instance, once per inflated view.
 */
package com.evvovik.stock.dszt.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.stock.dszt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PagePlateListTab_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private PagePlateListTab target;

    @UiThread
    public PagePlateListTab_ViewBinding(PagePlateListTab target, View source) {
        this.target = target;

        target.rvStockInfo = Utils.findRequiredViewAsType(source, R.id.rv_stock_info, "field 'rvStockInfo'", RecyclerView.class);
        target.titleHorsv = Utils.findRequiredViewAsType(source, R.id.title_horsv, "field 'titleHorsv'", CustomHorizontalScrollView.class);
        target.llStockCode = Utils.findRequiredViewAsType(source, R.id.ll_stock_code, "field 'llStockCode'", LinearLayout.class);
        target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
        target.imgZxj = Utils.findRequiredViewAsType(source, R.id.img_zxj, "field 'imgZxj'", ImageView.class);
        target.llLzg = Utils.findRequiredViewAsType(source, R.id.ll_lzg, "field 'llLzg'", LinearLayout.class);
        target.imgZdf = Utils.findRequiredViewAsType(source, R.id.img_zdf, "field 'imgZdf'", ImageView.class);
        target.llSzjs = Utils.findRequiredViewAsType(source, R.id.ll_szjs, "field 'llSzjs'", LinearLayout.class);
        target.imgZd = Utils.findRequiredViewAsType(source, R.id.img_zd, "field 'imgZd'", ImageView.class);
        target.llXdjs = Utils.findRequiredViewAsType(source, R.id.ll_xdjs, "field 'llXdjs'", LinearLayout.class);
        target.imgXdjs = Utils.findRequiredViewAsType(source, R.id.img_xdjs, "field 'imgXdjs'", ImageView.class);
        target.llZl = Utils.findRequiredViewAsType(source, R.id.ll_zl, "field 'llZl'", LinearLayout.class);
        target.imgZl = Utils.findRequiredViewAsType(source, R.id.img_zl, "field 'imgZl'", ImageView.class);
        target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
        target.imgZje = Utils.findRequiredViewAsType(source, R.id.img_zje, "field 'imgZje'", ImageView.class);
        target.llZs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'llZs'", LinearLayout.class);
        target.imgZs = Utils.findRequiredViewAsType(source, R.id.img_zs, "field 'imgZs'", ImageView.class);
        target.srRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srRefreshLayout'", SmartRefreshLayout.class);
        target.llContentData = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'llContentData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagePlateListTab target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStockInfo = null;
        target.titleHorsv = null;
        target.llStockCode = null;
        target.llZf = null;
        target.imgZxj = null;
        target.llLzg = null;
        target.imgZdf = null;
        target.llSzjs = null;
        target.imgZd = null;
        target.llXdjs = null;
        target.imgXdjs = null;
        target.llZl = null;
        target.imgZl = null;
        target.llZje = null;
        target.imgZje = null;
        target.llZs = null;
        target.imgZs = null;
        target.srRefreshLayout = null;
        target.llContentData = null;
    }
}
