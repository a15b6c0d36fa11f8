/*
 * Converts quote beans from the network layer into the models the quote widgets draw: a full
 * Realtime with its Stock and order-book lists, minute-trend points, K-line items and a list of
 * watch-list Realtimes. getRealtime delegates to getStock and to the buy and sell list builders,
 * and most conversions route double volumes through getLongDate. Every method is static and keeps
 * no state, building fresh objects on each call. The market code type is derived by the same
 * three-way rule in getRealtime and getStock and by a close variant in myOption, so a change to
 * one should be repeated in the others.
 */
package com.evvovik.stock.dszt.market.utils;

import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.evvovik.android.stock.netlayer.api.UIKlineBean;
import com.evvovik.android.stock.netlayer.api.UIMinLineBean;
import com.evvovik.android.stock.netlayer.api.UIMyStockConcernList;
import com.evvovik.android.stock.netlayer.api.UIPkDishBean;
import com.evvovik.android.stock.util.MarketUtil;
import com.wellebex.quotewidget.item.FinancialItem;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.kline.StockKline;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UIBeanToRealtime {

    public static Realtime getRealtime(UIPkDishBean uiPkDishBean){
        Realtime realtime=new Realtime();
        realtime.setStock(getStock(uiPkDishBean));
        realtime.getStock().setStockName(uiPkDishBean.getName());
        realtime.getStock().setStockcode(uiPkDishBean.getCode());
        realtime.setPE(String.valueOf(uiPkDishBean.getShiYinglv()));
        realtime.setHighPrice(uiPkDishBean.getMaxPrice());
        realtime.setLowPrice(uiPkDishBean.getMinPrice());
        realtime.setNewPrice(uiPkDishBean.getNewPrice());
        realtime.setTotalMoney(uiPkDishBean.getTotalVol());
        // For KCFlag 1 the limit prices are copied only when getUpDownClose() is 0 and are set to
        // 0 otherwise; for any other flag both limits are always copied.
        if(uiPkDishBean.getKCFlag() == 1){
            if(uiPkDishBean.getUpDownClose() == 0) {
                realtime.setHighLimitPrice(uiPkDishBean.getUpPrice());
                realtime.setLowLimitPrice(uiPkDishBean.getDownPrice());
            }
            else {
                realtime.setHighLimitPrice(0);
                realtime.setLowLimitPrice(0);
            }
        }else {
            realtime.setHighLimitPrice(uiPkDishBean.getUpPrice());
            realtime.setLowLimitPrice(uiPkDishBean.getDownPrice());
        }
        // This second setTotalMoney call replaces the value set from getTotalVol above, so total
        // money ends as the bean's total amount.
        realtime.setTotalMoney(uiPkDishBean.getTotalAmt());
        // Volumes are rounded to the nearest whole number before being stored as long.
        realtime.setTotalVolume(getLongDate(uiPkDishBean.getTotalVol()));
        realtime.setOpenPrice(uiPkDishBean.getOpen());
        realtime.setTurnoverRatio(uiPkDishBean.getHuanshou());
        realtime.setPriceChangePrecent(String.valueOf(uiPkDishBean.getPxChangeRate()));
        realtime.setPriceChange(String.valueOf(uiPkDishBean.getPxChange()));
        realtime.getFinancial().setTotalShares(MarketUtil.disposeBigData(String.valueOf(uiPkDishBean.getZongGuBen())));
        realtime.getFinancial().setPE(String.valueOf(uiPkDishBean.getPe()));
        // EPS takes getPeTTM and ROE takes getPeJ; share counts and market values pass through
        // MarketUtil.disposeBigData as text.
        realtime.getFinancial().setEPS(String.valueOf(uiPkDishBean.getPeTTM()));
        realtime.getFinancial().setROE(String.valueOf(uiPkDishBean.getPeJ()));
        realtime.getFinancial().setPBRate(String.valueOf(uiPkDishBean.getShiJinglv()));
        realtime.getFinancial().setCirculationShares(MarketUtil.disposeBigData(String.valueOf(uiPkDishBean.getLiuTongGu())));
        realtime.getFinancial().setCirculationValue(MarketUtil.disposeBigData(String.valueOf(uiPkDishBean.getLiuTongShiZhi())));
        realtime.getFinancial().setMarketValue(MarketUtil.disposeBigData(String.valueOf(uiPkDishBean.getZongShiZhi())));
        // Amplitude is the high-low range over the previous close, scaled by 10000: a high of 10.5
        // and a low of 10.0 on a previous close of 10.0 give 500. The previous close must be
        // non-zero.
        realtime.setAmplitude((uiPkDishBean.getMaxPrice()-uiPkDishBean.getMinPrice())/uiPkDishBean.getPreClose()*10000);
        realtime.setEntrustRate((float)uiPkDishBean.getWeibi());
        realtime.setVolumeRatio((float)uiPkDishBean.getLiangBi());
        realtime.setInside(getLongDate(uiPkDishBean.getInVol()));
        realtime.setOutside(getLongDate(uiPkDishBean.getOutVol()));
        // KCFlag 1 takes priority over the code; otherwise a code containing .SZ maps to XSHE and
        // anything else to XSHG, each followed by the security type.
        if(uiPkDishBean.getKCFlag() == 1){
            realtime.setCodeType("XSHG.KSH");
        }else if(uiPkDishBean.getCode().contains(".SZ")){
            realtime.setCodeType("XSHE."+uiPkDishBean.getSecurityType());
        }else {
            realtime.setCodeType("XSHG."+uiPkDishBean.getSecurityType());
        }
        // The digit for HSGTFlag (5 for 1, 6 for 2, 7 for anything else) is appended to the text
        // of the RZRQ flag and parsed as a long, so an RZRQ flag of 1 with HSGTFlag 2 gives 16;
        // flag text that is not a number makes parseLong throw.
        String specialMarker = "";
        //沪港通标识
        if(uiPkDishBean.getHSGTFlag() == 1)
            specialMarker += "5";
        else if(uiPkDishBean.getHSGTFlag() == 2) {
            specialMarker += "6";
        }else {
            specialMarker += "7";
        }
        //融资融券标识在前，沪港通标识在后
        realtime.setSpecialMarker(Long.parseLong(uiPkDishBean.getRZRQFlag()+specialMarker));

        realtime.setTradeStatus(uiPkDishBean.getSuspendFlag());
        // The order-book lists are built from parallel price and volume slices by the helpers
        // below.
        realtime.setBuyPriceList(getBuyPriceVolume(uiPkDishBean));
        realtime.setSellPriceList(getSellPriceVolume(uiPkDishBean));
        return realtime;
    }

    //将double数据四舍五入，变为Long类型
    public static long getLongDate(double date){
        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2; NaN becomes 0.
        double newDate = Math.round(date);
        return new Double(newDate).longValue();
    }

    /**
     * Builds the Stock header with code, name and previous close; the code must be non-null, since
     * contains is called on it for the code type.
     */
    public static Stock getStock(UIPkDishBean uiPkDishBean){
        Stock stock=new Stock();
        stock.setStockcode(uiPkDishBean.getCode());
        stock.setStockName(uiPkDishBean.getName());
        stock.setPreClosePrice(uiPkDishBean.getPreClose());
        if(uiPkDishBean.getKCFlag() == 1){
            stock.setCodeType("XSHG.KSH");
        }else if(uiPkDishBean.getCode().contains(".SZ")){
            stock.setCodeType("XSHE."+uiPkDishBean.getSecurityType());
        }else {
            stock.setCodeType("XSHG."+uiPkDishBean.getSecurityType());
        }
        return stock;
    }

    public static FinancialItem getFinancialItem(UIPkDishBean uiPkDishBean){
        FinancialItem financialItem=new FinancialItem();

        return financialItem;
    }

    /**
     * Pairs each buy price with the volume at the same index, rounded to a whole number; a null
     * price list gives an empty list, and the volume list must be at least as long as the price
     * list.
     */
    public static ArrayList<Realtime.PriceVolumeItem> getBuyPriceVolume(UIPkDishBean uiPkDishBean){
        ArrayList<Realtime.PriceVolumeItem> upAddPrices=new ArrayList<>();
        upAddPrices.clear();
        if(uiPkDishBean.getBuyPriceSlice() != null) {
            for (int i = 0; i < uiPkDishBean.getBuyPriceSlice().size(); i++) {
                Realtime.PriceVolumeItem buyUpAdd = new Realtime.PriceVolumeItem();
                buyUpAdd.price = uiPkDishBean.getBuyPriceSlice().get(i);
                double newData = Math.round(uiPkDishBean.getBuyVolSlice().get(i));
                buyUpAdd.volume = new Double(newData).longValue();
                upAddPrices.add(buyUpAdd);
            }
        }
        return upAddPrices;
    }

    /**
     * Same pairing as the buy side, over the sell slices.
     */
    public static ArrayList<Realtime.PriceVolumeItem> getSellPriceVolume(UIPkDishBean uiPkDishBean){
        ArrayList<Realtime.PriceVolumeItem> downAddPrices=new ArrayList<>();
        downAddPrices.clear();
        if(uiPkDishBean.getSellPriceSlice() != null) {
            for (int i = 0; i < uiPkDishBean.getSellPriceSlice().size(); i++) {
                Realtime.PriceVolumeItem buyDownAdd = new Realtime.PriceVolumeItem();
                buyDownAdd.price = uiPkDishBean.getSellPriceSlice().get(i);
                double newData = Math.round(uiPkDishBean.getSellVolSlice().get(i));
                buyDownAdd.volume= new Double(newData).longValue();
                downAddPrices.add(buyDownAdd);
            }
        }
        return downAddPrices;
    }

    /**
     * 获取当天交易数据
     * @param minLineBean
     * @return
     */
    public static List<TrendDataModel> getLoadTrand(UIMinLineBean.DataBean minLineBean) {
        List<TrendDataModel> murkLine = new ArrayList<>();
        murkLine.clear();
        // One TrendDataModel per minute point; avgPrice is fixed at 0 while the bean's average
        // price goes into WavgPrice, and the time text comes from getTimes.
        for(int i=0;i<minLineBean.getDatas().size();i++){
            TrendDataModel model=new TrendDataModel();
            model.setPrice((float) minLineBean.getDatas().get(i).getPrice());
            model.setAvgPrice(0f);
            model.setTime(getTimes(String.valueOf(minLineBean.getDatas().get(i).getTime())));
            model.setTradeBalance((float)minLineBean.getDatas().get(i).getAmt());
            model.setTradeAmount(getLongDate(minLineBean.getDatas().get(i).getVol()));
            model.setWavgPrice((float)minLineBean.getDatas().get(i).getAvgPrice());
            murkLine.add(model);
        }
        return murkLine;
    }

    /**
     * Formats a minute time given as digits: three digits read as H:MM, so 930 becomes 9:30;
     * otherwise the first four characters read as HH:MM, so 1305 becomes 13:05 and 130500 also
     * gives 13:05. Text shorter than three characters makes substring throw.
     */
    private static String getTimes(String time){
        String str="";
        if(time.length() == 3){
            str=time.substring(0,1)+":"+time.substring(1,3);
        }else{
            str=time.substring(0,2)+":"+time.substring(2,4);
        }
        return str;
    }

    /**
     * One K-line item per bar; the date text must parse as an int, and settlement and time are
     * fixed at 0.
     */
    public static ArrayList<StockKline.Item> getKlineData(UIKlineBean uiKlineBean){
        ArrayList<StockKline.Item> klineDatas=new ArrayList<>();
        klineDatas.clear();
        for(int i=0;i<uiKlineBean.getData().size();i++){
            StockKline.Item stockKline=new StockKline.Item();
            stockKline.setClosePrice(uiKlineBean.getData().get(i).getClose());
            stockKline.setDate(Integer.valueOf(uiKlineBean.getData().get(i).getDate()));
            stockKline.setHighPrice(uiKlineBean.getData().get(i).getHigh());
            stockKline.setLowPrice(uiKlineBean.getData().get(i).getLow());
            stockKline.setOpenPrice(uiKlineBean.getData().get(i).getOpen());
            stockKline.setVolume(getLongDate(uiKlineBean.getData().get(i).getVol()));
            // The amount is multiplied by 10000 before rounding, so 1.25 becomes 12500.
            stockKline.setMoney(getLongDate(uiKlineBean.getData().get(i).getAmt()*10000));
            stockKline.setSettlement(0);
            stockKline.setTime(0);
            klineDatas.add(stockKline);
        }
        return klineDatas;
    }

    /**
     * 自选股数据转换
     * @param list
     * @return
     */
    public static List<Realtime> myOption(List list){
        List<Realtime> realtimeList=new ArrayList<>();
        if(realtimeList.size() != 0){
            realtimeList.clear();
        }
        // Every element must be a UIMyStockConcernList, since each one is cast to that type.
        for (int i=0;i<list.size();i++){
            Realtime realtime=new Realtime();
            UIMyStockConcernList concern=(UIMyStockConcernList) list.get(i);
            // A price of "--" is stored as 0; any other text must parse as a double.
            if(concern.getPrice().equals("--")){
                realtime.setNewPrice(0);
            }else {
                realtime.setNewPrice(Double.valueOf(concern.getPrice()));
            }
            realtime.setPriceChangePrecent(concern.getUp());
            // Unlike getStock, this checks the market field for SZ rather than the code for .SZ.
            if(concern.getKCFlag() == 1)
                realtime.setCodeType("XSHG.KSH");
            else if(concern.getMarket().contains("SZ")){
                realtime.setCodeType("XSHE."+concern.getSecurityType());
            }else{
                realtime.setCodeType("XSHG."+concern.getSecurityType());
            }

            // The stock code is stk_code, a dot, then the market, so 600000 with SH gives
            // 600000.SH.
            realtime.getStock().setStockcode(concern.getStk_code()+"."+concern.getMarket());
            realtime.getStock().setStockName(concern.getStock_name());

            realtime.setTradeStatus(concern.getSuspendFlag());   //当日停复牌
            //沪港通标示
            String specialMarker="";
            // Same marker packing as in getRealtime: the RZRQ flag text followed by 5, 6 or 7 for
            // the HSGT flag.
            if(concern.getHSGTFlag() == 1){
                specialMarker += "5";
            }else if(concern.getHSGTFlag() == 2){
                specialMarker += "6";
            }else{
                specialMarker += "7";
            }
            realtime.setSpecialMarker(Long.parseLong(concern.getRZRQFlag()+specialMarker));
            realtime.setTradeMinutes(concern.getFocusPlateState());
            realtimeList.add(realtime);
        }
        return realtimeList;
    }


    //判断是否大于5天
    private static boolean TimeCompare(String dateNew,String dateOld){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d1 = null;
        try {
            String format = stringToDate(dateOld);
            d1 = sdf.parse(format);
            long diff = (sdf.parse(dateNew ).getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
            if(diff > 5)
                return true;
            else return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    //时间转换
    public static String stringToDate(String time){
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // java.sql.Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
        // IllegalArgumentException otherwise, so the input must use that form; the result is
        // written back out as compact yyyyMMdd.
        java.sql.Date sqlDate = java.sql.Date.valueOf(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        date =new Date();
        return sdf.format(sqlDate);
    }

}
