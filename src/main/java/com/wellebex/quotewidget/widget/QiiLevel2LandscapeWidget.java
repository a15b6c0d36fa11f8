/*
 * Landscape form of the Level 2 quote widget. It swaps in a landscape layout that holds a trend
 * chart and writes the first-level buy and sell order queues as text, using the portrait widget's
 * view model and queue extraction.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.TrendViewModel;

import java.util.ArrayList;

/**
 * 横屏 - Level2行情
 */
public class QiiLevel2LandscapeWidget extends QiiLevel2PortraitWidget {

    private QwTrendView mQwTrendView;

    public QiiLevel2LandscapeWidget(Context context) {
        this(context, null);
    }

    public QiiLevel2LandscapeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setContentView() {
        // Inflates the landscape layout into this widget and keeps its trend chart for
        // setTrendViewModel.
        inflate(getContext(), QWResUtil.getLayout(getContext(), "hlsdb_widget_level2_landspace"), this);
        mQwTrendView = findViewById(QWResUtil.getID(getContext(), "hlsdb_quote_trend_view"));
        mQwTrendView.setIsDrawAxisInside(true);
    }

    /**
     * Only the first price level of each side shows its queue; a side with no levels keeps its
     * labels. Each count label shows the number of orders in its queue.
     */
    @Override
    protected void fillQueueData() {
        TextView buyNumTV = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_totalbuy1"));
        TextView sellNumTV = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_totalsell1"));
        ArrayList sellArray = firstLevelQueue(mViewModel.getSellPriceList());

        ArrayList buyArray = firstLevelQueue(mViewModel.getBuyPriceList());
        // Each queue entry is divided by shares per hand to show lots. The division is in float,
        // so 1250 shares at 100 per hand gives 12.5 before formatBigNumber.
        float stocksPerHand = mViewModel.getStocksPerHand();
        if (sellArray != null) {
            String strSell = "";
            sellNumTV.setText(String.format("%d笔", sellArray.size()));
            String temp;
            // Each entry is followed by two spaces, so the text ends with a trailing gap.
            for (int i = 0, length = sellArray.size(); i < length; i++) {
                temp = QWFormatUtils.formatBigNumber(((int) sellArray.get(i)) / stocksPerHand) + "  ";
                strSell += temp;
            }
            TextView sellTV = findViewById(QWResUtil.getID(getContext(), "hlsdb_selllist_tv"));
            sellTV.setText(strSell);
        }

        if (buyArray != null) {
            String strBuy = "";
            buyNumTV.setText(String.format("%d笔", buyArray.size()));
            String temp;
            for (int i = 0, length = buyArray.size(); i < length; i++) {
                temp = QWFormatUtils.formatBigNumber(((int) buyArray.get(i)) / stocksPerHand) + "  ";
                strBuy += temp;
            }
            TextView buyTV = findViewById(QWResUtil.getID(getContext(), "hlsdb_buylist_tv"));
            buyTV.setText(strBuy);
        }
    }

    public void setTrendViewModel(TrendViewModel viewModel) {
        // Ignored until setContentView has found the trend chart.
        if (mQwTrendView != null) {
            mQwTrendView.setTrendViewModel(viewModel);
        }
    }

}
