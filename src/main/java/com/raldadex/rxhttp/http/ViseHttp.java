/*
 * Static holder of the shared HTTP stack: init stores the application context and debug flag,
 * CONFIG() collects settings, and RETROFIT() or retrofitFor build the OkHttp client and Retrofit
 * on first use. Each config change bumps its version; rebuildIfChanged compares it with
 * builtVersion and rebuilds the client, dropping the cached Retrofit, so settings made after a
 * first request still take effect. The client, Retrofit and both caches are touched only inside
 * synchronized static methods.
 */
package com.raldadex.rxhttp.http;

import android.content.Context;

import com.raldadex.rxhttp.http.callback.HttpListener;
import com.raldadex.rxhttp.http.callback.UCallback;
import com.raldadex.rxhttp.http.config.HttpGlobalConfig;
import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.core.ApiCookie;
import com.raldadex.rxhttp.http.interceptor.TokenInterceptor;
import com.raldadex.rxhttp.http.request.GetRequest;
import com.raldadex.rxhttp.http.request.PostRequest;
import com.raldadex.rxhttp.http.request.PutRequest;
import com.raldadex.rxhttp.http.request.UploadRequest;
import com.raldadex.rxhttp.utils.GsonUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口: set up once (init, CONFIG(), setListener), then RETROFIT().create(Api.class) for
 * the app's interfaces, or the GET/POST/PUT/UPLOAD builders. Every request carries the app's token
 * (see TokenInterceptor).
 */
public final class ViseHttp {

    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();
    /**
     * One cookie jar instance is handed to every rebuilt client.
     */
    private static final ApiCookie COOKIE_JAR = new ApiCookie();

    private static Context context;
    private static boolean debug;
    /**
     * Volatile because these are set and read from any thread without the class lock.
     */
    private static volatile HttpListener listener;
    private static volatile String platformCode;

    private static OkHttpClient client;
    private static Retrofit retrofit;
    /**
     * -1 never equals a config version, which starts at 0 and is only incremented, so the first
     * call builds a client.
     */
    private static int builtVersion = -1;
    private static Cache httpCache;
    private static ApiCache apiCache;

    private ViseHttp() {
    }

    public static synchronized void init(Context appContext, boolean isDebug) {
        // The application context is kept rather than the one passed in, so an Activity is not
        // held by this static field.
        if (appContext != null && appContext.getApplicationContext() != null) {
            appContext = appContext.getApplicationContext();
        }
        // Both caches are bound to the old context's storage, so they are dropped and made anew on
        // next use; resetting builtVersion forces a client rebuild.
        if (context != appContext) {
            apiCache = null;
            httpCache = null;
        }
        context = appContext;
        debug = isDebug;
        builtVersion = -1;
    }

    public static HttpGlobalConfig CONFIG() {
        return CONFIG;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setListener(HttpListener httpListener) {
        listener = httpListener;
    }

    public static HttpListener getListener() {
        return listener;
    }

    public static void setPlatformCode(String code) {
        platformCode = code;
    }

    public static String getPlatformCode() {
        return platformCode;
    }

    /**
     * Retrofit on the configured base URL, with Gson and RxJava 2 (Flowable/Observable...) calls.
     */
    public static synchronized Retrofit RETROFIT() {
        rebuildIfChanged();
        if (retrofit == null) {
            String baseUrl = CONFIG.getBaseUrl();
            if (baseUrl == null) {
                throw new IllegalStateException("ViseHttp: CONFIG().baseUrl(...) not set");
            }
            retrofit = newRetrofit(baseUrl);
        }
        return retrofit;
    }

    /**
     * Retrofit for one url of a request builder: the configured one, or, when no base URL is set
     * and the url is absolute, one on that url's host.
     */
    public static synchronized Retrofit retrofitFor(String url) {
        if (CONFIG.getBaseUrl() == null) {
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalStateException("ViseHttp: relative url \"" + url + "\" without a base url");
            }
            rebuildIfChanged();
            return newRetrofit(parsed.resolve("/").toString());
        }
        return RETROFIT();
    }

    public static synchronized ApiCache getApiCache() {
        if (apiCache == null) {
            apiCache = new ApiCache(context);
        }
        return apiCache;
    }

    public static GetRequest GET(String url) {
        return new GetRequest(url);
    }

    public static PostRequest POST(String url) {
        return new PostRequest(url);
    }

    public static PutRequest PUT(String url) {
        return new PutRequest(url);
    }

    public static UploadRequest UPLOAD(String url, UCallback uCallback) {
        return new UploadRequest(url, uCallback);
    }

    /**
     * Uses whatever client is current, so callers run rebuildIfChanged first.
     */
    private static Retrofit newRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static void rebuildIfChanged() {
        int version = CONFIG.getVersion();
        // The version is read before the build; a change arriving meanwhile raises it again and
        // triggers another rebuild on the next call.
        if (client != null && version == builtVersion) {
            return;
        }
        // TokenInterceptor is added first and the configured interceptors after it, in list order,
        // so it runs before them on each request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpGlobalConfig.DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(HttpGlobalConfig.DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(HttpGlobalConfig.DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor());
        for (Interceptor interceptor : CONFIG.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (CONFIG.isCookie()) {
            builder.cookieJar(COOKIE_JAR);
        }
        if (CONFIG.isHttpCache() && context != null) {
            if (httpCache == null) {
                // 5 MiB disk cache in "http-cache" under the cache dir, kept across rebuilds so a
                // new client reuses it rather than opening a second cache on that directory.
                httpCache = new Cache(new File(context.getCacheDir(), "http-cache"), 5 * 1024 * 1024);
            }
            builder.cache(httpCache);
        }
        client = builder.build();
        retrofit = null;
        builtVersion = version;
    }
}
