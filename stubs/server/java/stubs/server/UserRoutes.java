// Stand-in for the app backend's account endpoints (UserService: version check and its package download, login by password,
// SMS code or one-tap token, register, reset password, logout, profile, push settings, messages,
// market-data token). Answers from Store.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static stubs.server.Api.*;

/**
 * Registers the account handlers on HttpStub, each answering with Api's ok/err JSON and keeping
 * all state in the singleton Store and its per-account tables and settings. Password, SMS-code and
 * one-tap logins all end in loginAnswer, which issues a new token and returns the user fields both
 * at top level and as a one-element data array. An SMS-code login registers an unknown phone with
 * no password. Password resets set the account's password field directly and expire its tokens.
 * The message handlers go through messages, which adds a welcome message the first time an
 * account's table is empty. The version check reports stubs.latestVersion, and /download serves
 * target/resources.ap_ only at that version's path. Paging clamps the index to at least 1 and a
 * non-positive size to 20, so a page past the end is empty while total still holds the full count.
 */
public class UserRoutes {
    /** The newest app version the version check reports: the setting stubs.latestVersion (system property), else the app's own 1.0.7. */
    static String latestVersion() {
        return System.getProperty("stubs.latestVersion", "1.0.7");
    }

    /** The push categories the app's push pages know, by the product id the band uses for each. */
    static final String[][] PUSH_CATEGORIES = {{"10", "股市直播"}, {"7", "独家内参"}, {"3", "智能股池"}, {"210", "领投跟投"},
            {"218", "专题布局"}, {"17", "价值投资"}, {"223", "道破天机"}, {"999", "自选股预警"}};

    public static void register(HttpStub s) {
        Store st = Store.get();
        // the upgrade dialog shows desc under "是否升级到<versionName>版本？"
        s.on("/version/checkversion", q -> obj("success", obj(
                "versionName", latestVersion(),
                "desc", "新版本 " + latestVersion() + " 已发布，请升级后使用",
                "downloadUrl", "http://" + q.host + "/download/app-" + latestVersion() + ".apk",
                "type", q.json().getIntValue("type"))));
        // the latest version's package: aapt's resource package of this build (no code; its manifest says 1.0.7)
        s.on("/download", q -> {
            File apk = new File("target/resources.ap_");
            if (!q.path.equals("/download/app-" + latestVersion() + ".apk") || !apk.exists()) return new HttpStub.Res(404, "");
            HttpStub.Res r = new HttpStub.Res(200, Files.readAllBytes(apk.toPath()));
            r.contentType = "application/vnd.android.package-archive";
            return r;
        });

        // password login (and token renewal with the saved login)
        s.on("/authZt/token", q -> {
            Store.Account a = st.account(q.str("mobile"));
            if (a == null) return err(1, "该手机号未注册");
            if (!Store.passwordMatches(a, q.str("pwd"))) return err(1, "账号或密码错误");
            return loginAnswer(st, a);
        });
        s.on("/authZt/sendSms", q -> {
            String phone = q.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return err(1, "手机号格式不正确");
            st.sendSms(phone);
            return ok();
        });
        s.on("/authZt/authCodeLogin", q -> {
            String phone = q.str("mobile");
            if (!st.checkSms(phone, q.str("authCode"))) return err(1, "验证码错误");
            Store.Account a = st.account(phone);
            if (a == null) a = st.register(phone, null);
            return loginAnswer(st, a);
        });
        // one-tap login: the carrier token stands for the phone number
        s.on("/auth/token", q -> {
            Store.Account a = st.account(q.str("mobileToken"));
            if (a == null) return err(1, "一键登录失败，请使用其他方式登录");
            return loginAnswer(st, a);
        });
        s.on("/auth/logout", q -> {
            st.expireToken(q.token());
            return ok();
        });
        s.on("/authZt/restPwd", q -> {
            String phone = q.str("phone");
            Store.Account a = st.account(phone);
            if (a == null) return err(1, "该手机号未注册");
            if (!eq(q.str("password"), q.str("rePassword"))) return err(1, "两次密码不一致");
            if (!st.checkSms(phone, q.str("authCode"))) return err(1, "验证码错误");
            a.password = q.str("password");
            st.expireTokens(a);
            return ok();
        });

        // register
        s.on("/client/vftphone", q -> {
            JSONObject o = ok();
            o.put("status", st.account(q.str("phone")) == null ? "1" : "0");
            return o;
        });
        s.on("/client/getSms", q -> {
            String phone = q.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return err(1, "手机号格式不正确");
            st.sendSms(phone);
            return ok();
        });
        s.on("/client/vftCode", q -> {
            String phone = q.str("phone"), code = q.str("authCode");
            if (code == null || !code.equals(st.smsCodes.get(phone))) return err(1, "验证码错误");
            return ok();
        });
        s.on("/client/register", q -> {
            String phone = q.str("phone");
            if (st.account(phone) != null) return err(1, "该手机号已注册");
            if (empty(q.str("password")) || !eq(q.str("password"), q.str("repassword"))) return err(1, "两次密码不一致");
            st.smsCodes.remove(phone);
            st.register(phone, q.str("password"));
            return ok();
        });
        s.on("/client/restPwd", q -> {
            Store.Account a = st.account(q.str("phone"));
            if (a == null) return err(1, "该手机号未注册");
            if (empty(q.str("password")) || !eq(q.str("password"), q.str("repassword"))) return err(1, "两次密码不一致");
            a.password = q.str("password");
            st.expireTokens(a);
            return ok();
        });

        // splash ad and login notices: none unless the store holds some
        s.on("/loginAD/ad", q -> {
            List<JSONObject> ads = st.shared("ads");
            if (ads.isEmpty()) return err(1, "暂无广告");
            return ok(ads.get(ads.size() - 1));
        });
        s.on("/loginAD/visited", q -> {
            st.shared("adVisits").add(obj("adId", q.str("adId"), "time", now()));
            return ok();
        });
        s.on("/loginMsg/msg", q -> {
            Store.Account a = user(q);
            for (JSONObject m : a.table("loginMsg")) if (!m.getBooleanValue("notRemind")) return ok(m);
            return err(1, "暂无消息");
        });
        s.on("/loginMsg/visited", q -> ok());
        s.on("/loginMsg/notRemindAgain", q -> {
            for (JSONObject m : user(q).table("loginMsg")) m.put("notRemind", true);
            return ok();
        });
        s.on("/log/addUserLog", q -> {
            JSONObject row = new JSONObject(q.json());
            row.put("time", now());
            st.shared("userLog").add(row);
            return ok();
        });
        s.on("/shareHtml/saveShareNum", q -> {
            st.shared("shares").add(new JSONObject(q.json()));
            return ok(st.shared("shares").size());
        });

        // profile
        s.on("/userhome/userinfo", q -> {
            Store.Account a = user(q);
            JSONObject o = ok();
            o.put("user", profile(a));
            return o;
        });
        s.on("/userhome/changeName", q -> {
            Store.Account a = user(q);
            String name = q.str("name");
            if (empty(name)) return err(1, "昵称不能为空");
            a.nickName = name;
            return ok();
        });
        s.on("/userhome/updateImages", q -> {
            Store.Account a = user(q);
            String imgs = q.str("imgs");
            if (empty(imgs)) return err(1, "图片不能为空");
            a.settings.put("avatar", Base64.getMimeDecoder().decode(imgs));
            a.headPic = "http://" + q.host + "/userhome/headPic?id=" + a.id + "&v=" + st.nextId();
            return ok(a.headPic);
        });
        s.on("/userhome/headPic", q -> {
            Store.Account a = st.byId(q.str("id"));
            byte[] b = a == null ? null : (byte[]) a.settings.get("avatar");
            if (b == null) return new HttpStub.Res(404, "");
            HttpStub.Res r = new HttpStub.Res(200, b);
            r.contentType = "image/jpeg";
            return r;
        });

        // push settings: one switch per push category and push type (0 app, 1 WeChat); isPush is the
        // category's forward-to-band switch, kept by the band store
        s.on("/userhome/pushSetList", q -> {
            Store.Account a = user(q);
            JSONObject push = a.settings.getJSONObject("push" + q.str("type"));
            HealthRoutes.Health band = HealthRoutes.health(a);
            JSONArray list = new JSONArray();
            synchronized (band) {
                for (String[] c : PUSH_CATEGORIES) {
                    String open = push == null ? null : push.getString(c[0]);
                    list.add(obj("productId", c[0], "subname", c[1], "if_open", open == null ? "1" : open,
                            "isPush", band.push.getOrDefault(c[0], 0)));
                }
            }
            JSONObject o = ok();
            o.put("result", list);
            return o;
        });
        s.on("/userhome/updatePushSet", q -> {
            Store.Account a = user(q);
            JSONArray ids = q.json().getJSONArray("productIds"), opens = q.json().getJSONArray("ifOpens");
            if (ids == null || opens == null || ids.size() != opens.size()) return err(1, "参数错误");
            String key = "push" + q.str("type");
            JSONObject push = a.settings.getJSONObject(key);
            if (push == null) a.settings.put(key, push = new JSONObject());
            for (int i = 0; i < ids.size(); i++) push.put(ids.getString(i), opens.getString(i));
            return ok();
        });

        // messages: groups by type, lists, read state
        s.on("/message/getGgroupList", q -> {
            Store.Account a = user(q);
            String type = q.str("msgtype");
            List<JSONObject> groups = new ArrayList<>();
            // with a msgtype (PageAttenList): that type's messages, one row each, paged
            if (type != null) {
                for (JSONObject m : messages(a))
                    if (type.equals(m.getString("msgtype"))) groups.add(obj("msgtype", type, "title", m.getString("title"),
                            "icon_url", "", "nums", m.getBooleanValue("read") ? 0 : 1, "content", m.getString("content"), "time", m.getString("time")));
                return page(groups, q.num("pageIndex", 1), q.num("pageSize", 20), "data");
            }
            for (JSONObject m : messages(a)) {
                JSONObject g = null;
                for (JSONObject x : groups) if (x.getString("msgtype").equals(m.getString("msgtype"))) g = x;
                if (g == null) {
                    g = obj("msgtype", m.getString("msgtype"), "title", m.getString("typeName"),
                            "icon_url", "", "nums", 0);
                    groups.add(g);
                }
                g.put("content", m.getString("content"));
                g.put("time", m.getString("time"));
                if (!m.getBooleanValue("read")) g.put("nums", g.getIntValue("nums") + 1);
            }
            return ok(groups);
        });
        s.on("/message/getAllMsgNums", q -> {
            int n = 0;
            for (JSONObject m : messages(user(q))) if (!m.getBooleanValue("read")) n++;
            return ok(n);
        });
        s.on("/message/getMessageLists", q -> {
            Store.Account a = user(q);
            String type = q.str("msgtype");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : messages(a))
                if (type == null || type.equals(m.getString("msgtype")))
                    rows.add(obj("id", m.get("id"), "tittle", m.get("title"), "content", m.get("content"), "time", m.get("time")));
            return page(rows, q.num("pageIndex", 1), q.num("pageSize", 20), "result");
        });
        s.on("/message/updateReadStatus", q -> {
            String type = q.str("msgtype");
            for (JSONObject m : messages(user(q))) if (type == null || type.equals(m.getString("msgtype"))) m.put("read", true);
            return ok();
        });
        s.on("/message/deleteAll", q -> {
            String type = q.str("msgtype");
            messages(user(q)).removeIf(m -> type == null || type.equals(m.getString("msgtype")));
            return ok();
        });
        s.on("/message/cancelPushSet", q -> {
            Store.Account a = user(q);
            a.settings.put("msgPushOff_" + q.str("msgtype"), true);
            return ok();
        });

        s.on("/pay/aliPay", q -> PayRoutes.aliPay(q));

        // market-data token for the :8246 server
        s.on("/getHqData/getHqToken", q -> ok(st.newDataToken()));
    }

    static JSONObject loginAnswer(Store st, Store.Account a) {
        String token = st.newToken(a);
        JSONObject u = obj("token", token, "userid", a.id, "mobile", a.phone, "username", a.phone,
                "nickName", a.nickName, "loginType", a.loginType, "productType", a.productType,
                "clientType", a.clientType, "endDate", a.endDate, "ucId", a.id);
        JSONObject o = ok();
        o.putAll(u);
        JSONArray data = new JSONArray();
        data.add(u);
        o.put("data", data);
        return o;
    }

    static JSONObject profile(Store.Account a) {
        return obj("id", a.id, "mobile", a.phone, "nickName", a.nickName, "headPic", a.headPic,
                "sex", a.sex, "stockAge", a.stockAge, "endDate", a.endDate, "productType", a.productType);
    }

    /** The account's messages; a welcome message on first use. */
    static List<JSONObject> messages(Store.Account a) {
        List<JSONObject> t = a.table("messages");
        if (t.isEmpty() && !a.settings.containsKey("welcomed")) {
            a.settings.put("welcomed", true);
            addMessage(a, "1", "系统消息", "欢迎使用", "您的账号 " + a.phone + " 已开通。");
        }
        return t;
    }

    public static void addMessage(Store.Account a, String msgtype, String typeName, String title, String content) {
        a.table("messages").add(0, obj("id", Store.get().nextId(), "msgtype", msgtype, "typeName", typeName,
                "title", title, "content", content, "time", now(), "read", false));
    }

    /** A page of rows in the given field, with total and pageIndex (pages count from 1; 0 is taken as 1). */
    public static JSONObject page(List<?> rows, int pageIndex, int pageSize, String field) {
        int p = Math.max(pageIndex, 1), size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min((p - 1) * size, rows.size()), to = Math.min(from + size, rows.size());
        JSONObject o = ok();
        o.put(field, new ArrayList<>(rows.subList(from, to)));
        o.put("total", rows.size());
        o.put("pageIndex", p);
        return o;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }
}
