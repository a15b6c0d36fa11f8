// Stand-in for the plate server (203.0.113.1 trade/*), the bryweb server on :8081 (trend index,
// stock news): plates are the industries, concepts and regions of
// stocks.csv, their quotes computed from their member stocks.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Api.*;

public class PlateRoutes {
    /** category code -> group kind: 4 industry, 2 concept, 1 region. */
    static final String[][] KINDS = {{"4", "industry", "HY"}, {"2", "concept", "GN"}, {"1", "region", "DY"}};
    /** The composite of every stock, served as the trend-of-turning index. */
    static final String TREND_CODE = "BRY002";

    public static class Plate {
        public String code, name, kind, category;
        public List<Stocks.Stock> members = new ArrayList<>();
        public double preClose = 1000, open, high, low, last, vol, amt;
    }

    private static List<Plate> plates;
    private static List<JSONObject> news;

    public static synchronized List<Plate> plates() {
        if (plates == null) {
            plates = new ArrayList<>();
            for (String[] k : KINDS) {
                int i = 0;
                for (String g : Stocks.groups(k[1])) {
                    Plate p = new Plate();
                    p.code = k[2] + String.format("%04d", ++i);
                    p.name = g;
                    p.kind = k[1];
                    p.category = k[0];
                    for (Stocks.Stock s : Stocks.stocks()) if (g.equals(Stocks.group(s, k[1]))) p.members.add(s);
                    compute(p);
                    plates.add(p);
                }
            }
            Plate all = new Plate();
            all.code = TREND_CODE;
            all.name = "热点转债";
            all.kind = "all";
            all.category = "0";
            all.members.addAll(Stocks.stocks());
            compute(all);
            plates.add(all);
        }
        return plates;
    }

    /** Index = 1000 x (market value now / market value at the previous close). */
    static void compute(Plate p) {
        double base = 0, o = 0, h = 0, l = 0, c = 0;
        for (Stocks.Stock s : p.members) {
            base += s.preClose * s.totalShares;
            o += s.open * s.totalShares;
            h += s.high * s.totalShares;
            l += s.low * s.totalShares;
            c += s.price * s.totalShares;
            p.vol += s.volume;
            p.amt += s.amount;
        }
        p.open = round2(1000 * o / base);
        p.high = round2(Math.max(1000 * h / base, Math.max(p.open, 1000 * c / base)));
        p.low = round2(Math.min(1000 * l / base, Math.min(p.open, 1000 * c / base)));
        p.last = round2(1000 * c / base);
    }

    public static Plate plate(String code) {
        for (Plate p : plates()) if (p.code.equalsIgnoreCase(code) || p.name.equals(code)) return p;
        return null;
    }

    public static List<Stocks.Stock> members(String code) {
        Plate p = plate(code);
        return p == null ? new ArrayList<>() : p.members;
    }

    /** A synthetic stock standing for the plate, so the series code can draw it. */
    static Stocks.Stock asStock(Plate p) {
        Stocks.Stock s = new Stocks.Stock();
        s.code = p.code;
        s.name = p.name;
        s.market = "SH";
        s.type = "index";
        s.preClose = p.preClose;
        s.open = p.open;
        s.high = p.high;
        s.low = p.low;
        s.price = p.last;
        s.volume = p.vol;
        s.amount = p.amt;
        return s;
    }

    static double speed(Plate p) {
        List<Series.Point> m = Series.minutes(asStock(p));
        double before = m.get(m.size() - 6).price;
        return round2((p.last - before) * 100 / before);
    }

    static JSONObject row(Plate p) {
        Stocks.Stock top = null, low = null;
        int up = 0, down = 0, flat = 0;
        double in = 0, out = 0;
        for (Stocks.Stock s : p.members) {
            if (top == null || s.changeRate() > top.changeRate()) top = s;
            if (low == null || s.changeRate() < low.changeRate()) low = s;
            if (s.price > s.preClose) up++;
            else if (s.price < s.preClose) down++;
            else flat++;
            // money in on the rising part of the day's trade, out on the falling part
            double share = 0.5 + Math.max(-0.45, Math.min(0.45, s.changeRate() / 20));
            in += s.amount * share;
            out += s.amount * (1 - share);
        }
        double mv = 0;
        for (Stocks.Stock s : p.members) mv += s.marketValue();
        // prices and change in hundredths, as the plate pages and lists divide them by 100
        return obj("conceptualClassiCode", p.code, "conceptualClassiName", p.name, "lastPx", s(Math.round(p.last * 100)), "openPx", s(Math.round(p.open * 100)),
                "highPx", s(Math.round(p.high * 100)), "lowPx", s(Math.round(p.low * 100)), "preClose", s(Math.round(p.preClose * 100)), "pxChange", s(Math.round((p.last - p.preClose) * 100)),
                "pxChangeRate", s(round2((p.last - p.preClose) * 100 / p.preClose)),
                "amplitude", s(round2((p.high - p.low) * 100 / p.preClose)), "min5Chgpct", s(speed(p)),
                "turnoverRatio", s(0), "circulationValue", s(mv * 0.8), "marketValue", s(mv), "entrustRate", s(0), "peRate", s(0),
                "buyAmount", s(in), "sellAmount", s(out), "fundIn", s(in), "fundOut", s(out), "netFundIn", s(round2(in - out)),
                "h3type", p.category, "topStockName", top.name, "topStockCode", top.code, "topPxChange", s(round2(top.change())),
                "topPxChangeRate", s(round2(top.changeRate())), "lowStockName", low.name, "lowStockCode", low.code,
                "lowPxChange", s(round2(low.change())), "lowPxChangeRate", s(round2(low.changeRate())),
                "upCount", s(up), "downCount", s(down), "flatCount", s(flat), "count", p.members.size(),
                "updateTime", UserRoutes.now(), "businessBalance", s(p.amt), "businessAmount", s(p.vol));
    }

    static String s(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.valueOf(v);
    }

    static List<JSONObject> sorted(String category, String sortType, String upDown) {
        List<JSONObject> rows = new ArrayList<>();
        for (Plate p : plates())
            if (!TREND_CODE.equals(p.code) && (category == null || category.isEmpty() || category.equals(p.category))) rows.add(row(p));
        String key = "12".equals(sortType) ? "min5Chgpct" : "netFundIn".equals(sortType) || "3".equals(sortType) ? "netFundIn" : "pxChangeRate";
        Comparator<JSONObject> cmp = Comparator.comparingDouble(o -> o.getDoubleValue(key));
        if (!"2".equals(upDown)) cmp = cmp.reversed();
        rows.sort(cmp);
        return rows;
    }

    static JSONObject be(Object data) {
        return obj("code", 200, "message", "成功", "data", data);
    }

    public static void register(HttpStub h) {
        h.on("/trade/constituent_list", q -> {
            List<JSONObject> rows = sorted(q.str("category"), q.str("sortType"), q.str("sortUpDown"));
            int page = Math.max(1, q.num("page", 1)), size = q.num("pageSize", 10);
            int from = Math.min((page - 1) * size, rows.size());
            return be(obj("records", rows.subList(from, Math.min(from + size, rows.size())), "total", rows.size(),
                    "current", page, "size", size));
        });
        h.on("/trade/constituent_all_list", q -> be(sorted(q.str("category"), q.str("sortType"), q.str("sortUpDown"))));
        h.on("/trade/fundin", q -> be(sorted(null, "netFundIn", "1")));
        h.on("/trade/conceptual_info", q -> {
            Plate p = plate(q.str("classiCode"));
            return p == null ? obj("code", 1, "message", "板块不存在") : be(row(p));
        });
        h.on("/trade/stock_list", q -> {
            Plate p = plate(q.str("classiCode") != null ? q.str("classiCode") : q.str("conceptualClassiCode"));
            JSONArray l = new JSONArray();
            int i = 0;
            if (p != null)
                for (Stocks.Stock s : p.members)
                    l.add(obj("seq", String.valueOf(++i), "secuCode", s.code, "companycode", s.full(), "chiName", s.name,
                            "conceptualClassiCode", p.code));
            return be(l);
        });
        h.on("/trade/search", q -> {
            String key = q.str("searchString") == null ? "" : q.str("searchString").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (Plate p : plates())
                if (!key.isEmpty() && !TREND_CODE.equals(p.code) && (p.name.contains(key) || p.code.contains(key.toUpperCase())))
                    rows.add(obj("conceptualClassiCode", p.code, "conceptualClassiName", p.name, "chispelling", p.code));
            int page = Math.max(1, q.num("page", 1)), size = q.num("pageSize", 10);
            int from = Math.min((page - 1) * size, rows.size());
            return be(obj("records", rows.subList(from, Math.min(from + size, rows.size())), "total", rows.size()));
        });
        h.on("/trade/conceptual_daily_app", q -> {
            Plate p = plate(q.str("classiCode"));
            if (p == null) return obj("code", 1, "message", "板块不存在");
            JSONArray l = new JSONArray();
            double amount = 0; // the day's running total, as the plate time-share reads it
            for (Series.Point pt : Series.minutes(asStock(p)))
                l.add(obj("hqminute", String.format("%04d", pt.time), "conceptualClassiCode", p.code, "conceptualClassiName", p.name,
                        "lastPx", s(pt.price), "preClose", s(p.preClose), "volTrade", s(pt.vol), "amount", s(amount += pt.amt),
                        "tradeDate", String.format("%1$tY%1$tm%1$td", Series.tradeDay())));
            return be(l);
        });
        // plate K-lines: prices in hundredths and volume in lots, as the plate page reads them;
        // the trend-of-turning index K-line (getActiveMarketValue_k) takes plain prices and shares
        java.util.function.Function<Boolean, Route> klineIn = plateUnits -> q -> {
            Plate p = plate(q.str("m_ciCode") != null ? q.str("m_ciCode") : q.str("classiCode"));
            if (p == null) return obj("code", 1, "message", "板块不存在");
            int n = q.num("m_nDay", 150), begin = q.num("m_lBeginPosition", 0);
            // m_cPeriod 0x0010 day, 0x0080 week, 0x0090 month, 0x0100 year: the stock K-line's levels 5, 6, 7, 9
            String period = q.str("m_cPeriod");
            int level = "0x0080".equals(period) ? 6 : "0x0090".equals(period) ? 7 : "0x0100".equals(period) ? 9 : 5;
            List<Series.Bar> bars = MarketRoutes.klines(asStock(p), level, n + begin);
            bars = bars.subList(0, Math.max(0, bars.size() - begin));
            JSONArray l = new JSONArray();
            // newest first: the readers walk the list from its end to draw oldest first
            for (Series.Bar b : bars)
                l.add(0, obj("m_lDate", b.date, "m_lOpenPrice", s(plateUnits ? Math.round(b.open * 100) : b.open), "m_lMaxPrice", s(plateUnits ? Math.round(b.high * 100) : b.high),
                        "m_lMinPrice", s(plateUnits ? Math.round(b.low * 100) : b.low), "m_lClosePrice", s(plateUnits ? Math.round(b.close * 100) : b.close),
                        "m_lMoney", s(b.amt), "m_lTotal", s(plateUnits ? Math.round(b.vol / 100) : b.vol),
                        "m_lRangepct", s(round2((b.close - b.preClose) * 100 / b.preClose))));
            return be(obj("m_nSize", l.size(), "stockCompDayDataEx", l, "dataEx", l));
        };
        h.on("/trade/conceptual_kline", klineIn.apply(true));
        h.on("/trade/conceptual_kline_limit", klineIn.apply(true));
        h.on("/bryweb/api/getActiveMarketValue_k", klineIn.apply(false));
        h.on("/bryweb/api/getActiveMarketValueTime", q -> {
            Plate p = plate(q.str("m_ciCode") == null ? TREND_CODE : q.str("m_ciCode"));
            if (p == null) return obj("code", 1, "message", "代码不存在");
            JSONArray l = new JSONArray();
            for (Series.Point pt : Series.minutes(asStock(p)))
                // "HH:mm" and m_fAvgPrice (wavgPrice): the trend-of-turning chart places and scales its points by these
                l.add(obj("m_time", String.format("%02d:%02d", pt.time / 100, pt.time % 100), "m_latestIndex", pt.price, "m_lTotal", (long) pt.vol,
                        "m_lMoney", pt.amt, "m_fAvgPrice", pt.avg, "m_chgRatio", round2((pt.price - p.preClose) * 100 / p.preClose)));
            return be(obj("m_lPrevClose", s(p.preClose), "m_lDate", String.format("%1$tY%1$tm%1$td", Series.tradeDay()),
                    "m_nSize", l.size(), "dataEx", l));
        });
        h.on("/bryweb/api/getActiveMarketValuePrice", q -> {
            Plate p = plate(TREND_CODE);
            double mv = 0, shares = 0;
            for (Stocks.Stock s : p.members) {
                mv += s.marketValue();
                shares += s.totalShares;
            }
            return be(obj("date_time", UserRoutes.now(), "td_date", String.format("%1$tY%1$tm%1$td", Series.tradeDay()),
                    "index_code", p.code, "index_short_name", p.name, "open_index", p.open, "high_index", p.high, "low_index", p.low,
                    "latest_index", s(p.last), "last_close", s(p.preClose), "vol", p.vol, "trans_amt", p.amt,
                    "chg", s(round2(p.last - p.preClose)), "chg_ratio", round2((p.last - p.preClose) * 100 / p.preClose),
                    "turnover_ratio", round2(p.vol * 100 / shares), "rangepct", round2((p.high - p.low) * 100 / p.preClose),
                    "total_mv", mv, "float_market_value", mv * 0.8, "float_shares", shares * 0.8, "total_shares", shares,
                    "float_market_value_al", mv * 0.8));
        });
        // news on the :8081 news server, also answered on the backend (getNewsBySeq)
        h.on("/getNewsList", q -> {
            String code = q.str("code");
            List<JSONObject> rows = new ArrayList<>();
            Plate pl = code == null ? null : plate(code);
            for (JSONObject n : news()) if (code == null || code.isEmpty() || code.equals(n.getString("code"))
                    || pl != null && pl.members.stream().anyMatch(m -> m.code.equals(n.getString("code")))) rows.add(n);
            int page = Math.max(1, q.num("page", 1)), size = q.num("pagesize", 20);
            int from = Math.min((page - 1) * size, rows.size());
            return new JSONArray(new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        });
        h.on("/getNewsBySeq", q -> {
            JSONObject n = MarketRoutes.newsById(q.num("seq", 0));
            return n == null ? "{}" : n;
        });
        h.on("/bryweb/api/article/showArticleByStockCode", q -> {
            JSONArray l = new JSONArray();
            for (JSONObject n : news()) if (n.getString("code").equals(q.str("code")))
                l.add(obj("id", n.getString("seq"), "title", n.getString("information_title"), "time", n.getString("time")));
            return obj("newList", l);
        });
        h.on("/bryweb/api/article/showNoticeByStockCode", q -> obj("noticeList", new JSONArray()));
    }

    /** One news item per stock, written from its quote of the day. */
    public static synchronized List<JSONObject> news() {
        if (news == null) {
            news = new ArrayList<>();
            int seq = 0;
            long t = Series.tradeDay().getTimeInMillis();
            for (Stocks.Stock s : Stocks.stocks()) {
                String dir = s.price >= s.preClose ? "上涨" : "下跌";
                String title = s.name + "今日" + dir + Math.abs(round2(s.changeRate())) + "%，成交额" + Math.round(s.amount / 1e8 * 100) / 100.0 + "亿元";
                String text = "<p>" + s.name + "(" + s.code + ")今日开盘" + s.open + "元，最高" + s.high + "元，最低" + s.low + "元，收于" + s.price
                        + "元，" + dir + Math.abs(round2(s.change())) + "元。所属行业：" + s.industry + "，概念：" + s.concept + "。</p>";
                news.add(obj("seq", ++seq, "rtime", t - seq * 60000L, "time", UserRoutes.now(), "information_title", title, "text", text,
                        "source_address", "示例财经", "code", s.code));
            }
        }
        return news;
    }
}
