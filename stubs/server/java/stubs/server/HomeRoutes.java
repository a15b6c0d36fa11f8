// Stand-in for the customer-service backend (service.example: service assignment, service info, last chat
// message) and for the PDF files the H5 pages open; chats and assignments are kept in the shared store.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubs.server.Api.obj;

public class HomeRoutes {
    static final String SERVICE_ID = "kf1001", SERVICE_NAME = "客服小智", SERVICE_MOBILE = "4000000000";

    static JSONObject okStr(Object data) {
        return obj("code", "1", "msg", "成功", "data", data);
    }

    public static void register(HttpStub s) {
        Store st = Store.get();
        s.on("/api/chat/syncDsltServiceCustomer", q -> {
            String user = "u" + q.str("userInfoId");
            synchronized (st) {
                boolean known = false;
                for (JSONObject c : st.shared("chat")) known |= user.equals(c.getString("toUserInfoId"));
                if (!known) st.shared("chat").add(obj("userInfoId", SERVICE_ID, "toUserInfoId", user,
                        "content", "您好，我是" + SERVICE_NAME + "，有什么可以帮您？",
                        "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            }
            return okStr(obj("serviceId", SERVICE_ID, "serviceMobile", SERVICE_MOBILE, "userInfoId", user, "userName", q.str("name")));
        });
        // CustomerServiceAtv sends the session id: the service assigned to that user (or the service's own id).
        s.on("/api/user/getUserInfoService", q -> SERVICE_ID.equals(q.str("id")) || assigned(st, st.byToken(q.str("id")))
                ? okStr(obj("id", SERVICE_ID, "name", SERVICE_NAME, "mobile", SERVICE_MOBILE, "headPic", ""))
                : obj("code", "0", "msg", "客服不存在"));
        s.on("/api/chat/getChatLast", q -> {
            List<JSONObject> pair = pair(st, q, false);
            return okStr(pair.isEmpty() ? new JSONObject() : obj("content", pair.get(pair.size() - 1).get("content"),
                    "createDate", pair.get(pair.size() - 1).get("createDate")));
        });
        // the messages the service sent to the user that the user has not read
        s.on("/api/chat/getNoReadCount", q -> {
            int n = 0;
            for (JSONObject c : pair(st, q, true)) if (!c.getBooleanValue("read")) n++;
            return okStr(String.valueOf(n));
        });
        s.on("/pdf/report.pdf", q -> {
            HttpStub.Res r = new HttpStub.Res(200, pdf("report"));
            r.contentType = "application/pdf";
            return r;
        });
    }

    /** The chat of the pair asked for (or only what the second sent the first); CustomerServiceAtv sends its
     *  session id: then the pair is that user and the assigned service. */
    static List<JSONObject> pair(Store st, Req q, boolean inOnly) {
        Store.Account me = st.byToken(q.str("userInfoId"));
        String from = me == null ? q.str("userInfoId") : "u" + me.id, to = me == null ? q.str("toUserInfoId") : SERVICE_ID;
        List<JSONObject> pair = new ArrayList<>();
        synchronized (st) {
            for (JSONObject c : st.shared("chat")) {
                boolean in = from.equals(c.getString("toUserInfoId")) && to.equals(c.getString("userInfoId"));
                boolean out = from.equals(c.getString("userInfoId")) && to.equals(c.getString("toUserInfoId"));
                if (in || out && !inOnly) pair.add(c);
            }
        }
        return pair;
    }

        static boolean assigned(Store st, Store.Account a) {
        if (a == null) return false;
        synchronized (st) {
            for (JSONObject c : st.shared("chat")) if (("u" + a.id).equals(c.getString("toUserInfoId"))) return true;
        }
        return false;
    }

    /** A one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
