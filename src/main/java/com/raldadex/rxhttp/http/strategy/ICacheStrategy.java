package com.raldadex.rxhttp.http.strategy;

import com.raldadex.rxhttp.http.core.ApiCache;
import com.raldadex.rxhttp.http.mode.CacheResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
* 缓存策略接口，用于封装缓存逻辑（策略设计模式）
*/
public interface ICacheStrategy<T> {

    <T> Observable<CacheResult<T>> execute(ApiCache apiCache, String cacheKey, Observable<T> source, Type type);
}
