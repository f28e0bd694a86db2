/*
 * Builds the cache-then-network stream for one request. The cached result comes first and the
 * remote result follows, so a subscriber can get two results. concat subscribes to the remote
 * observable only after the cache observable completes, so an error from the cache observable ends
 * the stream before any remote call.
 */
package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Type;

/**
 * 同时加载本地和网络数据，本地数据先显示出来，网络数据后显示，这样对于页面的更新会显示两次<br/>
 * 先请求本地缓存，后请求服务器缓存
 *
 */
public class CacheAndRemoteStrategy<T> extends CacheStrategy<T> {

    @Override
    public <T> Observable<CacheResult<T>> execute(ApiCache apiCache, String cacheKey, Observable<T> source, Type type) {
        Observable<CacheResult<T>> cache = loadCache(apiCache, cacheKey, type);
        Observable<CacheResult<T>> remote = loadRemote(apiCache, cacheKey, source);
        return Observable.concat(cache, remote)
                .filter(new Predicate<CacheResult<T>>() {
                    @Override
                    public boolean test(CacheResult<T> tCacheResult) throws Exception {
                        // A result that is null or has no data is dropped. If the cache result has
                        // no data, only the remote result reaches the subscriber.
                        return tCacheResult != null && tCacheResult.getCacheData() != null;
                    }
                });
    }
}
