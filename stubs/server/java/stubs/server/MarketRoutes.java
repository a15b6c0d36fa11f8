// Stand-in for the market-data server on :8246 (realtime/trend, kline, pkarr with a Bearer data
// token) and the app backend's market endpoints (rankings, quote panel, stock search, watchlist
// groups, stare/alert settings, stock news): quotes computed from stocks.csv, groups in Store.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Api.*;

/**
 * Registers market routes on the HttpStub. The trend, kline and pkarr routes first check the
 * Authorization data token, then build prices from Stocks and Series. Ranking and quote-panel
 * answers come from pk(). Watchlist and stare routes resolve the account with user(q) and change
 * state kept on Store.Account. Groups sit in the account's ordered groups map, which groups()
 * seeds with the default group when it is empty, and they hold codes in their full() form, so
 * codes() and inAnyGroup() compare the same strings. Stare settings are JSONObjects in the
 * account's "stare" table, matched by stockCode, and every add or edit passes them to
 * AlertRoutes.check.
 */
public class MarketRoutes {
    public static final String DEFAULT_GROUP = "默认分组";

    public static void register(HttpStub s) {
        // ---- market-data server (:8246): capitalised envelope, Code 200 ok, 401 bad data token
        s.on("/realtime/trend", q -> {
            if (!Store.get().validDataToken(q.headers.get("Authorization"))) return obj("Code", 401, "Msg", "token无效");
            Stocks.Stock st = Stocks.find(q.str("code"));
            if (st == null) return obj("Code", 404, "Msg", "代码不存在", "Data", obj("Preclose", "", "Datas", new JSONArray()));
            JSONArray datas = new JSONArray();
            // Time: the minute's time stamp in seconds, which the time-share page reads
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.SECOND, 0);
            for (Series.Point p : Series.minutes(st)) {
                day.set(java.util.Calendar.HOUR_OF_DAY, p.time / 100);
                day.set(java.util.Calendar.MINUTE, p.time % 100);
                datas.add(obj("Time", day.getTimeInMillis() / 1000, "Price", p.price, "Vol", p.vol, "Amt", p.amt, "AvgPrice", p.avg));
            }
            return obj("Code", 200, "Msg", "ok", "Data", obj("Preclose", String.valueOf(st.preClose), "Datas", datas));
        });
        s.on("/realtime/kline", q -> {
            if (!Store.get().validDataToken(q.headers.get("Authorization"))) return obj("Code", 401, "Msg", "token无效");
            Stocks.Stock st = Stocks.find(q.str("code"));
            if (st == null) return obj("Code", 404, "Msg", "代码不存在");
            int count = Math.max(1, q.num("count", 100));
            List<Series.Bar> bars = klines(st, q.num("level", 5), count);
            String end = q.str("end");
            if (end != null && !end.isEmpty()) bars.removeIf(b -> (b.date + String.format("%06d", b.time)).compareTo(end.length() == 8 ? end + "000000" : end) >= 0);
            if (bars.size() > count) bars = bars.subList(bars.size() - count, bars.size());
            JSONArray data = new JSONArray();
            for (Series.Bar b : bars)
                data.add(obj("Date", b.date, "Time", b.time, "Open", b.open, "High", b.high, "Low", b.low, "Close", b.close,
                        "Vol", b.vol, "Amt", b.amt / 1000.0, "PreClose", b.preClose,
                        "TurnOverRatio", st.totalShares == 0 ? 0 : round2(b.vol * 100 / st.totalShares)));
            return obj("Code", 200, "Msg", "ok", "Data", data);
        });
        Route pkarr = q -> {
            if (!Store.get().validDataToken(q.headers.get("Authorization")))
                return new HttpStub.Res(401, obj("Code", 401, "Msg", "token无效"));
            JSONArray data = new JSONArray();
            String codes = q.str("code");
            for (String c : codes == null ? new String[0] : codes.split(",")) {
                Stocks.Stock st = Stocks.find(c);
                if (st == null) continue;
                int rise = 0, fall = 0;
                for (Stocks.Stock x : Stocks.stocks())
                    if (x.market.equals(st.market) || "000300".equals(st.code)) {
                        if (x.price > x.preClose) rise++;
                        else if (x.price < x.preClose) fall++;
                    }
                data.add(obj("Code", st.full(), "Name", st.name, "PreClose", st.preClose, "Open", st.open, "MaxPrice", st.high,
                        "MinPrice", st.low, "NewPrice", st.price, "TotalVol", st.volume, "TotalAmt", st.amount,
                        "PxChange", round2(st.change()), "PxChangeRate", round2(st.changeRate()), "RiseCnt", rise, "FallCnt", fall));
            }
            return obj("Code", 200, "Msg", "ok", "Data", data);
        };
        s.on("/realtime/pkarr", pkarr);

        // ---- app backend: rankings and quote panel (no token)
        s.on("/getHqData/getPkSort", q -> {
            List<Stocks.Stock> rows = select(q.str("market"));
            String field = q.str("field") == null ? "12" : q.str("field");
            Comparator<Stocks.Stock> cmp = Comparator.comparingDouble(x -> sortValue(x, field));
            if (!"0".equals(q.str("desc"))) cmp = cmp.reversed();
            rows.sort(cmp);
            // pagesize counts the rows from the top to the end of page pageindex (PageAmountOfIncrease's
            // load-more asks page k with (k + 1) * 20); page 0 is the first pagesize rows
            int size = Math.max(0, q.num("pagesize", 20)), page = q.num("pageindex", 0);
            if (page < 0) return err(1, "页码无效");
            int from = Math.min(page * (size / (page + 1)), rows.size());
            JSONArray data = new JSONArray();
            for (Stocks.Stock st : rows.subList(from, Math.max(from, Math.min(size, rows.size())))) data.add(pk(st));
            JSONObject o = ok(data);
            o.put("total", rows.size());
            return o;
        });
        s.on("/getHqData/getPk", q -> {
            Stocks.Stock st = Stocks.find(q.str("code"));
            if (st == null) return err(1, "代码不存在");
            JSONObject d = pk(st);
            // five levels each, best first: sell 1 a tick above the price, buy 1 at it; volumes in shares
            JSONArray sp = new JSONArray(), sv = new JSONArray(), bp = new JSONArray(), bv = new JSONArray();
            for (int i = 0; i < 5; i++) {
                sp.add(round2(st.price + 0.01 * (i + 1)));
                bp.add(round2(st.price - 0.01 * i));
                sv.add((double) (Math.abs(st.code.hashCode() >> i) % 900 + 100) * 100);
                bv.add((double) (Math.abs(st.code.hashCode() >> (i + 5)) % 900 + 100) * 100);
            }
            d.put("SellPriceSlice", sp);
            d.put("SellVolSlice", sv);
            d.put("BuyPriceSlice", bp);
            d.put("BuyVolSlice", bv);
            d.put("profit", 1);
            d.put("registrationSystem", st.code.startsWith("688") || st.code.startsWith("300") ? 1 : 0);
            d.put("upDownClose", 0);
            d.put("shdt", "");
            d.put("pe", d.get("ShiYinglv"));
            d.put("peJ", d.get("ShiYinglv"));
            d.put("peTTM", d.get("ShiYinglv"));
            d.put("ZF5Minute", d.get("ZS5Minute"));
            return ok(d);
        });
        s.on("/search/stock", q -> {
            String key = q.str("searchString") == null ? "" : q.str("searchString").trim().toUpperCase();
            List<JSONObject> rows = new ArrayList<>();
            Store.Account a = Store.get().byToken(q.token());
            for (Stocks.Stock st : Stocks.all()) {
                if (key.isEmpty() || !(st.code.contains(key) || st.name.contains(key))) continue;
                boolean mine = a != null && inAnyGroup(a, st);
                rows.add(obj("stockCode", st.code, "stockName", st.name, "market", st.market, "hqTypeCode", st.isIndex() ? "3" : st.code.startsWith("688") ? "2" : "1",
                        "chiabbr", st.name, "lastPrice", String.valueOf(st.price), "isselected", mine ? "1" : "0",
                        "codeType", codeType(st), "SecurityType", st.isIndex() ? "index" : "stock",
                        "KCFlag", st.code.startsWith("688") ? 1 : 0, "RZRQFlag", 0, "HSGTFlag", 0, "SuspendFlag", 0, "TGTQFlag", 0,
                        "is_close_end_funds", "0"));
            }
            return UserRoutes.page(rows, q.num("pageIndex", 1), q.num("pageSize", 20), "lists");
        });
        s.on("/news/detail", q -> {
            JSONObject n = newsById(q.num("id", q.num("seq", 0)));
            return n == null ? err(1, "资讯不存在") : ok(obj("title", n.get("information_title"), "content", n.get("text"), "time", n.get("time")));
        });

        // ---- watchlist groups (header token or form token)
        s.on("/self/groupList", q -> {
            Store.Account a = Store.get().byToken(q.token());
            if (a == null) return obj("msg", "40101", "data", "", "groupList", new JSONArray());
            return obj("msg", "成功", "data", "", "groupList", new ArrayList<>(groups(a).keySet()));
        });
        s.on("/self/addGroup", q -> {
            Store.Account a = user(q);
            String name = q.str("name");
            if (name == null || name.trim().isEmpty()) return err(1, "分组名称不能为空");
            if (groups(a).containsKey(name)) return DEFAULT_GROUP.equals(name) ? ok() : err(1, "分组已存在");
            groups(a).put(name, new ArrayList<>());
            JSONObject o = ok();
            o.put("status", "1");
            return o;
        });
        s.on("/self/delGroup", q -> {
            Store.Account a = user(q);
            String name = q.str("name");
            if (DEFAULT_GROUP.equals(name)) return err(1, "默认分组不能删除");
            return groups(a).remove(name) == null ? err(1, "分组不存在") : ok();
        });
        s.on("/self/reNameGroupName", q -> {
            Store.Account a = user(q);
            String src = q.str("srcName"), dst = q.str("dstName");
            Map<String, List<String>> g = groups(a);
            if (!g.containsKey(src)) return err(1, "分组不存在");
            if (dst == null || dst.trim().isEmpty()) return err(1, "分组名称不能为空");
            if (g.containsKey(dst)) return err(1, "分组已存在");
            Map<String, List<String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : g.entrySet()) copy.put(e.getKey().equals(src) ? dst : e.getKey(), e.getValue());
            g.clear();
            g.putAll(copy);
            return ok();
        });
        Route add = q -> {
            Store.Account a = user(q);
            List<String> codes = codes(q.json().getJSONArray("stockList"));
            if (codes.isEmpty()) return err(1, "请选择股票");
            String names = q.str("groupName") == null || q.str("groupName").isEmpty() ? DEFAULT_GROUP : q.str("groupName");
            for (String name : names.split(",")) {
                List<String> g = groups(a).computeIfAbsent(name, k -> new ArrayList<>());
                for (String c : codes) if (!g.contains(c)) g.add(0, c);
            }
            return ok();
        };
        s.on("/self/concernStockByGroup", add);
        s.on("/self/cancelConcernByGroup", q -> {
            Store.Account a = user(q);
            List<String> codes = codes(q.json().getJSONArray("stockList"));
            String name = q.str("groupName");
            for (Map.Entry<String, List<String>> e : groups(a).entrySet())
                if (name == null || name.isEmpty() || e.getKey().equals(name)) e.getValue().removeAll(codes);
            return ok();
        });
        s.on("/self/cancelconcern", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("target"));
            if (st == null) return err(1, "代码不存在");
            for (List<String> g : groups(a).values()) g.remove(st.full());
            return ok();
        });
        s.on("/self/editListByGroup", q -> {
            Store.Account a = user(q);
            String name = q.str("groupName") == null ? DEFAULT_GROUP : q.str("groupName");
            if (!groups(a).containsKey(name)) return err(1, "分组不存在");
            groups(a).put(name, codes(q.json().getJSONArray("stockList")));
            return ok();
        });
        s.on("/self/listStockGroups", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("stockCode"));
            JSONArray data = new JSONArray();
            if (st != null)
                for (Map.Entry<String, List<String>> e : groups(a).entrySet())
                    if (e.getValue().contains(st.full())) data.add(obj("groupName", e.getKey()));
            return ok(data);
        });
        s.on("/self/getStockState", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("stockCode"));
            if (st == null) return err(1, "代码不存在");
            return ok(obj("selfChoice", inAnyGroup(a, st) ? "1" : "0", "focusPlate", stare(a, st) != null ? "1" : "0"));
        });
        Route list = q -> {
            Store.Account a = user(q);
            String name = q.str("name");
            List<String> codes = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : groups(a).entrySet())
                if (name == null || name.isEmpty() || e.getKey().equals(name))
                    for (String c : e.getValue()) if (!codes.contains(c)) codes.add(c);
            List<JSONObject> rows = new ArrayList<>();
            for (String c : codes) {
                Stocks.Stock st = Stocks.find(c);
                if (st != null) rows.add(concern(a, st));
            }
            String order = q.str("orderName");
            if (order != null && !order.isEmpty()) {
                Comparator<JSONObject> cmp = Comparator.comparingDouble(o -> parse(o.getString(order)));
                if (!"1".equals(q.str("asc")) && !"true".equals(q.str("asc"))) cmp = cmp.reversed();
                rows.sort(cmp);
            }
            JSONObject o = UserRoutes.page(rows, q.num("pageIndex", 1), q.num("pageSize", 100), "lists");
            o.put("stockList", o.get("lists"));
            return o;
        };
        s.on("/self/concernList", list);
        s.on("/self/listFocusStockCodes", list);

        // ---- stare (focus) settings per stock
        s.on("/focusPlate/addFocusPlate", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("stockCode"));
            if (st == null) return err(1, "代码不存在");
            JSONObject set = stare(a, st);
            if (set == null) {
                set = obj("stockCode", st.full());
                a.table("stare").add(set);
            }
            set.put("datas", defaultStare(q.json()));
            AlertRoutes.check(a, st, set.getJSONObject("datas"));
            return ok();
        });
        s.on("/focusPlate/getStockSettings", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("stockCode"));
            if (st == null) return err(1, "代码不存在");
            JSONObject set = stare(a, st);
            return ok(set == null ? obj("pmyd", new JSONArray()) : set.getJSONObject("datas"));
        });
        s.on("/focusPlate/editFocusPlate", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("stockCode"));
            JSONObject set = st == null ? null : stare(a, st);
            if (set == null) return err(1, "尚未设置盯盘");
            Object datas = q.json().get("datas");
            JSONObject d = datas instanceof String ? JSONObject.parseObject((String) datas) : (JSONObject) datas;
            for (String k : new String[]{"cpxh", "finance", "gsds"})
                if (d.getJSONObject(k) != null) d.getJSONObject(k).put("isOpen", clean(d.getJSONObject(k).getString("isOpen")));
            if (d.getJSONArray("pmyd") != null)
                for (Object o : d.getJSONArray("pmyd")) ((JSONObject) o).put("isOpen", clean(((JSONObject) o).getString("isOpen")));
            set.put("datas", d);
            AlertRoutes.check(a, st, d);
            return ok();
        });
        s.on("/focusPlate/delFocusPlate", q -> {
            Store.Account a = user(q);
            Stocks.Stock st = Stocks.find(q.str("stockCode"));
            JSONObject set = st == null ? null : stare(a, st);
            if (set == null) return err(1, "尚未设置盯盘");
            a.table("stare").remove(set);
            return ok();
        });
    }

    // ---------------------------------------------------------------- helpers

    static List<Series.Bar> klines(Stocks.Stock st, int level, int count) {
        switch (level) {
            case 0:
                return Series.minuteBars(st, 1);
            case 1:
                return Series.minuteBars(st, 5);
            case 2:
                return Series.minuteBars(st, 15);
            case 3:
                return Series.minuteBars(st, 30);
            case 4:
                return Series.minuteBars(st, 60);
            case 6:
                return Series.merge(Series.days(st, count * 5), "w");
            case 7:
                return Series.merge(Series.days(st, count * 22), "m");
            case 8:
            case 9:
                return Series.merge(Series.days(st, Math.min(count * 250, 2500)), "y");
            default:
                return Series.days(st, count);
        }
    }

    /** "0"/"A"/empty: all stocks; "1" SH; "2" STAR board; "3" SZ; else a plate code. */
    static List<Stocks.Stock> select(String market) {
        List<Stocks.Stock> out = new ArrayList<>();
        for (Stocks.Stock st : Stocks.stocks()) {
            boolean in;
            if (market == null || market.isEmpty() || "0".equals(market) || "A".equals(market)) in = true;
            else if ("1".equals(market)) in = "SH".equals(st.market);
            else if ("2".equals(market)) in = st.code.startsWith("688");
            else if ("3".equals(market)) in = "SZ".equals(st.market);
            else in = PlateRoutes.members(market).contains(st);
            if (in) out.add(st);
        }
        return out;
    }

    static double sortValue(Stocks.Stock s, String field) {
        switch (field) {
            case "9": return s.price;
            case "13": return s.change();
            case "10": return s.volume;
            case "11": return s.amount;
            case "20": return s.turnover();
            case "18": return volumeRatio(s);
            case "3": return s.volume;
            case "22": return pe(s);
            case "23": return s.preClose;
            case "25": return s.marketValue();
            case "21": return speed(s);
            default: return s.changeRate();
        }
    }

    static double volumeRatio(Stocks.Stock s) {
        List<Series.Bar> d = Series.days(s, 6);
        double sum = 0;
        for (int i = 0; i < 5; i++) sum += d.get(i).vol;
        return sum == 0 ? 0 : round2(s.volume / (sum / 5));
    }

    /** Change over the last five minutes, in percent. */
    static double speed(Stocks.Stock s) {
        List<Series.Point> m = Series.minutes(s);
        double before = m.get(m.size() - 6).price;
        return before == 0 ? 0 : round2((s.price - before) * 100 / before);
    }

    static double pe(Stocks.Stock s) {
        return s.isIndex() ? 0 : round2(8 + Math.abs(s.code.hashCode() % 4000) / 100.0);
    }

    static int codeType(Stocks.Stock s) {
        return s.isIndex() ? 0 : "SH".equals(s.market) ? 1 : 2;
    }

    static String xcode(Stocks.Stock s) {
        return s.code + ("SH".equals(s.market) ? ".XSHG" : ".XSHE");
    }

    static JSONObject pk(Stocks.Stock st) {
        double limit = st.code.startsWith("688") || st.code.startsWith("300") ? 0.2 : 0.1;
        List<Series.Bar> d = Series.days(st, 6);
        double v5 = 0;
        for (int i = 0; i < 5; i++) v5 += d.get(i).vol;
        double outVol = Math.round(st.volume * (st.price >= st.open ? 0.55 : 0.45));
        return obj("Code", xcode(st), "Name", st.name, "codeType", codeType(st), "market", "SH".equals(st.market) ? 1 : 2,
                "SecurityType", st.isIndex() ? "index" : "stock", "PreClose", st.preClose, "Open", st.open,
                "MaxPrice", st.high, "MinPrice", st.low, "NewPrice", st.price, "TotalVol", st.volume, "TotalAmt", st.amount,
                "PxChange", round2(st.change()), "PxChangeRate", round2(st.changeRate()),
                "UpPrice", round2(st.preClose * (1 + limit)), "DownPrice", round2(st.preClose * (1 - limit)),
                "Day5Volume", v5 / 5, "CurTotalVol", Series.minutes(st).get(239).vol, "OutVol", outVol, "InVol", st.volume - outVol,
                "KaiCang", 0, "Weibi", 0, "Weicha", 0, "LiangBi", volumeRatio(st),
                "Junjia", st.volume == 0 ? 0 : round2(st.amount / st.volume), "Huanshou", round2(st.turnover()),
                "ShiJinglv", Math.round(pe(st) / 8 * 100) * 10, // 市净率 × 1000, as its readers divide it
                "ShiYinglv", pe(st), "ZhenFu", round2(st.amplitude()),
                "ZongShiZhi", st.marketValue(), "LiuTongShiZhi", st.marketValue() * 0.8, "ZongGuBen", st.totalShares,
                "LiuTongGu", st.totalShares * 0.8, "ZS5Minute", speed(st), "PanHouLiang", 0, "PanHouJinE", 0,
                "KCFlag", st.code.startsWith("688") ? 1 : 0, "TGTQFlag", 0, "RZRQFlag", 0, "HSGTFlag", 0, "SuspendFlag", 0);
    }

    public static Map<String, List<String>> groups(Store.Account a) {
        synchronized (a.groups) {
            if (a.groups.isEmpty()) a.groups.put(DEFAULT_GROUP, new ArrayList<>());
            return a.groups;
        }
    }

    static boolean inAnyGroup(Store.Account a, Stocks.Stock st) {
        for (List<String> g : groups(a).values()) if (g.contains(st.full())) return true;
        return false;
    }

    static List<String> codes(JSONArray arr) {
        List<String> out = new ArrayList<>();
        if (arr == null) return out;
        for (Object o : arr) {
            Stocks.Stock st = Stocks.find(String.valueOf(o));
            if (st != null && !out.contains(st.full())) out.add(st.full());
        }
        return out;
    }

    static JSONObject concern(Store.Account a, Stocks.Stock st) {
        return obj("stk_code", st.code, "stock_name", st.name, "market", st.market, "hq_type_code", st.full(),
                "price", String.valueOf(st.price), "up", String.valueOf(round2(st.changeRate())),
                "stockVolume", String.valueOf(st.volume), "stockTurnover", String.valueOf(round2(st.turnover())),
                "codeType", codeType(st), "SecurityType", st.isIndex() ? "index" : "stock",
                "KCFlag", st.code.startsWith("688") ? 1 : 0, "focusPlateState", stare(a, st) != null ? 1 : 0,
                "important", "0", "createdate", "", "updatedate", "", "TGTQFlag", 0, "RZRQFlag", 0, "HSGTFlag", 0, "SuspendFlag", 0);
    }

    static JSONObject stare(Store.Account a, Stocks.Stock st) {
        for (JSONObject o : a.table("stare")) if (st.full().equals(o.getString("stockCode"))) return o;
        return null;
    }

    /** The four price/range entries and three event switches, filled from an add request. */
    static JSONObject defaultStare(JSONObject in) {
        String[][] p = {{"1", "上涨幅度", "涨幅", "upRange"}, {"2", "下跌幅度", "跌幅", "downRange"},
                {"3", "股价上涨到", "价格", "highPrice"}, {"4", "股价下跌到", "价格", "lowPrice"}};
        JSONArray pmyd = new JSONArray();
        for (String[] x : p) {
            String v = in.getString(x[3]);
            pmyd.add(obj("categoryId", "1" + x[0], "parentId", "1", "name", x[1], "fname", x[2],
                    "param", v == null ? "" : v, "isOpen", clean(in.getString(x[3] + "Flag"))));
        }
        return obj("pmyd", pmyd,
                "gsds", obj("categoryId", "21", "parentId", "2", "name", "公司大事", "fname", "公告", "isOpen", clean(in.getString("companyEvent"))),
                "finance", obj("categoryId", "31", "parentId", "3", "name", "财务状况", "fname", "财务", "isOpen", clean(in.getString("finance"))),
                "cpxh", obj("categoryId", "41", "parentId", "4", "name", "产品信号", "fname", "信号", "isOpen", clean(in.getString("optSign"))));
    }

    /** "1=flag" (changed in the app) is kept as "1". */
    static String clean(String flag) {
        if (flag == null || flag.isEmpty()) return "0";
        int i = flag.indexOf('=');
        return i < 0 ? flag : flag.substring(0, i);
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    static JSONObject newsById(int seq) {
        for (JSONObject n : PlateRoutes.news()) if (n.getIntValue("seq") == seq) return n;
        return null;
    }
}
