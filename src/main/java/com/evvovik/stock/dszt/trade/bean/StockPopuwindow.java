/*
 * Shows a stock's quote details in a pop-up window. The constructor inflates the item_pop_stock
 * layout and wraps it in a CustomPopWindow that it builds itself: full width as given by -1, 210
 * dp high, focusable, and closed by an outside touch. addData keeps the latest Realtime quote,
 * writes it into the layout's text views, and then invalidates that window. Prices are coloured by
 * their difference from the previous close given to the constructor. Large amounts are shortened
 * with 万 (ten thousand) or 亿 (hundred million).
 */
package com.evvovik.stock.dszt.trade.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomPopWindow;
import com.wellebex.quotewidget.item.Realtime;

public class StockPopuwindow extends CustomPopWindow{


    /**
     * Context used to inflate the layout, convert dp to pixels and resolve colours.
     */
    private Context  context;
    /**
     * The window that is actually shown, built by initPopuwindow and returned by
     * getCustomPopWindow.
     */
    private CustomPopWindow mCustomPopWindow;
    private View view;
    /**
     * Previous close, compared with the high and low prices to choose their colours; 0 or below
     * means no colour comparison is made.
     */
    private float preClosePrice;
    /**
     * Passed to MarketUtil.getPrice for every price shown here.
     */
    private boolean isFund;
    private Realtime realtime;
    /**
     * The view must be inflated before initPopuwindow runs, because the builder takes it as the
     * window's content.
     */
    public  StockPopuwindow(Context context,float preClosePrice,boolean isFund){
        super(context);
        this.context = context;
        this.preClosePrice = preClosePrice;
        this.isFund = isFund;
        view = LayoutInflater.from(context).inflate(R.layout.item_pop_stock,null);
        initPopuwindow();
    }

    private void initPopuwindow() {
        mCustomPopWindow = new PopupWindowBuilder(context)
                .size(-1, UiUtil.dipTopx(context,210.0F))//显示大小
                .setView(view)
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .create();
    }

    public CustomPopWindow getCustomPopWindow(){
        return mCustomPopWindow;
    }

    /**
     * Stores the quote, refills the fields, then invalidates the window so it redraws with the new
     * values.
     */
    public void addData(Realtime realtime) {
        this.realtime = realtime;
        setStockInfo(view,realtime);
        mCustomPopWindow.invalidate();
    }

    /**
     * 弹出窗的信息
     *
     */
    public void setStockInfo(View contentView, Realtime realtime) {
        // A new holder is made on each call, so the views are looked up again by id every time.
        PopuViewHolder poViewHolder = new PopuViewHolder(contentView);
        poViewHolder.tv_stock_top.setText(MarketUtil.getPrice(realtime.getHighPrice(),isFund));
        poViewHolder.tv_stock_bottom.setText(MarketUtil.getPrice(realtime.getLowPrice(),isFund));
        // High and low stay neutral when the latest price is 0 or no previous close is known;
        // otherwise each is coloured by the sign of its gap from the previous close.
        if(realtime.getNewPrice()!=0){
            if(preClosePrice <=0){
                poViewHolder.tv_stock_top.setTextColor(context.getResources().getColor(R.color.blk_a));
                poViewHolder.tv_stock_bottom.setTextColor(context.getResources().getColor(R.color.blk_a));
            }else {
                poViewHolder.tv_stock_top.setTextColor(TextStyleHelper.getColorByNum(context,(float) (realtime.getHighPrice()-preClosePrice)));
                poViewHolder.tv_stock_bottom.setTextColor(TextStyleHelper.getColorByNum(context,(float) (realtime.getLowPrice()-preClosePrice)));
            }
        }else {
            poViewHolder.tv_stock_top.setTextColor(context.getResources().getColor(R.color.blk_a));
            poViewHolder.tv_stock_bottom.setTextColor(context.getResources().getColor(R.color.blk_a));
        }
        double totalMoney = realtime.getTotalMoney();
        // Turnover below 10000 is shown as Java's default double text, so 9500 shows as "9500.0".
        if (totalMoney < 10000) {
            poViewHolder.tv_stock_amount.setText(totalMoney+"");
        } else if (totalMoney >= 10000 && totalMoney < 100000000) {
            // For example, 123456 becomes 12.3456, which NumberUtil.getNumA turns into text with 2
            // decimals, followed by 万.
            String n = NumberUtil.getNumA(totalMoney / 10000, 2);
            poViewHolder.tv_stock_amount.setText(n + "万");
        } else {
            // From 100000000 upwards, the amount is divided by 100000000 and suffixed with 亿.
            String n = NumberUtil.getNumA(totalMoney/ 100000000, 2);
            poViewHolder.tv_stock_amount.setText(n + "亿");
        }
        poViewHolder.tv_stock_limit_up.setText(MarketUtil.getPrice(realtime.getHighLimitPrice(),isFund));
        poViewHolder.tv_stock_limit_down.setText(MarketUtil.getPrice(realtime.getLowLimitPrice(),isFund));
        // The financial figures are shown as returned, without any unit conversion here.
        poViewHolder.tv_stock_all_capitalization.setText(realtime.getFinancial().getTotalShares());
        poViewHolder.tv_stock_PE_ratio.setText(realtime.getFinancial().getPE());
        poViewHolder.tv_stock_PB_ratio.setText(MarketUtil.getPB(realtime.getFinancial().getPBRate()));
        poViewHolder.tv_stock_circulate.setText(realtime.getFinancial().getCirculationShares());
        poViewHolder.tv_stock_circulation_market.setText(realtime.getFinancial().getCirculationValue());
        poViewHolder.tv_stock_all_market.setText(realtime.getFinancial().getMarketValue());
        poViewHolder.tv_stock_amplitude.setText(MarketUtil.getAmplitude(realtime.getAmplitude()));
        poViewHolder.tv_stock_amount_ratio.setText(NumberUtil.getNumA(realtime.getVolumeRatio(),2));
        // Below 100000 the count is cut to an int, so 99999.7 shows as "99999"; from 100000 it is
        // divided by 10000 with a 万 suffix, so 250000 shows as 25 with 2 decimals. A NaN value
        // matches neither branch, so the previous text remains.
        double valuesu = MarketUtil.getInOutNum(realtime.getInside());
        if (valuesu < 100000) {
            poViewHolder.tv_stock_inner_disc.setText(((int)valuesu) + "");
        } else if (valuesu >= 100000) {
            poViewHolder.tv_stock_inner_disc.setText(NumberUtil.getNumA(valuesu / 10000, 2) + "万");
        }
        // The outer count uses the same thresholds and format as the inner count above.
        double valuesu1 = MarketUtil.getInOutNum(realtime.getOutside());
        if (valuesu1 < 100000) {
            poViewHolder.tv_stock_the_outer.setText(((int)valuesu1) + "");
        } else if (valuesu1 >= 100000) {
            poViewHolder.tv_stock_the_outer.setText(NumberUtil.getNumA(valuesu1 / 10000, 2) + "万");
        }

    }

    /**
     * 弹出窗的控件
     * */
    public class PopuViewHolder {
        /**
         * Root of the inflated pop-up layout, in which every text view below is looked up.
         */
        private View view;
        AutoSizeTextView tv_stock_top,tv_stock_bottom;// 最高、最低
        TextView tv_stock_limit_up,tv_stock_limit_down;/*涨停、跌停*/
        TextView tv_stock_inner_disc,tv_stock_the_outer;/*内盘、外盘*/
        TextView tv_stock_amount;/*成交额*/
        TextView tv_stock_amplitude;/*振幅*/
        TextView tv_stock_appoint_than;
        TextView tv_stock_amount_ratio;/*量比*/
        TextView tv_stock_circulation_market, tv_stock_all_market;/*流通、总市值*/
        TextView tv_stock_PE_ratio, tv_stock_PB_ratio;/*市盈、市净*/
        TextView tv_stock_all_capitalization, tv_stock_circulate;/*总股本、流通股*/

        /**
         * The lookups run at construction, so every field is ready once the holder exists.
         */
        public PopuViewHolder(View view) {
            this.view = view;
            initView();
        }

        private void initView() {
            tv_stock_top = view.findViewById(R.id.tv_stock_top);
            tv_stock_bottom = view.findViewById(R.id.tv_stock_bottom);
            tv_stock_limit_up = view.findViewById(R.id.tv_stock_limit_up);
            tv_stock_limit_down = view.findViewById(R.id.tv_stock_limit_down);
            tv_stock_inner_disc = view.findViewById(R.id.tv_stock_inner_disc);
            tv_stock_the_outer = view.findViewById(R.id.tv_stock_the_outer);
            tv_stock_amount = view.findViewById(R.id.tv_stock_amount);
            tv_stock_amplitude = view.findViewById(R.id.tv_stock_amplitude);
            tv_stock_appoint_than = view.findViewById(R.id.tv_stock_appoint_than);
            tv_stock_amount_ratio = view.findViewById(R.id.tv_stock_amount_ratio);
            tv_stock_circulation_market = view.findViewById(R.id.tv_stock_circulation_market);
            tv_stock_all_market = view.findViewById(R.id.tv_stock_all_market);
            tv_stock_PE_ratio = view.findViewById(R.id.tv_stock_PE_ratio);
            tv_stock_PB_ratio = view.findViewById(R.id.tv_stock_PB_ratio);
            tv_stock_all_capitalization = view.findViewById(R.id.tv_stock_all_capitalization);
            tv_stock_circulate = view.findViewById(R.id.tv_stock_circulate);
        }
    }


}
