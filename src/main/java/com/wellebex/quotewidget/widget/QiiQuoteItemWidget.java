/*
 * Shows one row of a quote list (a stock, index, block or future) as a vertical LinearLayout whose
 * inner layout is chosen by a display-type string. setDisplayType inflates the matching layout,
 * finds whichever text views it holds and fills them with a placeholder string.
 * setRealtimeViewModel then writes name, code, price and change figures into only the views that
 * were found, so the same method serves every layout. Colors come from setColor or
 * setNormalTextColor when given; Integer.MIN_VALUE means unset and falls back to a color resource.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;

import java.util.ArrayList;

/**
 * 行情简单列表的每一项行情
 * 包括单只股票，指数，板块，行业
 * 全都用这一个view来显示
 */
public class QiiQuoteItemWidget  extends LinearLayout {

    //按照以下种类来显示view
    public static final String INDEXTILES = "indexTiles";
    public static final String GMUPAGE = "gmupage";
    public static final String FUTURETILES = "futuretiles";
    public static final String LISTS = "lists";
    // 板块
    public static final String BLOCKTILES = "blockTiles";
    /**
     * Shares the index layout with indexTiles; all type strings are matched ignoring case, so
     * "CUSTOM" behaves the same.
     */
    public static final String CUSTOM = "custom";

    protected TextView mNameTV;
    protected TextView mCodeTV;
    protected TextView mPriceTV;
    protected TextView mChangeTV;//涨跌
    protected TextView mPercentTV;//涨跌幅
    private TextView mFutureName;

    private TextView msMarketTv;
    private TextView msBusi01Tv;
    private TextView msBusi02Tv;

    private TextView mLeadStockName;
    private TextView mLeadStockCode;
    private TextView mLeadStockUpdown;
    private TextView mLeadStockPercent;

    //  标记切图
    private boolean isChangeCharts = false;
    /**
     * inflate with a non-null root returns that root, so this holds the widget itself; being
     * non-null marks that the index or custom layout was chosen, which turns on price coloring.
     */
    private View indexView;
    Context mContext;
    private View quoteListView;
    // 设置颜色
    private int mStockNameColor = Integer.MIN_VALUE;
    private int mStockCodeColor = Integer.MIN_VALUE;
    private int mNormalTextColor = Integer.MIN_VALUE;

    /**
     * Stays null until setDisplayType; a null type matches no branch in initViews and inflates
     * nothing.
     */
    private String mDisplayType;

    /**
     *设置颜色
     * @param stockNameColor
     * @param stockCodeColor
     * @param normalTextColor
     */
    public void setColor(int stockNameColor, int stockCodeColor, int normalTextColor){
        // Only later calls to setRealtimeViewModel and setFuctureShowName read these colors; text
        // already shown keeps its color until the next update.
        this.mStockNameColor = stockNameColor;
        this.mStockCodeColor = stockCodeColor;
        this.mNormalTextColor = normalTextColor;
    }

    public QiiQuoteItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QiiQuoteItemWidget(Context context) {
        super(context);
    }

    //外部设置展现样式
    public void setDisplayType(String mDisplayType) {
        // Must run before setRealtimeViewModel, because the constructors inflate nothing and every
        // view field stays null until initViews runs.
        this.mDisplayType = mDisplayType;
        initViews(this.getContext());
    }

    /**
     * When true, setRealtimeViewModel keeps the current text color of the change and percent views
     * instead of applying the up/down color.
     */
    public void setIsChangeCharts(boolean isChangeCharts) {
        this.isChangeCharts = isChangeCharts;
    }

    private void initViews(Context context){
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // The future layout only gets its name view; the quote lookups and placeholder text below
        // are skipped for this type.
        if(FUTURETILES.equalsIgnoreCase(mDisplayType)){
            inflate(context, QWResUtil.getLayout(context, "hlqb_widget_qii_quote_future_list_item"), this);
            mFutureName = findViewById(QWResUtil.getID(context, "hlqb_future_list_item_display_tv"));
        }else {
            if(INDEXTILES.equalsIgnoreCase(mDisplayType) || CUSTOM.equalsIgnoreCase(mDisplayType)){
                indexView = inflate(context, QWResUtil.getLayout(context, "hlqb_widget_qii_quote_item"), this);
            }else if(BLOCKTILES.equalsIgnoreCase(mDisplayType)){
                inflate(context, QWResUtil.getLayout(context, "hlqb_widget_qii_quote_block_item"), this);
                mLeadStockName = findViewById(QWResUtil.getID(context, "lead_stock_name"));
                mLeadStockCode = findViewById(QWResUtil.getID(context, "lead_stock_code"));
                mLeadStockUpdown = findViewById(QWResUtil.getID(context, "lead_stock_price_change"));
                mLeadStockPercent = findViewById(QWResUtil.getID(context, "lead_stock_change_percent"));
            }else if(LISTS.equalsIgnoreCase(mDisplayType)){
                quoteListView = inflate(context, QWResUtil.getLayout(context, "hlqb_widget_qii_quote_list_item"), this);
                msMarketTv = findViewById(QWResUtil.getID(context,"MyStockMarketTv"));
                msBusi01Tv = findViewById(QWResUtil.getID(context,"MyStockBusiIcon1"));
                msBusi02Tv = findViewById(QWResUtil.getID(context,"MyStockBusiIcon2"));
            }

            // Only the index, custom, block and list types inflate a layout before these lookups.
            // For any other type they find nothing and the views stay null.
            mNameTV = findViewById(QWResUtil.getID(context, "stock_name"));
            mCodeTV = findViewById(QWResUtil.getID(context, "stock_code"));
            mPriceTV = findViewById(QWResUtil.getID(context, "stock_price"));
            mChangeTV = findViewById(QWResUtil.getID(context, "quote_updown"));
            mPercentTV = findViewById(QWResUtil.getID(context, "quote_updown_percent"));

            initText();
        }
    }

    /**
     * 初始化数据为占位文本
     */
    private void initText(){
        // Name, price, change and percent get the placeholder in the normal color; the code view
        // is left as the layout defines it.
        int textColor = getNormalTextColor();
        int text = QWResUtil.getStringId(getContext(), "hlqb_qii_quote_price_null");

        if(mNameTV != null) {
            mNameTV.setText(text);
            mNameTV.setTextColor(textColor);
        }
        if(mPriceTV != null) {
            mPriceTV.setText(text);
            mPriceTV.setTextColor(textColor);
        }
        if(mChangeTV != null) {
            mChangeTV.setText(text);
            mChangeTV.setTextColor(textColor);
        }
        if(mPercentTV != null) {
            mPercentTV.setText(text);
            mPercentTV.setTextColor(textColor);
        }

        // The four lead-stock views are found together only in the blockTiles branch, so a
        // non-null name view means the other three were looked up as well.
        if(mLeadStockName != null){
            mLeadStockName.setText(text);
            mLeadStockCode.setText(text);
            mLeadStockUpdown.setText(text);
            mLeadStockPercent.setText(text);
        }
    }

    /**
     * 设置实时行情
     * @param viewModel
     * @param fieldKey
     *
     */
    public void setRealtimeViewModel(RealtimeViewModel viewModel, String fieldKey){
        // A null model or a model without a stock returns early and leaves the placeholder or
        // previous values on screen.
        if(viewModel == null) {
            return;
        }
        Stock s = viewModel.getStock();
        if(s == null) {
            return;
        }

        if(indexView != null) {
            // Clears the background of this widget itself, since indexView is the inflate root.
            indexView.setBackgroundDrawable(null);
        }

        String text = s.getStockName();
        if(text != null) {
            text = text.trim();
        }
        // Both branches cut names longer than 6 characters the same way, e.g. "Shanghai Composite"
        // becomes "Shangh..."; a null or blank name is passed on unchanged and set as the text.
        if(!TextUtils.isEmpty(text)) {
            if (QWQuoteBase.isBlock(s) || QWQuoteBase.isHkBlock(s) || QWQuoteBase.isIndex(s) || QWQuoteBase.isFuture(s)) {
                if(text.length() > 6) {
                    text = text.substring(0, 6) + "...";
                }
            } else {
                if(text.length() > 6) {
                    text = text.substring(0, 6) + "...";
                }
            }
        }
        if(mNameTV != null) {
            mNameTV.setText(text);
            if(mStockNameColor != Integer.MIN_VALUE){
                mNameTV.setTextColor(mStockNameColor);
            }
        }
        if(mCodeTV != null) {
            mCodeTV.setText(QWQuoteBase.getDisplayCode(s));
            try{
                if(mStockCodeColor != Integer.MIN_VALUE){
                    mCodeTV.setTextColor(mStockCodeColor);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        double newPrice = viewModel.getNewPrice();
        double preclosePrice = viewModel.getPreClosePrice();
        // Computed once from the new and previous close prices and reused for price, percent and
        // change text.
        int color = QWColorUtils.getColor(newPrice, preclosePrice);

        if(mPriceTV != null) {
            mPriceTV.setText(QWFormatUtils.formatPrice(s, newPrice));

            // Only the index and custom layouts color the price by movement; the other layouts
            // show it in the normal text color.
            if(indexView != null) {
                mPriceTV.setTextColor(color);
            } else {
                mPriceTV.setTextColor(getNormalTextColor());
            }
        }
        //设置市场、和业务标示数据显示
        if (msMarketTv!=null){
            QWQuoteBase.setMarketFlag(getContext().getResources(), msMarketTv, s);
        }
        if (msBusi01Tv!=null && msBusi02Tv!=null){
            QWQuoteBase.setBusiFlag(getContext().getResources(), msBusi01Tv, msBusi02Tv, s);
        }

        if(mPercentTV != null) {
            String display = null;
            // fieldKey picks what the percent view shows: price change or changed-hand ratio when
            // it maps to that sort type, otherwise the change percent. An empty key, an unmapped
            // key or any other sort type all fall back to the percent.
            if(!TextUtils.isEmpty(fieldKey)) {
                QWQuoteBase.SORT sort = QWQuoteBase.getSortType(fieldKey);
                if(sort != null) {
                    if(sort == QWQuoteBase.SORT.PRICE_CHANGE_PERCENT) {
                        display = viewModel.getPriceChangePercent();
                    } else if(sort == QWQuoteBase.SORT.PRICE_CHANGE) {
                        display = viewModel.getPriceChange();
                    } else if(sort == QWQuoteBase.SORT.CHANGE_HAND_RADIO) {
                        display = viewModel.getChangedHandRatio();
                    } else {
                        display = viewModel.getPriceChangePercent();
                    }
                } else {
                    display = viewModel.getPriceChangePercent();
                }
            } else {
                display = viewModel.getPriceChangePercent();
            }
            mPercentTV.setText(display);
            // The percent and change views are colored only when isChangeCharts is false.
            if(!isChangeCharts){
                mPercentTV.setTextColor(color);
            }
        }
        if(mChangeTV != null) {
            mChangeTV.setText(viewModel.getPriceChange());
            if(!isChangeCharts){
                mChangeTV.setTextColor(color);
            }
        }
        if(mLeadStockName != null){
            ArrayList<Realtime> list = viewModel.getRiseLeadingStocks();
            // Only the first rising leader is shown; a null or empty list leaves the lead views
            // with their placeholder or previous values.
            if(list != null && !list.isEmpty()) {
                getResources().getColor(QWResUtil.getColorId(getContext(), "hlqb_qii_quote_label"));
                Realtime realtime = list.get(0);

                String leadingName = realtime.getName();
                if(leadingName != null) {
                    leadingName = leadingName.trim();
                }
                if(!TextUtils.isEmpty(leadingName) && leadingName.length() > 6) {
                    leadingName = leadingName.substring(0, 6) + "...";
                }
                mLeadStockName.setText(leadingName);

                mLeadStockCode.setText(realtime.getCode());
                double p = realtime.getNewPrice();
                // The leader's price is formatted with the row's own Stock, not one built from the
                // leader.
                mLeadStockUpdown.setText(QWFormatUtils.formatPrice(s, p));
                mLeadStockPercent.setText(realtime.getPriceChangePrecent());

                int nColor = getNormalTextColor();
                mLeadStockName.setTextColor(nColor);
                mLeadStockCode.setTextColor(nColor);
                mLeadStockUpdown.setTextColor(nColor);
                mLeadStockPercent.setTextColor(nColor);
            }
        }

    }

    public void setNormalTextColor(int color){
        mNormalTextColor = color;
    }

    /**
     * With no explicit color, the resource color is looked up again on every call.
     */
    private int getNormalTextColor(){
        if(mNormalTextColor != Integer.MIN_VALUE){
            return mNormalTextColor;
        }
        return getContext().getResources().getColor(QWResUtil.getColorId(getContext(), "hlqb_qii_quote_nomal_text_color"));
    }

    public void setFuctureShowName(String name) {
        // Only the futuretiles type sets mFutureName, so for other types this does nothing.
        if(mFutureName != null) {
            mFutureName.setText(name);
            if(mStockNameColor != Integer.MIN_VALUE){
                mFutureName.setTextColor(mStockNameColor);
            }
        }
    }

}
