package com.raldadex.rxhttp.http.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

/**
 * ViseHttp's global configuration (ViseHttp.CONFIG()). Every setter returns the config; a change
 * makes ViseHttp build its OkHttp client and Retrofit anew on next use.
 */
public class HttpGlobalConfig {

    public static final long DEFAULT_TIMEOUT_SECONDS = 30;

    private String baseUrl;
    private boolean cookie;
    private boolean httpCache;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private int version;

    /**
     * Root of the relative paths of AppApi and of the request builders; ends with "/".
     */
    public synchronized HttpGlobalConfig baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        version++;
        return this;
    }

    /**
     * Keep the cookies the server sets and send them back.
     */
    public synchronized HttpGlobalConfig setCookie(boolean cookie) {
        this.cookie = cookie;
        version++;
        return this;
    }

    /**
     * Use OkHttp's HTTP cache (Cache-Control of the answers) in the context's cache dir.
     */
    public synchronized HttpGlobalConfig setHttpCache(boolean httpCache) {
        this.httpCache = httpCache;
        version++;
        return this;
    }

    /**
     * Adds an application interceptor; one of the same class given earlier is replaced, so a
     * repeated set-up does not stack them.
     */
    public synchronized HttpGlobalConfig interceptor(Interceptor interceptor) {
        if (interceptor != null) {
            for (int i = 0; i < interceptors.size(); i++) {
                if (interceptors.get(i).getClass() == interceptor.getClass()) {
                    interceptors.remove(i);
                    break;
                }
            }
            interceptors.add(interceptor);
            version++;
        }
        return this;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized boolean isCookie() {
        return cookie;
    }

    public synchronized boolean isHttpCache() {
        return httpCache;
    }

    public synchronized List<Interceptor> getInterceptors() {
        return Collections.unmodifiableList(new ArrayList<>(interceptors));
    }

    public synchronized int getVersion() {
        return version;
    }
}
