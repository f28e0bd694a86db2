/*
 * GET builder that hands its url, parameters, headers and tag to ApiService.get.
 */
package com.raldadex.rxhttp.http.request;

import com.raldadex.rxhttp.http.api.ApiService;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * GET, the parameters in the query string.
 */
public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Observable<ResponseBody> call(ApiService api) {
        return api.get(url, params, headers, tag);
    }
}
