/*
 * Gives at most one result: the cached one when it has data, and otherwise the remote one. The two
 * observables are concatenated, results that are null or have no data are filtered out, and
 * firstElement keeps the first one left and disposes the rest. concat subscribes to the remote
 * source only after the cache observable completes, so a cache hit means the remote observable is
 * never subscribed.
 */
package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Type;

/**
 *先请求本地缓存，后请求服务器缓存。
 */
public class FirstCacheStrategy<T> extends CacheStrategy<T> {

    @Override
    public <T> Observable<CacheResult<T>> execute(ApiCache apiCache, String cacheKey, Observable<T> source, Type type) {
        Observable<CacheResult<T>> cacheObservable =
                loadCache(apiCache, cacheKey, type);
        cacheObservable.onErrorReturn(new Function<Throwable, CacheResult<T>>() {
                    @Override
                    public CacheResult<T> apply(Throwable throwable) throws Exception {
                        return null;
                    }
                });
        Observable<CacheResult<T>> sourceObservable =
                        loadRemote(apiCache, cacheKey, source);
        // Example: the cache has no data, so the filter drops its result and the remote result
        // becomes the first element. If neither has data, the returned stream completes empty.
        return Observable.concat(cacheObservable, sourceObservable)
                .filter(new Predicate<CacheResult<T>>() {
                    @Override
                    public boolean test(CacheResult<T> tCacheResult) throws Exception {
                        return tCacheResult != null && tCacheResult.getCacheData() != null;
                    }
                })
                .firstElement()
                .toObservable();
    }
}
