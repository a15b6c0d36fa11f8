/*
 * Lays out a trend chart and a five-level bid/offer list side by side in one horizontal row and
 * feeds them from the host's view models. Trend data goes straight to the chart. Realtime quotes
 * are formatted into five bid rows and five offer rows, padding missing levels with a zero price,
 * a "--" volume and a neutral colour. The list itself is also exposed so callers can configure it
 * directly.
 */
package com.wellebex.quotewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.quotewidget.Interface.ITrendWidget;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;
import com.wellebex.quotewidget.viewmodel.TrendViewModel;
import com.wellebex.quotewidget.viewmodel.ViewModel;

import java.util.ArrayList;

public class QiiTrendWidget extends LinearLayout implements ITrendWidget {
	private QiiStockBidOfferListWidget mBidOfferList;
	private QwTrendView mQwTrendView;
	
	public QiiTrendWidget(Context context) {
		this(context,null);
	}
	/**
	 * Both constructors end here, so the layout is inflated and the two child views are found
	 * before any setter can run.
	 */
	public QiiTrendWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	

	@Override
	public void setTrendViewModel(TrendViewModel trendViewModel) {
		mQwTrendView.setTrendViewModel(trendViewModel);
	}
	
	@Override
	public void setRealtimeViewModel(ViewModel viewModel) {
		// Anything that is not a RealtimeViewModel is ignored without effect.
		if (viewModel == null || !(viewModel instanceof RealtimeViewModel)) {
			return;
		}
		
		RealtimeViewModel realtimeViewModel = (RealtimeViewModel) viewModel;
		
		Stock stockEntity = realtimeViewModel.getStock();
		double prevClosingPrice = realtimeViewModel.getPreClosePrice();
		ArrayList<Realtime.PriceVolumeItem> buyList = realtimeViewModel.getBuyPriceList();
		float stocksPerHand = realtimeViewModel.getStocksPerHand();
		
		String[] prices = new String[5];
		int[] colors = new int[5];
		String[] volumes = new String[5];
		
		// A null bid list only skips the bid side and offers are still filled, whereas the
		// landscape widget returns early.
		if (buyList != null) {
			for (int i = 0; i < 5; i++) {
				if (i < buyList.size()) {
					Realtime.PriceVolumeItem priceVolumeItem = buyList.get(i);
					// 价格
					prices[i] = QWFormatUtils.formatPrice(stockEntity, priceVolumeItem.price);
					
					// 数量
					if (QWQuoteBase.isFuture(stockEntity)) {
						volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume);
					} else {
						// Non-futures volumes are divided by stocksPerHand, e.g. 2500 / 100 = 25;
						// futures are shown raw.
						volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand);
					}
					
					// 价格颜色
					colors[i] = QWColorUtils.getColor(priceVolumeItem.price, prevClosingPrice);
				} else {
					prices[i] = QWFormatUtils.formatPrice(stockEntity, 0.0);
					volumes[i] = String.valueOf("--");
					colors[i] = QWColorUtils.getColor(0.0F, 0.0F);
				}
			}
			
			// 买方信息更新
			mBidOfferList.setBidPrices(prices, colors);
			mBidOfferList.setBidVolumes(volumes);
		}
		
		// 卖方信息更新
		ArrayList<Realtime.PriceVolumeItem> sellList = realtimeViewModel.getSellPriceList();
		// A null offer list leaves the offer rows as they were, after any bid update above.
		if(sellList == null){
			return;
		}
		for (int i = 0; i < 5; i++) {
			if (i < sellList.size()) {
				Realtime.PriceVolumeItem priceVolumeItem = sellList.get(i);
				// 价格
				prices[i] = QWFormatUtils.formatPrice(stockEntity, priceVolumeItem.price);
				
				// 数量
				if (QWQuoteBase.isFuture(stockEntity)) {
					volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume);
				} else {
					volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand);
				}
				
				// 价格颜色
				colors[i] = QWColorUtils.getColor(priceVolumeItem.price, prevClosingPrice);
			} else {
				prices[i] = QWFormatUtils.formatPrice(stockEntity, 0.0);
				volumes[i] = String.valueOf("--");
				colors[i] = QWColorUtils.getColor(0.0F, 0.0F);
			}
		}
		mBidOfferList.setOfferPrices(prices, colors);
		mBidOfferList.setOfferVolumes(volumes);		
	}
	
	private void initView(Context context) {
		// Horizontal orientation places the inflated chart and list in one row.
		setOrientation(LinearLayout.HORIZONTAL);
		inflate(context, QWResUtil.getLayout(getContext(), "hlsdb_widget_trend"),this);
		mQwTrendView = findViewById(QWResUtil.getID(getContext(), "hlsdb_quote_trend_view"));
		mBidOfferList = findViewById(QWResUtil.getID(getContext(), "hlsdb_quote_bid_offer_view"));
	}
	
	
	/**
	 * 是否将轴显示在内部
	 * @param isDrawAxisInside
	 */
	public void setIsDrawAxisInside(boolean isDrawAxisInside) {
		this.mQwTrendView.setIsDrawAxisInside(isDrawAxisInside);
	}
	
	@Override
	public void invalidate(){
		super.invalidate();
		// The null check covers calls made before initView has assigned the chart.
		if (mQwTrendView != null) {
			mQwTrendView.invalidate();
		}
	}

	/**
	 * Returns the inflated child itself, so changes made through it show directly in this widget.
	 */
	public QiiStockBidOfferListWidget getBidOfferList() {
		return mBidOfferList;
	}
}
