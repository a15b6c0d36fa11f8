// Stand-in for the app backend's form endpoints of OpinionService: feedback and its records,
// feedback types, notices, the message list, the daily audio list and the survey.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Api.*;

/**
 * Answers the feedback, notice, message, audio and survey paths from the shared store. Feedback
 * goes to the shared "opinions" list, surveys go to "surveys", and the notice list gets one entry
 * when it is empty. Adding feedback, listing it and the audio list need a valid token, but editing
 * a rating and posting a survey check none.
 */
public class OpinionRoutes {
    static final String[] TYPES = {"功能建议", "数据问题", "使用问题", "其他"};

    public static void register(HttpStub s) {
        Store st = Store.get();
        s.on("/opinion/getOpinionType", q -> {
            JSONArray l = new JSONArray();
            for (int i = 0; i < TYPES.length; i++) l.add(obj("id", String.valueOf(i + 1), "type", TYPES[i]));
            return obj("success", l);
        });
        s.on("/opinion/addOpinionApp", q -> {
            Store.Account a = st.byToken(q.token());
            if (a == null) return obj("msg", "40101");
            String d = q.str("description");
            if (d == null || d.trim().isEmpty()) return obj("msg", "请输入反馈内容");
            int type = q.num("type", 4);
            st.shared("opinions").add(obj("id", st.nextId(), "userId", a.id, "description", d, "type", type,
                    "strType", TYPES[Math.max(1, Math.min(type, TYPES.length)) - 1], "status", 0, "issatisfy", -1,
                    "result", "null", "replaytime", "", "subtime", UserRoutes.now()));
            return obj("success", "1", "msg", "提交成功");
        });
        s.on("/opinion/showListApp", q -> {
            Store.Account a = st.byToken(q.token());
            if (a == null) return obj("msg", "40101");
            JSONArray l = new JSONArray();
            for (JSONObject o : st.shared("opinions")) if (a.id.equals(o.getString("userId"))) l.add(o);
            return obj("success", l);
        });
        s.on("/opinion/editOpinionApp", q -> {
            for (JSONObject o : st.shared("opinions"))
                if (o.getIntValue("id") == q.num("id", -1)) {
                    o.put("issatisfy", q.num("issatisfy", 0));
                    return obj("success", "1", "msg", "评价成功");
                }
            return obj("msg", "记录不存在");
        });
        s.on("/notice/showList", q -> {
            JSONArray l = new JSONArray();
            List<JSONObject> notices = st.shared("notices");
            if (notices.isEmpty())
                notices.add(obj("title", "服务公告", "content", "行情数据每个交易日9:15起更新。", "createtime", UserRoutes.now(), "strType", "公告"));
            l.addAll(notices);
            return obj("success", l);
        });
        s.on("/message/list", q -> {
            Store.Account a = user(q);
            JSONArray l = new JSONArray();
            for (JSONObject m : UserRoutes.messages(a))
                l.add(obj("tittle", m.get("title"), "content", m.get("content"), "time", m.get("time")));
            return obj("success", l);
        });
        s.on("/h5/audio", q -> {
            if (st.byToken(q.token()) == null) return err(40101, "登录已失效");
            List<JSONObject> rows = new ArrayList<>();
            int n = 0;
            for (JSONObject a : HomeApiRoutes.table("audio"))
                rows.add(obj("serial_number", String.valueOf(++n), "teacher", a.get("teacher"), "artist", a.get("teacher"),
                        "mp3", a.get("url"), "jtime", "03:00", "flag", "0", "play_date", a.get("play_date"), "playStatus", 0));
            // limit = page size, startLimit = page (from 1)
            return UserRoutes.page(rows, q.num("startLimit", 1), q.num("limit", 10), "data");
        });
        Route survey = q -> {
            st.shared("surveys").add(new JSONObject(q.json()));
            return obj("status", "1", "code", "0", "msg", "成功", "data", String.valueOf(st.shared("surveys").size()));
        };
        s.on("/api/survey!survey.action", survey);
        s.on("/diaowen/api/survey!survey.action", survey);
    }
}
