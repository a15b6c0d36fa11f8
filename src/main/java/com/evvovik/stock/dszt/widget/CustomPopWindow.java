package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvovik.android.stock.hsapi.model.CotrunPlateModel;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.wellebex.quotewidget.item.FinancialItem;
import com.wellebex.quotewidget.item.Realtime;

/**
 * PopupWindow made through PopupWindowBuilder. It also fills the quote detail popups
 * (item_pop_stock, item_pop_zhishu_stock, item_pop_plate_stock, item_pop_coturn_stock); each of
 * them holds only some of the fields, so only the views the given layout has are filled.
 */
public class CustomPopWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    private String mSecurityType;
    private OnDisMissLiseter mOnDisMissLiseter;
    private CotrunPlateModel mCotrunPlateModel;

    public CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mIsFocusable);
        // Outside touches only reach the window when it has a background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mIsOutside);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDisMissLiseter != null) {
                    mOnDisMissLiseter.onDismiss();
                }
            }
        });
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /**
     * backView (the dimmed page behind) shows while the popup is open; the dismiss listener set
     * by the caller hides it again.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, View backView) {
        backView.setVisibility(View.VISIBLE);
        return showAsDropDown(anchor, xOff, yOff);
    }

    public boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void invalidate() {
        if (mContentView != null) {
            mContentView.invalidate();
        }
    }

    public void setOnDisMissLiseter(OnDisMissLiseter onDisMissLiseter) {
        mOnDisMissLiseter = onDisMissLiseter;
    }

    public void setCotrunPlateModel(CotrunPlateModel cotrunPlateModel) {
        mCotrunPlateModel = cotrunPlateModel;
    }

    /**
     * 弹出窗的信息
     */
    public void setStockInfo(View contentView, Realtime realtime, float preClosePrice, boolean isFund) {
        setInfo(contentView, realtime, preClosePrice, isFund, false);
    }

    /**
     * An index (securityType 3) has levels, not prices: two decimals, a missing value as "--".
     */
    public void setNewStockInfo(View contentView, Realtime realtime, float preClosePrice, boolean isFund) {
        setInfo(contentView, realtime, preClosePrice, isFund, "3".equals(mSecurityType));
    }

    private void setInfo(View contentView, Realtime realtime, float preClosePrice, boolean isFund, boolean isIndex) {
        setText(contentView, R.id.tv_stock_top, isIndex ? MarketUtil.formatIndexData(realtime.getHighPrice())
                : MarketUtil.getPrice(realtime.getHighPrice(), isFund));//最高
        setText(contentView, R.id.tv_stock_bottom, isIndex ? MarketUtil.formatIndexData(realtime.getLowPrice())
                : MarketUtil.getPrice(realtime.getLowPrice(), isFund));//最低
        TextView top = contentView.findViewById(R.id.tv_stock_top);
        TextView bottom = contentView.findViewById(R.id.tv_stock_bottom);
        // With no latest price or no positive previous close there is no rise or fall to colour.
        if (realtime.getNewPrice() != 0 && preClosePrice > 0) {
            top.setTextColor(TextStyleHelper.getColorByNum(mContext, (float) (realtime.getHighPrice() - preClosePrice)));
            bottom.setTextColor(TextStyleHelper.getColorByNum(mContext, (float) (realtime.getLowPrice() - preClosePrice)));
        } else {
            top.setTextColor(mContext.getResources().getColor(R.color.blk_a));
            bottom.setTextColor(mContext.getResources().getColor(R.color.blk_a));
        }
        setText(contentView, R.id.tv_stock_amount, getUnitNum(realtime.getTotalMoney()));//成交额
        setText(contentView, R.id.tv_stock_limit_up, MarketUtil.getPrice(realtime.getHighLimitPrice(), isFund));//涨停
        setText(contentView, R.id.tv_stock_limit_down, MarketUtil.getPrice(realtime.getLowLimitPrice(), isFund));//跌停
        FinancialItem financial = realtime.getFinancial();
        setText(contentView, R.id.tv_stock_all_capitalization, financial.getTotalShares());//总股本
        setText(contentView, R.id.tv_stock_PE_ratio, financial.getPE());//市盈率
        setText(contentView, R.id.tv_stock_PB_ratio, MarketUtil.getPB(financial.getPBRate()));//市净率
        setText(contentView, R.id.tv_stock_circulate, financial.getCirculationShares());//流通股
        setText(contentView, R.id.tv_stock_circulation_market, financial.getCirculationValue());//流通市值
        setText(contentView, R.id.tv_stock_all_market, financial.getMarketValue());//总市值
        setText(contentView, R.id.tv_stock_amplitude, MarketUtil.getAmplitude(realtime.getAmplitude()));//振幅
        setText(contentView, R.id.tv_stock_appoint_than, NumberUtil.getNumA(realtime.getEntrustRate(), 2) + "%");//委比
        setText(contentView, R.id.tv_stock_amount_ratio, NumberUtil.getNumA(realtime.getVolumeRatio(), 2));//量比
        setText(contentView, R.id.tv_stock_inner_disc, getInOutText(MarketUtil.getInOutNum(realtime.getInside())));//内盘
        setText(contentView, R.id.tv_stock_the_outer, getInOutText(MarketUtil.getInOutNum(realtime.getOutside())));//外盘
        if (mCotrunPlateModel != null) {
            setText(contentView, R.id.tv_stock_after_amount, getUnitNum(mCotrunPlateModel.getmAfterPanelAmount()));//盘后成交量
            setText(contentView, R.id.tv_stock_after_balance, getUnitNum(mCotrunPlateModel.getmAafterPanelBalance()));//盘后成交额
        }
    }

    private static void setText(View contentView, int id, CharSequence text) {
        TextView textView = contentView.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Below 10000 the raw value, then in 万 up to 100000000, above that in 亿.
     */
    private static String getUnitNum(double num) {
        if (num < 10000) {
            return num + "";
        } else if (num < 100000000) {
            return NumberUtil.getNumA(num / 10000, 2) + "万";
        } else {
            return NumberUtil.getNumA(num / 100000000, 2) + "亿";
        }
    }

    /**
     * Inner and outer volume switch to 万 only from 100000; below that the value is cut to an int.
     */
    private static String getInOutText(double num) {
        if (num < 100000) {
            return ((int) num) + "";
        }
        return NumberUtil.getNumA(num / 10000, 2) + "万";
    }

    public interface OnDisMissLiseter {
        void onDismiss();
    }

    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder(Context context, String marketType, String securityType) {
            this(context);
            mCustomPopWindow.mSecurityType = securityType;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mIsFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
