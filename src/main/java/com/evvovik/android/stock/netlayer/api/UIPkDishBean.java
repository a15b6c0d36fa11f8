/*
 * Holds one stock's quote snapshot for an order-book display: its identity, price and volume
 * figures, valuation ratios, share counts, status flags, and four lists for the buy and sell
 * levels. It is a flat mutable bean whose getters and setters store and return each value
 * unchanged. It computes nothing, so values that look derived, such as the change, the change rate
 * or the market values, are kept only as supplied. Primitive fields default to 0 or 0.0 and
 * references to null, and the field comments make 0 the default state, so an unfilled instance
 * reads as a stock that is trading normally and is not suspended.
 */
package com.evvovik.android.stock.netlayer.api;

import java.util.List;

/**
 * 五档盘口数据  Api UI 层 实体类
 */
public class UIPkDishBean {
    /**
     * The code and the name are free text with no format check, and either stays null until it is
     * set.
     */
    private String Code;                  // 代码
    private String Name;                  //名称
    private double PreClose;              //昨收
    private double Day5Volume;            //五日均量
    private double UpPrice;               //涨停价
    private double DownPrice;             //跌停价
    private double CurTotalVol;           //现手
    /**
     * OutVol and InVol are independent doubles, and nothing makes their sum match TotalVol.
     */
    private double OutVol;                //外盘(主动买盘)
    private double InVol;                 //内盘(卖盘)
    private double KaiCang;               //开仓
    private double Open;                  //开盘
    private double MaxPrice;              //最大
    private double MinPrice;              //最小
    private double NewPrice;              //当前价格
    private double TotalVol;              //总量
    private double TotalAmt;              //总额
    private double PxChange;              //涨跌
    private double PxChangeRate;          //涨幅
    /**
     * Weibi and Weicha are stored as given, not derived from the buy and sell volume lists below,
     * so they can disagree with those lists if the two are filled from different sources.
     */
    private double Weibi;                 //委比
    private double Weicha;                //委差
    private double LiangBi;               //量比
    private double Junjia;                //均价
    private double Huanshou;              //换手
    private double ZF5Minute;             //涨跌5分钟
    private double ShiJinglv;             //市净率
    /**
     * ShiYinglv, pe, peJ and peTTM are four separate P/E values, and none is copied into another,
     * so a caller must choose one, and any of them may be 0.0 only because it was never set.
     */
    private double ShiYinglv;             //市盈率
    private double ZhenFu;                //振幅
    /**
     * Stored as supplied, not computed from NewPrice times ZongGuBen or LiuTongGu, so updating a
     * price here leaves both market values unchanged.
     */
    private double ZongShiZhi;            //总市值
    private double LiuTongShiZhi;         //流通市值
    private double PanHouLiang;           //盘后量
    private double PanHouJinE;            //盘后金额
    /**
     * 0 is also the int default, so a flag that is never set keeps its documented default; values
     * other than 0 and 1 are accepted without any check.
     */
    private int RZRQFlag;                   //0:不是融资融券（default）   1：可以融资融券
    private int HSGTFlag;                   //0:不是沪深港通（default）   1：沪深港通
    private int KCFlag;                     //0:不是科创板（default）    1：是科创板
    private int SuspendFlag;                //0:股票未停牌（default）    1：股票停牌
    /**
     * Nothing ties the lengths of the price lists and the volume lists together, so code that
     * pairs BuyPriceSlice.get(i) with BuyVolSlice.get(i) must check both sizes, and a null element
     * throws NullPointerException when it is unboxed to double.
     */
    private List<Double> BuyPriceSlice;               //买盘集合(多少笔汇总)
    private List<Double> BuyVolSlice;                 //买盘量集合(累加)
    private List<Double> SellPriceSlice;              //卖盘集合（多少笔汇总）
    private List<Double> SellVolSlice;                //卖盘量集合（累加）
    private String SecurityType;
    private double ZongGuBen;            //总股本
    private double LiuTongGu;            //流通股
    /**
     * TGTQFlag, codeType and market are ints whose values are not defined anywhere in this class;
     * when unset they read as 0.
     */
    private int TGTQFlag;
    private int codeType;
    private int market;
    /**
     * Held as an unformatted string, so reading it as a date depends on the format the producer
     * uses.
     */
    private String shdt;//最新分红送配时间
    /**
     * An unset instance reads 0, which the comment maps to normal trading, so a missing value
     * looks the same as a stock that is trading; SuspendFlag is a separate field and is never
     * updated from this one.
     */
    private int upDownClose;//停牌信息：0：FF-正常交易	1：01-盘中停牌	2：02-盘后停牌;6：06-临时停牌	7：07-长期停牌	8：08-暂时停牌	9：09-全天停牌
    /**
     * An unset value reads 0, the unknown state, so only 1 or 2 say anything about profit.
     */
    private int profit;//盈利状态：0：unknown（default）	1：profitable      2: lossmaking
    /**
     * Here 0 is the positive case, unlike the flag fields above, so an instance that never had
     * this field set reads as a registration-system stock.
     */
    private int registrationSystem;//0:注册制个股 1：非注册制
    private double pe;//市盈率
    private double peJ;//市盈率（静）
    private double peTTM;//市盈率（TTM）

    public double getPeTTM() {
        return peTTM;
    }

    public void setPeTTM(double peTTM) {
        this.peTTM = peTTM;
    }

    public double getPeJ() {
        return peJ;
    }

    public void setPeJ(double peJ) {
        this.peJ = peJ;
    }

    public double getPe() {
        return pe;
    }

    public void setPe(double pe) {
        this.pe = pe;
    }

    public int getRegistrationSystem() {
        return registrationSystem;
    }

    public void setRegistrationSystem(int registrationSystem) {
        this.registrationSystem = registrationSystem;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getUpDownClose() {
        return upDownClose;
    }

    public void setUpDownClose(int upDownClose) {
        this.upDownClose = upDownClose;
    }

    public String getShdt() {
        return shdt;
    }

    public void setShdt(String shdt) {
        this.shdt = shdt;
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

    public int getTGTQFlag() {
        return TGTQFlag;
    }

    public void setTGTQFlag(int TGTQFlag) {
        this.TGTQFlag = TGTQFlag;
    }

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

    public double getDay5Volume() {
        return Day5Volume;
    }

    public void setDay5Volume(double day5Volume) {
        Day5Volume = day5Volume;
    }

    public double getUpPrice() {
        return UpPrice;
    }

    public void setUpPrice(double upPrice) {
        UpPrice = upPrice;
    }

    public double getDownPrice() {
        return DownPrice;
    }

    public void setDownPrice(double downPrice) {
        DownPrice = downPrice;
    }

    public double getCurTotalVol() {
        return CurTotalVol;
    }

    public void setCurTotalVol(double curTotalVol) {
        CurTotalVol = curTotalVol;
    }

    public double getOutVol() {
        return OutVol;
    }

    public void setOutVol(double outVol) {
        OutVol = outVol;
    }

    public double getInVol() {
        return InVol;
    }

    public void setInVol(double inVol) {
        InVol = inVol;
    }

    public double getKaiCang() {
        return KaiCang;
    }

    public void setKaiCang(double kaiCang) {
        KaiCang = kaiCang;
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

    public double getWeibi() {
        return Weibi;
    }

    public void setWeibi(double weibi) {
        Weibi = weibi;
    }

    public double getWeicha() {
        return Weicha;
    }

    public void setWeicha(double weicha) {
        Weicha = weicha;
    }

    public double getLiangBi() {
        return LiangBi;
    }

    public void setLiangBi(double liangBi) {
        LiangBi = liangBi;
    }

    public double getJunjia() {
        return Junjia;
    }

    public void setJunjia(double junjia) {
        Junjia = junjia;
    }

    public double getHuanshou() {
        return Huanshou;
    }

    public void setHuanshou(double huanshou) {
        Huanshou = huanshou;
    }

    public double getZF5Minute() {
        return ZF5Minute;
    }

    /**
     * The parameter has the field's exact name, so this. is needed to reach the field.
     */
    public void setZF5Minute(double ZF5Minute) {
        this.ZF5Minute = ZF5Minute;
    }

    public double getShiJinglv() {
        return ShiJinglv;
    }

    public void setShiJinglv(double shiJinglv) {
        ShiJinglv = shiJinglv;
    }

    public double getShiYinglv() {
        return ShiYinglv;
    }

    public void setShiYinglv(double shiYinglv) {
        ShiYinglv = shiYinglv;
    }

    public double getZhenFu() {
        return ZhenFu;
    }

    public void setZhenFu(double zhenFu) {
        ZhenFu = zhenFu;
    }

    public double getZongShiZhi() {
        return ZongShiZhi;
    }

    public void setZongShiZhi(double zongShiZhi) {
        ZongShiZhi = zongShiZhi;
    }

    public double getLiuTongShiZhi() {
        return LiuTongShiZhi;
    }

    public void setLiuTongShiZhi(double liuTongShiZhi) {
        LiuTongShiZhi = liuTongShiZhi;
    }

    public double getPanHouLiang() {
        return PanHouLiang;
    }

    public void setPanHouLiang(double panHouLiang) {
        PanHouLiang = panHouLiang;
    }

    public double getPanHouJinE() {
        return PanHouJinE;
    }

    public void setPanHouJinE(double panHouJinE) {
        PanHouJinE = panHouJinE;
    }

    public int getRZRQFlag() {
        return RZRQFlag;
    }

    public void setRZRQFlag(int RZRQFlag) {
        this.RZRQFlag = RZRQFlag;
    }

    public int getHSGTFlag() {
        return HSGTFlag;
    }

    public void setHSGTFlag(int HSGTFlag) {
        this.HSGTFlag = HSGTFlag;
    }

    public int getKCFlag() {
        return KCFlag;
    }

    public void setKCFlag(int KCFlag) {
        this.KCFlag = KCFlag;
    }

    public int getSuspendFlag() {
        return SuspendFlag;
    }

    public void setSuspendFlag(int suspendFlag) {
        SuspendFlag = suspendFlag;
    }

    public String getSecurityType() {
        return SecurityType;
    }

    public void setSecurityType(String SecurityType) {
        this.SecurityType = SecurityType;
    }

    public double getZongGuBen() {
        return ZongGuBen;
    }

    public void setZongGuBen(double zongGuBen) {
        ZongGuBen = zongGuBen;
    }

    public double getLiuTongGu() {
        return LiuTongGu;
    }

    public void setLiuTongGu(double liuTongGu) {
        LiuTongGu = liuTongGu;
    }

    /**
     * Returns the stored list itself, which may be null, so edits the caller makes change this
     * bean's buy levels.
     */
    public List<Double> getBuyPriceSlice() {
        return BuyPriceSlice;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through this bean.
     */
    public void setBuyPriceSlice(List<Double> buyPriceSlice) {
        BuyPriceSlice = buyPriceSlice;
    }

    public List<Double> getBuyVolSlice() {
        return BuyVolSlice;
    }

    public void setBuyVolSlice(List<Double> buyVolSlice) {
        BuyVolSlice = buyVolSlice;
    }

    public List<Double> getSellPriceSlice() {
        return SellPriceSlice;
    }

    public void setSellPriceSlice(List<Double> sellPriceSlice) {
        SellPriceSlice = sellPriceSlice;
    }

    public List<Double> getSellVolSlice() {
        return SellVolSlice;
    }

    /**
     * Stores the reference as it is, with no check that its size matches SellPriceSlice.
     */
    public void setSellVolSlice(List<Double> sellVolSlice) {
        SellVolSlice = sellVolSlice;
    }
}
