/*
 * Binds plate rows into item_new_plate and keeps the horizontally scrolling right part of every
 * bound row at the same offset. convert fills the row's text views, records its holder in
 * mViewHolderList, and attaches click handlers that open the plate detail page. It also attaches a
 * scroll listener that copies the new scrollX to every other recorded holder, notifies the
 * optional listener and stores it in offsetX. A one-shot layout listener then scrolls a freshly
 * laid-out row to that stored offset, so rows that appear later line up with the ones already on
 * screen.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.utils.GsonUtil;
import com.evvovik.stock.dszt.utils.PointReportHelper;
import com.wellebex.quotewidget.item.Stock;

import java.util.ArrayList;
import java.util.List;

public class StockMoreAdapter extends BaseQuickAdapter<UIPlateListBean, StockMoreViewHolder> {

    /**
     * Last horizontal offset reported by any row's scroll view; rows laid out later are scrolled
     * to it, and getOffsetX exposes it to callers.
     */
    private int offsetX = 0;

    /**
     * Separate from the adapter's own data and read only on click, to build the stock list handed
     * to the detail page; it stays an empty list until setPlateList is called.
     */
    private List<UIPlateListBean> uiPlateListBeans = new ArrayList<>();

    /**
     * On click, "1", "2" and "4" each select a category name for the log entry; any other value,
     * including null, leaves that name empty.
     */
    private String mPlateType;

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * The row layout is fixed to item_new_plate; plateType is kept only for the click-time log
     * entry.
     */
    public StockMoreAdapter(@Nullable List data, String plateType) {
        super(R.layout.item_new_plate, data);
        this.mPlateType = plateType;
    }

    public void setPlateList(List<UIPlateListBean> uiPlateListBeans) {
        this.uiPlateListBeans = uiPlateListBeans;
    }

    /**
     * Optional; when set, it receives the scrollX of each row scroll after the other rows have
     * been moved.
     */
    private OnContentScrollListener onContentScrollListener;

    public interface OnContentScrollListener {
        void onScroll(int scrollX);
    }

    @Override
    protected void convert(final StockMoreViewHolder helper, final UIPlateListBean uiPlateListBean) {
        TextView tvZf = helper.getView(R.id.tv_zf);
        TextView tvZs = helper.getView(R.id.tv_zs);
        // Each field is set only when its value is non-empty. An empty value clears the view's
        // text.
        if (uiPlateListBean != null) {
            if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiName())) {
                helper.setText(R.id.tv_stock_name, uiPlateListBean.getConceptualClassiName());
            } else {
                helper.setText(R.id.tv_stock_name, "");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiCode())) {
                helper.setText(R.id.tv_stock_code, uiPlateListBean.getConceptualClassiCode());
            } else {
                helper.setText(R.id.tv_stock_code, "");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getPxChangeRate())) {
                String pxChangeRate = uiPlateListBean.getPxChangeRate();
                // The percent sign is stripped before formatting, so "1.23%" is passed on as
                // "1.23".
                if (pxChangeRate.contains("%")) {
                    pxChangeRate = pxChangeRate.replaceAll("%", "");
                }
                TextStyleHelper.tvFormatterA(mContext, tvZf,
                        pxChangeRate, false, true, true);
            } else {
                tvZf.setText("");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getMin5Chgpct())) {
                TextStyleHelper.tvFormatterA(mContext, tvZs,
                        uiPlateListBean.getMin5Chgpct(), false, true, true);
            } else {
                tvZs.setText("");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getTopStockName())) {
                helper.setText(R.id.tv_lzg, uiPlateListBean.getTopStockName());
            } else {
                helper.setText(R.id.tv_lzg, "");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getUpCount())) {
                helper.setText(R.id.tv_szjs, uiPlateListBean.getUpCount());
            } else {
                helper.setText(R.id.tv_szjs, "");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getDownCount())) {
                helper.setText(R.id.tv_xdjs, uiPlateListBean.getDownCount());
            } else {
                helper.setText(R.id.tv_xdjs, "");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getBusinessBalance())) {
                helper.setText(R.id.tv_zje, MarketUtil.disposeBigData(uiPlateListBean.getBusinessBalance()));
            } else {
                helper.setText(R.id.tv_zje, "");
            }
            if (!TextUtils.isEmpty(uiPlateListBean.getBusinessAmount())) {
                helper.setText(R.id.tv_zl, MarketUtil.disposeBigData(uiPlateListBean.getBusinessAmount()));
            } else {
                helper.setText(R.id.tv_zl, "");
            }

            // The contains check keeps a recycled holder from being registered twice when it is
            // bound to a new item.
            if (mViewHolderList != null && !mViewHolderList.contains(helper)) {
                mViewHolderList.add(helper);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnItemClick(uiPlateListBean);
                }
            });

            // The right container gets its own listener so that taps on the scrolling area also
            // open the detail page.
            helper.getView(R.id.right_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOnItemClick(uiPlateListBean);
                }
            });

            // 滚动事件监听
            helper.customHorizontalScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onCustomScrollChange(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    for (StockMoreViewHolder stockMoreViewHolder : mViewHolderList) {
                        if (stockMoreViewHolder != helper) {
                            stockMoreViewHolder.customHorizontalScrollView.scrollTo(scrollX, 0);
                        }
                    }
                    if (onContentScrollListener != null) {
                        onContentScrollListener.onScroll(scrollX);
                    }
                    // Storing the offset last lets rows that are laid out afterwards start at 120
                    // too.
                    offsetX = scrollX;
                }
            });

            // A listener is added on every bind, and each one removes itself after its first
            // callback. Once the holder's layout flag is set, later callbacks only remove
            // themselves and leave the scroll position alone.
            ViewTreeObserver observer = helper.customHorizontalScrollView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (!helper.isLayoutFinish()) {
                        helper.customHorizontalScrollView.scrollTo(offsetX, 0);
                        helper.setLayoutFinish(true);
                    }
                    helper.customHorizontalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }
    }

    /**
     * Does nothing unless the item has a non-empty code. mContext must be a BasePage, because the
     * cast before gotoPage fails for any other context.
     */
    private void setOnItemClick(UIPlateListBean uiPlateListBean){
        if (uiPlateListBean != null && !TextUtils.isEmpty(uiPlateListBean.getConceptualClassiCode())) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_PLATE_STOCK_CODE", uiPlateListBean.getConceptualClassiCode());//板块代码
            if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiName())) {
                bundle.putString("BUNDLE_PLATE_STOCK_NAME", uiPlateListBean.getConceptualClassiName());//板块名称
            }
            String plateTypeName = "";

            if (TextUtils.equals(mPlateType, "1")) {
                plateTypeName = "地域板块";
            } else if (TextUtils.equals(mPlateType, "2")) {
                plateTypeName = "概念板块";
            } else if (TextUtils.equals(mPlateType, "4")) {
                plateTypeName = "行业板块";
            }

            // Every entry is copied into Stock objects as code and name and serialised with
            // GsonUtil. Only the clicked item's code is checked, so entries with empty codes go
            // into the list as they are.
            List<UIPlateListBean> stocks = uiPlateListBeans;
            List<Stock> list = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) {
                Stock stock = new Stock();
                stock.setStockcode(stocks.get(i).getConceptualClassiCode());
                stock.setStockName(stocks.get(i).getConceptualClassiName());
                list.add(stock);
            }
            bundle.putString("key_stock", GsonUtil.Bean2Str(list));
            PointReportHelper.getInstance().updateLog("行情", "板块", plateTypeName,
                    "查看", uiPlateListBean.getConceptualClassiCode(), uiPlateListBean.getConceptualClassiName(), "", "", "");
            ((BasePage) mContext).gotoPage("com.evvovik.stock.dszt.trade.PagePlateDetail", bundle);//跳转到板块详情页面
        }
    }

    /**
     * Holds each distinct holder bound so far. The scroll listener walks this list to keep rows in
     * step, and getViewHolderCacheList exposes the same list object.
     */
    private List<StockMoreViewHolder> mViewHolderList = new ArrayList<>();

    public List<StockMoreViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void onBindViewHolder(StockMoreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
