// Stand-in server part (HTTP backends of the stock detail screens): the STAR-board after-hours
// fixed-price trades, chip distribution, the diagnose quota and the detail's tab log, computed from
// stubs/server/data/stocks.csv and the shared Store.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static stubs.server.Api.err;
import static stubs.server.Api.obj;
import static stubs.server.Api.ok;
import static stubs.server.Api.round2;

/**
 * Registers handlers on HttpStub that build their answers from Stocks and Store: fixed-price
 * after-hours trade ticks for codes starting with 688, a 30-bin chip distribution, a daily
 * diagnose quota and a tab log. Trade volumes are derived from the stock code's hashCode, so the
 * same code gets the same ticks on every call, and every price is the stock's current price. The
 * concentration_70 and concentration_90 values are fixed strings rather than computed ones. The
 * quota counts entries stamped with today's Asia/Shanghai date, and the count and the add happen
 * under one lock on that list.
 */
public class TradeRoutes {
    /** Daily diagnoses a free account may run. */
    static final int FREE_DIAGNOSES = 3;

    public static void register(HttpStub s) {
        // after-hours trades of a 688 stock, one every 20 s from 15:05 to 15:30 at the close
        s.on("203.0.113.11", "/stockMessage/getSaveKCStock", q -> {
            Stocks.Stock st = star(q);
            if (st == null) return obj("code", 500, "msg", "非科创板股票");
            String day = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString().replace("-", "");
            JSONArray data = new JSONArray();
            for (int i = 0; i * 20 < 25 * 60; i++) {
                int sec = i * 20, dir = i % 3;
                int vol = 200 + (Math.abs(st.code.hashCode() + i * 37) % 20) * 100;
                data.add(obj("Time", String.format("%s15%02d%02d000", day, 5 + sec / 60, sec % 60),
                        "DealDir", dir, "Price", st.price, "TickVol", vol, "Volume", vol * 100));
            }
            return obj("code", 200, "msg", "成功", "data", data);
        });
        // the legacy detail's shape: one record per 10 s slot with its trade details
        s.on("203.0.113.20", "/stockMessage/getSaveKCStock", q -> {
            Stocks.Stock st = star(q);
            if (st == null) return obj("code", 500, "msg", "非科创板股票");
            JSONArray data = new JSONArray();
            long total = 0;
            for (int n = 0; n < 150; n += 3) {
                int vol = 200 + (Math.abs(st.code.hashCode() + n * 37) % 20) * 100;
                total += vol;
                int sec = n * 10;
                JSONArray detail = new JSONArray();
                detail.add(JSONArray.parseArray(String.format("[\"15:%02d:%02d\",%s,%d,%d]",
                        5 + sec / 60, sec % 60, st.price, vol, n % 2)));
                data.add(obj("number", n, "data", obj("buyPrice1", st.price, "sellPrice1", st.price,
                        "buyVolume1", vol, "sellVolume1", vol / 2, "totalAmount", total,
                        "totalBalance", String.valueOf(round2(total * st.price)), "bussinessDetail", detail)));
            }
            return obj("code", 200, "data", data);
        });

        // cost distribution of the holders: 30 price bins between 0.8 x low and 1.1 x high,
        // weighted around the average of open and close; "fold" is the share held below the price
        s.on("203.0.113.11:8081", "/bryweb/api/getChipDistribution", q -> {
            Stocks.Stock st = Stocks.find(q.str("secCode"));
            if (st == null) return obj("code", -1, "msg", "无此证券");
            double lo = st.low * 0.8, hi = st.high * 1.1, avg = (st.open + st.price) / 2;
            int bins = 30;
            double[] vols = new double[bins];
            double sum = 0, below = 0, weighted = 0;
            for (int i = 0; i < bins; i++) {
                double p = lo + (hi - lo) * (i + 0.5) / bins;
                vols[i] = Math.max(1, st.volume / bins * (1 - Math.abs(p - avg) / (hi - lo)));
                sum += vols[i];
                weighted += vols[i] * p;
                if (p < st.price) below += vols[i];
            }
            JSONArray list = new JSONArray(), report = new JSONArray();
            int minVol = Integer.MAX_VALUE, maxVol = 0;
            for (int i = 0; i < bins; i++) {
                double p = round2(lo + (hi - lo) * (i + 0.5) / bins);
                int v = (int) vols[i];
                minVol = Math.min(minVol, v);
                maxVol = Math.max(maxVol, v);
                list.add(obj("price", p, "volume", v));
                report.add(new double[]{round2(p * v), v, v / 2.0, v / 2.0});
            }
            double fold = round2(below * 100 / sum), cost = round2(weighted / sum);
            return obj("code", 200, "data", obj("minVolume", minVol, "maxVolume", maxVol,
                    "closingPrice", st.price, "avg_cost", cost, "close_ratio", String.valueOf(fold),
                    "min_70", String.valueOf(round2(avg - (hi - lo) * 0.2)), "max_70", String.valueOf(round2(avg + (hi - lo) * 0.2)),
                    "concentration_70", "12.5",
                    "min_90", String.valueOf(round2(avg - (hi - lo) * 0.35)), "max_90", String.valueOf(round2(avg + (hi - lo) * 0.35)),
                    "concentration_90", "21.8", "list", list, "reportEntity", report, "fold", String.valueOf(fold)));
        });

        // diagnose quota: visitors must log in, free accounts get FREE_DIAGNOSES a day
        s.on("203.0.113.10", "/ltznzg/getss", q -> {
            Store.Account a = Store.get().byToken(q.token());
            if (a == null) return err(500, "40101");
            String day = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
            List<JSONObject> used = a.table("diagnose");
            synchronized (used) {
                long today = used.stream().filter(o -> day.equals(o.getString("day"))).count();
                if (today >= FREE_DIAGNOSES) return err(500, "免费用户每日可进行3次诊股");
                used.add(obj("day", day, "stockcode", q.str("stockcode")));
                return ok(obj("left", FREE_DIAGNOSES - today - 1));
            }
        });

        // the detail's sub-tab log (form: token, productType, funName, clientType, stockCode, stockName)
        s.on("/log/addUserLogApp", q -> {
            JSONObject row = obj("funName", q.str("funName"), "stockCode", q.str("stockCode"),
                    "stockName", q.str("stockName"), "productType", q.str("productType"), "clientType", q.str("clientType"));
            Store.Account a = Store.get().byToken(q.token());
            if (a != null) row.put("userId", a.id);
            List<JSONObject> log = Store.get().shared("userLogApp");
            synchronized (log) {
                log.add(row);
            }
            return ok();
        });
    }

    private static Stocks.Stock star(Req q) {
        Stocks.Stock st = Stocks.find(q.str("stockCode"));
        return st != null && st.code.startsWith("688") ? st : null;
    }
}
