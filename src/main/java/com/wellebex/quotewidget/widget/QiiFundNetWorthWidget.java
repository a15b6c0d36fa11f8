/*
 * Hosts one fund net-worth chart child inside a horizontal LinearLayout and feeds it a
 * FundNetWorthViewModel. setViewType must run first, because it creates the child that
 * setFundNetWorthViewModel, setIsDrawAxisInside and the event setter use. A caller sets the stock,
 * asks isNeedLoadFundNetWorthData whether a fetch is needed, and passes the response JSON to
 * parserFundNetWorth, which builds the item list and redraws. The last parsed list and the
 * serialized stock it belongs to live in static fields shared by every instance. A later widget
 * given the same stock can then redraw from them through setStock without parsing again.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.item.StockFundNetWorth;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.wellebex.quotewidget.viewmodel.FundNetWorthViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金净值 图表
 */

public class QiiFundNetWorthWidget extends LinearLayout {

    private QwFundNetWorthView mQwFundNetWorthView;
    private FundNetWorthViewModel mFundNetWorthViewModel;
    private Stock mStock;
    /**
     * Shared cache of the last parsed items, stored in reverse of the response order; only
     * parserFundNetWorth writes it, and only after its whole loop finishes.
     */
    private static ArrayList<StockFundNetWorth.Item> sFundNetWorthLists;
    /**
     * Serialized form of the stock that sFundNetWorthLists belongs to; it is compared with
     * QWQuoteBase.serializeStock to decide whether the cache applies.
     */
    private static String sStockString;

    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public void setStock(Stock s) {
        mStock = s;
        // The stock is stored even when the cache misses, because parserFundNetWorth reads it
        // later; on a miss or an empty cache nothing is drawn here.
        if (mStock != null && QWQuoteBase.serializeStock(mStock).equals(sStockString)) {
            if (sFundNetWorthLists != null && sFundNetWorthLists.size() > 0) {
                // 无需去服务器请求数据
                StockFundNetWorth.Data data = new StockFundNetWorth.Data();
                data.setFundNetWorthItems(sFundNetWorthLists);
                mFundNetWorthViewModel = new FundNetWorthViewModel();
                mFundNetWorthViewModel.setStock(s);
                mFundNetWorthViewModel.setFundNetWorthData(data);
                // Requires setViewType to have run, or the chart child is still null.
                setFundNetWorthViewModel(mFundNetWorthViewModel);
                invalidate();
            }
        }
    }

    /**
     * Uses the same test as setStock: it returns false only when the current stock matches the
     * cached one and the cached list is non-empty, and a null stock always needs loading.
     */
    public boolean isNeedLoadFundNetWorthData(){
        if (mStock != null && QWQuoteBase.serializeStock(mStock).equals(sStockString)) {
            if (sFundNetWorthLists != null && sFundNetWorthLists.size() > 0) {
                return false;
            }
        }
        return true;
    }

    public QiiFundNetWorthWidget(Context context) {
        this(context, null);
    }

    public QiiFundNetWorthWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setFundNetWorthViewModel(FundNetWorthViewModel viewModel) {
        mQwFundNetWorthView.setFundNetWorthViewModel(viewModel);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Each call creates a new chart and adds it so that it fills the widget; touchable selects the
     * subclass that supports setFundNetWorthEvent.
     */
    public void setViewType(boolean isTouchable) {
        if (isTouchable) {
            mQwFundNetWorthView = new QwFundNetWorthTouchableView(getContext());
            addView(mQwFundNetWorthView, layoutParams);
        } else {
            mQwFundNetWorthView = new QwFundNetWorthView(getContext());
            addView(mQwFundNetWorthView, layoutParams);
        }
    }

    public void setFundNetWorthEvent(QwFundNetWorthTouchableView.IFundNetWorthEvent event) {
        QwFundNetWorthTouchableView mQwFundNetWorthTouchableView = null;
        // With a non-touchable chart the event is dropped.
        if (mQwFundNetWorthView instanceof QwFundNetWorthTouchableView) {
            mQwFundNetWorthTouchableView = (QwFundNetWorthTouchableView) mQwFundNetWorthView;
        }
        if (mQwFundNetWorthTouchableView != null) {
            mQwFundNetWorthTouchableView.setFundNetWorthEvent(event);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Redraws the chart child as well; the null check covers calls made before setViewType.
        if (mQwFundNetWorthView != null) {
            mQwFundNetWorthView.invalidate();
        }
    }

    public void setIsDrawAxisInside(boolean b) {
        mQwFundNetWorthView.mIsDrawAxisInside = b;
    }

    /**
     * Returns 0 when the key is missing or not numeric, since org.json's getDouble throws
     * JSONException in those cases; absent fields become zero values and the item is still kept.
     */
    private double getDoubleValueFromJSON(JSONObject itemObject, String key) {
        double value = 0;
        try {
            value = itemObject.getDouble(key);
        } catch (JSONException e) {
        }
        return value;
    }

    public void parserFundNetWorth(JSONObject jsonObject) {
        // Key of this fund's array inside the response: stock code, a dot, then the market
        // abbreviation. mStock must already be set.
        String fullCode = mStock.getStockcode() + "." + QWQuoteBase.getAbbreviationMarketType(mStock.getCodeType());
        mFundNetWorthViewModel = new FundNetWorthViewModel();
        StockFundNetWorth.Data data = new StockFundNetWorth.Data();
        if (jsonObject != null && jsonObject.has("data")) {
            try {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // Only the first element of data and of the fixed-key array is read; an empty
                // array throws and is caught below.
                JSONObject dataObject = dataArray.getJSONObject(0);
                JSONArray array2 = dataObject.getJSONArray("20201001");
                if (array2 != null) {
                    JSONObject itemObject2 = array2.getJSONObject(0);
                    JSONArray fundNetWorthArr = itemObject2.getJSONArray(fullCode);
                    if (fundNetWorthArr != null) {
                        int length = fundNetWorthArr.length();
                        ArrayList<StockFundNetWorth.Item> fundNetWorthLists = new ArrayList<>(length);
                        JSONObject itemObject;
                        for (int i = 0; i < length; i++) {
                            itemObject = fundNetWorthArr.getJSONObject(i);
                            if (itemObject != null) {
                                StockFundNetWorth.Item fundNetWorth = new StockFundNetWorth.Item();
                                fundNetWorth.setUnitNetValue(getDoubleValueFromJSON(itemObject, "unit_nv"));
                                fundNetWorth.setAddUpUnitNetValue(getDoubleValueFromJSON(itemObject, "a_unit_nv"));
                                fundNetWorth.setLatestWeeklyYield(getDoubleValueFromJSON(itemObject, "latest_weekly_yield"));
                                fundNetWorth.setDailyProfit(getDoubleValueFromJSON(itemObject, "daily_profit"));
                                if (itemObject.has("end_date")) {
                                    fundNetWorth.setEndDate(QWQuoteBase.getFundNetWorthTime(itemObject.getString("end_date")));
                                } else {
                                    fundNetWorth.setEndDate(null);
                                }
                                // Inserting at index 0 reverses the response order, so items A, B,
                                // C are stored as C, B, A.
                                fundNetWorthLists.add(0, fundNetWorth);
                            }
                        }
                        // The cache is replaced only after every item has parsed, so a failure
                        // mid-array leaves the previous cache in place.
                        sFundNetWorthLists = fundNetWorthLists;
                        sStockString = QWQuoteBase.serializeStock(mStock);
                        data.setFundNetWorthItems(fundNetWorthLists);
                    }
                }
            } catch (Exception e) {
                // On any failure data carries no items, yet the model is still set and the view
                // redrawn.
                e.printStackTrace();
            }
        }
        mFundNetWorthViewModel.setFundNetWorthData(data);
        mFundNetWorthViewModel.setStock(mStock);
        setFundNetWorthViewModel(mFundNetWorthViewModel);
        invalidate();
    }

}
