/*
 * Builds the text, color and key that a ranking or detail cell shows for one field id, using data
 * from the held RealtimeViewModel. getRankFieldValue switches on the SORT_KEY id. Price, change
 * and change-percent cells take a color from comparing the latest price with the previous close,
 * and name and code cells use a color passed in by the caller. With no view model, the result is a
 * "--" placeholder with key 0.
 */
package com.wellebex.quotewidget.item;

import android.text.TextUtils;

import com.wellebex.quotewidget.R;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.utils.QWQuoteBase.SORT_KEY;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;

/**
 * 根据字段id得到对应的值
 */
public class RankViewData {

	/**
	 * Must be set before getRankFieldValue is called, or every field yields the placeholder.
	 */
	private RealtimeViewModel realTimeViewModel;
	
	public RealtimeViewModel getRealTimeViewModel() {
		return realTimeViewModel;
	}

	public void setRealTimeViewModel(RealtimeViewModel realTimeViewModel) {
		this.realTimeViewModel = realTimeViewModel;
	}

	/**
	 * 根据字段id得到名称对应的值    和颜色值
	 */
	public RankResult getRankFieldValue(int filedID, int stockNameColor , int stockCodeColor , int showNameColor) {
		RankResult rankResult = new RankResult();
		if (realTimeViewModel == null) {
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue("--");
			rankResult.setKey(0);
			return rankResult;
		}

		double nowPrice = realTimeViewModel.getNewPrice();
		double closePrice = realTimeViewModel.getPreClosePrice();
		int tradeStatus = realTimeViewModel.getTradeStatus();
		// Computed once and shared by the new price, change and change-percent cases of both the
		// common and the block-detail fields.
		int nowColor = QWColorUtils.getColor(nowPrice, closePrice);

		switch (filedID) {
		
		/*******************通用字段设置值************************/
		case SORT_KEY.STOCK_CODE: //股票代码
			rankResult.setColor(com.evvovik.stock.dszt.R.drawable.add_option_bg);
			rankResult.setValue(getShowCode());
			rankResult.setKey(SORT_KEY.STOCK_CODE);
			break;
		case SORT_KEY.STOCK_NAME: // 股票名称
			// Integer.MIN_VALUE means the caller gave no color, so a fixed resource id is used
			// instead. The same sentinel check recurs for the block name and leading-stock code
			// and name.
			if(stockNameColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(stockNameColor);
			}
			rankResult.setValue(getShowName());
			rankResult.setKey(SORT_KEY.STOCK_NAME);
			break;
		case SORT_KEY.NEW_PRICE: // 最新价
			rankResult.setColor(nowColor);
			// The formatting depends on the stock, so a null stock from the view model gives "--".
			rankResult.setValue(getNewPrice(nowPrice, tradeStatus, realTimeViewModel.getStock()));
			rankResult.setKey(SORT_KEY.NEW_PRICE);
			break;
		case SORT_KEY.PRE_CLOSE_PRICE: // 昨收
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			// Printed with Double.toString, not formatted for the stock, so a close of 12.3 shows
			// as "12.3".
			rankResult.setValue(Double.toString(closePrice));
			rankResult.setKey(SORT_KEY.PRE_CLOSE_PRICE);
			break;
		case SORT_KEY.PRICE_CHANGE_PERCENT: // 涨幅
			rankResult.setColor(nowColor);
			rankResult.setValue(realTimeViewModel.getPriceChangePercent());
			rankResult.setKey(SORT_KEY.PRICE_CHANGE_PERCENT);
			break;
		case SORT_KEY.PRICE_CHANGE: // 涨跌
			rankResult.setColor(nowColor);
			rankResult.setValue(realTimeViewModel.getPriceChange());
			rankResult.setKey(SORT_KEY.PRICE_CHANGE);
			break;
		case SORT_KEY.TOTAL_VOLUME: // 总量
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getTotalVolumeStr());
			rankResult.setKey(SORT_KEY.TOTAL_VOLUME);
			break;
		case SORT_KEY.TOTAL_MONEY: // 总额
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getTotalMoneyStr());
			rankResult.setKey(SORT_KEY.TOTAL_MONEY);
			break;
		case SORT_KEY.CHANGE_HAND_RADIO: // 换手率
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getChangedHandRatio());
			rankResult.setKey(SORT_KEY.CHANGE_HAND_RADIO);
			break;
		// Shows the same turnover ratio as CHANGE_HAND_RADIO. Only the key differs.
		case 4120: // 换手率
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getChangedHandRatio());
			rankResult.setKey(4120);
			break;
			
			
			/*******************行情个股详情字段设置值***********************/
		case SORT_KEY.BLOCK_NAME: // 股票名称
			if(showNameColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(showNameColor);
			}
			rankResult.setValue(getShowName());
			rankResult.setKey(SORT_KEY.BLOCK_NAME);
			break;
		case SORT_KEY.BLOCK_PRICE_CHANGE_PERCENT: // 涨幅
			rankResult.setColor(nowColor);
			rankResult.setValue(realTimeViewModel.getPriceChangePercent());
			rankResult.setKey(SORT_KEY.BLOCK_PRICE_CHANGE_PERCENT);
			break;
		case SORT_KEY.BLOCK_RISK_LEADING_STOCK_CODE: //领涨股代码
			rankResult.setValue(realTimeViewModel.getRiseLeadingStockCode());
			if(stockCodeColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(stockCodeColor);
			}
			rankResult.setKey(SORT_KEY.BLOCK_RISK_LEADING_STOCK_CODE);
			break;
		case SORT_KEY.BLOCK_RISK_LEADING_STOCK_NAME: // 领涨股名称
			if(stockNameColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(stockNameColor);
			}
			rankResult.setValue(realTimeViewModel.getRiseLeadingStockName());
			rankResult.setKey(SORT_KEY.BLOCK_RISK_LEADING_STOCK_NAME);
			break;
		case SORT_KEY.BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT: // 领涨股涨幅
			// The raw string is shown unchanged; parsing below only chooses the color.
			String riseValue = realTimeViewModel.getRiseLeadingStockPriceChangePercent();
			rankResult.setValue(riseValue);
			double value = 0.0;
			// Text before the first "%" is parsed, so "3.25%" gives 3.25 and picks the rise color.
			// Text with no "%", an empty string or a failed parse leaves value at 0.0.
			if (!TextUtils.isEmpty(riseValue) && riseValue.contains("%")) {
				riseValue = riseValue.substring(0, riseValue.indexOf("%"));
				if (!TextUtils.isEmpty(riseValue)) {
					try {
						value = Double.parseDouble(riseValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if (value > 0) {
				rankResult.setColor(-2748160); // 上涨红色
			} else if (value == 0) {
				// Zero change uses stockCodeColor as passed; unlike the other cases,
				// Integer.MIN_VALUE is not replaced here.
				rankResult.setColor(stockCodeColor);
			} else {
				rankResult.setColor(-13795021); // 下跌绿色
			}
			rankResult.setKey(SORT_KEY.BLOCK_RISK_LEADING_PRICE_CHANGE_PERCENT);
			break;
		}
		// An id that matches no case returns the RankResult as constructed, with no value, color
		// or key set.
		return rankResult;
	}

	/**
	 * 获取最新价
	 */
	protected String getNewPrice(double newPrice, int tradeStatus, Stock stock) {
		// Returns "--" for a null stock; otherwise QWFormatUtils decides the text for that stock.
		String strPrice = "--";
		if (stock != null) {
			strPrice = QWFormatUtils.formatPrice(stock, newPrice);
		}
		return strPrice;
	}

	private String getShowName() {
		String stockName;
		if (realTimeViewModel == null) {
			stockName = "--";
		} else {
			// Reached only with a view model set, and reads the name from its Stock.
			stockName = realTimeViewModel.getStock().getStockName();
		}
		return stockName;
	}

	/**
	 * Public, so it keeps its own null check and returns "--" when no view model is set.
	 */
	public String getShowCode() {
		String showCode;
		if (realTimeViewModel == null) {
			showCode = "--";
		} else {
			String stockCode = realTimeViewModel.getStockCodeTypeComplexShow();
			// The combined display code is preferred; a null or empty one falls back to the plain
			// stock code.
			if (TextUtils.isEmpty(stockCode)) {
				stockCode = realTimeViewModel.getStock().getStockcode();
			}
			showCode = stockCode;
		}
		return showCode;
	}
}
