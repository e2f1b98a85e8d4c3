package com.jalnorix.bbs.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.jalnorix.bbs.config.BbsConfig;
import com.jalnorix.bbs.http.callback.HttpCallback;
import com.jalnorix.lib.util.CacheUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * GET requests whose JSON answer is parsed with Gson and handed to the callback once, on the main
 * thread (null on any failure). requestWithCache also keeps the answer in a cache file.
 */
public class BaseRequest {
    private static final String TAG = "BaseRequest";
    static final Gson GSON = new Gson();

    protected Context context;

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * Fills the placeholders (Locale.US) and appends the logged-in user's AccessKey when there is one.
     */
    public String formatUrl(String format, Object... params) {
        String url = params.length == 0 ? format : String.format(Locale.US, format, params);
        String key = BbsConfig.accessKey;
        if (key == null || key.length() == 0) {
            return url;
        }
        if (!url.endsWith("?") && !url.endsWith("&")) {
            url += url.indexOf('?') < 0 ? "?" : "&";
        }
        return url + "AccessKey=" + key;
    }

    /** Fetches url without any cache. */
    public <T> void request(String url, Class<T> type, HttpCallback<T> callback) {
        start(new FetchTask<T>(context, url, null, type, callback));
    }

    /**
     * Returns the cached object at once (null if none) and always fetches too; the fresh body is
     * written to the cache file before the callback runs.
     */
    public <T> T requestWithCache(String url, String cacheName, Class<T> type, HttpCallback<T> callback) {
        T cached = CacheUtil.readCache(context, cacheName, type);
        start(new FetchTask<T>(context, url, cacheName, type, callback));
        return cached;
    }

    private static void start(Runnable task) {
        Thread thread = new Thread(task, "bbs-http");
        thread.setDaemon(true);
        thread.start();
    }

    /** Percent-encodes every non-ASCII byte and the spaces of a url. */
    static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            if (b < 0 || b == ' ') {
                sb.append(String.format(Locale.US, "%%%02X", b & 0xff));
            } else {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    /** A blocking GET of url: the body's bytes, or an IOException for any failure or non-200 answer. */
    public static byte[] get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl(url)).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Runs first on a worker thread (fetch, parse, cache), then posts itself to the main thread to
     * deliver the result.
     */
    static class FetchTask<T> implements Runnable {
        final Context context;
        final String url;
        final String cacheName;
        final Class<T> type;
        final HttpCallback<T> callback;
        T result;
        boolean fetched;

        FetchTask(Context context, String url, String cacheName, Class<T> type, HttpCallback<T> callback) {
            this.context = context;
            this.url = url;
            this.cacheName = cacheName;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (fetched) {
                if (callback != null) {
                    callback.onResult(result);
                }
                return;
            }
            try {
                String body = new String(get(url), StandardCharsets.UTF_8);
                result = GSON.fromJson(body, type);
                if (result != null && cacheName != null) {
                    CacheUtil.saveCache(context, cacheName, body);
                }
            } catch (Exception e) {
                Log.w(TAG, "request failed: " + url, e);
            }
            fetched = true;
            new Handler(Looper.getMainLooper()).post(this);
        }
    }
}
