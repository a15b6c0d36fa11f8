/*
 * Binds one market quote row per stock: it picks a rise/fall colour from the change rate, fills
 * the price, change, volume, valuation and market-cap cells, then blanks some cells through
 * filterStock. Every bound row's holder goes into a shared list. A horizontal scroll in any row is
 * copied to all other cached rows, stored in offsetX and reported to the panel listener. Newly
 * laid-out rows start at that offset. Tapping a row builds a Stock with a code type and opens the
 * detail page together with every stock given to setList, so setList must be called before any
 * tap.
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

/**
 * Description: 行情适配器
 */

public class AmountOfIncreaseAdapter extends BaseQuickAdapter<UIPkMarketBean, StockCoturnViewHolder> {
    /**
     * Used only by goStock to build the list passed to the detail page. It is separate from the
     * adapter's bound data and stays null until setList is called.
     */
    private List<UIPkMarketBean> list;
    // 保存所有ViewHolder
    private List<StockCoturnViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * Last horizontal position of any row. Each holder is scrolled to it on its first layout, and
     * getOffsetX exposes it.
     */
    private int offsetX = 0;
    /**
     * Chooses the column layout in convert. "3" puts turnover in tv_zdf and the change rate in
     * tv_hs. "4" puts the change rate in tv_five_top and the 5-minute figure in tv_zdf. Any other
     * value uses the default layout. It must be set before binding, because convert calls
     * sortType.equals.
     */
    private String sortType;

    public AmountOfIncreaseAdapter(@Nullable List<UIPkMarketBean> data) {
        // Every row is inflated from market_item, which must contain all the view ids that convert
        // looks up.
        super(R.layout.market_item, data);
    }

    /**
     * Receives the new x offset every time any row's scroll view scrolls.
     */
    private OnPanelScrollListener onPanelScrollListener;

    public void setOnPanelScrollListener(OnPanelScrollListener onPanelScrollListener) {
        this.onPanelScrollListener = onPanelScrollListener;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Returns the same list instance that convert appends to, so callers see holders added later.
     */
    public List<StockCoturnViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public void setList(List<UIPkMarketBean> list) {
        this.list = list;
    }

    /**
     * Overwrites cells with the default placeholder after convert has filled them. Calling it
     * earlier would let convert overwrite the placeholders again.
     */
    private void filterStock(UIPkMarketBean stock, BaseViewHolder helper) {
        // A price of exactly zero counts as having no quote, so eight cells are reset to the
        // placeholder.
        if (stock.getNewPrice() == 0.00)
        {
            helper.setText(R.id.tv_zdf, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_zd, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_zs, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_hs, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_lb, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_xs, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_zf, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_je, mContext.getString(R.string.default_str));
        }
        // BigDecimal.compareTo returns -1 only when getShiYinglv is below zero, for example -3.2.
        // In that case both the 市盈 and 市净 cells show the placeholder.
        if(  new BigDecimal(stock.getShiYinglv()).compareTo(BigDecimal.ZERO) == -1){
            helper.setText(R.id.tv_sy, mContext.getString(R.string.default_str));
            helper.setText(R.id.tv_sj, mContext.getString(R.string.default_str));

        }
    }

    @Override
    protected void convert(StockCoturnViewHolder helper, UIPkMarketBean stock) {
        // Stays blk_a when the change rate is exactly 0 or reading it throws.
        int colorTextRed = R.color.blk_a;

        TextView tv_zdf = helper.getView(R.id.tv_zdf); //"涨幅%"
        TextView tv_five_top = helper.getView(R.id.tv_five_top); //"5分钟涨幅"
        TextView tv_zd = helper.getView(R.id.tv_zd);  //"涨跌"
        TextView tv_zs = helper.getView(R.id.tv_zs);  //"总手："
        TextView tv_lb = helper.getView(R.id.tv_lb);  //"量比"
        TextView tv_xs = helper.getView(R.id.tv_xs);  //"现手"
        TextView tv_sy = helper.getView(R.id.tv_sy);  //"市盈"
        TextView tv_sj = helper.getView(R.id.tv_sj);  //"市净"
        TextView tv_zf = helper.getView(R.id.tv_zf);  //"振幅"
        TextView tv_je = helper.getView(R.id.tv_je);  //"金额"

        TextView tvZsz = helper.getView(R.id.tv_zsz);  //"总市值"
        TextView tv_ltsz = helper.getView(R.id.tv_ltsz);  //"流通市值"
        TextView tv_zxj = helper.getView(R.id.tv_zxj);  //最新价格
        TextView tv_hs = helper.getView(R.id.tv_hs);  //换手

        // contains compares by equality, so a recycled holder bound again for another stock is not
        // added twice.
        if (mViewHolderList != null && !mViewHolderList.contains(helper))
        {
            mViewHolderList.add(helper);
        }
        final CustomHorizontalScrollView scrollView = helper.getView(R.id.scrollView);

        if (stock != null) {
            try {
                // For example, 1.5 gives red_a, -0.8 gives green_a, and 0 keeps blk_a. This colour
                // is reused for the price, change and change-rate cells.
                double pxChangeRate = stock.getPxChangeRate();
                if (pxChangeRate > 0)
                {
                    colorTextRed = R.color.red_a;
                }
                else if (pxChangeRate < 0)
                {
                    colorTextRed = R.color.green_a;
                }
            } catch (Exception ex) {
            }


            // The listener is stored under the R.id.scrollView tag so that rebinding a recycled
            // holder removes the previous listener first. Otherwise listeners would pile up on the
            // view tree observer.
            Object oldLayoutListener = scrollView.getTag(R.id.scrollView);
            if (oldLayoutListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldLayoutListener);
            }
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The holder's layoutFinish flag limits the jump to offsetX to one time per
                    // holder. Once the flag is set, later layout passes leave the row's position
                    // alone.
                    if (!helper.isLayoutFinish())
                    {
                        scrollView.scrollTo(offsetX, 0);
                        helper.setLayoutFinish(true);
                    }
                }
            };
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            scrollView.setTag(R.id.scrollView, layoutListener);


            scrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t,
                                                 int oldl, int oldt) {
                    // Mirrors the scroll to every other cached row. The row that scrolled is
                    // skipped because it is already at l. Afterwards offsetX keeps l for rows laid
                    // out later.
                    for (StockCoturnViewHolder viewHolder : mViewHolderList)
                    {
                        if (viewHolder != helper)
                        {
                            viewHolder.getView(R.id.scrollView)
                                    .scrollTo(l, 0);
                        }
                    }
                    if (onPanelScrollListener != null)
                        onPanelScrollListener.onScroll(l);
                    offsetX = l;
                }
            });

            // Both the scroll area and the whole row open the same detail page for this stock.
            helper.getView(R.id.ll_scroll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goStock(stock);
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goStock(stock);
                }
            });

            // Placeholder text used when the name or code is empty.
            String invalidValue = mContext.getString(R.string.default_str);

            if (stock != null) {
                if (!TextUtils.isEmpty(stock.getName())) {
                    helper.setText(R.id.tv_stock_name, stock.getName());
                } else {
                    helper.setText(R.id.tv_stock_name, invalidValue);
                }

                if (!TextUtils.isEmpty(stock.getCode())) {
                    // Keeps the first six characters, so "123456.XSHG" shows "123456". A code
                    // shorter than six characters makes substring throw.
                    helper.setText(R.id.tv_stock_code, stock.getCode().substring(0, 6));
                } else {
                    helper.setText(R.id.tv_stock_code, invalidValue);
                }
            }
               // A double of 0.0 concatenated with "" gives "0.0" and is shown as "--". A price of
               // 12.5 shows as "12.5".
               tv_zxj.setText(("0.0".equals(stock.getNewPrice()+"")) ? "--" : stock.getNewPrice() + "");
                tv_zxj.setTextColor(ContextCompat.getColor(mContext, colorTextRed));
            // The three branches only change which cell shows the change rate, turnover and
            // 5-minute figure. The change, volume and valuation cells below are the same for every
            // layout.
            if (sortType.equals("3")) {
                // Turnover rounded to two decimals plus "%", for example 3.456 gives "3.46%".
                tv_zdf.setText(NumberUtil.getNumA(stock.getHuanshou(), 2) + "%");

                if (stock.getPxChangeRate() == 0){
                    tv_hs.setText("0");
                } else if (stock.getPxChangeRate() == 0) {
                    tv_hs.setText("0");
                } else {
                    tv_hs.setText(NumberUtil.getNumA(stock.getPxChangeRate(), 2) + "%");
                }
                tv_hs.setTextColor(ContextCompat.getColor(mContext, colorTextRed));
                // The 5-minute figure is rounded to two decimals, then styled and set on
                // tv_five_top by TextStyleHelper.
                TextStyleHelper.tvFormatterA(mContext, tv_five_top, NumberUtil.getNumA(stock.getZS5Minute(), 2), false, true, true);
            }else if (sortType.equals("4")){
                if (stock.getPxChangeRate() == 0){
                    tv_five_top.setText("0");
                } else if (stock.getPxChangeRate() == 0) {
                    tv_five_top.setText("0");
                } else {
                    tv_five_top.setText(NumberUtil.getNumA(stock.getPxChangeRate(), 2) + "%");
                }
                tv_five_top.setTextColor(ContextCompat.getColor(mContext, colorTextRed));
                TextStyleHelper.tvFormatterA(mContext, tv_zdf, NumberUtil.getNumA(stock.getZS5Minute(), 2), false, true, true);
            }else {
                //涨幅
                if (stock.getPxChangeRate() == 0){
                    tv_zdf.setText("0");
                } else if (stock.getPxChangeRate() == 0) {
                    tv_zdf.setText("0");
                } else {
                    tv_zdf.setText(NumberUtil.getNumA(stock.getPxChangeRate(), 2) + "%");
                }
                tv_hs.setText(NumberUtil.getNumA(stock.getHuanshou(), 2) + "%");
                tv_zdf.setTextColor(ContextCompat.getColor(mContext, colorTextRed));
                TextStyleHelper.tvFormatterA(mContext, tv_five_top, NumberUtil.getNumA(stock.getZS5Minute(), 2), false, true, true);
            }

            //涨跌
            if (stock.getPxChange() == 0){
                // Zero shows "0". Other values show two decimals, for example -0.456 gives
                // "-0.46", coloured like the change rate.
                tv_zd.setText("0");
            } else if (stock.getPxChange() == 0) {
                tv_zd.setText("0");
            } else {
                tv_zd.setText(NumberUtil.getNumA(stock.getPxChange(), 2) + "");
            }
            tv_zd.setTextColor(ContextCompat.getColor(mContext, colorTextRed));

            try {
                // Total volume is divided by 100 before formatting, for example 250000 becomes
                // "2500.0". Any exception from the formatters shows "--".
                tv_zs.setText(DataUtil.formatNumData(MarketUtil.disposeBigData(stock.getTotalVol() / 100.0 + "")));
            } catch (Exception ex) {
                tv_zs.setText("--");
            }

            tv_lb.setText(NumberUtil.getNumA(stock.getLiangBi(), 2));

            try {
                // Current volume divided by 100 and rounded to whole numbers, for example 1250
                // gives 12.5 and is rounded with no decimals.
                tv_xs.setText(NumberUtil.getNumA(stock.getCurTotalVol() / 100.0, 0) + "");
            } catch (Exception ex) {
                tv_xs.setText("--");
            }

            tv_sy.setText(NumberUtil.getNumA(stock.getShiYinglv(), 2) + "");

            try {
                // Both cells share one try block, so an exception in either one sets both to "--".
                // getShiJinglv is divided by 1000 first, for example 2500 gives "2.50".
                tv_sj.setText(NumberUtil.getNumA(stock.getShiJinglv() / 1000.0, 2) + "");
                tv_zf.setText(NumberUtil.getNumA(stock.getZhenFu(), 2) + "%");
            } catch (Exception ex) {
                tv_sj.setText("--");
                tv_zf.setText("--");
            }

            // The raw total amount is turned to text and passed through disposeBigData. No "--"
            // fallback applies here.
            tv_je.setText(MarketUtil.disposeBigData(stock.getTotalAmt() + ""));
            //总市值
            String zongShizhi = MarketUtil.disposeBigData(stock.getZongShiZhi() + "");
            // Only values that disposeBigData reports in 亿 are checked for the larger unit. For
            // example, "12345.6亿" parses to 12345.6, which is over 10000, so it becomes 1.23456
            // and shows "1.23万亿". Values up to 10000 keep the disposeBigData text.
            if (zongShizhi.contains("亿")){
                double parseDouble = Double.parseDouble(zongShizhi.replace("亿", ""));
                if (parseDouble > 10000){
                    zongShizhi = NumberUtil.getNumA(parseDouble / 10000, 2) + "万亿";
                }else {
                    zongShizhi = MarketUtil.disposeBigData(stock.getZongShiZhi() + "");
                }
            }else {
                zongShizhi = MarketUtil.disposeBigData(stock.getZongShiZhi() + "");
            }
            tvZsz.setText(DataUtil.formatNumData(zongShizhi));
            //流通市值
            tv_ltsz.setText(DataUtil.formatNumData(MarketUtil.disposeBigData(stock.getLiuTongShiZhi() + "")));

            // Runs last so its placeholders replace whatever the steps above wrote.
            filterStock(stock, helper);

        }
    }

    /**
     * Code type rules: market 4 gives "XSHG.KSH". A code containing "XSHG" gives "XSHG." plus the
     * security type. Every other code gives "XSHE." plus the security type.
     */
    public void goStock(UIPkMarketBean data) {
        Stock stock = new Stock();
        stock.setStockName(data.getName());
        stock.setStockcode(data.getCode());

        if (data.getMarket() == 4) {
            stock.setCodeType("XSHG" + ".KSH");
        } else if (data.getCode().contains("XSHG")) {
            stock.setCodeType("XSHG" + "." + data.getSecurityType());
        } else {
            stock.setCodeType("XSHE" + "." + data.getSecurityType());
        }

        if (!TextUtils.isEmpty(stock.getCodeType())) {
            // marketFlag is 1 when the code type contains ".2". For example, security type "2" on
            // an "XSHE" code gives "XSHE.2", so the flag is 1. Otherwise it is 0.
            int marketFlag = stock.getCodeType().indexOf(".2") != -1 ? 1 : 0;

            List<Stock> stocks = new ArrayList<>();
            // Requires setList to have been called. The market-4 rule is not applied to list
            // entries; each one takes XSHG or XSHE from its code alone.
            for (int i = 0; i < list.size(); i++) {
                Stock stockTemp = new Stock();
                stockTemp.setStockcode(list.get(i).getCode());
                stockTemp.setStockName(list.get(i).getName());
                if (list.get(i).getCode().contains("XSHG")) {
                    stockTemp.setCodeType("XSHG" + "." + list.get(i).getSecurityType());
                } else {
                    stockTemp.setCodeType("XSHE" + "." + list.get(i).getSecurityType());
                }
                stocks.add(stockTemp);
            }
            // Passes the tapped code and code type, the whole converted list, the flag as a
            // string, and false.
            PageStockNewDetail.laucher(mContext, stock.getStockcode(), stock.getCodeType(), stocks, marketFlag + "", false);
        }
    }
}
