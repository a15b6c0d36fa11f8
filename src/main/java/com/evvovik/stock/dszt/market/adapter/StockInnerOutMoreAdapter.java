/*
 * Binds each plate row (name, code, price, change rate, fund flows, turnover, amounts) and keeps
 * its horizontal scroll view in step with every other bound row. Each bound holder is added once
 * to mViewHolderList. When any row scrolls, the others follow to the same x, the optional
 * OnContentScrollListener is told, and offsetX remembers the value; a row laid out for the first
 * time starts at offsetX. Tapping a row opens the plate detail page with its code and name, plus a
 * JSON list built from the list given to setUiPlateListBeans, which is kept apart from the
 * adapter's own data.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.utils.GsonUtil;
import com.wellebex.quotewidget.item.Stock;

import java.util.ArrayList;
import java.util.List;

public class StockInnerOutMoreAdapter extends BaseQuickAdapter<UIPlateListBean, StockMoreViewHolder> {

    /**
     * Last horizontal offset reported by any row; new rows scroll to it on their first layout, and
     * getOffsetX exposes it.
     */
    private int offsetX = 0;
    /**
     * Source of the list sent on row click; it starts empty and is replaced, not copied, by
     * setUiPlateListBeans.
     */
    private List<UIPlateListBean> uiPlateListBeans = new ArrayList<>();

    public int getOffsetX() {
        return offsetX;
    }

    public void setUiPlateListBeans(List<UIPlateListBean> uiPlateListBeans) {
        this.uiPlateListBeans = uiPlateListBeans;
    }

    public StockInnerOutMoreAdapter(List<UIPlateListBean> data) {
        super(R.layout.item_new_plate_main, data);
    }

    @Override
    protected void convert(final StockMoreViewHolder helper, final UIPlateListBean uiPlateListBean) {

        TextView tv_zf = helper.getView(R.id.tv_zf);

        // A null bean leaves the row with its text and its click and scroll listeners from the
        // previous bind.
        if (uiPlateListBean == null) {
            return;
        }
        // An empty name or code clears the recycled view's text; other empty fields leave whatever text the recycled view last showed.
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

        // 涨跌等于0 显示黑色的 不等于0 显示正常的涨跌颜色
        int type = ContextCompat.getColor(mContext, R.color.blk_a);
        //涨幅，其颜色同用于现价
        if (!TextUtils.isEmpty(uiPlateListBean.getPxChangeRate())) {
            String rate = uiPlateListBean.getPxChangeRate();
            // A rate such as "1.5%" is reduced to "1.5" so tvFormatter gets a bare number.
            if (rate.contains("%")) {
                rate = rate.replaceAll("%", "");
            }
            // tvFormatter writes the rate into tv_lzg and returns the color it picked; with no
            // rate, type keeps blk_a.
            type = TextStyleHelper.tvFormatter(mContext, (TextView) helper.getView(R.id.tv_lzg), rate, false, true, true);
        }
        //现价
        if (!TextUtils.isEmpty(uiPlateListBean.getLastPx())) {
            try {
                // lastPx is read as hundredths: "1234" becomes 12.34, which is then passed to
                // getNumA with 2 places. A value that fails to parse is only logged, leaving the
                // previous text and color.
                Double price = Double.parseDouble(uiPlateListBean.getLastPx()) / 100;
                tv_zf.setTextColor(type);
                tv_zf.setText(NumberUtil.getNumA(price, 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        //净流入
        if (!TextUtils.isEmpty(uiPlateListBean.getNetFundIn())) {
            String zdf = MarketUtil.disposeBigData(uiPlateListBean.getNetFundIn());
            // The sign is read from the formatted text, so any "-" in it selects green and
            // everything else red.
            if (zdf.contains("-")) {
                helper.setTextColor(R.id.tv_szjs, ContextCompat.getColor(mContext, R.color.green_a));
            } else {
                helper.setTextColor(R.id.tv_szjs, ContextCompat.getColor(mContext, R.color.red_a));
            }
            helper.setText(R.id.tv_szjs, zdf);
        }

        //流入
        if (!TextUtils.isEmpty(uiPlateListBean.getFundIn())) {
            helper.setText(R.id.tv_xdjs, MarketUtil.disposeBigData(uiPlateListBean.getFundIn()));
        }

        //流出
        if (!TextUtils.isEmpty(uiPlateListBean.getFundOut())) {
            helper.setText(R.id.tv_zllc, MarketUtil.disposeBigData(uiPlateListBean.getFundOut()));
        }

        //5分钟涨幅
        if (!TextUtils.isEmpty(uiPlateListBean.getMin5Chgpct())) {
            helper.setText(R.id.tv_zs, uiPlateListBean.getMin5Chgpct());
        }

        //换手率
        if (!TextUtils.isEmpty(uiPlateListBean.getTurnoverRatio())) {
            try {
                // The ratio is scaled by 100 before formatting: "0.0345" becomes 3.45, then goes
                // through getNumA with 2 places and gets "%" appended.
                Double turnoverRatio = Double.valueOf(Double.valueOf(uiPlateListBean.getTurnoverRatio()));
                helper.setText(R.id.tv_hsl, NumberUtil.getNumA(turnoverRatio * 100, 2) + "%");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //总金额
        if (!TextUtils.isEmpty(uiPlateListBean.getBusinessBalance())) {
            helper.setText(R.id.tv_zje, MarketUtil.disposeBigData(uiPlateListBean.getBusinessBalance()));
        }

        //总量
        if (!TextUtils.isEmpty(uiPlateListBean.getBusinessAmount())) {
            helper.setText(R.id.tv_zl, MarketUtil.disposeBigData(uiPlateListBean.getBusinessAmount()));
        }

        // Holders are added only if not already present, however often they are rebound; nothing
        // in this adapter removes them, so the list keeps every holder ever bound.
        if (mViewHolderList != null && !mViewHolderList.contains(helper)) {
            mViewHolderList.add(helper);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(uiPlateListBean);
            }
        });

        helper.getView(R.id.right_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(uiPlateListBean);
            }
        });

        // Replaced on every bind, so each holder has one listener tied to its current holder. The
        // holder that scrolled is skipped, and the others follow with y fixed at 0.
        helper.customHorizontalScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                for (StockMoreViewHolder holder : mViewHolderList) {
                    if (holder != helper) {
                        holder.customHorizontalScrollView.scrollTo(x, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(x);
                }

                offsetX = x;
            }
        });

        // Removes itself on its first layout pass. The layoutFinish flag stops a rebound holder
        // from being snapped back to offsetX once it is already kept in sync through
        // mViewHolderList.
        helper.customHorizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                helper.customHorizontalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!helper.isLayoutFinish()) {
                    helper.customHorizontalScrollView.scrollTo(offsetX, 0);
                    helper.setLayoutFinish(true);
                }
            }
        });
    }

    /**
     * Does nothing without a code. Every entry of uiPlateListBeans becomes a Stock with only code
     * and name, serialized by GsonUtil under "key_stock". mContext must be a BasePage for the cast
     * to succeed.
     */
    private void setOnItemClick(UIPlateListBean uiPlateListBean) {
        if (uiPlateListBean != null && !TextUtils.isEmpty(uiPlateListBean.getConceptualClassiCode())) {
            Bundle b = new Bundle();
            b.putString("BUNDLE_PLATE_STOCK_CODE", uiPlateListBean.getConceptualClassiCode());
            if (!TextUtils.isEmpty(uiPlateListBean.getConceptualClassiName())) {
                b.putString("BUNDLE_PLATE_STOCK_NAME", uiPlateListBean.getConceptualClassiName());
            }
            //传集合
            List<UIPlateListBean> lis = uiPlateListBeans;
            List<Stock> arrayList = new ArrayList<>();
            for (int i = 0; i < lis.size(); i++) {
                Stock stock = new Stock();
                stock.setStockcode(lis.get(i).getConceptualClassiCode());
                stock.setStockName(lis.get(i).getConceptualClassiName());
                arrayList.add(stock);
            }
            b.putString("key_stock", GsonUtil.Bean2Str(arrayList));

            ((BasePage) mContext).gotoPage("com.evvovik.stock.dszt.trade.PagePlateDetail", b);
        }
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the same holders used for
     * scroll syncing.
     */
    public List<StockMoreViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    /**
     * Receives the x offset each time any row's scroll view moves.
     */
    public interface OnContentScrollListener {
        void onScroll(int offsetX);
    }

    private OnContentScrollListener onContentScrollListener;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    private List<StockMoreViewHolder> mViewHolderList = new ArrayList<>();

    @Override
    public void onBindViewHolder(StockMoreViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

}
