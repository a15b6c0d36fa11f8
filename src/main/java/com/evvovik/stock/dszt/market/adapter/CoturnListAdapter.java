/*
 * Binds market quote rows whose numeric columns sit in a horizontal scroll view, and keeps those
 * columns scrolled together across rows. convert fills each row from a UIPkMarketBean, colours
 * price and change by the sign of the change rate, and calls filterStock last so that its
 * placeholders replace values for zero-price or negative-ratio stocks. Every bound holder is
 * cached in mViewHolderList. A scroll in one row moves all other cached rows, records offsetX and
 * informs the OnPanelScrollListener, and a newly laid-out row jumps to offsetX once. Taps on a row
 * open the stock detail page through goStock.
 */
package com.evvovik.stock.dszt.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.netlayer.api.UIPkMarketBean;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.market.model.OnPanelScrollListener;
import com.evvovik.stock.dszt.trade.PageStockNewDetail;
import com.wellebex.quotewidget.item.Stock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CoturnListAdapter extends BaseQuickAdapter<UIPkMarketBean, StockCoturnViewHolder> {

    /**
     * Told the new left offset whenever any row's columns scroll; it may stay null, in which case
     * only the rows are synced.
     */
    private OnPanelScrollListener onPanelScrollListener;
    private String sortType;
    /**
     * Last horizontal offset of the scrolled columns. The scroll callback writes it, and it is
     * applied to rows on their first layout so new rows open at the same position as the others.
     */
    private int offsetX = 0;
    //repeat ViewHolder
    private List<StockCoturnViewHolder> mViewHolderList = new ArrayList<>();


    /**
     * Rows inflate market_item_coturn; the list is untyped but is expected to hold UIPkMarketBean
     * items.
     */
    public CoturnListAdapter(@Nullable List data) {
        super(R.layout.market_item_coturn, data);

    }

    public void setOnPanelScrollListener(OnPanelScrollListener listener) {

        onPanelScrollListener = listener;

    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getOffsetX() {
        return offsetX;
    }


    /**
     * Returns the adapter's own list rather than a copy, so callers see and can change the same
     * holders the scroll sync walks through.
     */
    public List<StockCoturnViewHolder> getViewHolderCacheList() {

        return mViewHolderList;
    }


    /**
     * Overwrites cells with the default placeholder after convert has filled them. A zero new
     * price blanks tv_zdf, tv_zd, tv_zs, tv_hs, tv_lb, tv_xs, tv_zf and tv_je. A negative
     * getShiYinglv blanks tv_sy and tv_sj. The two checks are independent, so both can apply to
     * one row.
     */
    private void filterStock(UIPkMarketBean itemBean, BaseViewHolder helper) {


        if (itemBean.getNewPrice() == 0) {
            helper.setText(R.id.tv_zdf, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_zd, mContext.getString(R.string.default_str));

            helper.setText(R.id.tv_zs, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_hs, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_lb, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_xs, mContext.getString(R.string.default_str));

            helper.setText(R.id.tv_zf, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_je, mContext.getString(R.string.default_str));

        }

        // compareTo returning -1 means the value is below zero; zero or positive keeps what
        // convert wrote.
        if ((new BigDecimal(itemBean.getShiYinglv())).compareTo(BigDecimal.ZERO) == -1) {
            //市盈率
            helper.setText(R.id.tv_sy, mContext.getString(R.string.default_str));
            //静态市净率
            helper.setText(R.id.tv_sj, mContext.getString(R.string.default_str));
        }

    }

    @Override
    protected void convert(final StockCoturnViewHolder helper, final UIPkMarketBean mItemStock) {

        TextView tvZdf = helper.getView(R.id.tv_zdf);
        TextView tv5minute = helper.getView(R.id.tv_five_top);
        TextView tvHs = helper.getView(R.id.tv_hs); //换手
        TextView tvZd = helper.getView(R.id.tv_zd);   //涨跌
        TextView tvZs = helper.getView(R.id.tv_zs); //总手
        TextView lb = helper.getView(R.id.tv_lb);//量比
        TextView xs = helper.getView(R.id.tv_xs);//现手


        TextView syl = helper.getView(R.id.tv_sy);//市盈率
        TextView sjl = helper.getView(R.id.tv_sj);//静态市净率
        TextView zf = helper.getView(R.id.tv_zf);//振幅
        TextView je = helper.getView(R.id.tv_je); //金额
        TextView tv_zsz = helper.getView(R.id.tv_zsz);
        TextView tv_ltsz = helper.getView(R.id.tv_ltsz);

        final CustomHorizontalScrollView scrollView = helper.getView(R.id.scrollView);

        // Each holder is cached once so scroll syncing can reach it; the contains check stops a
        // re-bound recycled holder from being added twice.
        if (mViewHolderList != null && !mViewHolderList.contains(helper)) {
            mViewHolderList.add(helper);
        }


        if (mItemStock != null) {

            // Colour stays blk_a for a zero change rate, becomes red_a when it is positive and
            // green_a when it is negative, and the same colour is reused for price, change rate
            // and change.
            int colorId = R.color.blk_a;

            try {
                double percent = mItemStock.getPxChangeRate();//涨跌幅

                if (percent > 0) {
                    colorId = R.color.red_a;
                } else if (percent < 0) {
                    colorId = R.color.green_a;
                }
            } catch (Exception e) {

            }


            String defaultStr = mContext.getString(R.string.default_str);

            if (mItemStock != null) {

                if (!TextUtils.isEmpty(mItemStock.getName())) {
                    helper.setText(R.id.tv_stock_name, mItemStock.getName());
                } else {
                    helper.setText(R.id.tv_stock_name, defaultStr);
                }

                if (!TextUtils.isEmpty(mItemStock.getCode())) {
                    // Only the first six characters are shown, so a non-empty code is expected to
                    // be at least six long; for example, 600000.XSHG shows as 600000.
                    helper.setText(R.id.tv_stock_code, mItemStock.getCode().substring(0, 6));

                } else {
                    helper.setText(R.id.tv_stock_code, defaultStr);

                }

            }


            //最新价格
            double newprice = 0.0;

            // A zero new price falls back to the previous close, and if both are zero the price
            // shows "--". For example, newPrice 0 with preClose 10.5 shows 10.5 through getNumA
            // with 2.
            if (mItemStock.getNewPrice() == 0) {
                //如果最新价格= 0 则 设置为 昨收
                newprice = mItemStock.getPreClose();

            } else {
                newprice = mItemStock.getNewPrice();
            }

            if (newprice == 0) {
                helper.setText(R.id.tv_zxj, "--");
            } else {

                String numA = NumberUtil.getNumA(newprice, 2);
                helper.setText(R.id.tv_zxj, numA);
            }
            helper.setTextColor(R.id.tv_zxj, ContextCompat.getColor(mContext, colorId));

            //涨跌幅
            tvZdf.setText(NumberUtil.getNumA(mItemStock.getPxChangeRate(), 2) + "%");
            tvZdf.setTextColor(ContextCompat.getColor(mContext, colorId));
            //五分钟涨速
            double top5 = mItemStock.getZS5Minute();

            TextStyleHelper.tvFormatterA(mContext, tv5minute,
                    NumberUtil.getNumA(top5, 2), false, true, true);


            //只加载一次

            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener removes itself on its first call, because convert adds a new
                    // one on every bind. The isLayoutFinish flag then lets a holder take offsetX
                    // only once, and after that the scroll callback keeps it in step.
                    scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //布局完成 滑动到指定位置
                    if (!helper.isLayoutFinish()) {
                        scrollView.scrollTo(offsetX, 0);
                        helper.setLayoutFinish(true);
                    }
                }
            });






            //头部点击
            helper.getView(R.id.ll_scroll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goStock(mItemStock);
                }
            });


            // The scroll area and the whole row each get a listener, and both lead to the same
            // detail page.
            helper.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goStock(mItemStock);
                }
            });


            //SET SCROLL CHANGE
            scrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onCustomScrollChange(CustomHorizontalScrollView v, int l, int t, int oldl, int oldt) {

                    //同步滑动

                    for (StockCoturnViewHolder holder : mViewHolderList) {
                        // The row that scrolled is skipped. Every other cached holder, on screen
                        // or not, is moved to the same left offset l.
                        if (holder != helper) {
                            holder.getView(R.id.scrollView).scrollTo(l, 0);
                        }
                    }


                    if (onPanelScrollListener != null) {
                        onPanelScrollListener.onScroll(l);
                    }

                    // Saved after the other rows move, so rows laid out later start at this
                    // offset.
                    offsetX = l;

                }

            });


            //盘后量
            helper.setText(R.id.tv_phl, MarketUtil.disposeBigData(mItemStock.getPanHouLiang() + ""));
            //盘后额
            helper.setText(R.id.tv_phe, MarketUtil.disposeBigData(mItemStock.getPanHouJinE() + ""));


            // A zero change shows a plain 0 instead of a formatted number.
            if (mItemStock.getPxChange() == 0) {
                tvZd.setText("0");
            } else if (mItemStock.getPxChange() == 0) {
                tvZd.setText("0");
            } else {
                //取两位小数
                String chg_rate = NumberUtil.getNumA(mItemStock.getPxChange(), 2);
                tvZd.setText(chg_rate);
            }
            tvZd.setTextColor(ContextCompat.getColor(mContext, colorId));
            // Total volume is divided by 100 before formatting; for example, 250000 becomes
            // 2500.0. Any exception while formatting shows "--".
            try {

                //总手需要 除100
                double totalVel = mItemStock.getTotalVol() / 100.0;

                tvZs.setText(DataUtil.formatNumData(MarketUtil.disposeBigData(String.valueOf(totalVel))));
            } catch (Exception e) {
                tvZs.setText("--");
            }

            //换手率
            tvHs.setText(NumberUtil.getNumA(mItemStock.getHuanshou(), 2) + "%");
            //量比
            lb.setText(NumberUtil.getNumA(mItemStock.getLiangBi(), 2));


            try {
                mItemStock.getTotalVol();
                // tv_xs shows the raw current volume without big-number formatting.
                xs.setText(mItemStock.getCurTotalVol() + "");
            } catch (Exception e) {
                xs.setText("--");

            }

            //市盈率
            syl.setText(NumberUtil.getNumA(mItemStock.getShiYinglv(), 2) + "");


            try {
                // getShiJinglv is scaled down by 1000, so 2350 is passed to getNumA as 2.35. A
                // failure here blanks both this cell and the amplitude cell.
                sjl.setText(NumberUtil.getNumA((double) mItemStock.getShiJinglv() / 1000, 2) + "");
                zf.setText(NumberUtil.getNumA(mItemStock.getZhenFu(), 2) + "%");
            } catch (Exception e) {
                sjl.setText("--");
                zf.setText("--");
            }


            String rawJE = mItemStock.getTotalAmt() + "";
            je.setText(MarketUtil.disposeBigData(rawJE));

            String zngsz = MarketUtil.disposeBigData(mItemStock.getZongShiZhi() + "");

            // If the formatted total value is in 亿 and above 10000 of them, it is rewritten in 万亿.
            // For example, 12345.6亿 parses to 12345.6, becomes 1.23456, is formatted by getNumA
            // with 2 and gets the 万亿 suffix. In every other case the disposeBigData text is used
            // as is.
            if (zngsz.contains("亿")) {
                double value = Double.parseDouble(zngsz.replace("亿", ""));

                if (value > 10000) {
                    value = value / 10000;

                    zngsz = NumberUtil.getNumA(value, 2) + "万亿";
                } else {
                    zngsz = MarketUtil.disposeBigData(mItemStock.getZongShiZhi() + "");
                }


            } else {

                zngsz = MarketUtil.disposeBigData(mItemStock.getZongShiZhi() + "");

            }

            //总市值处理
            tv_zsz.setText(DataUtil.formatNumData(zngsz));
            tv_ltsz.setText(DataUtil.formatNumData(MarketUtil.disposeBigData(mItemStock.getLiuTongShiZhi() + "")));

            // Must run after all the setText calls above, or its placeholders would be
            // overwritten.
            filterStock(mItemStock, helper);
        }
    }


    /**
     * Builds a Stock from the row and opens the detail page. Market 4 gives code type XSHG.KSH.
     * plus the security type. Otherwise a code containing XSHG gives XSHG. plus the type, and any
     * other code gives XSHE. plus it. The flag passed on is "1" when the code contains .2 and "0"
     * otherwise, so 600000.XSHG on market 1 gives XSHG.<type> and "0". Nothing is launched for an
     * empty code.
     */
    public void goStock(UIPkMarketBean mItemStock) {
        Stock stock = new Stock();
        stock.setStockName(mItemStock.getName());
        stock.setStockcode(mItemStock.getCode());

        if (mItemStock.getMarket() == 4) {
            stock.setCodeType("XSHG.KSH." + mItemStock.getSecurityType());

        } else if (mItemStock.getCode().contains("XSHG")) {
            stock.setCodeType("XSHG." + mItemStock.getSecurityType());
        } else {
            stock.setCodeType("XSHE." + mItemStock.getSecurityType());

        }


        if (!TextUtils.isEmpty(stock.getStockcode())) {

            int codeType = 0;
            if (stock.getStockcode().contains(".2")) {
                codeType = 1;
            }

            PageStockNewDetail.laucher(mContext, stock.getStockcode(), stock.getCodeType(), codeType + "", false);

        }
    }


}
