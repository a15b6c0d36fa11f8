// Stand-in server part (HTTP backends of the app): the course lists that the classroom screens
// (SCYD/ZTJT fragments and their more-lists) fetch through their own Retrofit (HomeService), kept in
// the shared store and paged as asked. Registered only where no other route family answers the path.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarketScreenRoutes {

    public static void register(HttpStub s) {
        put(s, "/classAudio/getClassList", q -> Api.ok(page(courses("class"), q)));
        put(s, "/class/getRequiredCourseList", q -> Api.ok(page(courses("required"), q)));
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
