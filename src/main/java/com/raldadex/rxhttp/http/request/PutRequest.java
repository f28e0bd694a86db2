package com.raldadex.rxhttp.http.request;

import com.raldadex.rxhttp.http.api.ApiService;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * PUT: a JSON body when setJson was given (the parameters then go in the query string), else
 * the parameters as form fields.
 */
public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected Observable<ResponseBody> call(ApiService api) {
        if (json != null) {
            return api.putBody(url, params, jsonBody(), headers, tag);
        }
        return api.putForm(url, params, headers, tag);
    }
}
