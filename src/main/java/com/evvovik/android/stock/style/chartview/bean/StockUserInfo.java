package com.evvovik.android.stock.style.chartview.bean;

public class StockUserInfo {

	private char m_cCodeType;		//市场类型
	private String m_ciStockCode;	//证券入数
	private String m_cStockName;	//名称
	private String m_cStockCode;	//代码
	/**
	 * Prices and volume here are longs and the decimal count is a short; this class does no
	 * scaling between them.
	 */
	private long m_lPrevClose;			//昨收
	private long m_l5DayVol;			//五日均量
	private short m_nPriceUnit;			//最小价格变动
	private long m_lUpPrice;			//涨停价
	private long m_lDownPrice;			//跌停价
	private short m_nHandNum;
	private short m_nDecimal;
	private short sPeriod;
	public short getsPeriod() {
		return sPeriod;
	}
	public void setsPeriod(short sPeriod) {
		this.sPeriod = sPeriod;
	}
	public double getCurrentFinanceData() {
		return currentFinanceData;
	}
	public void setCurrentFinanceData(double currentFinanceData) {
		this.currentFinanceData = currentFinanceData;
	}
	/**
	 * Declared after its accessors, which has no effect on behaviour.
	 */
	private double currentFinanceData;
	/**
	 * When set by KLineIndexBase, this holds the index type constant, not a count of lines.
	 */
	private int nLineCount;

	public int getnLineCount() {
		return nLineCount;
	}

	public void setnLineCount(int nLineCount) {
		this.nLineCount = nLineCount;
	}

	public String getM_indexName() {
		return m_indexName;
	}

	public void setM_indexName(String m_indexName) {
		this.m_indexName = m_indexName;
	}

	/**
	 * Written by KLineIndexBase with the display name chosen for the index type.
	 */
	private String m_indexName;
	public short getM_nHandNum() {
		return m_nHandNum;
	}

	public void setM_nHandNum(short m_nHandNum) {
		this.m_nHandNum = m_nHandNum;
	}

	public short getM_nDecimal() {
		return m_nDecimal;
	}

	public void setM_nDecimal(short m_nDecimal) {
		this.m_nDecimal = m_nDecimal;
	}

	public char getM_cCodeType() {
		return m_cCodeType;
	}

	public void setM_cCodeType(char m_cCodeType) {
		this.m_cCodeType = m_cCodeType;
	}

	public String getM_ciStockCode() {
		return m_ciStockCode;
	}

	public void setM_ciStockCode(String m_ciStockCode) {
		this.m_ciStockCode = m_ciStockCode;
	}

	public String getM_cStockName() {
		return m_cStockName;
	}

	public void setM_cStockName(String m_cStockName) {
		this.m_cStockName = m_cStockName;
	}

	public String getM_cStockCode() {
		return m_cStockCode;
	}

	public void setM_cStockCode(String m_cStockCode) {
		this.m_cStockCode = m_cStockCode;
	}

	public long getM_lPrevClose() {
		return m_lPrevClose;
	}

	public void setM_lPrevClose(long m_lPrevClose) {
		this.m_lPrevClose = m_lPrevClose;
	}

	public long getM_l5DayVol() {
		return m_l5DayVol;
	}

	public void setM_l5DayVol(long m_l5DayVol) {
		this.m_l5DayVol = m_l5DayVol;
	}

	public short getM_nPriceUnit() {
		return m_nPriceUnit;
	}

	public void setM_nPriceUnit(short m_nPriceUnit) {
		this.m_nPriceUnit = m_nPriceUnit;
	}

	public long getM_lUpPrice() {
		return m_lUpPrice;
	}

	public void setM_lUpPrice(long m_lUpPrice) {
		this.m_lUpPrice = m_lUpPrice;
	}

	public long getM_lDownPrice() {
		return m_lDownPrice;
	}

	public void setM_lDownPrice(long m_lDownPrice) {
		this.m_lDownPrice = m_lDownPrice;
	}
}
