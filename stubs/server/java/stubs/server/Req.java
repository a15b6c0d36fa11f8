// Stand-in server part (HTTP backends of the app): one request as a route sees it.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Req {
    public String method;
    public String host;
    public int port;
    public String path;
    public Map<String, String> query = new LinkedHashMap<>();
    public Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public String body = "";
    private JSONObject json;

    /** JSON body (an object), or form fields, merged over the query parameters. */
    public JSONObject json() {
        if (json != null) return json;
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.putAll(query);
        String b = body == null ? "" : body.trim();
        if (b.startsWith("{")) {
            o.putAll(JSON.parseObject(b));
        } else if (b.startsWith("[")) {
            o.put("_array", JSON.parseArray(b));
        } else if (!b.isEmpty()) {
            o.putAll(parseForm(b));
        }
        return json = o;
    }

    /** The token the app sent: the Authorization header, else a token field. */
    public String token() {
        String t = headers.get("Authorization");
        if (t == null || t.isEmpty()) t = json().getString("token");
        return t;
    }

    public String str(String key) {
        return json().getString(key);
    }

    public int num(String key, int def) {
        String v = str(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                m.put(k, v);
            }
        }
        return m;
    }

    @Override
    public String toString() {
        return method + " " + host + ":" + port + path;
    }
}
