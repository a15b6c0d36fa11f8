/*
 * ButterKnife binder for PagePlateMainFragment. The constructor finds 23 views in the inflated
 * layout by id and assigns each to the matching @BindView field, and unbind sets those fields back
 * to null.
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

/**
 * Holds the fragment between bind and unbind. A null target marks the bindings as already cleared.
 */
public class PagePlateMainFragment_ViewBinding implements Unbinder {
    private PagePlateMainFragment target;

    @UiThread
    public PagePlateMainFragment_ViewBinding(PagePlateMainFragment target, View source) {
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
        target.llZllc = Utils.findRequiredViewAsType(source, R.id.ll_zllc, "field 'llZllc'", LinearLayout.class);
        target.imgZllc = Utils.findRequiredViewAsType(source, R.id.img_zllc, "field 'imgZllc'", ImageView.class);
        target.llZs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'llZs'", LinearLayout.class);
        target.imgZs = Utils.findRequiredViewAsType(source, R.id.img_zs, "field 'imgZs'", ImageView.class);
        target.llHsl = Utils.findRequiredViewAsType(source, R.id.ll_hsl, "field 'llHsl'", LinearLayout.class);
        target.imgHsl = Utils.findRequiredViewAsType(source, R.id.img_hsl, "field 'imgHsl'", ImageView.class);
        target.llZl = Utils.findRequiredViewAsType(source, R.id.ll_zl, "field 'llZl'", LinearLayout.class);
        target.imgZl = Utils.findRequiredViewAsType(source, R.id.img_zl, "field 'imgZl'", ImageView.class);
        target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
        target.imgZje = Utils.findRequiredViewAsType(source, R.id.img_zje, "field 'imgZje'", ImageView.class);
        // This id is also looked up by PlateTabFragment's binder. Each binder searches only its
        // own source view tree.
        target.srRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout_refresh, "field 'srRefreshLayout'", SmartRefreshLayout.class);
        target.llContentData = Utils.findRequiredViewAsType(source, R.id.ll_content_data, "field 'llContentData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagePlateMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the old views be collected while the fragment object
        // lives on.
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
        target.llZllc = null;
        target.imgZllc = null;
        target.llZs = null;
        target.imgZs = null;
        target.llHsl = null;
        target.imgHsl = null;
        target.llZl = null;
        target.imgZl = null;
        target.llZje = null;
        target.imgZje = null;
        target.srRefreshLayout = null;
        target.llContentData = null;
    }
}
