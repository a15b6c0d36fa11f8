package com.evvovik.stock.dszt.trade;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Trading hours of the Shanghai/Shenzhen markets: Monday to Friday, 09:30-11:30 and 13:00-15:00
 * Beijing time. Polling loops refresh quotes only inside these hours.
 */
public class MarketCfg {

    public static boolean isTradeTime() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        int day = c.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        int hm = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
        return (hm >= 930 && hm <= 1130) || (hm >= 1300 && hm <= 1500);
    }
}
