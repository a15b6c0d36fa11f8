// Stand-in for the app backend's per-stock alert endpoints (prewarning/*, form token) and the
// alert messages (msgtype 999) produced when a stock's current quote meets a threshold.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubs.server.Api.*;

public class AlertRoutes {
    public static void register(HttpStub s) {
        s.on("/prewarning/getPrewarningByClientId", q -> {
            Store.Account a = Store.get().byToken(q.token());
            if (a == null) return obj("status", "40101", "message", "登录已失效，请重新登录");
            Stocks.Stock st = Stocks.find(q.str("code"));
            if (st == null) return obj("status", "1", "message", "代码不存在");
            return obj("status", "0", "message", "成功", "preData", preData(a, st));
        });
        s.on("/prewarning/upPrewarning", q -> {
            Store.Account a = Store.get().byToken(q.token());
            if (a == null) return obj("status", "40101", "message", "登录已失效，请重新登录");
            Stocks.Stock st = Stocks.find(q.str("code"));
            if (st == null) return obj("status", "1", "message", "代码不存在");
            String[][] checks = {{"upRange", "0", "100"}, {"dropRange", "0", "100"}, {"upPrice", "0", "100000"}, {"dropPrice", "0", "100000"}};
            for (String[] c : checks) {
                String v = q.str(c[0]);
                if (v == null || v.isEmpty()) continue;
                double d;
                try {
                    d = Double.parseDouble(v);
                } catch (NumberFormatException e) {
                    return obj("status", "1", "message", "请输入正确的数值");
                }
                if (d <= Double.parseDouble(c[1]) || d > Double.parseDouble(c[2])) return obj("status", "1", "message", "设置的数值超出范围");
            }
            JSONObject w = warning(a, st);
            for (String k : new String[]{"upRange", "dropRange", "upPrice", "dropPrice"}) w.put(k, q.str(k) == null ? "" : q.str(k));
            for (String k : new String[]{"upRangeFlag", "dropRangeFlag", "upPriceFlag", "dropPriceFlag"}) w.put(k, q.num(k, 0));
            check(a, st, w);
            return obj("status", "0", "message", "设置成功", "preData", preData(a, st));
        });
    }

    static JSONObject warning(Store.Account a, Stocks.Stock st) {
        for (JSONObject o : a.table("prewarning")) if (st.full().equals(o.getString("code"))) return o;
        JSONObject o = obj("id", Store.get().nextId(), "code", st.full(), "upRange", "", "dropRange", "", "upPrice", "", "dropPrice", "",
                "upRangeFlag", 0, "dropRangeFlag", 0, "upPriceFlag", 0, "dropPriceFlag", 0);
        a.table("prewarning").add(o);
        return o;
    }

    static JSONObject preData(Store.Account a, Stocks.Stock st) {
        JSONObject w = (JSONObject) warning(a, st).clone();
        w.put("clientId", Integer.parseInt(a.id));
        w.put("code", st.code);
        w.put("codeName", st.name);
        w.put("latestPrice", String.valueOf(st.price));
        w.put("change", String.valueOf(round2(st.change())));
        w.put("changeRate", String.valueOf(round2(st.changeRate())));
        w.put("zd", st.price > st.preClose ? "1" : st.price < st.preClose ? "0" : "2");
        return w;
    }

    /**
     * Adds an alert message for each threshold the current quote meets. Accepts both the
     * prewarning fields and the stare settings (pmyd entries with param and isOpen).
     */
    static void check(Store.Account a, Stocks.Stock st, JSONObject set) {
        double rate = st.changeRate();
        JSONArray pmyd = set.getJSONArray("pmyd");
        String[] keys = {"upRange", "dropRange", "upPrice", "dropPrice"};
        for (int i = 0; i < 4; i++) {
            String v;
            boolean on;
            if (pmyd != null && pmyd.size() > i) {
                v = pmyd.getJSONObject(i).getString("param");
                on = "1".equals(MarketRoutes.clean(pmyd.getJSONObject(i).getString("isOpen")));
            } else {
                v = set.getString(keys[i]);
                on = set.getIntValue(keys[i] + "Flag") == 1;
            }
            if (!on || v == null || v.isEmpty()) continue;
            double t = MarketRoutes.parse(v);
            boolean hit = i == 0 ? rate >= t : i == 1 ? -rate >= t : i == 2 ? st.price >= t : st.price <= t;
            if (!hit) continue;
            String what = i == 0 ? "涨幅达到" + v + "%" : i == 1 ? "跌幅达到" + v + "%" : i == 2 ? "股价上涨到" + v : "股价下跌到" + v;
            UserRoutes.addMessage(a, "999", "自选股提醒", st.name + "(" + st.code + ")",
                    st.name + what + "，现价" + st.price + "，涨跌幅" + round2(rate) + "%");
        }
    }
}
