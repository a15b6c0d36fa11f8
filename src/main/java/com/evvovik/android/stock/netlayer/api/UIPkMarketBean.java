/*
 * Holds one security's quote snapshot as plain mutable fields, each read and written through its
 * own getter and setter with no validation, computation or synchronization. Four list fields hold
 * further instances of this same type, so one instance can carry ordered groups of other
 * snapshots, and each of those can carry lists of its own. Primitive fields start at zero and the
 * String and list fields start null until a setter runs, so a reader cannot tell an unset number
 * from a real zero. No accessor depends on another, so setters may be called in any order.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.ArrayList;

/**
 * Only the implicit no-argument constructor exists, so every value is filled in afterwards through
 * the setters.
 */
public class UIPkMarketBean {

    /**
     * Protected rather than private, so subclasses and other classes in this package can read or
     * replace these lists directly without going through the accessors.
     */
    protected ArrayList<UIPkMarketBean> mRiseLeading;
    /**
     * Kept apart from the list above; nothing here derives one from the other or keeps the two in
     * step.
     */
    protected ArrayList<UIPkMarketBean> m5MinuteRiseLeading;

    /**
     * Like the other three lists this is null until set, so code that iterates it must check for
     * null first.
     */
    protected ArrayList<UIPkMarketBean> mFallLeading;
    protected ArrayList<UIPkMarketBean> m5MinuteFallLeading;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes what this bean holds.
     */
    public ArrayList<UIPkMarketBean> getmRiseLeading() {
        return mRiseLeading;
    }

    /**
     * Stores the caller's reference as is, so later changes the caller makes to that list show
     * through this bean; passing null clears it.
     */
    public void setmRiseLeading(ArrayList<UIPkMarketBean> mRiseLeading) {
        this.mRiseLeading = mRiseLeading;
    }

    /**
     * Shares the same reference semantics as getmRiseLeading: the returned list is the live one.
     */
    public ArrayList<UIPkMarketBean> getM5MinuteRiseLeading() {
        return m5MinuteRiseLeading;
    }

    public void setM5MinuteRiseLeading(ArrayList<UIPkMarketBean> m5MinuteRiseLeading) {
        this.m5MinuteRiseLeading = m5MinuteRiseLeading;
    }

    public ArrayList<UIPkMarketBean> getmFallLeading() {
        return mFallLeading;
    }

    public void setmFallLeading(ArrayList<UIPkMarketBean> mFallLeading) {
        this.mFallLeading = mFallLeading;
    }

    public ArrayList<UIPkMarketBean> getM5MinuteFallLeading() {
        return m5MinuteFallLeading;
    }

    public void setM5MinuteFallLeading(ArrayList<UIPkMarketBean> m5MinuteFallLeading) {
        this.m5MinuteFallLeading = m5MinuteFallLeading;
    }

    /**
     * codeType, market and TGTQFlag are plain ints with no range check; any value, negative
     * included, is stored and returned unchanged.
     */
    private int codeType;
    private int market;
    private int TGTQFlag;

    public int getTGTQFlag() {
        return TGTQFlag;
    }

    public void setTGTQFlag(int value) {
        this.TGTQFlag = value;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getMarket() {
        return market;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    /**
     * 证券类型
     */
    private String SecurityType;


    /**
     * SecurityType is a String here, so it reads null rather than a default code when never set.
     */
    public String getSecurityType() {
        return SecurityType;
    }

    public void setSecurityType(String value) {
        this.SecurityType = value;
    }


    /**
     * 总股本
     */
    private double ZongGuBen;


    /**
     * 总股本
     */
    public double getZongGuBen() {
        return ZongGuBen;
    }

    /**
     * 总股本
     */
    public void setZongGuBen(double value) {
        // ZongGuBen and LiuTongGu are independent doubles; changing either does not recompute
        // ZongShiZhi or LiuTongShiZhi, which must be set separately.
        this.ZongGuBen = value;
    }


    /**
     * 流通股
     */
    private double LiuTongGu;


    /**
     * 流通股
     */
    public double getLiuTongGu() {
        return LiuTongGu;
    }

    /**
     * 流通股
     */
    public void setLiuTongGu(double value) {
        this.LiuTongGu = value;
    }


    /**
     * 盘后量
     */
    private double PanHouLiang;


    /**
     * 盘后量
     */
    public double getPanHouLiang() {
        return PanHouLiang;
    }

    /**
     * 盘后量
     */
    public void setPanHouLiang(double value) {
        // PanHouLiang and PanHouJinE are stored side by side but nothing relates or checks one
        // against the other.
        this.PanHouLiang = value;
    }


    /**
     * 盘后金额
     */
    private double PanHouJinE;


    /**
     * 盘后金额
     */
    public double getPanHouJinE() {
        return PanHouJinE;
    }

    /**
     * 盘后金额
     */
    public void setPanHouJinE(double value) {
        this.PanHouJinE = value;
    }


    /**
     * 是否融资融券
     */
    private int RZRQFlag;


    /**
     * 是否融资融券
     */
    public int getRZRQFlag() {
        return RZRQFlag;
    }

    /**
     * 是否融资融券
     */
    public void setRZRQFlag(int value) {
        this.RZRQFlag = value;
    }


    /**
     * 是否沪深港通（0是沪股通，1是深股通，2是沪深港通，其他的按照正常的逻辑处理 |
     */
    private int HSGTFlag;


    /**
     * 是否沪深港通（0是沪股通，1是深股通，2是沪深港通，其他的按照正常的逻辑处理 |
     */
    public int getHSGTFlag() {
        return HSGTFlag;
    }

    /**
     * 是否沪深港通（0是沪股通，1是深股通，2是沪深港通，其他的按照正常的逻辑处理 |
     */
    public void setHSGTFlag(int value) {
        // No constant or enum backs these codes here, so readers compare the raw int; an unset
        // bean reports 0, the same as one explicitly set to 0.
        this.HSGTFlag = value;
    }

    /**
     * 是否科创板
     */
    private int KCFlag;


    /**
     * 是否科创板
     */
    public int getKCFlag() {
        return KCFlag;
    }

    /**
     * 是否科创板
     */
    public void setKCFlag(int value) {
        // KCFlag accepts any int; nothing restricts it to two values.
        this.KCFlag = value;
    }


    /**
     * 停牌标志
     */
    private int SuspendFlag;


    /**
     * 停牌标志
     */
    public int getSuspendFlag() {
        return SuspendFlag;
    }

    /**
     * 停牌标志
     */
    public void setSuspendFlag(int value) {
        // A fresh bean reads 0 here, identical to an explicit 0, so the caller has to know whether
        // the setter ran.
        this.SuspendFlag = value;
    }


    /**
     * 5分钟涨速
     */
    private double ZS5Minute;


    /**
     * 5分钟涨速
     */
    public double getZS5Minute() {
        return ZS5Minute;
    }

    /**
     * 5分钟涨速
     */
    public void setZS5Minute(double value) {
        // ZS5Minute is a stand-alone value; it is not derived from NewPrice or any other field.
        this.ZS5Minute = value;
    }


    /**
     * 股票代码
     */
    private String Code;


    /**
     * 股票代码
     */
    public String getCode() {
        return Code;
    }

    /**
     * 股票代码
     */
    public void setCode(String value) {
        // The code String is stored by reference without trimming or format checks; null is
        // accepted.
        this.Code = value;
    }


    /**
     * 股票名称
     */
    private String Name;


    /**
     * 股票名称
     */
    public String getName() {
        return Name;
    }

    /**
     * 股票名称
     */
    public void setName(String value) {
        this.Name = value;
    }


    /**
     * 昨日收盘价
     */
    private double PreClose;


    /**
     * 昨日收盘价
     */
    public double getPreClose() {
        return PreClose;
    }

    /**
     * 昨日收盘价
     */
    public void setPreClose(double value) {
        // PxChange and PxChangeRate are not derived from PreClose here: with PreClose 10.00 and
        // NewPrice 10.50 the change of 0.50 has to be computed by the caller and passed to
        // setPxChange, and updating either price leaves the stored change as it was.
        this.PreClose = value;
    }


    /**
     * 5日总量
     */
    private double Day5Volume;


    /**
     * 5日总量
     */
    public double getDay5Volume() {
        return Day5Volume;
    }

    /**
     * 5日总量
     */
    public void setDay5Volume(double value) {
        this.Day5Volume = value;
    }


    /**
     * 涨停价
     */
    private double UpPrice;


    /**
     * 涨停价
     */
    public double getUpPrice() {
        return UpPrice;
    }

    /**
     * 涨停价
     */
    public void setUpPrice(double value) {
        // Nothing clamps NewPrice, MaxPrice or MinPrice to the range between DownPrice and
        // UpPrice; each is stored exactly as received.
        this.UpPrice = value;
    }


    /**
     * 跌停价
     */
    private double DownPrice;


    /**
     * 跌停价
     */
    public double getDownPrice() {
        return DownPrice;
    }

    /**
     * 跌停价
     */
    public void setDownPrice(double value) {
        this.DownPrice = value;
    }


    /**
     * 此值=外盘+内盘
     */
    private double CurTotalVol;


    /**
     * 此值=外盘+内盘
     */
    public double getCurTotalVol() {
        return CurTotalVol;
    }

    /**
     * 此值=外盘+内盘
     */
    public void setCurTotalVol(double value) {
        // The sum is not computed or checked here: with OutVol 300 and InVol 200 the caller must
        // set 500 itself, and later changes to either side leave this value untouched.
        this.CurTotalVol = value;
    }


    /**
     * 外盘
     */
    private double OutVol;


    /**
     * 外盘
     */
    public double getOutVol() {
        return OutVol;
    }

    /**
     * 外盘
     */
    public void setOutVol(double value) {
        this.OutVol = value;
    }


    /**
     * 内盘
     */
    private double InVol;


    /**
     * 	内盘
     */
    public double getInVol() {
        return InVol;
    }

    /**
     * 内盘
     */
    public void setInVol(double value) {
        this.InVol = value;
    }


    /**
     * 持仓
     */
    private double KaiCang;


    /**
     * 持仓
     */
    public double getKaiCang() {
        return KaiCang;
    }

    /**
     * 持仓
     */
    public void setKaiCang(double value) {
        this.KaiCang = value;
    }


    /**
     * 开盘价
     */
    private double Open;


    /**
     * 开盘价
     */
    public double getOpen() {
        return Open;
    }

    /**
     * 开盘价
     */
    public void setOpen(double value) {
        // Open, MaxPrice, MinPrice and NewPrice are each set independently; nothing compares them
        // with one another.
        this.Open = value;
    }


    /**
     * 最高价
     */
    private double MaxPrice;


    /**
     * 最高价
     */
    public double getMaxPrice() {
        return MaxPrice;
    }

    /**
     * 最高价
     */
    public void setMaxPrice(double value) {
        this.MaxPrice = value;
    }


    /**
     * 最低价
     */
    private double MinPrice;


    /**
     * 最低价
     */
    public double getMinPrice() {
        return MinPrice;
    }

    /**
     * 最低价
     */
    public void setMinPrice(double value) {
        this.MinPrice = value;
    }


    /**
     * 最新价
     */
    private double NewPrice;


    /**
     * 最新价
     */
    public double getNewPrice() {
        return NewPrice;
    }

    /**
     * 最新价
     */
    public void setNewPrice(double value) {
        this.NewPrice = value;
    }


    /**
     * 总量
     */
    private double TotalVol;


    /**
     * 总量
     */
    public double getTotalVol() {
        return TotalVol;
    }

    /**
     * 总量
     */
    public void setTotalVol(double value) {
        // TotalVol and TotalAmt are not combined here; Junjia keeps only what was last passed to
        // setJunjia.
        this.TotalVol = value;
    }


    /**
     * 总额
     */
    private double TotalAmt;


    /**
     * 总额
     */
    public double getTotalAmt() {
        return TotalAmt;
    }

    /**
     * 总额
     */
    public void setTotalAmt(double value) {
        this.TotalAmt = value;
    }


    /**
     * 涨跌额(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double PxChange;


    /**
     * 涨跌额(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getPxChange() {
        return PxChange;
    }

    /**
     * 涨跌额(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setPxChange(double value) {
        // Because the default is 0.0, a bean whose change was never set looks the same as a stock
        // that did not move.
        this.PxChange = value;
    }


    /**
     * 涨跌幅(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double PxChangeRate;


    /**
     * 涨跌幅(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getPxChangeRate() {
        return PxChangeRate;
    }

    /**
     * 涨跌幅(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setPxChangeRate(double value) {
        this.PxChangeRate = value;
    }


    /**
     * 委比(赋值的时候注意计算合理性，不能数据不全时 赋值) 即普通指数 也是委差
     */
    private double Weibi;


    /**
     * 委比(赋值的时候注意计算合理性，不能数据不全时 赋值) 即普通指数 也是委差
     */
    public double getWeibi() {
        return Weibi;
    }

    /**
     * 委比(赋值的时候注意计算合理性，不能数据不全时 赋值) 即普通指数 也是委差
     */
    public void setWeibi(double value) {
        // Weibi and Weicha are separate fields with separate setters; writing one does not update
        // the other.
        this.Weibi = value;
    }


    /**
     * 委差
     */
    private double Weicha;


    /**
     * 委差
     */
    public double getWeicha() {
        return Weicha;
    }

    /**
     * 委差
     */
    public void setWeicha(double value) {
        this.Weicha = value;
    }


    /**
     * 量比(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double LiangBi;


    /**
     * 量比(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getLiangBi() {
        return LiangBi;
    }

    /**
     * 量比(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setLiangBi(double value) {
        this.LiangBi = value;
    }


    /**
     * 均价(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double Junjia;


    /**
     * 均价(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getJunjia() {
        return Junjia;
    }

    /**
     * 均价(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setJunjia(double value) {
        this.Junjia = value;
    }


    /**
     * 换手(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double Huanshou;


    /**
     * 换手(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getHuanshou() {
        return Huanshou;
    }

    /**
     * 换手(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setHuanshou(double value) {
        // Huanshou is not computed from TotalVol and LiuTongGu; it holds the last value set.
        this.Huanshou = value;
    }


    /**
     * 市净率(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double ShiJinglv;


    /**
     * 市净率(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getShiJinglv() {
        return ShiJinglv;
    }

    /**
     * 市净率(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setShiJinglv(double value) {
        this.ShiJinglv = value;
    }


    /**
     * 市盈率(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double ShiYinglv;


    /**
     * 市盈率(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getShiYinglv() {
        return ShiYinglv;
    }

    /**
     * 市盈率(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setShiYinglv(double value) {
        this.ShiYinglv = value;
    }


    /**
     * 震幅(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double ZhenFu;


    /**
     * 震幅(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getZhenFu() {
        return ZhenFu;
    }

    /**
     * 震幅(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setZhenFu(double value) {
        // ZhenFu is not derived here from MaxPrice, MinPrice and PreClose.
        this.ZhenFu = value;
    }


    /**
     * 总市值(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double ZongShiZhi;


    /**
     * 总市值(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getZongShiZhi() {
        return ZongShiZhi;
    }

    /**
     * 总市值(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setZongShiZhi(double value) {
        // ZongShiZhi and LiuTongShiZhi are not recalculated when NewPrice or the share counts
        // change, so a caller updating prices must refresh them too.
        this.ZongShiZhi = value;
    }


    /**
     * 流通市值(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    private double LiuTongShiZhi;


    /**
     * 流通市值(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public double getLiuTongShiZhi() {
        return LiuTongShiZhi;
    }

    /**
     * 流通市值(赋值的时候注意计算合理性，不能数据不全时 赋值)
     */
    public void setLiuTongShiZhi(double value) {
        this.LiuTongShiZhi = value;
    }
}
