/*
 * Builds the multipart body inside call, so the work runs when the request is subscribed. Text
 * parts come first, then file parts in insertion order. The body is wrapped in
 * UploadProgressRequestBody with the UCallback and posted. decorate adds an error hook, so the
 * UCallback also gets onFail besides the ACallback.
 */
package com.raldadex.rxhttp.http.request;

import com.raldadex.rxhttp.http.api.ApiService;
import com.raldadex.rxhttp.http.body.UploadProgressRequestBody;
import com.raldadex.rxhttp.http.callback.UCallback;
import com.raldadex.rxhttp.http.exception.ApiException;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 上传: POST multipart/form-data, the parameters as text parts and each file as a file part,
 * with progress and failure also told to the UCallback given to ViseHttp.UPLOAD.
 */
public class UploadRequest extends BaseHttpRequest<UploadRequest> {

    private final UCallback uCallback;
    /**
     * Insertion-ordered, so parts keep their add order. Adding a file under an existing key
     * replaces the earlier file.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    public UploadRequest(String url, UCallback uCallback) {
        super(url);
        this.uCallback = uCallback;
    }

    /**
     * A null file is left out.
     */
    public UploadRequest addFile(String key, File file) {
        // A null key or file is skipped without an error.
        if (key != null && file != null) {
            files.put(key, file);
        }
        return this;
    }

    public UploadRequest addFiles(Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                addFile(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    @Override
    protected Observable<ResponseBody> call(ApiService api) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Counts text and file parts, so a request with nothing to send fails instead of posting
        // an empty body.
        int parts = 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue());
            parts++;
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            // Files are checked at send time, not when added. A missing path, or a directory,
            // fails the whole request before anything is sent.
            if (!file.isFile()) {
                return Observable.error(new ApiException(ApiException.UNKNOWN, "文件不存在：" + file.getPath()));
            }
            builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType(file), file));
            parts++;
        }
        if (parts == 0) {
            return Observable.error(new ApiException(ApiException.UNKNOWN, "没有要上传的内容"));
        }
        RequestBody body = new UploadProgressRequestBody(builder.build(), uCallback);
        // The query map is empty because the parameters already travel in the body.
        return api.postBody(url, Collections.<String, String>emptyMap(), body, headers, tag);
    }

    @Override
    protected <T> Observable<T> decorate(Observable<T> answers) {
        // decorate runs after observeOn, so this hook runs on the main thread. The error still
        // reaches the ACallback subscriber afterwards.
        return answers.doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (uCallback != null) {
                    // Example: a SocketTimeoutException arrives here as code -3 with the timeout
                    // message.
                    ApiException ex = ApiException.handle(e);
                    uCallback.onFail(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    @Override
    protected String cacheKey() {
        // The file map's text is appended so uploads of different files do not share a cache key.
        return super.cacheKey() + " " + files;
    }

    private static MediaType mediaType(File file) {
        // The type is guessed from the file name, for example "a.png" gives image/png. An unknown
        // name, or a type that cannot be parsed, falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType m = type != null ? MediaType.parse(type) : null;
        return m != null ? m : MediaType.parse("application/octet-stream");
    }
}
