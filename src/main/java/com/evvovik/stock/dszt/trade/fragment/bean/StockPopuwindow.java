/*
 * Builds a popup that summarises one stock quote: high, low, limit prices, turnover, inner and
 * outer volume and several financial figures. The constructor inflates item_pop_stock once and
 * wraps it in a separately built CustomPopWindow. Callers show that window through
 * getCustomPopWindow and feed quotes through addData. addData stores the Realtime, refills the
 * shared view through setStockInfo and then invalidates the window. Colours for high and low
 * depend on the previous close given at construction.
 */
package com.evvovik.stock.dszt.trade.fragment.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.widget.CustomPopWindow;
import com.wellebex.quotewidget.item.Realtime;

public class StockPopuwindow extends CustomPopWindow {
    /**
     * Fixed at construction and used as the reference for colouring high and low; zero or a
     * negative value means there is no reference.
     */
    private float preClosePrice;
    private CustomPopWindow mCustomPopWindow;
    private Context context;
    /**
     * Inflated once and shared by the popup window and by every setStockInfo call.
     */
    private View view;
    private Realtime realtime;
    private boolean isFund;

    public StockPopuwindow(Context context, float preClosePrice, boolean isFund) {
        super(context);
        this.context=context;
        this.preClosePrice = preClosePrice;
        this.isFund = isFund;
        // Inflated with a null parent, so the window's size comes from the builder below rather
        // than from a parent layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_pop_stock, null);
        initPopuwindow();
    }

    private void initPopuwindow() {
        // The window shown to the user is this built instance, not the StockPopuwindow object
        // itself. It is full width and 210dp tall, converted to pixels, and it is focusable and
        // closes on an outside touch.
        mCustomPopWindow = new PopupWindowBuilder(context)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipTopx(context, 210f))
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    public CustomPopWindow getCustomPopWindow() {
        return mCustomPopWindow;
    }

    /**
     * realtime must not be null, because setStockInfo dereferences it directly.
     */
    public void addData(Realtime realtime) {
        //设置盘口信息
        this.realtime = realtime;
        setStockInfo(view, realtime);
        mCustomPopWindow.invalidate();
    }


    public void setStockInfo(View view, Realtime realtime) {
        // Creates a fresh holder on each call, so every view is looked up again by id within view.
        PopuViewHolder viewHolder = new PopuViewHolder(view);
        viewHolder.tv_stock_top.setText(MarketUtil.getPrice(realtime.getHighPrice(), isFund));//今日最高
        viewHolder.tv_stock_bottom.setText(MarketUtil.getPrice(realtime.getLowPrice(), isFund));//今日最低
        // When the new price is 0 or the previous close is not positive, both high and low get the
        // neutral colour blk_a. Otherwise each is coloured by its difference from the previous
        // close; for example, with a previous close of 10.00, a high of 10.50 passes +0.50 and a
        // low of 9.80 passes -0.20 to getColorByNum.
        if (realtime.getNewPrice() != 0) {
            if (preClosePrice <= 0) {
                viewHolder.tv_stock_top.setTextColor(context.getResources().getColor(R.color.blk_a));
                viewHolder.tv_stock_bottom.setTextColor(context.getResources().getColor(R.color.blk_a));
            } else {
                viewHolder.tv_stock_top.setTextColor(TextStyleHelper.getColorByNum(context, (float) (realtime.getHighPrice() - preClosePrice)));//今日最高
                viewHolder.tv_stock_bottom.setTextColor(TextStyleHelper.getColorByNum(context, (float) (realtime.getLowPrice() - preClosePrice)));//今日最低
            }

        } else {
            viewHolder.tv_stock_top.setTextColor(context.getResources().getColor(R.color.blk_a));
            viewHolder.tv_stock_bottom.setTextColor(context.getResources().getColor(R.color.blk_a));
        }
        // Turnover below 10000 is shown as the raw double, so 5000 becomes "5000.0". From 10000 up
        // to 100,000,000 it is divided by 10000 and gets the 万 suffix, so 2,500,000 becomes 250
        // before formatting. At 100,000,000 and above it is divided by 100,000,000 and gets 亿.
        // Both scaled branches format the value to two places with getNumA and then pass it
        // through getNum2.
        double num = realtime.getTotalMoney();
        if (num < 10000) {
            viewHolder.tv_stock_amount.setText(num + "");//成交额
        } else {
            if (num >= 10000 && num < 100000000) {
                String str = NumberUtil.getNumA((num / 10000), 2);
                viewHolder.tv_stock_amount.setText(NumberUtil.getNum2(str) + "万");//成交额
            } else {
                String str = NumberUtil.getNumA((num / 100000000), 2);
                viewHolder.tv_stock_amount.setText(NumberUtil.getNum2(str) + "亿");//成交额
            }
        }

        viewHolder.tv_stock_limit_up.setText(MarketUtil.getPrice(realtime.getHighLimitPrice(), isFund));//涨停
        viewHolder.tv_stock_limit_down.setText(MarketUtil.getPrice(realtime.getLowLimitPrice(), isFund));//跌停
        // The financial figures are set as returned, so their text format comes from the
        // Realtime's financial object.
        viewHolder.tv_stock_all_capitalization.setText(realtime.getFinancial().getTotalShares());//总股本
        viewHolder.tv_stock_PE_ratio.setText(realtime.getFinancial().getPE());//静态市盈率
        viewHolder.tv_stock_PB_ratio.setText(MarketUtil.getPB(realtime.getFinancial().getPBRate()));//市净率
        viewHolder.tv_stock_circulate.setText(realtime.getFinancial().getCirculationShares());//流通股
        viewHolder.tv_stock_circulation_market.setText(realtime.getFinancial().getCirculationValue());//流通市值
        viewHolder.tv_stock_all_market.setText(realtime.getFinancial().getMarketValue());//总市值
        viewHolder.tv_stock_amplitude.setText(MarketUtil.getAmplitude(realtime.getAmplitude()));//振幅
        viewHolder.tv_stock_amount_ratio.setText(NumberUtil.getNumA(realtime.getVolumeRatio(), 2));//量比

        // Inner and outer volume use a threshold of 100000 after getInOutNum. Below it the value
        // is truncated to an int, so 85432.7 becomes "85432". At or above it the value is divided
        // by 10000, formatted to two places and gets 万, so 123456 becomes 12.3456 before
        // formatting.
        double inner = MarketUtil.getInOutNum(realtime.getInside());
        if (inner < 100000)
            viewHolder.tv_stock_inner_disc.setText((int) inner + "");//内盘
        else if (inner >= 100000) {
            String str = NumberUtil.getNumA(inner / 10000.0, 2);
            viewHolder.tv_stock_inner_disc.setText(NumberUtil.getNum2(str) + "万");//内盘
        }
        double outside = MarketUtil.getInOutNum(realtime.getOutside());
        if (outside < 100000)
            viewHolder.tv_stock_the_outer.setText((int) outside + "");//外盘
        else if (outside >= 100000) {
            String str = NumberUtil.getNumA(outside / 10000.0, 2);
            viewHolder.tv_stock_the_outer.setText(NumberUtil.getNum2(str) + "万");//外盘
        }
    }


    /**
     * tv_stock_top and tv_stock_bottom are cast to AutoSizeTextView, so the layout must use that
     * class for those ids or the cast throws.
     */
    public class PopuViewHolder {
        private View view;
        TextView tv_stock_limit_down;
        TextView tv_stock_limit_up;
        AutoSizeTextView tv_stock_bottom;//最低
        AutoSizeTextView tv_stock_top;//最高
        TextView tv_stock_inner_disc;//内盘
        TextView tv_stock_the_outer;//外盘
        TextView tv_stock_amount;//成交额
        TextView tv_stock_amplitude;//振幅
        TextView tv_stock_appoint_than;//委比
        TextView tv_stock_amount_ratio;//量比
        TextView tv_stock_circulation_market;//流通市值
        TextView tv_stock_all_market;//总市值
        TextView tv_stock_PE_ratio;//静态市盈率
        TextView tv_stock_PB_ratio;//市净率
        TextView tv_stock_all_capitalization;//总股本
        TextView tv_stock_circulate;//流通股本


        public PopuViewHolder(View view) {
            this.view = view;
            initView();
        }

        /**
         * findViewById returns null for an id that is not under view, and a later setText on that
         * field would then throw.
         */
        private void initView() {
            tv_stock_top = (AutoSizeTextView) view.findViewById(R.id.tv_stock_top);
            tv_stock_bottom = (AutoSizeTextView) view.findViewById(R.id.tv_stock_bottom);
            tv_stock_limit_up = (TextView) view.findViewById(R.id.tv_stock_limit_up);
            tv_stock_limit_down = (TextView) view.findViewById(R.id.tv_stock_limit_down);
            tv_stock_inner_disc = (TextView) view.findViewById(R.id.tv_stock_inner_disc);
            tv_stock_the_outer = (TextView) view.findViewById(R.id.tv_stock_the_outer);
            tv_stock_amount = (TextView) view.findViewById(R.id.tv_stock_amount);
            tv_stock_amplitude = (TextView) view.findViewById(R.id.tv_stock_amplitude);
            tv_stock_appoint_than = (TextView) view.findViewById(R.id.tv_stock_appoint_than);
            tv_stock_amount_ratio = (TextView) view.findViewById(R.id.tv_stock_amount_ratio);
            tv_stock_circulation_market = (TextView) view.findViewById(R.id.tv_stock_circulation_market);
            tv_stock_all_market = (TextView) view.findViewById(R.id.tv_stock_all_market);
            tv_stock_PE_ratio = (TextView) view.findViewById(R.id.tv_stock_PE_ratio);
            tv_stock_PB_ratio = (TextView) view.findViewById(R.id.tv_stock_PB_ratio);
            tv_stock_all_capitalization = (TextView) view.findViewById(R.id.tv_stock_all_capitalization);
            tv_stock_circulate = (TextView) view.findViewById(R.id.tv_stock_circulate);
        }
    }

}
