package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

/**
 * Base of the cache strategies: reading the local cache and fetching from the server (which
 * stores what it got under the same key).
 */
public abstract class CacheStrategy<T> implements ICacheStrategy<T> {

    /**
     * Emits one result; its data is null when nothing (or nothing readable) is cached for the key.
     */
    protected <T> Observable<CacheResult<T>> loadCache(final ApiCache apiCache, final String cacheKey, final Type type) {
        return Observable.fromCallable(new Callable<CacheResult<T>>() {
            @Override
            public CacheResult<T> call() {
                T data = null;
                try {
                    data = apiCache.get(cacheKey, type);
                } catch (Exception e) {
                    // A cache entry that no longer parses counts as a miss.
                }
                return new CacheResult<>(true, data);
            }
        });
    }

    /**
     * Each item from the server is written to the cache, then emitted as a non-cache result.
     */
    protected <T> Observable<CacheResult<T>> loadRemote(final ApiCache apiCache, final String cacheKey, Observable<T> source) {
        return source.map(new Function<T, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(T data) {
                apiCache.put(cacheKey, data);
                return new CacheResult<>(false, data);
            }
        });
    }
}
