/*
 * Retrofit interface with one call per verb and body kind. Each passes the url through @Url, so an
 * absolute url bypasses the base URL, and a @Tag object that ends up on the OkHttp request,
 * readable there with Request.tag.
 */
package com.raldadex.rxhttp.http.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * The generic calls behind ViseHttp's request builders; the url may be relative to the base URL
 * or absolute.
 */
public interface ApiService {

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> query,
                                 @HeaderMap Map<String, String> headers, @Tag Object tag);

    /**
     * Body built from the field map and sent as application/x-www-form-urlencoded.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> fields,
                                      @HeaderMap Map<String, String> headers, @Tag Object tag);

    /**
     * Sends the given body with its own content type; the query map still goes onto the url.
     */
    @POST
    Observable<ResponseBody> postBody(@Url String url, @QueryMap Map<String, String> query, @Body RequestBody body,
                                      @HeaderMap Map<String, String> headers, @Tag Object tag);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> putForm(@Url String url, @FieldMap Map<String, String> fields,
                                     @HeaderMap Map<String, String> headers, @Tag Object tag);

    @PUT
    Observable<ResponseBody> putBody(@Url String url, @QueryMap Map<String, String> query, @Body RequestBody body,
                                     @HeaderMap Map<String, String> headers, @Tag Object tag);
}
