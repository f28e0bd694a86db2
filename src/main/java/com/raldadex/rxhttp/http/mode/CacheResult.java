package com.raldadex.rxhttp.http.mode;

/**
 * One result of a cache strategy: the data and whether it came from the local cache. The data is
 * null when the cache held nothing for the key.
 */
public class CacheResult<T> {

    private boolean isCache;
    private T cacheData;

    public CacheResult(boolean isCache, T cacheData) {
        this.isCache = isCache;
        this.cacheData = cacheData;
    }

    public boolean isCache() {
        return isCache;
    }

    public T getCacheData() {
        return cacheData;
    }

    @Override
    public String toString() {
        return "CacheResult{isCache=" + isCache + ", cacheData=" + cacheData + '}';
    }
}
