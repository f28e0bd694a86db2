package com.raldadex.rxhttp.http.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request with a body: a JSON text (setJson), or else the parameters as form fields.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseHttpRequest<R> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected String json;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public R setJson(String json) {
        this.json = json;
        return self();
    }

    protected RequestBody jsonBody() {
        return RequestBody.create(JSON, json);
    }

    @Override
    protected String cacheKey() {
        return super.cacheKey() + (json != null ? " " + json : "");
    }
}
