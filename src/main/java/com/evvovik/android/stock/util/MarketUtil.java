/*
 * Converts market codes between exchange identifiers and short labels, and turns raw quote numbers
 * into display strings using the 万 and 亿 units. The market methods map strings such as XSHG, XSHE,
 * SS, SH and SZ onto each other, or onto a bit mask built from the char constants. The formatting
 * methods leave rounding to NumberUtil and DataUtil and share one DecimalFormat. When parsing
 * fails, they print the error and return 0 or an empty string instead of throwing.
 */
package com.evvovik.android.stock.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MarketUtil {
	public static final String HUNDRED_MILLION = "亿";
	public static final String TEN_THOUSAND = "万";
	public static final double MAX_VALUE = Integer.MAX_VALUE;

	/** 股票A股 */
	public final static char KIND_STOCKA = 0x0001;
	/** 上证交易所 */
	public final static char SH_BOURSE = 0x0100;
	/** 深圳交易所 */
	public final static char SZ_BOURSE = 0x0200;
	/** 股市市场 */
	public final static char STOCK_MARKET = 0x1000;


	public static final String SH = "XSHG";
	public static final String SZ = "XSHE";
	public static final String KSH = "XSHG.KSH";
	public static final String Market_SS = "SS";

	public static final String OUR_DEFINE_SH = "SH";
	public static final String OUR_DEFINE_SZ = "SZ";

	private static DecimalFormat numberFormat = new DecimalFormat("0.00#");

	public static final String LOSE_MINUS = "-";
	/**
	 * A股类型
	 *
	 * @param stockCode
	 */
	@Deprecated
	public static String getStockType(String stockCode, boolean isZZ) {
		if (TextUtils.isEmpty(stockCode))
			return "";

		// Only the first digit decides: "600000" gives SS, "300001" gives SZ, and a leading 0
		// gives SS only when isZZ is set; any other first digit gives "".
		if ('6' == stockCode.charAt(0)) {
			return Market_SS;
		} else if ('3' == stockCode.charAt(0)) {
			return "SZ";
		} else if ('0' == stockCode.charAt(0)) {
			if (isZZ) {
				return Market_SS;
			}

			return "SZ";
		}

		return "";
	}
	
	
	
	/**
	 * 传入字符串，字符串带"亿"或者"万"，返回double类型
	 * @param str
	 */
	public static final double moneyDispose(String str){
		if (TextUtils.isEmpty(str)){
			return 0;
		}else{
			try {
				double money = 0;
				BigDecimal bigData = new BigDecimal(0);
				// The unit is stripped and the rest is scaled: "1.5亿" gives 150000000 and "2万"
				// gives 20000.
				if (str.contains(HUNDRED_MILLION)){
					money = Double.parseDouble(str.replaceAll(HUNDRED_MILLION, ""));
					bigData = new BigDecimal(money * 100000000);
				}else if (str.contains(TEN_THOUSAND)){
					money = Double.parseDouble(str.replaceAll(TEN_THOUSAND, ""));
					bigData = new BigDecimal(money * 10000);
				}else{
					// A string without either unit yields 0, even if it holds a plain number.
					bigData = new BigDecimal(0);
				}
				return bigData.doubleValue();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
	
	
	/**
	 * 自选股市场的判断
	 * @param mkt
	 */
	public static char getStockType(String mkt) {
		// The bits combine: a non-empty "XSHG" gives 0x1000 | 0x0001 | 0x0100 = 0x1101, while an
		// empty mkt leaves only 0x1000.
		char stockType = STOCK_MARKET;
		if (!TextUtils.isEmpty(mkt)) {
			stockType |= KIND_STOCKA;
			// This is a substring test, so KSH ("XSHG.KSH") is also treated as the Shanghai
			// exchange.
			if (mkt.indexOf(SH) != -1) {
				stockType |= SH_BOURSE;
			} else if (mkt.indexOf(SZ) != -1) {
				stockType |= SZ_BOURSE;
			} else if (mkt.equals(Market_SS)) {// ss混淆
				stockType |= SH_BOURSE;
			} else if (mkt.equals(OUR_DEFINE_SZ)) {
				stockType |= SZ_BOURSE;
			} else if(mkt.equals(OUR_DEFINE_SH)){
				stockType |= SH_BOURSE;
			}
		}
		return stockType;
	
	}
		
	
	

	public static String changeData(String str) {
		// The input is divided by 100 first: "2000000" gives 20000, which goes to the 万 branch as
		// getNumA(2.0, 1) plus 万.
		float vol = NumberUtil.parseFloat((str)) / 100;
		String newVol = NumberUtil.getNumA(vol,0);
		if (vol == 0) {
			return "--";
		}
		if (vol < 10000) {
			return newVol;
		} else {
			return NumberUtil.getNumA(vol / 10000,1) + "万";
		}
	}

	public static String formatIndexData(double data) {
		// Exact equality with Integer.MAX_VALUE is the only case that shows "--".
		if (data == MAX_VALUE) {
			return "--";
		} else {

			return NumberUtil.getNumA(data, 2);
		}
	}

	public static String getPrice(double data) {
		if (data == 0) {
			return "--";
		} else {
			// The pattern keeps two to three decimals: 5 gives "5.00" and 12.3456 gives "12.346".
			return numberFormat.format(data);
		}
	}


	public static String getPrice(double data, boolean isDouble) {
		return NumberUtil.getNumA(data, isDouble ? 3 : 2);
	}

	public static String getPB(String str) {
		// The raw value is scaled down by 1000 before formatting.
		double pbdata = NumberUtil.parseDouble(str) / 1000;
		return NumberUtil.formatNumber(pbdata + "");
	}

	public static String getAmplitude(double data) {
		return NumberUtil.getNumA(data/100,2);
	}

	public static double getInOutNum(long mInputVol) {
		// The long goes through String to double, is divided by 100, is formatted to zero decimals
		// and is parsed back.
		return Double.valueOf(NumberUtil.getNumA(Double.valueOf(String.valueOf(mInputVol)) / 100,0));
	}

	public static String changeMarketValue(String market) {
		// Substring checks come before the exact SS match; unmatched codes, including SH and SZ,
		// come back unchanged, and a null market throws.
		if (market.indexOf(SH) != -1) {
			return OUR_DEFINE_SH;
		} else if (market.indexOf(SZ) != -1) {
			return OUR_DEFINE_SZ;
		} else if (market.equals(Market_SS)) {
			return OUR_DEFINE_SH;
		}
		return market;
	}

	public static String marketTypeReload(String marketType) {
		// This reverses one case of changeMarketValue, SH back to SS; all other values pass
		// through.
		if (marketType.equals(OUR_DEFINE_SH)) {
			return Market_SS;
		}
		;
		return marketType;
	}

	/**
	 * 传入字符串 返回按"万"、"亿"单位格式化后的str
	 * @param str
	 */
	public static String disposeBigData(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		} else {
			String newString = "";
			try {
				Double originalData = Double.parseDouble(str);
				// 代表是正数
				boolean sign = false;
				// The sign is recorded before taking the absolute value, so zero counts as
				// positive and -25000 ends up as "-" plus the formatted 2.5万.
				if (originalData >= 0) {
					sign = true;
				}
				originalData = Math.abs(originalData);
				// Below 10000 there is no unit, from 10000 up to 1e8 the value is in 万, and
				// anything larger is in 亿.
				if (originalData < 10000) {
					newString = DataUtil.formatNumData(NumberUtil
							.getNumA(originalData, 0));
				} else if (originalData >= 10000 && originalData < 100000000) {
					newString = DataUtil.formatNumData(NumberUtil
							.getNumA(originalData / 10000, 2) + "万");
				} else {
					newString = DataUtil.formatNumData(NumberUtil
							.getNumA(originalData / 100000000, 2) + "亿");
				}
				if (!sign) {
					newString = "-" + newString;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// If parsing fails, newString keeps its initial empty value.
			return newString;
		}

	}

	/**
	 * 传入字符串 返回按"万"、"万亿"单位格式化后的str
	 * @param str
	 */
	public static String disposeBigData2(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		} else {
			String newString = "";
			try {
				Double originalData = Double.parseDouble(str);
				// 代表是正数
				boolean sign = false;
				if (originalData >= 0) {
					sign = true;
				}
				originalData = Math.abs(originalData);
				// Unlike disposeBigData, the 万 range reaches up to 1e12, so 3e9 is formatted from
				// 300000 before 万 is added.
				if (originalData < 10000) {
					newString = DataUtil.formatNumData(NumberUtil
							.getNumA(originalData, 0));
				} else if (originalData >= 10000 && originalData < 1000000000000L) {
					newString = DataUtil.formatNumData(NumberUtil
							.getNumA(originalData / 10000, 2) + "万");
				} else {
					// Everything from 1e12 up is divided by 1e12 here, so 5e12 becomes 5 before
					// two-place formatting.
					newString = DataUtil.formatNumData(NumberUtil
							.getNumA(originalData / 1000000000000L, 2) + "万亿");
				}
				if (!sign) {
					newString = "-" + newString;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return newString;
		}

	}

	/**
	 * 传入字符串，返回除以100000000之后的数据
	 * @param str
	 */
	public static double disposeBigDataHundred(String str) {
		double money = 0;
		if (TextUtils.isEmpty(str)){
			return money;
		}else{
			try {
				money = Double.parseDouble(str);
				// Divides by 1e8: "250000000" gives 2.5. If parsing fails, money is never assigned
				// and 0 is returned.
				BigDecimal bigData = new BigDecimal(money/100000000);
				return bigData.doubleValue();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return money;
		}
	}
}
