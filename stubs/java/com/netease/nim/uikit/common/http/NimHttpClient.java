// Stand-in for NetEase IM UIKit (com.netease.nim.uikit.common.http): plain HTTP GET/POST on a worker thread,
// the answer (body, status code, error) delivered on the main thread.
package com.netease.nim.uikit.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NimHttpClient {
    public interface NimHttpCallback {
        void onResponse(String response, int code, Throwable exception);
    }

    private static final NimHttpClient INSTANCE = new NimHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static NimHttpClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void execute(final String url, final Map<String, String> headers, final String body, final boolean post,
                        final NimHttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                int code = 0;
                Throwable error = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                    if (post) {
                        c.setRequestMethod("POST");
                        c.setDoOutput(true);
                        try (OutputStream out = c.getOutputStream()) {
                            if (body != null) out.write(body.getBytes("UTF-8"));
                        }
                    }
                    code = c.getResponseCode();
                    try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        byte[] b = new byte[4096];
                        for (int n; in != null && (n = in.read(b)) != -1; ) buf.write(b, 0, n);
                        response = buf.toString("UTF-8");
                    }
                } catch (Exception e) {
                    error = e;
                }
                final String r = response;
                final int k = code;
                final Throwable t = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onResponse(r, k, t);
                    }
                });
            }
        });
    }
}
