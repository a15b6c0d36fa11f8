package com.wellebex.quotewidget.Interface;

import com.wellebex.quotewidget.viewmodel.TrendViewModel;
import com.wellebex.quotewidget.viewmodel.ViewModel;

/**
 * A widget showing a stock's intraday trend with its order book.
 */
public interface ITrendWidget {
    void setTrendViewModel(TrendViewModel trendViewModel);

    void setRealtimeViewModel(ViewModel viewModel);
}
