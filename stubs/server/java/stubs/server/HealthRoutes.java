// Stand-in server part: the wristband/health endpoints (client/* on 203.0.113.10) from its own
// per-account health store: band push switches, band status, uploaded readings and their day,
// week and month summaries.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.Api.obj;

public class HealthRoutes {
    static final String HOST = "203.0.113.10";

    /** One account's health data. */
    public static class Health {
        /** productId -> isPush (0/1) */
        public final Map<String, Integer> push = new LinkedHashMap<>();
        /** the band last reported: isBracelet, cuffAddress, firmwareVersion */
        public final JSONObject bracelet = new JSONObject(new LinkedHashMap<>());
        /** dataType -> (time key -> reading); one reading per time */
        public final Map<String, TreeMap<String, JSONObject>> readings = new LinkedHashMap<>();

        public synchronized TreeMap<String, JSONObject> of(String dataType) {
            return readings.computeIfAbsent(dataType, k -> new TreeMap<>());
        }
    }

    private static final Map<String, Health> HEALTH = new LinkedHashMap<>();

    /** The health data of an account (made on first use). */
    public static synchronized Health health(Store.Account a) {
        return HEALTH.computeIfAbsent(a.id, k -> new Health());
    }

    static class Denied extends RuntimeException {
        Denied() {
            super(null, null, false, false);
        }
    }

    private static Health user(Req q) {
        Store.Account a = Store.get().byToken(q.str("token"));
        if (a == null) throw new Denied();
        return health(a);
    }

    private static Route guarded(Route r, boolean list) {
        return q -> {
            try {
                return r.answer(q);
            } catch (Denied d) {
                JSONObject o = obj("status", "01", "msg", "登录已失效，请重新登录");
                if (list) o.put("physicalFitnessList", new JSONArray());
                return o;
            }
        };
    }

    private static JSONObject done() {
        return obj("status", "00", "msg", "success");
    }

    public static void register(HttpStub s) {
        s.on(HOST, "/client/getBraceletPushList", guarded(q -> {
            Health h = user(q);
            JSONArray list = new JSONArray();
            synchronized (h) {
                for (Map.Entry<String, Integer> e : h.push.entrySet())
                    list.add(obj("productId", e.getKey(), "isPush", e.getValue()));
            }
            JSONObject o = done();
            o.put("success", list);
            return o;
        }, false));
        s.on(HOST, "/client/changeBraceletPush", guarded(q -> {
            Health h = user(q);
            String id = q.str("productId"), on = q.str("isPush");
            if (id == null || id.isEmpty() || !("0".equals(on) || "1".equals(on))) return obj("status", "01", "msg", "参数错误");
            synchronized (h) {
                h.push.put(id, Integer.valueOf(on));
            }
            return done();
        }, false));
        s.on(HOST, "/client/changeBracelet", guarded(q -> {
            Health h = user(q);
            synchronized (h) {
                for (String k : new String[]{"isBracelet", "cuffAddress", "firmwareVersion"})
                    if (q.str(k) != null) h.bracelet.put(k, q.str(k));
            }
            return done();
        }, false));
        s.on(HOST, "/client/addClientPhysicalFitness", guarded(q -> {
            Health h = user(q);
            String type = q.str("dataType");
            JSONArray content;
            try {
                content = JSON.parseArray(q.str("content"));
            } catch (RuntimeException e) {
                content = null;
            }
            if (!KEYS.containsKey(type) || content == null) return obj("status", "01", "msg", "参数错误");
            synchronized (h) {
                for (int i = 0; i < content.size(); i++) {
                    JSONObject r = content.getJSONObject(i);
                    String key = KEYS.get(type);
                    Date t = parse(r.getString(key));
                    if (t == null) continue;
                    r.put(key, format(t, key.equals("time") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss"));
                    h.of(type).put(r.getString(key), r);
                }
            }
            return done();
        }, false));
        s.on(HOST, "/client/getClientPhysicalFitnessList", guarded(q -> {
            Health h = user(q);
            String type = q.str("dataType"), date = q.str("date");
            JSONArray list = new JSONArray();
            synchronized (h) {
                for (JSONObject r : h.of(type).values()) {
                    if (!r.getString(KEYS.get(type)).startsWith(date + " ")) continue;
                    if ("sleep".equals(type)) {
                        Calendar c = cal(parse(r.getString("startTime")));
                        long minutes = (parse(r.getString("endTime")).getTime() - c.getTimeInMillis()) / 60000;
                        list.add(obj("year", "" + c.get(Calendar.YEAR), "month", "" + (c.get(Calendar.MONTH) + 1),
                                "day", "" + c.get(Calendar.DAY_OF_MONTH), "hour", "" + c.get(Calendar.HOUR_OF_DAY),
                                "status", r.getString("status"), "diffDate", minutes + "分钟",
                                "startTime", r.getString("startTime"), "endTime", r.getString("endTime")));
                    } else {
                        list.add(r);
                    }
                }
            }
            JSONObject o = done();
            o.put("physicalFitnessList", list);
            return o;
        }, true));
        s.on(HOST, "/client/getClientPhysicalFitnessInfo", guarded(q -> {
            Health h = user(q);
            String type = q.str("dataType"), timeType = q.str("timeType");
            Date date = parse(q.str("date") + " 00:00");
            JSONObject o = done();
            if (!KEYS.containsKey(type) || date == null) {
                o.put("physicalFitnessList", new JSONArray());
                return o;
            }
            synchronized (h) {
                o.put("physicalFitnessList", "sleep".equals(type) ? sleepDay(h, q.str("date")) : summary(h, type, timeType, date));
            }
            return o;
        }, true));
    }

    /** The time field of each data type's readings. */
    static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("heartRate", "time");
        KEYS.put("bloodOxygen", "time");
        KEYS.put("bloodPressure", "time");
        KEYS.put("sport", "time");
        KEYS.put("sleep", "startTime");
    }

    /** The sleep segments that start on the date, for the day strip. */
    static JSONArray sleepDay(Health h, String date) {
        JSONArray list = new JSONArray();
        for (JSONObject r : h.of("sleep").values()) {
            if (!r.getString("startTime").startsWith(date + " ")) continue;
            list.add(obj("hour", "" + cal(parse(r.getString("startTime"))).get(Calendar.HOUR_OF_DAY),
                    "startTime", r.getString("startTime"), "endTime", r.getString("endTime"), "status", r.getString("status")));
        }
        return list;
    }

    /**
     * Buckets of the period that holds the date: "day" gives the hours of the date, "week" the 7 days
     * ending on it, "month" the days of its month. Heart rate, oxygen and pressure are averaged;
     * sport readings are each hour's own counts, so a bucket takes their sum.
     */
    static JSONArray summary(Health h, String type, String timeType, Date date) {
        Calendar from = cal(date), to;
        boolean hours = "day".equals(timeType);
        if (hours) {
            to = cal(date);
            to.add(Calendar.DAY_OF_MONTH, 1);
        } else if ("week".equals(timeType)) {
            from.add(Calendar.DAY_OF_MONTH, -6);
            to = cal(date);
            to.add(Calendar.DAY_OF_MONTH, 1);
        } else {
            from.set(Calendar.DAY_OF_MONTH, 1);
            to = (Calendar) from.clone();
            to.add(Calendar.MONTH, 1);
        }
        String pattern = hours ? "HH" : "yyyyMMdd";
        Map<String, List<JSONObject>> buckets = new TreeMap<>();
        for (JSONObject r : h.of(type).values()) {
            Date t = parse(r.getString("time"));
            if (t == null || t.before(from.getTime()) || !t.before(to.getTime())) continue;
            buckets.computeIfAbsent(format(t, pattern), k -> new ArrayList<>()).add(r);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : buckets.entrySet()) {
            JSONObject item = obj("timeValue", e.getKey(), "timeType", hours ? "h" : "d");
            List<JSONObject> rs = e.getValue();
            switch (type) {
                case "sport":
                    for (String field : new String[]{"step", "distance", "cal"}) {
                        double sum = 0;
                        for (JSONObject r : rs) sum += r.getDoubleValue(field);
                        item.put(field, sum);
                    }
                    break;
                case "bloodPressure":
                    item.put("maxBp", avg(rs, "maxBp"));
                    item.put("minBp", avg(rs, "minBp"));
                    break;
                case "heartRate":
                    item.put("heartRate", avg(rs, "heartRate"));
                    break;
                default:
                    item.put("value", avg(rs, "value"));
            }
            list.add(item);
        }
        return list;
    }

    static String avg(List<JSONObject> rs, String field) {
        double sum = 0;
        for (JSONObject r : rs) sum += r.getDoubleValue(field);
        return String.valueOf(Math.round(sum / rs.size()));
    }

    /** "yyyy-MM-dd H:m[:s]" (the band's times are not zero-padded). */
    static Date parse(String s) {
        if (s == null) return null;
        for (String p : new String[]{"yyyy-MM-dd H:m:s", "yyyy-MM-dd H:m"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            try {
                return f.parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static String format(Date d, String p) {
        return new SimpleDateFormat(p, Locale.US).format(d);
    }

    static Calendar cal(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }
}
