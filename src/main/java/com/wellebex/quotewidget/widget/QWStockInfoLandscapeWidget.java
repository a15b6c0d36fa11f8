/*
 * Shows a stock's name, code, last price, change and change percent, together with a grid of
 * labelled statistics whose labels come from the caller. setDisplayProperty must run first: it
 * stores the label array, inflates the layout, looks up the views, sizes the grid for two rows,
 * and fills everything with "--". setViewModel then copies values and colors from a
 * RealtimeViewModel. disposeRightInfomation refills the shared list of key/value maps through
 * getContent and installs a new GridViewAdapter, which draws each map as one cell.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：行情上下的信息显示控件
 */
public class QWStockInfoLandscapeWidget extends RelativeLayout {
    private Context context;
    private GridView gridView;
    private SimpleAdapter simpleAdapter = null;
    /**
     * Backing data for the grid, holding one map per label with "key" and "value" entries.
     * disposeRightInfomation clears and refills this same list instance, and each adapter keeps a
     * reference to it.
     */
    private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    private int columnNum;
    /**
     * Fixes the grid at two rows; initView derives columnNum from it.
     */
    private int lineNum = 2;
    private TextView mStockName;
    private TextView mStockCode;
    private TextView mQuote_last;
    private TextView mQuote_updown;
    private TextView mQuote_updown_percent;

    private RelativeLayout LandscapeInfomationlinearLayout;
    private String[] rightInfomation;
    /**
     * Text colors for grid keys and values. setViewModel replaces them unless it is passed
     * Integer.MIN_VALUE.
     */
    private int mStockNameColor = 0xFF333333;
    private int mStockCodeColor = 0xff999999;

    /**
     * 描述：显示关键信息的常量
     */
    public static final String OPENPRICEKEY = "今　开";
    /**
     * These labels double as lookup keys: getContent compares them with equals, so a caller's
     * array must use these exact strings, including the wide space inside two-character labels.
     */
    public static final String PREVCLOSEPRICEKEY = "昨　收";
    public static final String AMPLITUDEKEY = "振　幅";
    public static final String HIGHPRICEKEY = "最　高";
    public static final String LOWPRICEKEY = "最　低";
    public static final String VOLUMEKEY = "成交量";
    public static final String TOTALMONEYKEY = "成交额";
    public static final String TURNOVERRATEKEY = "换手率";
    public static final String TOTALVALUEKEY = "总市值";
    public static final String CIRCULATIONVALUEKEY = "流通值";
    public static final String PEKEY = "市盈率";
    public static final String WEEK52HIGHKEY = "52周高";
    public static final String WEEK52LOWKEY = "52周低";
    public static final String EPSKEY = "每股收益";
    public static final String RISECOUNTKEY = "涨家数";
    public static final String UNCHANGEDCOUNTKEY = "平家数";
    public static final String FALLCOUNTKEY = "跌家数";

    /**
     * Labels for the trading-side and futures fields, matched in getContent the same exact way as
     * the ones above.
     */
    public static final String INSIDE = "内　盘";
    public static final String OUTSIDE = "外　盘";
    public static final String CURRENTAMOUNT = "现　手";
    public static final String AMOUNTDELTA = "日　增";
    public static final String PRESETTLEMENT = "昨　结";
    public static final String AMOUNT = "持　仓";

    public QWStockInfoLandscapeWidget(Context context) {
        this(context, null);
    }

    public QWStockInfoLandscapeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is kept for resource lookups. No child views exist yet, so any method that
        // touches them needs setDisplayProperty to have run.
        this.context = context;

        if (isInEditMode()) {
            return;
        }
    }

    /**
     * Must come before setViewModel, setStockCode and initTextValueAndColor, because the text
     * views and the grid are only looked up in initView. The array must be non-null, since its
     * length sizes the grid.
     */
    public void setDisplayProperty(String[] rightInfomation) {
        this.rightInfomation = rightInfomation;
        initView(context);
        initTextValueAndColor();
    }

    /**
     * 初始化控件，获取控件id
     */
    private void initView(Context context) {
        // Inflates with this widget as root, so the returned view is this RelativeLayout and the
        // lookups below search its new children.
        LandscapeInfomationlinearLayout = (RelativeLayout) View.inflate(context,
                QWResUtil.getLayout(context, "hlsdlg_landscape_gridview_layout_parent2"), this);

        mStockName = LandscapeInfomationlinearLayout.findViewById(QWResUtil.getID(context,
                "stock_name"));
        mStockCode = LandscapeInfomationlinearLayout.findViewById(QWResUtil.getID(context,
                "stock_code"));
        mQuote_last = LandscapeInfomationlinearLayout.findViewById(QWResUtil.getID(context,
                "quote_last"));
        mQuote_updown = LandscapeInfomationlinearLayout.findViewById(QWResUtil.getID(context,
                "quote_updown"));
        mQuote_updown_percent = (TextView) LandscapeInfomationlinearLayout
                .findViewById(QWResUtil.getID(context, "quote_updown_percent"));
        gridView = LandscapeInfomationlinearLayout.findViewById(QWResUtil.getID(context,
                "landscapeGridview"));
        // A transparent selector hides the press highlight on grid cells.
        gridView.setSelector(android.R.color.transparent);

        // Ceiling division so every label fits in two rows: 5 labels give 5/2+1 = 3 columns, and 4
        // labels give 2.
        columnNum = rightInfomation.length % lineNum == 0 ? rightInfomation.length / lineNum :rightInfomation.length / lineNum + 1;
        gridView.setNumColumns(columnNum);

    }

    /**
     * 初始化控件显示值与颜色
     */
    public void initTextValueAndColor() {
        //首先设置默认值
        mStockName.setText("--");
        mStockCode.setText("--");
        mQuote_last.setText("--");
        mQuote_updown.setText("--");
        mQuote_updown_percent.setText("--");

        // Color resources are looked up by name. Resetting them here also overrides colors an
        // earlier setViewModel applied to these views.
        mStockName.setTextColor(QWResUtil.getColor(context, "hlsdlg_QW_quote_nomal_text_color"));
        mStockCode.setTextColor(QWResUtil.getColor(context, "hlsdlg_QW_quote_nomal_text_color"));

        mQuote_last.setTextColor(QWResUtil.getColor(context, "hlsdlg_QW_quote_nomal_text_color"));
        mQuote_updown.setTextColor(QWResUtil.getColor(context, "hlsdlg_QW_quote_nomal_text_color"));
        mQuote_updown_percent.setTextColor(QWResUtil.getColor(context, "hlsdlg_QW_quote_nomal_text_color"));

        // Passing null works because the block branch never reads the view model.
        disposeRightInfomation(null, true);
    }

    private int getColor(int res) {
        return this.getContext().getResources().getColor(res);
    }

    public void setStockCode(String code) {
        mStockCode.setText(code);
    }

    /**
     * Passing Integer.MIN_VALUE for either color keeps the current one. Both colors are stored
     * before disposeRightInfomation builds the new adapter, so the grid cells pick them up too.
     * viewModel.getStock() must be non-null, since its name is read without a check.
     */
    public void setViewModel(final RealtimeViewModel viewModel, final int stockNameColor, final int stockCodeColor) {
        if (viewModel == null) {
            return;
        }

        final Stock mStock = viewModel.getStock();
        if (Integer.MIN_VALUE != stockNameColor) {
            this.mStockNameColor = stockNameColor;
            mStockName.setTextColor(mStockNameColor);
        }

        if (Integer.MIN_VALUE != stockCodeColor) {
            this.mStockCodeColor = stockCodeColor;
            mStockCode.setTextColor(mStockCodeColor);
        }

        mStockName.setText(mStock.getStockName());
        mStockCode.setText(mStock.getStockcode());

        //最新价
        int tradeStatus = viewModel.getTradeStatus();
        //停牌
        if (7 == tradeStatus) {
            mQuote_last.setText("停牌");
        } else {
            mQuote_last.setText(QWFormatUtils.formatPrice(mStock,
                    viewModel.getNewPrice()));
        }
        mQuote_updown.setText(viewModel.getPriceChange());
        mQuote_updown_percent.setText(viewModel.getPriceChangePercent());

        // QWColorUtils picks one color from the new price against the previous close. It is
        // applied to the last price and both change fields so they always match.
        int color = QWColorUtils.getColor(viewModel.getNewPrice(),
                viewModel.getPreClosePrice());
        mQuote_last.setTextColor(color);
        mQuote_updown.setTextColor(color);
        mQuote_updown_percent.setTextColor(color);

        disposeRightInfomation(viewModel, false);
    }

    /**
     * With isBlock, the list is cleared first and each label gets "--". Otherwise the
     * list is cleared first and rebuilt from the view model. Either way a new adapter is set so
     * the grid redraws.
     */
    private void disposeRightInfomation(RealtimeViewModel viewModel, boolean isBlock) {
        if (isBlock) {
            list.clear();
            for (int i = 0; i < rightInfomation.length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", rightInfomation[i] + ":");
                map.put("value", "--");
                list.add(map);
            }
        } else {
            list.clear();
            for (int i = 0; i < rightInfomation.length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                // Each label gets a trailing colon for display, while getContent is given the bare
                // label it matches against.
                map.put("key", rightInfomation[i] + ":");
                map.put("value", getContent(rightInfomation[i], viewModel));
                list.add(map);
            }
        }
        GridViewAdapter adapter = new GridViewAdapter(context, list);
        gridView.setAdapter(adapter);
    }

    /**
     * 描述：根据传递的key值，获取相应的信息
     */
    public String getContent(String key, RealtimeViewModel viewModel) {
        // Stays null for any label not listed below, so that cell's value is null. Some labels are
        // wired to a fixed "--". viewModel must be non-null, since getStock is called first.
        String res = null;
        Stock mStock = viewModel.getStock();
        if (key.equals(OPENPRICEKEY)) {//今　开
            // Price fields pass the stock to formatPrice along with the raw value. Volume, money
            // and ratio fields come back already formatted from the view model.
            res = QWFormatUtils.formatPrice(mStock, viewModel.getOpenPrice());
        } else if (key.equals(PREVCLOSEPRICEKEY)) {//昨　收
            res = QWFormatUtils.formatPrice(mStock, viewModel.getPreClosePrice());
        } else if (key.equals(VOLUMEKEY)) {//成交量
            res = viewModel.getTotalVolumeStr();
        } else if (key.equals(TOTALVALUEKEY)) {//总市值
            res = viewModel.getTotalMarketValue();
        } else if (key.equals(HIGHPRICEKEY)) {//最　高
            res = QWFormatUtils.formatPrice(mStock, viewModel.getHighPrice());
        } else if (key.equals(LOWPRICEKEY)) {//最　低
            res = QWFormatUtils.formatPrice(mStock, viewModel.getLowPrice());
        } else if (key.equals(PEKEY)) {//市盈率
            res = viewModel.getPE();
        } else if (key.equals(EPSKEY)) {//每股收益
            res = viewModel.getEPS();
        } else if (key.equals(WEEK52HIGHKEY)) {//52周高
            res = "--";
        } else if (key.equals(WEEK52LOWKEY)) {//52周低
            res = "--";
        } else if (key.equals(TURNOVERRATEKEY)) {//换手率
            res = viewModel.getChangedHandRatio();
        } else if (key.equals(CIRCULATIONVALUEKEY)) {//流通值
            res = viewModel.getCirculationMarketValue();
        } else if (key.equals(TOTALMONEYKEY)) {//成交额
            res = viewModel.getTotalMoneyStr();
        } else if (key.equals(AMPLITUDEKEY)) {//振　幅
            res = viewModel.getAmplitude();
        } else if (key.equals(RISECOUNTKEY)) {//涨家数
            res = "--";
        } else if (key.equals(UNCHANGEDCOUNTKEY)) {//平家数
            res = "--";
        } else if (key.equals(FALLCOUNTKEY)) {//跌家数
            res = "--";
        } else if (key.equals(INSIDE)) {//内　盘
            res = viewModel.getInside();
        } else if (key.equals(OUTSIDE)) {//外　盘
            res = viewModel.getOutside();
        } else if (key.equals(CURRENTAMOUNT)) {//现　手
            res = viewModel.getCurrent();
        }
        else if (key.equals(AMOUNTDELTA)) {//日　增
            res = viewModel.getFuturesAmountDelta();
        }else if (key.equals(PRESETTLEMENT)) {//昨　结
            res = QWFormatUtils.formatPrice(mStock, viewModel.getFuturesPrevSettlement());
        }else if (key.equals(AMOUNT)) {//持　仓
            res = viewModel.getFuturesAmount();
        }

        return res;
    }

    /**
     * Draws the shared key/value maps. The count and the items come straight from the list, and
     * item ids are simply positions.
     */
    private class GridViewAdapter extends BaseAdapter {

        private Context context;
        private List<Map<String, String>> list;

        public GridViewAdapter(Context context, List<Map<String, String>> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is ignored, so nothing from a
            // previous cell carries over.
            View view = View.inflate(context, QWResUtil.getLayout(getContext(),
                    "hlsdlg_landscape_gridview_layout_gmu"), null);
            QiiAutoTextSizeView key = view.findViewById(QWResUtil.getID(
                    getContext(), "key"));
            QiiAutoTextSizeView value = view.findViewById(QWResUtil.getID(
                    getContext(), "value"));

            @SuppressWarnings("unchecked")
            HashMap<String, String> hashmap = (HashMap<String, String>) list.get(position);

            // Keys take the stock-name color and values the stock-code color. Until setViewModel
            // supplies colors, the field defaults are used.
            if (Integer.MIN_VALUE != mStockNameColor) {
                key.setTextColor(mStockNameColor);
            }

            if (Integer.MIN_VALUE != mStockNameColor) {
                value.setTextColor(mStockCodeColor);
            }

            // The key already ends with the colon added in disposeRightInfomation.
            key.setText(hashmap.get("key"));
            value.setText(hashmap.get("value"));

            return view;
        }
    }

}
