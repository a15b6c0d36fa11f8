// Stand-in for the app backend's client-info endpoints (RetrofitBiz on 203.0.113.13: profile, head
// images, VIP list, sales list, brokers, token refresh, live state, K-C stock board) and the
// customer-service, survey and score servers it names.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Api.*;

public class ClientRoutes {
    /** Sales combos of a product (getSalesList), from the product's cycles. */
    static List<JSONObject> salesList(String productCode) {
        List<JSONObject> l = new ArrayList<>();
        JSONObject p = PayRoutes.product(productCode);
        if (p == null) return l;
        for (Object o : p.getJSONArray("cycles")) {
            JSONObject c = (JSONObject) o;
            int months = c.getIntValue("months");
            l.add(obj("comboNo", c.getString("code"), "price", c.getString("price"),
                    "discountPrice", c.getString("amount"), "service_peroid", months == 12 ? 365 : months * 30, "months", months));
        }
        return l;
    }

    static final String[][] BROKERS = {{"1", "示例证券", "SLZQ"}, {"2", "华晨证券", "HCZQ"}, {"3", "东岳证券", "DYZQ"},
            {"4", "长河证券", "CHZQ"}, {"5", "北辰证券", "BCZQ"}, {"6", "南山证券", "NSZQ"}};

    static JSONObject broker(String[] b, Store.Account a) {
        boolean mine = a != null && a.table("brokers").stream().anyMatch(o -> o.getString("id").equals(b[0]));
        return obj("id", b[0], "companyName", b[1], "jianpin", b[2], "pinyin", b[2].toLowerCase(), "word", b[2].substring(0, 1),
                "appLogo", "http://203.0.113.13/img/broker" + b[0] + ".png", "description", b[1] + "手机开户",
                "advantage", "佣金低 开户快", "androidUri", "http://203.0.113.13/open/" + b[0], "indexUri", "http://203.0.113.13/broker/" + b[0],
                "select", mine);
    }

    static String[] brokerById(String id) {
        for (String[] b : BROKERS) if (b[0].equals(id)) return b;
        return null;
    }

    static JSONObject base(Object data) {
        return obj("code", "0", "msg", "成功", "data", data);
    }

    public static void register(HttpStub s) {
        Store st = Store.get();
        s.on("/clientInfo/getClientInfo", q -> {
            Store.Account a = userStr(q);
            return base(obj("nickName", a.nickName, "headPic", a.headPic, "sex", Integer.parseInt(a.sex),
                    "stockAge", Integer.parseInt(a.stockAge), "icon_path", a.headPic));
        });
        s.on("/clientInfo/updateClientInfo", q -> {
            Store.Account a = userStr(q);
            JSONObject j = q.json();
            if (j.getString("nickName") != null && !j.getString("nickName").isEmpty()) a.nickName = j.getString("nickName");
            if (j.getString("headPic") != null && !j.getString("headPic").isEmpty()) a.headPic = j.getString("headPic");
            if (j.get("sex") != null) a.sex = j.getString("sex");
            if (j.getString("stockAge") != null && !j.getString("stockAge").isEmpty()) a.stockAge = j.getString("stockAge");
            return base("修改成功");
        });
        s.on("/clientInfo/getHeadImageList", q -> {
            userStr(q);
            JSONArray l = new JSONArray();
            for (int i = 1; i <= 6; i++) {
                String u = "http://203.0.113.13/img/head" + i + ".png";
                l.add(obj("id", String.valueOf(i), "headPic", u, "icon_path", u));
            }
            return base(l);
        });
        s.on("/authZt/refreshToken", q -> {
            Store.Account a = userStr(q);
            st.expireToken(q.token());
            return base(st.newToken(a));
        });
        s.on("/video/isLiveNow", q -> {
            Store.Account a = userStr(q);
            java.util.Calendar c = java.util.Calendar.getInstance();
            int hm = c.get(java.util.Calendar.HOUR_OF_DAY) * 100 + c.get(java.util.Calendar.MINUTE);
            boolean on = hm >= 900 && hm < 1500 && c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SATURDAY
                    && c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY;
            return obj("code", on ? "301" : "0", "msg", on ? "直播中" : "暂无直播", "data", on ? "盘中直播" : "",
                    "rmurl", on ? "http://203.0.113.13/live/room1" : "");
        });
        s.on("/clientInfo/getVIPIconList", q -> {
            Store.Account a = userStr(q);
            JSONArray l = new JSONArray();
            for (JSONObject p : PayRoutes.products()) {
                boolean buy = PayRoutes.paid(a, p.getString("productId"));
                l.add(obj("NAME", p.getString("prodname"), "COMMENT", p.getString("comment"), "end_date", buy ? a.endDate : "",
                        "icon_path", "http://203.0.113.13/img/vip" + p.getString("productId") + ".png", "isbuy", buy ? "1" : "0",
                        "introduce_url", "http://203.0.113.13/h5/product/" + p.getString("productId"),
                        "jump_url", "http://203.0.113.13/h5/buy/" + p.getString("productId"), "productCode", p.getString("productId"),
                        "list", salesList(p.getString("productId"))));
            }
            return base(l);
        });
        s.on("/clientInfo/getSalesList", q -> {
            userStr(q);
            String code = q.str("productCode");
            if (PayRoutes.product(code) == null) return obj("code", "1", "msg", "产品不存在");
            return base(salesList(code));
        });
        s.on("/securities/getSecuritiesOpen", q -> {
            Store.Account a = userStr(q);
            JSONArray l = new JSONArray();
            for (String[] b : BROKERS) l.add(broker(b, a));
            return base(l);
        });
        s.on("/securities/listMySecurities", q -> {
            Store.Account a = userStr(q);
            JSONArray l = new JSONArray();
            for (JSONObject o : a.table("brokers")) l.add(broker(brokerById(o.getString("id")), a));
            return base(l);
        });
        s.on("/securities/addMySecurities", q -> {
            Store.Account a = userStr(q);
            String id = q.str("companyId");
            if (brokerById(id) == null) return obj("code", "1", "msg", "券商不存在");
            if (a.table("brokers").stream().anyMatch(o -> o.getString("id").equals(id))) return obj("code", "1", "msg", "已添加该券商");
            a.table("brokers").add(obj("id", id));
            return base("添加成功");
        });
        s.on("/securities/deleteMySecurities", q -> {
            Store.Account a = userStr(q);
            String id = q.str("companyId");
            return a.table("brokers").removeIf(o -> o.getString("id").equals(id)) ? base("删除成功") : obj("code", "1", "msg", "未添加该券商");
        });
        s.on("/securities/listAllSecurities", q -> {
            Store.Account a = userStr(q);
            String key = q.str("shortName") == null ? "" : q.str("shortName").toUpperCase();
            java.util.Map<String, JSONArray> byWord = new java.util.TreeMap<>();
            for (String[] b : BROKERS)
                if (key.isEmpty() || b[1].contains(key) || b[2].contains(key))
                    byWord.computeIfAbsent(b[2].substring(0, 1), k -> new JSONArray()).add(broker(b, a));
            JSONArray l = new JSONArray();
            for (java.util.Map.Entry<String, JSONArray> e : byWord.entrySet()) l.add(obj("word", e.getKey(), "list", e.getValue()));
            return base(l);
        });
        // customer-service score server (:8082)
        s.on("/RMS/Addscore", q -> {
            int score = q.num("userscore", -1);
            if (score < 1 || score > 5 || q.str("userid") == null) return "fail";
            st.shared("scores").add(obj("userid", q.str("userid"), "kfid", q.str("kfid"), "score", score));
            return "sucess";
        });
    }
}
