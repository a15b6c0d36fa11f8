// Stand-in for the app's HTTP backends (the 203.0.113.x hosts and *.example): one loopback server
// that the JVM proxy setting sends every absolute-URL request to; routes by host, port and path.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Runs one loopback HTTP server on a free port with daemon worker threads, plus a TLS tunnel port,
 * and on the first start() loads each listed route class by reflection, skipping ones that are
 * absent; every start() call then points the JVM http and https proxy properties at those ports.
 * Routes are keyed by host:port plus normalised path, or "*" plus path for any host. handle()
 * turns each exchange into a Req and looks for a route for that host first, then for any host,
 * then the /img and /download catch-alls. It sends byte[] and String answers as they are and any
 * other object as JSON, takes the status and type from a Res or an Api.Fail, answers 404 when no
 * route matches and 500 on a thrown error, and logs every request.
 */
public class HttpStub {
    /** Route families; each class has {@code public static void register(HttpStub)}. Missing ones are skipped. */
    static final String[] FAMILIES = {
            "stubs.server.UserRoutes", "stubs.server.HomeApiRoutes", "stubs.server.MarketRoutes",
            "stubs.server.PayRoutes", "stubs.server.AlertRoutes", "stubs.server.PlateRoutes", "stubs.server.OpinionRoutes",
            "stubs.server.SeeClearlyRoutes", "stubs.server.ClientRoutes",
            "stubs.server.HealthRoutes", "stubs.server.HomeRoutes", "stubs.server.TradeRoutes",
            "stubs.server.MarketScreenRoutes"};

    /** An answer with its own HTTP status (and optional content type). */
    public static class Res {
        public final int code;
        public final Object body;
        public String contentType;

        public Res(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static HttpStub instance;
    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private int tlsPort;

    private HttpStub() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "http-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static synchronized HttpStub start() {
        if (instance == null) {
            try {
                instance = new HttpStub();
                instance.tlsPort = TlsTunnel.start(instance.port());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            for (String cls : FAMILIES) {
                try {
                    Class.forName(cls).getMethod("register", HttpStub.class).invoke(null, instance);
                } catch (ClassNotFoundException e) {
                    // family not written (yet)
                } catch (Exception e) {
                    throw new IllegalStateException("register " + cls, e);
                }
            }
        }
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", String.valueOf(p.equals("http") ? instance.port() : instance.tlsPort));
        }
        System.setProperty("http.nonProxyHosts", "");
        return instance;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return Store.get();
    }

    /** Answers {@code path} on any host. */
    public void on(String path, Route r) {
        routes.put("*" + norm(path), r);
    }

    /** Answers {@code path} only on {@code hostPort} ("203.0.113.10:8246"; no port means 80). */
    public void on(String hostPort, String path, Route r) {
        if (hostPort.indexOf(':') < 0) hostPort += ":80";
        routes.put(hostPort + norm(path), r);
    }

    static String norm(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private Route find(String hostPort, String path) {
        Route r = routes.get(hostPort + path);
        if (r == null) r = routes.get("*" + path);
        if (r == null && path.startsWith("/img/")) r = routes.get("*/img");
        if (r == null && path.startsWith("/download/")) r = routes.get("*/download");
        return r;
    }

    private void handle(HttpExchange ex) {
        Req q = new Req();
        int code = 500;
        try {
            q.method = ex.getRequestMethod();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty()) q.headers.put(h.getKey(), h.getValue().get(0));
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            int port = uri.getPort();
            if (host == null) {
                String h = q.headers.getOrDefault("Host", "127.0.0.1");
                int i = h.lastIndexOf(':');
                host = i < 0 ? h : h.substring(0, i);
                port = i < 0 ? 80 : Integer.parseInt(h.substring(i + 1));
            }
            q.host = host;
            q.port = port < 0 ? ("https".equals(uri.getScheme()) ? 443 : 80) : port;
            q.path = norm(uri.getRawPath() == null ? "/" : uri.getRawPath());
            q.query.putAll(Req.parseForm(uri.getRawQuery()));
            q.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Route r = find(q.host + ":" + q.port, q.path);
            Object out;
            String type = "application/json;charset=UTF-8";
            if (r == null) {
                code = 404;
                out = "{\"code\":404,\"msg\":\"no route " + q.path + "\"}";
            } else {
                try {
                    out = r.answer(q);
                    code = 200;
                } catch (Api.Fail f) {
                    out = f.body;
                    code = f.status;
                }
                if (out instanceof Res) {
                    Res res = (Res) out;
                    code = res.code;
                    if (res.contentType != null) type = res.contentType;
                    out = res.body;
                }
            }
            byte[] bytes;
            if (out == null) bytes = new byte[0];
            else if (out instanceof byte[]) bytes = (byte[]) out;
            else if (out instanceof String) bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            else bytes = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, code, type, bytes);
        } catch (Throwable e) {
            e.printStackTrace();
            code = 500;
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            System.out.println("[http-stub] " + q.method + " " + q.host + ":" + q.port + q.path + " -> " + code);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
