/*
 * Wraps one day's trend series: a date, a count, the previous close as text, and the list of
 * TrendDataModel points in dataEx. m_nSize is stored as sent and not checked against the list's
 * length, and a missing dataEx leaves null rather than an empty list. m_lPrevClose is a String
 * while the points' prices are floats, so comparing them needs parsing.
 */
package com.evvovik.android.stock.hsapi.model;

import java.util.List;

public class UITrendTimeLineList {

    /**
     * m_lDate : 20230425
     * m_nSize : 14
     * m_lPrevClose : 12482.810
     */

    private String m_lDate;
    private int m_nSize;
    private String m_lPrevClose;
    /**
     * price : 12480.810
     * tradeAmount : 16363000
     * tradeBalance : 337992419100.000
     * avgPrice : 16364000
     * time : 13:59:00
     * wavgPrice : 20652342.896
     */

    private List<TrendDataModel> dataEx;

    public String getM_lDate() {
        return m_lDate;
    }

    public void setM_lDate(String m_lDate) {
        this.m_lDate = m_lDate;
    }

    public int getM_nSize() {
        return m_nSize;
    }

    public void setM_nSize(int m_nSize) {
        this.m_nSize = m_nSize;
    }

    public String getM_lPrevClose() {
        return m_lPrevClose;
    }

    public void setM_lPrevClose(String m_lPrevClose) {
        this.m_lPrevClose = m_lPrevClose;
    }

    /**
     * Each element accepts either key scheme through TrendDataModel's Gson alternates.
     */
    public List<TrendDataModel> getDataEx() {
        return dataEx;
    }

    public void setDataEx(List<TrendDataModel> dataEx) {
        this.dataEx = dataEx;
    }

}
