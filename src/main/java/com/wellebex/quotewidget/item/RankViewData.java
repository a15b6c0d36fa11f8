package com.wellebex.quotewidget.item;

import android.text.TextUtils;

import com.wellebex.quotewidget.R;
import com.wellebex.quotewidget.utils.QWColorUtils;
import com.wellebex.quotewidget.utils.QWFormatUtils;
import com.wellebex.quotewidget.viewmodel.RealtimeViewModel;

/**
 * 根据字段id得到对应的值
 */
public class RankViewData {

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
		// An unknown field id falls through the switch and returns this fresh RankResult with
		// nothing set.
		RankResult rankResult = new RankResult();
		// Without a model, every field shows "--" with key 0.
		if (realTimeViewModel == null) {
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue("--");
			rankResult.setKey(0);
			return rankResult;
		}

		double nowPrice = realTimeViewModel.getNewPrice();
		double closePrice = realTimeViewModel.getPreClosePrice();
		int tradeStatus = realTimeViewModel.getTradeStatus();
		// Compares the new price with the previous close. The result colours the price, change and
		// change-percent fields alike.
		int nowColor = QWColorUtils.getColor(nowPrice, closePrice);

		switch (filedID) {
		
		/*******************通用字段设置值************************/
		case 4097: //股票代码
			rankResult.setColor(com.evvovik.stock.dszt.R.drawable.add_option_bg);
			rankResult.setValue(getShowCode());
			rankResult.setKey(4097);
			break;
		case 4098: // 股票名称
			// Integer.MIN_VALUE in a colour argument means no colour was given, and a fixed
			// resource id is used instead.
			if(stockNameColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(stockNameColor);
			}
			rankResult.setValue(getShowName());
			rankResult.setKey(4098);
			break;
		case 4099: // 最新价
			rankResult.setColor(nowColor);
			rankResult.setValue(getNewPrice(nowPrice, tradeStatus, realTimeViewModel.getStock()));
			rankResult.setKey(4099);
			break;
		case 4101: // 昨收
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			// The previous close is shown unformatted, e.g. 12.5 becomes "12.5".
			rankResult.setValue(Double.toString(closePrice));
			rankResult.setKey(4101);
			break;
		case 4116: // 涨幅
			rankResult.setColor(nowColor);
			rankResult.setValue(realTimeViewModel.getPriceChangePercent());
			rankResult.setKey(4116);
			break;
		case 4117: // 涨跌
			rankResult.setColor(nowColor);
			rankResult.setValue(realTimeViewModel.getPriceChange());
			rankResult.setKey(4117);
			break;
		case 4119: // 总量
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getTotalVolumeStr());
			rankResult.setKey(4119);
			break;
		case 4118: // 总额
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getTotalMoneyStr());
			rankResult.setKey(4118);
			break;
		case 4115: // 换手率
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getChangedHandRatio());
			rankResult.setKey(4115);
			break;
		// Shows the same turnover ratio as 4115. Only the key differs.
		case 4120: // 换手率
			rankResult.setColor(R.drawable.abc_popup_background_mtrl_mult);
			rankResult.setValue(realTimeViewModel.getChangedHandRatio());
			rankResult.setKey(4120);
			break;
			
			
			/*******************行情个股详情字段设置值***********************/
		case 4133: // 股票名称
			if(showNameColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(showNameColor);
			}
			rankResult.setValue(getShowName());
			rankResult.setKey(4133);
			break;
		case 4134: // 涨幅
			rankResult.setColor(nowColor);
			rankResult.setValue(realTimeViewModel.getPriceChangePercent());
			rankResult.setKey(4134);
			break;
		case 4136: //领涨股代码
			rankResult.setValue(realTimeViewModel.getRiseLeadingStockCode());
			if(stockCodeColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(stockCodeColor);
			}
			rankResult.setKey(4136);
			break;
		case 4135: // 领涨股名称
			if(stockNameColor == Integer.MIN_VALUE){
				rankResult.setColor(R.attr.actionBarPopupTheme);
			}else{
				rankResult.setColor(stockNameColor);
			}
			rankResult.setValue(realTimeViewModel.getRiseLeadingStockName());
			rankResult.setKey(4135);
			break;
		case 4137: // 领涨股涨幅
			// The raw text is displayed unchanged. The parsed number below only chooses the
			// colour.
			String riseValue = realTimeViewModel.getRiseLeadingStockPriceChangePercent();
			rankResult.setValue(riseValue);
			double value = 0.0;
			// Only the text before the first "%" is parsed, e.g. "3.25%" gives 3.25. Text without
			// "%", or text that fails to parse, leaves 0 and gets stockCodeColor.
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
				rankResult.setColor(stockCodeColor);
			} else {
				rankResult.setColor(-13795021); // 下跌绿色
			}
			rankResult.setKey(4137);
			break;
		}
		return rankResult;
	}

	/**
	 * 获取最新价
	 */
	protected String getNewPrice(double newPrice, int tradeStatus, Stock stock) {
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
			stockName = realTimeViewModel.getStock().getStockName();
		}
		return stockName;
	}

	public String getShowCode() {
		String showCode;
		if (realTimeViewModel == null) {
			showCode = "--";
		} else {
			// Prefers the combined code-and-type display string and falls back to the plain stock
			// code when it is empty.
			String stockCode = realTimeViewModel.getStockCodeTypeComplexShow();
			if (TextUtils.isEmpty(stockCode)) {
				stockCode = realTimeViewModel.getStock().getStockcode();
			}
			showCode = stockCode;
		}
		return showCode;
	}
}
