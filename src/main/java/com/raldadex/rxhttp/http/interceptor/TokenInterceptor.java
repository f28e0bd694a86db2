package com.raldadex.rxhttp.http.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.rxhttp.http.ViseHttp;
import com.raldadex.rxhttp.http.callback.HttpListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Puts the session on every request and watches the answers for its end.
 * <ul>
 * <li>Header {@code token}: the app's token ({@code ComDataHelper.token}), when it has one;
 * header {@code platformCode} when ViseHttp.setPlatformCode was given one.</li>
 * <li>An answer with HTTP status 401, or a JSON body whose top-level {@code code} is 401: the token
 * expired; the HttpListener's getToken() is called (once per token, again only after 30 s).</li>
 * <li>HTTP status 403 or body code 403: the login is void (token unknown, refused, or the account
 * logged in elsewhere); goLogin(2) is called (likewise once per token in 30 s).</li>
 * </ul>
 * The answer itself still reaches the caller unchanged; the request is not repeated.
 */
public class TokenInterceptor implements Interceptor {

    public static final String TOKEN_HEADER = "token";
    public static final String PLATFORM_HEADER = "platformCode";
    public static final int CODE_TOKEN_EXPIRED = 401;
    public static final int CODE_LOGIN_VOID = 403;
    /** The code goLogin gets: 2 = the login is no longer valid (as if logged in elsewhere). */
    public static final int GO_LOGIN_CODE = 2;

    private static final long PEEK_LIMIT = 16 * 1024;
    private static final long REPEAT_AFTER_MS = 30_000;

    private static final Object LOCK = new Object();
    private static String refreshedFor;
    private static long refreshedAt;
    private static String loggedOutFor;
    private static long loggedOutAt;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = ComDataHelper.token;
        if (!TextUtils.isEmpty(token) && request.header(TOKEN_HEADER) == null) {
            setHeader(builder, TOKEN_HEADER, token);
        }
        String platformCode = ViseHttp.getPlatformCode();
        if (!TextUtils.isEmpty(platformCode) && request.header(PLATFORM_HEADER) == null) {
            setHeader(builder, PLATFORM_HEADER, platformCode);
        }
        Request sent = builder.build();
        Response response = chain.proceed(sent);

        int code = sessionCode(response);
        if (code == CODE_TOKEN_EXPIRED) {
            tokenExpired(sent.header(TOKEN_HEADER));
        } else if (code == CODE_LOGIN_VOID) {
            loginVoid(sent.header(TOKEN_HEADER));
        }
        return response;
    }

    private static void setHeader(Request.Builder builder, String name, String value) {
        try {
            builder.header(name, value);
        } catch (IllegalArgumentException e) {
            // A value with characters a header cannot carry is left out.
        }
    }

    /**
     * 401 or 403 from the HTTP status, else from a small JSON body's top-level "code"; 0 otherwise.
     */
    static int sessionCode(Response response) {
        int status = response.code();
        if (status == CODE_TOKEN_EXPIRED || status == CODE_LOGIN_VOID) {
            return status;
        }
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null || body.contentLength() > PEEK_LIMIT) {
            return 0;
        }
        if (body.contentType() != null && !body.contentType().subtype().contains("json")
                && !"text".equals(body.contentType().type())) {
            return 0;
        }
        try {
            String text = response.peekBody(PEEK_LIMIT).string();
            JsonElement root = JsonParser.parseString(text);
            if (root.isJsonObject()) {
                JsonElement c = ((JsonObject) root).get("code");
                if (c instanceof JsonPrimitive && ((JsonPrimitive) c).isNumber()) {
                    int v = c.getAsInt();
                    if (v == CODE_TOKEN_EXPIRED || v == CODE_LOGIN_VOID) {
                        return v;
                    }
                }
            }
        } catch (Exception e) {
            // Not JSON, cut short, or no code: not a session answer.
        }
        return 0;
    }

    private static void tokenExpired(String sentToken) {
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            if (TextUtils.equals(sentToken, refreshedFor) && now - refreshedAt < REPEAT_AFTER_MS) {
                return;
            }
            refreshedFor = sentToken;
            refreshedAt = now;
        }
        post(new Runnable() {
            @Override
            public void run() {
                HttpListener listener = ViseHttp.getListener();
                if (listener != null) {
                    listener.getToken();
                }
            }
        });
    }

    private static void loginVoid(String sentToken) {
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            if (TextUtils.equals(sentToken, loggedOutFor) && now - loggedOutAt < REPEAT_AFTER_MS) {
                return;
            }
            loggedOutFor = sentToken;
            loggedOutAt = now;
        }
        post(new Runnable() {
            @Override
            public void run() {
                HttpListener listener = ViseHttp.getListener();
                if (listener != null) {
                    listener.goLogin(GO_LOGIN_CODE);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
