/*
 * Computes, day by day over a K-line series, an EMA signal line and a SAR stop line. The EMA value
 * is also written as text into a rising or a falling column. The SAR line carries a long or short
 * direction that flips when price crosses it. getFiveBean handles one day per call and keeps every
 * running value in static fields: the previous EMA, SAR, factor and direction, the extreme prices
 * and the previous three-day window extremes. So a series must be fed in index order from 0, with
 * clearData run before each new series. calHisFiveIndex walks a whole list the same way, with a
 * local factor and direction but the same static EMA and extreme fields, and returns copies of the
 * bars.
 */
package com.evvovik.android.stock.style.chartview.bean;

import android.util.Log;

import com.evvovik.android.stock.style.chartview.OtherComparator;
import com.evvovik.android.stock.style.chartview.OtherLowComparator;
import com.evvovik.android.stock.util.Logger;
import com.wellebex.quotewidget.kline.StockKline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All state is static, so the class follows one series at a time.
 */
public class SystemFun {
    public static final String MORE_SIDE="多方";
    public static final String EMPTY_SIDE="空方";
    /**
     * Highest high of the window used on the previous SAR day. clearData resets it to 0.00, which
     * the reversal code must not pick up on day 4.
     */
    public static Double premaxHighPxDay3=0.00;//前三日最高价
    /**
     * Lowest low of the previous window. Its reset value 0.00 would win any minimum, so the long
     * reversal in getFiveBean only uses it after day 4.
     */
    public static Double preminLowPxDay3=0.00;//前三日最低价
    /**
     * Only 1 and 2 are ever assigned. Any other value would make day 3 leave preSar null.
     */
    public static int UpAndDown=2;//当前状态，1代表上升（多方），2代表下降（空方）。初始值为2
    /**
     * Starts at 0.01 and grows by 0.02 for each new extreme in the current direction, capped at
     * 0.2. It drops back to 0.01 on every reversal.
     */
    public static Double AF=0.01;//AF控制SAR的敏感程度
    public static Double EP=null;//EP为曲线新高/新低值，它记录最新一波行情最高/最低的水平
    /**
     * Null after clearData, so ema returns the first close unchanged and that close seeds the
     * line.
     */
    public static Double preVar1;//前一日Var1的数据
    /**
     * Running extremes: over days 0–2 the highest high and lowest low so far, and later the window
     * extremes widened by today. After a reversal they are today's own high and low.
     */
    public static Double preEPHigh;//preEPHigh前沿创新高
    public static Double preEPLow;//前面新低值
    /**
     * Null until day 3 seeds it. sar() would return EP alone if it were still null.
     */
    public static Double preSar;//前一日的sar值
    /**
     * Result list of calHisFiveIndex. Each call clears and refills this same instance, so a list
     * returned earlier changes on the next call.
     */
    private static ArrayList<StockKline.Item> other = new ArrayList<>();
    /**
     * In getFiveBean this is set to a side only on a reversal day. Other days from 4 on reset it
     * to "", and days 0–3 leave it as it was.
     */
    public static String state="";//属于什么状态，多方，空方还是 “”
    /**
     * Returns (2*close + (day-1)*previous)/(day+1), and with no usable previous value or a
     * non-positive period the close itself is returned. For day 28, close 10 and previous 9: (20 +
     * 243)/29 ≈ 9.069.
     */
    public static double ema(double closePrice, double day, Double preDayEma) {
        Logger.d("KLineChart", "收盘价：" + closePrice + "几日" + day + ",,,计算后" + preDayEma + ",,,,," );
        if (null == preDayEma || preDayEma.isNaN() || day <= 0) {
            Logger.d("KLineChart", "收盘价：" + closePrice);
            return (closePrice);
        }
        double val = ((closePrice * 2) + (day - 1) * preDayEma) / (day + 1);
        Logger.d("KLineChart", "val：" + val );
        return val;
    }

    /**
     * 求sar值。
     * sar(n) = sar(n-1) + AF(n) * (EP(n) - sar(n-1))
     * sar(n)：当前日的sar值，sar(n-1)：前一日的sar值
     * @param prevSar 上一日sar的值，为空时直接返回EP
     * @param AF 直接套入计算公式计算既可
     * @param EP 直接套入计算公式计算既可
     * @return 当前日的sar值
     */
    public static double sar(Double prevSar, double AF, double EP){
        // A null previous SAR yields EP itself. Otherwise the line moves AF of the gap toward EP,
        // e.g. 10 + 0.03*(12-10) = 10.06.
        if(prevSar==null){
            return EP;
        }else{
            return prevSar+ AF*(EP-prevSar);
        }

    }

    /**
     * Leaves the other list alone; calHisFiveIndex clears that itself.
     */
    public static void clearData(){
        premaxHighPxDay3=0.00;//前三日最高价
         preminLowPxDay3=0.00;//前三日最低价
         UpAndDown=2;//恢复为初始状态2
         AF=0.01;//AF控制SAR的敏感程度
         EP=null;//EP为曲线新高/新低值，它记录最新一波行情最高/最低的水平
         preVar1=null;//前一日Var1的数据
         preEPHigh=null;//preEPHigh前沿创新高
         preEPLow=null;//前面新低值
         preSar=null;//前一日的sar值
         state="";
    }

    /**
     * Precondition: dayIndex indexes this bar in kLineViewEntities and is one more than the
     * previous call's index, starting at 0. Every branch reads the static values the previous day
     * left.
     */
    public static FiveBean getFiveBean(List<StockKline.Item> kLineViewEntities,StockKline.Item kLineViewEntity,int dayIndex){
        //Var1为EMA信号线,Var1:EMA(CLOSE,28)
        FiveBean fiveBean = new FiveBean();
        double val=ema(kLineViewEntity.getClosePrice(), 28, preVar1);
        //Var2为上升时的Var1值，Var3为下降或持平时的Var1值
            String blueCloum = "-";
                String rebCloum="-";
                // On day 0 both columns stay "-". Later, the EMA goes to Var2 as text if it rose
                // from yesterday, otherwise to Var3.
                if(dayIndex!=0){
                    if(val>preVar1){
                        blueCloum =val + "";
                    }else if(val<=preVar1){
                        rebCloum =val + "";
                    }
                    }
            // Must come after the comparison above, which still needs yesterday's value.
            preVar1  =val;

        Double high=kLineViewEntity.getHighPrice();
        Double low=kLineViewEntity.getLowPrice();

        if(dayIndex>=3) {
            // The window is the three bars before the current one; today is excluded.
            List<StockKline.Item> maxKLines = kLineViewEntities.subList(dayIndex - 3, dayIndex);//最近三日的数据
            // Takes the bar each comparator ranks at the extreme and reads its raw high or low
            // price.
            double maxHighPx = Collections.max(maxKLines, new OtherComparator()).highPrice;
            double minLowPx = Collections.min(maxKLines, new OtherLowComparator()).lowPrice;
            // Day 3 seeds the first SAR from the extremes of days 0–2 and today. With direction 2,
            // highs 10, 11 and 10.5 and a day-3 high of 10.8 give preSar 11. No EP or window field
            // changes on this day.
            if(dayIndex==3){//第一个有sar的点
                if(UpAndDown==1) {//上升（多方）
                    preSar=low<preEPLow?low:preEPLow;
                }else if(UpAndDown==2) {//下降（空方）
                    preSar=high>preEPHigh?high:preEPHigh;
                }else{
                    preSar=null;
                }
            }else {
                //按当前方向取EP
                if (UpAndDown == 1) {//上升（多方）
                    // EP is yesterday's running extreme: the high while rising, the low while
                    // falling.
                    EP = preEPHigh;
                } else {
                    EP = preEPLow;
                }
                // Two-decimal rounding removes drift from repeated +0.02 additions, e.g. 0.049999…
                // becomes 0.05.
                AF=((double) Math.round(AF * 100))/100;
                double sar=sar(preSar,AF,EP);
                sar=((double) Math.round(sar * 1000))/1000;
                // The factor grows after today's SAR is computed, so the faster step shows from
                // tomorrow. A higher high than yesterday while rising, or a lower low while
                // falling, counts.
                if((high>kLineViewEntities.get(dayIndex-1).getHighPrice()&&UpAndDown==1)||(low<kLineViewEntities.get(dayIndex-1).getLowPrice()&&UpAndDown==2)) {
                    //如果（新高）加速因子AF(n)= AF(n-1) + 0.02，这个值越高 sar的上下变动速度也就越快。新高：价格不断创新高
                    AF = AF + 0.02;
                    if (AF > 0.2) {
                        AF = 0.2;
                    }
                }
                // A low under SAR while rising flips to falling, with the higher of the current
                // and previous window highs as SAR. A high above SAR while falling flips to
                // rising, with the window low as SAR. Both reset the factor and restart the
                // extremes from today's bar.
                if(UpAndDown==1&&low<sar){
                    //此if语句为是一个从多方到空方的判定
                    UpAndDown=2;//做了反转后开始空方（下跌）
                    sar=(premaxHighPxDay3>maxHighPx)?premaxHighPxDay3:maxHighPx;//设置为前三日最高价
                    AF=0.01;
                    state=EMPTY_SIDE;
                    preEPHigh=high;
                    preEPLow=low;
                }else if(UpAndDown==2&&high>sar){
                    //此if语句为是一个从空方到多方的判定
                    sar=(dayIndex>4&&preminLowPxDay3<minLowPx)?preminLowPxDay3:minLowPx;//设置为前三日最低价
                    UpAndDown=1;//做了方法反转后，变为上升（多方）
                    AF=0.01;
                    state=MORE_SIDE;
                    preEPHigh=high;
                    preEPLow=low;
                }else{
                    //什么都不走，加速因子AF(n)= AF(n-1)
                    preEPHigh=maxHighPx;//直接设值前三日的即可
                    preEPLow=minLowPx;//直接设值前三日的即可
                    // Example without a reversal: a window high of 11 and today's high of 11.3
                    // give preEPHigh 11.3.
                    if(high>maxHighPx){
                        preEPHigh=high;//当前遇到新高的设置了
                    }
                    if(low<minLowPx){
                        preEPLow=low;//当前遇到的低值设置了
                    }
                    state="";
                }
                // These saved values feed tomorrow's SAR step and reversal levels.
                preSar=sar;
                premaxHighPxDay3=maxHighPx;
                preminLowPxDay3=minLowPx;

            }
        }
        // These updates come after the SAR block, and day 3 and later never reach them.
        if (dayIndex == 0) {//第一日直接取当日的最高价和最低价
            preEPHigh = high;
            preEPLow = low;
        }
        if (dayIndex > 0&&dayIndex < 3) {//前三日内记录目前为止的最高价和最低价
            preEPHigh = high > preEPHigh ? high : preEPHigh;
            preEPLow = low < preEPLow ? low : preEPLow;
        }
        // Reads the date from the list at dayIndex, so the list must hold that bar.
        Logger.d("KLineChart","时间："+kLineViewEntities.get(dayIndex).getDate()+"Var1="+val+",,,Var2="+blueCloum+",,,,,Var3="+rebCloum+"state"+state);
        fiveBean.setVar1(val);
        fiveBean.setVar2(blueCloum);
        fiveBean.setVar3(rebCloum);
        fiveBean.setPreEPHigh(preEPHigh);
        fiveBean.setPreEPLow(preEPLow);
        fiveBean.setState(state);
        return fiveBean;
    }

    /**
     * 对历史数据逐日计算指标，并复制每日的K线数据。
     * @param Items K线数据
     * @return SystemFun.other是经过处理后的数据
     */
    public static ArrayList<StockKline.Item> calHisFiveIndex(ArrayList<StockKline.Item> Items) {
        Log.d("calHisFiveIndex", "enter calHisFiveIndex");
        if(other!=null) {
            other.clear();
        }
        //1、首先求出Var1,Var2,Var3三条线
        Double val=0.00;//Var1为EMA信号线
        String blueCloum="";//Var2为上升时的Var1值
        String rebCloum="";
        //此处的加速因子和方向只在本方法内使用
        Double af=0.01;
        // The factor and direction are local, so getFiveBean's AF, UpAndDown and state are
        // untouched. preVar1, preEPHigh, preEPLow, preSar and the window fields are shared, and
        // this method does not reset them, so values from earlier calls carry in.
        int upAndDown=2;
        for(int dayIndex=0;dayIndex< Items.size();dayIndex++){
            StockKline.Item kLineViewEntity= Items.get(dayIndex);
            // The EMA chains through the static preVar1, so without clearData the first day
            // continues the previous series.
            val=ema(kLineViewEntity.getClosePrice(), 28, preVar1);
            if(dayIndex!=0){
                if(val>preVar1){
                    blueCloum =val + "";
                }else if(val<=preVar1){
                    rebCloum =val + "";
                }
            }
            preVar1  =val;

            Double high=Items.get(dayIndex).getHighPrice();//得到最高价和最低价
            Double low=Items.get(dayIndex).getLowPrice();
            if(dayIndex>=3) {
                List<StockKline.Item> maxKLines = Items.subList(dayIndex - 3, dayIndex);//最近三日的数据

                // The windows are read straight from the high and low prices rather than through
                // comparators.
                double maxHighPx = getHeight3(maxKLines);//最高价
                double minLowPx = getLow3(maxKLines);//最低价
                // upAndDown is still 2 on day 3, so only the second branch runs: the first SAR is
                // the highest high of days 0–3.
                if(dayIndex==3){//第一个有sar的点
                    if(upAndDown==1) {//上升（多方）
                        preSar=low<preEPLow?low:preEPLow;
                    }else if(upAndDown==2) {//下降
                        preSar=high>preEPHigh?high:preEPHigh;
                    }else{
                        preSar=null;
                    }
                }else {
                    //按当前方向取EP
                    double ep;
                    if (upAndDown == 1) {//上升（多方）
                        ep = preEPHigh;
                    } else {
                        ep = preEPLow;
                    }
                    af=((double) Math.round(af * 100))/100;
                    double sar=sar(preSar,af,ep);
                    sar=((double) Math.round(sar * 1000))/1000;
                    if((high>Items.get(dayIndex-1).getHighPrice()&&upAndDown==1)||(low<Items.get(dayIndex-1).getLowPrice()&&upAndDown==2)) {
                        //加速因子AF(n)= AF(n-1) + 0.02，这个值越高 sar的上下变动速度也就越快。
                        af = af + 0.02;
                        if (af > 0.2) {
                            af = 0.2;
                        }
                    }
                    if(upAndDown==1&&low<sar){
                        // The previous window's high is used here. On day 4 it is not yet set for
                        // this series, as it is first assigned at the end of day 4, so the
                        // current window's high is used instead.
                        sar=dayIndex>4?premaxHighPxDay3:maxHighPx;//设置为前三日最高价
                        af=0.01;
                        preEPHigh=high;
                        preEPLow=low;
                        upAndDown=2;//做了反转后开始下跌
                    }else if(upAndDown==2&&high>sar){
                        // Unlike getFiveBean, after day 4 the previous window low is taken as is,
                        // without comparing it with the current window low.
                        sar=dayIndex>4?preminLowPxDay3:minLowPx;//设置为前三日最低价
                        af=0.01;
                        preEPHigh=high;
                        preEPLow=low;
                        upAndDown=1;//做了方法反转后，变为上升（多方）
                    }else{
                        //什么都不走，加速因子AF(n)= AF(n-1)
                        preEPHigh=maxHighPx;//直接设值前三日的即可
                        preEPLow=minLowPx;//直接设值前三日的即可
                        if(high>maxHighPx){
                            preEPHigh=high;//当前遇到新高的设置了
                        }
                        if(low<minLowPx){
                            preEPLow=low;//当前遇到的低值设置了
                        }
                    }
                    preSar=sar;
                    premaxHighPxDay3=maxHighPx;
                    preminLowPxDay3=minLowPx;

                }
            }

            // The dayIndex<3 test always holds when dayIndex is 0, so this seeds the running
            // extremes from the first bar.
            if(dayIndex==0&&dayIndex<3){
                preEPHigh=high;
                preEPLow=low;
            }
            if(dayIndex>0&&dayIndex<3){
                preEPHigh=high>preEPHigh?high:preEPHigh;
                preEPLow=low<preEPLow?low:preEPLow;
            }

            // Each bar is copied field by field into a new item, so the output holds no item
            // objects from the input.
            StockKline.Item kLineViewEntity1 = new StockKline.Item();
            kLineViewEntity1.setOpenPrice(kLineViewEntity.getOpenPrice());
            kLineViewEntity1.setHighPrice(kLineViewEntity.getHighPrice());
            kLineViewEntity1.setLowPrice(kLineViewEntity.getLowPrice());
            kLineViewEntity1.setClosePrice(kLineViewEntity.getClosePrice());
            kLineViewEntity1.setSettlement(kLineViewEntity.getSettlement());
            kLineViewEntity1.setMoney(kLineViewEntity.getMoney());
            kLineViewEntity1.setVolume(kLineViewEntity.getVolume());
            kLineViewEntity1.setDate(kLineViewEntity.getDate());
            kLineViewEntity1.setTime(kLineViewEntity.getTime());
            other.add(kLineViewEntity1);
        }
        // Returns the static list itself.
        return other;
    }

    /**
     * 取三日中的最低价
     */
    private  static double getLow3(List<StockKline.Item> maxKLines){
        // For three items the loop's last pass compares all three lows, with ties going to the
        // earlier item; lows 9.5, 9.2 and 9.8 give 9.2. Unfilled slots stay 0 and still take part,
        // an empty list returns 0, and items past the third overwrite c.
        double min = 0;
        double a=0,b=0,c=0;
        for (int i = 0; i < maxKLines.size(); i++) {
            if(i==0){
                a= maxKLines.get(i).getLowPrice();
            }else if(i==1){
                b= maxKLines.get(i).getLowPrice();
            }else{
                c= maxKLines.get(i).getLowPrice();
            }

        if (a <= b && a <= c) {
            min = a;
            Logger.d("KLineChart","最小的数为："+min);
        } else if (b <= a && b <= c){
            min = b;
            Logger.d("KLineChart","最小的数为："+min);
        }else{
            min = c;
            Logger.d("KLineChart","最小的数为："+min);
        }
        }
        return min;
    }

    /**
     * Mirrors getLow3 for highs: highs 10, 11 and 10.5 give 11, earlier items win ties and
     * unfilled slots count as 0.
     */
    private static double getHeight3(List<StockKline.Item> maxKLines){
        double max = 0;
        double a=0,b=0,c=0;
        for (int i = 0; i < maxKLines.size(); i++) {
            if(i==0){
                a= maxKLines.get(i).getHighPrice();
            }else if(i==1){
                b= maxKLines.get(i).getHighPrice();
            }else{
                c= maxKLines.get(i).getHighPrice();
            }

        if (a >= b && a >= c) {
            max = a;
            Logger.d("KLineChart","最大的数为："+max);
        } else if (b >= a && b >= c){
            max = b;
            Logger.d("KLineChart","最大的数为："+max);
        }else{
            max = c;
            Logger.d("KLineChart","最大的数为："+max);
        }
        }
        return max;
    }
}
