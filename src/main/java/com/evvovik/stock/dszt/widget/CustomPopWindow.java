/*
 * Wraps a PopupWindow that the nested builder configures. The builder writes the size, content
 * view, focus and outside-touch flags into a fresh instance, and create() builds the PopupWindow
 * from them, so show calls need an instance that came from create(). A dismiss listener hides the
 * optional backdrop view and then notifies the caller's listener. The two fill methods write quote
 * values into TextViews looked up by id in a given view; setNewStockInfo also uses the model
 * stored by setCotrunPlateModel.
 */
package com.evvovik.stock.dszt.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvovik.android.stock.hsapi.model.CotrunPlateModel;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;
import com.wellebex.quotewidget.item.Realtime;

/**
 * Drop-down popup built with {@link PopupWindowBuilder}; the quote pages use it for the detail
 * fields of a stock (setStockInfo / setNewStockInfo fill whichever fields the popup's layout has).
 */
public class CustomPopWindow {
    private final Context mContext;
    /**
     * Null until build() runs; showAsDropDown before that throws NullPointerException.
     */
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mWidth, mHeight;
    private boolean mFocusable, mOutsideTouchable;
    private OnDisMissLiseter mOnDisMissLiseter;
    /**
     * Backdrop shown while the popup is open, kept so the dismiss listener can hide it again.
     */
    private View mBackView;
    private CotrunPlateModel cotrunPlateModel;

    public interface OnDisMissLiseter {
        void onDismiss();
    }

    public CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // PopupWindow needs a background to dismiss on outside touches and the back key on older
        // platforms; this one is fully transparent, so only the content shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Runs on every dismissal, whether it comes from dissmiss(), an outside touch or the back
        // key, so the backdrop is hidden afterwards in each case.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mBackView != null) {
                    mBackView.setVisibility(View.GONE);
                }
                if (mOnDisMissLiseter != null) {
                    mOnDisMissLiseter.onDismiss();
                }
            }
        });
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /** Opens the popup under anchor with backView shown behind it, or closes it when open. */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, View backView) {
        // Works as a toggle: a second call closes the popup, and the dismiss listener then hides
        // the backdrop.
        if (mPopupWindow.isShowing()) {
            dissmiss();
        } else {
            mBackView = backView;
            if (backView != null) {
                backView.setVisibility(View.VISIBLE);
            }
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dissmiss() {
        // Guarded, so calling this while closed, or before build(), does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnDisMissLiseter(OnDisMissLiseter onDisMissLiseter) {
        mOnDisMissLiseter = onDisMissLiseter;
    }

    public void invalidate() {
        if (mContentView != null) {
            mContentView.invalidate();
        }
    }

    public void setCotrunPlateModel(CotrunPlateModel model) {
        cotrunPlateModel = model;
    }

    public void setStockInfo(View view, Realtime realtime, float preClosePrice, boolean isFund) {
        setText(view, R.id.tv_stock_top, MarketUtil.getPrice(realtime.getHighPrice(), isFund));
        setText(view, R.id.tv_stock_bottom, MarketUtil.getPrice(realtime.getLowPrice(), isFund));
        TextView top = view.findViewById(R.id.tv_stock_top);
        TextView bottom = view.findViewById(R.id.tv_stock_bottom);
        // Prices are colored only when there is a latest price and a positive previous close. The
        // color comes from TextStyleHelper for the high's or low's difference from that close; for
        // example, a high of 10.5 over a close of 10 passes 0.5.
        if (realtime.getNewPrice() != 0 && preClosePrice > 0) {
            if (top != null) top.setTextColor(TextStyleHelper.getColorByNum(mContext, (float) (realtime.getHighPrice() - preClosePrice)));
            if (bottom != null) bottom.setTextColor(TextStyleHelper.getColorByNum(mContext, (float) (realtime.getLowPrice() - preClosePrice)));
        } else {
            int neutral = mContext.getResources().getColor(R.color.blk_a);
            if (top != null) top.setTextColor(neutral);
            if (bottom != null) bottom.setTextColor(neutral);
        }
        setText(view, R.id.tv_stock_amount, formatMoney(realtime.getTotalMoney()));
        setText(view, R.id.tv_stock_limit_up, MarketUtil.getPrice(realtime.getHighLimitPrice(), isFund));
        setText(view, R.id.tv_stock_limit_down, MarketUtil.getPrice(realtime.getLowLimitPrice(), isFund));
        setText(view, R.id.tv_stock_amplitude, MarketUtil.getAmplitude(realtime.getAmplitude()));
        setText(view, R.id.tv_stock_amount_ratio, NumberUtil.getNumA(realtime.getVolumeRatio(), 2));
        // Financial fields are written only when the quote carries them; otherwise those views
        // keep their earlier text.
        if (realtime.getFinancial() != null) {
            setText(view, R.id.tv_stock_all_capitalization, realtime.getFinancial().getTotalShares());
            setText(view, R.id.tv_stock_PE_ratio, realtime.getFinancial().getPE());
            setText(view, R.id.tv_stock_PB_ratio, MarketUtil.getPB(realtime.getFinancial().getPBRate()));
            setText(view, R.id.tv_stock_circulate, realtime.getFinancial().getCirculationShares());
            setText(view, R.id.tv_stock_circulation_market, realtime.getFinancial().getCirculationValue());
            setText(view, R.id.tv_stock_all_market, realtime.getFinancial().getMarketValue());
        }
        // Inside and outside volumes pass through MarketUtil.getInOutNum before they are
        // formatted.
        setText(view, R.id.tv_stock_inner_disc, formatVolume(MarketUtil.getInOutNum(realtime.getInside())));
        setText(view, R.id.tv_stock_the_outer, formatVolume(MarketUtil.getInOutNum(realtime.getOutside())));
    }

    /** As setStockInfo, plus the after-hours amount and turnover of STAR-board stocks. */
    public void setNewStockInfo(View view, Realtime realtime, float preClosePrice, boolean isFund) {
        setStockInfo(view, realtime, preClosePrice, isFund);
        // With no model set, only the fields shared with setStockInfo are filled.
        if (cotrunPlateModel != null) {
            setText(view, R.id.tv_stock_after_amount, formatVolume(cotrunPlateModel.getmAfterPanelAmount()));
            setText(view, R.id.tv_stock_after_balance, formatMoney(cotrunPlateModel.getmAafterPanelBalance()));
        }
    }

    private static String formatMoney(double money) {
        // Under 10,000 the plain double is shown, such as "5000.0". Up to 100,000,000 the value is
        // divided by 10,000 and given that unit, so 25,000,000 passes 2500 to NumberUtil.getNumA.
        // Larger values are divided by 100,000,000.
        if (money < 10000) {
            return money + "";
        } else if (money < 100000000) {
            return NumberUtil.getNumA(money / 10000, 2) + "万";
        }
        return NumberUtil.getNumA(money / 100000000, 2) + "亿";
    }

    private static String formatVolume(double volume) {
        // Below 100,000 the volume is truncated to an int, so 99999.7 shows "99999". From 100,000
        // up it is divided by 10,000, so 150,000 passes 15 to getNumA.
        if (volume < 100000) {
            return ((int) volume) + "";
        }
        return NumberUtil.getNumA(volume / 10000, 2) + "万";
    }

    private static void setText(View view, int id, String text) {
        // Ids missing from the layout are skipped, so one method can fill popups whose layouts
        // have different sets of fields.
        TextView tv = view.findViewById(id);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * Writes straight into the private fields of the one instance it holds, which create() then
     * returns.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;
        private final String marketType;
        private final String securityType;

        public PopupWindowBuilder(Context context) {
            this(context, null, null);
        }

        public PopupWindowBuilder(Context context, String marketType, String securityType) {
            mCustomPopWindow = new CustomPopWindow(context);
            this.marketType = marketType;
            this.securityType = securityType;
        }

        /**
         * The sizes go straight to the PopupWindow constructor, so layout constants such as
         * WRAP_CONTENT work as well as pixel values.
         */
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
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Builds the PopupWindow from the fields collected so far; setters called after this no
         * longer reach the window already made.
         */
        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
