// Stand-in for the app backend's paid-product endpoints (PayInfoService, pay/aliPay, the VIP and
// sales lists): a small product catalogue, orders kept per account, never paid. Order states as the
// app reads them (PageBuyRecord): 1 reserved, 2 serial number sent, 3 paid, 4 invalid (cancelled).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stubs.server.Api.*;

/**
 * Keeps a product catalogue, built on first use, and one order table per account. Product lookups
 * feed the info, order-creation and Alipay paths, and these add orders in status 1 through
 * newOrder. Cancel moves status 1 or 2 to 4, and transfer records a serial number and sets status
 * 2. No path in this class sets status 3, so paid, buyInfo and the znwd permission report a
 * product as not bought unless an order is set to 3 elsewhere.
 */
public class PayRoutes {
    static final String COMPANY = "示例信息科技有限公司", BANK = "示例银行上海分行", BANK_NO = "6222 0000 0000 0001";
    private static List<JSONObject> catalogue;

    /** The products with their cycles (code, name, months, amount). */
    public static synchronized List<JSONObject> products() {
        if (catalogue == null) {
            catalogue = new ArrayList<>();
            catalogue.add(product("101", "智能问股", "个股诊断与问答", "1", 98));
            catalogue.add(product("102", "盯盘助手", "自选股异动提醒", "2", 198));
            catalogue.add(product("103", "趋势拐点", "热点转债趋势拐点", "3", 298));
            // the codes WXPayEntryActivity asks for with pay types 6 (智能诊股) and 7 (盯盘): half a year
            catalogue.add(product("4", "智能诊股", "个股智能诊断", "1", new int[][]{{6, 518, 1088}}));
            catalogue.add(product("5", "盯盘", "盘中异动提醒", "1", new int[][]{{6, 518, 1088}}));
        }
        return catalogue;
    }

    private static JSONObject product(String id, String name, String comment, String type, int monthly) {
        int[][] c = {{1, 100}, {3, 95}, {12, 80}};
        int[][] cycles = new int[c.length][];
        // Each cycle is {months, discounted amount, list price}. With monthly 98, the 3-month
        // cycle gets 98*3*95/100 = 279, because integer division drops the .3, against a list
        // price of 294.
        for (int i = 0; i < c.length; i++) cycles[i] = new int[]{c[i][0], monthly * c[i][0] * c[i][1] / 100, monthly * c[i][0]};
        return product(id, name, comment, type, cycles);
    }

    /** @param c per cycle: months, amount, list price */
    private static JSONObject product(String id, String name, String comment, String type, int[][] c) {
        JSONArray cycles = new JSONArray();
        for (int[] x : c)
            cycles.add(obj("code", String.valueOf(x[0]), "name", x[0] == 12 ? "一年" : x[0] + "个月", "months", x[0],
                    "amount", String.valueOf(x[1]), "price", String.valueOf(x[2])));
        return obj("productId", id, "productCode", id, "prodname", name, "subname", name, "comment", comment,
                "prodtype", type, "cycles", cycles);
    }

    public static JSONObject product(String id) {
        for (JSONObject p : products()) if (p.getString("productId").equals(id)) return p;
        return null;
    }

    static JSONObject cycle(JSONObject p, String code) {
        for (Object o : p.getJSONArray("cycles")) if (((JSONObject) o).getString("code").equals(code)) return (JSONObject) o;
        return null;
    }

    public static void register(HttpStub s) {
        s.on("/product/getInfo", q -> {
            user(q);
            JSONObject p = product(q.str("productId"));
            if (p == null) return err(1, "产品不存在");
            JSONArray datas = new JSONArray();
            for (Object o : p.getJSONArray("cycles")) {
                JSONObject c = (JSONObject) o;
                datas.add(obj("code", c.getString("code"), "name", c.getString("name"), "amount", c.getString("amount"),
                        "enddate", endDate(c.getIntValue("months")), "isSelect", datas.isEmpty() ? "1" : "0"));
            }
            JSONObject r = ok();
            r.put("prodname", p.getString("prodname"));
            r.put("comment", p.getString("comment"));
            r.put("paytype", "1");
            r.put("paytypeTxt", "对公转账");
            r.put("datas", datas);
            return r;
        });
        s.on("/product/buyJurisdiction", q -> {
            Store.Account a = user(q);
            String pid = q.str("productId");
            if (product(pid) == null) return err(1, "产品不存在");
            JSONObject open = null;
            for (JSONObject o : a.table("orders"))
                if (pid.equals(o.getString("productId")) && ("1".equals(o.getString("status")) || "2".equals(o.getString("status")))) open = o;
            JSONObject r = ok();
            // no result: the product may be bought; status 2: an unpaid order waits for its transfer
            if (open != null) r.put("result", obj("status", "2", "orderid", open.getString("orderid")));
            return r;
        });
        s.on("/product/createProductOrder", q -> {
            Store.Account a = user(q);
            JSONObject p = product(q.str("productId"));
            if (p == null) return err(1, "产品不存在");
            JSONObject c = cycle(p, q.str("cycletype"));
            if (c == null) return err(1, "请选择开通周期");
            JSONObject o = newOrder(a, p, c, q.str("paytype"));
            JSONObject r = ok();
            r.put("orderid", o.getString("orderid"));
            r.put("amount", o.getString("amount"));
            r.put("amountCH", amountCH(o.getString("amount")));
            r.put("bankname", BANK);
            r.put("bankno", BANK_NO);
            r.put("compname", COMPANY);
            return r;
        });
        s.on("/product/productSubscribe", q -> {
            JSONObject o = order(user(q), q.str("orderId"));
            if (o == null) return err(1, "订单不存在");
            JSONObject r = ok();
            r.put("result", obj("amount", o.getString("amount"), "amountCH", amountCH(o.getString("amount")),
                    "bankname", BANK, "bankno", BANK_NO, "compname", COMPANY));
            return r;
        });
        s.on("/product/cancelProductOrder", q -> {
            JSONObject o = order(user(q), q.str("orderid"));
            if (o == null) return err(1, "订单不存在");
            if (!"1".equals(o.getString("status")) && !"2".equals(o.getString("status"))) return err(1, "订单状态不可取消");
            o.put("status", "4");
            return ok();
        });
        s.on("/product/transferProductOrder", q -> {
            JSONObject o = order(user(q), q.str("orderid"));
            if (o == null) return err(1, "订单不存在");
            String serial = q.str("serialnumber");
            if (serial == null || serial.trim().isEmpty()) return err(1, "请输入转账流水号");
            // the transfer is recorded; the order stays unpaid until the company confirms it
            o.put("serialnumber", serial);
            o.put("status", "2");
            return ok();
        });
        s.on("/product/orders", q -> {
            List<JSONObject> rows = new ArrayList<>(user(q).table("orders"));
            java.util.Collections.reverse(rows);
            return UserRoutes.page(rows, q.num("pageIndex", 1), q.num("pageSize", 20), "result");
        });
        s.on("/userhome/BuyInfo", q -> {
            JSONObject r = ok();
            r.put("lists", buyInfo(user(q)));
            return r;
        });
        s.on("/geth5Permission_znwd", q -> {
            Store.Account a = user(q);
            return obj("code", 0, "msg", "成功", "permissions", paid(a, "101") ? "1" : "0");
        });
    }

    /** Alipay order string for pay/aliPay; the order is created unpaid. */
    static Object aliPay(Req q) {
        Store.Account a = user(q);
        JSONObject p = product(q.str("productNo"));
        if (p == null) return err(1, "产品不存在");
        JSONObject c = cycle(p, q.str("comboNo"));
        if (c == null) {
            // A comboNo that is not among the catalogue cycles falls back to the sales list, whose
            // discountPrice becomes the order amount. If several rows match, the last one wins.
            for (JSONObject x : ClientRoutes.salesList(p.getString("productId")))
                if (x.getString("comboNo").equals(q.str("comboNo"))) c = obj("code", x.getString("comboNo"),
                        "name", x.getString("service_peroid"), "months", x.getIntValue("months"), "amount", x.getString("discountPrice"));
        }
        if (c == null) return err(1, "请选择开通项");
        JSONObject o = newOrder(a, p, c, "2");
        return ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.getString("orderid")
                + "&total_amount=" + o.getString("amount") + "&subject=" + p.getString("prodname"));
    }

    static JSONObject newOrder(Store.Account a, JSONObject p, JSONObject c, String paytype) {
        Store st = Store.get();
        JSONObject o = obj("orderid", "D" + st.nextId(), "productId", p.getString("productId"), "subname", p.getString("subname"),
                "amount", c.getString("amount"), "cyclename", c.getString("name"), "months", c.getIntValue("months"),
                "enddate", endDate(c.getIntValue("months")), "created_time", UserRoutes.now(), "serialnumber", "",
                "paytype", paytype, "status", "1");
        a.table("orders").add(o);
        return o;
    }

    static JSONObject order(Store.Account a, String id) {
        for (JSONObject o : a.table("orders")) if (o.getString("orderid").equals(id)) return o;
        return null;
    }

    /** Paid means an order in status 3; the stand-in never marks one paid. */
    static boolean paid(Store.Account a, String pid) {
        for (JSONObject o : a.table("orders"))
            if (pid.equals(o.getString("productId")) && "3".equals(o.getString("status"))) return true;
        return false;
    }

    static JSONArray buyInfo(Store.Account a) {
        JSONArray l = new JSONArray();
        for (JSONObject p : products()) {
            boolean buy = paid(a, p.getString("productId"));
            l.add(obj("productId", p.getString("productId"), "isBuy", buy ? "1" : "0", "subname", p.getString("subname"),
                    "prodtype", p.getString("prodtype"), "expiry_date", buy ? a.endDate : ""));
        }
        return l;
    }

    static String endDate(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Amount in Chinese capitals, e.g. 294 -> 贰佰玖拾肆元整. */
    static String amountCH(String amount) {
        String[] d = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"}, u = {"", "拾", "佰", "仟", "万"};
        // The fraction is cut off before conversion, so "279.9" reads as 279. Digits more than
        // five places from the right get no unit, since u has only five entries.
        long n = (long) Double.parseDouble(amount);
        if (n == 0) return "零元整";
        StringBuilder sb = new StringBuilder();
        String s = String.valueOf(n);
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int v = s.charAt(i) - '0', pos = s.length() - 1 - i;
            if (v == 0) {
                zero = true;
                continue;
            }
            if (zero && sb.length() > 0) sb.append("零");
            zero = false;
            sb.append(d[v]).append(pos < u.length ? u[pos] : "");
        }
        return sb + "元整";
    }
}
