/*
 * Maps each cache mode to a newly built strategy on every call. ONLY_REMOTE, and any value without
 * its own case, gets OnlyRemoteStrategy.
 */
package com.raldadex.rxhttp.http.mode;

import com.raldadex.rxhttp.http.strategy.CacheAndRemoteStrategy;
import com.raldadex.rxhttp.http.strategy.FirstCacheStrategy;
import com.raldadex.rxhttp.http.strategy.FirstRemoteStrategy;
import com.raldadex.rxhttp.http.strategy.ICacheStrategy;
import com.raldadex.rxhttp.http.strategy.OnlyCacheStrategy;
import com.raldadex.rxhttp.http.strategy.OnlyRemoteStrategy;

/**
 * 缓存模式: which strategy a request with local cache on uses.
 */
public enum CacheMode {
    ONLY_REMOTE,
    ONLY_CACHE,
    FIRST_REMOTE,
    FIRST_CACHE,
    CACHE_AND_REMOTE;

    /**
     * The caller fixes T, as in cacheMode.<T>getStrategy(), so the strategy's results match the
     * parsed answer type.
     */
    public <T> ICacheStrategy<T> getStrategy() {
        switch (this) {
            case ONLY_CACHE:
                return new OnlyCacheStrategy<>();
            case FIRST_REMOTE:
                return new FirstRemoteStrategy<>();
            case FIRST_CACHE:
                return new FirstCacheStrategy<>();
            case CACHE_AND_REMOTE:
                return new CacheAndRemoteStrategy<>();
            case ONLY_REMOTE:
            default:
                return new OnlyRemoteStrategy<>();
        }
    }
}
