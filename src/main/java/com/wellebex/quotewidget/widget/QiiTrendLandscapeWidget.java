/*
 * Shows an intraday trend chart beside a panel that a two-button tab bar switches between a
 * five-level bid/offer list and a scrolling list of trade ticks. The host pushes data in through
 * three setters. Trend data goes straight to the chart, realtime quotes are formatted into five
 * bid rows and five offer rows, and tick data feeds the inner adapter. The tick list is built only
 * on the first switch to the details tab. Its rows read the stock and lot size from the tick model
 * set earlier.
 */
package com.wellebex.quotewidget.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.quotewidget.Interface.ITrendWidget;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.item.StockTickItem;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWQuoteBase;
import com.wellebex.quotewidget.utils.QWResUtil;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;
import com.wellebex.quotewidget.viewmodel.TickViewModel;
import com.wellebex.quotewidget.viewmodel.TrendViewModel;
import com.wellebex.quotewidget.viewmodel.ViewModel;

import java.util.ArrayList;

public class QiiTrendLandscapeWidget extends FrameLayout implements ITrendWidget {
	private QiiStockBidOfferListWidget mBidOfferListWidget;
	private QwTrendViewTouchable mQwTrendView;
	private QiiButtonGroup mTabbar;
	private View.OnClickListener mOnTabChangeListener;
	private  StockTickAdapter mTickAdapter; 
	private FrameLayout mContainer;
	private ListView mTradeDetailList;

	/**
	 * Kept so the adapter's rows can read the stock and lot size. In this class it is set only in
	 * setTickViewModel, which is also the only place that hands data to the adapter, so no row
	 * renders before it exists.
	 */
	private TickViewModel mTickViewModel;
	/**
	 * Defaults used when the matching constructor argument is Integer.MIN_VALUE; the detail list
	 * built later also reads both.
	 */
	private int mBgColor = 0xFFF6F6F6;
	private int mDivideLineColor = 0xFFF4F4F4;
	
	/**
	 * For bg_color and divide_line_color, Integer.MIN_VALUE means keep the default, so that exact
	 * ARGB value can't be requested. The two tab text colours are passed to the tab bar as given.
	 */
	public QiiTrendLandscapeWidget(Context context,int tab_nomal_textcolor,int tab_selected_textcolor,int bg_color,int divide_line_color) {
		super(context);
		initView(context,tab_nomal_textcolor, tab_selected_textcolor,bg_color, divide_line_color);
	}
	
	public QiiTrendLandscapeWidget(Context context) {
		super(context);
		// Passes Integer.MIN_VALUE for every colour, so both backgrounds keep their defaults.
		initView(context,Integer.MIN_VALUE,Integer.MIN_VALUE,Integer.MIN_VALUE,Integer.MIN_VALUE);
	}
	
	/**
	 * Needs a non-null model with deal-details data present. The adapter stores that list itself
	 * and is redrawn.
	 */
	public void setTickViewModel(TickViewModel tickViewModel) {
		this.mTickViewModel = tickViewModel;
		mTickAdapter.setStockDatas(tickViewModel.getDealDetailsData().getDealDetails());
		mTickAdapter.notifyDataSetChanged();
	}

	@Override
	public void setTrendViewModel(TrendViewModel trendViewModel) {
		mQwTrendView.setTrendViewModel(trendViewModel);
	}
	
	private void initView(Context context,int tab_nomal_textcolor,int tab_selected_textcolor,int bg_color,int divide_line_color) {
		// Inflates the layout into this view, so every findViewById below depends on ids inside
		// that layout. Resources are looked up by name at runtime.
		inflate(context, QWResUtil.getLayout(context, "hlsdlg_qii_widget_trend_landspace"), this);
		mContainer = findViewById(QWResUtil.getID(context, "quote_bidoffer_deal_widget"));
		mBidOfferListWidget = findViewById(QWResUtil.getID(context, "quote_bid_offer_view"));
		mQwTrendView = findViewById(QWResUtil.getID(context, "quote_trend_view"));
		mTabbar = findViewById(QWResUtil.getID(context, "qii_bid_offer_bar"));
		mTabbar.setButtonBackgroundResId(QWResUtil.getDrawableId(context, "hlsdlg_selector_tabbar_transparent_btn"));
		
		// Each button gets an id that the click listener compares against, so the deal-detail id
		// here must match the one checked in onClick.
		mTabbar.addButton("五档",QWResUtil.getID(context, "hlsdlg_qii_bar_bid_offer_button"),QWResUtil.getResourceId(context,QWResUtil.ResType.STYLE,"hlsdlg_qii_quote_bar_nomal_value"),tab_nomal_textcolor,tab_selected_textcolor);
		mTabbar.addButton("明细",QWResUtil.getID(context, "hlsdlg_qii_bar_deal_detail_button"),QWResUtil.getResourceId(context,QWResUtil.ResType.STYLE,"hlsdlg_qii_quote_bar_nomal_value"),tab_nomal_textcolor,tab_selected_textcolor);
		mTickAdapter = new StockTickAdapter(getContext());
		
		//设置tab选项点击事件
		mOnTabChangeListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				// Any button other than the deal-detail one shows the bid/offer list.
				if(QWResUtil.getID(getContext(), "hlsdlg_qii_bar_deal_detail_button") == id)
				{
					showDealDetail();
				}
				else {
					showBidOffer();
				}
			}
		};
		mTabbar.setOnButtonClick(mOnTabChangeListener);
		
		// The background colour goes only to the container. The bid/offer list picks up mBgColor,
		// default or custom, only in the divider branch below.
		if(bg_color !=Integer.MIN_VALUE ){
			mBgColor = bg_color;
			mContainer.setBackgroundColor(bg_color);
		}
		if(divide_line_color != Integer.MIN_VALUE){
			mDivideLineColor = divide_line_color;
			mTabbar.setBackgroundColor(mDivideLineColor);
			mBidOfferListWidget.setBackgroundColor(mBgColor);
		}
	}
	/**
	 * 实时数据更新事件
	 * @param viewModel
	 */
	@Override
	public void setRealtimeViewModel(ViewModel viewModel) {
		if(viewModel == null || !(viewModel instanceof RealtimeViewModel))
		{
			return;
		}
		RealtimeViewModel realtimeViewModel = (RealtimeViewModel)viewModel;
		Stock stockEntity       = realtimeViewModel.getStock();
		double prevClosingPrice = realtimeViewModel.getPreClosePrice();
		ArrayList<Realtime.PriceVolumeItem> buyList = realtimeViewModel.getBuyPriceList();
		float stocksPerHand = realtimeViewModel.getStocksPerHand();
		// A null bid list returns before either side is touched, whereas QiiTrendWidget still
		// fills the offers.
		if (buyList == null) {
			return;
		}
		// The same three arrays are filled for bids and then refilled for offers.
		String[] prices  = new String[5];
		int[] colors     = new int[5];
		String[] volumes = new String[5];
		
		// There are always five rows. Levels past the end of the list are padded with a zero
		// price, a "--" volume and the colour for 0 against 0.
		for(int i = 0; i < 5; i++) {
			if(i < buyList.size()) {
				// Futures volumes are shown raw. Other instruments divide by stocksPerHand, e.g.
				// 2500 / 100 = 25 before formatting. Each price is coloured against the previous
				// close.
				Realtime.PriceVolumeItem priceVolumeItem = buyList.get(i);
				//价格
				prices[i] = QWFormatUtils.formatPrice(stockEntity, priceVolumeItem.price);
				
				//数量
				if(QWQuoteBase.isFuture(stockEntity)){
					volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume);
				}
				else
					volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand);
				
				//价格颜色
				colors[i] = QWColorUtils.getColor(priceVolumeItem.price, prevClosingPrice);
			} else {
				prices[i]  = QWFormatUtils.formatPrice(stockEntity, 0.0);
				volumes[i] = String.valueOf("--");
				colors[i]  = QWColorUtils.getColor(0.0F, 0.0F);
			}
		}
		
		//买方信息更新
		mBidOfferListWidget.setBidPrices(prices, colors);
		mBidOfferListWidget.setBidVolumes(volumes);
		
		//卖方信息更新
		ArrayList<Realtime.PriceVolumeItem> sellList = realtimeViewModel.getSellPriceList();
		// A null offer list leaves the bid rows already updated and the offer rows as they were.
		if (sellList == null) {
			return;
		}
		for(int i = 0; i < 5; i++) {
			if(i < sellList.size()) {
				Realtime.PriceVolumeItem priceVolumeItem = sellList.get(i);
				//价格
				prices[i] = QWFormatUtils.formatPrice(stockEntity, priceVolumeItem.price);
				
				//数量
				if(QWQuoteBase.isFuture(stockEntity)){
					volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume);
				}
				else
					volumes[i] = QWFormatUtils.formatBigNumber(priceVolumeItem.volume / stocksPerHand);
				
				//价格颜色
				colors[i] = QWColorUtils.getColor(priceVolumeItem.price, prevClosingPrice);
			} else {
				prices[i]  = QWFormatUtils.formatPrice(stockEntity, 0.0);
				volumes[i] = String.valueOf("--");
				colors[i]  = QWColorUtils.getColor(0.0F, 0.0F);
			}
		}
		
		mBidOfferListWidget.setOfferPrices(prices, colors);
		mBidOfferListWidget.setOfferVolumes(volumes);
	}
	
	/**展示五档属性*/
	protected void showBidOffer() {
		// The detail list may not exist yet, because it is only created on the first switch to
		// details.
		if (mTradeDetailList != null) {
			mTradeDetailList.setVisibility(View.GONE);
		}
		mBidOfferListWidget.setVisibility(View.VISIBLE);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	/**展示明细属性*/
	protected void showDealDetail() {
		mBidOfferListWidget.setVisibility(View.GONE);
		
		// The first switch builds the list: transparent selector and cache hint, the stored
		// background and divider colours, and a 1dp divider. It is then added to the container and
		// positioned.
		if (mTradeDetailList == null) {
			mTradeDetailList = new ListView(getContext());
			mTradeDetailList.setCacheColorHint(0);
			mTradeDetailList.setSelector(android.R.color.transparent);
			mTradeDetailList.setAdapter(mTickAdapter);
			mTradeDetailList.setBackgroundColor(mBgColor);
			ColorDrawable color = new ColorDrawable();
			color.setColor(mDivideLineColor);
			mTradeDetailList.setDivider(color);
			mTradeDetailList.setDividerHeight(QWResUtil.dip2px(getContext(), 1.0F));
			mContainer.addView(mTradeDetailList);
			mTradeDetailList.setVerticalScrollBarEnabled(false);
			// Positions the list at the last row of the tick data present at creation.
			mTradeDetailList.setSelection(mTickAdapter.getCount() - 1);
		}
		
		mTradeDetailList.setVisibility(View.VISIBLE);
		//避免调到设置选择的位置
		mTradeDetailList.setSelection(mTradeDetailList.getTop());
	}
	
	/**
	 * 是否将轴显示在内部
	 * @param isDrawAxisInside
	 */
	public void setIsDrawAxisInside(boolean isDrawAxisInside) {
		this.mQwTrendView.setIsDrawAxisInside(isDrawAxisInside);
	}
	
	@Override
	public void invalidate() {
		super.invalidate();
		// The null check covers calls made before initView has assigned the chart.
		if (mQwTrendView != null) {
			mQwTrendView.invalidate();
		}
	}
	
	/**
	 * 设置分时监听回调
	 */
	public void setTrendEvent(QwTrendViewTouchable.ITrendEvent trendEvent){
		mQwTrendView.setTrendEvent(trendEvent);
	}
	
	/**
	 * Adapter over the tick list. With no list set it reports zero rows, so getView only runs
	 * after setStockDatas.
	 */
	class StockTickAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<StockTickItem> mDealDetails;
		public StockTickAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}
		
		public void setStockDatas(ArrayList<StockTickItem> dealDetails){
			this.mDealDetails = dealDetails;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			if(mDealDetails == null)
				return 0;
			return mDealDetails.size();
		}

		@Override
		public StockTickItem getItem(int position) {
			if(mDealDetails == null)
				return null;
			return mDealDetails.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions double as ids.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(mDealDetails == null)
				return null;
			StockTickItem dealDetailData = mDealDetails.get(position);
			ViewHolder viewHolder = null;
			// Row views are recycled. A new row is inflated and its three text views are cached in
			// a ViewHolder tag; a reused row just reads the tag.
			if(convertView == null) {
				convertView = mInflater.inflate(QWResUtil.getLayout(getContext(), "hlsdlg_qii_widget_deal_detail_item"), null);
				viewHolder = new ViewHolder();
				viewHolder.timeTv   = convertView.findViewById(QWResUtil.getID(getContext(), "quote_deal_time"));
				viewHolder.priceTv  = convertView.findViewById(QWResUtil.getID(getContext(), "quote_deal_price"));
				viewHolder.volumeTv = convertView.findViewById(QWResUtil.getID(getContext(), "quote_deal_volume"));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder)convertView.getTag();
			}
			
			Stock stockEntity = mTickViewModel.getStock();
			//价格
			double price = dealDetailData.getPrice();
			viewHolder.priceTv.setText(QWFormatUtils.formatPrice(stockEntity, price));

			//时间
			long time = (long)dealDetailData.getMinutes() / 100000;
			StringBuilder timeStrbbr = new StringBuilder();
			if(time != 0) {
				timeStrbbr.append(time);
				while (timeStrbbr.length() < 3)
					timeStrbbr.insert(0, '0');
				timeStrbbr.insert(timeStrbbr.length() - 2, ":");
			}
			viewHolder.timeTv.setText(timeStrbbr.toString());
			
			if(QWQuoteBase.isFuture(stockEntity))
				viewHolder.volumeTv.setText(QWFormatUtils.formatBigNumber(dealDetailData.getTotalVolume()));
			else {
				// A lot size at or below 0.001 falls back to 100, e.g. 12345 / 100 = 123.45 before
				// formatting. Futures skip the division.
				float stocksPerHand = mTickViewModel.getStocksPerHand();
				if(stocksPerHand <= 0.001)
					stocksPerHand = 100;
				viewHolder.volumeTv.setText(QWFormatUtils.formatBigNumber(dealDetailData.getTotalVolume() / stocksPerHand));
			}
			
			// The price colour compares against the previous close of the tick model's stock.
			int color = QWColorUtils.getColor(price, stockEntity.getPreClosePrice());
			viewHolder.priceTv.setTextColor(color);
			
			//按成交标志设置数量颜色
			if(dealDetailData.getTradeFlag() == 0) {
				// Trade flag 0 gets one fixed volume colour, and every other flag gets the other.
				viewHolder.volumeTv.setTextColor(0xFF2D8133);
			} else {
				viewHolder.volumeTv.setTextColor(0xFFD61100);
			}
			return convertView;
		}
		
		class ViewHolder {
			TextView priceTv, volumeTv, timeTv;
		}
	}
}
