/*
 * Returns the loadRemote stream for the source unchanged. The type argument is unused and
 * loadCache is never called, so no cached result is read here.
 */
package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
* 只从网络获取数据
*/
public class OnlyRemoteStrategy<T> extends CacheStrategy<T> {

    @Override
    public <T> Observable<CacheResult<T>> execute(ApiCache apiCache, String cacheKey, Observable<T> source, Type type) {
        return loadRemote(apiCache, cacheKey, source);
    }
}
