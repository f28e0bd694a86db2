package com.raldadex.rxhttp.http.request;

import com.raldadex.rxhttp.http.ViseHttp;
import com.raldadex.rxhttp.http.api.ApiService;
import com.raldadex.rxhttp.http.callback.ACallback;
import com.raldadex.rxhttp.http.exception.ApiException;
import com.raldadex.rxhttp.http.mode.CacheMode;
import com.raldadex.rxhttp.http.mode.CacheResult;
import com.raldadex.rxhttp.http.subscriber.ApiCallbackSubscriber;
import com.raldadex.rxhttp.utils.GsonUtil;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * What every request builder has: url, tag, parameters, headers, local cache and its mode, and
 * request(callback), which runs the call on the io threads and answers on the main thread.
 */
public abstract class BaseHttpRequest<R extends BaseHttpRequest<R>> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected boolean localCache;
    protected CacheMode cacheMode = CacheMode.ONLY_REMOTE;

    protected BaseHttpRequest(String url) {
        this.url = url == null ? "" : url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    /**
     * Tag of the OkHttp request (request.tag()).
     */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * Query parameters for GET, form fields for POST/PUT without a JSON body (query parameters
     * with one), text parts for an upload. Null keys and values are left out.
     */
    public R addParams(Map<String, String> params) {
        putAll(this.params, params);
        return self();
    }

    public R addHeaders(Map<String, String> headers) {
        putAll(this.headers, headers);
        return self();
    }

    /**
     * With local cache on, the answer goes through the cache mode's strategy and is stored.
     */
    public R setLocalCache(boolean localCache) {
        this.localCache = localCache;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.ONLY_REMOTE : cacheMode;
        return self();
    }

    /**
     * Sends the request; the answer body is read as the callback's type argument.
     */
    public <T> void request(ACallback<T> callback) {
        final Type type = dataType(callback);
        Observable<T> source = Observable.defer(new Callable<ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> call() {
                return BaseHttpRequest.this.call(ViseHttp.retrofitFor(url).create(ApiService.class));
            }
        }).map(new Function<ResponseBody, T>() {
            @Override
            public T apply(ResponseBody body) throws Exception {
                return parse(body, type);
            }
        });
        Observable<T> result = source;
        if (localCache) {
            result = cacheMode.<T>getStrategy().execute(ViseHttp.getApiCache(), cacheKey(), source, type)
                    .flatMap(new Function<CacheResult<T>, ObservableSource<T>>() {
                        @Override
                        public ObservableSource<T> apply(CacheResult<T> r) {
                            if (r.getCacheData() == null) {
                                return Observable.error(new ApiException(ApiException.NO_CACHE, "无缓存数据"));
                            }
                            return Observable.just(r.getCacheData());
                        }
                    });
        }
        decorate(result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new ApiCallbackSubscriber<>(callback));
    }

    /**
     * The call itself, on the given service (built on the io threads).
     */
    protected abstract Observable<ResponseBody> call(ApiService api);

    /**
     * Hook on the answer stream, on the main thread, before the callback gets it.
     */
    protected <T> Observable<T> decorate(Observable<T> answers) {
        return answers;
    }

    protected String cacheKey() {
        return getClass().getSimpleName() + " " + url + " " + params;
    }

    private static void putAll(Map<String, String> into, Map<String, String> from) {
        if (from == null) {
            return;
        }
        for (Map.Entry<String, String> e : from.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The callback's type argument (ACallback<Foo> gives Foo); Object when it cannot be read.
     */
    static Type dataType(Object callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == ACallback.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType) {
                    return arg;
                }
                return Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(ResponseBody body, Type type) throws Exception {
        try {
            String text = body.string();
            if (type == String.class) {
                return (T) text;
            }
            T data = GsonUtil.gson().fromJson(text, type);
            if (data == null) {
                throw new ApiException(ApiException.PARSE_ERROR, "返回数据为空");
            }
            return data;
        } finally {
            body.close();
        }
    }
}
