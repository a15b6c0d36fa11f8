/*
 * One snapshot of a sector index: time and trade date, code and short name, open, high, low and
 * latest prices, previous close, volume, traded amount, change figures, turnover, market values
 * and share counts. Types are mixed: latest_index, last_close and chg are Strings while open, high
 * and low are doubles, so comparing the latest price with the open needs one side parsed first. No
 * serialization annotations are present, so a mapper with default naming would use the snake_case
 * field names as keys. Unset doubles read as zero and unset Strings as null.
 */
package com.evvovik.android.stock.hsapi.model;

public class UITrendBean {

    /**
     * date_time : 2024-04-2210:52:00
     * td_date : 20240422
     * index_code : BK1031
     * index_short_name : 医药
     * open_index : 2877
     * high_index : 2890
     * low_index : 2877
     * latest_index : 2890
     * last_close : 2877
     * vol : 24475131
     * trans_amt : 34509701.0
     * chg : 13.48
     * chg_ratio : 0.469
     * turnover_ratio : 0.034
     * rangepct : 0.469
     * total_mv : 102457236877.33
     * float_market_value : 50849504559.82
     * float_shares : 2560284240
     * total_shares : 5154817234
     * float_market_value_al : 102457236877.33
     */

    private String date_time;
    /**
     * td_date and date_time are both kept as raw text; nothing here parses them or checks their
     * format.
     */
    private String td_date;
    private String index_code;
    private String index_short_name;
    private double open_index;
    private double high_index;
    private double low_index;
    /**
     * 最新价
     */
    private String latest_index;
    /**
     * 昨收
     */
    private String last_close;
    /**
     * 成交量
     */
    private double vol;
    /**
     * 成交额
     */
    private double trans_amt;
    /**
     * chg is a String while chg_ratio and rangepct are doubles; in the sample the last two carry
     * the same value, but each is set on its own and neither is computed from the other.
     */
    private String chg;
    /**
     * The sample values fit a percentage: 13.48 / 2877 × 100 ≈ 0.469, so chg_ratio holds percent
     * points, not a fraction, and nothing here computes it.
     */
    private double chg_ratio;
    private double turnover_ratio;
    /**
     * 涨跌幅
     */
    private double rangepct;
    /**
     * Market values and share counts are doubles, so whole counts such as float_shares are held in
     * floating point; all are stored as set, with no cross-check between them.
     */
    private double total_mv;
    private double float_market_value;
    private double float_shares;
    private double total_shares;
    /**
     * float_market_value_al is a separate field from float_market_value; in the sample it equals
     * total_mv instead, and nothing here links it to either.
     */
    private double float_market_value_al;

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getTd_date() {
        return td_date;
    }

    public void setTd_date(String td_date) {
        this.td_date = td_date;
    }

    public String getIndex_code() {
        return index_code;
    }

    public void setIndex_code(String index_code) {
        this.index_code = index_code;
    }

    public String getIndex_short_name() {
        return index_short_name;
    }

    public void setIndex_short_name(String index_short_name) {
        this.index_short_name = index_short_name;
    }

    public double getOpen_index() {
        return open_index;
    }

    public void setOpen_index(double open_index) {
        this.open_index = open_index;
    }

    public double getHigh_index() {
        return high_index;
    }

    public void setHigh_index(double high_index) {
        this.high_index = high_index;
    }

    public double getLow_index() {
        return low_index;
    }

    public void setLow_index(double low_index) {
        this.low_index = low_index;
    }

    public String getLatest_index() {
        return latest_index;
    }

    public void setLatest_index(String latest_index) {
        this.latest_index = latest_index;
    }

    public String getLast_close() {
        return last_close;
    }

    public void setLast_close(String last_close) {
        this.last_close = last_close;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public double getTrans_amt() {
        return trans_amt;
    }

    public void setTrans_amt(double trans_amt) {
        this.trans_amt = trans_amt;
    }

    public String getChg() {
        return chg;
    }

    public void setChg(String chg) {
        this.chg = chg;
    }

    public double getChg_ratio() {
        return chg_ratio;
    }

    public void setChg_ratio(double chg_ratio) {
        this.chg_ratio = chg_ratio;
    }

    public double getTurnover_ratio() {
        return turnover_ratio;
    }

    public void setTurnover_ratio(double turnover_ratio) {
        this.turnover_ratio = turnover_ratio;
    }

    public double getRangepct() {
        return rangepct;
    }

    public void setRangepct(double rangepct) {
        this.rangepct = rangepct;
    }

    public double getTotal_mv() {
        return total_mv;
    }

    public void setTotal_mv(double total_mv) {
        this.total_mv = total_mv;
    }

    public double getFloat_market_value() {
        return float_market_value;
    }

    public void setFloat_market_value(double float_market_value) {
        this.float_market_value = float_market_value;
    }

    public double getFloat_shares() {
        return float_shares;
    }

    public void setFloat_shares(double float_shares) {
        this.float_shares = float_shares;
    }

    public double getTotal_shares() {
        return total_shares;
    }

    public void setTotal_shares(double total_shares) {
        this.total_shares = total_shares;
    }

    public double getFloat_market_value_al() {
        return float_market_value_al;
    }

    public void setFloat_market_value_al(double float_market_value_al) {
        this.float_market_value_al = float_market_value_al;
    }
}
