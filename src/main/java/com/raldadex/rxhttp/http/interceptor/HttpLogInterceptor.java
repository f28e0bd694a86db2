/*
 * Logs each exchange at the chosen level. intercept builds and logs the request text, times
 * chain.proceed with nanoTime, then logs the response text. Bodies are shown without consuming
 * them: the response through peekBody, and the request only when it is text, at most 64 KB, and
 * neither duplex nor one-shot, because writing a one-shot body would use it up.
 */
package com.raldadex.rxhttp.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each exchange (tag "http"): NONE nothing; BASIC the request and answer lines; HEADERS also
 * the headers; BODY also text bodies (up to 64 KB each; binary and multipart bodies are named by
 * type and size only). The token header is shortened in the log.
 */
public class HttpLogInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private static final String TAG = "http";
    private static final long MAX_BODY = 64 * 1024;

    /**
     * volatile so a level set from another thread is seen by the network threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLogInterceptor setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once, so a setLevel call during the exchange cannot mix two levels in one log.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean bodies = level == Level.BODY;

        RequestBody body = request.body();
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        // At BASIC only the size is shown. contentLength may be -1 when the length is unknown.
        if (body != null && !headers) {
            sb.append(" (").append(body.contentLength()).append("-byte body)");
        }
        if (headers) {
            // The body's own type is printed, as the request headers seen here need not carry
            // Content-Type.
            if (body != null && body.contentType() != null) {
                sb.append("\nContent-Type: ").append(body.contentType());
            }
            appendHeaders(sb, request.headers());
            if (bodies && body != null) {
                sb.append('\n').append(requestBodyText(body));
            }
            sb.append("\n--> END ").append(request.method());
        }
        log(sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and rethrown unchanged, so the caller sees the same exception.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        sb = new StringBuilder("<-- ").append(response.code());
        if (!response.message().isEmpty()) {
            sb.append(' ').append(response.message());
        }
        // response.request() is the final request, so after a redirect this url can differ from
        // the one sent.
        sb.append(' ').append(response.request().url()).append(" (").append(ms).append("ms)");
        if (headers) {
            appendHeaders(sb, response.headers());
            ResponseBody rb = response.body();
            if (bodies && rb != null) {
                if (isText(rb.contentType())) {
                    // peekBody copies at most 64 KB and leaves the real body unread for the
                    // caller. Longer bodies are cut off in the log.
                    ResponseBody peek = response.peekBody(MAX_BODY);
                    sb.append('\n').append(peek.string());
                } else {
                    sb.append("\n(binary ").append(rb.contentType()).append(" body)");
                }
            }
            sb.append("\n<-- END HTTP");
        }
        log(sb.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers h) {
        for (int i = 0; i < h.size(); i++) {
            String value = h.value(i);
            // Only the token header is shortened. A 32-character token prints as its first 8
            // characters plus "…". Values of 8 characters or fewer print in full.
            if (TokenInterceptor.TOKEN_HEADER.equalsIgnoreCase(h.name(i)) && value.length() > 8) {
                value = value.substring(0, 8) + "…";
            }
            sb.append('\n').append(h.name(i)).append(": ").append(value);
        }
    }

    private static String requestBodyText(RequestBody body) throws IOException {
        long length = body.contentLength();
        MediaType type = body.contentType();
        // Multipart bodies fail isText, since "form-data" matches none of the subtypes, so they
        // are described by type and size.
        if (!isText(type) || length > MAX_BODY || body.isDuplex() || body.isOneShot()) {
            return "(" + type + " body, " + length + " bytes)";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The charset is taken from the content type, with UTF-8 when none is named.
        Charset cs = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return buffer.readString(cs);
    }

    // No type at all is taken as text: the backend's JSON answers may come without one.
    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String t = type.type();
        String s = type.subtype();
        // Example: application/json has subtype "json", so it is text; image/png matches nothing,
        // so it is treated as binary.
        return "text".equals(t) || s.contains("json") || s.contains("xml") || s.contains("x-www-form-urlencoded")
                || s.contains("javascript");
    }

    private static void log(String msg) {
        Log.d(TAG, msg);
    }
}
