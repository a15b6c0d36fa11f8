/*
 * Displays a panel of quote figures (pre-close, open, high, low, volume, turnover, rise and fall
 * counts, ratios and values) taken from UIPlateListBean events on the default EventBus. The
 * fragment subscribes in onCreate and unsubscribes in onDestroy, so the subscription lasts for the
 * fragment's lifetime, not just its view's. The root view is inflated and bound once and then
 * reused, and on first inflation the latest sticky bean is applied straight away. Each update
 * writes only the fields whose string is non-empty, so a bean that lacks a value leaves the
 * earlier text in place. Prices arrive in hundredths and are divided by 100 before display.
 */
package com.evvovik.stock.dszt.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.netlayer.api.UIPlateListBean;
import com.evvovik.android.stock.style.TextStyleHelper;
import com.evvovik.android.stock.style.autofit.AutoSizeTextView;
import com.evvovik.android.stock.util.DataUtil;
import com.evvovik.android.stock.util.MarketUtil;
import com.evvovik.android.stock.util.NumberUtil;
import com.evvovik.stock.dszt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PagePlateHandicapFragment extends BaseSubPage {
    /**
     * Pre-close price already divided by 100. It is kept between events so high and low can be
     * colored against it. It stays 0 until some bean carries a pre-close.
     */
    private double mPreClosePrice;
    /**
     * Cached inflated layout, so later onCreateView calls return the same tree with its bindings
     * intact.
     */
    private View rootView;

    @BindView(R.id.tv_pre_close) TextView tvPreClose;
    @BindView(R.id.tv_max_price) TextView tvMaxPrice;
    @BindView(R.id.tv_total_amount) TextView tvTotalAmount;
    @BindView(R.id.tv_open_price) TextView tvOpenPrice;
    @BindView(R.id.tv_min_price) TextView tvMinPrice;
    @BindView(R.id.tv_total_money) TextView tvTotalMoney;
    @BindView(R.id.tv_rise_count) TextView tvRiseCount;
    @BindView(R.id.tv_fall_count) TextView tvFallCount;
    @BindView(R.id.tv_up_speed) TextView tvUpSpeed;
    @BindView(R.id.tv_hand_value) TextView tvHandValue;
    @BindView(R.id.tv_amplitude) TextView tvAmplitude;
    @BindView(R.id.tv_appoint_than) TextView tvAppointThan;
    @BindView(R.id.tv_commissioned_buy) TextView tvCommissionedBuy;
    @BindView(R.id.tv_commissioned_sell) TextView tvCommissionedSell;
    @BindView(R.id.tv_flat_plate) TextView tvFlatPlate;
    @BindView(R.id.tv_pe_radio) TextView tvPeRadio;
    @BindView(R.id.tv_circulate_stock) AutoSizeTextView tvCirculateStock;
    @BindView(R.id.tv_total_market) AutoSizeTextView tvTotalMarket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the handler is a sticky subscriber, registering replays any stored bean at once,
        // but rootView is still null here, so nothing is drawn. The explicit call in onCreateView
        // covers that first paint.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_handicap_layout, container, false);
            ButterKnife.bind(this, rootView);
            // getStickyEvent returns null when nothing has been posted yet, and the handler
            // ignores null.
            onEventUIPlateListBean(EventBus.getDefault().getStickyEvent(UIPlateListBean.class));
        }else {
            // A view can have only one parent, so the reused view is detached from its old
            // container before it is returned for re-adding.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Subscribe(sticky = true)
    public void onEventUIPlateListBean(UIPlateListBean listBean){
        // Events can arrive before the view exists, or before any bean exists, and those are
        // skipped.
        if(listBean != null && rootView != null){
            if (!TextUtils.isEmpty(listBean.getPreClose())){
                // Raw value in hundredths, so "1234" becomes 12.34 before it is formatted at
                // precision 2. It is parsed ahead of high and low so they compare against this
                // bean's pre-close.
                mPreClosePrice = Double.parseDouble(listBean.getPreClose());
                mPreClosePrice /= 100;
                tvPreClose.setText(NumberUtil.getNumA(mPreClosePrice, 2));
            }
            if (!TextUtils.isEmpty(listBean.getMin5Chgpct())){
                TextStyleHelper.tvFormatterA(getContext(), tvUpSpeed, listBean.getMin5Chgpct(), false, true, true);
            }
            if (!TextUtils.isEmpty(listBean.getTurnoverRatio())){
                try{
                    // The ratio is scaled to a percent: "0.0123" gives 1.23, shown with a "%"
                    // suffix.
                    Double dd = Double.parseDouble(listBean.getTurnoverRatio()) * 100d;
                    tvHandValue.setText(NumberUtil.getNumA(dd, 2)+"%");
                }catch (NumberFormatException ex){
                    ex.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(listBean.getAmplitude())){
                TextStyleHelper.tvFormatterA(getContext(), tvAmplitude, listBean.getAmplitude(), false, true, true);
            }
            if (!TextUtils.isEmpty(listBean.getEntrustRate())){
                TextStyleHelper.tvFormatterA(getContext(), tvAppointThan, listBean.getEntrustRate(), false, true, true);
            }
            if (!TextUtils.isEmpty(listBean.getBuyAmount())){
                tvCommissionedBuy.setText(MarketUtil.disposeBigData(listBean.getBuyAmount()));
            }
            if (!TextUtils.isEmpty(listBean.getSellAmount())){
                tvCommissionedSell.setText(MarketUtil.disposeBigData(listBean.getSellAmount()));
            }
            if (!TextUtils.isEmpty(listBean.getFlatCount())){
                tvFlatPlate.setText(listBean.getFlatCount());
            }
            if (!TextUtils.isEmpty(listBean.getPeRate())){
                tvPeRadio.setText(listBean.getPeRate());
            }
            if (!TextUtils.isEmpty(listBean.getCirculationValue())){
                tvCirculateStock.setAutoSizeText(MarketUtil.disposeBigData2(listBean.getCirculationValue()));
            }
            if (!TextUtils.isEmpty(listBean.getMarketValue())){
                tvTotalMarket.setAutoSizeText(MarketUtil.disposeBigData2(listBean.getMarketValue()));
            }
            // Stays 0 when no change value is present, and then the open price keeps its current
            // color.
            int colorByNum = 0;
            if(!TextUtils.isEmpty(listBean.getPxChange())){
                // The sign of the change figure picks the open-price color through getColorByNum.
                float openPx = Float.parseFloat(listBean.getPxChange());
                colorByNum = TextStyleHelper.getColorByNum(getContext(), openPx);

            }
            if (!TextUtils.isEmpty(listBean.getOpenPx())){
                Double dayOpenPrice = Double.parseDouble(listBean.getOpenPx());
                dayOpenPrice /= 100;
                tvOpenPrice.setText(NumberUtil.getNumA(dayOpenPrice, 2));
                if(colorByNum != 0){
                    tvOpenPrice.setTextColor(colorByNum);
                }
            }
            if (!TextUtils.isEmpty(listBean.getHighPx())){
                Double dayMaxPrice = Double.parseDouble(listBean.getHighPx());
                dayMaxPrice /= 100;
                tvMaxPrice.setText(NumberUtil.getNumA(dayMaxPrice, 2));
                // The color follows high minus pre-close. With no pre-close received yet,
                // mPreClosePrice is 0, so the difference is the high price itself.
                tvMaxPrice.setTextColor(TextStyleHelper.getColorByNum(getContext(), (float) (dayMaxPrice - mPreClosePrice)));
            }
            if (!TextUtils.isEmpty(listBean.getLowPx())){
                Double dayMinPrice = Double.parseDouble(listBean.getLowPx());
                dayMinPrice /= 100;
                tvMinPrice.setText(NumberUtil.getNumA(dayMinPrice, 2));
                // Same rule as the high price. For example, a low of 9.80 against a pre-close of
                // 10.00 gives -0.20.
                tvMinPrice.setTextColor(TextStyleHelper.getColorByNum(getContext(), (float) (dayMinPrice - mPreClosePrice)));
            }
            if (!TextUtils.isEmpty(listBean.getUpCount())){
                tvRiseCount.setText(listBean.getUpCount());
            }
            if (!TextUtils.isEmpty(listBean.getDownCount())){
                tvFallCount.setText(listBean.getDownCount());
            }
            // Three tiers. Values below 10,000 are shown whole. Values from 10,000 up to
            // 100,000,000 are divided by 10,000 and get 万. Larger values are divided by
            // 100,000,000 and get 亿. For example, 2,345,678 falls in the middle tier and becomes
            // 234.5678 before formatting at precision 2.
            if (!TextUtils.isEmpty(listBean.getBusinessAmount())){
                Double count = Double.parseDouble(listBean.getBusinessAmount());
                if (count < 10000){
                    String format2 = NumberUtil.getNumA(count, 0);
                    tvTotalAmount.setText(DataUtil.formatNumData(format2));
                }else if (count >= 10000 && count < 100000000){
                    count /= 10000;
                    String num = NumberUtil.getNumA(count, 2);
                    tvTotalAmount.setText(DataUtil.formatNumData(num+"万"));
                }else {
                    count /= 100000000;
                    String num = NumberUtil.getNumA(count, 2);
                    tvTotalAmount.setText(DataUtil.formatNumData(num+"亿"));
                }
            }
            // Same tiers as volume. For example, 350,000,000 reaches the last branch and becomes
            // 3.5 with 亿.
            if (!TextUtils.isEmpty(listBean.getBusinessBalance())){
                Double count = Double.parseDouble(listBean.getBusinessBalance());
                if (count < 10000){
                    String format2 = NumberUtil.getNumA(count, 0);
                    tvTotalMoney.setText(DataUtil.formatNumData(format2));
                }else if (count >= 10000 && count < 100000000){
                    count /= 10000;
                    String num = NumberUtil.getNumA(count, 2);
                    tvTotalMoney.setText(DataUtil.formatNumData(num+"万"));
                }else {
                    count /= 100000000;
                    String num = NumberUtil.getNumA(count, 2);
                    tvTotalMoney.setText(DataUtil.formatNumData(num+"亿"));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it EventBus would keep referencing, and
        // delivering to, a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
