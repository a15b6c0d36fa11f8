/*
 * Models an intraday minute-line response envelope: an int status Code and a Msg text, plus one
 * DataBean holding the previous close and a list of per-minute DatasBean points. Unlike the K-line
 * and index envelopes, Data is a single object rather than a list, so an empty result appears as a
 * null Data or as a null or empty Datas.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

/**
 * 实时分时数据  Api UI 层 实体类
 */
public class UIMinLineBean {
    private int Code;
    private String Msg;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * Preclose is a String while each point's Price is a double, so measuring a change against
         * the previous close needs Double.parseDouble on Preclose first, and that call throws on
         * null or on non-numeric text.
         */
        private String Preclose;
        private List<DatasBean> Datas;

        public String getPreclose() {
            return Preclose;
        }

        public void setPreclose(String preclose) {
            Preclose = preclose;
        }

        public List<DatasBean> getDatas() {
            return Datas;
        }

        public void setDatas(List<DatasBean> datas) {
            Datas = datas;
        }

        public static class DatasBean {
            /**
             * Packing hhmm into an int drops the leading zero: 938 means 09:38, so the hour is
             * Time / 100 = 9 and the minute is Time % 100 = 38.
             */
            private int Time;  //时间(格式hhmm  如:938)
            private double Price;   //价格
            private double Vol;     //成交量
            private double Amt;     //成交额
            private double AvgPrice;//均价

            public int getTime() {
                return Time;
            }

            public void setTime(int time) {
                Time = time;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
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

            public double getAvgPrice() {
                return AvgPrice;
            }

            public void setAvgPrice(double avgPrice) {
                AvgPrice = avgPrice;
            }
        }
    }
}
