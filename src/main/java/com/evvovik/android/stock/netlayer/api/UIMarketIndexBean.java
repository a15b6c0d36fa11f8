/*
 * Models a market-index response envelope: an int status Code, a Msg text and a list of DataBean
 * entries. Each entry is a snapshot of one index, with its prices, totals, change figures and the
 * counts of rising and falling constituents. Prices and totals are doubles that default to 0.0,
 * and counts are ints that default to 0, so a value that was never set cannot be told apart from a
 * real zero. The outer Code is an int status, while DataBean.Code is a String index code, so the
 * two mean different things despite the shared name.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

/**
 * 大盘指数 Api UI 层 实体类
 */

public class UIMarketIndexBean {
    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Returns the stored list reference unchanged; it is null until setData has been called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {
        private String Code;        //指数代码
        private String Name;        //指数名称
        private double PreClose;    //昨收
        private double Open;        //开盘
        private double MaxPrice;    //最大
        private double MinPrice;    //最小
        private double NewPrice;    //当前价格
        private double TotalVol;    //总量
        private double TotalAmt;    //总额
        /**
         * Stored as given, not derived from NewPrice and PreClose, so nothing keeps PxChange and
         * PxChangeRate consistent with the prices.
         */
        private double PxChange;    //涨跌
        private double PxChangeRate;//涨幅
        /**
         * The class keeps no total of the two counts; callers add them up themselves, and when
         * both are 0, an int ratio such as RiseCnt / (RiseCnt + FallCnt) throws
         * ArithmeticException for dividing by zero.
         */
        private int RiseCnt;    //上涨成交的家数
        private int FallCnt;    //下跌成交的家数

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getPreClose() {
            return PreClose;
        }

        public void setPreClose(double preClose) {
            PreClose = preClose;
        }

        public double getOpen() {
            return Open;
        }

        public void setOpen(double open) {
            Open = open;
        }

        public double getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            MaxPrice = maxPrice;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double minPrice) {
            MinPrice = minPrice;
        }

        public double getNewPrice() {
            return NewPrice;
        }

        public void setNewPrice(double newPrice) {
            NewPrice = newPrice;
        }

        public double getTotalVol() {
            return TotalVol;
        }

        public void setTotalVol(double totalVol) {
            TotalVol = totalVol;
        }

        public double getTotalAmt() {
            return TotalAmt;
        }

        public void setTotalAmt(double totalAmt) {
            TotalAmt = totalAmt;
        }

        public double getPxChange() {
            return PxChange;
        }

        public void setPxChange(double pxChange) {
            PxChange = pxChange;
        }

        public double getPxChangeRate() {
            return PxChangeRate;
        }

        public void setPxChangeRate(double pxChangeRate) {
            PxChangeRate = pxChangeRate;
        }

        public int getRiseCnt() {
            return RiseCnt;
        }

        public void setRiseCnt(int riseCnt) {
            RiseCnt = riseCnt;
        }

        public int getFallCnt() {
            return FallCnt;
        }

        public void setFallCnt(int fallCnt) {
            FallCnt = fallCnt;
        }
    }
}
