// Stand-in server part: envelopes and login checks shared by the HTTP stand-in's route families.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

public class Api {
    /** Thrown by a route to answer with this body (HTTP 200 unless status is set). */
    public static class Fail extends RuntimeException {
        public final Object body;
        public final int status;

        public Fail(int status, Object body) {
            super(String.valueOf(body), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** App backend envelope (ResponseEntity): {code:0, msg, data}. */
    public static JSONObject ok(Object data) {
        return obj("code", 0, "msg", "成功", "data", data);
    }

    public static JSONObject ok() {
        return obj("code", 0, "msg", "成功");
    }

    public static JSONObject err(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** The account of the request's token, else a 40101 answer. */
    public static Store.Account user(Req q) {
        Store.Account a = Store.get().byToken(q.token());
        if (a == null) throw new Fail(200, err(40101, "登录已失效，请重新登录"));
        return a;
    }

    /** Like {@link #user} for envelopes with a String code (BaseBean). */
    public static Store.Account userStr(Req q) {
        Store.Account a = Store.get().byToken(q.token());
        if (a == null) throw new Fail(200, obj("code", "40101", "msg", "登录已失效，请重新登录"));
        return a;
    }

    public static Fail fail(int code, String msg) {
        return new Fail(200, err(code, msg));
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
