// Stand-in server part (HTTP backends of the app): the calls that the market, watchlist, alert and
// classroom screens make through their own Retrofit instances (OpinionService, HomeService): index
// quotes at :8246, watchlist group names, per-stock price alerts and the course lists. Each is
// registered only where no other route family already answers the path.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketScreenRoutes {

    public static void register(HttpStub s) {
        put(s, "/realtime/pkarr", MarketScreenRoutes::indexQuotes);
        put(s, "/self/groupList", q -> {
            Store.Account a = Api.user(q);
            List<String> names;
            synchronized (a) {
                a.groups.putIfAbsent("默认分组", new ArrayList<>());
                names = new ArrayList<>(a.groups.keySet());
            }
            return Api.obj("msg", "成功", "data", "0", "groupList", names);
        });
        put(s, "/prewarning/getPrewarningByClientId", q -> {
            Store.Account a = Store.get().byToken(q.token());
            if (a == null) return Api.obj("status", "1", "message", "请先登录");
            return Api.obj("status", "0", "message", "成功", "preData", alert(a, q.str("code"), null));
        });
        put(s, "/prewarning/upPrewarning", q -> {
            Store.Account a = Store.get().byToken(q.token());
            if (a == null) return Api.obj("status", "1", "message", "请先登录");
            if (Stocks.find(q.str("code")) == null) return Api.obj("status", "1", "message", "股票不存在");
            return Api.obj("status", "0", "message", "设置成功", "preData", alert(a, q.str("code"), q));
        });
        put(s, "/classAudio/getClassList", q -> Api.ok(page(courses("class"), q)));
        put(s, "/class/getRequiredCourseList", q -> Api.ok(page(courses("required"), q)));
    }

    /** GET realtime/pkarr?type=index&code=000001.SH,399001.SZ: quotes of the named codes; 401 without a data token. */
    static Object indexQuotes(Req q) {
        if (!Store.get().validDataToken(q.headers.get("Authorization")))
            return new HttpStub.Res(401, Api.obj("Code", 401, "Msg", "token invalid"));
        List<JSONObject> rows = new ArrayList<>();
        String codes = q.str("code");
        for (String c : (codes == null ? "" : codes).split(",")) {
            Stocks.Stock st = Stocks.find(c);
            if (st == null) continue;
            rows.add(Api.obj("Code", st.full(), "Name", st.name, "PreClose", st.preClose, "Open", st.open,
                    "MaxPrice", st.high, "MinPrice", st.low, "NewPrice", st.price, "TotalVol", st.volume,
                    "TotalAmt", st.amount, "PxChange", Api.round2(st.change()), "PxChangeRate", Api.round2(st.changeRate())));
        }
        return Api.obj("Code", 0, "Msg", "成功", "Data", rows);
    }

    /** The account's alert for a stock, merged with the sent fields when {@code set} is given. */
    static JSONObject alert(Store.Account a, String code, Req set) {
        Stocks.Stock st = Stocks.find(code);
        List<JSONObject> table = a.table("prewarning");
        synchronized (a) {
            JSONObject row = null;
            for (JSONObject r : table) if (r.getString("code").equals(code)) row = r;
            if (row == null) {
                row = Api.obj("id", Store.get().nextId(), "clientId", Integer.parseInt(a.id), "code", code,
                        "upRange", "", "dropRange", "", "upPrice", "", "dropPrice", "",
                        "upRangeFlag", 0, "dropRangeFlag", 0, "upPriceFlag", 0, "dropPriceFlag", 0);
                if (set != null) table.add(row);
            }
            if (set != null) {
                for (String k : new String[]{"upRange", "dropRange", "upPrice", "dropPrice"}) row.put(k, set.str(k));
                for (String k : new String[]{"upRangeFlag", "dropRangeFlag", "upPriceFlag", "dropPriceFlag"})
                    row.put(k, set.num(k, 0));
            }
            JSONObject out = new JSONObject();
            out.putAll(row);
            if (st != null) {
                out.put("codeName", st.name);
                out.put("latestPrice", String.valueOf(st.price));
                out.put("change", String.valueOf(Api.round2(st.change())));
                out.put("changeRate", String.valueOf(Api.round2(st.changeRate())));
                out.put("zd", st.change() > 0 ? "1" : st.change() < 0 ? "-1" : "0");
            }
            return out;
        }
    }

    /** Courses kept in the shared store ("class": replays and lives, "required": required courses). */
    static List<JSONObject> courses(String kind) {
        List<JSONObject> list = Store.get().shared("courses-" + kind);
        synchronized (list) {
            if (list.isEmpty()) {
                String[] types = {"直播中", "回看", "未开始", "直播结束"};
                for (int i = 1; i <= 8; i++) {
                    list.add(Api.obj("id", kind + i, "video_title", ("required".equals(kind) ? "必修课 第" : "课程 第") + i + "讲",
                            "lecturer_name", "讲师" + (char) ('A' + i % 3), "video_type", "1",
                            "show_time", String.format("2024-06-%02d 19:30", i), "end_time", String.format("2024-06-%02d 20:30", i),
                            "start_time", String.format("2024-06-%02d 19:30", i), "visited_num", 100 * i,
                            "video_url", "http://203.0.113.10/video/" + kind + i + ".mp4", "timetype", types[i % types.length],
                            "live_url", "http://203.0.113.10/live/" + kind + i, "lock", 0, "video_banner_url", ""));
                }
            }
            return new ArrayList<>(list);
        }
    }

    /** pageIndex (0- or 1-based as sent, 0 and 1 both the first page) and pageSize of the request. */
    static List<JSONObject> page(List<JSONObject> all, Req q) {
        int size = Math.max(1, q.num("pageSize", 10));
        int from = Math.max(0, q.num("pageIndex", 0) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Registers the route for any host unless another family already answers this path. */
    @SuppressWarnings("unchecked")
    static void put(HttpStub s, String path, Route r) {
        try {
            Field f = HttpStub.class.getDeclaredField("routes");
            f.setAccessible(true);
            for (String key : ((Map<String, Route>) f.get(s)).keySet()) {
                String host = key.endsWith(path) ? key.substring(0, key.length() - path.length()) : null;
                if (host != null && (host.equals("*") || host.matches("[^/]+:\\d+"))) return;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        s.on(path, r);
    }
}
