// Stand-in for the app backend's home endpoints (HomeService: banners, icons, function list,
// audio/radio, index videos, live time, factors, play counters). The content lives in the shared
// store (seeded once); lists are paged and counters kept from the requests.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Api.*;

public class HomeApiRoutes {
    /** Icon names as the app switches on them, each with its page's URL ("" where the app opens its own page). */
    static final String[][] FUNCS = {{"洞察", ""}, {"诊股", "http://203.0.113.10/ltznzg/znzg"},
            {"盯盘", "http://203.0.113.10/newStareplate/index"}, {"课堂", "http://203.0.113.20/ClassRoom/classRoomList?edition=zt"},
            {"客服", ""}, {"独家内参", "http://203.0.113.10/djnc/soleNc"}, {"趋势转折", ""},
            {"白马智投", "http://203.0.113.10/h5/bmzt"}, {"主力追踪", "http://203.0.113.10/h5/zlzz"}, {"更多", ""}};

    static synchronized List<JSONObject> table(String name) {
        Store st = Store.get();
        List<JSONObject> t = st.shared(name);
        if (!t.isEmpty()) return t;
        switch (name) {
            case "banners":
                for (int i = 1; i <= 3; i++)
                    t.add(obj("id", String.valueOf(i), "banner_image", "http://203.0.113.10/img/banner" + i + ".png",
                            "url", "http://203.0.113.10/h5/banner" + i, "type", "1"));
                break;
            case "icons":
                for (int i = 0; i < FUNCS.length; i++)
                    t.add(obj("id", String.valueOf(i + 1), "icon_name", FUNCS[i][0], "icon_image", "http://203.0.113.10/img/icon" + (i + 1) + ".png",
                            "url", FUNCS[i][1], "category", i < 5 ? "常用功能" : "特色服务"));
                break;
            case "audio":
                String[] teachers = {"王老师", "李老师", "张老师"};
                for (int i = 1; i <= 12; i++)
                    t.add(obj("id", String.valueOf(i), "title", "每日复盘第" + i + "期", "teacher", teachers[i % 3],
                            "pic_url", "http://203.0.113.10/img/audio" + i + ".png", "url", "http://203.0.113.10/audio/" + i + ".mp3",
                            "audio_name", "复盘" + i, "type", String.valueOf(1 + i % 3), "file_type", i % 2 == 0 ? "1" : "2",
                            "model_name", i % 3 == 0 ? "大盘解读" : "个股点评", "nums", "0",
                            "play_date", String.format("%1$tY-%1$tm-%1$td", Series.tradeDay()), "playStatus", 0));
                break;
            default:
        }
        return t;
    }

    static JSONObject find(String table, String id) {
        for (JSONObject o : table(table)) if (o.getString("id").equals(id)) return o;
        return null;
    }

    public static void register(HttpStub s) {
        Route banners = q -> ok(table("banners"));
        s.on("/banner/list", banners);
        s.on("/icon/list", q -> ok(table("icons")));
        s.on("/icon/listV2", q -> ok(table("icons")));
        s.on("/icon/listCategoryWithIconsV2", q -> {
            JSONArray cats = new JSONArray();
            for (JSONObject i : table("icons")) {
                // the member tab's list: its own pages by the names it knows, the rest by URL
                String name = i.getString("icon_name").equals("洞察") ? "点石洞察" : i.getString("icon_name");
                if (name.equals("客服") || name.equals("更多")) continue;
                JSONObject cat = null;
                for (Object c : cats) if (((JSONObject) c).getString("categoryName").equals(i.getString("category"))) cat = (JSONObject) c;
                if (cat == null) cats.add(cat = obj("categoryName", i.getString("category"), "sysIconResponses", new JSONArray()));
                cat.getJSONArray("sysIconResponses").add(obj("iconName", name, "iconImage", i.getString("icon_image"), "url", i.getString("url")));
            }
            return ok(cats);
        });
        s.on("/classAudio/getClassAudioList", q -> {
            String type = q.str("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : table("audio")) if (type == null || type.isEmpty() || type.equals(a.getString("type"))) rows.add(a);
            int page = q.num("pageIndex", 1), size = q.num("pageSize", 10);
            JSONObject o = UserRoutes.page(rows, page, size, "data");
            o.put("code", 0);
            return o;
        });
        s.on("/classAudio/getIndexAudio", q -> {
            JSONArray l = new JSONArray();
            for (JSONObject a : table("audio").subList(0, 4))
                l.add(obj("id", a.get("id"), "pic_url", a.get("pic_url"), "teacher", a.get("teacher"), "title", a.get("title"), "type", a.get("type")));
            return ok(l);
        });
        s.on("/classAudio/addListenNums", q -> {
            JSONObject a = find("audio", q.str("id"));
            if (a == null) return err(1, "音频不存在");
            a.put("nums", String.valueOf(Integer.parseInt(a.getString("nums")) + 1));
            return ok(a.getString("nums"));
        });
        Route play = q -> {
            String id = q.str("id");
            List<JSONObject> plays = Store.get().shared("plays");
            plays.add(obj("id", id, "time", UserRoutes.now()));
            long n = plays.stream().filter(p -> String.valueOf(id).equals(p.getString("id"))).count();
            return ok(n);
        };
        s.on("/classAudio/updata", play);
        s.on("/class/playVideoLog", play);
        s.on("/base/addAccessRecord", q -> {
            Store.get().shared("access").add(new JSONObject(q.json()));
            return ok();
        });
        s.on("/mobile/photo", q -> {
            JSONObject b = table("banners").get(0);
            return ok(obj("action", b.getString("url"), "advertisingPhoto", b.getString("banner_image")));
        });
        s.on("/video/live", q -> {
            // live on trading days 09:00-15:00
            java.util.Calendar c = java.util.Calendar.getInstance();
            int hm = c.get(java.util.Calendar.HOUR_OF_DAY) * 100 + c.get(java.util.Calendar.MINUTE);
            boolean weekday = c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SATURDAY && c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY;
            JSONObject o = ok();
            o.put("liveStatus", weekday && hm >= 900 && hm < 1500 ? "1" : "0");
            return o;
        });
        s.on("/img", q -> {
            // a placeholder picture for any /img/<name>.png: one solid colour, taken from the name
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(java.awt.Color.getHSBColor((q.path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 96, 96);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            HttpStub.Res r = new HttpStub.Res(200, png.toByteArray());
            r.contentType = "image/png";
            return r;
        });
        s.on("/index/factorsInfo", q -> {
            int up = 0, down = 0, limitUp = 0;
            for (Stocks.Stock st : Stocks.stocks()) {
                if (st.price > st.preClose) up++;
                else if (st.price < st.preClose) down++;
                double lim = st.code.startsWith("688") || st.code.startsWith("300") ? 19.9 : 9.9;
                if (st.changeRate() >= lim) limitUp++;
            }
            JSONArray l = new JSONArray();
            l.add(obj("infoName", "上涨家数", "factorName", "rise", "infoNum", String.valueOf(up)));
            l.add(obj("infoName", "下跌家数", "factorName", "fall", "infoNum", String.valueOf(down)));
            l.add(obj("infoName", "涨停家数", "factorName", "limitUp", "infoNum", String.valueOf(limitUp)));
            return ok(l);
        });
    }
}
