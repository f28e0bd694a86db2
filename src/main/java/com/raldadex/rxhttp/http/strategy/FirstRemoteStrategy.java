/*
 * Gives at most one result, preferring the remote one and falling back to the cache.
 * concatDelayError subscribes to the cache observable after the remote observable ends, even when
 * it ends in an error, and holds that error until both are done. firstElement then takes the first
 * result that has data.
 */
package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 *先请求服务器缓存，后请求本地缓存。
 */
public class FirstRemoteStrategy<T> extends CacheStrategy<T> {

    @Override
    public <T> Observable<CacheResult<T>> execute(ApiCache apiCache, String cacheKey, Observable<T> source, Type type) {
        Observable<CacheResult<T>> remoteObservable = loadRemote(apiCache, cacheKey, source);
        remoteObservable.onErrorReturn(new Function<Throwable, CacheResult<T>>() {
            @Override
            public CacheResult<T> apply(Throwable throwable) throws Exception {
                return null;
            }
        });
        Observable<CacheResult<T>> cacheObservable = loadCache(apiCache, cacheKey, type);
        // Example: the remote call fails and the cache has data. The cache result is emitted, and
        // firstElement completes before the delayed error can be delivered.
        return Observable.concatDelayError(Arrays.asList(remoteObservable,cacheObservable))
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
