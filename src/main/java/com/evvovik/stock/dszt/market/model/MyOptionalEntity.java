/*
 * Plain holder that pairs one Realtime quote with two numbers, total_sum and buy_avg; its methods
 * only get and set, and nothing here links the numbers to the quote. The field names match the
 * keys in the sample JSON above, so anything that maps that JSON by name depends on them staying
 * as written.
 */
package com.evvovik.stock.dszt.market.model;

import com.wellebex.quotewidget.item.Realtime;

public class MyOptionalEntity {
    /**
     * realtime : {"px_open":17.04,"total_volume":21327200,"total_money":350988496,"quantity":20,"highLimitPrice":12.61,"lowLimitPrice":10.29,"morningMinutes":[0.09,0,0,0,0,0,0,0,0,0],"afternoonMinutes":[0,0,0,0,0,0,0,0,0,0],"period":{"5M":{"closePrice":16.46,"highPrice":16.54,"lowPrice":16.45,"openPrice":16.53},"1M":{"openPrice":16.455,"closePrice":16.46,"lowPrice":16.45,"highPrice":16.47},"1D":{"openPrice":17.04,"closePrice":16.46,"lowPrice":16.45,"highPrice":17.14}},"codeType":"XSHE+EQ","px_close":16.46,"stock":{"name":"顺络电子","stockcode":"002138"},"financial":{"CirculationScale":3.2400001,"EPS":0.037,"ROE":0.029099999,"PE":51.610001,"circulationValue":57.23,"marketValue":82.65,"PBRate":1.67},"newPrice":16.47,"PE1":29.799999237060547,"FixedgmtOnly":0,"AHBPrice":"","AHAPrice":"","CAPrice":"","st_Flag":0,"rightsInfo":"不送","priceChangePrecent":"0.001215066828675572","specialmarker":0,"orderinout":{"tradeInDirect":9.27,"tradeInDirectRate":0.279,"tradeInNoDirect":93.839996,"tradeInNoDirectRate":2.8499999,"tradeOutDirect":77.846001,"tradeOutDirectRate":2.27,"tradeOutNoDirect":99.778999,"tradeOutNoDirectRate":3.02},"buyPriceList":[{"price":16.450001,"volume":5741},{"price":16.43,"volume":15496},{"price":16.41,"volume":28491},{"price":16.389999,"volume":17168},{"price":16.34,"volume":19661},{"price":16.309999,"volume":25703},{"price":16.299999,"volume":4116},{"price":16.26,"volume":11850},{"price":16.139999,"volume":5121},{"price":16.02,"volume":8400}],"sellPriceList":[{"price":16.469999,"volume":14299},{"price":16.48,"volume":48494},{"price":16.49,"volume":10183},{"price":16.5,"volume":67251},{"price":16.51,"volume":7205},{"price":16.52,"volume":63366},{"price":16.530001,"volume":5684},{"price":16.549999,"volume":109629},{"price":16.559999,"volume":1200},{"price":16.57,"volume":4576}],"tradeStatus":0}
     * total_sum : 0
     * buy_avg : 0.0
     */

    private Realtime realtime;
    /**
     * Both numbers are zero until set, as in the sample.
     */
    private int total_sum;
    private double buy_avg;

    /**
     * Returns null until setRealtime has been called.
     */
    public Realtime getRealtime() {
        return realtime;
    }

    /**
     * Keeps the given reference itself, so later changes to that Realtime object show through
     * getRealtime.
     */
    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }

    public int getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(int total_sum) {
        this.total_sum = total_sum;
    }

    public double getBuy_avg() {
        return buy_avg;
    }

    public void setBuy_avg(double buy_avg) {
        this.buy_avg = buy_avg;
    }

}
