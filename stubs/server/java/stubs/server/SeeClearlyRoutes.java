// Stand-in for the app backend's "see clearly" article endpoints (djnc/*): the articles are the
// day's stock news; favourites are kept per account.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Api.*;

public class SeeClearlyRoutes {
    static JSONObject article(JSONObject n) {
        return obj("id", n.getString("seq"), "title", n.getString("information_title"), "introduction", n.getString("text").replaceAll("<[^>]*>", ""),
                "created_time", n.getString("time"), "max_pic", "http://203.0.113.3/img/nc" + n.getString("seq") + ".png",
                "min_pic", "http://203.0.113.3/img/nc" + n.getString("seq") + "s.png", "typeName", "个股");
    }

    static JSONObject byId(String id) {
        for (JSONObject n : PlateRoutes.news()) if (n.getString("seq").equals(id)) return article(n);
        return null;
    }

    public static void register(HttpStub s) {
        s.on("/djnc/getDjncList", q -> {
            user(q);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : PlateRoutes.news()) rows.add(article(n));
            return UserRoutes.page(rows, q.num("pageIndex", 1), q.num("pageSize", 10), "data");
        });
        s.on("/djnc/getDjncDetail", q -> {
            user(q);
            JSONObject a = byId(q.str("id") != null ? q.str("id") : q.str("ncId"));
            return a == null ? err(1, "文章不存在") : ok(a);
        });
        s.on("/djnc/listNcCollections", q -> {
            Store.Account acc = user(q);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : acc.table("ncCollections")) {
                JSONObject a = byId(c.getString("ncId"));
                if (a == null) continue;
                a.put("collectionId", c.getIntValue("collectionId"));
                rows.add(a);
            }
            return UserRoutes.page(rows, q.num("pageIndex", 1), q.num("pageSize", 20), "data");
        });
        s.on("/djnc/addNcCollections", q -> {
            Store.Account acc = user(q);
            String id = q.str("ncId");
            if (byId(id) == null) return err(1, "文章不存在");
            for (JSONObject c : acc.table("ncCollections")) if (c.getString("ncId").equals(id)) return err(1, "已收藏");
            acc.table("ncCollections").add(0, obj("collectionId", Store.get().nextId(), "ncId", id));
            return obj("code", 0, "msg", "收藏成功");
        });
        s.on("/djnc/cancelCollection", q -> {
            Store.Account acc = user(q);
            String id = q.str("ncId");
            return acc.table("ncCollections").removeIf(c -> c.getString("ncId").equals(id)) ? obj("code", 0, "msg", "已取消收藏") : err(1, "未收藏");
        });
        s.on("/djnc/batchCancelNcCollections", q -> {
            Store.Account acc = user(q);
            JSONArray ids = q.json().getJSONArray("_array");
            if (ids == null || ids.isEmpty()) return err(1, "请选择要取消的收藏");
            acc.table("ncCollections").removeIf(c -> ids.contains(c.getIntValue("collectionId")));
            return obj("code", 0, "msg", "已取消收藏");
        });
    }
}
