/*
 * Holds K-line display settings: three moving-average lines, all shown by default, with periods 5,
 * 10 and 20, and a candle mode of 1.
 */
package com.evvovik.stock.dszt.trade.fragment.bean;

public class KLineSettingModel {
    public final static String SH = "XSHG";//上海
    public final static String SZ = "XSHE";//深圳

    /**
     * Sets the same true values that the field initializers already give.
     */
    public KLineSettingModel(){
        avgLineShow1 = true;
        avgLineShow2 = true;
        avgLineShow3 = true;
    }
    public boolean avgLineShow1 = true;
    public boolean avgLineShow2 = true;
    public boolean avgLineShow3 = true;

    public int candleMode = 1;
    public int avgLineCount1 = 5;//平均线1计算周期
    public int avgLineCount2 = 10;//平均线2计算周期
    public int avgLineCount3 = 20;//平均线3计算周期
}
