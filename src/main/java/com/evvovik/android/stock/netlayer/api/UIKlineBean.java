/*
 * Models a K-line response envelope: an int status Code, a Msg text and a list of DataBean bars,
 * each bar holding the date, time, prices, volume, amount and turnover for one period. Fields are
 * mutable and reached through plain getters and setters. Nothing checks Code before Data is read,
 * so callers decide how to treat a failed status, and Data stays null until it is set.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

/**
 * K线数据  Api UI 层 实体类
 */
public class UIKlineBean {
    /**
     * Field names start with an uppercase letter, so setters can write Code = code without this.,
     * because Java names are case-sensitive; renaming the parameter to match the field would turn
     * the line into a self-assignment that leaves the field unset.
     */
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
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * Date is a String while Time is an int, so building one timestamp from the pair needs a
         * conversion on each side.
         */
        private String Date;  //日期(格式yyyyMMdd  如20160101)
        /**
         * As an int, early times lose their leading zero: 83800 has five digits, so turning it
         * back into hhmmss text needs zero-padding to six digits, which gives "083800".
         */
        private int Time;     //时间(格式hhmmSS  如:83800)
        private double Open;  //开盘价
        private double High;  //最高价
        private double Low;   //最低价
        private double Close; //收盘价（现价）
        private double Vol;   //成交量
        private double Amt;   //成交额
        private double PreClose;//昨收价
        private double TurnOverRatio;//换手率

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public int getTime() {
            return Time;
        }

        public void setTime(int time) {
            Time = time;
        }

        public double getOpen() {
            return Open;
        }

        public void setOpen(double open) {
            Open = open;
        }

        public double getHigh() {
            return High;
        }

        public void setHigh(double high) {
            High = high;
        }

        public double getLow() {
            return Low;
        }

        public void setLow(double low) {
            Low = low;
        }

        public double getClose() {
            return Close;
        }

        public void setClose(double close) {
            Close = close;
        }

        public double getVol() {
            return Vol;
        }

        public void setVol(double vol) {
            Vol = vol;
        }

        public double getAmt() {
            return Amt;
        }

        public void setAmt(double amt) {
            Amt = amt;
        }

        public double getPreClose() {
            return PreClose;
        }

        public void setPreClose(double preClose) {
            PreClose = preClose;
        }

        public double getTurnOverRatio() {
            return TurnOverRatio;
        }

        public void setTurnOverRatio(double turnOverRatio) {
            TurnOverRatio = turnOverRatio;
        }
    }
}
