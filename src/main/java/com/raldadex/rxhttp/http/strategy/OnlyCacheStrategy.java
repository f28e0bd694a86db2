/*
 * Returns the loadCache stream unchanged. The source observable is never subscribed here, so this
 * strategy starts no request of its own.
 */
package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 只从本地缓存获取数据
 */
public class OnlyCacheStrategy<T> extends CacheStrategy<T> {

    @Override
    public <T> Observable<CacheResult<T>> execute(ApiCache apiCache, String cacheKey, Observable<T> source, Type type) {
        return loadCache(apiCache, cacheKey, type);
    }
}
